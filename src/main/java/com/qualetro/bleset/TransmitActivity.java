/*
 * Drives a Bluetooth LE elevator-control reader from a menu. Each menu entry builds a hex command
 * frame, writeCommand writes it over the shared connection while listening for notifications, and
 * handleResult decodes each hex reply into text in resultView. The mode extra (basic, advanced or
 * get) picks both the menu and the command table. Multi-step reads chain themselves: a reply
 * handler stores decoded state in fields (maskListA, maskListB, configList, lastData, cardCount),
 * waits one second on a new thread, then sets command and writes the next request. handleResult
 * disposes disposables and sets it to null on several replies, so writeCommand and onDestroy check
 * it for null.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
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

import c.a.k;
import c.a.x.b.a_2;
import c.a.y.b_2;

import com.qualetro.bleset.adapter.ItemAdapter;
import com.qualetro.bleset.event.SecondEvent;
import com.qualetro.bleset.event.SendEvent;
import com.qualetro.bleset.util.BleUuids;
import com.qualetro.bleset.util.HexUtils;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.model.RsHousing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.polidea.rxandroidble2.RxBleConnection;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransmitActivity extends MBaseActivity implements ItemAdapter.OnItemClickListener,View.OnClickListener{

    /**
     * command holds the frame to write as a hex string and is shared by menu clicks, SendEvent,
     * sendWithChecksum and the delayed threads in handleResult; writeCommand sends whatever it
     * holds. mode is basic, advanced or get, taken from the type extra.
     */
    private String command, mode;
    private ItemAdapter adapter;
    /**
     * Floor codes loaded from shared preferences; a code's position in this list is the bit index
     * that buildFloorConfig looks up.
     */
    private ArrayList<RsHousing.Housing.CODESBean> cardCodes;
    /**
     * The DATA_A reply, kept for double-door elevators until the DATA_B reply arrives and the two
     * are merged.
     */
    private String lastData;
    private Context context;
    private List<String> items;
    /**
     * Holds the active reply observer, and dispose() ends it. Both handleResult and writeCommand
     * set it to null, so later users must check it or recreate it.
     */
    private b_2 disposables = new b_2();
    private RxBleConnection connection;
    private Intent intent;
    private TextView resultView;
    private ImageView backButton;
    private ReDeviceInfoVO.DataBean.DataListBean deviceData;
    /**
     * Accepts only non-empty strings made of hex digits.
     */
    private String hexPattern = "^[A-Fa-f0-9]+$";
    /**
     * Number of records received in the current get-mode read; the value 1 marks the first record,
     * which clears the view.
     */
    private int cardCount = 0;
    String year, month, day, hour, minute, second, cardNumber, cardType, errorType;
    private RecyclerView recyclerView;
    /**
     * One entry per mask A bit: the floor label at controlled positions and an empty string
     * elsewhere; it is passed to DisplayMaskAndDataActivity.
     */
    private ArrayList<String> configList = new ArrayList<>();
    /**
     * Controlled-floor bits (0 or 1) per position, decoded from the mask A and mask B replies.
     */
    private ArrayList<Integer> maskListA = new ArrayList<>();
    private ArrayList<Integer> maskListB = new ArrayList<>();


    /**
     * Replaces the '*' placeholder in command with data plus a one-byte checksum, then writes the
     * frame. The checksum is the low byte of the length byte plus the command byte plus every data
     * byte. For example, template 005106B4*5A with data 01 sums 0x06+0xB4+0x01 = 0xBB, giving
     * 005106B401BB5A.
     */
    private void sendWithChecksum(String data) {

        String dataLen = command.substring(4, 6);//数据长度
        String dataCmd = command.substring(6, 8);//命令符
        Log.i("TransmitActivity", "okBtnClick: dataLen " + dataLen + " dataCmd " + dataCmd);
        int sum =
                Integer.parseInt(dataLen, 16) +
                        Integer.parseInt(dataCmd, 16);
        // Multi-byte data is summed two hex digits at a time; a single two-digit byte takes the
        // else branch and is parsed whole.
        if (data.length() > 2) {
            for (int i = 0; i < data.length(); i++, i++) {
                String dataN = data.substring(i, i + 2);
                sum += Integer.parseInt(dataN, 16);
            }
        } else {
            sum += Integer.parseInt(data, 16);
        }
        String checkSum = Integer.toHexString(sum).toUpperCase();
        int sumLen = checkSum.length();
        // Keeps only the last two hex digits, which is the sum modulo 256; for example, 0x1A3
        // becomes A3.
        if (checkSum.length() > 2) {
            checkSum = checkSum.substring(sumLen - 2, sumLen);
        }
        // replace acts on every '*', and each template used here has exactly one.
        command = command.replace("*", data + checkSum);
        Log.i("TransmitActivity", "okBtnClick: write " + command);
        writeCommand(false);
    }


    /**
     * Maps a two-digit card type code from a swipe record to its label. Matching is
     * case-sensitive, and any code outside 01–0B is returned unchanged.
     */
    private String cardTypeName(String cardType) {

        switch (cardType) {
            case "01":
                cardType = "用户卡";
                break;
            case "02":
                cardType = "群组卡";
                break;
            case "03":
                cardType = "开关卡";
                break;
            case "04":
                cardType = "通卡";
                break;
            case "05":
                cardType = "挂失卡";
                break;
            case "06":
                cardType = "校时卡";
                break;
            case "07":
                cardType = "加密卡";
                break;
            case "08":
                cardType = "扇区卡";
                break;
            case "09":
                cardType = "配置卡";
                break;
            case "0A":
                cardType = "超级开关卡";
                break;
            case "0B":
                cardType = "超级通卡";
                break;
        }
        return cardType;
    }

    /**
     * Maps a two-digit fault code from a fault record to a message. Unknown codes are returned
     * unchanged, and 19, 1A and 1B yield an empty string.
     */
    private String errorName(String errorTpe) {
        switch (errorTpe) {
            case "00":
                errorTpe = "错误!";
                break;
            case "01":
                errorTpe = "读卡器密码标志错误";
                break;
            case "02":
                errorTpe = "读卡器密码错误";
                break;
            case "03":
                errorTpe = "读卡器设备模式错误";
                break;
            case "04":
                errorTpe = "读卡片ID失败";
                break;
            case "05":
                errorTpe = "读卡片数据内容失败";
                break;
            case "06":
                errorTpe = "读卡片块0失败";
                break;
            case "07":
                errorTpe = "读卡片块1失败";
                break;
            case "08":
                errorTpe = "读卡片块2失败";
                break;
            case "09":
                errorTpe = "卡片数据校验失败";
                break;
            case "0A":
                errorTpe = "卡片已经挂失";
                break;
            case "0B":
                errorTpe = "梯控未启动";
                break;
            case "0C":
                errorTpe = "群组号不对";
                break;
            case "0D":
                errorTpe = "用户卡已过期";
                break;
            case "0E":
                errorTpe = "用户卡计次为0";
                break;
            case "0F":
                errorTpe = "用户卡楼层不存在";
                break;
            case "10":
                errorTpe = "卡片类型不存在";
                break;
            case "11":
                errorTpe = "配置卡只支持智能电梯刷卡系统";
                break;
            case "12":
                errorTpe = "配置卡数据长度不对";
                break;
            case "13":
                errorTpe = "区间卡功能不支持";
                break;
            case "14":
                errorTpe = "该卡已经挂失";
                break;
            case "15":
                errorTpe = "没有卡可以取消挂失";
                break;
            case "16":
                errorTpe = "密码下载失败";
                break;
            case "17":
                errorTpe = "密码认证失败";
                break;
            case "18":
                errorTpe = "用户卡门类型不对";
                break;
            case "19":
                errorTpe = "";
                break;
            case "1A":
                errorTpe = "";
                break;
            case "1B":
                errorTpe = "";
                break;
            case "1C":
                errorTpe = "配置卡数据异常";
                break;
            case "1D":
                errorTpe = "非法卡，卡片数据格式不正确";
                break;
            case "1E":
                errorTpe = "配置参数数据块1丢失";
                break;
            case "1F":
                errorTpe = "配置参数数据块2丢失";
                break;
            case "20":
                errorTpe = "配置参数数据块3丢失";
                break;
        }
        return errorTpe;
    }

    /**
     * Handles one reply frame given as a hex string. Status replies and some write
     * acknowledgements are matched as whole strings; the rest are matched by the command byte at
     * hex positions 6–8, behind a length check. The first branch that matches wins.
     */
    private void handleResult(String result) {
        if (result.equals("005106B1AA615A")) {
            resultView.setText("梯控为开启状态");
        } else if (result.equals("005106B1550C5A")) {
            resultView.setText("梯控为关闭状态");
        } else if (result.equals("005106B2AA625A")) {
            resultView.setText("开启梯控成功");
        } else if (result.equals("005106B2550D5A")) {
            resultView.setText("关闭梯控成功");
        } else if (result.length() == 14 && result.substring(6, 8).equals("B3")) {
            Log.i("TransmitActivity", "getResult: 读取群组号成功");
            resultView.setText("读取群组号成功->" + result.substring(8, 10));
        } else if (result.length() == 14 && result.substring(6, 8).equals("B4")) {
            Log.i("TransmitActivity", "getResult: 写群组号成功");
            resultView.setText("写群组号成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("B5")) {
            Log.i("TransmitActivity", "getResult: 读取密码成功");
            resultView.setText("读取密码成功->" + result.substring(8, 20));
        } else if (result.length() > 12 && result.substring(6, 8).equals("B6")) {
            Log.i("TransmitActivity", "getResult: 写密码成功");
            resultView.setText("写密码成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("B7")) {
            Log.i("TransmitActivity", "getResult: 读卡片扇区成功");
            resultView.setText("读卡片扇区成功:" + result.substring(8, 10));
        } else if (result.length() > 12 && result.substring(6, 8).equals("B8")) {
            Log.i("TransmitActivity", "getResult: 写卡片扇区成功");
            resultView.setText("写卡片扇区成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("B9")) {
            Log.i("TransmitActivity", "getResult: 读电梯类型");
            if (result.substring(8, 10).equals("00")) {
                resultView.setText("读取电梯类型-->单开门");
            } else {
                resultView.setText("读取电梯类型-->双开门");
            }

        } else if (result.length() > 12 && result.substring(6, 8).equals("BA")) {
            Log.i("TransmitActivity", "getResult: 写电梯类型成功");
            resultView.setText("写电梯类型成功");

        } else if (result.length() > 12 && result.substring(6, 8).equals("BB")) {
            Log.i("TransmitActivity", "getResult: 读取A侧COB CEB CIB个数成功");
            resultView.setText("读取A侧COB CEB CIB个数成功:" + Integer.parseInt(result.substring(8, 10), 16));
            // For elevator type "2", the B side count is requested straight away, and its C1 reply
            // is appended below this text.
            if (deviceData.getElevatorType().equals("2")) {
                command = "005105C1C65A";
                writeCommand(false);
            }
        } else if (result.length() > 12 && result.substring(6, 8).equals("BC")) {
            Log.i("TransmitActivity", "getResult: 写A侧COB CEB CIB个数成功");
            resultView.setText("写A侧COB CEB CIB个数成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("BD")) {
            Log.i("TransmitActivity", "getResult: 读受控楼层MASK A成功" + result);
            resultView.setText("读受控楼层MASK A成功-->" + result);
            // Ends the current subscription before the chained read; the next writeCommand creates
            // a new container because the field is now null.
            disposables.dispose();
            disposables.b();
            disposables = null;
            maskListA.clear();
            // Drops the 4 header bytes and the trailing 2 bytes, leaving only the mask bytes.
            byte[] bytes = HexUtils.hexToBytes(result.substring(8, result.length() - 4));
            for (int i = 0; i < bytes.length; i++) {
                Log.i("TransmitActivity", i + " getResult: byte-->" + (bytes[i] & 0xff));
                for (int j = 0; j < 8; j++) {
                    // Bits are taken least significant first, so bit j of byte i lands at list
                    // index i*8+j; for example, 0x05 adds 1,0,1,0,0,0,0,0. Sign extension from >>
                    // on a negative byte does not affect bits 0–7.
                    int k = bytes[i] >> j & 1;
                    Log.i("TransmitActivity", "getResult: j-->" + j + "  -->" + k);
                    maskListA.add(k);
                }
            }
            // After a one-second pause on a new thread, DATA_A is requested; its BF reply
            // continues the chain.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    command = "005105BFC45A";
                    writeCommand(false);
                    Log.i("TransmitActivity", "run: mask a-->data a " + result);
                }
            }).start();
        } else if (result.equals("005105BEC35A")) {
            Log.i("TransmitActivity", "getResult: 写受控楼层MASK A成功 " + result);
            disposables.dispose();
            disposables.b();
            disposables = null;
            EventBus.getDefault().post(new SecondEvent("A"));
            resultView.setText("写受控楼层MASK A成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("BF")) {
            Log.i("TransmitActivity", "getResult: 读配置参数DATA_A 数据成功");
            disposables.dispose();
            disposables.b();
            disposables = null;
            resultView.append("\n读配置参数DATA_A 数据成功:" + result);
            // Resets configList to one empty entry per mask A bit so buildFloorConfig can set() by
            // position. This relies on the earlier BD reply having filled maskListA.
            configList.clear();
            Log.i("TransmitActivity", "getResult: maskLista size -->" + maskListA.size());
            for (int i = 0; i < maskListA.size(); i++) {
                Log.i("TransmitActivity", "getResult: 1 maska-->" + String.valueOf(maskListA.get(i)));

                configList.add("");
            }
            // Double-door: this DATA_A reply is kept in lastData so buildFloorConfig can OR it
            // with DATA_B. After one second mask B is read, which leads to the C3 and then C5
            // replies.
            if (deviceData.getElevatorType().equals("2")) {
                lastData = result;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("TransmitActivity", "run: --> " + result);
                        command = "005105C3C85A";
                        writeCommand(false);
                    }
                }).start();
            } else {

                // Single-door: the floor labels come from this reply alone and are shown together
                // with both mask lists; maskListB holds whatever an earlier read left in it.
                buildFloorConfig(result);
                intent = new Intent(this, DisplayMaskAndDataActivity.class);
                intent.putIntegerArrayListExtra("maskListA", maskListA);
                intent.putIntegerArrayListExtra("maskListB", maskListB);
                intent.putStringArrayListExtra("configList", configList);
                intent.putExtra("type", deviceData.getElevatorType());
                startActivity(intent);
            }
        } else if (result.equals("005105C0C55A")) {
            Log.i("TransmitActivity", "getResult: 写配置参数DATA_A 数据成功");
            disposables.dispose();
            disposables.b();
            disposables = null;
            resultView.setText("写配置参数DATA_A 数据成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("C1")) {
            Log.i("TransmitActivity", "getResult: 读取B侧COB CEB CIB个数成功");
            resultView.append("\n读取B侧COB CEB CIB个数成功:" + Integer.parseInt(result.substring(8, 10), 16));
        } else if (result.length() > 12 && result.substring(6, 8).equals("C2")) {
            Log.i("TransmitActivity", "getResult: 写B侧COB CEB CIB个数成功");
            resultView.setText("写B侧COB CEB CIB个数成功");

        } else if (result.length() > 12 && result.substring(6, 8).equals("C3")) {
            Log.i("TransmitActivity", "getResult: 读受控楼层MASK B数据成功");
            resultView.append("\n读受控楼层MASK B成功-->" + result);
            disposables.dispose();
            disposables.b();
            disposables = null;
            maskListB.clear();
            byte[] bytes = HexUtils.hexToBytes(result.substring(8, result.length() - 4));
            for (int i = 0; i < bytes.length; i++) {
                Log.i("TransmitActivity", i + " getResult: byte-->" + (bytes[i] & 0xff));
                for (int j = 0; j < 8; j++) {
                    int k = bytes[i] >> j & 1;
                    Log.i("TransmitActivity", "getResult: j-->" + j + "  -->" + k);
                    maskListB.add(k);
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
                    Log.i("TransmitActivity", "run: -->read data b" + result);
                    command = "005105C5CA5A";
                    writeCommand(false);
                }
            }).start();
        } else if (result.equals("005105C4C95A")) {
            Log.i("TransmitActivity", "getResult: 写受控楼层MASK B数据成功");
            EventBus.getDefault().post(new SecondEvent("B"));
            resultView.setText("写受控楼层MASK B数据成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("C5")) {
            Log.i("TransmitActivity", "getResult: 读配置参数DATA_B数据成功");
            disposables.dispose();
            disposables.b();
            disposables = null;
            resultView.append("\n读配置参数DATA_B数据成功:" + result);
            // configList already holds its empty entries from the BF step; this reply is merged
            // with lastData and the result opens DisplayMaskAndDataActivity.
            buildFloorConfig(result);
            intent = new Intent(this, DisplayMaskAndDataActivity.class);
            intent.putIntegerArrayListExtra("maskListA", maskListA);
            intent.putIntegerArrayListExtra("maskListB", maskListB);
            intent.putStringArrayListExtra("configList", configList);
            intent.putExtra("type", deviceData.getElevatorType());
            startActivity(intent);

        } else if (result.equals("005105C6CB5A")) {
            Log.i("TransmitActivity", "getResult: 写配置参数DATA_B数据成功");
            Toast.makeText(context, "配置数据成功", Toast.LENGTH_SHORT).show();
            resultView.setText("写配置参数DATA_B数据成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("C7")) {
            Log.i("TransmitActivity", "getResult: 读取挂失卡数据成功 -->" + result);
            cardCount += 1;
            cardNumber = result.substring(8, 16);
            if (cardCount == 1) {
                resultView.setText("");
                resultView.append("挂失卡" + cardCount + "-->" + cardNumber);
            } else {
                resultView.append("\n挂失卡" + cardCount + "-->" + cardNumber);
            }
        } else if (result.length() > 12 && result.substring(6, 8).equals("C8")) {
            Log.i("TransmitActivity", "getResult: 读取刷卡数据成功 -->" + result);
            cardCount += 1;
            year = result.substring(10, 12);
            month = result.substring(12, 14);
            day = result.substring(14, 16);
            hour = result.substring(16, 18);
            minute = result.substring(18, 20);
            second = result.substring(20, 22);
            cardNumber = result.substring(22, 30);
            cardType = result.substring(30, 32);
            Log.i("TransmitActivity", "getResult: cardtype -->" + cardType);
            if (cardCount == 1) {
                resultView.setText("");
                resultView.append(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + "\n 卡号:" + cardNumber + " 卡类型:" + cardTypeName(cardType));
            } else {
                resultView.append("\n" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + "\n 卡号:" + cardNumber + " 卡类型:" + cardTypeName(cardType));
            }
        } else if (result.length() > 12 && result.substring(6, 8).equals("C9")) {
            Log.i("TransmitActivity", "getResult: 读取故障记录成功 -->" + result);
            cardCount += 1;
            year = result.substring(10, 12);
            month = result.substring(12, 14);
            day = result.substring(14, 16);
            hour = result.substring(16, 18);
            minute = result.substring(18, 20);
            second = result.substring(20, 22);
            cardNumber = result.substring(22, 30);
            cardType = result.substring(30, 32);
            errorType = result.substring(32, 34);
            if (cardCount == 1) {
                resultView.setText("");
                resultView.append(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + "\n 卡号：" + cardNumber + " 错误类型：" + errorName(errorType));
            } else {
                resultView.append("\n" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + "\n 卡号：" + cardNumber + " 错误类型：" + errorName(errorType));
            }

        } else if (result.length() > 12 && result.substring(6, 8).equals("CA")) {
            Log.i("TransmitActivity", "getResult: 读取时间成功");
            String time = result.substring(8, 20);
            String readTime = time.substring(0, 2) + "-" + time.substring(2, 4) + "-" + time.substring(4, 6) + " "
                    + time.substring(6, 8) + ":" + time.substring(8, 10) + ":" + time.substring(10, 12);
            resultView.setText("读取时间成功:" + readTime);
        } else if (result.length() > 12 && result.substring(6, 8).equals("CB")) {
            Log.i("TransmitActivity", "getResult: 写入时间成功");
            resultView.setText("写入时间成功" + result);
        } else if (result.length() > 10 && result.substring(6, 8).equals("CC")) {
            Log.i("TransmitActivity", "getResult: 复位成功");
            resultView.setText("复位成功！");
        } else if (result.length() > 10 && result.substring(6, 8).equals("CD")) {
            resultView.setText("恢复出厂设置成功");
        } else if (result.length() > 12 && result.substring(6, 8).equals("CE")) {
            Log.i("TransmitActivity", "getResult: " + result);
            resultView.setText("主板版本-->" + HexUtils.hexToString(result.substring(8, 32)));
        } else if (result.equals("00454E44")) {
            disposables.dispose();
            disposables.b();
            disposables = null;
            cardCount = 0;
            Log.i("TransmitActivity", "getResult: 读取数据结束 ");
            Toast.makeText(context, "读取数据结束", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills configList with a floor label for each controlled position. The first pass reads the 8
     * data bytes (hex 8–24) as 64 bit positions; for each set bit it appends
     * cardCodes[index].getSHOWFLOOR() to config in index order, skipping indices past the end of
     * cardCodes. The second pass gives each controlled mask position the next label; for example,
     * mask 1,0,1 with config [L1,L3] gives [L1,"",L3].
     */
    private void buildFloorConfig(String data) {
        ArrayList<String> config = new ArrayList<>();
        String configStr = data.substring(8, 24);
        byte[] bytes = HexUtils.hexToBytes(configStr);
        Log.i("TransmitActivity", configStr + "getResult: bytes-->" + bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            Log.i("TransmitActivity", i + " getResult: byte-->" + (bytes[i] & 0xff));
            for (int j = 0; j < 8; j++) {
                int j2;
                if (deviceData.getElevatorType().equals("2")) {
                    // double-door elevators combine the A side data with the B side data
                    byte[] lastBytes = HexUtils.hexToBytes(lastData.substring(8, 24));
                    int j1 = bytes[i] >> j & 1;
                    int j3 = lastBytes[i] >> j & 1;
                    // lastData must hold the DATA_A reply saved in the BF step; a position counts
                    // as set when either side has its bit.
                    j2 = j1 | j3;
                } else {
                    j2 = bytes[i] >> j & 1;
                }
                int index = i * 8 + j;
                Log.i("TransmitActivity", j + "  getResult:(data) index-->" + index + "  -->" + j2);
                if (j2 == 1) {
                    if (cardCodes != null && index < cardCodes.size()) {
                        String cardCode = cardCodes.get(index).getSHOWFLOOR();
                        config.add(cardCode);
                        Log.i("TransmitActivity", "getResult: config ---->" + index + "  -->" + cardCode);
                    }
                }
            }
        }
        // index counts the labels used so far; the loop stops once they run out, and any remaining
        // controlled positions keep their empty entry.
        int index = 0;
        for (int i = 0; i < maskListA.size(); i++) {
            if (config.size() <= index) {
                Log.i("TransmitActivity", "parseData: display size " + config.size());
                break;
            } else {
                // Double-door: a position is controlled if either mask has its bit set, and
                // maskListB is read at the same position as maskListA.
                if (deviceData.getElevatorType().equals("2")) {
                    if (maskListA.get(i) == 1 || maskListB.get(i) == 1) {
                        Log.i("TransmitActivity", "getResult: config 双开门 受控-->" + i + "  -->" + config.get(index));
                        configList.set(i, config.get(index));
                        index += 1;
                    }
                } else {
                    if (maskListA.get(i) == 1) {
                        Log.i("TransmitActivity", "getResult: config 单开门 受控-->" + i + "  -->" + config.get(index));
                        configList.set(i, config.get(index));
                        index += 1;
                    }
                }

            }
        }
    }

    /**
     * Back button handler: closes this screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // mode picks the layout here and later the menu and the command table.
        mode = getIntent().getStringExtra("type");
        Log.i("TransmitActivity", "onCreate: " + mode);
        if (mode.equals("get")) {
            setContentView(R.layout.activity_get);
        } else {
            setContentView(R.layout.activity_transmit);
        }
        context = this;
        // Floor codes are stored as a JSON list under BleCodeJson. When the key is absent,
        // cardCodes stays null and buildFloorConfig adds no labels.
        SharedPreferences sharedPref = context.getSharedPreferences("BleCodeList", Context.MODE_PRIVATE);
        String BleCodeJson = sharedPref.getString("BleCodeJson", null);
        if (BleCodeJson != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<RsHousing.Housing.CODESBean>>() {
            }.getType();
            cardCodes = new ArrayList<>();
            cardCodes = gson.fromJson(BleCodeJson, type);
        }
        // Registered here and unregistered in onDestroy, so SendEvent reaches onSendEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);
        bindViews();
        // On API 23 and above, coarse location is requested at runtime with request code 456.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 456);

        }
        Log.i("TransmitActivity", "onCreate: mac " + getIntent().getStringExtra("mac") + "  type-->" + mode);
        // dataList carries the device record whose group number, password, sector, elevator type
        // and config info feed the write commands. The connection comes from a static field of
        // ConfigCardActivity; if that is null, every write only shows a toast.
        Bundle bundle = getIntent().getExtras();
        //获取当前设备数据
        deviceData = (ReDeviceInfoVO.DataBean.DataListBean) bundle.getSerializable("dataList");
        //获取连接
        connection = ConfigCardActivity.connection;
        // items must be filled before the adapter is created from it.
        items = new ArrayList<>();
        setupMenuItems();
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ItemAdapter(this, items, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);

    }

    /**
     * disposables may already be null after a reply handler cleared it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Sends a frame supplied through the event bus, on the main thread; an event without data is
     * ignored. The frame replaces command, and any running subscription is torn down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendEvent(SendEvent event) {
        if (event.getData() != null) {
            command = event.getData();
            Log.i("TransmitActivity", "onSendEvent: " + command);
            writeCommand(false);
        }
    }

    /**
     * The result view scrolls so that long record lists can be read.
     */
    private void bindViews() {
        resultView = findViewById(R.id.result);
        resultView.setMovementMethod(ScrollingMovementMethod.getInstance());
        backButton = findViewById(R.id.iv_cancel);
        backButton.setOnClickListener(this);
    }

    /**
     * Writes command and routes each reply to handleResult. With isGetData false, any earlier
     * subscription is disposed first so only replies to this command are handled; with true, used
     * for get-mode record reads, earlier observers stay in place.
     */
    private void writeCommand(boolean isGetData) {
        // Without a connection nothing is written, and only a toast is shown.
        if (connection == null) {
            Log.i("TransmitActivity", "writeCharacter: mRxBleConnection -->null");
            Toast.makeText(context, "蓝牙连接断开，尝试重新连接", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isGetData) {
            if (disposables != null) {
                disposables.dispose();
                disposables.b();
                disposables = null;
            }
        }
        // listen on the notify characteristic and merge in the write of the current command
        k<byte[]> hot = connection.a(BleUuids.NOTIFY_UUID).b(value -> {
            return k.a(connection.a(BleUuids.WRITE_UUID, HexUtils.hexToBytes(command)).c(), value);
        }).a(a_2.a());
        // Each notification is converted to a hex string and handed to handleResult; an error
        // shows its message in resultView.
        c.a.d0.a_2<byte[]> observer = new c.a.d0.a_2<byte[]>() {
            @Override
            public void b(byte[] bytes) {

                Log.i("TransmitActivity", "  readCharacteris----" + HexUtils.bytesToHex(bytes));
                handleResult(HexUtils.bytesToHex(bytes));
            }

            @Override
            public void b() {
                Log.i("TransmitActivity", "  cache-----2222-long--ENND-");

            }

            @Override
            public void a(Throwable e) {
                Log.i("TransmitActivity", "onError: -->" + e.getMessage());
                resultView.setText(e.getMessage());
                e.printStackTrace();
            }
        };
        hot.c(observer);
        // Recreated because reply handlers, and the branch above, may have set the field to null.
        if (disposables == null) {
            disposables = new b_2();
        }
        disposables.b((c.a.y.c_2) observer);
    }

    /**
     * Menu entries for each mode. Their order must match the case numbers in onItemClick, where
     * case 1 is the first entry, read status.
     */
    private void setupMenuItems() {
        if (mode.equals("basic")) {
            items.add("读取梯控状态");
            items.add("开启梯控");
            items.add("关闭梯控");
            items.add("读取群组号");
            items.add("写群组号");
            items.add("读取密码");
            items.add("写密码");
            items.add("读卡片扇区");
            items.add("写卡片扇区");
            items.add("读电梯类型");
            items.add("写电梯类型");
            items.add("读取时间");
            items.add("写入时间");
            items.add("读取主板版本");
            items.add("复位指令");
            items.add("恢复出厂设置");
        } else if (mode.equals("advanced")) {
            items.add("读取COB CEB CIB个数");
            items.add("读受控楼层MASK和DATA数据");
            items.add("写配置卡");
            items.add("复位指令");
        } else if (mode.equals("get")) {
            items.add("读取挂失卡数据");
            items.add("读取刷卡数据");
            items.add("读取故障纪录");
        }
    }

    /**
     * Builds and sends the frame for a menu position. Fixed frames carry a precomputed checksum
     * that follows the rule in sendWithChecksum; for example, 005105B1B65A has 0x05+0xB1 = 0xB6.
     * Frames that need device data use a '*' template, and unknown positions do nothing.
     */
    @Override
    public void onItemClick(int position) {
        Log.i("TransmitActivity", "onItemClick: " + position);
        if (mode.equals("basic")) {
            switch (position) {
                case 1:
                    command = "005105B1B65A";
                    writeCommand(false);
                    break;
                case 2:
                    command = "005106B2AA625A";
                    writeCommand(false);
                    break;
                case 3:
                    command = "005106B2550D5A";
                    writeCommand(false);
                    break;
                case 4:
                    command = "005105B3B85A";
                    writeCommand(false);
                    break;
                case 5:

                    // The group number from the device record must be exactly one hex byte, or
                    // nothing is sent.
                    String groupNum = deviceData.getGroupNum();
                    if (groupNum.length() != 2 || !groupNum.matches(hexPattern)) {
                        Toast.makeText(context, groupNum + "不是有效的群组号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    command = "005106B4*5A";
                    sendWithChecksum(groupNum);
                    break;
                //读取密码
                case 6:
                    command = "005105B5BA5A";
                    writeCommand(false);
                    break;
                //写密码
                case 7:
                    String pwd = deviceData.getIcSecret();
                    // The password template's length byte is 0B, and the secret is sent as given.
                    command = "00510BB6*5A";
                    sendWithChecksum(pwd);
                    break;
                //读卡片扇区
                case 8:
                    command = "005105B7BC5A";
                    writeCommand(false);
                    break;
                //写卡片扇区
                case 9:
                    // Same one-byte hex rule as for the group number.
                    String sector = deviceData.getCardSector();
                    if (sector.length() != 2 || !sector.matches(hexPattern)) {
                        Toast.makeText(context, sector + "不是有效的卡片扇区号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    command = "005106B8*5A";
                    sendWithChecksum(sector);
                    break;
                //读电梯类型
                case 10:
                    command = "005105B9BE5A";
                    writeCommand(false);
                    break;
                //写电梯类型
                case 11:
                    // Elevator type "1" sends payload 00 and any other type sends 01. The
                    // checksums are 0x06+0xBA+0x00 = 0xC0 and 0x06+0xBA+0x01 = 0xC1.
                    if (deviceData.getElevatorType().equals("1")) {
                        //单开门
                        command = "005106BA00C05A";
                    } else {
                        command = "005106BA01C15A";
                    }
                    writeCommand(false);
                    break;
                case 12:
                    command = "005105CACF5A";
                    writeCommand(false);
                    break;
                //写入时间
                case 13:
                    Date date = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Calendar counts Sunday as 1; this switch maps Monday to 01 (the default)
                    // through Sunday to 07.
                    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                    String week = "01";
                    switch (dayOfWeek) {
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
                    // The date digits go straight into the frame: yyMMddHHmmss gives six two-digit
                    // groups, and the weekday adds a seventh byte.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
                    String time = formatter.format(System.currentTimeMillis());
                    String timeStr = "00510CCB" + time + week;
                    int sum = 0;
                    // Starts at index 4 to skip the first two bytes, so the sum covers length byte
                    // 0C, command CB and the 7 data bytes.
                    for (int i = 4; i < timeStr.length(); i++, i++) {
                        String dataN = timeStr.substring(i, i + 2);
                        sum += Integer.parseInt(dataN, 16);
                        Log.i("TransmitActivity", ": sum " + sum);
                    }
                    // Kept to two lower-case hex digits: longer sums keep their last two and
                    // shorter ones get a leading 0. For example, 0x3A5 gives a5 and 0x9 gives 09.
                    String checkSum = Integer.toHexString(sum);
                    int sumLen = checkSum.length();
                    if (checkSum.length() > 2) {
                        checkSum = checkSum.substring(sumLen - 2, sumLen);
                    } else if (checkSum.length() < 2) {
                        checkSum = "0" + checkSum;
                    }
                    command = timeStr + checkSum + "5A";
                    writeCommand(false);
                    break;
                case 14:
                    command = "005105CED35A";
                    writeCommand(false);
                    break;
                case 15:
                    command = "005105CCD15A";
                    writeCommand(false);
                    break;
                case 16:
                    command = "005105CDD25A";
                    writeCommand(false);
                    break;
                default:
                    break;
            }
        } else if (mode.equals("advanced")) {
            switch (position) {
                // Count read; for elevator type "2", handleResult follows it with the B side
                // count.
                case 1:
                    command = "005105BBC05A";
                    writeCommand(false);
                    break;
                // Starts the BD, BF (then C3 and C5 for type "2") read chain that handleResult
                // drives.
                case 2:
                    command = "005105BDC25A";
                    writeCommand(false);
                    break;
                case 3:
                    // The configuration card is written from ConfigMaskAndDataActivity, which
                    // receives the stored config info and elevator type; nothing is sent from
                    // here.
                    if (deviceData.getConfigInfo() == null) {
                        Toast.makeText(this, "配置数据为空", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(this, ConfigMaskAndDataActivity.class);
                        intent.putExtra("configData", deviceData.getConfigInfo());
                        intent.putExtra("type", deviceData.getElevatorType());
                        startActivity(intent);
                    }
                    break;
                case 4:
                    command = "005105CCD15A";
                    writeCommand(false);
                    break;
                default:
                    break;
            }
        } else if (mode.equals("get")) {
            // Record reads pass true so the subscription stays open across many replies, which
            // handleResult appends until the end marker arrives.
            switch (position) {
                case 1:
                    command = "005105C7CC5A";
                    writeCommand(true);
                    break;
                case 2:
                    command = "005105C8CD5A";
                    writeCommand(true);
                    break;
                case 3:
                    command = "005105C9CE5A";
                    writeCommand(true);
                    break;

                default:
                    break;
            }
        }
    }
}
