/*
 * Scans for nearby Bluetooth LE devices through RxAndroidBle and reports each new device to the
 * attached DisplayInterface. Both scan methods run a two-second low-latency scan on a new thread
 * and deliver results on the Android main thread. The name checks, de-duplication by MAC address
 * and the onSuccess callback all happen there. The shared blemap and deviceList keep every device
 * reported across scans, because nothing here clears them. A scan starts only while
 * scanSubscription is null; otherwise the same call disposes it, and clearSubscription must run
 * before another scan can start.
 */
package com.qualetro.home.bleset.impl;

import android.widget.Toast;

import com.qualetro.home.MyApp;
import com.qualetro.home.bleset.bean.BleListBean;
import com.qualetro.home.bleset.scan.DisplayInterface;
import com.qualetro.home.bleset.scan.MainView;
import com.qualetro.home.bleset.scan.ScanBleInterface;
import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class RxScan implements ScanBleInterface, MainView<DisplayInterface> {
    private final static String TAG = "RxScan";
    /**
     * Every bean passed to onSuccess is appended here; it is read only for the size logged when a
     * scan completes.
     */
    private final List<BleListBean> deviceList = new ArrayList<>();
    /**
     * MAC addresses already reported, used as a set with key and value both the address, so each
     * device reaches onSuccess once; it is touched only in onNext on the main thread, so the plain
     * HashMap is not shared across threads.
     */
    HashMap<String, String> blemap = new HashMap<>();
    private final RxBleClient rxBleClient;
    /**
     * Set by the constructor through attachView; if it were null, onNext would throw on the first
     * new device.
     */
    private DisplayInterface displayInterface;

    private static final long SCAN_TIME = 2L;

    /**
     * Non-null means a scan was started and not yet cleared; dispose and completion leave it set,
     * and only clearSubscription resets it.
     */
    public Disposable scanSubscription;

    public RxScan(RxBleClient rxBleClient, DisplayInterface dis) {
        this.rxBleClient = rxBleClient;
        attachView(dis);
    }


    @Override
    public void attachView(DisplayInterface view) {
        this.displayInterface = view;
    }


    /**
     * prettyName must be non-null, because onNext calls equals on it for every named result.
     */
    @Override
    public void findDevice(final String prettyName) {

        LogUtil.e(TAG, "find");

        // Acts as a toggle: while the field is set, this call only disposes, even if the earlier
        // scan already completed, so no new scan starts.
        if (isScanning()) {
            LogUtil.e(TAG, "scanning---> unsubscribe");
            /* Stop currently running scanning. */
            scanSubscription.dispose();
        } else {
            // The empty ScanFilter matches every device; take(2, SECONDS) ends the stream after
            // two seconds, which calls onComplete.
            LogUtil.e(TAG, "no scanning.. don't need unsubscribe");
            /* Scanning was not running. Lets start one. */
            scanSubscription
                    = rxBleClient.scanBleDevices(

                    new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                            .build()
                    ,
                    new ScanFilter.Builder()
                        .build()
            )
                    .take(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ScanResult>() {
                        @Override
                        public void onNext(ScanResult scanResult) {
                            LogUtil.e(TAG, "display  the result--" + scanResult);
                            String name = scanResult.getBleDevice().getName();
                            LogUtil.e(TAG, "--name---" + name);
                            // Results without an advertised name are dropped before any prefix
                            // check or recording.
                            if (name == null) return;

                            // Keep only device names that match the requested type prefix
                                if (prettyName.equals("AJ-BDK")) {
                                // For AJ-BDK, names longer than three characters must start with
                                // AJ-T or AJ-B: AJ-T7 and AJ-B2 pass, AJ-F1 returns, and names of
                                // three characters or fewer pass unchecked.
                                if (name.length() > 3 ) {
                                    if(!name.startsWith("AJ-T") && !name.startsWith("AJ-B") ) return;
                                }
                            } else if (prettyName.equals("AJ-FK")) {
                                // For AJ-FK, names longer than three characters pass only with the
                                // AJ-F prefix, so AJ-B2 returns here.
                                if (name.length() > 3 ) {
                                    if (!name.startsWith("AJ-F") ) return;
                                }
                            }else{
                                    // Any other prettyName keeps names starting with AJ-, so both
                                    // AJ-F1 and AJ-T7 pass; names of two characters or fewer pass
                                    // unchecked.
                                    if (name.length() > 2 ) {
                                        if (!name.startsWith("AJ-") ) return;
                                    }
                            }

                            BleListBean bleListBean = new BleListBean();

                            String macAddress = scanResult.getBleDevice().getMacAddress();
                            int deviceRssi = scanResult.getRssi();

                            // Only the first result from each MAC is recorded, so the RSSI shown
                            // is from the first sighting, and later readings are ignored.
                            if (!blemap.containsKey(macAddress)) {
                                blemap.put(macAddress, macAddress);
                                LogUtil.e(TAG, "--name-mac--" + macAddress);
                                bleListBean.setRssi(deviceRssi);
                                bleListBean.setAddress(macAddress);
                                bleListBean.setName(name);
                                deviceList.add(bleListBean);
                                LogUtil.e(TAG, "onNext: size " + bleListBean.getAddress());
                                displayInterface.onSuccess(bleListBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(TAG, "fail");
                            scanSubscription.dispose();
                            // Errors that are not a BleScanException are only logged, with no
                            // toast.
                            if (e instanceof BleScanException) {
                                handleBleScanException((BleScanException) e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.e(TAG, "onComplete: " + deviceList.size());
                        }
                    });
        }
    }

    /**
     * Uses the same toggle and scan lifecycle as findDevice, but the ScanFilter passes only
     * devices advertising the exact name AAJJ, so onNext does no prefix check.
     */
    @Override
    public void findAJDevice() {

        LogUtil.e(TAG, "find");

        if (isScanning()) {
            LogUtil.e(TAG, "scanning.. unsubscribe");
            /* Stop currently running scanning. */
            scanSubscription.dispose();
        } else {
            LogUtil.e(TAG, "no scanning.. don't need unsubscribe");
            /* Scanning was not running. Lets start one. */
            scanSubscription
                    = rxBleClient.scanBleDevices(

                    new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                            .build()
                    ,
                    new ScanFilter.Builder()
                            .setDeviceName("AAJJ")
                            .build()
            )
                    .take(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ScanResult>() {
                        @Override
                        public void onNext(ScanResult scanResult) {
                            LogUtil.e(TAG, "display  the result--" + scanResult);
                            BleListBean bleListBean = new BleListBean();
                            String name = scanResult.getBleDevice().getName();
                            LogUtil.e(TAG, "--name---" + name);

                            String macAddress = scanResult.getBleDevice().getMacAddress();
                            int deviceRssi = scanResult.getRssi();

                            if (!blemap.containsKey(macAddress)) {
                                blemap.put(macAddress, macAddress);
                                LogUtil.e(TAG, "--name-mac--" + macAddress);
                                bleListBean.setRssi(deviceRssi);
                                bleListBean.setAddress(macAddress);

                                // A device without a name is still kept and listed under the text
                                // null instead of being dropped.
                                if (name == null) {
                                    bleListBean.setName("null");
                                } else {
                                    bleListBean.setName(name);
                                }
                                deviceList.add(bleListBean);
                                LogUtil.e(TAG, "onNext: size " + bleListBean.getAddress());
                                displayInterface.onSuccess(bleListBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(TAG, "fail");
                            scanSubscription.dispose();
                            if (e instanceof BleScanException) {
                                handleBleScanException((BleScanException) e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.e(TAG, "onComplete: " + deviceList.size());
                        }
                    });
        }
    }

    /**
     * Maps the library's failure reason to a message, logs it with the exception and shows it as a
     * short toast on the application context. Unlisted reasons, unknown codes and
     * BLUETOOTH_CANNOT_START all get the generic message.
     */
    private void handleBleScanException(BleScanException bleScanException) {
        final String text;

        switch (bleScanException.getReason()) {
            case BleScanException.BLUETOOTH_NOT_AVAILABLE:
                text = "Bluetooth is not available";
                break;
            case BleScanException.BLUETOOTH_DISABLED:
                text = "Enable bluetooth and try again";
                break;
            case BleScanException.LOCATION_PERMISSION_MISSING:
                text = "On Android 6.0 location permission is required";
                break;
            case BleScanException.LOCATION_SERVICES_DISABLED:
                text = "Location services needs to be enabled on Android 6.0";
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
            // The throttle message counts down to the library's suggested retry date; a date
            // 30,500 ms ahead gives 30 seconds.
            case BleScanException.UNDOCUMENTED_SCAN_THROTTLE:
                text = String.format(
                        Locale.getDefault(),
                        "Android 7+ does not allow more scans. Try in %d seconds",
                        secondsTill(bleScanException.getRetryDateSuggestion())
                );
                break;
            case BleScanException.UNKNOWN_ERROR_CODE:
            case BleScanException.BLUETOOTH_CANNOT_START:
            default:
                text = "Unable to start scanning";
                break;
        }
        LogUtil.e("EXCEPTION", text, bleScanException);
        Toast.makeText(MyApp.context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Whole seconds from now until the given date, truncated toward zero: 30,500 ms becomes 30,
     * and a date already past gives zero or a negative number.
     */
    private long secondsTill(Date retryDateSuggestion) {
        return TimeUnit.MILLISECONDS.toSeconds(retryDateSuggestion.getTime() - System.currentTimeMillis());
    }

    /**
     * Forgets the subscription without disposing it, so the next scan call starts a fresh scan; a
     * scan still running is not stopped by this.
     */
    public void clearSubscription() {
        scanSubscription = null;
    }

    /**
     * True from the moment a scan is started until clearSubscription runs, whether or not that
     * scan has finished or been disposed.
     */
    private boolean isScanning() {
        return scanSubscription != null;
    }
}
