/*
 * Drives a configuration screen for a Bluetooth LE lift-control device. It reads a device record
 * and an address from the launching intent, builds a 21-entry menu from that record, and connects
 * to the device unless it already reports a connected state. Tapping a menu entry either opens
 * another screen or stores a hex frame in command and calls writeCommand, which sends it and
 * passes each received byte array, hex-encoded, to handleResponse. handleResponse branches on the
 * second byte of each reply. It updates the text view, collects mask bits or floor-table frames,
 * opens display screens, or, for double-door lifts, requests the second table from a delayed
 * background thread. The shared fields command, floorData, isEnd and errorRequested carry state
 * between these calls, so the order of requests and replies matters.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a0.f;
import c.a.k;
import c.a.n;
import c.a.x.b.a_2;
import c.a.y.b_2;
import c.a.y.c_2;

import com.qualetro.app.App;
import com.qualetro.bleset.adapter.ItemAdapter;
import com.qualetro.bleset.event.FkSendEvent;
import com.qualetro.bleset.util.BleUuids;
import com.qualetro.bleset.util.ErrorCodeParser;
import com.qualetro.bleset.util.HexUtils;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.f0;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfigVistorActivity extends MBaseActivity implements ItemAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "ConfigVistorActivity";

    /**
     * Resolved from the "mac" extra in onCreate; isConnected reads its state and connect
     * subscribes through it.
     */
    private f0 bleDevice;

    /**
     * Set only by the success callback in connect; writeCommand refuses to send and shows a toast
     * while it is still null.
     */
    private RxBleConnection connection;
    /**
     * Holds the observers created by writeCommand. A non-appending write calls dispose on it and
     * sets it to null, and writeCommand creates a new one before adding the next observer.
     */
    private b_2 subscriptions = new b_2();
    /**
     * Result of connect, kept so disconnect can dispose it; null before connecting and after
     * disconnect.
     */
    private c_2 connectionSubscription;
    private TextView resultView;
    /**
     * Frame to send as a hex string; every sender assigns it just before calling writeCommand,
     * which copies it at call time.
     */
    private String command;
    private List<String> menuItems;
    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    private ImageView backButton;
    /**
     * Device record from the intent extra "dataList"; its register type, elevator type, protocol
     * version and config strings select menu labels, frames and what is handed to sub-screens.
     */
    private ReDeviceInfoVO.DataBean.DataListBean dataItem;
    /**
     * Compared as strings: registerType "1" and elevatorType "1" select the first variant,
     * anything else the second; protocolVersion is empty or a number from 1 to 10.
     */
    private String registerType, elevatorType, protocolVersion;
    private Context context;

    /**
     * Floor codes assembled from read frames: a new list is created when a frame with sequence
     * digit 0 arrives, and each frame appends 16 two-character codes, so four frames give 64
     * entries.
     */
    ArrayList<String> floorData;
    /**
     * 64 flags decoded from a MASK A reply, one per bit, 1 where the bit is clear and 0 where it
     * is set; emptied together with maskListB whenever a new MASK A reply arrives.
     */
    private ArrayList<Integer> maskListA = new ArrayList<>();
    private ArrayList<Integer> maskListB = new ArrayList<>();
    private ArrayList<String> dataListA = new ArrayList<>();//楼层信息数据集合
    private ArrayList<String> dataListB = new ArrayList<>();//楼层信息数据集合
    /**
     * isEnd is set by a DC or DE frame so the next terminator stores floorData as the second
     * table; errorRequested is set after the error-code request so the next terminator is ignored.
     */
    private boolean isEnd, errorRequested;
    /**
     * Index i holds the label for protocol code i+1, the same order used by the DA reply mapping
     * and by sendProtocolVersionConfig.
     */
    private ArrayList<String> protocolNames = new ArrayList<>();
    private Bundle extras;

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so any click that arrives here closes the
        // screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features once the content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_visitor);
        org.greenrobot.eventbus.c_2.b().b(this);
        extras = getIntent().getExtras();
        // Extras must carry the serializable record under "dataList" and the address under "mac";
        // both are read outside the try block below.
        dataItem = (ReDeviceInfoVO.DataBean.DataListBean) extras.getSerializable("dataList");
        registerType = dataItem.getRegisterType();
        elevatorType = dataItem.getElevatorType();
        protocolVersion = dataItem.getProtocolVersion();
        // The order of these ten names matters: buildMenuItems indexes them with protocolVersion
        // minus 1.
        protocolNames.add("安杰");
        protocolNames.add("安居宝");
        protocolNames.add("冠林");
        protocolNames.add("慧瑞通");
        protocolNames.add("立林");
        protocolNames.add("迈驰");
        protocolNames.add("MOX");
        protocolNames.add("威斯特");
        protocolNames.add("ABB");
        protocolNames.add("大华");
        context = this;
        menuItems = new ArrayList<>();
        // Must come after protocolNames is filled and the three type fields are read, because
        // buildMenuItems uses all of them.
        buildMenuItems();
        recyclerView = findViewById(R.id.main_recycler_view);
        adapter = new ItemAdapter(this, menuItems, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        resultView = findViewById(R.id.tv_msg);
        // Lets long output, such as an error code plus its parsed message, scroll inside the text
        // view.
        resultView.setMovementMethod(ScrollingMovementMethod.getInstance());
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        isEnd = false;
        errorRequested = false;
        String visitor = extras.getString("mac");
        Log.i(TAG, "onCreate: visitor-->" + visitor);
        Log.i(TAG, "onCreate: mac " + visitor);
        try {
            // Exceptions from the device lookup and the connect call are shown as a toast instead
            // of ending the screen.
            bleDevice = ((App) getApplicationContext()).rxBleClient.a(visitor);
            // connect runs only when the device is not already in the CONNECTED state; on the
            // other path disconnect runs and connection is not set here.
            if (isConnected()) {
                Log.i(TAG, "connected.. unsubscribe");
                disconnect();
            } else {
                Log.i(TAG, "connectBle: isConnected false");
                connect(bleDevice);
            }

        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    private boolean isConnected() {
        // bleDevice must already be assigned, so this is only usable after the lookup in onCreate.
        return bleDevice.a() == RxBleConnection.b_2.CONNECTED;
    }

    private void disconnect() {
        Log.i(TAG, "triggerDis "+isConnected());

        // The null check lets disconnect run again, for example from onDestroy after a call in
        // onCreate, without touching a disposed subscription.
        if (connectionSubscription != null) {
            Log.i(TAG, "triggerDisconnect: ！＝ null "+connectionSubscription.a());
            connectionSubscription.dispose();
            Log.i(TAG, "triggerDisconnect: after dispose "+connectionSubscription.a());

            // Clearing the field records that there is nothing left to dispose.
            connectionSubscription = null;
        }
        Log.i(TAG, "triggerDis after --> "+isConnected());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.c_2.b().c(this);
        disconnect();
    }

    /**
     * Runs on the main thread. Type 1 carries one complete frame; any other type carries a floor
     * table that is cut into four frames. Events whose data is null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendEvent(FkSendEvent event) {

        if (event.getData() != null) {
            if (event.getType() == 1) { //MASK 的APP 数据
                Log.i(TAG, "onSendEvent: mask-->");
                command = event.getData();
                // append=false: the observers of the previous write are dropped before this frame
                // goes out.
                writeCommand(false);

            } else {
                String floorCodes = event.getData();
                // Sequence prefix for the first three frames: 0x10, 0x11, 0x12, which toHexString
                // prints as "10", "11", "12".
                int n = 0x10;//当前序号
                for (int i = 0; i < 4; i++) {
                    if (i < 3) {
                        // Each of the first three frames takes the next 38 hex characters (19
                        // bytes): 0–38, 38–76 and 76–114, so floorCodes must hold at least 138
                        // characters.
                        command = Integer.toHexString(n) + floorCodes.substring(i * 38, (i + 1) * 38);
                        Log.i(TAG, i + " sendFloorData: " + command);
                        n++;
                        // append=true keeps the observers of earlier frames in this series instead
                        // of disposing them.
                        writeCommand(true);
                        try {
                            // Waits 100 ms between writes; because this is the main thread, the
                            // loop holds the UI for about 300 ms in total.
                            Thread.sleep(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // After three increments n is 0x13 = 19, so le = 255 - 19 + 1 = 237 and
                        // the last frame's prefix is "ed".
                        int le = 255 - n + 1;
                        String e = Integer.toHexString(le);
                        // The last frame carries only the remaining 24 characters, 114 to 138.
                        command = e + floorCodes.substring(i * 38, i * 38 + 24);
                        Log.i(TAG, i + " sendFloorData: end " + command);
                        // append=false calls dispose on the holder that the three earlier frames'
                        // observers were added to, then a new holder is created for this last one.
                        writeCommand(false);
                    }
                }

            }
        }

    }

    /**
     * Labels are added in a fixed order that onMenuItemClick relies on: case n handles the n-th
     * entry, 21 in all. Only the register-type, elevator-type and protocol entries vary with the
     * device record.
     */
    private void buildMenuItems() {
        menuItems.add("开启梯控");
        menuItems.add("关闭梯控");
        menuItems.add("配置MASK参数");
        // Any register type other than "1", including unexpected values, shows the second label.
        if (registerType.equals("1")) {
            menuItems.add("登记模式->内呼登记");
        } else {
            menuItems.add("登记模式->外呼登记");
        }
        if (elevatorType.equals("1")) {
            menuItems.add("电梯类型->单开门电梯");
        } else {
            menuItems.add("电梯类型->双开门电梯");
        }
        menuItems.add("配置楼层信息");
        Log.i(TAG, "createList: proto type " + protocolVersion);
        // protocolVersion must be empty or a decimal from 1 to 10; for example "3" gives index 2,
        // the third name in protocolNames.
        if (!protocolVersion.isEmpty()) {
            menuItems.add("通信协议-->" + protocolNames.get(Integer.parseInt(protocolVersion) - 1));

        } else {
            menuItems.add("通信协议-->未配置");
        }

        menuItems.add("复位命令");
        menuItems.add("写Flash");
        menuItems.add("获取硬件版本号");
        menuItems.add("获取软件版本号");
        menuItems.add("读取梯控状态");
        menuItems.add("读取电梯登记模式");
        menuItems.add("读取通讯协议版本");
        menuItems.add("读取楼层信息");
        menuItems.add("读取电梯类型");
        menuItems.add("读取MASK数据");
        menuItems.add("获取系统时间");
        menuItems.add("设置系统时间");
        menuItems.add("获得错误代码");
        menuItems.add("电梯测试");
    }


    /**
     * Each reply arrives as a hex string, two characters per byte. The first two branches match
     * whole frames; the rest compare characters 2 to 4, the second byte, and the first match wins.
     * A reply shorter than the offsets used in its branch would throw, and replies matching no
     * branch are only logged.
     */
    private void handleResponse(String response) {
        Log.i(TAG, "getResult: " + response);
        if (response.equals("004106D300D94A")) {//配置参数回应
            Log.i(TAG, "getResult: successful->" + response);
            resultView.setText("配置成功");

        } else if (response.equals("004106D301DA4A")) {
            resultView.setText("配置失败");

        } else if (response.substring(2, 4).equals("E3")) {
            // Characters 4 to 12, the four bytes after the type byte, are shown as they are.
            String version = response.substring(4, 12);
            resultView.setText("硬件版本-->" + version);//硬件版本

        } else if (response.substring(2, 4).equals("D7")) {
            String version = response.substring(4, 12);
            resultView.setText("软件版本-->" + version);//软件版本

        } else if (response.substring(2, 4).equals("D8")) {
            // Only "01" in the third byte counts as on; every other value shows off.
            if (response.substring(4, 6).equals("01")) {
                resultView.setText("梯控状态-->开启");//梯控状态

            } else {
                resultView.setText("梯控状态-->关闭");//梯控状态
            }
        } else if (response.substring(2, 4).equals("D9")) {
            if (response.substring(4, 6).equals("01")) {
                resultView.setText("电梯登记模式-->内呼登记");//电梯登记模式
            } else {
                resultView.setText("电梯登记模式-->外呼登记");//电梯登记模式
            }

        } else if (response.substring(2, 4).equals("DA")) {//protocol Code
            String code = response.substring(4, 6);
            // Codes 01 to 0A map in the same order as protocolNames; any other code leaves the
            // text view unchanged.
            switch (code) {
                case "01":
                    resultView.setText("通讯协议-->安杰");//protocol Code
                    break;
                case "02":
                    resultView.setText("通讯协议-->安居宝");//protocol Code
                    break;
                case "03":
                    resultView.setText("通讯协议-->冠林");//protocol Code
                    break;
                case "04":
                    resultView.setText("通讯协议-->慧瑞通");//protocol Code
                    break;
                case "05":
                    resultView.setText("通讯协议-->立林");//protocol Code
                    break;
                case "06":
                    resultView.setText("通讯协议-->迈驰");//protocol Code
                    break;
                case "07":
                    resultView.setText("通讯协议-->MOX");//protocol Code
                    break;
                case "08":
                    resultView.setText("通讯协议-->威斯特");//protocol Code
                    break;
                case "09":
                    resultView.setText("通讯协议-->ABB");//protocol Code
                    break;
                case "0A":
                    resultView.setText("通讯协议-->大华");//protocol Code
                    break;
            }

        } else if (response.substring(2, 4).equals("DF")) {
            if (response.substring(4, 6).equals("01")) {
                resultView.setText("电梯类型-->单开门");//电梯类型
            } else {
                resultView.setText("电梯类型-->双开门");//电梯类型
            }

        } else if (response.substring(2, 4).equals("E3")) {//查询硬件版本
            resultView.setText("硬件版本" + response.substring(4, response.length() - 4));

        } else if (response.substring(2, 4).equals("E0")) {//MASK A
            maskListA.clear();
            maskListB.clear();
            Log.i(TAG, "getResult: 读受控楼层MASK A成功" + response);
            resultView.setText("getResult: 读受控楼层MASK A成功" + response);
            // Characters 4 to 20 give eight bytes, hence 64 flags.
            byte[] bytes = HexUtils.hexToBytes(response.substring(4, 20));
            for (int j = 0; j < bytes.length; j++) {
                Log.i(TAG, j + " getResult: byte-->" + (bytes[j] & 0xFF));
                for (int k = 0; k < 8; k++) {
                    // Bits are read from least to most significant within each byte: byte 0x05
                    // (00000101) yields bits 1,0,1,0,0,0,0,0, so the list gains 0,1,0,1,1,1,1,1.
                    int p = (bytes[j] >> k) & 0x1;
                    Log.i(TAG, "getResult: j-->" + k + "  -->" + p);
                    if (p == 0) {
                        maskListA.add(1);
                    } else {
                        maskListA.add(0);
                    }
                }
            }
            // For elevator type "2", the MASK B request is sent from a new thread one second later
            // and its E1 reply opens the display. Other types open the display now, with maskListB
            // empty because it was cleared above.
            if (elevatorType.equals("2")) {//双开门
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        command = "004105E1E64A";
                        // Runs off the main thread. writeCommand is synchronized, so this call and
                        // main-thread calls run one at a time.
                        writeCommand(false);
                    }
                }).start();
            } else {
                Intent intent = new Intent(ConfigVistorActivity.this, DisplayMaskActivity.class);
                intent.putIntegerArrayListExtra("maskListA", maskListA);//查询到可操作的楼层
                intent.putIntegerArrayListExtra("maskListB", maskListB);//查询到可操作的楼层
                startActivity(intent);
            }
        } else if (response.substring(2, 4).equals("E1")) {//MASK B
            Log.i(TAG, "getResult: 读受控楼层MASK B成功" + response);
            resultView.setText("getResult: 读受控楼层MASK B成功" + response);
            // maskListB is not cleared in this branch; it relies on the preceding E0 reply having
            // emptied it, otherwise the new 64 flags follow older ones.
            byte[] bytes = HexUtils.hexToBytes(response.substring(4, 20));
            for (int j = 0; j < bytes.length; j++) {
                Log.i(TAG, j + " getResult: byte-->" + (bytes[j] & 0xFF));
                for (int k = 0; k < 8; k++) {
                    int p = (bytes[j] >> k) & 0x1;
                    Log.i(TAG, "getResult: j-->" + k + "  -->" + p);
                    if (p == 0) {
                        maskListB.add(1);
                    } else {
                        maskListB.add(0);
                    }
                }
            }
            // Both lists go to DisplayMaskActivity; for a double-door read maskListA still holds
            // the E0 result.
            Intent intent = new Intent(ConfigVistorActivity.this, DisplayMaskActivity.class);
            intent.putIntegerArrayListExtra("maskListA", maskListA);//查询到可操作的楼层
            intent.putIntegerArrayListExtra("maskListB", maskListB);//查询到可操作的楼层
            startActivity(intent);
        } else if (response.substring(2, 4).equals("E2")) {//读取系统时间
            // Characters 4 to 16 are six bytes, shown as two-digit groups in the pattern xx-xx-xx
            // xx:xx:xx.
            String systemTime = response.substring(4, 16);
            String date = systemTime.substring(0, 2) + "-" + systemTime.substring(2, 4) + "-" + systemTime.substring(4, 6) + " " + systemTime.substring(6, 8) + ":" + systemTime.substring(8, 10) + ":" + systemTime.substring(10, 12);
            resultView.setText("系统时间-->" + date);

        } else if (response.substring(2, 4).equals("E6")) {//读取错误代码
            resultView.setText("错误代码-->" + response);
            // Characters 4 to 14, five bytes, go to ErrorCodeParser; the raw reply stays on the
            // first line and the parsed text is appended below it.
            String errorMsg = ErrorCodeParser.parse(response.substring(4, 14));
            resultView.append("\r\n错误信息-->" + errorMsg);

        } else if (response.substring(2, 4).equals("DB")
                || response.substring(2, 4).equals("DC")
                || response.substring(2, 4).equals("DD")
                || response.substring(2, 4).equals("DE")
                ) {//读取楼层
            // Character 5, the low digit of the third byte, is the frame sequence, parsed as
            // decimal: sequence 1 gives index 16, so that frame fills positions 16 to 31.
            int index = Integer.parseInt(response.substring(5, 6)) * 16;//当前应该插入的位置编号
            // Sequence 0 starts a new list. Frames must then arrive in the order 0, 1, 2, 3,
            // because the add below grows the list by one per step and set(index) needs index to
            // equal the size before that step.
            if (response.substring(5, 6).equals("0")) {//帧序号为零说明是新的数据帧
                floorData = new ArrayList<>();
                Log.i(TAG, "getResult: -->new floor ");
            }
            // Characters 6 to 38 hold the sixteen two-character floor codes.
            String iconMsg = response.substring(6, 38);
            for (int i = 0; i < 16; i++) {
                floorData.add("");
                floorData.set(index, iconMsg.substring(i * 2, i * 2 + 2));
                index++;

            }
            resultView.setText("data-->" + response);
            // DC and DE frames mark the second table, so the terminator that follows stores
            // floorData as dataListB.
            if (response.substring(2, 4).equals("DC")
                    || response.substring(2, 4).equals("DE")
                    ) {//读取楼层
                isEnd = true;
            }


        } else if (response.equals("00333231")) {//楼层数据读取结束

            // After the error-code request (case 20 of the menu), the next such frame only clears
            // errorRequested and returns, leaving the floor lists untouched.
            Log.i(TAG, "getResult: errorCode -->" + errorRequested);
            if (errorRequested) {
                errorRequested = false;
                return;
            }

            if (isEnd) {
                // dataListA and dataListB receive the floorData list itself, not a copy; floorData
                // is only replaced when a sequence-0 frame arrives.
                dataListB = floorData;
                Log.i(TAG, "getResult: -->is " + isEnd);
            } else {
                dataListA = floorData;
                Log.i(TAG, elevatorType + "  getResult: isEnd " + isEnd);

                // For a double-door lift, the first table is kept and the second table is
                // requested one second later from a new thread, with a different frame for
                // register type "1". The return skips the display step and the clear below, which
                // would otherwise empty dataListA.
                if (elevatorType.equals("2")) {//双开门
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(1000);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (registerType.equals("1")) {
                                command = "004105DCE14A";
                                writeCommand(false);
                            } else {
                                command = "004105DEE34A";
                                writeCommand(false);
                            }
                        }
                    }).start();
                    return;
                }
            }
            Log.i(TAG, "getResult: -->" + isEnd + "==" + dataListA.size() + "-->" + dataListB.size());
            // The display opens only when the table just received is complete: 4 frames of 16
            // codes make 64 entries. isEnd is reset so the next read starts again with the first
            // table.
            if (floorData.size() == 64) {

                isEnd = false;
                Intent intent = new Intent(this, DisplayVisitorDataActivity.class);
                intent.putExtra("elevatorType", dataItem.getElevatorType());//单开门电梯 1 ，双开门电梯 2
                intent.putStringArrayListExtra("dataListA", dataListA);//查询到楼层信息
                intent.putStringArrayListExtra("dataListB", dataListB);//查询到楼层信息
                startActivity(intent);
            } else {
                Log.i(TAG, "getResult: floor Size -->" + floorData.size());
            }
            // Empties floorData, which is also the list just assigned to dataListA or dataListB;
            // startActivity has already been called with the intent at this point.
            floorData.clear();

        } else if (response.substring(2, 4).equals("C1")) {
            Log.i(TAG, "getResult: 开关梯控配置成功");
            resultView.setText("开关梯控配置成功");
        } else if (response.substring(2, 4).equals("C1")) {
            Log.i(TAG, "getResult: 开关梯控配置成功");
            resultView.setText("开关梯控配置成功");
        } else if (response.substring(2, 4).equals("C9")) {
            Log.i(TAG, "getResult: 配置MaskA成功");
            resultView.setText("配置MaskA成功");
            // Double-door: after one second on a new thread, ConfigMaskActivity.sendMask("B") is
            // called, and the CA branch below then reports the double-door result; single-door
            // ends here.
            if (elevatorType.equals("2")) {//双开门
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(1000);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ConfigMaskActivity.sendMask("B");// B
                    }
                }).start();
            } else {
                Toast.makeText(context, "配置单开门Mask成功", Toast.LENGTH_SHORT).show();
            }

        } else if (response.substring(2, 4).equals("CA")) {
            Log.i(TAG, "getResult: 配置MaskB成功");
            Toast.makeText(context, "配置双开门Mask成功", Toast.LENGTH_SHORT).show();
        } else if (response.substring(2, 4).equals("C4")) {

            Log.i(TAG, "getResult: 配置楼层信息表A成功");
            // Same chaining for floor tables: after 500 ms, double-door lifts call sendFloorData
            // with "C5" for register type "1" and "C7" otherwise.
            if (dataItem.getElevatorType().equals("2")) {//双开门
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(500);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dataItem.getRegisterType().equals("1")) {
                            ConfigVisitorDataActivity.sendFloorData("C5");// C5
                        } else {
                            ConfigVisitorDataActivity.sendFloorData("C7");// C7
                        }
                    }
                }).start();
            } else {
                Toast.makeText(context, "配置单开门楼层信息表成功", Toast.LENGTH_SHORT).show();
            }


        } else if (response.substring(2, 4).equals("C5")) {
            Log.i(TAG, "getResult: 配置双开门楼层信息表成功");
            Toast.makeText(context, "配置双开门楼层信息表成功", Toast.LENGTH_SHORT).show();
        } else if (response.substring(2, 4).equals("C2")) {
            Log.i(TAG, "getResult: 登记模式配置成功");
            resultView.setText("登记模式配置成功");
        } else if (response.substring(2, 4).equals("C8")) {
            Log.i(TAG, "getResult: 电梯类型配置成功");
            resultView.setText("电梯类型配置成功");
        } else if (response.substring(2, 4).equals("C3")) {
            Log.i(TAG, "getResult: 通信协议配置成功");
            resultView.setText("通信协议配置成功");
        } else if (response.substring(2, 4).equals("CE")) {
            Log.i(TAG, "getResult: 写Flash配置成功");
            resultView.setText("写Flash配置成功");
        } else if (response.substring(2, 4).equals("CB")) {
            Log.i(TAG, "getResult: 设置系统时间成功");
            resultView.setText("设置系统时间成功");
        } else if (response.substring(2, 4).equals("D0")) {
            Log.i(TAG, "getResult: 电梯测试配置成功");
            Toast.makeText(context, "电梯测试配置成功", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Stores the subscription so disconnect can dispose it. On success the callback keeps the
     * connection for writeCommand; on failure it opens ChooseDeviceForLiftActivity.
     */
    private void connect(f0 device) {
        connectionSubscription = device.a(false)
                .a(rxBleConnection -> {
                    connection = rxBleConnection;
                    Log.i(TAG, "connect: success" + (connection != null));
                }, throwable -> {
                    Log.i(TAG, "connect: fail " + throwable.getMessage());
                    openActivity(ChooseDeviceForLiftActivity.class);

                });

    }


    /**
     * Sends the frame currently in command and subscribes an observer that passes each received
     * byte array, as hex, to handleResponse. append=false disposes and drops the held
     * subscriptions first; append=true keeps them, as the multi-frame floor send does.
     * Synchronized because the main thread and delayed helper threads both call it.
     */
    private synchronized void writeCommand(boolean append) {
        Log.i(TAG, "writeCharacter: --> 1  ??");
        // Without a connection nothing is sent; the toast reports it to the user.
        if (connection == null) {
            Log.i(TAG, "writeCharacter: -->蓝牙连接设备未成功");
            Toast.makeText(context, "蓝牙连接设备未成功", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.i(TAG, "writeCharacter: --??");
        if (!append) {
            subscriptions.dispose();
            subscriptions.b();
            subscriptions = null;
        }
        // subscribe to notifications and write the command once the notification is set up
        final String frame = command;
        k bytes = connection.a(BleUuids.NOTIFY_UUID)
                .b((f<k, n>) notifications -> {
                            return k.a(
                                    connection.a(BleUuids.WRITE_UUID, HexUtils.hexToBytes(frame)).c(), notifications);
                        }
                )
                .a(a_2.a());
        c.a.d0.a_2<byte[]> observer = new c.a.d0.a_2<byte[]>() {
            @Override
            public void b(byte[] bytes) {
                Log.i(TAG, "  readCharacteris----" + HexUtils.bytesToHex(bytes));
                handleResponse(HexUtils.bytesToHex(bytes));
            }

            @Override
            public void b() {
                Log.i(TAG, "  cache-----2222-long--ENND-");
            }

            @Override
            public void a(Throwable t) {

                t.printStackTrace();
            }
        };
        // The observer is kept in subscriptions afterwards, so a later non-appending write can
        // dispose it.
        bytes.c(observer);
        c_2 subscription = (c_2) observer;

        // Recreates the holder after a non-appending write has set it to null.
        if (subscriptions == null) {
            subscriptions = new b_2();
        }

        subscriptions.b(subscription);

    }

    /**
     * Each case either stores a fixed frame in command and sends it with append=false, or opens a
     * sub-screen with values from dataItem. Cases 1 to 21 follow the order of buildMenuItems; any
     * other value does nothing.
     */
    @Override
    public void onMenuItemClick(int p) {

        switch (p) {
            case 1: //开启梯控
                command = "004106C101C84A";
                writeCommand(false);
                break;
            case 2: //关闭梯控
                command = "004106C100C74A";
                writeCommand(false);
                break;
            case 3: //配置MASK
                // MASK configuration happens in ConfigMaskActivity; its C9 and CA replies are
                // handled in handleResponse.
                Intent intent = new Intent(this, ConfigMaskActivity.class);
                intent.putExtra("configData", dataItem.getConfigInfo());
                intent.putExtra("type", dataItem.getElevatorType());//单开门电梯 1 ，双开门电梯 2
                startActivity(intent);
                break;
            case 4:
                if (dataItem.getRegisterType().equals("1")) {
                    command = "004106C201C94A";
                    writeCommand(false);
                } else {
                    command = "004106C202CA4A";
                    writeCommand(false);
                }

                break;
            case 5:
                if (dataItem.getElevatorType().equals("1")) {
                    command = "004106C801CF4A";
                    writeCommand(false);
                } else {
                    command = "004106C802D04A";
                    writeCommand(false);
                }
                break;
            case 6: //楼层信息表(俗称楼层表
                Intent intent1 = new Intent(this, ConfigVisitorDataActivity.class);
                intent1.putExtra("floorConfigData", dataItem.getFloorConfigInfo());//楼层信息表(俗称楼层表
                intent1.putExtra("registerType", dataItem.getRegisterType());//登记类型
                intent1.putExtra("elevatorType", dataItem.getElevatorType());//电梯类型
                startActivity(intent1);
                break;
            case 7://通信协议
                sendProtocolVersionConfig();
                break;
            case 8://复位命令
                command = "004106CD00D34A";
                writeCommand(false);
                break;
            case 9://写Flash
                command = "004105CED34A";
                writeCommand(false);

                break;
            case 10: //获取硬件版本号
                command = "004105E3E84A";
                writeCommand(false);

                break;
            case 11:
                command = "004105D7DC4A";//获取软件版本号
                writeCommand(false);

                break;
            case 12://读取梯控状态
                command = "004105D8DD4A";//梯控状态
                writeCommand(false);

                break;
            case 13://读取电梯登记模式
                command = "004105D9DE4A";//电梯登记模式
                writeCommand(false);

                break;
            case 14://读取通讯协议版本
                command = "004105DADF4A";//通讯协议版本
                writeCommand(false);

                break;
            case 15://读取楼层信息
                // Register type "1" and the other types use different read frames; either way the
                // reply frames are collected by the DB/DC/DD/DE branch of handleResponse.
                if (registerType.equals("1")) {
                    command = "004105DBE04A";
                    writeCommand(false);
                } else {
                    command = "004105DDE24A";
                    writeCommand(false);
                }

                break;
            case 16://读取电梯类型
                command = "004105DFE44A";//电梯类型
                writeCommand(false);

                break;
            case 17://读取MASK数据
                // Only MASK A is requested here; the E0 branch requests MASK B itself for
                // double-door lifts.
                command = "004105E0E54A";//读 Mask A
                writeCommand(false);

                break;
            case 18://获取系统时间
                command = "004105E2E74A";//系统时间
                writeCommand(false);

                break;
            case 19://设置系统时间
                Date date = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar numbers Sunday as 1 through Saturday as 7; the switch turns this into
                // Monday=01 through Sunday=07, with Monday covered by the default "01".
                int weekDay = cal.get(Calendar.DAY_OF_WEEK);
                String dayString = "01";
                switch (weekDay) {
                    case 1:
                        dayString = "07";
                        break;
                    case 3:
                        dayString = "02";
                        break;
                    case 4:
                        dayString = "03";
                        break;
                    case 5:
                        dayString = "04";
                        break;
                    case 6:
                        dayString = "05";
                        break;
                    case 7:
                        dayString = "06";
                        break;
                }
                // Twelve digits of local time, two per field, followed by the weekday byte, make
                // seven bytes of payload.
                SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
                long timeStap = System.currentTimeMillis();   //获取当前时间戳
                String timeString = formatter.format(timeStap) + dayString;
                String commandString = "00410CCB" + timeString;
                int sum = 0;
                // Sums bytes from character 4 on, so the first two bytes are left out; m advances
                // by two each pass.
                for (int m = 4; m < commandString.length(); m++, m++) {
                    int value = Integer.parseInt(commandString.substring(m, m + 2), 16);
                    sum += value;
                    Log.i(TAG, ": sum " + sum);
                }
                // Keeps the low byte of the sum as two hex digits: a sum of 0x1A3 becomes "a3" and
                // a sum of 0x9 becomes "09"; toHexString yields lowercase digits.
                String hexSum = Integer.toHexString(sum);
                int len = hexSum.length();
                if (hexSum.length() > 2) {
                    hexSum = hexSum.substring(len - 2, len);
                } else if (hexSum.length() < 2) {
                    hexSum = "0" + hexSum;
                }
                // Final frame: header and payload, then the checksum, then "4A".
                command = commandString + hexSum + "4A";
                writeCommand(false);

                break;
            case 20://获得错误代码
                command = "004106E600EC4A";//获得错误代码
                writeCommand(false);
                // Set right after the write, so the next 00333231 frame is ignored by the
                // floor-terminator branch of handleResponse.
                errorRequested = true;

                break;
            case 21://电梯测试
                Intent ivs = new Intent(this, FkElevatorTestActivity.class);
                startActivity(ivs);
                break;

        }
    }


    /**
     * Sends the protocol selection stored in the device record: protocol version n, from 1 to 10,
     * picks case n-1. An empty version shows a toast and sends nothing.
     */
    private void sendProtocolVersionConfig() {
        String hex;
        if (dataItem.getProtocolVersion().isEmpty()) {
            Toast.makeText(context, "请在后台配置协议版本", Toast.LENGTH_SHORT).show();
            return;
        }
        int po = Integer.parseInt(dataItem.getProtocolVersion()) - 1;
        switch (po) {
            case 0:
                hex = "004106";
                command = hex + "C301CA4A";
                break;
            case 1:
                hex = "004106";
                command = hex + "C302CB4A";
                break;
            case 2:
                hex = "004106";
                command = hex + "C303CC4A";
                break;
            case 3:
                hex = "004106";
                command = hex + "C304CD4A";
                break;
            case 4:
                hex = "004106";
                command = hex + "C305CE4A";
                break;
            case 5:
                hex = "004106";
                command = hex + "C306CF4A";
                break;
            case 6:
                hex = "004106";
                command = hex + "C307D04A";
                break;
            case 7:
                hex = "004106";
                command = hex + "C308D14A";
                break;
            case 8:
                hex = "004106";
                command = hex + "C309D24A";
                break;
            case 9:
                hex = "004106";
                command = hex + "C30AD34A";
                break;

        }
        writeCommand(false);
    }


}
