/*
 * Shows a menu for one Bluetooth device, reached with an extras bundle, and forwards that same
 * bundle unchanged to a firmware-file screen or to one of two configuration screens.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.databinding.ActivityBleConfigBinding;

public class BleConfigActivity extends BaseActivity {

    private final static String TAG = "BleConfigActivity";
    ActivityBleConfigBinding binding;
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBleConfigBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        bundle = getIntent().getExtras();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.llUpdate.setOnClickListener(v -> start(BleFileActivity.class, bundle));
        binding.llConfig.setOnClickListener(v -> {
            // Only an exact deviceType of AJ-B picks the card screen. Any other value picks the
            // visitor screen, including a missing extra, because the literal-first equals gives
            // false on null.
            if ("AJ-B".equals(getIntent().getStringExtra("deviceType"))) {
                start(ConfigCardActivity.class, bundle);
            } else {
                start(ConfigVisitorActivity.class, bundle);
            }

        });

    }
}
