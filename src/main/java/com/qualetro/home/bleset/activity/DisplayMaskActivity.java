/*
 * Shows two integer mask lists taken from the intent side by side in a read-only list, dropping
 * the second column header when the second list is empty.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigMaskAdapter;
import com.qualetro.home.databinding.ActivityDisplayMaskBinding;

import java.util.ArrayList;

public class DisplayMaskActivity extends com.qualetro.home.activity.BaseActivity {
    ActivityDisplayMaskBinding binding;
    private ArrayList<Integer> maskListA = new ArrayList<>();
    private ArrayList<Integer> maskListB = new ArrayList<>();

    private ConfigMaskAdapter configListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisplayMaskBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Both extras must be present, because maskListB is dereferenced right away; the adapter
        // receives the lists exactly as read.
        maskListA = getIntent().getIntegerArrayListExtra("maskListA");
        maskListB = getIntent().getIntegerArrayListExtra("maskListB");
        // An empty B list means a single column, so GONE removes its header and frees the space.
        if (maskListB.size() == 0) {
            binding.tvMaskB.setVisibility(View.GONE);
        }
        configListAdapter = new ConfigMaskAdapter(this, maskListA, maskListB);
        binding.maskAndDataRecyclerView.setAdapter(configListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.maskAndDataRecyclerView.setHasFixedSize(true);
        binding.maskAndDataRecyclerView.setLayoutManager(linearLayoutManager);
    }

}
