/*
 * Displays two lists of visitor data strings, received ready-made in the intent, through a
 * DisplayVisitorDataAdapter in a vertical list. onCreate reads "type", "dataListA", "dataListB"
 * and "elevatorType" from the extras, binds the views and wires the back and send buttons to
 * onClick.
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

import com.qualetro.bleset.adapter.DisplayVisitorDataAdapter;
import com.qualetro.home.activity.MBaseActivity;

import java.util.ArrayList;

public class DisplayVisitorDataActivity extends MBaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.tvMaskB)
    TextView tvMaskB;

    /**
     * onCreate replaces these with the intent's lists; a missing extra leaves null, which the
     * adapter then receives as is.
     */
    private ArrayList<String> dataListA = new ArrayList<>();
    private ArrayList<String> dataListB = new ArrayList<>();
    private RecyclerView recyclerView;
    private DisplayVisitorDataAdapter adapter;
    private String type;
    private String elevatorType;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back){
            finish();
        }else if (v.getId() == R.id.send){
            onSendClicked();
        }
    }

    private void onSendClicked(){
        if (elevatorType.equals("1")) {
            if (type.equals("1")) {

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_display5_visitor_data);
        ButterKnife.bind(this);
        // type is read through getExtras(), so the intent must carry extras. elevatorType must
        // also be present, because equals is called on it.
        type = getIntent().getExtras().getString("type");
        dataListA = getIntent().getStringArrayListExtra("dataListA");
        elevatorType = getIntent().getStringExtra("elevatorType");
        dataListB = getIntent().getStringArrayListExtra("dataListB");
        // elevatorType "1" hides the second column header with INVISIBLE, which keeps its space in
        // the layout.
        if (elevatorType.equals("1")){
            tvMaskB.setVisibility(View.INVISIBLE);
        }
        back.setOnClickListener(this);
        send.setOnClickListener(this);
        if (elevatorType.equals("2")){

        }
        recyclerView = findViewById(R.id.recycleView);
        adapter = new DisplayVisitorDataAdapter(this,dataListA,dataListB);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
