/*
 * Sends configuration commands to a device over BLE and shows its replies. The "type" extra
 * ("basic" or "advanced") chooses the string array shown in the list, and onItemClick turns the
 * tapped position into a fixed or computed hex frame for BleOperateManager.writeCharacter. That
 * manager is a ViewModel built from the device record in the "dataList" extra. Its result LiveData
 * feeds the display and its switchDisplay LiveData opens DisplayMaskAndDataActivity. Frames also
 * arrive from other screens as SendEvent posts, and a QR scan started from the list comes back
 * through onActivityResult.
 */
package com.qualetro.home.bleset.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.R;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigListAdapter;
import com.qualetro.home.bleset.event.SendEvent;
import com.qualetro.home.bleset.util.BleOperateFactory;
import com.qualetro.home.bleset.util.BleOperateManager;
import com.qualetro.home.bleset.util.ConfigBleUtil;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.databinding.ActivityTransmitBinding;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.videogo.scan.main.ScanActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransmitActivity extends BaseActivity implements ConfigListAdapter.OnConfigItemClickListener, View.OnClickListener {
    private static final String TAG = "TransmitActivity";
    private List<String> funcList;
    private Context mContext;
    private BleOperateManager bleOperateManager;
    private String type;
    private ReDeviceInfoVO.DataBean.DataListBean dataListBean;
    private ActivityTransmitBinding binding;
    /**
     * Request code for the location permission, which Android 6.0 and later require for BLE
     * scanning.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 456;
    /**
     * Holds the last frame written; each command path overwrites it before sending.
     */
    private String writeData;
    /**
     * Matches a non-empty run of hex digits; callers also require exactly two characters, i.e. one
     * byte.
     */
    private final String regex = "^[A-Fa-f0-9]+$";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityTransmitBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        type = getIntent().getStringExtra("type");
        mContext = this;
        // Stays registered until onDestroy, so SendEvent posts reach onSendEvent for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION);
        }

        LogUtil.e(TAG, "onCreate: mac " + getIntent().getStringExtra("mac") + "  type-->" + type);
        dataListBean = (ReDeviceInfoVO.DataBean.DataListBean) getIntent().getExtras().getSerializable("dataList");
        funcList = new ArrayList<>();
        createList();
        ConfigListAdapter configListAdapter = new ConfigListAdapter(this, funcList, this);
        binding.configList.setAdapter(configListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        binding.configList.setLayoutManager(layoutManager);
        // ViewModelProvider returns the same BleOperateManager across configuration changes,
        // creating it through BleOperateFactory with the device record on first use.
        bleOperateManager = new ViewModelProvider(this, BleOperateFactory.getInstance(this, dataListBean))
                .get(BleOperateManager.class);
        bleOperateManager.getResultAppendDisplay().observe(TransmitActivity.this, s -> {
            // An empty string clears the display and any other value is appended, so the manager
            // resets the log by posting "".
            if (s.length() == 0) {
                binding.tvDisplay.setText("");
            } else {
                binding.tvDisplay.append(s);
            }
        });
        bleOperateManager.switchDisplay().observe(TransmitActivity.this, intent -> {
            intent.setClass(mContext, DisplayMaskAndDataActivity.class);
            startActivity(intent);
        });
    }

    private void initView() {
        binding.tvDisplay.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the QR scan started by basic item 14; results shorter than 10
        // characters are ignored, and only the last 10 are used.
        if (requestCode == 1 && data != null) {
            String result = data.getStringExtra("sn");
            int length = result.length();
            if (length < 10) {
                return;
            }
            result = result.substring(length - 10, length);
            // The payload is the ASCII bytes of those 10 characters in hex. Count byte 0F = 15
            // covers the 10 data bytes plus the five fixed ones: 51, 0F, D1, checksum and 5A.
            writeData = "510FD1*5A";
            writeData = ConfigBleUtil.addSum(writeData, HexString.bytesToHex(result.getBytes()));
            bleOperateManager.writeCharacter(false, "00" + writeData);
            Log.i(TAG, "onActivityResult: -->" + result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendEvent(SendEvent sendEvent) {
        // Frames from other screens are written unchanged, without the "00" prefix that list
        // commands get.
        if (sendEvent.getData() != null) {
            writeData = sendEvent.getData();
            LogUtil.e(TAG, "onSendEvent: " + writeData);
            bleOperateManager.writeCharacter(false, writeData);
        }
    }

    private void createList() {
        if ("basic".equals(type)) {
            funcList = Arrays.asList(getResources().getStringArray(R.array.config_card_basic));
        } else if ("advanced".equals(type)) {
            funcList = Arrays.asList(getResources().getStringArray(R.array.config_card_advance));
        }
    }

    @Override
    public void onItemClick(int position) {
        LogUtil.e(TAG, "onItemClick: " + position);
        // Basic frames are 51, a byte count, a command byte, optional data, a checksum and 5A. The
        // checksum is the low byte of count + command + data, e.g. 05 + B1 = B6, or 06 + B2 + AA =
        // 0x162 → 62. "00" is prepended only at the write below.
        if ("basic".equals(type)) {
            String groupNum;
            switch (position) {
                case 1:
                    writeData = "5105B1B65A";
                    break;
                case 2:
                    writeData = "5106B2AA625A";
                    break;
                case 3:
                    writeData = "5106B2550D5A";
                    break;
                case 4:
                    writeData = "5105B3B85A";
                    break;
                case 5:
                    groupNum = dataListBean.getGroupNum();
                    // The group number must be one byte written as two hex digits; otherwise a
                    // toast is shown and nothing is sent.
                    if (groupNum.length() == 2 && groupNum.matches(regex)) {
                        LogUtil.e(TAG, "群组号：" + groupNum);
                        writeData = "5106B4*5A";
                        writeData = ConfigBleUtil.addSum(writeData, groupNum);
                    } else {
                        Toast.makeText(mContext, groupNum + "不是有效的群组号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 6:
                    writeData = "5105B5BA5A";
                    break;
                case 7:
                    String icSecret = dataListBean.getIcSecret();
                    // Count 0B = 11 leaves room for six data bytes from the stored IC secret after
                    // the five fixed ones.
                    writeData = "510BB6*5A";
                    writeData = ConfigBleUtil.addSum(writeData, icSecret);
                    break;
                case 8:
                    writeData = "5105B7BC5A";
                    break;
                case 9:
                    String cardSector = dataListBean.getCardSector();
                    // Same one-byte rule as the group number; an invalid sector shows a toast and
                    // sends nothing.
                    if (cardSector.length() == 2 && cardSector.matches(regex)) {
                        writeData = "5106B8*5A";
                        writeData = ConfigBleUtil.addSum(writeData, cardSector);
                    } else {
                        Toast.makeText(mContext, cardSector + "不是有效的卡片扇区号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 10:
                    writeData = "5105CACF5A";
                    break;
                case 11:
                    // The whole frame comes from ConfigBleUtil.getSystemCurrentTime.
                    writeData = ConfigBleUtil.getSystemCurrentTime();
                    break;
                case 12:
                    writeData = "5105CED35A";
                    break;
                case 13:
                    writeData = "5105D0D55A";
                    break;
                case 14:
                    // Starts the scan and returns without writing; the frame is sent later from
                    // onActivityResult.
                    Intent intent = new Intent(this, ScanActivity.class);
                    intent.putExtra("from", "transmit");
                    startActivityForResult(intent, 1);
                    return;
                case 15:
                    writeData = "5105CCD15A";
                    break;
                case 16:
                    writeData = "5105CDD25A";
                    break;
                default:
                    break;
            }
            bleOperateManager.writeCharacter(false, "00" + writeData);
        } else if ("advanced".equals(type)) {
            switch (position) {
                case 1:
                    // Advanced frames already include the leading "00" and are written inside each
                    // case.
                    writeData = "005105BDC25A";
                    bleOperateManager.writeCharacter(false, writeData);
                    break;
                case 2:
                    // Without config info only a toast is shown. Otherwise elevator type "1" sends
                    // data byte 00 and any other value 01 (checksums C0 and C1), and the config
                    // screen opens right after the write.
                    if (dataListBean.getConfigInfo() == null) {
                        Toast.makeText(this, "配置数据为空", Toast.LENGTH_SHORT).show();
                    } else {
                        String elevatorType = dataListBean.getElevatorType();
                        if ("1".equals(elevatorType)) {
                            writeData = "005106BA00C05A";
                        } else {
                            writeData = "005106BA01C15A";
                        }
                        bleOperateManager.writeCharacter(false, writeData);
                        Intent intent = new Intent(this, ConfigMaskAndDataActivity.class);
                        intent.putExtra("configData", dataListBean.getConfigInfo());
                        intent.putExtra("type", elevatorType);
                        intent.putExtra("adv", false);
                        startActivity(intent);
                    }
                    break;
                case 3:
                    writeData = "005105CCD15A";
                    bleOperateManager.writeCharacter(false, writeData);
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the finished activity no longer receives
        // SendEvent posts.
        EventBus.getDefault().unregister(this);
    }
}
