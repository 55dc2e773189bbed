/*
 * Shows a 4-column grid of 64 two-character hex cells. The "type" extra picks the mode: "display"
 * shows the "data" list read-only with the confirm button hidden, and any other value starts 64
 * empty cells for editing. CellAdapter reports edits through onDataUpdated into inputData. Confirm
 * fills empty cells with "00" and refuses single-character cells. It then builds a framed hex
 * string, posts it as an FkSendEvent with argument 2, and closes the screen. In edit mode the type
 * string also becomes part of the sent frame.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.bleset.adapter.CellAdapter;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.bleset.event.FkSendEvent;
import com.qualetro.home.bleset.util.SpacesItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CallTypeActivity extends MBaseActivity implements View.OnClickListener, CellAdapter.DataListener {
    private ArrayList<String> dataList;
    private ArrayList<String> displayData;

    private CellAdapter adapter;
    private RecyclerView recyclerView;
    private TextView confirm;
    private ImageView back;
    private String type;

    private void initView() {
        confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        // Any type other than "display" is treated as an editable frame type.
        if (type.equals("display")) {
            confirm.setVisibility(View.GONE);
            displayData = this.getIntent().getStringArrayListExtra("data");
            dataList = displayData;
        } else {
            dataList = new ArrayList<>();
            // 64 empty strings give the grid its 64 cells, which is 16 rows at 4 columns.
            for (int i = 0; i < 64; i++) {
                dataList.add("");
            }
        }

        Log.i("CallTypeActivity", "initView: list.size " + dataList.size());
        adapter = new CellAdapter(this, this, dataList);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void sendFloorData(ArrayList<String> list) {
        int sum = 0;
        // only every second entry enters the checksum
        for (int i = 0; i < 64; i += 2) {
            // Each entry is read as a hexadecimal byte, so a cell that is not valid hex throws
            // here.
            sum += Integer.parseInt(list.get(i), 16);
        }

        // The checksum keeps only the low two hex digits of the sum. A sum of 257 gives "101" and
        // becomes "01"; a sum of 5 gives "5" and becomes "05".
        String sumHex = Integer.toHexString(sum);
        int len = sumHex.length();
        if (len > 2) {
            sumHex = sumHex.substring(len - 2, len);
        } else if (len < 2) {
            sumHex = "0" + sumHex;
        }
        Log.i("CallTypeActivity", "sendFloorData: sumhex " + sumHex);
        String data = "";
        for (int i = 0; i < 64; i++) {
            data += list.get(i);
        }
        // Frame layout: the prefix "4145", the type string, the 64 cells in order, the two-digit
        // checksum, and the trailer "4A".
        String senddata = "4145" + type + data + sumHex + "4A";
        Log.i("CallTypeActivity", "sendFloorData: type data " + senddata);
        EventBus.getDefault().post(new FkSendEvent(senddata, 2));
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else {
            // list is the same object as inputData, so the "00" padding is written into inputData
            // before it is sent.
            ArrayList<String> list = inputData;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).length() == 0) {
                    list.set(i,"00");
                } else if (list.get(i).length() == 1) {
                    Toast.makeText(CallTypeActivity.this, "请输入完整配置数据", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            sendFloorData(inputData);
        }

    }

    /**
     * Starts empty and is replaced by the list the adapter passes to onDataUpdated.
     */
    ArrayList<String> inputData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_call_type);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // type must be read before initView, which branches on it.
        type = this.getIntent().getExtras().getString("type");
        initView();
    }

    @Override
    public void onDataUpdated(ArrayList<String> data) {
        inputData = data;
    }
}
