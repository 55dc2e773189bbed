/*
 * Scans for BLE devices and lists them; tapping one opens BleConfigActivity with the received
 * extras plus "mac". initView is the single entry point. It runs on create, after the location
 * permission result, after Bluetooth enabling returns OK, and two seconds after a pull-to-refresh.
 * Each pass requests location permission on API 23 and above. If Bluetooth is off it asks the user
 * to enable it; otherwise it starts a new scan whose name filter depends on the "device" extra.
 * Found devices reach onDeviceFound and are added to the devices list that the adapter draws.
 */
package com.qualetro.bleset;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.app.App;
import com.qualetro.bleset.bean.BleListBean;
import com.qualetro.bleset.ble.BleScanner;
import com.qualetro.bleset.listener.DeviceSelectListener;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.adapter.BleDeviceAdapter;
import com.polidea.rxandroidble2.RxBleClient;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChooseBleUpdateActivity extends MBaseActivity implements EasyPermissions.PermissionCallbacks,
        BleDeviceAdapter.ItemClickListener,
        DeviceSelectListener,
        View.OnClickListener {
    /**
     * Static and replaced on every initView pass by the system Bluetooth service.
     */
    public static BluetoothManager bluetoothManager;
    @BindView(R.id.back)
    ImageView back;
    private BleDeviceAdapter deviceAdapter;
    /**
     * Shared by reference with each BleDeviceAdapter that initView creates; refresh clears it and
     * scanning adds to it.
     */
    private List<BleListBean> devices = new ArrayList<>();
    private RxBleClient bleClient;//rxble客户端
    private BleScanner scanner;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Context context;
    private String deviceType;
    private Bundle extras;

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ble_devices);
        ButterKnife.bind(this);
        context = this;
        // Cached so onDeviceSelected can add the chosen mac to the same bundle before forwarding
        // it.
        extras=getIntent().getExtras();
        deviceType = extras.getString("device");
        bleClient = ((App) getApplicationContext()).bleClient;
        initView();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 2000 ms the spinner stops, the list is emptied and redrawn, and initView
                // starts a fresh scan.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //表示是否正在刷新，没有则取消刷新状态；没有这行代码，刷新会一直转圈
                        refreshLayout.setRefreshing(false);
                        devices.clear();
                        deviceAdapter.notifyDataSetChanged();
                        initView();

                    }
                }, 2000);
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 456 is the request code used in initView. Every result must be 0 (granted) to rerun
        // initView; an empty result array (the dialog was cancelled) counts as denied.
        if (requestCode == 456) {
            boolean rsult = grantResults.length > 0;
            for (int isSuccess : grantResults) {
                rsult = rsult & isSuccess == 0;
            }
            if (rsult) {
                initView();
            } else {
                Toast.makeText(this, "需要手机定位权限", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the Bluetooth enable request in initView; a cancelled dialog does
        // not rerun it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initView();
        }
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            // The permission request does not pause initView; the Bluetooth check and scan below
            // run in the same pass.
            if (EasyPermissions.hasPermissions(context, perms)) {
                // Already have permission, do the thing
                Log.i("ChooseBleUpdateActivity", "--code---camera-");

            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "需要定位权限", 456, perms);
            }
        }

        back.setOnClickListener(this);
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // 检查设备上是否支持蓝牙
        if (mBluetoothAdapter == null) {
            Log.i("ChooseBleUpdateActivity", "ble not supported2");
        }
        // Ensures Bluetooth is enabled on the device.  If Bluetooth is not currently enabled,
        // fire an intent to display a dialog asking the user to grant permission to enable it.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.i("ChooseBleUpdateActivity", "support not enable---");
            // With no adapter or with Bluetooth off, the user is asked to enable it and no scan
            // starts until the user enables it; a refresh or permission grant also retries.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        } else {
            Log.i("ChooseBleUpdateActivity", "initView: finddevice ");
            // Each pass builds a new BleScanner with this activity as the listener that receives
            // found devices.
            scanner = new BleScanner(bleClient, this);
            // "visitor" scans with "AJ-FK", "config" with "AJ-BDK", and any other device value
            // with "AJ-".
            if (deviceType.equals("visitor")) {
                scanner.scan("AJ-FK");
            } else if (deviceType.equals("config")) {
                scanner.scan("AJ-BDK");
            } else {
                scanner.scan("AJ-");
            }
        }

        // A new adapter is attached on every pass, but over the same devices list, so earlier
        // results stay listed until a refresh clears them.
        recyclerView = findViewById(R.id.ble_list);
        deviceAdapter = new BleDeviceAdapter(this, devices, this);
        recyclerView.setAdapter(deviceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);


    }

    @Override
    public void onDeviceSelected(String mac) {
        Intent intent = new Intent(this, BleConfigActivity.class);
        // This writes into the cached bundle, so a later selection overwrites the mac from an
        // earlier one.
        extras.putString("mac", mac);
        intent.putExtras(extras);
        startActivity(intent);

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial is handled by
        // the toast in onRequestPermissionsResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onDeviceFound(BleListBean bleListBean) {
        Log.i("ChooseBleUpdateActivity", "onSuccess: displayInterface  " + bleListBean.getAddress());
        // Each reported device is appended as-is and the whole list is redrawn.
        devices.add(bleListBean);
        Log.i("ChooseBleUpdateActivity", "onSuccess: list.size " + devices.size());
        deviceAdapter.notifyDataSetChanged();
    }
}
