/*
 * Parses a config string of "&"-separated entries, each split on "#", into per-side mask lists and
 * shows them in a ConfigMaskAdapter. On a toolbar menu click it packs side A's list into a
 * checksummed frame posted on EventBus as an FkSendEvent. Both mask lists are static, so every
 * instance and the static getMask share them, and they hold whatever the latest parseConfigData
 * left. The "type" extra decides whether side B is read: "2" reads a third field into maskListB,
 * any other value fills only maskListA, and "1" also hides tvMaskB.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigMaskAdapter;
import com.qualetro.home.bleset.event.FkSendEvent;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.databinding.ActivityConfigMaskBinding;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ConfigMaskActivity extends BaseActivity {
    private static final String TAG = "ConfigMaskActivity";
    ActivityConfigMaskBinding binding;
    private ConfigMaskAdapter configListAdapter;
    private String mConfigData;
    private String mEleType;
    /**
     * Both lists are cleared and refilled by parseConfigData, and the adapter is given these same
     * list objects.
     */
    private static final ArrayList<Integer> maskListA = new ArrayList<>();
    private static final ArrayList<Integer> maskListB = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigMaskBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Only side A is sent from here, and only when parsing produced at least one entry;
        // returning false leaves the menu event unconsumed.
        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (maskListA.size() > 0) {
                getMask("A");
            }
            return false;
        });
        mConfigData = getIntent().getStringExtra("configData");
        mEleType = getIntent().getStringExtra("type");
        LogUtil.e(TAG, "onCreate: configdata -->" + mConfigData);
        if (mEleType.equals("1")) {
            binding.tvMaskB.setVisibility(View.GONE);
        }
        parseConfigData();
        configListAdapter = new ConfigMaskAdapter(this, maskListA, maskListB);
        binding.maskAndDataRecyclerView.setAdapter(configListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.maskAndDataRecyclerView.setHasFixedSize(true);
        binding.maskAndDataRecyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * 解析配置信息
     *
     */
    private void parseConfigData() {
        // Any parse failure, including a missing field, stops parsing at that entry; entries
        // parsed before it stay in the lists. For example "1#1&2#x" leaves maskListA as [1].
        try {
            maskListA.clear();
            maskListB.clear();
            String[] strings = mConfigData.split("\\&");
            for (String temp : strings) {
                String[] tempString = temp.split("\\#");
                // The first field is parsed only to check that it is numeric; its value is
                // discarded.
                Integer.parseInt(tempString[0]);
                int mask = Integer.parseInt(tempString[1]);
                maskListA.add(mask);
                if (mEleType.equals("2")) {
                    int mask2 = Integer.parseInt(tempString[2]);
                    maskListB.add(mask2);
                    LogUtil.e(TAG, "parseConfigData: mask a -->" + mask + "  B-->" + mask2 + " -->");
                }
                LogUtil.e(TAG, "parseConfigData: mask a -->" + mask);


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将数据解析成mask 发送
     * 向前 0-63
     */
    public static void getMask(String type) {
        ArrayList<Integer> typeMaskList;

        if (type.equals("A")) {
            typeMaskList = maskListA;
        } else {
            typeMaskList = maskListB;
        }
        if (typeMaskList.size() == 0){
            LogUtil.e(TAG, "getMask: masklist size -->0");
            return;
        }
        byte[] a = new byte[8];

        // Packs 64 positions into 8 bytes, bit j of byte i for position i*8+j. A bit is set when
        // the entry is not 1 or the position lies past the list's end, and left clear when the
        // entry is 1; XOR on a zeroed byte acts as setting. Example: [1,0,1] gives byte 0 = 0xFA
        // (bits 1 and 3 to 7) and bytes 1 to 7 = 0xFF.
        for (int i = 0; i < 8; i++) {
            byte unit = 0;
            for (int j = 0; j < 8; j++) {
                if (i * 8 + j < typeMaskList.size() && typeMaskList.get(i * 8 + j) == 1) {
                    unit = (byte) (unit ^ 0);
                } else {
                    if ((i * 8 + j) % 8 == 0) {
                        unit = (byte) (unit ^ 1);
                    } else {
                        unit = (byte) (unit ^ (1 << j));
                    }

                }

            }
            a[i] = unit;
        }

        LogUtil.e(TAG, "getMask: a " + HexString.bytesToHex(a));
        String head;
        if (type.equals("A")) {
            head = "00410DC9";
        } else {
            head = "00410DCA";
        }
        String mask = head + HexString.bytesToHex(a);
        LogUtil.e(TAG, "getMask: data " + mask);
        int sumDecimal = 0;
        // 从第3个字节起逐字节累加校验和
        for (int i = 4; i < mask.length(); i++) {
            // The i++ inside the call plus the loop's own i++ move two hex digits per pass, so
            // each pass adds one byte.
            String str = mask.substring(i++, i + 1);
            sumDecimal += Integer.parseInt(str, 16);
            LogUtil.e(TAG, "getMask: sum " + sumDecimal);
        }

        String sumHex = Integer.toHexString(sumDecimal);
        int len = sumHex.length();
        // Only the low byte of the sum is kept. With the [1,0,1] example the sum is
        // 0x0D+0xC9+0xFA+7*0xFF = 0x8C9, giving "c9".
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(len - 2, len);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        LogUtil.e(TAG, "getMask: sumHex " + sumHex);
        mask = mask + sumHex + "4A";
        EventBus.getDefault().post(new FkSendEvent(mask, 1));

    }
}
