/*
 * Offers two actions for a device's update files: browsing a file list, or picking a local file to
 * send to the device.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.databinding.ActivityBleFileBinding;
import com.qualetro.home.model.ReDeviceInfoVO;

public class BleFileActivity extends BaseActivity {

    ActivityBleFileBinding binding;
    private Bundle bundle;
    private ReDeviceInfoVO.DataBean.DataListBean dataListBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBleFileBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        bundle = getIntent().getExtras();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The file list gets no extras, while the local-file path below receives the incoming
        // bundle so the incoming extras travel on.
        binding.tvDown.setOnClickListener(v -> start(FileListActivity.class));
        binding.tvUpdate.setOnClickListener(v -> start(LocalFileListActivity.class, bundle));
    }
}
