/*
 * Parses a configuration string from the intent into two lists of hex byte strings, shows them in
 * a list, and on the toolbar menu action builds a hex command frame and posts it on the EventBus
 * as an FkSendEvent. The two lists are static and shared with the adapter and with any caller of
 * the static sendFloorData. parseConfigData must therefore fill them before a send, and each send
 * pads those same lists in place.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.DisplayVisitorDataAdapter;
import com.qualetro.home.bleset.event.FkSendEvent;
import com.qualetro.home.databinding.ActivityConfigVisitorDataBinding;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*
设置访客屏数据 发送C4或C6
 */
public class ConfigVisitorDataActivity extends com.qualetro.home.activity.BaseActivity {
    private final static String TAG = "ConfigVisitorDataActiv";
    ActivityConfigVisitorDataBinding binding;
    private String mConfigData;
    /**
     * Static so that sendFloorData can run without an instance; every parse clears it, so the last
     * instance created owns its contents.
     */
    public static ArrayList<String> dataListA = new ArrayList<>();
    /**
     * Filled only when elevatorType is "2"; used for types C5 and C7.
     */
    public static ArrayList<String> dataListB = new ArrayList<>();
    private String registerType;
    private String elevatorType;
    private DisplayVisitorDataAdapter configListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigVisitorDataBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            configData();
            return false;
        });
        // All three extras are expected: elevatorType and registerType are dereferenced with no
        // null check, here and in configData.
        mConfigData = getIntent().getStringExtra("floorConfigData");
        registerType = getIntent().getStringExtra("registerType");
        elevatorType = getIntent().getStringExtra("elevatorType");
        // INVISIBLE rather than GONE keeps the B header's space in the layout.
        if (elevatorType.equals("1")) {
            binding.tvMaskB.setVisibility(View.INVISIBLE);
        }
        parseConfigData();
        configListAdapter = new DisplayVisitorDataAdapter(this, dataListA, dataListB);
        binding.maskAndDataRecyclerView.setAdapter(configListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.maskAndDataRecyclerView.setHasFixedSize(true);
        binding.maskAndDataRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Records are separated by '&' and fields by '#'. Field 1 goes to list A and, only for
     * elevatorType "2", field 2 goes to list B. Example: "x#05#0A&y#FF#01" gives A = [05, FF] and
     * B = [0A, 01]. A record with too few fields throws; the exception is caught here, and the
     * lists keep the records parsed before it.
     */
    private void parseConfigData() {
        try {
            dataListA.clear();
            dataListB.clear();
            String[] datas = mConfigData.split("\\&");
            for (String data : datas) {
                String[] commandData = data.split("\\#");
                String dataA = commandData[1];
                dataListA.add(dataA);
                if (elevatorType.equals("2")) {
                    String dataB = commandData[2];
                    dataListB.add(dataB);
                    LogUtil.e(TAG, "parseConfigData: data a -->" + dataA + "  B-->" + dataB + " -->");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configData() {
        // registerType "1" selects C4; any other value selects C6.
        if (registerType.equals("1")) {
            sendFloorData("C4");
        } else {
            sendFloorData("C6");
        }
    }

    /**
     * C5 and C7 use list B, and every other type uses list A. The chosen list is changed in place:
     * one-character entries get a leading zero, and missing entries are filled with "00" up to 64.
     * Entries past index 63 stay in the list but are never sent.
     */
    public static void sendFloorData(String mType) {
        ArrayList<String> maskData = mType.equals("C5") || mType.equals("C7") ? dataListB : dataListA;
        int len = maskData.size();
        for (int i = 0; i < 64; i++) {
            if (i < len) {
                if (maskData.get(i).length() == 1) {
                    maskData.set(i, "0" + maskData.get(i));
                }
            } else {
                maskData.add("00");
            }
            LogUtil.e(TAG, mType + "-->sendFloorData: " + maskData.get(i));
        }
        int sum = 0;
        // Stepping by two sums only the values at indexes 0, 2, ..., 62, which is 32 bytes.
        for (int i = 0; i < 64; i++, i++) {
            int d = Integer.parseInt(maskData.get(i), 16);
            sum += d;
        }
        // Only the low byte of the sum is kept, in lower-case hex: 0x1A3 gives "1a3" and then
        // "a3", and 5 gives "05".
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
            dataHex = dataHex + maskData.get(i);
        }
        // The frame is "4145", the type, 128 hex data characters, the sum, then "4A". For example,
        // entries ["1", "A"] with C4 give "4145C4010A", then 124 zeros, then the sum "01", then
        // "4A".
        String typeData = "4145" + mType + dataHex + sumhex + "4A";
        LogUtil.e(TAG, "sendFloorData: type data " + typeData);
        FkSendEvent event = new FkSendEvent(typeData, 2);
        EventBus.getDefault().post(event);
    }
}
