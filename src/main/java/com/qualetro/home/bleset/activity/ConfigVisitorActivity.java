/*
 * Drives a Bluetooth LE elevator-control board from a list of commands: each tapped item writes a
 * fixed hex frame, builds one with a checksum, or opens another screen that later sends frames
 * back here as an EventBus FkSendEvent. onCreate reads the device record and MAC from the intent
 * extras, builds the command list and opens the connection that every write needs. writeCharacter
 * snapshots the shared writeData field, subscribes to notifications, writes the frame and hands
 * every byte array it sees to getResult. getResult dispatches on the second byte of the hex reply
 * and updates the display. For multi-part reads and writes it chains further requests from
 * short-lived background threads, then opens a display screen with the collected lists.
 */
package com.qualetro.home.bleset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.MyApp;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigListAdapter;
import com.qualetro.home.bleset.event.FkSendEvent;
import com.qualetro.home.bleset.util.Contants;
import com.qualetro.home.bleset.util.ErrorCodeUtil;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.databinding.ActivityCfgVisBinding;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives command-list clicks through onItemClick and is registered with EventBus from onCreate
 * until onDestroy.
 */
public class ConfigVisitorActivity extends BaseActivity implements ConfigListAdapter.OnConfigItemClickListener {

    private static final String TAG = "ConfigVisitorActivity";
    private Context mContext;
    ActivityCfgVisBinding binding;
    /**
     * Hex frame to send next. Every sender sets it and then calls writeCharacter, including
     * background threads started from getResult, so the value only matters until the next write
     * begins.
     */
    private String writeData;
    /**
     * Decoded mask bits from the E0 (A) and E1 (B) replies, one entry per bit and 64 per table;
     * both are cleared when a new E0 reply arrives.
     */
    private ArrayList<Integer> maskListA = new ArrayList<>();
    private ArrayList<Integer> maskListB = new ArrayList<>();
    /**
     * Set when the error-code request is sent, so the 00333231 frame that follows its reply is
     * swallowed instead of being treated as the end of a floor table.
     */
    private boolean isErrorCode;
    private boolean isFirstEnd;
    private List<String> funcList;
    private ConfigListAdapter configListAdapter;
    private ReDeviceInfoVO.DataBean.DataListBean dataListBean;
    private String mRegisterType;
    private String mElevatorType;
    /**
     * True once a DC or DE floor frame has been parsed, which routes the next 00333231 end marker
     * into dataListB rather than dataListA.
     */
    private boolean isEnd;
    private RxBleDevice rxBleDevice;
    /**
     * Subscription to establishConnection. In RxAndroidBle the connection stays open while this is
     * undisposed, so disposing it in triggerDisconnect closes the link.
     */
    private Disposable connectionObservable;
    private Bundle bundle;
    /**
     * Set only by the success callback in connect; writeCharacter refuses to send while it is
     * null.
     */
    private RxBleConnection mRxBleConnection;
    private final boolean isMulti = false;
    private String mProtocalType;
    /**
     * Protocol names indexed by protocol version minus one, so version "1" gives the first entry
     * and "10" the last; the DA reply codes 01 to 0A follow the same order.
     */
    private final ArrayList<String> protoList = new ArrayList<>();
    /**
     * Holds the notification-plus-write subscriptions. writeCharacter(false) disposes and replaces
     * it, while writeCharacter(true) only adds to it.
     */
    private CompositeDisposable configDisposable = new CompositeDisposable();
    private final CompositeDisposable connectDisposable = new CompositeDisposable();
    /**
     * Floor table assembled from DB to DE frames at 16 entries per frame. A frame whose index
     * digit is 0 starts a new list, which leaves a table already handed to dataListA intact.
     */
    ArrayList<String> floorData;
    /**
     * Completed floor tables: A comes from the first read, B from the second read that double-door
     * elevators (type "2") perform.
     */
    private ArrayList<String> dataListA = new ArrayList<>();
    private ArrayList<String> dataListB = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCfgVisBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // The extras must contain a "dataList" record and a "mac" string; the register, elevator
        // and protocol types used throughout come from that record.
        this.bundle = getIntent().getExtras();
        this.dataListBean = (ReDeviceInfoVO.DataBean.DataListBean) bundle.getSerializable("dataList");

        mRegisterType = dataListBean.getRegisterType();
        mElevatorType = dataListBean.getElevatorType();
        mProtocalType = dataListBean.getProtocolVersion();
        // Order must match the protocol version numbering used by createList and configProtocal.
        protoList.add("安杰");
        protoList.add("安居宝");
        protoList.add("冠林");
        protoList.add("慧瑞通");
        protoList.add("立林");
        protoList.add("迈驰");
        protoList.add("MOX");
        protoList.add("威斯特");
        protoList.add("ABB");
        protoList.add("大华");
        mContext = ConfigVisitorActivity.this;
        funcList = new ArrayList<>();

        // createList reads mRegisterType, mElevatorType, mProtocalType and protoList, so it has to
        // run after they are filled.
        createList();
        configListAdapter = new ConfigListAdapter(this, funcList, this);
        binding.configList.setAdapter(configListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.configList.setLayoutManager(linearLayoutManager);
        binding.tvDisplay.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // Resets the floor-read flags before any reply can arrive.
        isEnd = false;
        isFirstEnd = false;
        isErrorCode = false;

        String mac = bundle.getString("mac");
        LogUtil.e(TAG, "onCreate: visitor-->" + mac);
        LogUtil.e(TAG, "onCreate: mac " + mac);
        try {

            // getBleDevice only yields a handle for the MAC; the link itself is opened by connect.
            rxBleDevice = ((MyApp) getApplicationContext()).rxBleClient.getBleDevice(mac);
            // Only a device that is not already connected gets a new connection from connect; the
            // connected case goes to triggerDisconnect.
            if (isConnected()) {
                LogUtil.e(TAG, "connected.. unsubscribe");
                triggerDisconnect();
            } else {
                LogUtil.e(TAG, "connectBle: isConnected false");
                connect(rxBleDevice);
            }
        } catch (Exception e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Connects with autoConnect false and keeps the subscription so it can be disposed later.
     * Success stores the connection for writeCharacter; failure sends the user to
     * ChooseDeviceForLiftActivity through start.
     */
    private void connect(RxBleDevice rxBleDevice) {
        connectionObservable = rxBleDevice
                .establishConnection(false)
                .subscribe(
                        mRxBleConnection -> {
                            this.mRxBleConnection = mRxBleConnection;
                            //连接成功
                            LogUtil.e(TAG, "connect: success" + (mRxBleConnection != null));
                        },
                        throwable -> {
                            LogUtil.e(TAG, "connect: fail " + throwable.getMessage());
                            start(ChooseDeviceForLiftActivity.class);
                        }
                );
    }

    /**
     * Asks RxAndroidBle for the device's current state rather than checking connectionObservable.
     */
    private boolean isConnected() {
        return (rxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED);
    }

    /**
     * Disposing the establishConnection subscription is what releases the link. The field is then
     * nulled, so a second call, such as the one from onDestroy, only logs.
     */
    private void triggerDisconnect() {
        LogUtil.e(TAG, "triggerDis " + isConnected());
        if (null != connectionObservable) {
            LogUtil.e(TAG, "triggerDisconnect: ！＝ null " + connectionObservable.isDisposed());
            connectionObservable.dispose();
            LogUtil.e(TAG, "triggerDisconnect: after dispose " + connectionObservable.isDisposed());
            connectionObservable = null;
        }

        LogUtil.e(TAG, "triggerDis after --> " + isConnected());
    }

    /**
     * Runs on the main thread. Type 1 carries one complete frame; any other type carries a floor
     * table that is split into four frames. The first three take 38 hex characters (19 bytes)
     * each, prefixed with 10, 11 and 12. The last takes 24 characters from offset 114, so data
     * must hold at least 138 characters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendEvent(FkSendEvent sendEvent) {
        if (sendEvent.getData() != null) {

            if (sendEvent.getType() == 1) {
                LogUtil.e(TAG, "onSendEvent: mask-->");
                writeData = sendEvent.getData();
                writeCharacter(false);
            } else {
                int index = 0x10;
                String data = sendEvent.getData();
                for (int i = 0; i < 4; i++) {
                    if (i < 3) {
                        writeData = Integer.toHexString(index) + data.substring(i * 38, (i + 1) * 38);
                        LogUtil.e(TAG, i + " sendFloorData: " + writeData);
                        index++;
                        // true keeps the earlier subscriptions alive so replies to the earlier
                        // parts are still received; only the final part, written with false,
                        // replaces them.
                        writeCharacter(true);
                        try {
                            // Gives the previous write time to go out before the next. Because
                            // this handler runs on the main thread, each pause holds that thread
                            // for 100 ms.
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // After three frames index is 0x13, so the last prefix is 0xff - 0x13 + 1
                        // = 0xED, written as "ed".
                        writeData = Integer.toHexString(0xff - index + 1) + data.substring(i * 38, (i * 38) + 24);
                        LogUtil.e(TAG, i + " sendFloorData: end " + writeData);
                        writeCharacter(false);
                    }


                }
            }


        }
    }

    /**
     * Synchronized because getResult also calls it from background threads after a delay. Without
     * a connection it only shows a toast and sends nothing.
     */
    private synchronized void writeCharacter(boolean multi) {
        LogUtil.e(TAG, "writeCharacter: --> 1  ??");
        if (mRxBleConnection == null) {
            LogUtil.e(TAG, "writeCharacter: -->蓝牙连接设备未成功");
            Toast.makeText(mContext, "蓝牙连接设备未成功", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtil.e(TAG, "writeCharacter: --??");
        // A single-frame write first cancels all earlier notification subscriptions, so only one
        // listener forwards replies to getResult; multi-part writes keep theirs.
        if (!multi) {
            configDisposable.dispose();
            configDisposable.clear();
            configDisposable = null;
        }

        // The notification is set up before the write and both streams are merged, so onNext sees
        // the bytes returned by the write as well as the device's replies. Both go to getResult;
        // echoed frames carry 41 as their second byte, so they match no reply branch there.
        // The frame is taken when this method is called, so a later command cannot replace it.
        final String frame = writeData;
        Disposable subscribe =
                mRxBleConnection.setupNotification(Contants.NOTIFY_UUID)
                        .flatMap(notificationObservable -> {
                            List<Observable<byte[]>> observableList = new ArrayList<>();
                            Observable<byte[]> writeCharList = mRxBleConnection.writeCharacteristic(Contants.WRITE_UUID, HexString.hexToBytes(frame))
                                    .toObservable();
                            observableList.add(writeCharList);
                            observableList.add(notificationObservable);

                            return Observable.merge(observableList);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<byte[]>() {
                            @Override
                            public void onNext(byte[] bytes) {
                                LogUtil.e(TAG, "  readCharacteris----" + HexString.bytesToHex(bytes));
                                getResult(HexString.bytesToHex(bytes));
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                LogUtil.e(TAG, "  cache-----2222-long--ENND-");
                            }
                        });
        // Recreates the container that the dispose above nulled. In RxJava a disposed
        // CompositeDisposable would dispose anything added to it straight away.
        if (configDisposable == null) {
            configDisposable = new CompositeDisposable();

        }
        configDisposable.add(subscribe);
    }

    /**
     * Item texts reflect the device record: the register-mode and elevator-type entries show the
     * stored setting, and the protocol entry maps mProtocalType through protoList. A non-numeric
     * version, or a number outside 1 to 10, throws from parseInt or get.
     */
    private void createList() {
        funcList.add("开启梯控");
        funcList.add("关闭梯控");
        funcList.add("配置MASK参数");
        if (mRegisterType.equals("1")) {
            funcList.add("登记模式->内呼登记");
        } else {
            funcList.add("登记模式->外呼登记");
        }
        if (mElevatorType.equals("1")) {
            funcList.add("电梯类型->单开门电梯");
        } else {
            funcList.add("电梯类型->双开门电梯");
        }
        funcList.add("配置楼层信息");
        LogUtil.e(TAG, "createList: proto type " + mProtocalType);
        if (!mProtocalType.isEmpty()) {
            funcList.add("通信协议-->" + protoList.get(Integer.parseInt(mProtocalType) - 1));
        } else {
            funcList.add("通信协议-->未配置");
        }

        funcList.add("复位命令");
        funcList.add("写Flash");
        funcList.add("获取硬件版本号");
        funcList.add("获取软件版本号");
        funcList.add("读取梯控状态");
        funcList.add("读取电梯登记模式");
        funcList.add("读取通讯协议版本");
        funcList.add("读取楼层信息");
        funcList.add("读取电梯类型");
        funcList.add("读取MASK数据");
        funcList.add("获取系统时间");
        funcList.add("设置系统时间");
        funcList.add("获得错误代码");
        funcList.add("电梯测试");

    }

    /**
     * Case numbers 1 to 21 follow the order of the 21 funcList entries, counted from one. Most
     * cases send a fixed frame. Cases 3 and 6 open editor screens whose frames come back through
     * onSendEvent, case 7 goes through configProtocal, and case 19 builds a time frame with its
     * checksum.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 1:
                writeData = "004106C101C84A";
                writeCharacter(false);
                break;
            case 2:
                writeData = "004106C100C74A";
                writeCharacter(false);
                break;
            case 3: {
                Intent i = new Intent(ConfigVisitorActivity.this, ConfigMaskActivity.class);
                i.putExtra("configData", dataListBean.getConfigInfo());
                i.putExtra("type", dataListBean.getElevatorType());
                startActivity(i);
                break;
            }
            case 4:
                // Sends the register mode stored in the device record, not one read back from the
                // board.
                if (dataListBean.getRegisterType().equals("1")) {
                    writeData = "004106C201C94A";
                    writeCharacter(false);
                } else {
                    writeData = "004106C202CA4A";
                    writeCharacter(false);
                }
                break;
            case 5:
                if (dataListBean.getElevatorType().equals("1")) {
                    writeData = "004106C801CF4A";
                    writeCharacter(false);
                } else {
                    writeData = "004106C802D04A";
                    writeCharacter(false);
                }
                break;
            case 6:
                Intent intent = new Intent(ConfigVisitorActivity.this, ConfigVisitorDataActivity.class);
                intent.putExtra("floorConfigData", dataListBean.getFloorConfigInfo());
                intent.putExtra("registerType", dataListBean.getRegisterType());
                intent.putExtra("elevatorType", dataListBean.getElevatorType());
                startActivity(intent);
                break;
            case 7:
                configProtocal();
                break;
            case 8:
                writeData = "004106CD00D34A";
                writeCharacter(false);
                break;
            case 9:
                writeData = "004105CED34A";
                writeCharacter(false);
                break;
            case 10:
                writeData = "004105E3E84A";
                writeCharacter(false);
                break;
            case 11:
                writeData = "004105D7DC4A";
                writeCharacter(false);
                break;
            case 12:
                writeData = "004105D8DD4A";
                writeCharacter(false);
                break;
            case 13:
                writeData = "004105D9DE4A";
                writeCharacter(false);
                break;
            case 14:
                writeData = "004105DADF4A";
                writeCharacter(false);
                break;
            case 15:
                // The request for the first floor table depends on register type; getResult
                // chooses the request for the second table by the same rule.
                if (mRegisterType.equals("1")) {
                    writeData = "004105DBE04A";
                    writeCharacter(false);
                } else {
                    writeData = "004105DDE24A";
                    writeCharacter(false);
                }
                break;
            case 16:
                writeData = "004105DFE44A";
                writeCharacter(false);
                break;
            case 17:
                writeData = "004105E0E54A";
                writeCharacter(false);
                break;
            case 18:
                writeData = "004105E2E74A";
                writeCharacter(false);
                break;
            case 19:
                Date today = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(today);// 设置日历时间
                // DAY_OF_WEEK counts Sunday as 1 and Saturday as 7. The switch turns that into
                // Monday = 01 through Sunday = 07, with Monday (2) taking the default.
                int hour = c.get(Calendar.DAY_OF_WEEK);
                String week = "01";
                switch (hour) {
                    case 1:
                        week = "07";
                        break;
                    case 3:
                        week = "02";
                        break;
                    case 4:
                        week = "03";
                        break;
                    case 5:
                        week = "04";
                        break;
                    case 6:
                        week = "05";
                        break;
                    case 7:
                        week = "06";
                        break;
                }
                // The timestamp is yyMMddHHmmss, two digits per field, followed by the weekday
                // byte.
                String data = "00410CCB" + new SimpleDateFormat("yyMMddHHmmss").format(System.currentTimeMillis()) + week;
                int sum = 0;
                // Checksum: add every byte after the first two (hex characters from index 4 on)
                // and keep the low byte as two hex digits. For example, a sum of 0x1A3 becomes
                // "a3" and 0x5 becomes "05"; the frame then ends with 4A.
                for (int i = 4; i < data.length(); i++, i++) {
                    int temValue = Integer.parseInt(data.substring(i, i + 2), 16);
                    sum += temValue;
                    LogUtil.e(TAG, ": sum " + sum);
                }
                String sToHex = Integer.toHexString(sum);
                int len = sToHex.length();
                if (sToHex.length() > 2) {
                    sToHex = sToHex.substring(len - 2, len);
                } else if (sToHex.length() < 2) {
                    sToHex = "0" + sToHex;
                }
                writeData = data + sToHex + "4A";
                writeCharacter(false);

                break;

            case 20:
                writeData = "004106E600EC4A";
                writeCharacter(false);
                // The flag is set after the write call. Replies are delivered on the main thread,
                // which is busy running this handler, so the flag is in place before any reply is
                // processed.
                isErrorCode = true;
                break;
            case 21:
                startActivity(new Intent(this, FkElevatorTestActivity.class));
                break;
        }
    }

    /**
     * Each string is either one notification or the echo of a written frame. Apart from the exact
     * matches below, the branch is chosen from the second byte (hex characters 2 and 3), and
     * payload fields start at character 4. Floor-table reads share floorData, isEnd and
     * isErrorCode, and mask reads share maskListA and maskListB.
     */
    private void getResult(String data) {
        LogUtil.e(TAG, "getResult: " + data);
        if (data.equals("004106D300D94A")) {
            LogUtil.e(TAG, "getResult: successful->" + data);
            binding.tvDisplay.setText("配置成功");
        } else if (data.equals("004106D301DA4A")) {
            binding.tvDisplay.setText("配置失败");
        } else {
            //通信二进制协议
            if (data.startsWith("E3", 2)) {
                // Shows the eight hex characters after the type byte as they are.
                String substring = data.substring(4, 12);
                binding.tvDisplay.setText("硬件版本-->" + substring);
            } else if (data.startsWith("D7", 2)) {

                String substring = data.substring(4, 12);
                binding.tvDisplay.setText("软件版本-->" + substring);
            } else if (data.startsWith("D8", 2)) {
                String status = data.substring(4, 6);
                if (status.equals("01")) {
                    binding.tvDisplay.setText("梯控状态-->开启");
                } else {
                    binding.tvDisplay.setText("梯控状态-->关闭");
                }
            } else if (data.startsWith("D9", 2)) {
                String type = data.substring(4, 6);
                if (type.equals("01")) {
                    binding.tvDisplay.setText("电梯登记模式-->内呼登记");
                } else {
                    binding.tvDisplay.setText("电梯登记模式-->外呼登记");
                }

            } else if (data.startsWith("DA", 2)) {
                String substring = data.substring(4, 6);
                switch (substring) {
                    case "01":
                        binding.tvDisplay.setText("通讯协议-->安杰");
                        break;
                    case "02":
                        binding.tvDisplay.setText("通讯协议-->安居宝");
                        break;
                    case "03":
                        binding.tvDisplay.setText("通讯协议-->冠林");
                        break;
                    case "04":
                        binding.tvDisplay.setText("通讯协议-->慧瑞通");
                        break;
                    case "05":
                        binding.tvDisplay.setText("通讯协议-->立林");
                        break;
                    case "06":
                        binding.tvDisplay.setText("通讯协议-->迈驰");
                        break;
                    case "07":
                        binding.tvDisplay.setText("通讯协议-->MOX");
                        break;
                    case "08":
                        binding.tvDisplay.setText("通讯协议-->威斯特");
                        break;
                    case "09":
                        binding.tvDisplay.setText("通讯协议-->ABB");
                        break;
                    case "0A":
                        binding.tvDisplay.setText("通讯协议-->大华");
                        break;
                }
            } else if (data.startsWith("DF", 2)) {
                String substring = data.substring(4, data.length());
                if (substring.startsWith("01", 0)) {
                    binding.tvDisplay.setText("电梯类型-->单开门");
                } else {
                    binding.tvDisplay.setText("电梯类型-->双开门");
                }
            } else if (data.startsWith("E3", 2)) {

                String substring = data.substring(4, data.length() - 4);
                binding.tvDisplay.setText("硬件版本" + substring);
            } else if (data.startsWith("E0", 2)) {
                maskListA.clear();
                maskListB.clear();
                LogUtil.e(TAG, "getResult: 读受控楼层MASK A成功" + data);

                binding.tvDisplay.setText("getResult: 读受控楼层MASK A成功" + data);
                // Characters 4 to 20 are the eight mask bytes. Bits are read least significant
                // first and inverted, so a clear bit becomes 1. Example: byte 0x07 yields
                // 0,0,0,1,1,1,1,1, and eight bytes give 64 entries.
                byte[] hexToBytes = HexString.hexToBytes(data.substring(4, 20));

                for (int i = 0; i < hexToBytes.length; i++) {
                    LogUtil.e(TAG, "" + (i) + " getResult: byte-->" + (hexToBytes[i] & 0xff));
                    for (int j = 0; j < 8; j++) {

                        int k = (hexToBytes[i] >> j) & 1;
                        LogUtil.e(TAG, "getResult: j-->" + j + "  -->" + k);
                        if (k == 0) {
                            maskListA.add(1);
                        } else {
                            maskListA.add(0);
                        }
                    }

                }
                // Double-door elevators also need mask B, which is requested after one second from
                // a background thread; its E1 reply opens the display. Other types open the
                // display now with an empty B list.
                if (mElevatorType.equals("2")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            writeData = "004105E1E64A";
                            writeCharacter(false);
                        }
                    }).start();
                } else {
                    Intent intent1 = new Intent(this, DisplayMaskActivity.class);
                    intent1.putIntegerArrayListExtra("maskListA", maskListA);
                    intent1.putIntegerArrayListExtra("maskListB", maskListB);
                    startActivity(intent1);
                }

            } else if (data.startsWith("E1", 2)) {
                LogUtil.e(TAG, "getResult: 读受控楼层MASK B成功" + data);
                binding.tvDisplay.setText("getResult: 读受控楼层MASK B成功" + data);
                // Same bit decoding as for A, appended to maskListB; maskListA still holds the
                // table from the preceding E0 reply.
                byte[] hexToBytes = HexString.hexToBytes(data.substring(4, 20));
                for (int i = 0; i < hexToBytes.length; i++) {
                    LogUtil.e(TAG, "" + (i) + " getResult: byte-->" + (hexToBytes[i] & 0xff));
                    for (int j = 0; j < 8; j++) {
                        int k = (hexToBytes[i] >> j) & 1;

                        LogUtil.e(TAG, "getResult: j-->" + j + "  -->" + k);
                        if (k == 0) {
                            maskListB.add(1);
                        } else {
                            maskListB.add(0);
                        }
                    }
                }
                Intent intent1 = new Intent(this, DisplayMaskActivity.class);
                intent1.putIntegerArrayListExtra("maskListA", maskListA);
                intent1.putIntegerArrayListExtra("maskListB", maskListB);
                startActivity(intent1);
            } else if (data.startsWith("E2", 2)) {
                // Twelve hex characters read in pairs as year, month, day, hour, minute and
                // second, the same layout that the set-time command writes.
                String substring = data.substring(4, 16);
                String temp = substring.substring(0, 2)
                        + "-" + substring.substring(2, 4)
                        + "-" + substring.substring(4, 6)
                        + " " + substring.substring(6, 8)
                        + ":" + substring.substring(8, 10)
                        + ":" + substring.substring(10, 12);
                binding.tvDisplay.setText("系统时间-->" + temp);
            } else if (data.startsWith("E6", 2)) {
                binding.tvDisplay.setText("错误代码-->" + data);

                // The five bytes after the type byte are passed to ErrorCodeUtil for the message
                // text.
                String errorCode = data.substring(4, 14);
                String errorMessage = ErrorCodeUtil.getErrorMessage(errorCode);
                binding.tvDisplay.append("\r\n错误信息-->" + errorMessage);

            } else if (data.startsWith("DB", 2) || data.startsWith("DC", 2) || data.startsWith("DD", 2) || data.startsWith("DE", 2)) {
                // Character 5, the low digit of the third byte, is the frame index, parsed as
                // decimal. Each frame carries 16 entries, so index n fills positions 16n to 16n +
                // 15.
                String index = data.substring(5, 6);
                int recordIndex = Integer.parseInt(index) * 16;
                if (data.startsWith("0", 5)) {
                    floorData = new ArrayList<>();
                    LogUtil.e(TAG, "getResult: -->new floor ");
                }

                // 32 hex characters hold 16 two-character entries; the loop steps j by two through
                // the extra j++. The list grows by one before each set, so frames must arrive in
                // order 0, 1, 2, 3 for set to stay in range, and four frames give 64 entries.
                // Example: frame 1 starts at size 16, adds one and sets position 16.
                String floorValue = data.substring(6, 6 + 32);
                for (int j = 0; j < 32; j++) {

                    floorData.add("");

                    floorData.set(recordIndex, floorValue.substring(j, j + 2));
                    j++;
                    recordIndex++;
                }
                binding.tvDisplay.setText("data-->" + data);
                // DC and DE frames belong to the second table, so the coming end marker will store
                // it as B.
                if (data.startsWith("DC", 2) || data.startsWith("DE", 2)) {
                    isEnd = true;
                }

            } else if (data.equals("00333231")) {

                LogUtil.e(TAG, "getResult: errorCode -->" + isErrorCode);
                if (isErrorCode) {
                    isErrorCode = false;
                    return;
                }
                isFirstEnd = true;
                // A finished second table is stored as B. A finished first table is stored as A,
                // and for double-door elevators the second table is requested after one second.
                // Returning early skips the clear below, so dataListA keeps its entries.
                if (isEnd) {
                    dataListB = floorData;
                    LogUtil.e(TAG, "getResult: -->is " + isEnd);
                } else {
                    dataListA = floorData;
                    LogUtil.e(TAG, mElevatorType + "  getResult: isEnd " + isEnd);
                    if (mElevatorType.equals("2")) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (mRegisterType.equals("1")) {

                                    writeData = "004105DCE14A";
                                    writeCharacter(false);
                                } else {

                                    writeData = "004105DEE34A";
                                    writeCharacter(false);
                                }
                            }
                        }).start();
                        return;
                    }
                }
                LogUtil.e(TAG, "getResult: -->" + isEnd + "==" + dataListA.size() + "-->" + dataListB.size());
                // Only a full 64-entry table opens DisplayVisitorDataActivity, and the flags are
                // reset so the next read starts from A. For single-door elevators dataListB is
                // whatever was stored before, initially empty.
                if (floorData.size() == 64) {
                    isFirstEnd = false;
                    isEnd = false;
                    Intent intent = new Intent(ConfigVisitorActivity.this, DisplayVisitorDataActivity.class);
                    intent.putExtra("elevatorType", dataListBean.getElevatorType());
                    intent.putStringArrayListExtra("dataListA", dataListA);
                    intent.putStringArrayListExtra("dataListB", dataListB);
                    startActivity(intent);
                } else {
                    LogUtil.e(TAG, "getResult: floor Size -->" + floorData.size());
                }

                // dataListA or dataListB refers to this same list, so clearing it also empties the
                // stored table.
                floorData.clear();
            } else if (data.startsWith("C1", 2)) {
                LogUtil.e(TAG, "getResult: 开关梯控配置成功");
                binding.tvDisplay.setText("开关梯控配置成功");
            } else if (data.startsWith("C1", 2)) {
                LogUtil.e(TAG, "getResult: 开关梯控配置成功");
                binding.tvDisplay.setText("开关梯控配置成功");
            } else if (data.startsWith("C9", 2)) {
                LogUtil.e(TAG, "getResult: 配置MaskA成功");
                binding.tvDisplay.setText("配置MaskA成功");
                // For double-door elevators a successful mask A write is followed, one second
                // later on a background thread, by ConfigMaskActivity.getMask with "B".
                if (mElevatorType.equals("2")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ConfigMaskActivity.getMask("B");
                        }
                    }).start();
                } else {
                    Toast.makeText(mContext, "配置单开门Mask成功", Toast.LENGTH_SHORT).show();
                }


            } else if (data.startsWith("CA", 2)) {
                LogUtil.e(TAG, "getResult: 配置MaskB成功");
                Toast.makeText(mContext, "配置双开门Mask成功", Toast.LENGTH_SHORT).show();
            } else if (data.startsWith("C4", 2)) {
                LogUtil.e(TAG, "getResult: 配置楼层信息表A成功");
                // Floor table A chains the same way: after 500 ms,
                // ConfigVisitorDataActivity.sendFloorData is called with C5 or C7, depending on
                // register type.
                if (dataListBean.getElevatorType().equals("2")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (dataListBean.getRegisterType().equals("1")) {

                                ConfigVisitorDataActivity.sendFloorData("C5");
                            } else {
                                ConfigVisitorDataActivity.sendFloorData("C7");
                            }
                        }
                    }).start();
                } else {
                    Toast.makeText(mContext, "配置单开门楼层信息表成功", Toast.LENGTH_SHORT).show();
                }

            } else if (data.startsWith("C5", 2)) {
                LogUtil.e(TAG, "getResult: 配置双开门楼层信息表成功");
                Toast.makeText(mContext, "配置双开门楼层信息表成功", Toast.LENGTH_SHORT).show();
            } else if (data.startsWith("C2", 2)) {
                LogUtil.e(TAG, "getResult: 登记模式配置成功");
                binding.tvDisplay.setText("登记模式配置成功");
            } else if (data.startsWith("C8", 2)) {
                LogUtil.e(TAG, "getResult: 电梯类型配置成功");
                binding.tvDisplay.setText("电梯类型配置成功");
            } else if (data.startsWith("C3", 2)) {
                LogUtil.e(TAG, "getResult: 通信协议配置成功");
                binding.tvDisplay.setText("通信协议配置成功");
            } else if (data.startsWith("CE", 2)) {
                LogUtil.e(TAG, "getResult: 写Flash配置成功");
                binding.tvDisplay.setText("写Flash配置成功");
            } else if (data.startsWith("CB", 2)) {
                LogUtil.e(TAG, "getResult: 设置系统时间成功");
                binding.tvDisplay.setText("设置系统时间成功");
            } else if (data.startsWith("D0", 2)) {
                LogUtil.e(TAG, "getResult: 电梯测试配置成功");
                Toast.makeText(mContext, "电梯测试配置成功", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Builds a mask frame from a fixed 64-entry list whose first three entries are 1. Entries are
     * packed least significant bit first, with 1 setting the bit (the opposite polarity of the
     * decoding in getResult), so the first byte is 0x07 and the rest are 0. "A" selects type byte
     * C9; any other value selects CA.
     */
    private void getMask(String mask) {
        List<Integer> maskList = new ArrayList<>();

        maskList.add(1);
        maskList.add(1);
        maskList.add(1);
        maskList.add(0);
        maskList.add(0);
        maskList.add(0);
        maskList.add(0);
        maskList.add(0);
        for (int i = 0; i < 56; i++) {
            maskList.add(0);
        }

        byte[] byteValue = new byte[8];
        for (int i = 0; i < 8; i++) {
            byte b = 0;
            for (int j = 0; j < 8; j++) {
                int index = i * 8 + j;
                if (maskList.get(index) == 0) {
                    // XOR with 0 leaves b unchanged, and the index % 8 == 0 branch sets the same
                    // bit that 1 << j gives for j = 0.
                    b = (byte) (b ^ 0);
                } else {
                    if (index % 8 == 0) {
                        b = (byte) (b ^ 1);
                    } else {
                        b = (byte) (b ^ (1 << j));// 取反第 j 位
                    }
                }
            }
            byteValue[i] = b;
        }
        LogUtil.e(TAG, "getMask: a " + HexString.bytesToHex(byteValue));
        String data = "";
        if (mask.equals("A")) {
            data = "00410DC9" + HexString.bytesToHex(byteValue);
        } else {
            data = "00410DCA" + HexString.bytesToHex(byteValue);
        }
        LogUtil.e(TAG, "getMask: data " + data);
        // Same checksum as the time frame. Worked example for A: 0x0D + 0xC9 + 0x07 = 0xDD, so the
        // frame ends with DD4A.
        int sum = 0;
        for (int i = 4; i < data.length(); i++, i++) {
            int temValue = Integer.parseInt(data.substring(i, i + 2), 16);
            sum += temValue;
            LogUtil.e(TAG, "getMask: sum " + sum);
        }
        String sToHex = Integer.toHexString(sum);
        int len = sToHex.length();
        if (sToHex.length() > 2) {
            sToHex = sToHex.substring(len - 2, len);
        } else if (sToHex.length() < 2) {
            sToHex = "0" + sToHex;
        }
        LogUtil.e(TAG, "getMask: sumHex " + sToHex);
        writeData = data + sToHex + "4A";
        writeCharacter(false);

    }

    /**
     * 配置通讯协议
     */
    private void configProtocal() {
        // An empty protocol version means the record has none, so nothing is sent and a toast asks
        // for one.
        if (dataListBean.getProtocolVersion().isEmpty()) {
            Toast.makeText(mContext, "请在后台配置协议版本", Toast.LENGTH_SHORT).show();
            return;
        }
        // Versions 1 to 10 each select one frame. Any other number matches no case, so writeData
        // keeps the last frame set and that frame is written again.
        switch (Integer.parseInt(dataListBean.getProtocolVersion()) - 1) {
            case 0:
                writeData = "004106C301CA4A";
                break;
            case 1:
                writeData = "004106C302CB4A";
                break;
            case 2:
                writeData = "004106C303CC4A";
                break;
            case 3:
                writeData = "004106C304CD4A";
                break;
            case 4:
                writeData = "004106C305CE4A";
                break;
            case 5:
                writeData = "004106C306CF4A";
                break;
            case 6:
                writeData = "004106C307D04A";
                break;
            case 7:
                writeData = "004106C308D14A";
                break;
            case 8:
                writeData = "004106C309D24A";
                break;
            case 9:
                writeData = "004106C30AD34A";
                break;
        }
        writeCharacter(false);
    }


    /**
     * Unregisters first so no further events reach this activity, then closes the BLE connection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        triggerDisconnect();
    }
}
