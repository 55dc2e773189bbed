package com.qualetro.home.blecard;

/**
 * Hex text of the bytes the card readers send and receive.
 */
public class HexString {

    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    private HexString() {
    }

    /**
     * Two upper-case hex digits per byte, e.g. {0x41, 0x05} gives "4105".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_ARRAY[v >>> 4];
            hexChars[i * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
