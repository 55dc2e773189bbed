/*
 * Reads a config string of "&"-separated, "#"-split entries and a JSON list of code beans cached
 * in SharedPreferences, then builds per-side mask lists and display labels for
 * ConfigMaskAndDataAdapter. On a toolbar menu click it sends a mask frame and then a data frame
 * for side A, and again for side B when the type is "2". Each frame has the form 51, length,
 * command, payload, checksum, 5A. In adv mode frames go to BleAdvManager.wrapData; otherwise they
 * are posted as a SendEvent with "00" in front.
 */
package com.qualetro.home.bleset.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigMaskAndDataAdapter;
import com.qualetro.home.bleset.event.SendEvent;
import com.qualetro.home.bleset.util.BleAdvManager;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.databinding.ActivityConfigMaskAndDataBinding;
import com.qualetro.home.model.RsHousing;
import com.qualetro.home.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfigMaskAndDataActivity extends BaseActivity {
    private static final String TAG = "ConfigMaskAndDataActivi";
    ActivityConfigMaskAndDataBinding binding;
    private ConfigMaskAndDataAdapter configListAdapter;
    private final ArrayList<String> configList = new ArrayList<>();
    /**
     * Holds each entry's second field; in adv mode it is matched against bean INCREASEID values.
     */
    private final ArrayList<Integer> advDisplayIndexList = new ArrayList<>();
    private final ArrayList<Integer> maskListA = new ArrayList<>();
    private final ArrayList<Integer> maskListB = new ArrayList<>();
    private String mConfigData;
    private String mEleType;
    /**
     * Code beans from the cached JSON; data frames turn a matched bean's INCREASEID into a bit
     * position.
     */
    private ArrayList<RsHousing.Housing.CODESBean> bleCodeList = new ArrayList<>();
    /**
     * Set from the "adv" extra; chooses BleAdvManager over EventBus for output, INCREASEID
     * matching over label matching, and floor labels over raw numbers.
     */
    private boolean adv;
    /**
     * Scratch values written by getMask (all three) and sendData (head only) while a frame is
     * built; both methods are synchronized on the activity.
     */
    String head, cmd, dataLength;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigMaskAndDataBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        binding.toolbar.setOnMenuItemClickListener(menuItem -> {
            // Work runs on a new thread because of the 1-second sleeps between frames; the order
            // is mask A, data A, then for type "2" mask B and data B. Each click starts its own
            // thread.
            new Thread(() -> {
                getMask("A", maskListA);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (adv) {
                    getAdvData("A");
                } else {
                    getData("A");
                }

                if (mEleType.equals("2")) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getMask("B", maskListB);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (adv) {
                        getAdvData("B");
                    } else {
                        getData("B");
                    }
                }
            }).start();

            return false;
        });
        mConfigData = getIntent().getStringExtra("configData");
        LogUtil.e(TAG, "onCreate: configdata -->" + mConfigData);
        mEleType = getIntent().getStringExtra("type");
        adv = getIntent().getBooleanExtra("adv", false);
        SharedPreferences sharedPreferences = getSharedPreferences("BleCodeList",
                Context.MODE_PRIVATE);
        // bleCodeList stays empty when nothing is stored under "BleCodeJson".
        String html = sharedPreferences.getString("BleCodeJson", null);
        if (html != null)
        {
            Gson gson = new Gson();
            Type type = new TypeToken<List<RsHousing.Housing.CODESBean>>() {}.getType();
            bleCodeList = new ArrayList<>();
            bleCodeList = gson.fromJson(html, type);
        }
        parseConfigData();
        configListAdapter = new ConfigMaskAndDataAdapter(this, maskListA, maskListB, configList);
        binding.maskAndDataRecyclerView.setAdapter(configListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.maskAndDataRecyclerView.setHasFixedSize(true);
        binding.maskAndDataRecyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * 解析配置信息
     */
    private void parseConfigData() {
        // Every entry needs at least three numeric fields, four when type is "2", and a parse
        // failure propagates out to onCreate. For example "5#3#1#0" gives number 3, mask A 1 and
        // mask B 0.
        advDisplayIndexList.clear();
        maskListA.clear();
        maskListB.clear();
        configList.clear();
        String[] strings = mConfigData.split("\\&");
        for (String temp : strings) {
            String[] tempString = temp.split("\\#");
            Integer.parseInt(tempString[0]);
            String no = tempString[1];
            int no1 = Integer.parseInt(no);
            advDisplayIndexList.add(no1);
            int mask = Integer.parseInt(tempString[2]);
            maskListA.add(mask);
            LogUtil.e(TAG, "parseConfigData: mask a -->" + mask + " -->"+ no);
            if (mEleType.equals("2")) {
                int mask2 = Integer.parseInt(tempString[3]);
                maskListB.add(mask2);
                LogUtil.e(TAG, "parseConfigData: mask a -->" + mask + "  B-->" + mask2 + " -->"+ no);
            } else {
                binding.tvMaskB.setVisibility(View.GONE);
            }

            // In adv mode the label is the SHOWFLOOR of every bean whose INCREASEID equals the
            // entry's number, so an entry with no match adds no label and one with several matches
            // adds several.
            if (adv){
                for (RsHousing.Housing.CODESBean bean : bleCodeList) {
                    if (bean.getINCREASEID() == no1) {
                        configList.add(bean.getSHOWFLOOR());
                    }
                }
            }else {
                configList.add(no);
            }

        }

    }

    /**
     * 将数据解析成mask 发送
     */
    private synchronized void getMask(String type, ArrayList<Integer> typeMaskList) {
        // One bit per entry, rounded up to whole bytes, so 10 entries give 2 bytes. Unlike
        // ConfigMaskActivity, a 1 sets the bit, so [1,0,1] gives 0x05.
        byte[] a = new byte[(typeMaskList.size() + 7) / 8];

        for (int i = 0; i < a.length; i++) {
            byte unit = 0;
            for (int j = 0; j < 8; j++) {
                if (typeMaskList.size() > i * 8 + j) {
                    if (typeMaskList.get(i * 8 + j) == 1) {
                        if ((i * 8 + j) % 8 == 0) {
                            unit = (byte) (unit ^ 1);
                        } else {
                            unit = (byte) (unit ^ (1 << j));
                        }
                    } else {
                        unit = (byte) (unit ^ 0);
                    }
                }

            }
            a[i] = unit;
        }


        LogUtil.e(TAG, "getMask: a " + HexString.bytesToHex(a));
        head = "51";
        if (type.equals("A")) {
            cmd = "BE";
        } else {
            cmd = "C4";
        }
        // The length counts the whole frame: payload plus head, length, command, checksum and
        // tail. One mask byte gives 0x06, and only the low byte is kept.
        dataLength = Integer.toHexString(a.length + 5);
        int dataLenHexLen = dataLength.length();
        if (dataLength.length() > 2) {
            dataLength = dataLength.substring(dataLenHexLen - 2, dataLenHexLen);
        } else if (dataLength.length() < 2) {
            dataLength = "0" + dataLength;
        }
        String mask = head + dataLength +cmd + HexString.bytesToHex(a);
        LogUtil.e(TAG, "getMask: data " + mask);
        int sumDecimal = 0;
        // 跳过包头，逐字节累加校验和
        for (int i = 2; i < mask.length(); i++) {
            // Two hex digits are consumed per pass starting after the leading 51, so the sum
            // covers length, command and payload. For [1,0,1] on side A: 0x06+0xBE+0x05 = 0xC9,
            // giving the frame 5106BE05c95A.
            String str = mask.substring(i++, i + 1);
            sumDecimal += Integer.parseInt(str, 16);
            LogUtil.e(TAG, "getMask: sum " + sumDecimal);
        }

        String sumHex = Integer.toHexString(sumDecimal);
        int len = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(len - 2, len);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        LogUtil.e(TAG, "getMask: sumHex " + sumHex);
        mask = mask + sumHex + "5A";
        if (adv){
            // In adv mode the two lift-type frames go out just before side A's mask, never before
            // side B's.
            if (type.equals("A")){
                sendLiftType();
            }
            BleAdvManager.getInstance(this).wrapData(mask);
        }else {
            EventBus.getDefault().post(new SendEvent("00"+mask, 1));
        }
    }

    /**
     * Adv
     */
    private void getAdvData(String type){
        byte[] a = new byte[8];

        // For each entry whose mask on this side is 1, the last bean with a matching INCREASEID
        // gives bit INCREASEID-1; when no bean matches, index stays -1.
        for (int i = 0; i < advDisplayIndexList.size(); i++) {
            LogUtil.e(TAG, "getData: size-->" + configList.size());
            if (type.equals("A")) {
                if (maskListA.get(i) == 1) {
                    int index = -1;
                    for (RsHousing.Housing.CODESBean bean : bleCodeList) {
                        if (bean.getINCREASEID()==advDisplayIndexList.get(i)){
                            int no1 = bean.getINCREASEID();
                            index = no1-1;
                            LogUtil.e(TAG, i+" i getData: index " + index );
                        }
                    }
                    a = getDataBytes(index, a);
                }

            } else {
                if (maskListB.get(i) == 1) {
                    int index = -1;
                    for (RsHousing.Housing.CODESBean bean : bleCodeList) {
                        if (bean.getINCREASEID()==advDisplayIndexList.get(i)){
                            int no1 = bean.getINCREASEID();
                            index = no1-1;
                            LogUtil.e(TAG, no1 + " getData: index " + index );
                        }
                    }
                    a = getDataBytes(index, a);
                }
            }
        }
        sendData(type,a);
    }


    private void getData(String type) {
        byte[] a = new byte[8];

        // Non-adv mode matches beans by SHOWFLOOR against the raw number string stored in
        // configList, so with an empty bleCodeList every index stays -1 and the payload is all
        // zero.
        for (int i = 0; i < configList.size(); i++) {
            LogUtil.e(TAG, "getData: size-->" + configList.size());
            if (type.equals("A")) {
                if (maskListA.get(i) == 1) {
                    int index = -1;
                    for (RsHousing.Housing.CODESBean bean : bleCodeList) {
                        if (bean.getSHOWFLOOR().equals(configList.get(i))){
                            int no1 = bean.getINCREASEID();
                            index = no1-1;
                            LogUtil.e(TAG, i+" i getData: index " + index );
                        }
                    }

                    a = getDataBytes(index, a);
                }

            } else {
                if (maskListB.get(i) == 1) {
                    int index = -1;
                    for (RsHousing.Housing.CODESBean bean : bleCodeList) {
                        if (bean.getSHOWFLOOR().equals(configList.get(i))){
                            int no1 = bean.getINCREASEID();
                            index = no1-1;
                            LogUtil.e(TAG, no1 + " getData: index " + index );
                        }
                    }
                    a = getDataBytes(index, a);
                }
            }
        }
        sendData(type,a);
    }

    private synchronized void sendData(String type, byte[] a){
        // The payload is always 8 bytes, so the length byte is fixed at 0x0D (8+5) and the
        // checksum loop works as in getMask.
        if (type.equals("A")) {
            head = "510DC0";
        } else {
            head = "510DC6";
        }
        String data = head + HexString.bytesToHex(a);
        LogUtil.e(TAG, "getMask: data " + data);
        int sumDecimal = 0;
        for (int i = 2; i < data.length(); i++) {
            String str = data.substring(i++, i + 1);
            sumDecimal += Integer.parseInt(str, 16);
            LogUtil.e(TAG, "getMask: sum " + sumDecimal);
        }

        String sumHex = Integer.toHexString(sumDecimal);
        int len = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(len - 2, len);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        LogUtil.e(TAG, "data-->>>>>: sumHex " + sumHex);
        data = data + sumHex + "5A";
        LogUtil.e(TAG, "getData: －－>" + data);
        if (adv){
            BleAdvManager.getInstance(this).wrapData(data);
        }else {
            EventBus.getDefault().post(new SendEvent("00"+data, 1));
        }
    }

    /**
     * Toggles bit index%8 of byte index/8; for example index 10 toggles 0x04 in byte 1. Because it
     * uses XOR, an index hit twice is cleared again. For index -1, Java gives k = 0 and j = -1,
     * and 1 << -1 shifts by 31, whose low byte is 0, so the array is unchanged. Indexes from 64 up
     * fall outside the 8-byte array.
     */
    private byte[] getDataBytes(int index,byte[] a){
        int k = index / 8;
        int j = index % 8;
        LogUtil.e(TAG, "-->getData: index-->" + index  + "-->k--" + k + "-->j--" + j);
        if (j == 0) {
            a[k] = (byte) (a[k] ^ (1));
        } else {
            a[k] = (byte) (a[k] ^ (1 << j));
        }
        LogUtil.e(TAG, k +" -->getData: a[k]--> " + a[k] + "   -->  "  + HexString.bytesToHex(a));
        return a;
    }

    /**
     * Type "1" picks one fixed pair of frames and any other type picks the other pair. Each is
     * already a complete 51…5A frame with its checksum, passed to wrapData in the order A then B.
     */
    private void sendLiftType(){
        String dataA,dataB;
        if (mEleType.equals("1")){
            dataA = "5106D203DB5A";
            dataB = "5106BA00C05A";
        }else {
            dataA = "5106D205DD5A";
            dataB = "5106BA01C15A";
        }
        BleAdvManager.getInstance(this).wrapData(dataA);
        BleAdvManager.getInstance(this).wrapData(dataB);
    }

}
