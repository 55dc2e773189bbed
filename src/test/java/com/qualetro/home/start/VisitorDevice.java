package com.qualetro.home.start;

import com.qualetro.home.bleset.util.Contants;
import com.qualetro.home.bleset.util.HexString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the visitor / lift-control device ("AJ-F…"), a device: it takes protocol P41 frames
 * "00 41 LEN CMD DATA SUM 4A" (see BleDevice.frame) on the card reader's service (ff00, write ff01, notify
 * ff02) and answers in its short form "00 CMD DATA". It keeps what it is written (lift control, register
 * mode, lift type, protocol, masks A and B, time, the last elevator test) and reads it back. A floor table
 * ("41 45 CMD", 64 entries, the sum of the even-numbered entries, 4A) comes in four frames whose first bytes
 * are 10, 11, 12 and ED and is read back in four 16-entry blocks; blocks and the error code end with
 * 00333231. Frames with a wrong length, checksum or end are not answered.
 */
public class VisitorDevice extends BleDevice {
    private static final byte[] END = HexString.hexToBytes("00333231");

    /** Settings as hex bytes: lift control 01 on / 00 off, register mode 01 in / 02 out, lift type 01 / 02, protocol. */
    public volatile String control = "00";
    public volatile String register = "01";
    public volatile String liftType = "01";
    public volatile String protocol = "01";
    /** The masks as written: a 0 bit is a controlled floor. */
    public volatile String maskA = "FFFFFFFFFFFFFFFF";
    public volatile String maskB = "FFFFFFFFFFFFFFFF";
    /** The floor tables, 64 entries each, hex. */
    public volatile String tableA = "00".repeat(64);
    public volatile String tableB = "00".repeat(64);
    /** yyMMddHHmmss and the week day, BCD. */
    public volatile String time = "24010100000001";
    /** The last elevator test: call type, COB, command, floor bit. */
    public volatile String test = "";
    public volatile String hardware = "01020304";
    public volatile String software = "02010005";
    public volatile String errorCode = "0000000000";

    private final NumberedFrames table = new NumberedFrames();

    public VisitorDevice(String name, String mac) {
        super(name, mac, Contants.SERVICE_UUID, Contants.WRITE_UUID, Contants.NOTIFY_UUID);
    }

    @Override
    protected synchronized List<byte[]> answer(byte[] f) {
        if (f.length > 1 && f[0] == 0 && f[1] == 0x41) {
            int cmd = command(f, 0x41, 0x4A);
            return cmd < 0 ? List.of() : command(cmd, HexString.bytesToHex(Arrays.copyOfRange(f, 4, f.length - 2)));
        }
        return chunk(f);
    }

    private List<byte[]> command(int cmd, String d) {
        switch (cmd) {
            case 0xC1:
                control = d;
                return reply(cmd, d);
            case 0xC2:
                register = d;
                return reply(cmd, d);
            case 0xC8:
                liftType = d;
                return reply(cmd, d);
            case 0xC3:
                protocol = d;
                return reply(cmd, d);
            case 0xC9:
                maskA = d;
                return reply(cmd, "01");
            case 0xCA:
                maskB = d;
                return reply(cmd, "01");
            case 0xCB:
                time = d;
                return reply(cmd, "01");
            case 0xCD:
                return List.of(frame(0x41, 0x4A, 0xD3, (byte) 0));
            case 0xCE:
                return reply(cmd, "01");
            case 0xD0:
                test = d;
                return reply(cmd, "01");
            case 0xD7:
                return reply(cmd, software);
            case 0xD8:
                return reply(cmd, control);
            case 0xD9:
                return reply(cmd, register);
            case 0xDA:
                return reply(cmd, protocol);
            case 0xDB:
            case 0xDD:
                return blocks(cmd, tableA);
            case 0xDC:
            case 0xDE:
                return blocks(cmd, tableB);
            case 0xDF:
                return reply(cmd, liftType);
            case 0xE0:
                return reply(cmd, maskA);
            case 0xE1:
                return reply(cmd, maskB);
            case 0xE2:
                return reply(cmd, time);
            case 0xE3:
                return reply(cmd, hardware);
            case 0xE6:
                List<byte[]> out = new ArrayList<>(reply(cmd, errorCode));
                out.add(END);
                return out;
            default:
                return List.of();
        }
    }

    /** A frame of a floor table (see NumberedFrames); the table is kept when it is well formed. */
    private List<byte[]> chunk(byte[] f) {
        byte[] t = table.add(f);
        if (t == null || t.length != 69 || t[0] != 0x41 || t[1] != 0x45 || t[68] != 0x4A) return List.of();
        int sum = 0;
        for (int i = 0; i < 64; i += 2) sum += t[3 + i] & 0xff;
        if ((t[67] & 0xff) != (sum & 0xff)) return List.of();
        int cmd = t[2] & 0xff;
        String entries = HexString.bytesToHex(Arrays.copyOfRange(t, 3, 67));
        if (cmd == 0xC4 || cmd == 0xC6) {
            tableA = entries;
        } else if (cmd == 0xC5 || cmd == 0xC7) {
            tableB = entries;
        } else {
            return List.of();
        }
        return reply(cmd, "01");
    }

    private static List<byte[]> blocks(int cmd, String table) {
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            out.addAll(reply(cmd, String.format("%02X", i) + table.substring(i * 32, i * 32 + 32)));
        }
        out.add(END);
        return out;
    }

    private static List<byte[]> reply(int cmd, String data) {
        return List.of(HexString.hexToBytes(String.format("00%02X", cmd) + data));
    }
}
