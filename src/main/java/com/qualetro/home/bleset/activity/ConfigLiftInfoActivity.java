/*
 * Looks up the lift record whose id comes in the "liftId" extra, lists the lift_config string
 * array, and turns a tap on entries 1 to 4 into a BLE broadcast of one stored field: password,
 * sector, group number or SN. The chosen value is shown in tvData, then beginWrite wraps it into a
 * payload padded to at least 18 bytes and hands it to BleBroadcast. Entry 5 instead opens
 * ConfigMaskAndDataActivity in adv mode with the stored config string and lift type. liftInfoModel
 * is loaded once in onCreate and read by every tap, so a missing record makes every tap only show
 * a warning.
 */
package com.qualetro.home.bleset.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.R;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigLiftAdapter;
import com.qualetro.home.bleset.util.ConfigBleUtil;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.data.AppDatabase;
import com.qualetro.home.databinding.ActivityConfigLiftInfoBinding;
import com.qualetro.home.model.LiftInfoModel;
import com.qualetro.home.util.BleBroadcast;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.views.MyToast;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigLiftInfoActivity extends BaseActivity implements ConfigLiftAdapter.OnConfigItemClickListener {
    private static final String TAG = "ConfigLiftInfoActivity";
    ActivityConfigLiftInfoBinding binding;
    private List<String> funcList;
    /**
     * Null when no record matches the id; onItemClick then stops at its first check.
     */
    private LiftInfoModel liftInfoModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigLiftInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        funcList = new ArrayList<>();
        // createList replaces the empty list with a fixed-size list backed by the string array, so
        // the adapter gets a list that cannot grow or shrink.
        createList();

        initData();

        ConfigLiftAdapter adapter = new ConfigLiftAdapter(this,funcList,this);
        binding.configList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.configList.setLayoutManager(linearLayoutManager);
    }

    private void initData(){
        // A missing extra yields id 0, which is looked up like any other id.
        int liftId = getIntent().getIntExtra("liftId",0);
        AppDatabase appDatabase = AppDatabase.getInstance(this);
        liftInfoModel = appDatabase.liftInfoDao().queryLiftInfo(liftId);
        if (liftInfoModel!=null){
            LogUtil.e(TAG,new Gson().toJson(liftInfoModel));
        }else {
            MyToast.showWarn("电梯配置信息不存在！");
        }
    }

    private void createList() {
        funcList = Arrays.asList(getResources().getStringArray(R.array.lift_config));
    }

    @Override
    public void onItemClick(int index) {

        String data;
        if (liftInfoModel == null) {
            MyToast.showWarn("电梯配置信息不存在！");
            return;
        }
        // Only indexes 1 to 5 act; any other index falls to default and does nothing.
        switch (index) {
            case 1:
                data = liftInfoModel.psw;
                if (data == null || data.isEmpty()) {
                    MyToast.showWarn("未获取到密码数据");
                    return;
                }
                binding.tvData.setText(data);
                beginWrite("510BB6*5A", data);
                break;
            case 2:
                data = liftInfoModel.sector;
                if (data == null || data.isEmpty()) {
                    MyToast.showWarn("未获取到扇区数据");
                    return;
                }
                // Odd-length values get a leading zero so they split into whole bytes, e.g. "ABC"
                // becomes "0ABC".
                if (data.length() % 2 == 1) {
                    data = "0" + data;
                }
                binding.tvData.setText(data);
                beginWrite("5106B8*5A", data);
                break;
            case 3:
                data = liftInfoModel.groupNum;
                if (data == null || data.isEmpty()) {
                    MyToast.showWarn("未获取到群组数据");
                    return;
                }
                // The zero pad only keeps the displayed text even-length; parseInt ignores the
                // leading zero, so "7" becomes "07" and still parses to 7.
                if (data.length() % 2 == 1) {
                    data = "0" + data;
                }
                binding.tvData.setText(data);
                // groupNum is parsed as a decimal number and sent as one byte, so 0..255 fit. For
                // example, "12" becomes the single byte 0x0C and "200" the byte 0xC8, and its hex
                // form is what gets sent.
                String dataHex = HexString.bytesToHex(new byte[]{(byte) Integer.parseInt(data)});
                binding.tvData.setText(binding.tvData.getText().toString() + "->" + dataHex);
                beginWrite("5106B4*5A", dataHex);
                break;
            case 4:
                data = liftInfoModel.sn;
                if (data == null || data.isEmpty()) {
                    MyToast.showWarn("未获取到SN数据");
                    return;
                }
                // SNs shorter than 15 characters are rejected even though only the last 10 are
                // then used.
                if (data .length() < 15){
                    MyToast.showWarn("获取到错误的SN数据");
                    return;
                }
                // 取SN后10位
                int len = data.length();
                data = data.substring(len-10,len);
                binding.tvData.setText(data);
                // The ten characters are sent as their byte values in hex, so ten ASCII characters
                // give 20 hex digits.
                beginWrite("510FD1*5A", HexString.bytesToHex(data.getBytes()));
                break;
            case 5:
                String configString = liftInfoModel.configInfo;
                String liftType = liftInfoModel.liftType;
                if (liftType == null||liftType.isEmpty()) {
                    MyToast.showWarn("请在后台配置电梯类型数据");
                    return;
                }
                if (configString == null || configString.isEmpty()) {
                    MyToast.showWarn("请在后台配置电梯数据");
                    return;
                }
                Intent intent = new Intent(this, ConfigMaskAndDataActivity.class);
                intent.putExtra("configData", configString);
                intent.putExtra("type", liftType);
                intent.putExtra("adv", true);
                startActivity(intent);
            // Case 5 has no break and runs into default, which only breaks, so nothing more
            // happens after startActivity.
            default:
                break;
        }
    }


    /**
     * Builds the payload from "1109", then head with data merged in by ConfigBleUtil.addSum (or
     * head alone when data is empty), then zero bytes up to 36 hex digits. A string already 36
     * digits or longer is left as it is. The hex text is converted to bytes and passed to
     * BleBroadcast.init with false.
     */
    private void beginWrite(String head, String data) {
        String config = "1109";
        String md5 = head;
        if (data.length() > 0) {
            md5 = ConfigBleUtil.addSum(head, data);
        }
        config = config + md5;
        // 补齐到18字节
        while (config.length() < 36) {
            config = config + "00";
        }
        BleBroadcast.getInstance(this).init(false, HexString.hexToBytes(config));

    }

}
