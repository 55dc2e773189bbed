/*
 * Scans for nearby Bluetooth devices, using a name filter that depends on the "device" extra, and
 * lists each reported device. On a tap it forwards the chosen address with the incoming extras to
 * BleConfigActivity. initView is the single entry for setup: it runs on create, after a
 * pull-to-refresh, after the user enables Bluetooth and after location permission is granted. Each
 * run builds a new scanner and adapter over the same deviceList. Results reach the list through
 * the DisplayInterface callback onSuccess.
 */
package com.qualetro.home.bleset.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.MyApp;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.adapter.BleListAdapter;
import com.qualetro.home.bleset.bean.BleListBean;
import com.qualetro.home.bleset.impl.RxScan;
import com.qualetro.home.bleset.scan.DisplayInterface;
import com.qualetro.home.databinding.ActivityChooseBleUpdateBinding;
import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble2.RxBleClient;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 升级蓝牙
 */
public class ChooseBleUpdateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BleListAdapter.OnItemClickListener, DisplayInterface {
    ActivityChooseBleUpdateBinding binding;
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 456;
    private static final String TAG = "ChooseBleUpdateActivity";
    /**
     * Static and reassigned on every initView call; the LinearLayoutManager local named manager
     * inside initView shadows it.
     */
    public static BluetoothManager manager;
    private RxBleClient rxBleClient;
    private RxScan rxScan;
    private BleListAdapter bleListAdapter;
    /**
     * Shared across initView runs: each new adapter wraps this same list, and only a refresh
     * clears it.
     */
    private final List<BleListBean> deviceList = new ArrayList<>();
    private Bundle bundle;

    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseBleUpdateBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        bundle = getIntent().getExtras();
        type = bundle.getString("device");
        rxBleClient = ((MyApp) getApplicationContext()).rxBleClient;
        initView();
        // The refresh waits 2000 ms, stops the spinner, empties the list and notifies the current
        // adapter before initView starts a fresh scan.
        binding.sr.setOnRefreshListener(() -> binding.sr.postDelayed(() -> {
            binding.sr.setRefreshing(false);
            deviceList.clear();
            bleListAdapter.notifyDataSetChanged();
            initView();
        }, 2000));


    }


    private void initView() {

        //23以上需要验证权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            // The permission request returns at once, so the Bluetooth check below still runs; a
            // later grant re-enters initView through onRequestPermissionsResult.
            if (EasyPermissions.hasPermissions(this, perms)) {
                // Already have permission, do the thing
                LogUtil.i(TAG, "--code---camera-");
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "需要定位权限", PERMISSION_REQUEST_COARSE_LOCATION, perms);
            }
        }
        manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter mAdapter = manager.getAdapter();

        if (mAdapter == null) {
            LogUtil.i(TAG, "ble not supported2");
        }
        // A missing adapter and a switched-off radio both ask the user to enable Bluetooth with
        // request code 1; onActivityResult restarts setup only when that request returns
        // RESULT_OK.
        if (mAdapter == null || !mAdapter.isEnabled()) {
            LogUtil.i(TAG, "support not enable---");
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBTIntent, 1);
        }else {
            LogUtil.i(TAG, "initView: finddevice ");
            rxScan = new RxScan(rxBleClient, this);
            // The "device" extra picks the name string handed to the scanner: visitor gives AJ-FK,
            // config gives AJ-BDK, anything else AJ-.
            if (type.equals("visitor")) {
                rxScan.findDevice("AJ-FK");

            } else if (type.equals("config")) {
                rxScan.findDevice("AJ-BDK");

            } else {
                rxScan.findDevice("AJ-");

            }
        }
        // The adapter and layout are set up even when no scan was started, so the list shows empty
        // until Bluetooth is turned on.
        bleListAdapter = new BleListAdapter(this, deviceList, this);
        binding.list.setAdapter(bleListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setReverseLayout(false);
        binding.list.setLayoutManager(manager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initView();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial of some permission opens the app settings dialog; an ordinary
        // denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
            //permission denied
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted: [GRANTED, DENIED] gives false. An empty grantResults array
        // (the dialog was cancelled) counts as denied.
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            boolean permissionAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                permissionAllGranted = permissionAllGranted && (grantResult == PackageManager.PERMISSION_GRANTED);
            }
            if (!permissionAllGranted) {
                Toast.makeText(this, "需要手机定位权限", Toast.LENGTH_SHORT).show();//todo 看重要程度考虑要不要finish
            } else {
                initView();
            }
        }
    }

    @Override
    public void onItemClick(String data) {
        Intent intent = new Intent(this, BleConfigActivity.class);
        // The address is written into the activity's extras bundle itself, so the next screen gets
        // the original extras plus mac, and later taps overwrite the same key.
        bundle.putString("mac", data);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onSuccess(BleListBean displayInterface) {
        LogUtil.i(TAG, "onSuccess: displayInterface  " + displayInterface.getAddress());
        // Each reported device is appended as is and the whole list redrawn.
        deviceList.add(displayInterface);
        LogUtil.i(TAG, "onSuccess: list.size " + deviceList.size());
        bleListAdapter.notifyDataSetChanged();
    }

    private void doConnect(Bundle bundle) {
        start(BleUpdateActivity.class, bundle);
    }
}
