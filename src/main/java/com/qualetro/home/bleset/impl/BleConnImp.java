/*
 * Connects to one RxAndroidBle device and pushes a firmware image over it as an exchange of
 * hex-string commands and acknowledgements. connectBle opens or closes the link; a successful
 * connection is kept in the static mRxBleConnection and reported as a ConnectEvent on EventBus.
 * beginUpdate loads the image and counts its packs, then sends the caller's opening command
 * through update, which writes one frame and passes each notification to res. res matches each
 * reply exactly and picks the next step, while sendData cuts the current 512-byte pack into
 * frames; the two share offset, packNum, checkPack and end, and progress goes to the
 * OnCallBackListener.
 */
package com.qualetro.home.bleset.impl;

import android.app.Activity;
import android.content.Context;

import com.qualetro.home.bleset.conn.BleConnManagerCompat;
import com.qualetro.home.bleset.event.ConnectEvent;
import com.qualetro.home.bleset.util.Contants;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.bleset.util.LcndUtil;
import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

public class BleConnImp implements BleConnManagerCompat {

    private static final String TAG = "ConnectImp";
    /**
     * packs holds the pack count as four uppercase hex digits, and sum holds the low byte of 07 +
     * A3 + both count bytes; getNumOfPacks sets both, and res sends them in the pack-count
     * announcement.
     */
    private String sum, packs;
    /**
     * The whole image as a hex string, two characters per byte, loaded by getNumOfPacks; sendData
     * reads it from offset.
     */
    private String result;
    private String writeData;
    /**
     * Set when the device accepts the pack-count announcement; used only to log elapsed seconds at
     * the end.
     */
    long startTime;
    private static BleConnImp singleton;
    private final RxBleDevice rxBleDevice;
    private final int right = 1;
    private final int zeroValue = 0;
    private Disposable notifyDisposable;
    private Disposable connectionObservable;
    private Activity mActivity;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PublishSubject<Boolean> disconnectTriggerSubject = PublishSubject.create();
    /**
     * Static, so it is shared by every instance; it is set only when connect succeeds, and update
     * calls it directly, so a connection must exist before beginUpdate.
     */
    private static RxBleConnection mRxBleConnection;
    /**
     * Double-checked lazy creation: the device from the first call is kept and later arguments are
     * ignored.
     */
    public static BleConnImp getInstance(RxBleDevice rxBleDevice) {
        if (singleton == null) {
            synchronized (BleConnImp.class) {
                if (singleton == null) {
                    singleton = new BleConnImp(rxBleDevice);
                }
            }
        }
        return singleton;
    }


    public BleConnImp(RxBleDevice rxBleDevice) {
        this.rxBleDevice = rxBleDevice;
    }

    @Override
    public void connectBle(Context mContext, RxBleDevice rxBleDevice, Activity mActivity) {
        LogUtil.e(TAG, "connectBle: ---->i=0");
        this.mActivity = mActivity;
        // This toggles: if already connected it disconnects instead. Both the state check and
        // connect use the parameter.
        if (rxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED) {
            LogUtil.e(TAG, "connected.. unsubscribe");
            triggerDisconnect();
        } else {
            connect(rxBleDevice);
        }

    }

    private boolean isConnected() {
        return rxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * Disposing the establishConnection subscription is what closes the RxAndroidBle link; nulling
     * the field makes a second call do nothing.
     */
    private void triggerDisconnect() {
        LogUtil.e(TAG, "triggerDis " + isConnected());

        if (connectionObservable != null) {
            LogUtil.e(TAG, "triggerDisconnect: ！＝ null " + connectionObservable.isDisposed());
            connectionObservable.dispose();
            LogUtil.e(TAG, "triggerDisconnect: after dispose " + connectionObservable.isDisposed());
            connectionObservable = null;
        }

        LogUtil.e(TAG, "triggerDis 2 " + isConnected());
    }

    /**
     * autoConnect is false, so this is a single direct attempt; the link stays up while the
     * subscription lives, and a failure or dropped link reaches the error handler and posts
     * ConnectEvent("false").
     */
    private void connect(RxBleDevice rxBleDevice) {
        connectionObservable = rxBleDevice.establishConnection(false) // <-- autoConnect flag
                .subscribe(rxBleConnection -> {
                    LogUtil.e(TAG, "connect: success");
                    mRxBleConnection = rxBleConnection;
                    EventBus.getDefault().post(new ConnectEvent("true"));
                }, ex -> {
                    LogUtil.e(TAG, "connect: fail " + ex.getMessage());
                    EventBus.getDefault().post(new ConnectEvent("false"));
                });
        // Also kept in compositeDisposable, so the success branch of res can close the link by
        // clearing it.
        compositeDisposable.add(connectionObservable);
    }

    /**
     * One-based number of the pack being sent; it is the first field of every pack and the key of
     * its acknowledgement.
     */
    private int packNum = 1;
    private int receiveNum = 0;

    /**
     * Resets the transfer state, loads the image, then writes the caller's opening command; from
     * then on res drives every step from the device's replies.
     */
    public void beginUpdate(Context mContext, String writeData, String file) {
        LogUtil.e(TAG, "begin update:writeData ");
        offset = 0;
        packNum = 1;
        end = false;
        receiveNum = 0;
        // Must run before update, because the first accepted reply makes res build its
        // announcement from packs and sum.
        getNumOfPacks(mContext, file);
        update(writeData);
    }

    /**
     * Holds the subscriptions made by update; res disposes and nulls it before each next step, so
     * the earlier notification subscriptions stop delivering.
     */
    private CompositeDisposable updateDisposable = new CompositeDisposable();

    /**
     * Every call sets up NOTIFY_UUID and writes to WRITE_UUID. The bytes emitted by the write
     * are dropped, so res receives only the notifications.
     */
    public void update(String writeData) {
        LogUtil.e(TAG, "update:writeData " + writeData);
        notifyDisposable =
                mRxBleConnection.setupNotification(Contants.NOTIFY_UUID)
                        .flatMap(notificationObservable -> Observable.merge(
                                // [!] Write data into characteristic
                                mRxBleConnection.writeCharacteristic(Contants.WRITE_UUID, HexString.hexToBytes(writeData)).ignoreElement().<byte[]>toObservable(),
                                notificationObservable
                        ))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<byte[]>() {
                            @Override
                            public void onNext(byte[] value) {
                                LogUtil.e(TAG, "  cache--okkkkkk---" + HexString.bytesToHex(value));
                                res(HexString.bytesToHex(value));
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e(TAG, "onError: update " + e);
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                LogUtil.e(TAG, "onComplete: ???!! ");
                            }
                        });

        // res leaves this null before calling update again, so it is rebuilt here.
        if (updateDisposable == null) {
            updateDisposable = new CompositeDisposable();
        }
        updateDisposable.add(notifyDisposable);


    }

    /**
     * Dispatches on the exact reply string; only the listed replies act, and anything else is
     * ignored.
     */
    private void res(String cache) {
        if (cache.equals("005106A201A95A")) {
            //接收到应答后，开始下发
            writeData = "005107A3" + packs + sum + "5A";
            LogUtil.e(TAG, "notifyAndWrite: 开始下发 " + writeData);
            updateDisposable.dispose();
            updateDisposable.clear();
            updateDisposable = null;
            update(writeData);
        } else if (cache.equals("005106A200A85A")) {
            //不同意升级
            updateDisposable.dispose();
            updateDisposable.clear();
            updateDisposable = null;
            LogUtil.e(TAG, "notifyAndWrite: 不同意升级");
        } else if (cache.equals("005105A3A85A")) {
            LogUtil.e(TAG, "--notifyAndWrite: 开始下发的应答 0515 version " + cache);
            updateDisposable.dispose();
            updateDisposable.clear();
            updateDisposable = null;
            //开始下发固件
            startTime = System.currentTimeMillis();
            LogUtil.e(TAG, "res: notifyAndWrite: 开始下发的应答!!!");
            sendData();
        } else if (cache.equals("005107A4FFFFA95A")) {
            //人为判定无效数据应答,多下发一次
            LogUtil.e(TAG, "res: notifyAndWrite: 下发的应答  失败!!!" + packNum);
            LogUtil.e(TAG, "notifyAndWrite: 无效数据 " + packNum);

            updateDisposable.dispose();
            updateDisposable.clear();
            updateDisposable = null;

            try {
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiveNum = 0;
            // Rewinds to the start of the current pack: packNum 3 gives hex offset 2048, the first
            // character of the third 1024-character pack, which sendData then resends.
            offset = (packNum - 1) * 1024;
            sendData();

        } else if (cache.equals("005107A4" + getHex(packNum).toUpperCase() + checkPack + "5A")) {
            receiveNum++;
            if (!end) {
                // Advances only while the newest update subscription is still live.
                if (!notifyDisposable.isDisposed()) {
                    updateDisposable.dispose();
                    updateDisposable.clear();
                    updateDisposable = null;
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e(TAG, "res: packs " + packs);
                    LogUtil.e(TAG, packNum + "run: sleep--reNUm --" + receiveNum);
                    // Percent of packs acknowledged, by integer division: pack 3 of 0x0A packs
                    // gives 30.
                    int i = packNum * 100 / Integer.parseInt(packs, 16);
                    listener.onCallBackListener(i);
                    receiveNum = 0;
                    ++packNum;
                    sendData();
                }
            } else {
                // end was set by sendData for the last pack, so this acknowledgement closes the
                // data phase: progress 100, a pause, then the end command.
                if (!notifyDisposable.isDisposed()) {
                    updateDisposable.dispose();
                    updateDisposable.clear();
                    updateDisposable = null;
                }
                LogUtil.e(TAG, packNum + "  res: 写结束   " + (receiveNum++));
                listener.onCallBackListener(100);
                LogUtil.e(TAG, ((System.currentTimeMillis() - startTime) / 1000) + "  run:--" + packNum + "--percent--" + packNum * 100 / Integer.parseInt(packs, 16));
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                writeData = "005105A5AA5A";

                update(writeData);
            }

        } else if (cache.length() > 12 && (cache.startsWith("5107A4")) && (cache.substring(10, 14).equals("5A"))) {
            //人为判定无效数据
            LogUtil.e(TAG, "notifyAndWrite: 无效数据");
        } else if (cache.equals("005105A5AA5A")) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateDisposable.dispose();
            updateDisposable.clear();
            updateDisposable = null;
            // Answers the device's echo of the end command with the finish command; the two
            // branches below handle the device's reply to it.
            writeData = "005106A601AD5A";
            LogUtil.e(TAG, "notifyAndWrite2: 升级数据结束应答");
            update(writeData);
        } else if (cache.equals("005106A601AD5A")) {
            // Clearing compositeDisposable disposes the connection subscription from connect,
            // which closes the link once the transfer ends.
            compositeDisposable.clear();
            connectionObservable = null;
            updateDisposable.dispose();
            updateDisposable.clear();
            updateDisposable = null;

            LogUtil.e(TAG, "notifyAndWrite: 升级成功 connect  " + isConnected());
        } else if (cache.equals("005106A600AC5A")) {
            //升级失败
            LogUtil.e(TAG, "notifyAndWrite: 升级失败");
            updateDisposable.dispose();
            updateDisposable.clear();
            updateDisposable = null;
        }

    }

    /**
     * Position in result, counted in hex characters; sendData advances it and res rewinds it for a
     * resend.
     */
    int offset = 0;
    /**
     * Acknowledgement checksum for the pack last built by sendData; res compares replies against
     * it.
     */
    String checkPack = "";
    /**
     * True once sendData has queued the final frame of the last pack.
     */
    private boolean end = false;

    /**
     * Builds the pack at offset as packNum, the length in bytes, the data and a checksum byte,
     * advances offset, and writes the pack as frames of up to 20 bytes, each starting with a
     * one-byte sequence prefix.
     */
    private synchronized void sendData() {
        String temValue;
        if (result.length() > offset + 1024) {
            temValue = result.substring(offset, offset + 1024);
        } else {
            temValue = result.substring(offset);
        }
        String len;
        int t = 1024;
        // len counts bytes while t counts hex characters: a full pack is 1024 characters with len
        // 0200 (512), and a 200-character tail gives t 200 and len 0064.
        if (result.length() > offset + 1024) {
            len = getHex(512);
        } else {
            len = getHex((result.length() - offset) / 2);
            t = result.length() - offset;
        }

        LogUtil.e(TAG, t + "   sendData: len.－－－－> " + len);

        String packNums = getHex(packNum);

        String packNum1 = packNums.substring(0, 2);
        String packNum2 = getHex(packNum).substring(2, 4);
        // Checksum over packNum, len and every data byte, kept to its low byte: packNum 0001, len
        // 0064 and data summing to 0x1F0 give 0x255, so 55.
        int total = Integer.parseInt(packNum1, 16) + 0 + Integer.parseInt(packNum2, 16) + Integer.parseInt(len.substring(0, 2), 16) + Integer.parseInt(len.substring(2, 4), 16);
        for (int i = 0; i < t; ) {
            total += Integer.parseInt(temValue.substring(i, i + 2), 16);
            i += 2;
        }
        String sumStr = Integer.toHexString(total % 256);

        if (sumStr.length() == 1)
            sumStr = '0' + sumStr;


        // checkPack is the checksum the acknowledgement must carry: 07 + A4 + both packNum bytes,
        // kept to its low byte as two uppercase digits.
        long check = 0 + Integer.parseInt("07", 16) + Integer.parseInt("A4", 16);
        LogUtil.e(TAG, "sendData: check --" + check);
        check = check + Integer.parseInt(getHex(packNum).substring(0, 2), 16) + Integer.parseInt(getHex(packNum).substring(2, 4), 16);
        LogUtil.e(TAG, "sendData: check -" + temValue.length());
        checkPack = Integer.toHexString((int) check % 256).toUpperCase();
        if (checkPack.length() == 1)
            checkPack = '0' + checkPack;
        // A full pack is 4 + 4 + 1024 + 2 = 1034 hex characters.
        String sendData = getHex(packNum) + len + temValue + sumStr;//加检验值

        LogUtil.e(TAG, (sendData).length() + "  sendData.length : packNum " + packNum);
        offset += t;
        // frame prefix: counts up from 0x10 for full frames, the final frame gets 256 - index
        int index = 16;
        int j = 0;
        // Each frame carries 38 hex characters plus a two-character prefix, 20 bytes in all; 27
        // full frames take 1026 of a full pack's 1034 characters, leaving 8 for the trailing frame
        // below.
        for (int i = 0; i < 27; i++) {
            if (sendData.length() > j + 38) {
                String s = sendData.substring(j, j + 38);
                writeData = Integer.toHexString(index) + s;
                update(writeData);
                index++;
            } else {
                if (j >= sendData.length()) {
                    continue;
                }
                if (i == 0) {//第一包的处理情况--与其他情况对比
                    String s = sendData.substring(j);
                    j = sendData.length();
                    writeData = "00" + s;
                    update(writeData);
                    index++;
                    // end is set when the tail frame of the last chunk is written, which makes
                    // res finish after this pack's ack instead of sending another.
                    end = true;
                    break;
                }
                LogUtil.e(TAG, j + " sendData: end result length " + sendData.length());
                String s = sendData.substring(j);
                // Example: a 210-character tail pack sends five full frames with prefixes 10 to
                // 14, then the rest with 256 - 21 = 235, hex eb.
                String d = Integer.toHexString(255 - index + 1);
                writeData = d + s;
                LogUtil.e(TAG, "sendData: " + sendData);
                LogUtil.e(TAG, d + " sendData: ---" + s);

                update(writeData);
                index++;
                end = true;
            }
            j += 38;
        }
        LogUtil.e(TAG, "sendData: j-->" + j + "-->sendData.length-->" + sendData.length());
        if (sendData.length() > j + 8) {
            String s = sendData.substring(j, j + 8);
            String d2 = Integer.toHexString(255 - index + 1);
            writeData = d2 + s;
            update(writeData);

        } else {
            // For a full pack, j is 1026 here and index is 43, so the last 8 characters go out
            // with prefix 256 - 43 = 213, hex d5.
            if (j < sendData.length()) {
                String d2 = Integer.toHexString(255 - index + 1);
                LogUtil.e(TAG, (sendData).length() + " last pack sendData: j end " + j);
                String s = sendData.substring(j);
                writeData = d2 + s;
                // A full-size pack is also the last one when offset has reached the end of result.
                end = offset >= result.length();
                update(writeData);
            }
        }
    }


    @Override
    public void disconnectBle() {
        triggerDisconnect();
    }


    /**
     * Formats a value as two hex bytes, high then low, in lowercase: 1 gives 0001, 512 gives 0200
     * and 0x12C8 gives 12c8; values above 0xFFFF give an empty string.
     */
    private String getHex(int len) {
        String os = Integer.toHexString(len);
        String temp2 = "00";
        if (os.length() < 2) {
            os = "0" + os;
        } else if (os.length() >= 3) {//203
            if (os.length() < 4) {
                temp2 = "0" + os.substring(0, 1);
                os = os.substring(1, 3);
            } else if (os.length() < 5) {//02C8
                temp2 = os.substring(0, 2);
                os = os.substring(2, 4);
            } else {
                os = "";
                temp2 = "";
            }
        }
        return temp2 + os;
    }

    /**
     * Loads the image as a hex string and derives packs and sum for the announcement; each pack is
     * 1024 hex characters, so 2500 characters give 3 packs.
     */
    private void getNumOfPacks(Context mContext, String path) {
        String temp1 = "00";
        String temp2 = "";
        result = LcndUtil.getBin(mContext, path);
        int packTotal = result.length() / 1024;
        int num = result.length() % 1024;
        LogUtil.e(TAG, "getNumOfPacks: packTotal －－－>" + packTotal + " num " + num);
        if (num == 0) {
            packs = Integer.toHexString(packTotal);
        } else {
            packs = Integer.toHexString(packTotal + 1);
        }
        LogUtil.e(TAG, "connectBle: pacs 1--> " + packs);
        if (packs.length() < 2) {
            temp2 = "0" + packs;
        } else {
            if (packs.length() < 3) {
                temp2 = packs;
            } else if (packs.length() < 4) {
                temp1 = "0" + packs.substring(0, 1);
                temp2 = packs.substring(1, 3);
            } else if (packs.length() < 5) {
                temp1 = packs.substring(0, 2);
                temp2 = packs.substring(2, 4);
            } else {
                temp1 = "";
            }
        }
        packs = (temp1 + temp2).toUpperCase();
        // total is at least 0xAA, so sum always has two or more digits; at most it is 0x2A8, which
        // is trimmed to its last two digits, A8.
        int total = Integer.parseInt("07", 16) + 0 + Integer.parseInt("A3", 16) + Integer.parseInt(temp1, 16) + Integer.parseInt(temp2, 16);
        sum = Integer.toHexString(total).toUpperCase();
        int lenTotal = sum.length();
        if (sum.length() > 2) {
            sum = sum.substring(lenTotal - 2, lenTotal);
        }
        LogUtil.e(TAG, total + "-total-connect-length-sum-------> " + sum);
    }


    /**
     * Must be set before the transfer reaches its first pack acknowledgement, since res calls it
     * without a null check.
     */
    private OnCallBackListener listener;

    public void setOnCallBackListener(OnCallBackListener onCallListener) {
        this.listener = onCallListener;
    }

    public interface OnCallBackListener {
        void onCallBackListener(int progress);
    }
}
