/*
 * Lets the user start a scan for a registered Bluetooth LE card and connect to it once found.
 * Tapping the activate button first makes sure coarse location permission is held, then reads the
 * stored card count; a positive count starts a scan filtered by device name. Each scan result's
 * MAC address is checked against a JSON card list kept in shared preferences, and a match stops
 * the scan and hands the device to a connection manager. The scan subscription is shared by every
 * step, and its null state is the only record of whether a scan is running.
 */
package com.qualetro.home.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.blecard.BleConnManagerCompatFactory;
import com.qualetro.home.databinding.ActivityBleCardBinding;
import com.qualetro.home.model.RsHousing;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.views.MyToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleScanException;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The activity is its own EasyPermissions callback target, so a permission grant can resume the
 * click flow without extra wiring.
 */
public class BleCardActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private final static String TAG = "BleCardActivity";

    ActivityBleCardBinding binding;
    public static final UUID MY_UUID = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    /**
     * Shared scanning client taken from the application object, so every screen uses one client
     * instance.
     */
    private RxBleClient rxBleClient;
    /**
     * Non-null exactly while a scan runs: the doOnUnsubscribe hook resets it to null, so it must
     * only be cleared by unsubscribing.
     */
    private Subscription scanSubscription;
    private static final long SCAN_TIME = 5;
    /**
     * Set when a scan result is handled without a match being connected.
     */
    public static long startTime;
    private Context mContext;
    private RxBleDevice rxBleDevice;
    /**
     * MAC address of the last scanned device; doConnect reads it, so it must be set by
     * displayResult first.
     */
    private String mac;
    //请求码
    private final static int RC_Location_PERM = 123;

    /**
     * Wires the toolbar back arrow and the activate button; the client is fetched before any click
     * can start a scan.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBleCardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        mContext = this;
        rxBleClient = ((MyApp) getApplicationContext()).rxClient;
        binding.activeBleCard.setOnClickListener(view -> {
            // The stored card count arrives as a string and is parsed with Integer.parseInt
            // further down, so it must hold an integer.
            String size = PreferenceUtils.getStringUser("BCARDS_SIZE", getApplicationContext());

            LogUtil.e(TAG, "get a bcard---" + size);
            // Scanning needs the location permission, so the click stops here and is replayed by
            // onPermissionsGranted once the user grants it.
            if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)){
                //请求用户对定位权限的授权
                EasyPermissions.requestPermissions(this, "激活蓝牙需要定位权限",
                        RC_Location_PERM, Manifest.permission.ACCESS_COARSE_LOCATION);
                return;
            }
            // A count of zero or less means no card has been added, so a warning is shown and no
            // scan starts.
            if (Integer.parseInt(size) > 0) {
                MyToast.showSuccess(R.string.start_find_ble_card);
                findDevice();
            } else {
                MyToast.showWarn(R.string.please_add_ble_card);
            }
        });
    }

    /**
     * Acts as a toggle: a second call while scanning stops the scan instead of starting another
     * one.
     */
    private void findDevice() {
        LogUtil.e(TAG, "findDevice");
        if (isScanning()) {
            LogUtil.e(TAG, "正在扫描.. unsubscribe");
            scanSubscription.unsubscribe();
        } else {
            LogUtil.e(TAG, "未扫描.. don't need unsubscribe " + rxBleClient);
            // Low-latency mode with every match reported; results are handled on the main thread
            // because the handlers show toasts and start connections.
            scanSubscription = rxBleClient.scanBleDevices(
                    new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                            .build(),
                    new ScanFilter.Builder()
                            .setDeviceName("AJCARD")
                            .build())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(this::clearSubscription)
                    .subscribe(this::displayResult, this::onScanFailure);

        }

    }

    // Display scan result
    private void displayResult(ScanResult result) {
        LogUtil.e(TAG, "display the result--" + result);

        String name = result.getBleDevice().getName();
        LogUtil.e(TAG, result.getBleDevice().getBluetoothDevice().getName() + "--name---" + name);
        mac = result.getBleDevice().getMacAddress();
        // The card list is stored as JSON under "bCardJson" in the "BcardList" preferences; a
        // missing entry skips the check and leaves the scan running.
        String bCardJson = mContext.getSharedPreferences("BcardList", Context.MODE_PRIVATE).getString("bCardJson", null);
        LogUtil.e(TAG, bCardJson);
        if (bCardJson != null) {
            Type listType = new TypeToken<ArrayList<RsHousing.Housing.BCARDSBean>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<RsHousing.Housing.BCARDSBean> bCardsList = gson.fromJson(bCardJson, listType);
            LogUtil.e(TAG, mac + "listBleStatus: " + bCardsList.size());
            boolean isAddCard = false;
            for (RsHousing.Housing.BCARDSBean bCard : bCardsList) {
                LogUtil.e(TAG, bCard.getCARDNO());
                LogUtil.e(TAG, mac.replace(":", ""));
                // Stored card numbers have no colons, so the MAC is compared with colons removed,
                // e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF.
                if (bCard.getCARDNO().equals(mac.replace(":", ""))) {
                    isAddCard = true;
                    break;
                }
            }
            // Either way the scan is stopped on the first result checked: a match goes on to
            // connect, and anything else shows an unregistered-card toast.
            if (isAddCard) {
                LogUtil.e(TAG, name);
                scanSubscription.unsubscribe();
                LogUtil.e(TAG, "scan disconnect" + isScanning());
                doConnect();
                return;
            }
            //蓝牙卡未注册
            scanSubscription.unsubscribe();
            Toast.makeText(this, "蓝牙卡未登记", Toast.LENGTH_SHORT).show();
            LogUtil.e(TAG, "蓝牙卡为注册");
        }

        result.getScanRecord().getBytes();
        startTime = System.currentTimeMillis();

    }

    /**
     * Stopping the scan first clears the subscription, so the next tap starts a fresh scan; errors
     * other than BleScanException are only logged.
     */
    private void onScanFailure(Throwable throwable) {

        LogUtil.e(TAG, "scan fail");
        scanSubscription.unsubscribe();
        if (throwable instanceof BleScanException) {
            handleBleScanException((BleScanException) throwable);
        }
    }

    // Handle exceptions if needed
    // There is a special handling for the Android 7 and scanning too frequently...
    private void handleBleScanException(BleScanException bleScanException) {

        final String text;

        // Maps each scan failure reason to a message; unknown codes fall through to the generic
        // default text.
        switch (bleScanException.getReason()) {
            case BleScanException.BLUETOOTH_NOT_AVAILABLE:
                text = "Bluetooth is not available";
                break;
            case BleScanException.BLUETOOTH_DISABLED:
                text = "打开蓝牙，再试一次";
                break;
            case BleScanException.LOCATION_PERMISSION_MISSING:
                text = "定位权限未打开";
                break;
            case BleScanException.LOCATION_SERVICES_DISABLED:
                text = "请打开定位服务";
                break;
            case BleScanException.SCAN_FAILED_ALREADY_STARTED:
                text = "Scan with the same filters is already started";
                break;
            case BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                text = "Failed to register application for bluetooth scan";
                break;
            case BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED:
                text = "Scan with specified parameters is not supported";
                break;
            case BleScanException.SCAN_FAILED_INTERNAL_ERROR:
                text = "Scan failed due to internal error";
                break;
            case BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES:
                text = "Scan cannot start due to limited hardware resources";
                break;
            // For this code the message includes the number of seconds left until the retry date
            // the exception suggests.
            case 2147483646:
                text = String.format(Locale.getDefault(), "Android 7+ does not allow more scans. Try in %d seconds", secondsTill(bleScanException.getRetryDateSuggestion()));
                break;
            case BleScanException.UNKNOWN_ERROR_CODE:
            case BleScanException.BLUETOOTH_CANNOT_START:
            default:
                text = "Unable to start scanning";
                break;
        }
        LogUtil.e(TAG, text, bleScanException);
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Truncates toward zero and goes negative if the suggested date has already passed, e.g. 4500
     * ms ahead gives 4.
     */
    private long secondsTill(Date retryDateSuggestion) {
        return TimeUnit.MILLISECONDS.toSeconds(retryDateSuggestion.getTime() - System.currentTimeMillis());
    }

    private void clearSubscription() {
        scanSubscription = null;
    }

    /**
     * Relies on clearSubscription running on every unsubscribe; any path that drops the
     * subscription without unsubscribing would leave this stuck at true.
     */
    private boolean isScanning() {
        return scanSubscription != null;
    }

    /* Connect */

    private void doConnect() {

        // Builds the device from the MAC saved by displayResult, so this must only run after a
        // matching scan result.
        rxBleDevice = rxBleClient.getBleDevice(mac);
        LogUtil.e(TAG, "mac conn: " + mac);
        BleConnManagerCompatFactory.create(mContext, rxBleDevice).connectBle(mContext, rxBleDevice, this);

    }

    /**
     * Stops any scan still running once the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (scanSubscription != null) {
            LogUtil.e(TAG, "onStop: un");
            scanSubscription.unsubscribe();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Replays the button click so the count check and scan run right after the permission is
        // granted.
        if (requestCode == RC_Location_PERM) {
            binding.activeBleCard.performClick();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has chosen never to be asked again, the only way forward is the app
        // settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }
}
