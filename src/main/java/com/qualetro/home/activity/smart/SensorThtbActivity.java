/*
 * Shows a temperature and humidity sensor's current readings from the SmartControl in the intent
 * extra "info": its name, TEP temperature, humidity and battery, each number turned into text with
 * String.valueOf. Unlike the other sensor screens, it makes no server request and has no alarm
 * list; the back control just finishes the activity.
 */
package com.qualetro.home.activity.smart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.vo.SmartControl;

public class SensorThtbActivity extends BaseActivity {
    private TextView deviceNameText;
    private TextView batteryText;
    private TextView tempText;
    private TextView humidityText;
    private SmartControl smartControl;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_thtb);
        // If the extra is missing, the getter calls below throw NullPointerException.
        smartControl = (SmartControl) getIntent().getSerializableExtra("info");
        deviceNameText = findViewById(R.id.name);
        batteryText = findViewById(R.id.battery);
        tempText = findViewById(R.id.temp);
        humidityText = findViewById(R.id.humidity);
        deviceNameText.setText(smartControl.getDEVICENAME());
        // Values are shown as raw String.valueOf text, with no units or rounding added.
        tempText.setText(String.valueOf(smartControl.getTEP()));
        humidityText.setText(String.valueOf(smartControl.getHUMIDITY()));
        batteryText.setText(String.valueOf(smartControl.getBATTERY()));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SensorThtbActivity.this.finish();
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
    }
}
