/*
 * Shows up to 64 text values in a four-column grid; they arrive as a map from index to string.
 * onCreate reads the map from the extras under "dataList", and initView spreads it into a 64-slot
 * list that the CellAdapter displays.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.qualetro.bleset.adapter.CellAdapter;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.bleset.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DisplayDataActivity extends MBaseActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    private ArrayList<String> dataList;
    private CellAdapter adapter;
    private ImageView back;
    private HashMap<Integer,String> dataMap = new HashMap<>();

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so any click here finishes the activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_data);
        dataMap = (HashMap<Integer, String>) getIntent().getExtras().getSerializable("dataList");
        recyclerView = findViewById(R.id.dataRecyclerView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        dataList = new ArrayList<>();
        initView();
    }

    private void initView(){

        // Pre-filling 64 empty strings lets each map key be written straight into its slot. Slots
        // with no key stay empty, and a key outside 0 to 63 makes set throw
        // IndexOutOfBoundsException. Example: {3="A"} gives 63 empty cells, with "A" in the
        // fourth.
        for (int i = 0;i<64;i++){
            dataList.add("");
        }
        for (Map.Entry<Integer,String> entry : dataMap.entrySet()) {
            Integer k = entry.getKey();
            String value = entry.getValue();
            dataList.set(k,value);
            Log.i("DisplayDataActivity", "initView: k--> "+k+" value-->"+value);
        }
        Log.i("DisplayDataActivity", "initView: list.size "+dataList.size());
        adapter = new CellAdapter(this,null,dataList);
        recyclerView.setAdapter(adapter);
        // Four columns over 64 cells makes 16 rows; the variable can hold a GridLayoutManager
        // because GridLayoutManager extends LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this,4);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        back = findViewById(R.id.ivBack);
        back.setOnClickListener(this);
    }
}
