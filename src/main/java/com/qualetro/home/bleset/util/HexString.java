/*
 * Converts between bytes, ints and hex text for the BLE frames. It offers byte-to-hex and
 * hex-to-byte conversion, big-endian int packing, a plain unsigned byte-sum checksum, four-digit
 * hex formatting and hex-to-ASCII decoding. All methods are static, and the private constructor
 * prevents instances.
 */
package com.qualetro.home.bleset.util;

public class HexString {

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    private HexString() {
    };

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask makes the byte unsigned, so -1 becomes 0xFF and prints as "FF" rather than
            // indexing out of range.
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_ARRAY[v >>> 4];
            hexChars[i * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }

        return new String(hexChars);
    }

    public static byte[] hexToBytes(String hex) {
        if ((hex.length() % 2) == 1) {
            throw new IllegalArgumentException(
                    "hexToBytes requires an even-length String parameter");
        }
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of characters becomes one byte, with the first character as the high
            // nibble: "1A" gives 0x1A.
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * int大端模式
     */
    public static byte[] intToBytes(int i) {
        byte[] result = new byte[4];
        for (int j = 0; j < result.length; j++) {
            // Big-endian: 0x01020304 yields {01, 02, 03, 04}.
            result[j] =  ((byte) ((i >>> (24 - (j * 8))) & 0xFF));
        }
        return result;
    }
    public static byte[] intToBytes(int value, int len) {
        byte[] b;
        // Keeps only the low len bytes, most significant first. For example, 0x1234 with len 2
        // gives {0x12, 0x34}. Any len outside 1–4 returns null.
        if (len >= 1 && len <= 4) {
            b = new byte[len];
            for (int i = 0; i < len; i++) {
                b[len - 1 - i] = (byte) ((value >>> (i * 8)) & 0xFF);
            }
        } else {
            b = null;
        }
        return b;
    }
    public static byte[] SumCheck(byte[] msg, int length) {

        long mSum = 0;
        byte[] mByte = msg;
        byte[] Result = new byte[length];
        for (byte byteMsg : mByte) {
            // Bytes are summed as unsigned values 0–255. The total is then written big-endian into
            // length bytes, so {0xFF, 0x02} with length 2 gives 257 = {0x01, 0x01}.
            long mNum = ((long) byteMsg >= 0) ? (long) byteMsg
                    : ((long) byteMsg + 256);
            mSum += mNum;
        }
        for (int i = 0; i < Result.length; i++) {
            Result[Result.length - i - 1] = (byte) ((mSum >> (i * 8)) & 0xFF);
        }
        return Result;
    }



    public static String getHex(int num) {

        String hexString = Integer.toHexString(num);    // 先取得10进制到16进制的String

        String tString = "00";

        // Pads to four lowercase hex digits, high byte first: 5 gives "0005", 0xAB gives "00ab"
        // and 0xABC gives "0abc". Values of five or more digits, including any negative int,
        // return "".
        if (hexString.length() < 2) {    // 補0~9
            hexString = "0" + hexString;
        } else if (hexString.length() >= 3) {
            if (hexString.length() < 4) {    // = 3
                tString = "0" + hexString.substring(0, 1);
                hexString = hexString.substring(1, 3);
            } else if (hexString.length() < 5) {    // = 4
                tString = hexString.substring(0, 2);
                hexString = hexString.substring(2, 4);
            } else {    // 溢出，大於16^4
                tString = "";
                hexString = "";
            }
        }

        return tString + hexString;
    }
    /**
     * asciiz字符串 转字符
     */
    public static String asciiToString(String datas){
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < datas.length(); i = i+2) {
            // Each pair of hex digits becomes one character, so "4142" gives "AB". The input must
            // be even-length.
            stringBuffer.append((char) Integer.parseInt(datas.substring(i, i + 2), 16));
        }
        return  stringBuffer.toString();
    }
}
