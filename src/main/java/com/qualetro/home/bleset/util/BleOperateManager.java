/*
 * Drives a request/response exchange with a BLE elevator controller and turns each notification
 * into display text or floor configuration for the UI. writeCharacter sends one hex command over
 * the connection held by ConfigCardActivity and subscribes to notifications. Each reply is routed
 * on the main thread to getResult, which dispatches on the two characters at index 6 and publishes
 * results through an inner callback into two LiveData objects. Reading a configuration is a chain
 * of replies: the mask reply fills a bit list, and each read reply in the chain sends the next
 * fixed command after a one-second pause. parseData then maps the data bits onto stored floor
 * labels for the config screen.
 */
package com.qualetro.home.bleset.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualetro.home.R;
import com.qualetro.home.bleset.activity.ConfigCardActivity;
import com.qualetro.home.bleset.event.SecondEvent;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.model.RsHousing;
import com.qualetro.home.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ViewModel holding state shared across replies: the mask and config lists outlive a single
 * notification, so a later reply (DATA_A, DATA_B) depends on lists filled by an earlier one.
 */
public class BleOperateManager extends ViewModel {
    private static final String TAG = "BleOperateManager";
    private final Context mContext;
    private final ReDeviceInfoVO.DataBean.DataListBean dataListBean;
    /**
     * One floor label per mask position, with an empty string where the position is not
     * controlled; it must be sized to maskListA before parseData sets entries by index.
     */
    private final ArrayList<String> configList = new ArrayList<>();
    /**
     * Bits of the mask A reply, lowest bit of each byte first, so byte 0x05 contributes
     * 1,0,1,0,0,0,0,0.
     */
    private final ArrayList<Integer> maskListA = new ArrayList<>();
    private final ArrayList<Integer> maskListB = new ArrayList<>();
    /**
     * Holds the live notification subscriptions; several reply branches dispose it and set it to
     * null, and writeCharacter recreates it on demand.
     */
    private CompositeDisposable writeDisposable = new CompositeDisposable();
    private Intent intent;
    private RxBleConnection mRxBleConnection;
    /**
     * Counts record replies (C7, C8, C9) in the current run and is passed as the append index, so
     * only the first record clears the display; reset by the end-of-data reply.
     */
    private int cardNum = 0;
    private final MutableLiveData<String> mData = new MutableLiveData<>();
    private final MutableLiveData<Intent> mIntent = new MutableLiveData<>();
    /**
     * Raw DATA_A reply kept for elevator type "2" so parseData can OR its bits with DATA_B.
     */
    private String dataA;
    private final BleOperateCallback callback;
    private ArrayList<RsHousing.Housing.CODESBean> bleCodeList;
    /**
     * Fields of the most recently parsed card or fault record, overwritten by each C8 or C9 reply.
     */
    String year;
    String month;
    String date;
    String hour;
    String minute;
    String second;
    String cardNo;
    String cardType;
    String error;

    public BleOperateManager(Context mContext, ReDeviceInfoVO.DataBean.DataListBean dataListBean) {
        this.mContext = mContext;
        this.dataListBean = dataListBean;

        // Bridges getResult to the LiveData fields; setValue needs the main thread, which holds
        // because replies are observed on the main scheduler.
        callback = new BleOperateCallback() {
            @Override
            public void handleAppendData(String str, int i) {
                Log.i(TAG, "handleAppendData: i->" + i);
                // Index 1 first publishes an empty string so observers can clear before the new
                // text; any other index appends without that reset.
                if (i == 1) {
                    mData.setValue("");
                }
                mData.setValue(str);
            }

            @Override
            public void switchLayout(int i, Intent intent) {
                // The index argument is ignored; only the Intent is published.
                mIntent.setValue(intent);
            }
        };
    }

    public void writeCharacter(final boolean isMulti, final String writeData) {
        // Re-posts itself to the main thread, so the delayed background threads in getResult can
        // call it directly, and the connection setup and Toast below always run on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> writeCharacter(isMulti, writeData));
            return;
        }
        // Re-read on every call so a connection replaced in ConfigCardActivity is picked up.
        mRxBleConnection = ConfigCardActivity.mRxBleConnection;
        if (mRxBleConnection == null) {
            LogUtil.e(TAG, "writeCharacter: mRxBleConnection -->null");
            Toast.makeText(mContext, "蓝牙连接断开，尝试重新连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-multi write cancels every earlier notification subscription, so only one reply
        // stream feeds getResult; multi writes keep earlier ones alive alongside the new one.
        if (!isMulti) {
            if (writeDisposable != null) {
                writeDisposable.dispose();
                writeDisposable.clear();
                writeDisposable = null;
            }
        }
        // Notifications are set up first and the command is written inside flatMap, so a reply
        // arriving right after the write is already being listened for.
        Disposable disposable = mRxBleConnection
                .setupNotification(Contants.NOTIFY_UUID)
                .flatMap(notificationObservable -> {
                    Observable<byte[]> s1 = mRxBleConnection.writeCharacteristic(Contants.WRITE_UUID, HexString.hexToBytes(writeData)).ignoreElement().<byte[]>toObservable();
                    // The bytes emitted by the write are dropped, so getResult receives only the
                    // notifications.
                    return Observable.merge(s1, notificationObservable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<byte[]>() {
                    private Disposable mdisposable;

                    @Override
                    public void onNext(byte[] bytes) {
                        LogUtil.e(TAG, "  readCharacteris----" + HexString.bytesToHex(bytes));
                        // getResult may itself call writeCharacter, so one reply can chain the
                        // next request.
                        getResult(HexString.bytesToHex(bytes), callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, "onError: -->" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e(TAG, "  cache-----2222-long--ENND-");
                    }
                });
        // Recreated here because several getResult branches and every non-multi write leave it
        // null.
        if (writeDisposable == null) writeDisposable = new CompositeDisposable();
        writeDisposable.add(disposable);
    }

    /**
     * Exact matches handle fixed acknowledgements; otherwise the two characters at index 6 select
     * the command and the payload starts at index 8. Branches are tested in order and the first
     * match wins, with each prefix branch also requiring a minimum length. Read branches publish
     * formatted text, and the mask and data branches also update the shared lists and may queue
     * the next command.
     */
    private void getResult(String hexString, BleOperateCallback callback) {
        if (hexString.equals("005106B1AA615A")) {
            callback.handleAppendData("梯控为开启状态", 1);
        } else if (hexString.equals("005106B1550C5A")) {
            callback.handleAppendData("梯控为关闭状态", 1);
        } else if (hexString.equals("005106B2AA625A")) {  //启用梯控成功
            callback.handleAppendData("开启梯控成功", 1);
        } else if (hexString.equals("005106B2550D5A")) {  //关闭梯控成功
            callback.handleAppendData("关闭梯控成功", 1);
        } else if (hexString.length() == 14 && hexString.startsWith("B3", 6)) {
            //B3 读取群组号
            LogUtil.e(TAG, "getResult: 读取群组号成功");
            // The group number is the raw two hex characters at index 8, shown without parsing.
            callback.handleAppendData(String.format(mContext.getString(R.string.read_group_success), hexString.substring(8, 10)), 1);
        } else if (hexString.length() == 14 && hexString.startsWith("B4", 6)) {
            //B4 写群组号
            LogUtil.e(TAG, "getResult: 写群组号成功");
            callback.handleAppendData(mContext.getString(R.string.write_group_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("B5", 6)) {
            //B5 读取密码
            LogUtil.e(TAG, "getResult: 读取密码成功");
            // Twelve hex characters from index 8, that is six bytes, are shown as the password.
            callback.handleAppendData(String.format(mContext.getString(R.string.read_psw_success), hexString.substring(8, 20)), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("B6", 6)) {
            //b6 写密码
            LogUtil.e(TAG, "getResult: 写密码成功");
            callback.handleAppendData(mContext.getString(R.string.write_psw_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("B7", 6)) {
            //B7 读卡片扇区
            LogUtil.e(TAG, "getResult: 读卡片扇区成功");
            callback.handleAppendData(String.format(mContext.getString(R.string.read_section_success), hexString.substring(8, 10)), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("B8", 6)) {
            //b8 写卡片扇区
            LogUtil.e(TAG, "getResult: 写卡片扇区成功");
            callback.handleAppendData(mContext.getString(R.string.write_section_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("B9", 6)) {
            //B9 读电梯类型
            LogUtil.e(TAG, "getResult: 读电梯类型");
            // Characters 8-9 equal to "00" mean single; any other value is shown as double.
            callback.handleAppendData(hexString.startsWith("00", 8) ? mContext.getString(R.string.lift_type_single) : mContext.getString(R.string.lift_type_double), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("BA", 6)) {
            //BA 写电梯类型
            LogUtil.e(TAG, "getResult: 写电梯类型成功");
            callback.handleAppendData(mContext.getString(R.string.write_lift_type_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("BB", 6)) {
            //BB 读取A侧COB CEB CIB个数
            LogUtil.e(TAG, "getResult: 读取A侧COB CEB CIB个数成功");
            // The count byte at index 8 is parsed as hex, so "1A" gives 26.
            int count = Integer.parseInt(hexString.substring(8, 10), 16);
            callback.handleAppendData(String.format(mContext.getString(R.string.read_a_num), count + ""), 1);
            // For elevator type "2" the A-side count reply chains straight into a further request.
            if (dataListBean.getElevatorType().equals("2"))
                writeCharacter(false, "005105C1C65A");
        } else if (hexString.length() > 12 && hexString.startsWith("BC", 6)) {
            //BC 写A侧COB CEB CIB个数
            LogUtil.e(TAG, "getResult: 写A侧COB CEB CIB个数成功");
            callback.handleAppendData(mContext.getString(R.string.write_a_num_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("BD", 6)) {
            //bd 读受控楼层MASK A
            LogUtil.e(TAG, "getResult: 读受控楼层MASK A成功" + hexString);
            callback.handleAppendData(String.format(mContext.getString(R.string.read_mask_a_success), hexString), 1);
            // Cancels the current subscription before the next request is queued below.
            writeDisposable.dispose();
            writeDisposable.clear();
            writeDisposable = null;
            maskListA.clear();
            // Drops the first eight and last four characters and keeps the rest as the mask
            // bitmap; a 20-character reply leaves 8 characters, 4 bytes, 32 mask entries.
            String substring = hexString.substring(8, hexString.length() - 4);
            byte[] bytes = HexString.hexToBytes(substring);
            for (int i = 0; i < bytes.length; i++) {
                LogUtil.e(TAG, i + " getResult: byte-->" + (bytes[i] & 0XFF));
                for (int j = 0; j < 8; j++) {
                    // Bit j of byte i lands at list index i*8+j, lowest bit first.
                    int b = bytes[i] >> j & 1;
                    LogUtil.e(TAG, "getResult: j-->" + j + "  -->" + b);
                    maskListA.add(b);
                }
            }
            // Waits one second off the main thread before sending the next command; writeCharacter
            // moves back to the main thread itself.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    writeCharacter(false, "005105BFC45A");
                    LogUtil.e(TAG, "run: mask a-->data a " + hexString);
                }
            }).start();
        } else if (hexString.equals("005105BEC35A")) {
            //BE 写受控楼层MASK A
            LogUtil.e(TAG, "getResult: 写受控楼层MASK A成功 " + hexString);
            writeDisposable.dispose();
            writeDisposable.clear();
            writeDisposable = null;
            // Other components learn through EventBus that mask A was written.
            SecondEvent event = new SecondEvent("A");
            EventBus.getDefault().post(event);
            callback.handleAppendData(mContext.getString(R.string.write_mask_a_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("BF", 6)) {
            //bf 读配置参数DATA_A 数据
            LogUtil.e(TAG, "getResult: 读配置参数DATA_A 数据成功");
            writeDisposable.dispose();
            writeDisposable.clear();
            writeDisposable = null;
            // Append index 2 adds the text without the clearing step that index 1 does.
            callback.handleAppendData(String.format(mContext.getString(R.string.read_data_a), hexString), 2);
            if (configList.size() == 0) {
                configList.clear();
                for (int i = 0; i < maskListA.size(); i++) {
                    configList.add("");
                }
            } else {
                configList.clear();
            }
            configList.clear();
            LogUtil.e(TAG, "getResult: maskLista size -->" + maskListA.size());
            // Leaves configList with one empty slot per mask A entry, which parseData relies on
            // when setting labels by index.
            for (int i = 0; i < maskListA.size(); i++) {
                //初始化
                LogUtil.e(TAG, "getResult: 1 maska-->" + String.valueOf(maskListA.get(i)));
                configList.add("");
            }
            // Type "2" stores DATA_A and continues with the B side, so parsing waits for DATA_B
            // and merges both; other types parse now and open the config screen.
            if (dataListBean.getElevatorType().equals("2")) {
                dataA = hexString;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.e(TAG, "run: --> " + hexString);
                        writeCharacter(false, "005105C3C85A");
                    }
                }).start();
            } else {
                parseData(hexString);
                // The Intent bundles both masks, the labels and the elevator type for the observer
                // of switchDisplay; maskListB holds whatever an earlier C3 reply left, or nothing.
                intent = new Intent();
                intent.putIntegerArrayListExtra("maskListA", maskListA);
                intent.putIntegerArrayListExtra("maskListB", maskListB);
                intent.putStringArrayListExtra("configList", configList);
                intent.putExtra("type", dataListBean.getElevatorType());
                callback.switchLayout(1, intent);
            }
        } else if (hexString.equals("005105C0C55A")) {
            //C0 写配置参数DATA_A 数据
            LogUtil.e(TAG, "getResult: 写配置参数DATA_A 数据成功");
            writeDisposable.dispose();
            writeDisposable.clear();
            writeDisposable = null;
            callback.handleAppendData(mContext.getString(R.string.write_data_a), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("C1", 6)) {
            //C1 读取B侧COB CEB CIB个数
            LogUtil.e(TAG, "getResult: 读取B侧COB CEB CIB个数成功");
            int count = Integer.parseInt(hexString.substring(8, 10), 16);
            callback.handleAppendData(String.format(mContext.getString(R.string.read_b_num), count + ""), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("C2", 6)) {
            //c2 写B侧COB CEB CIB个数
            LogUtil.e(TAG, "getResult: 写B侧COB CEB CIB个数成功");
            callback.handleAppendData(mContext.getString(R.string.write_b_num_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("C3", 6)) {
            //C3 读受控楼层MASK B
            LogUtil.e(TAG, "getResult: 读受控楼层MASK B数据成功");
            callback.handleAppendData(String.format(mContext.getString(R.string.read_mask_b_success), hexString), 3);
            writeDisposable.dispose();
            writeDisposable.clear();
            writeDisposable = null;
            maskListB.clear();
            String substring = hexString.substring(8, hexString.length() - 4);
            byte[] bytes = HexString.hexToBytes(substring);
            for (int i = 0; i < bytes.length; i++) {
                LogUtil.e(TAG, i + " getResult: byte-->" + (bytes[i] & 0XFF));
                for (int j = 0; j < 8; j++) {
                    int b = bytes[i] >> j & 1;
                    LogUtil.e(TAG, "getResult: j-->" + j + "  -->" + b);
                    maskListB.add(b);
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e(TAG, "run: -->read data b" + hexString);
                    writeCharacter(false, "005105C5CA5A");
                }
            }).start();
        } else if (hexString.equals("005105C4C95A")) {
            //C4 写受控楼层MASK B
            LogUtil.e(TAG, "getResult: 写受控楼层MASK B数据成功");
            // Other components learn through EventBus that mask B was written.
            SecondEvent event = new SecondEvent("B");
            EventBus.getDefault().post(event);
            callback.handleAppendData(mContext.getString(R.string.write_mask_b_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("C5", 6)) {
            //C5 读配置参数DATA_B数据
            LogUtil.e(TAG, "getResult: 读配置参数DATA_B数据成功");
            writeDisposable.dispose();
            writeDisposable.clear();
            writeDisposable = null;
            callback.handleAppendData(String.format(mContext.getString(R.string.read_data_b), hexString), 4);
            // Completes the read chain for type "2": parseData ORs these bits with the stored
            // dataA before the config screen opens.
            parseData(hexString);
            intent = new Intent();
            intent.putIntegerArrayListExtra("maskListA", maskListA);
            intent.putIntegerArrayListExtra("maskListB", maskListB);
            intent.putStringArrayListExtra("configList", configList);
            intent.putExtra("type", dataListBean.getElevatorType());
            callback.switchLayout(1, intent);
        } else if (hexString.equals("005105C6CB5A")) {
            //C6 写配置参数DATA_B数据
            LogUtil.e(TAG, "getResult: 写配置参数DATA_B数据成功");
            Toast.makeText(mContext, "配置数据成功", Toast.LENGTH_SHORT).show();
            callback.handleAppendData(mContext.getString(R.string.write_data_b), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("C7", 6)) {
            //c7 读取挂失卡数据
            LogUtil.e(TAG, "getResult: 读取挂失卡数据成功" + " -->" + hexString);
            // The running count numbers each record and is the append index, so record 1 clears
            // the display and later records append below it.
            cardNum++;
            // Eight hex characters from index 8 are shown as the lost card number.
            String s = hexString.substring(8, 16);
            String info = cardNum == 1 ? String.format(mContext.getString(R.string.report_for_loss), cardNum, s) : String.format(mContext.getString(R.string.report_for_loss), cardNum, s);
            callback.handleAppendData(info, cardNum);
        } else if (hexString.length() > 12 && hexString.startsWith("C8", 6)) {
            //C8 读取刷卡记录
            LogUtil.e(TAG, "getResult: 读取刷卡数据成功" + " -->" + hexString);
            cardNum++;
            // Fixed offsets: two characters each for year through second from index 10, card
            // number at 22-29, card type at 30-31.
            year = hexString.substring(10, 12);
            month = hexString.substring(12, 14);
            date = hexString.substring(14, 16);
            hour = hexString.substring(16, 18);
            minute = hexString.substring(18, 20);
            second = hexString.substring(20, 22);
            cardNo = hexString.substring(22, 30);
            cardType = hexString.substring(30, 32);
            LogUtil.e(TAG, "getResult: cardtype -->" + cardType);
            // A card type starting with 'A' is resolved by CardTypeProtocolB, any other by
            // CardTypeProtocolA; for example "A1" uses B and "05" uses A.
            CardTypeUtils protocolUtil = hexString.startsWith("A", 30) ? new CardTypeUtils(new CardTypeProtocolB()) : new CardTypeUtils(new CardTypeProtocolA());
            String cardTypeResult = protocolUtil.getCardTypeResult(mContext, cardType);
            String info = String.format(mContext.getString(R.string.card_data_log), year, month, date, hour, minute, second, cardNo, cardTypeResult);
            callback.handleAppendData(info, cardNum);
        } else if (hexString.length() > 12 && hexString.startsWith("C9", 6)) {
            //c9 读取故障记录
            LogUtil.e(TAG, "getResult: 读取故障记录成功" + " -->" + hexString);
            cardNum++;
            year = hexString.substring(10, 12);
            month = hexString.substring(12, 14);
            date = hexString.substring(14, 16);
            hour = hexString.substring(16, 18);
            minute = hexString.substring(18, 20);
            second = hexString.substring(20, 22);
            cardNo = hexString.substring(22, 30);
            cardType = hexString.substring(30, 32);
            error = hexString.substring(32, 34);
            // The error code at 32-33 is parsed as hex; "0A" selects entry 10 of config_error_log,
            // and values above 32 are shown as the raw hex.
            int data = Integer.parseInt(error, 16);
            String errorText = data <= 32 ? mContext.getResources().getStringArray(R.array.config_error_log)[data] : error;
            String info = String.format(mContext.getString(R.string.read_trouble_log), year, month, date, hour, minute, second, cardNo, errorText);
            callback.handleAppendData(info, cardNum);
        } else if (hexString.length() > 12 && hexString.startsWith("CA", 6)) {
            //ca 读时间
            LogUtil.e(TAG, "getResult: 读取时间成功");
            String substring = hexString.substring(8, 20);
            // Six two-character pairs from index 8 are joined as p1-p2-p3 p4:p5:p6.
            String time = substring.substring(0, 2) + "-" + substring.substring(2, 4) + "-" + substring.substring(4, 6) + " " + substring.substring(6, 8) + ":" + substring.substring(8, 10) + ":" + substring.substring(10, 12);
            callback.handleAppendData(String.format(mContext.getString(R.string.read_time_success), time), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("CB", 6)) {
            //cb 写时间
            LogUtil.e(TAG, "getResult: 写入时间成功");
            callback.handleAppendData(mContext.getString(R.string.write_time_success), 1);
        } else if (hexString.length() > 10 && hexString.startsWith("CC", 6)) {
            //cc 复位
            LogUtil.e(TAG, "getResult: 复位成功");
            callback.handleAppendData(mContext.getString(R.string.reset_success), 1);
        } else if (hexString.length() > 10 && hexString.startsWith("CD", 6)) {
            //cd 恢复出厂设置
            callback.handleAppendData(mContext.getString(R.string.restored_setting_success), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("CE", 6)) {
            //ce 读取主板版本
            LogUtil.e(TAG, "getResult: " + hexString);
            // Twelve bytes, 24 hex characters from index 8, are turned into ASCII text for the
            // version.
            callback.handleAppendData(String.format(mContext.getString(R.string.read_main_board_version), HexString.asciiToString(hexString.substring(8, 32))), 1);
        } else if (hexString.length() > 12 && hexString.startsWith("D0", 6)) {
            //d0 读取编号
            Log.i(TAG, "getResult: sn " + hexString.substring(8, 28));
            // Ten bytes from index 8 are decoded as ASCII for the serial number.
            callback.handleAppendData(String.format(mContext.getString(R.string.read_sn_success), HexString.asciiToString(hexString.substring(8, 28))), 1);
        } else if (hexString.equals("005105D1D65A")) {
            //d1 写编号
            callback.handleAppendData(mContext.getString(R.string.sn_success), 1);
        } else if (hexString.equals("00454E44")) {
            // The fixed end-of-data reply closes the subscription and resets cardNum, so the next
            // record run starts at 1 and clears the display.
            writeDisposable.dispose();
            writeDisposable.clear();
            writeDisposable = null;
            cardNum = 0;
            LogUtil.e(TAG, "getResult: 读取数据结束 ");
            Toast.makeText(mContext, "读取数据结束", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 解析数据
     */
    private void parseData(String hexString) {
        // Collects the labels of set bits in bit order; bit k maps to entry k of the stored floor
        // list.
        List<String> displayList = new ArrayList<>();
        // Takes 16 hex characters from index 8, so eight bytes and at most 64 floor bits.
        String hexData = hexString.substring(8, 24);
        byte[] bytes = HexString.hexToBytes(hexData);
        LogUtil.e(TAG, hexData + "getResult: bytes-->" + bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            int bite;
            LogUtil.e(TAG, i + " getResult: byte-->" + (bytes[i] & 0XFF));
            for (int j = 0; j < 8; j++) {
                // For type "2" the same bit of the stored DATA_A reply is ORed in, so a floor
                // counts if either reply sets it.
                if (dataListBean.getElevatorType().equals("2")) {
                    byte[] bytesA = HexString.hexToBytes(dataA.substring(8, 24));
                    int b = bytes[i] >> j & 1;
                    int bA = bytesA[i] >> j & 1;
                    bite = b | bA;
                } else {
                    bite = bytes[i] >> j & 1;
                }
                int k = i * 8 + j;
                LogUtil.e(TAG, j + "  getResult:(data) index-->" + (k) + "  -->" + bite);
                // The floor list is JSON read from SharedPreferences and parsed again for each
                // bit; when nothing is stored, no labels are collected.
                SharedPreferences preferences=mContext.getSharedPreferences("BleCodeList",Context.MODE_PRIVATE);
                String bleCodeJson=preferences.getString("BleCodeJson",null);
                if(bleCodeJson!=null){
                    Gson gson=new Gson();
                    Type type=new TypeToken<List<RsHousing.Housing.CODESBean>>(){}.getType();
                    bleCodeList=new ArrayList<>();
                    bleCodeList=gson.fromJson(bleCodeJson,type);
                }
                // Bits beyond the stored floor list, or with no list stored, are skipped.
                if (bite == 1 && bleCodeList != null && k < bleCodeList.size()) {
                    String floor = bleCodeList.get(k).getSHOWFLOOR();
                    displayList.add(floor);
                    LogUtil.e(TAG, "getResult: config ---->" + k + "  -->" + floor);
                }
            }
        }
        // Places labels into configList at the set mask positions, in order; maskListA [1,0,1]
        // with labels ["1F","3F"] gives ["1F","","3F"]. Stops once the labels run out.
        int index = 0;
        for (int i = 0; i < maskListA.size(); i++) {
            if (displayList.size() <= index) {
                LogUtil.e(TAG, "parseData: display size " + displayList.size());
                return;
            }
            if (dataListBean.getElevatorType().equals("2")) {  //双开门
                // Type "2" fills a position if either mask has its bit set, so maskListB must be
                // at least as long as maskListA.
                if (maskListA.get(i) == 1 || maskListB.get(i) == 1) {  //有值
                    LogUtil.e(TAG, "getResult: config 双开门 受控-->" + i + "  -->" + displayList.get(index));
                    configList.set(i, displayList.get(index));
                    index++;
                }
            } else {
                if (maskListA.get(i) == 1) {  //有值
                    LogUtil.e(TAG, "getResult: config 单开门 受控-->" + i + "  -->" + displayList.get(index));
                    configList.set(i, displayList.get(index));
                    index++;
                }
            }
        }
    }

    @Override
    protected void onCleared() {
        // Disposes any subscription still open when the ViewModel is cleared; the field is null
        // when a reply branch already disposed it.
        if (writeDisposable != null) {
            writeDisposable.dispose();
        }
        super.onCleared();
    }

    /**
     * LiveData of result text; an empty string signals a clear before new text.
     */
    public MutableLiveData<String> getResultAppendDisplay() {
        return mData;
    }

    /**
     * LiveData carrying the Intent that tells the UI to switch to the configuration layout.
     */
    public MutableLiveData<Intent> switchDisplay() {
        return mIntent;
    }

}
