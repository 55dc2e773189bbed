/*
 * A third variant of the card handshake. It takes the resident id from LoginModel and the SORTBAR,
 * CELLMM and UNITNO values from preferences, read with the constructor's context. notifyAndWrite
 * stores its chain in connSubscription. When connectBle finds the device already CONNECTED,
 * triggerDisconnect cancels both connSubscription and readSubscription. A notification matching
 * the fixed hex reply hands the colon-free MAC to UpdateBleCard.
 */
package com.qualetro.home.blecard;

import com.qualetro.home.bleset.util.HexString;

import android.app.Activity;
import android.content.Context;

import com.qualetro.home.activity.BleCardActivity;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BleConnImpN implements BleConnManagerCompat {
    private final Context mContext;
    private final RxBleDevice rxBleDevice;
    /**
     * connSubscription owns the connection chain. readSubscription is cancelled alongside it only
     * when it is non-null.
     */
    private Subscription readSubscription, notifySubscription, connSubscription;
    private static final String TAG = "ConnectN";
    private Activity mActivity;
    private UpdateBleCard updateBleCard;

    public BleConnImpN(Context context, RxBleDevice rxBleDevice) {
        this.mContext = context;
        this.rxBleDevice = rxBleDevice;
    }

    @Override
    public void connectBle(Context context, RxBleDevice rxBleDevice, Activity activity) {

        // Set before notifyAndWrite, because the success handler uses it on the main thread.
        updateBleCard = new UpdateBleCard(context, activity);
        mActivity=activity;
        // Checks the constructor's device, while the connect branch uses the parameter.
        if (isConnected()) {
            LogUtil.e(TAG, "connected.. unsubscribe");
            triggerDisconnect();

        } else {
            LogUtil.e(TAG,"----NNNNNN--test custom operation");
            notifyAndWrite(rxBleDevice);
        }
    }
    private byte[] byteToWrite() {
        LogUtil.e(TAG, "get shared Preference----!!!!");
        return preCdata().getBytes();
    }
    // cdata = "J" + 5-digit rid + SORTBAR + "82" + "  " + CELLMM + "11" + first two chars of UNITNO
    private String preCdata(){
        StringBuilder  stringBuilder;
        stringBuilder=new StringBuilder();
        stringBuilder.append("J");

        String userid=LoginModel.getInstance().getRid();
//        用户id告诉是5位所以补足
        for (int i=0;i<5-userid.length();i++){
            stringBuilder.append("0");
        }
        stringBuilder.append(userid);
        // Reads through mContext from the constructor, not through the activity given to
        // connectBle.
        stringBuilder.append(PreferenceUtils.getStringUser("SORTBAR",mContext));
        stringBuilder.append("82");
        stringBuilder.append("  ");
        stringBuilder.append(PreferenceUtils.getStringUser("CELLMM",mContext));
        stringBuilder.append("11");
        // Throws StringIndexOutOfBoundsException when the stored UNITNO is shorter than two
        // characters.
        stringBuilder.append(PreferenceUtils.getStringUser("UNITNO",mContext).substring(0,2));

        LogUtil.e(TAG, "preCdata: is--"+stringBuilder);
        return stringBuilder.toString();
    }
    private boolean isConnected() {
        return rxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    private void triggerDisconnect() {
        LogUtil.e(TAG,"triggerDis "+isConnected());
        // The connection chain is cancelled first, then any read chain. Each null check skips a
        // chain that was never started.
        if (connSubscription != null) {
            connSubscription.unsubscribe();
            LogUtil.e(TAG,"triggerDis--!=null connSUb"+isConnected());
        }
        if (readSubscription != null) {
            readSubscription.unsubscribe();
            LogUtil.e(TAG,"triggerDis--!=null readSubsc"+isConnected());
        }

    }
    /**
     * 连接和获取设备蓝牙特征
     *
     * @param rxBleDevice
     */
    private void notifyAndWrite(RxBleDevice rxBleDevice) {
        // Same order as the other variants: notification setup, then the write merged with the
        // notification stream, with results delivered on the main thread.
        connSubscription = rxBleDevice.establishConnection(false)
                .flatMap(connection -> connection.setupNotification(BleCardActivity.MY_UUID)
                        .flatMap(notificationObservable -> Observable.merge(connection.writeCharacteristic(BleCardActivity.MY_UUID, byteToWrite()), notificationObservable)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bytes -> {
                            LogUtil.e(TAG, "cache------"+HexString.bytesToHex(bytes));
                            // Only this exact hex text triggers registration. The echoed write and
                            // other notifications are logged and ignored.
                            if(HexString.bytesToHex(bytes).equals( "4105A2A74A")){
                                LogUtil.e(TAG, "cache----mac-----"+rxBleDevice.getMacAddress());
                                updateBleCard.getBleCard(rxBleDevice.getMacAddress().replace(":",""));}
                        },
                        throwable -> {
                            LogUtil.e(TAG, "cache---error---"+throwable.getMessage());
                        }
                );
    }

}
