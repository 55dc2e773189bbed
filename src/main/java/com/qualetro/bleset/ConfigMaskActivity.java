/*
 * Shows floor mask values parsed from the "configData" intent extra. On send, it packs list A into
 * an 8-byte bitmap frame and posts it on EventBus as an FkSendEvent. onCreate reads the extras,
 * and parseConfigData fills the two static lists that the adapter also receives. sendMask is
 * static and reads only those lists, so it works for any caller once parsing has run. Each new
 * onCreate clears and refills the lists.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.adapter.ConfigMaskAdapter;
import com.qualetro.bleset.event.FkSendEvent;
import com.qualetro.bleset.util.HexUtils;
import com.qualetro.home.activity.MBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ConfigMaskActivity extends MBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_send)
    TextView send;
    @BindView(R.id.img_back)
    ImageView back;
    private RecyclerView recyclerView;
    private ConfigMaskAdapter adapter;
    /**
     * Static so the static sendMask can reach them, which means every instance shares them.
     */
    private static ArrayList<Integer> aMaskList = new ArrayList<>();
    private static ArrayList<Integer> bMaskList = new ArrayList<>();
    private String configData;
    private String type;
    @BindView(R.id.tv_maskb)
    TextView tvMaskB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_mask);
        ButterKnife.bind(this);
        send.setOnClickListener(this);
        back.setOnClickListener(this);
        configData = getIntent().getStringExtra("configData");
        type = getIntent().getStringExtra("type");
        Log.i("ConfigMaskActivity", "onCreate: configdata -->" + configData);
        // The "type" extra must be present, because a null value throws here. Type "1" means a
        // single mask list, so the B label is hidden.
        if (type.equals("1")) {
            tvMaskB.setVisibility(View.GONE);
        }
        parseConfigData();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new ConfigMaskAdapter(this, aMaskList, bMaskList);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Entries are split on '&' and fields on '#'. Field 1 is the A value and, for type "2", field
     * 2 is the B value, so "3#1#0&4#0#1" gives A [1,0] and B [0,1]. Any failure, including a null
     * configData, is caught and stops parsing, keeping the entries read before it.
     */
    private void parseConfigData() {
        try {
            aMaskList.clear();
            bMaskList.clear();
            String[] split = configData.split("\\&");
            for (String s : split) {
                String[] split1 = s.split("\\#");
                int deviceid = Integer.parseInt(split1[0]);
                int a = Integer.parseInt(split1[1]);
                aMaskList.add(a);
                if (type.equals("2")) {
                    int b = Integer.parseInt(split1[2]);
                    bMaskList.add(b);
                    Log.i("ConfigMaskActivity", "parseConfigData: mask a -->" + a + "  B-->" + b + " -->");
                }
                Log.i("ConfigMaskActivity", "parseConfigData: mask a -->" + a);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        // Only list A is sent from this screen, and nothing is sent when parsing produced no
        // entries.
        if (v.getId() == R.id.tv_send) {
            if (aMaskList.size() > 0) {
                sendMask("A");
            }
        } else if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Any argument other than "A" selects list B. An empty list only logs and returns without
     * posting.
     */
    public static void sendMask(String maskNum) {
        ArrayList<Integer> maskList;
        if (maskNum.equals("A")) {
            maskList = aMaskList;
        } else {
            maskList = bMaskList;
        }
        int size = maskList.size();
        if (size == 0) {
            Log.i("ConfigMaskActivity", "getMask: masklist size -->0");
            return;
        }
        // 64 floors packed into 8 bytes; a bit is set for every floor whose value is not 1
        byte[] a = new byte[8];
        for (int i = 0; i < 8; i++) {
            byte bytes = 0;
            for (int m = 0; m < 8; m++) {
                size = i * 8 + m;
                // Positions past the end of the list are treated like values other than 1, so
                // their bits are set too.
                if (size < maskList.size()) {
                    if (maskList.get(size) == 1) {
                        byte aByte = 0;
                        bytes = (byte) (bytes ^ aByte);
                    } else {
                        // For m == 0 this branch and 1 << m give the same bit, and bit m of byte i
                        // stands for list position i*8+m. Example: [1,0,1] gives byte 0 = 0xFA
                        // (bits 1 and 3..7) and bytes 1..7 = 0xFF.
                        if (size % 8 == 0) {
                            byte aByte = 1;
                            bytes = (byte) (bytes ^ aByte);
                        } else {
                            byte aByte = (byte) (1 << m);
                            bytes = (byte) (bytes ^ aByte);
                        }
                    }
                } else {
                    if (size % 8 == 0) {
                        byte aByte = 1;
                        bytes = (byte) (bytes ^ aByte);
                    } else {
                        byte aByte = (byte) (1 << m);
                        bytes = (byte) (bytes ^ aByte);
                    }
                }


            }
            a[i] = bytes;
        }

        Log.i("ConfigMaskActivity", "getMask: a " + HexUtils.bytesToHex(a));
        String data;
        if (maskNum.equals("A")) {
            data = "00410DC9";
        } else {
            data = "00410DCA";
        }
        data += HexUtils.bytesToHex(a);
        Log.i("ConfigMaskActivity", "getMask: data " + data);
        // checksum: sum of all bytes after the first two hex chars, last byte only
        int sum = 0;
        // The loop advances two characters per pass, so from index 4 it adds each byte after the
        // leading "0041". For [1,0,1] that is 0x0D + 0xC9 + 0xFA + 7 × 0xFF = 2249.
        for (int i = 4; i < data.length(); i++) {
            sum += Integer.parseInt(data.substring(i, i + 2), 16);
            i++;
            Log.i("ConfigMaskActivity", "getMask: sum " + sum);
        }
        // Keeping the last two hex digits is the sum mod 256, padded to two characters. 2249 is
        // 0x8c9, giving "c9", and "4A" then ends the frame.
        String sumHex = Integer.toHexString(sum);
        int length = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(length - 2, length);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        Log.i("ConfigMaskActivity", "getMask: sumHex " + sumHex);
        data += sumHex + "4A";
        EventBus.getDefault().post(new FkSendEvent(data, 1));
    }
}
