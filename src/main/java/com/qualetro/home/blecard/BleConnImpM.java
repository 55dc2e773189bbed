/*
 * Runs the same card-registration handshake as the L variant, but builds the command from the
 * in-memory LoginModel and LoginHouseModel singletons instead of preferences. connectBle toggles:
 * it tears down the stored subscription when the device is CONNECTED, and otherwise starts
 * notifyAndWrite. A notification with the fixed hex reply passes the colon-free MAC to
 * UpdateBleCard. The class also holds writeAndNotify, which writes on an already open connection
 * and toasts the reply. It also holds CustomClearCacheOperation, a custom RxAndroidBle operation
 * that refreshes the GATT cache through reflection and hands the connection back after a delay.
 */
package com.qualetro.home.blecard;

import com.qualetro.home.bleset.util.HexString;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.widget.Toast;

import com.qualetro.home.activity.BleCardActivity;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleCustomOperation;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.internal.RxBleLog;
import com.polidea.rxandroidble.internal.connection.RxBleGattCallback;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BleConnImpM implements BleConnManagerCompat {

    private final RxBleDevice rxBleDevice;
    private static final String TAG = "ConnectM";
    /**
     * readSubscription is assigned by both notifyAndWrite and writeAndNotify, so triggerDisconnect
     * cancels whichever chain was stored last.
     */
    private Subscription readSubscription, notifySubscription;
    private Activity mActivity;
    /**
     * Used for the Toast in writeAndNotify. preCdata reads the singletons and needs no context.
     */
    private final Context mContext;
    private UpdateBleCard updateBleCard;


    public BleConnImpM(Context mContext, RxBleDevice rxBleDevice) {
        this.mContext=mContext;
        this.rxBleDevice = rxBleDevice;
    }




    @Override
    public void connectBle(Context context, RxBleDevice rxBleDevice, Activity activity) {
        LogUtil.e(TAG,"--mmmmm----begin---");
        // Must be set before the chain emits, since the success handler calls getBleCard on it.
        updateBleCard = new UpdateBleCard(context, activity);
        mActivity=activity;

        if (isConnected()) {
            LogUtil.e(TAG, "connected.. unsubscribe");
            triggerDisconnect();
        } else {
                   notifyAndWrite(rxBleDevice);
        }
        LogUtil.e(TAG,"M----3--no connected..don't  unsubscribe");
    }

    private byte[] byteToWrite() {
        LogUtil.e(TAG, "prepare to write--get shared Preference----!!!!");
        // preCdata runs three times in this method, and each run re-reads the singletons and logs.
        // The returned bytes come from the last call.
        LogUtil.e(TAG, preCdata().getBytes().length+"===hex--" + HexString.bytesToHex(preCdata().getBytes()));
        return preCdata().getBytes();
    }
    // cdata = "J" + 5-digit rid + SORTBAR + "82" + "  " + CELLMM + "11" + first two chars of UNITNO
    private String preCdata(){
        StringBuilder  stringBuilder;
        stringBuilder=new StringBuilder();
        stringBuilder.append("J");

        // The rid is padded the same way as the L variant's user id: a rid of "7" gives "J00007".
        // A rid of five or more characters is appended as is.
        String userid=LoginModel.getInstance().getRid();
//        用户id告诉是5位所以补足
        for (int i=0;i<5-userid.length();i++){
            stringBuilder.append("0");
        }
        stringBuilder.append(userid);
        stringBuilder.append(LoginHouseModel.getInstance().getSORTBAR());
        stringBuilder.append("82");
        stringBuilder.append("  ");
        stringBuilder.append(LoginHouseModel.getInstance().getCELLMM());
        stringBuilder.append("11");

        // Throws StringIndexOutOfBoundsException when getUNITNO returns fewer than two characters.
        stringBuilder.append(LoginHouseModel.getInstance().getUNITNO().substring(0,2));

        LogUtil.e(TAG, "preCdata: is--"+stringBuilder);
        return stringBuilder.toString();
    }
    private boolean isConnected() {

        return rxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    private void triggerDisconnect() {
        LogUtil.e(TAG,"triggerDis "+isConnected());
                // Only the stored chain is cancelled. If no chain has been stored, a CONNECTED
                // device is left as it is.
                if (readSubscription != null) {
            readSubscription.unsubscribe();
            LogUtil.e(TAG,"triggerDis--!=null "+isConnected());
        }
    }




    /**
     * 连接和获取设备蓝牙特征回调
     *
     * @param rxBleDevice 设备
     */
    private void  notifyAndWrite(final RxBleDevice rxBleDevice) {
        // The write payload is built only after notification setup succeeds, by which time
        // connectBle has already set updateBleCard.
        readSubscription = rxBleDevice.establishConnection(false)
                        .flatMap(connection -> connection.setupNotification(BleCardActivity.MY_UUID)
                                .flatMap(notificationObservable -> Observable.merge(connection.writeCharacteristic(BleCardActivity.MY_UUID, byteToWrite()), notificationObservable)))
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bytes -> {
                            LogUtil.e(TAG, "cache------"+HexString.bytesToHex(bytes));
                            // Matching is on the hex text of each emission. The written command
                            // bytes also pass through here, but they are only logged.
                            if(HexString.bytesToHex(bytes).equals("4105A2A74A")){
                                updateBleCard.getBleCard(rxBleDevice.getMacAddress().replace(":",""));}
                        },
                        throwable -> {
                            LogUtil.e(TAG, "cache---error---"+throwable.getMessage());
                            System.out.println("error");
                        }
                );
        LogUtil.e(TAG,"M----3--notifiy bewst--");
    }

    /**
     * Writes the command on a connection the caller already holds. The first doOnNext treats a
     * zero-length array as a failed write.
     */
    private void writeAndNotify( RxBleConnection rxBleConnection) {
        LogUtil.e(TAG,"no connected-write and read--");
                  readSubscription=   rxBleConnection
                            .writeCharacteristic(BleCardActivity.MY_UUID,byteToWrite())
                            .doOnNext(bytes -> {
                                if (bytes.length == 0) {
                                    LogUtil.e(TAG, "write fail: failed 0");
                                } else {
                                    LogUtil.e(TAG, "write sucessul: ok"+bytes.length);
                                }
                            })
                            .take(2)
                            .doOnNext(bytes -> {
                                LogUtil.e(TAG, "HEx read: "+HexString.bytesToHex(bytes));
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(

                                    bytes -> {
                                        LogUtil.e(TAG,"suces --to unsubscribe");
                                        // A Toast must be shown on the main thread, which is why
                                        // observeOn comes before subscribe.
                                        Toast.makeText(mContext, "BLE cdata: " + HexString.bytesToHex(bytes), Toast.LENGTH_SHORT).show();
                                        LogUtil.e(TAG,"11--write--0k--always to unsubscribe---" + HexString.bytesToHex(bytes));
                                    },
                                    throwable -> {
                                        LogUtil.e(TAG,"11-----connect error--always to unsubscribe");
                                        RxBleLog.e("write and read");
                                        LogUtil.e("write&&read",throwable.getMessage());
                                    }
                            );
    }
    /**
     * Meant to be queued through the connection's custom-operation API. It takes no other BLE
     * actions while it runs.
     */
    private static class CustomClearCacheOperation implements RxBleCustomOperation<RxBleConnection> {

        /**
         * Returned unchanged once the refresh finishes, so the operation emits the same connection
         * it was built with.
         */
        private final RxBleConnection connection;

        public CustomClearCacheOperation(RxBleConnection connection) {
            this.connection = connection;
            LogUtil.e(TAG,"asObservable to constructor ");
        }

        @Override
        public Observable<RxBleConnection> asObservable(BluetoothGatt bluetoothGatt, RxBleGattCallback rxBleGattCallback, Scheduler scheduler) throws Throwable {
            LogUtil.e("clear","asObservable to unsubscribe  ");
            // fromCallable runs the refresh on the supplied scheduler. delay then holds the
            // emission for 500 ms on the computation scheduler, so downstream work receives the
            // connection only after that pause.
            return Observable.fromCallable(() -> refreshDeviceCache(bluetoothGatt)).delay(500, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribeOn(scheduler);
        }

        /**
         * Invokes the hidden refresh method of BluetoothGatt via reflection and returns the connection.
         */
        private RxBleConnection refreshDeviceCache(BluetoothGatt gatt) {
            LogUtil.e("refresh--","cache");
            try {
                // getMethod throws NoSuchMethodException instead of returning null, so a missing
                // refresh method ends up in the catch block.
                final Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    refresh.invoke(gatt);
                    RxBleLog.i("clear ok---!!");
                }
            } catch (Exception exception) {
                LogUtil.e(TAG, exception.toString());
                RxBleLog.i("clear error---!!");
            }

            return connection;
        }
    }
}
