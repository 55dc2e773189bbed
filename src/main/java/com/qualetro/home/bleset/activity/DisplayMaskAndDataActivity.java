/*
 * Displays mask lists A and B together with a list of configuration strings, all read from the
 * intent, in one read-only list. Whether the B header shows depends on the "type" extra, not on
 * the list contents.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigMaskAndDataAdapter;
import com.qualetro.home.databinding.ActivityDisplayMaskAndDataBinding;

import java.util.ArrayList;

public class DisplayMaskAndDataActivity extends com.qualetro.home.activity.BaseActivity implements View.OnClickListener {
    ActivityDisplayMaskAndDataBinding binding;
    /**
     * These initial empty lists are replaced by the intent's lists in onCreate.
     */
    private ArrayList<String> configList = new ArrayList<>();
    private ArrayList<Integer> maskListA = new ArrayList<>();
    private ArrayList<Integer> maskListB = new ArrayList<>();
    private ConfigMaskAndDataAdapter configListAdapter;
    private String mEleType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisplayMaskAndDataBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        configList = getIntent().getStringArrayListExtra("configList");
        maskListA = getIntent().getIntegerArrayListExtra("maskListA");
        maskListB = getIntent().getIntegerArrayListExtra("maskListB");
        // The "type" extra must be present because equals is called on it. A value of "1" hides
        // column B with GONE, and any other value keeps it.
        mEleType = getIntent().getStringExtra("type");
        if (mEleType.equals("1")){
            binding.tvMaskB.setVisibility(View.GONE);
        }

        configListAdapter = new ConfigMaskAndDataAdapter(this, maskListA, maskListB, configList);
        binding.maskAndDataRecyclerView.setAdapter(configListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.maskAndDataRecyclerView.setHasFixedSize(true);
        binding.maskAndDataRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
