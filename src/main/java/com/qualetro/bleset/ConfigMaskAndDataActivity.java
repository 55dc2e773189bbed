/*
 * Edits A and, for type "2", B mask values for named floors. Each mask goes out on EventBus as two
 * frames: a mask frame with one bit per list position, then a data frame whose bits are placed by
 * the INCREASEID of stored floor codes. onCreate reads the intent extras and the stored code list.
 * parseConfigData then fills the floor names and masks in step, and the same lists are passed to
 * the adapter. A click on send starts the sequence, and the synchronized builders share the header
 * fields, so frames are built one at a time.
 */
package com.qualetro.bleset;

import android.content.SharedPreferences;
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

import com.qualetro.bleset.adapter.ConfigMaskAndDataAdapter;
import com.qualetro.bleset.event.SendEvent;
import com.qualetro.bleset.util.HexUtils;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.model.RsHousing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConfigMaskAndDataActivity extends MBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_send)
    TextView send;
    @BindView(R.id.img_back)
    ImageView back;
    private RecyclerView recyclerView;
    private ConfigMaskAndDataAdapter adapter;
    private String configData;
    private String type;
    @BindView(R.id.tv_maskb)
    TextView tvMaskB;
    private ArrayList<String> floorNames = new ArrayList<>();
    private ArrayList<Integer> maskA = new ArrayList<>();
    private ArrayList<Integer> maskB = new ArrayList<>();
    /**
     * Maps floor names (SHOWFLOOR) to bit positions (INCREASEID) for sendData, and is replaced
     * wholesale when stored JSON exists.
     */
    private ArrayList<RsHousing.Housing.CODESBean> codesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_data);
        ButterKnife.bind(this);
        send.setOnClickListener(this);
        back.setOnClickListener(this);
        configData = getIntent().getStringExtra("configData");
        Log.i("ConfigMaskAndDataActivi", "onCreate: configdata -->" + configData);
        type = getIntent().getStringExtra("type");
        // codesList stays empty when no "BleCodeJson" is stored. sendData walks it for every floor
        // marked 1 and then sets no bit for that floor.
        SharedPreferences sharedPreferences = getSharedPreferences("BleCodeList", MODE_PRIVATE);
        String codes = sharedPreferences.getString("BleCodeJson", null);
        if (codes != null) {
            Gson gson = new Gson();
            //解析格式
            Type type1 = new TypeToken<List<RsHousing.Housing.CODESBean>>() {
            }.getType();
            codesList = new ArrayList<RsHousing.Housing.CODESBean>();
            codesList = gson.fromJson(codes, type1);
        }
        parseConfigData();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        adapter = new ConfigMaskAndDataAdapter(this, maskA, maskB, floorNames);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Split on '&' then '#', field 0 is a device id, 1 the floor name, 2 the A value and 3 the B
     * value for type "2". "1#F1#1#0&1#F2#0#1" gives names [F1,F2], A [1,0] and B [0,1]. Nothing is
     * caught, so a short or non-numeric entry throws out of onCreate. Names and A values always
     * grow together, which sendData relies on when it indexes both by i.
     */
    private void parseConfigData() {
        maskA.clear();
        maskB.clear();
        floorNames.clear();
        String[] split = configData.split("\\&");
        for (String s : split) {
            String[] split1 = s.split("\\#");
            int deviceid = Integer.parseInt(split1[0]);
            String name = split1[1];
            int a = Integer.parseInt(split1[2]);
            maskA.add(a);
            Log.i("ConfigMaskAndDataActivi", "parseConfigData: mask a -->" + a + " -->" + name);
            if (type.equals("2")) {
                int b = Integer.parseInt(split1[3]);
                maskB.add(b);
                Log.i("ConfigMaskAndDataActivi", "parseConfigData: mask a -->" + a + "  B-->" + b + " -->" + name);
            } else {

                // Runs once per entry for any type other than "2"; hiding a view that is already
                // hidden changes nothing.
                tvMaskB.setVisibility(View.GONE);
            }
            floorNames.add(name);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            // Mask A goes out at once on the UI thread, and the rest runs on a worker so the
            // one-second pauses don't block it. The order is mask A, data A, then for type "2"
            // mask B and data B, about a second apart. An interrupted sleep is printed and the
            // sequence goes on.
            sendMask("A", maskA);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendData("A");
                    if (type.equals("2")) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendMask("B", maskB);
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendData("B");
                    }
                }
            }).start();
        } else if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Frame parts written by sendMask and, for header, also by sendData. Both threads write them,
     * which is why both builders are synchronized on the activity.
     */
    String header;
    String typeCode;
    String lengthHex;

    private synchronized void sendMask(String maskNum, ArrayList<Integer> maskList) {
        // k rounds up, so a partial last group of floors still gets a byte. Ten floors give two
        // bytes, and fewer than eight give one byte, with unused bits left 0.
        int k = (maskList.size() + 7) / 8;

        // one bit per floor, set where the floor's value is 1
        byte[] a = new byte[k];
        // Bits past the end of the list stay 0. Ten floors with value 1 only at positions 0 and 9
        // give bytes 0x01 0x02.
        for (int i = 0; i < a.length; i++) {
            byte bytes = 0;
            for (int m = 0; m < 8; m++) {
                int size = i * 8 + m;
                if (maskList.size() > size) {
                    if (maskList.get(size) != 1) {
                        bytes = (byte) (bytes ^ ((byte) (0)));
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
            }
            a[i] = bytes;
        }
        Log.i("ConfigMaskAndDataActivi", "getMask: a " + HexUtils.bytesToHex(a));
        header = "0051";
        if (maskNum.equals("A"))
            typeCode = "BE";
        else
            typeCode = "C4";
        // The length byte is the bitmap size plus 5, so 2 mask bytes give 7, written "07". An
        // empty list still sends, with length "05" and no bitmap bytes. Values above 255 keep only
        // their last two hex digits.
        int length = a.length + 5;
        lengthHex = Integer.toHexString(length);
        int len = lengthHex.length();
        if (lengthHex.length() > 2) {
            lengthHex = lengthHex.substring(len - 2, len);
        } else if (lengthHex.length() < 2) {
            lengthHex = "0" + lengthHex;
        }

        String data = header + lengthHex + typeCode + HexUtils.bytesToHex(a);
        Log.i("ConfigMaskAndDataActivi", "getMask: data " + data);
        // checksum: sum of all bytes after the first two hex chars, last byte only
        int sum = 0;
        // Starting at index 4 skips "0051" and adds every later byte, two characters at a time.
        // For "005107BE0102" that is 0x07 + 0xBE + 0x01 + 0x02 = 200.
        for (int i = 4; i < data.length(); i++) {
            sum += Integer.parseInt(data.substring(i, i + 2), 16);
            i++;
            Log.i("ConfigMaskAndDataActivi", "getMask: sum " + sum);
        }
        // Keeping the last two hex digits is the sum mod 256, padded to two. 200 gives "c8", so
        // the frame ends "c85A".
        String sumHex = Integer.toHexString(sum);
        int len2 = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(len2 - 2, len2);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        Log.i("ConfigMaskAndDataActivi", "getMask: sumHex " + sumHex);
        data += sumHex + "5A";

        SendEvent sendEvent = new SendEvent(data, 1);
        EventBus.getDefault().post(sendEvent);
    }

    /**
     * Builds a 64-bit map indexed by each selected floor's INCREASEID-1 from the stored codes, not
     * by list position. INCREASEID 10 gives index 9, which sets byte 1 bit 1 (0x02). If several
     * codes match, the last match wins. If none match, no bit is set. INCREASEID must be 1..64,
     * since 65 would index byte 8.
     */
    private synchronized void sendData(String maskNum) {
        // The data bitmap is 8 bytes whatever the floor count, because positions come from codes,
        // not from list order.
        byte[] a = new byte[8];
        for (int i = 0; i < floorNames.size(); i++) {
            int index = -1;
            Log.i("ConfigMaskAndDataActivi", "getData: size-->" + floorNames.size());
            if (maskNum.equals("A")) {
                if (maskA.get(i) == 1) {
                    for (RsHousing.Housing.CODESBean codesBean : codesList) {
                        if (codesBean.getSHOWFLOOR().equals(floorNames.get(i))) {
                            index = codesBean.getINCREASEID() - 1;
                            Log.i("ConfigMaskAndDataActivi", i + " i getData: index " + index);
                        }
                    }
                    if (index >= 0) a = setBitAt(index, a);
                }
            } else if (maskB.get(i) == 1) {
                for (RsHousing.Housing.CODESBean codesBean : codesList) {
                    if (codesBean.getSHOWFLOOR().equals(floorNames.get(i))) {
                        index = codesBean.getINCREASEID() - 1;
                        Log.i("ConfigMaskAndDataActivi", codesBean.getINCREASEID() + " getData: index " + index);
                    }
                }
                if (index >= 0) a = setBitAt(index, a);
            }
        }


        if (maskNum.equals("A")) {
            header = "00510DC0";
        } else {
            header = "00510DC6";
        }
        // The checksum works as in sendMask, starting from "0D" with type byte "C0" for A. One bit
        // at index 9 gives 0x0D + 0xC0 + 0x02 = 207, so "cf" then "5A" close the frame.
        String data = header + HexUtils.bytesToHex(a);
        Log.i("ConfigMaskAndDataActivi", "getMask: data " + data);
        int sum = 0;
        for (int i = 4; i < data.length(); i++) {
            sum += Integer.parseInt(data.substring(i, i + 2), 16);
            i++;
            Log.i("ConfigMaskAndDataActivi", "getMask: sum " + sum);
        }
        String sumHex = Integer.toHexString(sum);
        int len = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(len - 2, len);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        Log.i("ConfigMaskAndDataActivi", "data-->>>>>: sumHex " + sumHex);
        data += sumHex + "5A";
        Log.i("ConfigMaskAndDataActivi", "getData: －－>" + data);
        EventBus.getDefault().post(new SendEvent(data, 1));
    }

    /**
     * Flips bit index % 8 of byte index / 8 in place and returns the same array. Because it uses
     * XOR, two selected floors that resolve to the same INCREASEID clear each other's bit. Index
     * 15 gives byte 1 bit 7, stored as (byte) 0x80 = -128.
     */
    private byte[] setBitAt(int index, byte[] bytes) {
        int k = index / 8;
        int j = index % 8;
        Log.i("ConfigMaskAndDataActivi", "-->getData: index-->" + index + "-->k--" + k + "-->j--" + j);
        if (j == 0) {
            bytes[k] = (byte) (bytes[k] ^ ((byte) 1));
        } else {
            bytes[k] = (byte) (bytes[k] ^ ((byte) (1 << j)));
        }
        Log.i("ConfigMaskAndDataActivi", k + " -->getData: bytes[k]--> " + bytes[k] + "   -->  " + HexUtils.bytesToHex(bytes));
        return bytes;
    }

}
