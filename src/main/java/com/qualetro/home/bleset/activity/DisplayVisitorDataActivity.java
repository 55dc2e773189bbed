/*
 * Displays visitor-screen data lists A and B received in the intent, in a read-only list that uses
 * the same adapter as ConfigVisitorDataActivity.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.DisplayVisitorDataAdapter;
import com.qualetro.home.bleset.event.FkSendEvent;
import com.qualetro.home.databinding.ActivityDisplayVisitorDataBinding;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*
 * 显示访客屏数据
 * */
public class DisplayVisitorDataActivity extends com.qualetro.home.activity.BaseActivity {
    private final static String TAG = "DisplayVisitorDataActiv";
    ActivityDisplayVisitorDataBinding binding;
    private String mConfigData;
    /**
     * Instance fields, unlike the static lists of ConfigVisitorDataActivity, so this screen never
     * touches those shared lists.
     */
    private ArrayList<String> dataListA = new ArrayList<>();
    private ArrayList<String> dataListB = new ArrayList<>();
    private String registerType;
    private String mType;
    private String elevatorType;

    private DisplayVisitorDataAdapter configListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisplayVisitorDataBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // getExtras() must return a bundle here, or this line throws.
        mType = getIntent().getExtras().getString("type");
        dataListA = getIntent().getStringArrayListExtra("dataListA");
        elevatorType = getIntent().getStringExtra("elevatorType");
        dataListB = getIntent().getStringArrayListExtra("dataListB");
        // elevatorType must be present. A value of "1" hides the B header but keeps its space,
        // because INVISIBLE is used rather than GONE.
        if (elevatorType.equals("1")) {
            binding.tvMaskB.setVisibility(View.INVISIBLE);
        }
        configListAdapter = new DisplayVisitorDataAdapter(this, dataListA, dataListB);
        binding.maskAndDataRecyclerView.setAdapter(configListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.maskAndDataRecyclerView.setHasFixedSize(true);
        binding.maskAndDataRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void parseConfigData() {
        dataListA.clear();
        dataListB.clear();
        String[] datas = mConfigData.split("\\&");
        for (String data : datas) {
            String[] commandData = data.split("\\#");
            String dataA = commandData[1];
            String dataB = commandData[2];
            dataListA.add(dataA);
            dataListB.add(dataB);
            LogUtil.e(TAG, "parseConfigData: data a -->" + dataA + "  B-->" + dataB + " -->");
        }
    }

    private void sendData() {
        if (elevatorType.equals("1")) {
            registerType.equals("1");
        }
    }

    private void sendFloorData(ArrayList<String> dataList, String mType) {
        int sum = 0;
        for (int i = 0; i < 64; i++, i++) {
            int d = Integer.parseInt(dataList.get(i), 16);
            sum += d;
        }
        String sumhex = Integer.toHexString(sum);
        int length = sumhex.length();
        if (length > 2) {
            sumhex = sumhex.substring(length - 2, length);
        } else if (length < 2) {
            sumhex = "0" + sumhex;
        }
        LogUtil.e(TAG, "sendFloorData: sumhex " + sumhex);
        String dataHex = "";
        for (int i = 0; i < 64; i++) {
            dataHex = dataHex + dataList.get(i);
        }
        String typeData = "4145" + mType + dataHex + sumhex + "4A";
        LogUtil.e(TAG, "sendFloorData: type data " + typeData);
        FkSendEvent event = new FkSendEvent(typeData, 2);
        EventBus.getDefault().post(event);
        finish();

    }


}
