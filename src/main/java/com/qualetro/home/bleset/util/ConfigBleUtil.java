/*
 * Builds hex command strings with one-byte checksums for the BLE configuration.
 * getSystemCurrentTime makes a whole time-setting frame from the current clock and weekday. addSum
 * fills the '*' slot of a command template with data and a checksum. Both keep only the last two
 * hex digits of the sum, so the checksum is the sum modulo 256.
 */
package com.qualetro.home.bleset.util;

import com.qualetro.home.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ConfigBleUtil {
    private static final String TAG = "ConfigBleUtil";
    public static String getSystemCurrentTime() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        String week = "01";
        // Maps Calendar's Sunday-first numbering to a Monday-first code: Monday "01" through
        // Sunday "07". The "01" default also covers any unmatched value.
        switch (day) {
            case Calendar.SUNDAY:
                week = "07";
                break;
            case Calendar.TUESDAY:
                week = "02";
                break;
            case Calendar.WEDNESDAY:
                week = "03";
                break;
            case Calendar.THURSDAY:
                week = "04";
                break;
            case Calendar.FRIDAY:
                week = "05";
                break;
            case Calendar.SATURDAY:
                week = "06";
                break;
            case Calendar.MONDAY:
                week = "01";
                break;
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyMMddHHmmss");
        String format=simpleDateFormat.format(System.currentTimeMillis());
        // The fixed prefix is followed by twelve date-time digits and two weekday digits, which
        // makes the string even-length for the byte loop below.
        String time = "510CCB" + format + week;
        int sum = 0;
        // Starts at index 2, so only "51" is left out of the sum; the length "0C", "CB" and every
        // later byte are included, as in addSum.
        for (int i = 2; i < time.length(); i = i + 2) {
            sum += Integer.parseInt(time.substring(i, i + 2), 16);
            LogUtil.e(TAG,": sum " + sum);
        }
        String hexSum = Integer.toHexString(sum);
        int i = hexSum.length();
        // For example, a sum of 0x1A3 keeps "a3", and 0x7 becomes "07". This hex stays lowercase
        // because toHexString is not uppercased here.
        if (hexSum.length() > 2) {
            hexSum = hexSum.substring(i - 2, i);
        }else if (hexSum.length() < 2){
            hexSum = 0 + hexSum;
        }
        return time + hexSum + "5A";
    }

    /**
     * 单独命令添加校验和
     */
    public static String addSum(String value, String data){
        // The template must hold the length at characters 2–3 and the command at 4–5. Both are
        // summed together with the data bytes.
        String len = value.substring(2,4);
        String cmd = value.substring(4,6);
        LogUtil.e(TAG,"okBtnClick: dataLen " +len + " dataCmd " + cmd);
        int sum = 0;
        sum += Integer.parseInt(len,16);
        sum += Integer.parseInt(cmd,16);
        // Longer data is summed in two-character pairs, so its length must be even. Data of two
        // characters or fewer is parsed as one value. Example: len "03", cmd "A1", data "0102"
        // gives 0x03+0xA1+0x01+0x02 = 0xA7, so the checksum is "A7".
        if (data.length() > 2) {
            for (int i = 0; i < data.length(); i+=2 ){
                sum += Integer.parseInt(data.substring(i,i + 2),16);
            }
        }else {
            sum += Integer.parseInt(data,16);
        }
        String hexSum = Integer.toHexString(sum).toUpperCase();
        int i = hexSum.length();
        if (hexSum.length() > 2) {
            hexSum = hexSum.substring(i - 2, i);
        } else if (hexSum.length() < 2) {
            hexSum = "0" + hexSum;
        }
        // Every '*' in the template is replaced by the data followed by the checksum.
        value = value.replace("*",data + hexSum);
        LogUtil.e(TAG,"okBtnClick: write " + value);
        return value;
    }
}
