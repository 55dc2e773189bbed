/*
 * Shows a menu whose two entries both open ChooseBleUpdateActivity through openActivity, differing
 * only in the "type" bundle value "config" or "visitor"; the back button finishes the screen. The
 * views are bound in onCreate before their listeners are set.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.activity.MBaseActivity;

public class ConfigListActivity extends MBaseActivity implements View.OnClickListener {

    @BindView(R.id.config_list_config)
    TextView config;

    @BindView(R.id.config_list_visitor)
    TextView visitor;

    @BindView(R.id.back)
    ImageView back;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each entry builds a fresh bundle, so the "type" value is the only extra the next
            // screen receives from here.
            case R.id.config_list_config:
                Bundle configBundle = new Bundle();
                configBundle.putString("type", "config");
                openActivity(ChooseBleUpdateActivity.class, configBundle);
                break;
            case R.id.config_list_visitor:
                Bundle visitorBundle = new Bundle();
                visitorBundle.putString("type", "visitor");
                openActivity(ChooseBleUpdateActivity.class, visitorBundle);
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_list);
        // Must run before the listener calls, since the bound fields are null until then.
        ButterKnife.bind(this);
        config.setOnClickListener(this);
        visitor.setOnClickListener(this);
        back.setOnClickListener(this);
    }
}
