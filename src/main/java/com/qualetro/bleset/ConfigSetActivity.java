/*
 * Takes a floor count typed by the user and shows that many floor entries, each starting at 1, in
 * a four-column grid. onCreate binds the views, then setupRecyclerView builds the adapter over the
 * floors list and sets the back listener. Because that listener needs back, the bind call must
 * come before setup. onClick clears and refills the same list in place, then tells the adapter the
 * data changed.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.adapter.FloorSelectAdapter;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.bleset.util.SpacesItemDecoration;

import java.util.ArrayList;

public class ConfigSetActivity extends MBaseActivity implements View.OnClickListener, FloorSelectAdapter.SelectListener {

    private RecyclerView recyclerView;
    private FloorSelectAdapter adapter;
    @BindView(R.id.floor_num)
    EditText floorNum;
    private ArrayList<Integer> floors;
    @BindView(R.id.img_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_set);
        ButterKnife.bind(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_floor);
        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        recyclerView.addItemDecoration(decoration);
        floors = new ArrayList<>();
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        adapter = new FloorSelectAdapter(this, this, floors);
        // Four columns per row, and setReverseLayout(false) keeps the normal top-to-bottom order.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else {
            // Any click other than back applies the entered count. Empty or non-numeric text
            // changes nothing.
            int num;
            try {
                num = Integer.parseInt(floorNum.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // Counts 0 to 64 are accepted, so "3" gives [1, 1, 1]. A negative count also passes
            // this test and leaves the list empty. 65 or more only shows a toast and keeps the
            // current list.
            if (num < 65) {
                floors.clear();
                for (int i = 0; i < num; i++) {
                    floors.add(1);
                }
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "不能大于最大值64", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
