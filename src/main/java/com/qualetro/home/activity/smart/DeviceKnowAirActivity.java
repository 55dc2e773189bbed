/*
 * Air conditioner screen that sends fixed key codes and shows the text the device sends back. A
 * tap sets pendingKeyCode, broadcasts a type 9 "smart.control" request with the uid and cell of
 * the SmartControl passed in the intent, then calls the overridden sendLearnCommand, which only
 * starts a 10-second timeout and a loading dialog. Results arrive on
 * DeviceKnowTVActivity.tvStateUpdateAction, and on success the "content" extra is shown in
 * resultText. cancelLearnTimer is overridden to stop this class's own timer, which the reply
 * handler, the timeout handler and the base onDestroy all call.
 */
package com.qualetro.home.activity.smart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.qualetro.home.util.Util;

import com.qualetro.home.R;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.vo.SmartControl;

import java.util.Timer;
import java.util.TimerTask;

public class DeviceKnowAirActivity extends BaseIRActivity implements View.OnClickListener {

    private TextView titleText;
    private TextView resultText;

    /**
     * Read from the "smartControl" intent extra in loadSmartControl. sendKeyCommand dereferences
     * it, so that extra must be present.
     */
    private SmartControl smartControl;

    /**
     * Set by onClick just before sendKeyCommand reads it into the mKey extra.
     */
    private int pendingKeyCode;


    /**
     * Kept apart from the base class timers and stopped through the cancelLearnTimer override.
     */
    private Timer timeoutTimer;

    /**
     * Runs on the main thread for the message posted by this class's timer. The cancelLearnTimer
     * it calls is this class's override.
     */
    Handler timeoutHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ToastUtil.show(DeviceKnowAirActivity.this, "操作失败，请检查设备是否在线");
            cancelLearnTimer();
            Util.dismissLoadDialog();
        }
    };

    /**
     * Listens on the TV screen's action rather than the base action, so this screen also sees TV
     * replies. The base resultReceiver stays registered as well.
     */
    private BroadcastReceiver resultReceiver2 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");


            cancelLearnTimer();
            Util.dismissLoadDialog();

            if (type.equals("1")) {
                ToastUtil.show(getApplicationContext(), "操作成功");
                // On success the device text replaces the initial "25" shown in resultText.
                resultText.setText(intent.getStringExtra("content"));
            } else {
                ToastUtil.show(getApplicationContext(), "操作失败，请检测红外转发器");
            }

        }
    };


    /**
     * Writes titleText, so it must run after initViews has looked that view up.
     */
    private void loadSmartControl() {
        smartControl = (SmartControl) getIntent().getSerializableExtra("smartControl");
        titleText.setText(getString(R.string.know_scfr) + smartControl.getNAME());

    }

    /**
     * Replaces the base version, so base paths that call cancelLearnTimer stop timeoutTimer
     * instead of the learn timer.
     */
    @Override
    protected void cancelLearnTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.text_title);

        ((TextView) findViewById(2131297567)).setOnClickListener(this);
        ((TextView) findViewById(R.id.button_kt)).setOnClickListener(this);

        TextView infoLabel = (TextView) findViewById(2131296763);
        TextView nextInfoLabel = (TextView) findViewById(2131296764);
        TextView previousInfoLabel = (TextView) findViewById(2131296762);

        ((TextView) findViewById(R.id.button_temp_up)).setOnClickListener(this);
        ((TextView) findViewById(R.id.button_temp_down)).setOnClickListener(this);

        resultText = (TextView) findViewById(R.id.text_percent);
        // Typeface.createFromAsset throws if the font asset is missing, so this file must ship in
        // the assets folder.
        Typeface fontFace = Typeface.createFromAsset(
                this.getAssets(),
                "fonts/Clockopia.ttf");
        resultText.setTypeface(fontFace);
        resultText.setText("25");


        ((TextView) findViewById(R.id.button_cool)).setOnClickListener(this);
        ((TextView) findViewById(R.id.button_wet)).setOnClickListener(this);

        ((TextView) findViewById(R.id.button_wind_pulse)).setOnClickListener(this);

        findViewById(R.id.b_left_air).setOnClickListener(this);
    }


    /**
     * The type 9 broadcast goes out first, and then the timeout begins through sendLearnCommand.
     */
    private void sendKeyCommand() {
        Intent intent = new Intent("smart.control");
        intent.putExtra("type", 9);
        intent.putExtra("uid", smartControl.getUID());
        intent.putExtra("status", 0);
        intent.putExtra("currentCellid", smartControl.getCELLID());
        intent.putExtra("mKey", "" + pendingKeyCode);
        sendBroadcast(intent);

        sendLearnCommand();
    }

    /**
     * Overridden so that no learn broadcast or learn popup is sent. It only arms a 10-second
     * failure timeout and shows the loading dialog. A new Timer is needed each time because a
     * cancelled one cannot schedule again.
     */
    @Override
    protected void sendLearnCommand() {
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeoutHandler2.sendEmptyMessage(1);
            }
        }, 10000);
        Util.showLoadDialog(this, "操作中，请等待");
    }

    /**
     * Each button maps to one code from 49153 to 49159, e.g. button_temp_up sends mKey "49155".
     * The back arrow only closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_left_air:
                finish();
                break;
            // This case matches the view found by the same numeric id in initViews.
            case 2131297567:
                pendingKeyCode = 49153;
                sendKeyCommand();
                break;
            case R.id.button_kt:
                pendingKeyCode = 49154;
                sendKeyCommand();
                break;
            case R.id.button_temp_up:
                pendingKeyCode = 49155;
                sendKeyCommand();
                break;
            case R.id.button_temp_down:
                pendingKeyCode = 49156;
                sendKeyCommand();
                break;
            case R.id.button_cool:
                pendingKeyCode = 49157;
                sendKeyCommand();
                break;
            case R.id.button_wet:
                pendingKeyCode = 49158;
                sendKeyCommand();
                break;
            case R.id.button_wind_pulse:
                pendingKeyCode = 49159;
                sendKeyCommand();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before initViews, otherwise findViewById returns null.
        setContentView(R.layout.activity_know_air);
        initViews();

        IntentFilter filter = new IntentFilter();
        filter.addAction(DeviceKnowTVActivity.tvStateUpdateAction);
        registerReceiver(resultReceiver2, filter);

        // Runs after initViews because it writes titleText.
        loadSmartControl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(resultReceiver2);
        // super.onDestroy has already called this through dispatch. A second cancel has no effect
        // on a Timer that is already cancelled.
        cancelLearnTimer();
    }

}
