/*
 * Displays configuration strings together with two integer mask lists from the intent, through a
 * ConfigMaskAndDataAdapter in a vertical list. The "type" extra decides whether the second mask
 * header is shown, and the back button closes the screen.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.adapter.ConfigMaskAndDataAdapter;
import com.qualetro.home.activity.MBaseActivity;

import java.util.ArrayList;

public class DisplayMaskAndDataActivity extends MBaseActivity implements View.OnClickListener{

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tvMaskB)
    TextView tvMaskB;

    private RecyclerView recyclerView;

    private ArrayList<String> configList = new ArrayList<>();
    private ArrayList<Integer> maskListA = new ArrayList<>();
    private ArrayList<Integer> maskListB = new ArrayList<>();
    private ConfigMaskAndDataAdapter adapter;
    private String type;

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_display_mask_data);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        configList = getIntent().getStringArrayListExtra("configList");
        maskListA = getIntent().getIntegerArrayListExtra("maskListA");
        maskListB = getIntent().getIntegerArrayListExtra("maskListB");
        type = getIntent().getStringExtra("type");
        // type "1" hides the second mask header with GONE. The extra must be present, since equals
        // on a null type throws NullPointerException.
        if (type.equals("1")){
            tvMaskB.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recycleView);
        // Argument order matters here: both mask lists come before the configuration list.
        adapter = new ConfigMaskAndDataAdapter(this,maskListA,maskListB,configList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
