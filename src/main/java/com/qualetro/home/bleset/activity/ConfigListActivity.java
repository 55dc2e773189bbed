/*
 * Shows a two-entry menu whose click handlers each put a "device" string into a Bundle and hand
 * it, with ChooseBleUpdateActivity as the target, to the start helper inherited from BaseActivity;
 * the toolbar navigation icon just finishes the screen.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.databinding.ActivityConfigListBinding;

/**
 * Both entries open ChooseBleUpdateActivity. They differ only in the "device" extra, "visitor" or
 * "config".
 */
public class ConfigListActivity extends BaseActivity {
    ActivityConfigListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Each click builds a fresh Bundle, so nothing is shared between the two entries.
        binding.tvVisitor.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("device", "visitor");
            start(ChooseBleUpdateActivity.class, bundle);
        });

        binding.tvConfig.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("device", "config");
            start(ChooseBleUpdateActivity.class, bundle);
        });

    }
}
