/*
 * Menu screen that hands the Intent extras it was opened with, unchanged, to the next screen the
 * user picks. onCreate binds the views, makes this activity the click listener for all four, and
 * caches the extras. onClick then dispatches on the view id. The configuration entry picks its
 * target screen from the "deviceType" extra.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.activity.MBaseActivity;

public class BleConfigActivity extends MBaseActivity implements View.OnClickListener {

    @BindView(R.id.update)
    LinearLayout update;
    @BindView(R.id.config)
    LinearLayout config;
    @BindView(R.id.get)
    LinearLayout get;
    @BindView(R.id.back)
    ImageView back;
    private Bundle extras;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update://升级
                openActivity(BleFileActivity.class, extras);
                break;
            case R.id.config://配置
                // Only the exact value "AJ-B" opens the card configuration screen; every other
                // deviceType value goes to the visitor configuration screen.
                if (getIntent().getStringExtra("deviceType").equals("AJ-B")) {
                    openActivity(ConfigCardActivity.class, extras);
                } else {
                    openActivity(ConfigVistorActivity.class, extras);
                }

                break;
            case R.id.get://参数

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ble_config);
        // The bound fields stay null until this call, so it must run before any setOnClickListener
        // below.
        ButterKnife.bind(this);
        update.setOnClickListener(this);
        config.setOnClickListener(this);
        get.setOnClickListener(this);
        back.setOnClickListener(this);
        extras = getIntent().getExtras();
    }
}
