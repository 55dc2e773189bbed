/*
 * Connects to a BLE door-card device, writes a command string built from stored user and housing
 * preferences, and listens for notifications on the same characteristic. connectBle works as a
 * toggle. If the device already reports CONNECTED, it unsubscribes the held subscription.
 * Otherwise notifyAndWrite builds the connection chain and keeps its Subscription in
 * readSubscription. When a notification matches a fixed hex reply, the device MAC with its colons
 * removed goes to UpdateBleCard, which registers the card with the server.
 */
package com.qualetro.home.blecard;

import com.qualetro.home.bleset.util.HexString;

import android.app.Activity;
import android.content.Context;

import com.qualetro.home.activity.BleCardActivity;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BleConnImpL implements BleConnManagerCompat {

    /**
     * Holds the whole connect, notify and write chain. Unsubscribing it in triggerDisconnect is
     * what closes the connection.
     */
    private Subscription readSubscription;
    private final RxBleDevice rxBleDevice;
    /**
     * Set by connectBle and read by preCdata for every preference lookup.
     */
    private Activity mActivity;
    private static final String TAG = "ConnectLo";
    private UpdateBleCard updateBleCard;

    public BleConnImpL(RxBleDevice rxBleDevice) {
        this.rxBleDevice = rxBleDevice;
    }

    @Override
    public void connectBle(Context context, RxBleDevice rxBleDevice, Activity activity) {
        LogUtil.e("-----Lolipo--", "connetttttt");
        // Both fields are set before notifyAndWrite runs, because the subscriber and preCdata read
        // them only once the connection emits.
        updateBleCard = new UpdateBleCard(context, activity);
        mActivity=activity;
        // isConnected checks the device given to the constructor, while notifyAndWrite uses the
        // rxBleDevice parameter.
        if (isConnected()) {
            LogUtil.e(TAG, "connected.. unsubscribe");
            triggerDisconnect();

        } else {
                  notifyAndWrite(rxBleDevice);
        }
        LogUtil.e(TAG,"L----3--no connected..don't  unsubscribe");
    }


    private byte[] byteToWrite() {
        LogUtil.e(TAG, "get shared Preference----!!!!");
        LogUtil.e("cdata--", "4110A10001010000000000000080334A");

        // Raw character bytes in the default charset, as the M and N variants send them.
        return preCdata().getBytes();
    }
    // cdata = "J" + 5-digit user id + SORTBAR + "82" + "  " + CELLMM + "11" + first two chars of UNITNO
    private String preCdata(){
        StringBuilder  stringBuilder;
        stringBuilder=new StringBuilder();
        stringBuilder.append("J");
        String userid=PreferenceUtils.getStringUser("userid",mActivity);
//        用户id告诉是5位所以补足
        for (int i=0;i<5-userid.length();i++){
            stringBuilder.append("0");
        }
        stringBuilder.append(userid);
        stringBuilder.append(PreferenceUtils.getStringUser("SORTBAR",mActivity));
        stringBuilder.append("82");
        stringBuilder.append("  ");
        stringBuilder.append(PreferenceUtils.getStringUser("CELLMM",mActivity));
        stringBuilder.append("11");
        // Throws StringIndexOutOfBoundsException when UNITNO is shorter than two characters.
        // Example with id 42, SORTBAR "S", CELLMM "C" and UNITNO "0103": "J00042S82  C1101".
        stringBuilder.append(PreferenceUtils.getStringUser("UNITNO",mActivity).substring(0,2));
       LogUtil.e(TAG, "preCdata: is--"+stringBuilder);
        return stringBuilder.toString();
    }
    /**
     * 连接和获取设备蓝牙特征
     *
     * @param rxBleDevice
     */
    private void notifyAndWrite(RxBleDevice rxBleDevice) {
        // The notification is set up first and the write is merged in after it, so a reply sent
        // right after the write is not missed. The merged stream emits the written bytes once,
        // then every notification. observeOn moves handling to the main thread, where
        // UpdateBleCard later shows a dialog.
        readSubscription = rxBleDevice.establishConnection(false)
                .flatMap(connection -> connection.setupNotification(BleCardActivity.MY_UUID)
                        .flatMap(notificationObservable -> Observable.merge(connection.writeCharacteristic(BleCardActivity.MY_UUID, byteToWrite()), notificationObservable)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bytes -> {
                            LogUtil.e(TAG, "cache------"+HexString.bytesToHex(bytes));
                            // Only this exact hex reply starts the server update. The echoed write
                            // bytes and all other notifications are just logged.
                            if(HexString.bytesToHex(bytes).equals( "4105A2A74A")){
                                updateBleCard.getBleCard(rxBleDevice.getMacAddress().replace(":",""));
                            }
                        },
                        throwable -> {
                            // An error, including a dropped link, ends the chain. Nothing is
                            // retried, and readSubscription keeps the finished subscription.
                            LogUtil.e(TAG, "cache---error---"+throwable.getMessage());
                            System.out.println("error");
                        }
                );
        LogUtil.e(TAG,"M----3--notifiy bewst--");
    }
    private boolean isConnected() {
        return rxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    private void triggerDisconnect() {
        LogUtil.e(TAG,"triggerDis "+isConnected());
            // Null before the first connect attempt, so a connection made outside this object
            // leaves nothing here to cancel.
            if (readSubscription!=null){
             readSubscription.unsubscribe();
                LogUtil.e(TAG,"triggerDis--!=null "+isConnected());}}

}
