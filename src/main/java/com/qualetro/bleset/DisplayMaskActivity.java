/*
 * Displays two integer mask lists from the intent side by side through a ConfigMaskAdapter, with a
 * back button that closes the screen. onCreate binds the views first, so back and tvMaskB exist
 * before the listener and the visibility are set.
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

import com.qualetro.bleset.adapter.ConfigMaskAdapter;
import com.qualetro.home.activity.MBaseActivity;

import java.util.ArrayList;

public class DisplayMaskActivity extends MBaseActivity implements View.OnClickListener{


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.tvMaskB)
    TextView tvMaskB;

    private RecyclerView recyclerView;

    /**
     * These empty lists are only initial values; onCreate replaces them with the lists from the
     * intent.
     */
    private ArrayList<Integer> maskListA = new ArrayList<>();
    private ArrayList<Integer> maskListB = new ArrayList<>();
    private ConfigMaskAdapter adapter;

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_display_mask);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        maskListA = getIntent().getIntegerArrayListExtra("maskListA");
        maskListB = getIntent().getIntegerArrayListExtra("maskListB");
        // An empty maskListB hides its header with GONE, so the layout closes the gap. Both extras
        // must be present, since a missing list comes back null and size then throws
        // NullPointerException.
        if (maskListB.size() == 0)
            tvMaskB.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recycleView);
        adapter = new ConfigMaskAdapter(this,maskListA,maskListB);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        // setHasFixedSize tells the RecyclerView that adapter content changes do not alter its own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
