/*
 * Turns a fault report string into readable fault text. The first two characters pick one of four
 * message tables ("01" to "04"), and the next eight hex characters form a 32-bit mask in which
 * each set bit selects the table entry at its bit position. getErrorMessage is the public path: a
 * zero mask returns early, otherwise getExam walks the bits and calls getMessage for each one.
 * getMessage rebuilds the chosen table through getCodeN before indexing it. The tables and the err
 * scratch string are static and are rewritten on every lookup.
 */
package com.qualetro.home.bleset.util;

import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ErrorCodeUtil {

    private static final String TAG = "ErrorCodeUtil";


    /**
     * Each list stays empty until its getCodeN runs, and every call replaces it with a fresh list,
     * so readers must call the getter first, as getMessage does.
     */
    private static ArrayList<String> code1 = new ArrayList<>();
    private static ArrayList<String> code2 = new ArrayList<>();
    private static ArrayList<String> code3 = new ArrayList<>();
    private static ArrayList<String> code4 = new ArrayList<>();

    /**
     * Shared scratch text that each getCodeN overwrites just before splitting it.
     */
    private static String err;

    /**
     * Builds the "01" table of 28 entries, so only bit indexes 0 to 27 of that group have a
     * message. Some texts repeat at neighbouring positions, so different bits can print the same
     * line.
     */
    public static ArrayList<String> getCode1() {

        // 神经元-单片机
        err = "神经元到单片机校验失败;" +
                "神经元到单片机应答超时;" +
                "神经元到单片机校验失败;" +
                "神经元到单片机应答超时;" +
                "参数配制错误;" +
                "参数读取错误;" +
                "UART2接收缓冲区溢出;" +
                "UART1接收缓冲区溢出;" +
                "3120芯片ok;" +
                "内呼楼层表没有匹配;" +
                "内呼楼层表没有匹配;" +
                "外呼楼层表没有匹配;" +
                "外呼楼层表没有匹配;" +
                "释放楼层并没有找到;" +
                "释放楼层并没有找到;" +
                "uart2接收完成,但数据并未处理;" +
                "uart1接收完成,但数据并未处理;" +
                "没有撤消任务;" +
                "系统软件定时器错误;" +
                "手动任务定时器错误;" +
                "系统事件过多;" +
                "uart3接收缓冲溢出;" +
                "uart3接收完成并未处理;" +
                "系统LED故障;" +
                "系统LED故障;" +
                "系统蜂鸣器故障;" +
                "应用初始化错误;" +
                "由于发生了消防事件，关闭梯控";

        // 字符串分割
        code1 = new ArrayList<String>(Arrays.asList(err.split(";")));

        // The returned list is the same object stored in code1 until the next call replaces it.
        return code1;


    }

    /**
     * Builds the "02" table of 10 entries, which covers bit indexes 0 to 9.
     */
    public static ArrayList<String> getCode2() {

        // 神经元-单片机
        err = "神经元到单片机校验失败重试了发送到cob;" +
                "神经元应答到单片机超时的尝试,进行中;" +
                "神经元到单片机校验失败重试了8次;" +
                "神经元到单片机应答超时重试了8次;" +
                "神经元到单片机校验失败重试了发送到fcb;" +
                "神经元应答到单片机超时的尝试,进行中;" +
                "神经元到单片机校验失败重试了8次;" +
                "神经元到单片机应答超时重试了8次;" +
                "手动任务队列非空;" +
                "uart2在接收间隔期内持续有数据收到";


        // The text has no trailing semicolon, so split yields exactly one element per message.
        code2 = new ArrayList<String>(Arrays.asList(err.split(";")));

        return code2;


    }

    public static ArrayList<String> getCode3() {
        // Builds the "03" table of 32 entries, four per board for boards 1 to 8 on side A, so
        // index 4*(n-1)+k picks board n; for example, index 5 is the second message of board 2.
        err = "神经元应答到单片机校验错误在撤消命令中,A门侧第1块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第1块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第1块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第1块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,A门侧第2块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第2块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第2块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第2块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,A门侧第3块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第3块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第3块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第3块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,A门侧第4块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第4块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第4块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第4块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,A门侧第5块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第5块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第5块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第5块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,A门侧第6块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第6块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第6块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第6块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,A门侧第7块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第7块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第7块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第7块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,A门侧第8块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,A门侧第8块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,A门侧第8块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,A门侧第8块板子";


        // The entry count matches the full 32-bit mask, so any set bit in group "03" has a
        // message.
        code3 = new ArrayList<String>(Arrays.asList(err.split(";")));

        return code3;

    }

    public static ArrayList<String> getCode4() {
        // Same layout as the "03" table but for side B: 32 entries, four per board.
        err = "神经元应答到单片机校验错误在撤消命令中,B门侧第1块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第1块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第1块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第1块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,B门侧第2块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第2块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第2块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第2块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,B门侧第3块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第3块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第3块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第3块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,B门侧第4块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第4块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第4块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第4块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,B门侧第5块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第5块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第5块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第5块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,B门侧第6块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第6块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第6块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第6块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,B门侧第7块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第7块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第7块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第7块板子;" +
                "神经元应答到单片机校验错误在撤消命令中,B门侧第8块板子;" +
                "神经元应答到单片机超时错误在撤消命令中,B门侧第8块板子;" +
                "神经元应答到单片机校验错误重试了8次在撤消命令中,B门侧第8块板子;" +
                "神经元应答到单片机超时错误重试了8次在撤消命令中,B门侧第8块板子";

        code4 = new ArrayList<String>(Arrays.asList(err.split(";")));

        return code4;
    }


    // 故障码
    public static String getErrorMessage(String error) {
        // 全0
        if (error.substring(2, 10).equals("00000000")) {
            // When characters 2 to 9 are all zero, no bit is set, so a fixed text is returned
            // instead of the empty result getExam would give. The input needs at least 10
            // characters or substring throws.
            return "清故障";
        }

        String s = getExam(error);

        LogUtil.e(TAG, "0 getErrorMessage: " + s);

        return s;
    }

    /**
     * Collects one line per set bit, each ended with "\r\n", in ascending index order.
     */
    private static String getExam(String error) {
        StringBuilder sb = new StringBuilder();

        int index = 0;

        LogUtil.e(TAG, "getExam: -->" + error);

        // Eight hex characters give the four bytes the loop expects through bytes[3 - i].
        byte[] bytes = HexString.hexToBytes(error.substring(2, 10));
        for (int i = 0; i < bytes.length; i++) {
            // Bit j of bytes[3 - i] maps to index i*8+j, so the last byte holds indexes 0 to 7 and
            // the first byte holds 24 to 31. For mask "00000001" only bytes[3] bit 0 is set,
            // giving index 0; for "80000000", bytes[0] bit 7 gives index 31. Sign extension of
            // negative bytes does not change bits 0 to 7, so the & 1 test still reads the right
            // bit.
            for (int j = 0; j < 8; j++) {
                // bytes are read from the last one, bits from the lowest
                int bit7789 = bytes[3 - i] >> j & 1;

                index = i * 8 + j;

                if (bit7789 == 1) {
                    LogUtil.e(TAG, error.substring(0, 2) + " getNum: i-->" + i + "  j-->" + j + " index--> " + index + " length-->" + bytes.length);

                    // The index must be below the size of that group's table, otherwise the list
                    // get throws.
                    sb.append(getMessage(error.substring(0, 2), index) + "\r\n");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Walks the mask exactly like getExam and fetches each message, but keeps no result; its only
     * effects are the log lines and the rebuilt tables, and it returns 0 for any input.
     */
    public static int getNum(String error) {

        int index = 0;

        LogUtil.e(TAG, "getNum: err-->" + error);

        byte[] bytes = HexString.hexToBytes(error.substring(2, 10));
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < 8; j++) {
                int bit7789 = bytes[3 - i] >> j & 1;

                index = i * 8 + j;

                if (bit7789 == 1) {
                    LogUtil.e(TAG, error.substring(0, 2) + " getNum: i-->" + i + "  j-->" + j + " index--> " + index + " length-->" + bytes.length);

                    getMessage(error.substring(0, 2), index);
                }
            }
        }

        return 0;
    }

    /**
     * Looks up bit index i in the table named by the two-character group code; a code other than
     * "01" to "04" leaves the message empty.
     */
    private static String getMessage(String error, int i) {

        String message = "";
        switch (error) {
            case "01":
                // The getter must run first because code1 is filled only by it.
                getCode1();
                message = code1.get(i);
                break;
            case "02":
                getCode2();
                message = code2.get(i);
                break;
            case "03":
                getCode3();
                message = code3.get(i);
                break;
            case "04":
                getCode4();
                message = code4.get(i);
                break;
        }

        return message;
    }
}
