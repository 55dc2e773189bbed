/*
 * Lets the user pick one of three door-opening modes and set a seek-bar value, and saves both as
 * user preferences. Each switch listener turns the other two switches off, writes all three flags
 * and posts ShakeEvent and BleAutoEvent. The BLE and shake paths first call enableBluetooth, which
 * asks for Bluetooth to be turned on, checks for an LE advertiser and then rebuilds a GATT server
 * through setupGattServer. onResume loads the stored seek value and flags back into the widgets,
 * and that can fire the switch listeners again. bluetoothManager and bluetoothAdapter are assigned
 * only in enableBluetooth, so they are null until it runs.
 */
package com.qualetro.home.activity.open;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.databinding.ActivityOpenDoorTypeSettingBinding;
import com.qualetro.home.event.BleAutoEvent;
import com.qualetro.home.event.ShakeEvent;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Settings for three mutually exclusive open modes: BLE, shake and main list. The choice is saved
 * in the BLEENABLE, SHAKEENABLE and MAINLISTENABLE preferences and announced through
 * ShakeEvent and BleAutoEvent. The seek bar value is saved as HISVALUE.
 */
public class OpenDoorTypeSettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, SeekBar.OnSeekBarChangeListener {

    ActivityOpenDoorTypeSettingBinding binding;

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    // 提供外围广播的类
    public static BluetoothLeAdvertiser advertiser;
    // notify descriptor
    public final static UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    // read write characteristic
    public final static UUID characteristicUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    // access service
    public final static UUID serviceUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    /**
     * Notify characteristic built in setupGattServer; its value is also what descriptor read
     * requests receive.
     */
    private BluetoothGattCharacteristic characteristic;
    /**
     * Open GATT server; setupGattServer closes the previous one before opening another, and the
     * callbacks answer through this field.
     */
    private BluetoothGattServer gattServer;

    /**
     * Overwritten on every connection state change, whether connect or disconnect, so it holds the
     * last device whose state changed.
     */
    private BluetoothDevice connectedDevice;

    /**
     * Seek value on the stored scale: onProgressChanged writes it from bar progress, and onResume
     * converts it back into progress.
     */
    private int progressValue;

    private void goBack(View view) {
        finish();
    }

    /**
     * Checking BLE takes effect only when enableBluetooth returns true: the other two switches go
     * off, only BLEENABLE is saved as true, and shake is turned off before BLE auto is turned on.
     * On failure the switch stays checked, but nothing is saved or posted.
     */
    private void onBleSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            LogUtil.d("checkbox", "create----1");
            if(enableBluetooth(getApplicationContext())) {
                binding.mainSwitch.setChecked(false);
                binding.shakeSwitch.setChecked(false);
                PreferenceUtils.saveUser("BLEENABLE", "true", getApplicationContext());
                PreferenceUtils.saveUser("SHAKEENABLE", "false", getApplicationContext());
                PreferenceUtils.saveUser("MAINLISTENABLE", "false", getApplicationContext());
                EventBus.getDefault().post(new ShakeEvent(false));
                EventBus.getDefault().post(new BleAutoEvent(true));
            }
        } else {
            // When another switch is being checked, it unchecks this one, and by then that switch
            // is already on, so nothing happens. If no other switch is on, the uncheck is undone,
            // which fires this listener again with true and calls enableBluetooth once more.
            if(binding.mainSwitch.isChecked() || binding.shakeSwitch.isChecked()) {
            } else {
                binding.bleSwitch.setChecked(true);
            }
        }
    }

    /**
     * Unlike the BLE path, the flags are saved before enableBluetooth runs, so SHAKEENABLE becomes
     * true even if Bluetooth is off; the two events are posted only when it succeeds.
     */
    private void onShakeSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            LogUtil.d("checkbox", "create----2");
            binding.mainSwitch.setChecked(false);
            binding.bleSwitch.setChecked(false);
            PreferenceUtils.saveUser("SHAKEENABLE", "true", getApplicationContext());
            PreferenceUtils.saveUser("BLEENABLE", "false", getApplicationContext());
            PreferenceUtils.saveUser("MAINLISTENABLE", "false", getApplicationContext());
            if (enableBluetooth(getApplicationContext())){
                EventBus.getDefault().post(new BleAutoEvent(false));
                EventBus.getDefault().post(new ShakeEvent(true));
            }
        } else {
            // Same rule as for BLE: shake can only be left by checking another mode, because
            // unchecking it alone checks it again.
            if(binding.mainSwitch.isChecked() || binding.bleSwitch.isChecked()) {
            } else {
                binding.shakeSwitch.setChecked(true);
            }
        }
    }

    /**
     * Main-list mode needs no Bluetooth, so its flags are saved and both events are posted with
     * false without any check.
     */
    private void onMainSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            LogUtil.d("checkbox", "create----3");
            binding.bleSwitch.setChecked(false);
            binding.shakeSwitch.setChecked(false);
            PreferenceUtils.saveUser("MAINLISTENABLE", "true", getApplicationContext());
            PreferenceUtils.saveUser("SHAKEENABLE", "false", getApplicationContext());
            PreferenceUtils.saveUser("BLEENABLE", "false", getApplicationContext());
            EventBus.getDefault().post(new ShakeEvent(false));
            EventBus.getDefault().post(new BleAutoEvent(false));
        } else {
            // Unchecking main with neither other switch on checks it again, so this mode too is
            // left only by choosing another one.
            if(binding.bleSwitch.isChecked() || binding.shakeSwitch.isChecked()) {
            } else {
                binding.mainSwitch.setChecked(true);
            }
        }
    }

    /**
     * 1.创建一个服务
     * 2.配置访问权限
     * 3.GATT Server管理服务.
     * 在创建Server 时，我们需要传递实现BluetoothGattServerCallback 的类。在这里，我们实现了连接/断开连接的回调和数据交换。
     */

    private void setupGattServer(Context context) {
        LogUtil.d("OpenDoorTypeSettingActivity", "读写特征");
        // Local read/write characteristic; it exists only inside the service and is not kept in a
        // field.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(characteristicUuid,
                // read write
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE
        );
        LogUtil.d("OpenDoorTypeSettingActivity", "使能特征");
        // The notify characteristic is created with serviceUuid, the same UUID that is given to
        // the service below.
        this.characteristic = new BluetoothGattCharacteristic(serviceUuid,
                // notify
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
        );
        // The client-config descriptor accepts both reads and writes; they are answered in
        // onDescriptorReadRequest and onDescriptorWriteRequest.
        this.characteristic.addDescriptor(new BluetoothGattDescriptor(clientConfigUuid,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE
        ));
        LogUtil.d("OpenDoorTypeSettingActivity", "服务");
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        LogUtil.d("OpenDoorTypeSettingActivity", "为服务添加特征");
        service.addCharacteristic(characteristic);
        service.addCharacteristic(this.characteristic);
        LogUtil.d("OpenDoorTypeSettingActivity", "管理服务，连接和数据交互回调");
        // Closing first means repeated successful enableBluetooth calls keep one open server
        // rather than one per call.
        if (gattServer != null) {
            gattServer.close();
        }
        // The callbacks use the gattServer field, so they answer through whichever server is
        // currently stored there.
        gattServer = bluetoothManager.openGattServer(context, new BluetoothGattServerCallback() {
            @Override
            public void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
                // Every read is answered with success and the requested characteristic's current
                // value, passing the request's offset through unchanged.
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, characteristic.getValue());
                LogUtil.d("OpenDoorTypeSettingActivity", "onCharacteristicReadRequest");
            }

            @Override
            public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
                // Writes are acknowledged with success and no payload even when responseNeeded is
                // false; only the first byte of the value is logged.
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null);
                LogUtil.d("OpenDoorTypeSettingActivity", "onCharacteristicWriteRequest" + (value != null && value.length > 0 ? String.valueOf(value[0]) : ""));
            }

            @Override
            public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
                super.onConnectionStateChange(device, status, newState);
                connectedDevice = device;
                LogUtil.d("OpenDoorTypeSettingActivity", "onConnectionStateChange:" + device + "    " + status + "   " + newState);
            }

            @Override
            public void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
                super.onDescriptorReadRequest(device, requestId, offset, descriptor);
                // Descriptor reads are answered with the notify characteristic's value, not the
                // descriptor's own value.
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, OpenDoorTypeSettingActivity.this.characteristic.getValue());
                LogUtil.d("OpenDoorTypeSettingActivity", "onDescriptorReadRequest");
            }

            @Override
            public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
                super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
                // Descriptor writes are acknowledged by echoing the written bytes back.
                gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
                LogUtil.d("OpenDoorTypeSettingActivity", "onDescriptorWriteRequest");
            }

            @Override
            public void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
                super.onExecuteWrite(device, requestId, execute);
                LogUtil.d("OpenDoorTypeSettingActivity", "onExecuteWrite");
            }

            @Override
            public void onMtuChanged(BluetoothDevice device, int mtu) {
                super.onMtuChanged(device, mtu);
                LogUtil.d("OpenDoorTypeSettingActivity", "onExecuteWrite");
            }

            @Override
            public void onNotificationSent(BluetoothDevice device, int status) {
                super.onNotificationSent(device, status);
                LogUtil.d("OpenDoorTypeSettingActivity", "onNotificationSent: ");
            }

            @Override
            public void onServiceAdded(int status, BluetoothGattService service) {
                super.onServiceAdded(status, service);
                LogUtil.d("OpenDoorTypeSettingActivity", "service added");
            }
        });
        // openGattServer can return null; in that case no service is added and the method returns
        // quietly.
        if (gattServer != null) {
            gattServer.addService(service);
        }
    }

    /**
     * EasyPermissions calls this again once every permission for request code 123 is granted. When
     * coarse location is already held, it does nothing.
     */
    @AfterPermissionGranted(123)
    private void methodRequiresPermission() {
        // Check for location permission
        String perm = Manifest.permission.ACCESS_COARSE_LOCATION;
        if (!EasyPermissions.hasPermissions(this, perm)) {
            EasyPermissions.requestPermissions(this, "轿厢呼梯需要定位权限", 123, perm);
        }
    }

    /**
     * 1.在支持蓝牙BLE 功能的硬件上，获取广播器并创建GATT服务.
     */
    public boolean enableBluetooth(Context context) {
        // Check whether BLE is supported on the device.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // A missing BLE feature is only logged; execution still goes on to the adapter lookup.
            LogUtil.d("OpenDoorTypeSettingActivity", "ble not supported1");
        }
        //获取蓝牙系统服务，然后通过它获得蓝牙适配器.
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        // Three outcomes: no adapter or Bluetooth off sends the system enable request and returns
        // false; Bluetooth on without an advertiser forces main mode and returns false; otherwise
        // the GATT server is built and true is returned. The multiple-advertisement check only
        // logs.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            if (bluetoothAdapter.isMultipleAdvertisementSupported()) {
                LogUtil.d("OpenDoorTypeSettingActivity", "support adv---");
            } else {
                LogUtil.d("OpenDoorTypeSettingActivity", "not support adv---");
            }
            // get advertiser
            advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            if (advertiser == null) {
                Toast.makeText(this, "the device not support peripheral", Toast.LENGTH_SHORT).show();
                LogUtil.d("OpenDoorTypeSettingActivity", "the device not support peripheral");
                binding.shakeSwitch.setChecked(false);
                binding.bleSwitch.setChecked(false);
                // Checking main here runs onMainSwitchChanged, which saves MAINLISTENABLE as true
                // and posts both events with false.
                binding.mainSwitch.setChecked(true);
                return false;
            }
            // The GATT server is opened with the application context rather than the activity.
            setupGattServer(getApplicationContext());
        } else {
            LogUtil.d("OpenDoorTypeSettingActivity", "support not enable---");
            //如果返回值null 那么当前设备不支持蓝牙 无法程序进入下一步.
            //如果为false，当前手机蓝牙功能是关闭的 执行蓝牙开启的请求
            // request enable bluetooth
            Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1 is used for the enable request, and false is returned at once without
            // waiting for the user's answer.
            startActivityForResult(turnOn,1);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenDoorTypeSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // The starting value of 100 is replaced in onResume, which runs after onCreate and reads
        // HISVALUE.
        progressValue = 100;
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));

        // The listeners are attached here, before onResume, so the setChecked calls in onResume
        // reach them whenever a switch's state actually changes.
        binding.bleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onBleSwitchChanged(buttonView, isChecked));
        binding.shakeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onShakeSwitchChanged(buttonView, isChecked));
        binding.mainSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onMainSwitchChanged(buttonView, isChecked));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Linear map from bar progress to the stored scale: progress 0 gives 60, and progress 100
        // gives 0.39*100+60 = 99 after truncation. The value is saved on every change, including
        // the one caused by setProgress in onResume.
        progressValue = (int) ((progress * 0.39) + 60);
        PreferenceUtils.saveUser("HISVALUE", "" + progressValue, this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // HISVALUE must hold an integer string, otherwise parseInt throws.
        progressValue = Integer.parseInt(PreferenceUtils.getStringUser("HISVALUE", this));
        LogUtil.d("OpenDoorTypeSettingActivity","resume----1--hisvalue--" + progressValue);
        // Inverse of onProgressChanged: 2.564 ≈ 1/0.39. Stored 60 gives 0.
        // Rounding up gives the smallest progress that maps back to the stored value.
        progressValue = (int) Math.ceil(2.564 * (progressValue - 60));
        LogUtil.d("OpenDoorTypeSettingActivity","resume----2--hisvalue--" + progressValue);
        // Example: a stored 99 gives ceil(2.564*39) = ceil(99.996) = 100, and progress 100 maps
        // back to 99, so the value survives the round trip.
        binding.seekBar.setProgress(progressValue);
        // The flags are checked in the order BLE, shake, main; the first one reading "true" wins.
        // If none does, the switches keep whatever state the layout gave them.
        if (PreferenceUtils.getStringUser("BLEENABLE", this).equals("true")) {
            binding.shakeSwitch.setChecked(false);
            binding.mainSwitch.setChecked(false);
            // On a freshly created activity bluetoothAdapter is still null, so the else branch
            // runs: the switch is checked, which fires its listener if it was off, and
            // enableBluetooth is then called again directly.
            if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            } else {
                LogUtil.d("OpenDoorTypeSettingActivity", "support not enable---");
                binding.bleSwitch.setChecked(true);
                enableBluetooth(getApplicationContext());
            }
        } else if (PreferenceUtils.getStringUser("SHAKEENABLE", this).equals("true")) {
            binding.bleSwitch.setChecked(false);
            binding.mainSwitch.setChecked(false);
            // Same retry as in the BLE branch: with the adapter unset or Bluetooth off, shake is
            // checked again and enableBluetooth is called.
            if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            } else {
                LogUtil.d("OpenDoorTypeSettingActivity", "support not enable---");
                binding.shakeSwitch.setChecked(true);
                enableBluetooth(getApplicationContext());
            }
        } else if (PreferenceUtils.getStringUser("MAINLISTENABLE", this).equals("true")) {
            binding.bleSwitch.setChecked(false);
            binding.shakeSwitch.setChecked(false);
            binding.mainSwitch.setChecked(true);
        }
    }
}
