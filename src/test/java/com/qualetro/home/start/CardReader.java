package com.qualetro.home.start;

import com.qualetro.home.Const;
import com.qualetro.home.bleset.util.Contants;
import com.qualetro.home.bleset.util.HexString;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the lift card reader ("AJ-B…"/"AJ-T…"), a device: it speaks protocol P51, frames
 * "00 51 LEN CMD DATA SUM 5A" (see BleDevice.frame), on service ff00 (write ff01, notify ff02). It keeps
 * what it is written (lift-control state, group, password, sector, lift type, masks and data tables, time,
 * SN) and reads it back; its lost-card, swipe and fault records are read as frames ended by 00454E44. A
 * firmware update (A1, A3, 512-byte packs in numbered 20-byte frames, A5, A6) is kept in firmware(). Frames with a
 * wrong length, checksum or end are not answered. hear() takes the frame the phone advertises instead.
 */
public class CardReader extends BleDevice {
    private static final byte[] END = HexString.hexToBytes("00454E44");

    /** Settings as hex: lift control AA on / 55 off, group, password (6 bytes), sector, lift type 00/01. */
    public volatile String control = "55";
    public volatile String group = "01";
    public volatile String password = "000000000000";
    public volatile String sector = "01";
    public volatile String liftType = "00";
    /** Floor masks and data tables as hex, as written. */
    public volatile String maskA = "00";
    public volatile String maskB = "00";
    public volatile String dataA = "0000000000000000";
    public volatile String dataB = "0000000000000000";
    /** yyMMddHHmmss and the week day, BCD. */
    public volatile String time = "24010100000001";
    public volatile String version = "AJB-V2.0.000";
    public volatile String sn = "0000000000";
    /** Records as their frames' data, hex: lost cards (card no.), swipes and faults (no., time, card, type[, error]). */
    public final List<String> lostCards = Collections.synchronizedList(new ArrayList<>(List.of("1A2B3C4D")));
    public final List<String> swipes = Collections.synchronizedList(new ArrayList<>(List.of(
            "01240315083000A1B2C3D401", "02240315181500A1B2C3D502")));
    public final List<String> faults = Collections.synchronizedList(new ArrayList<>(List.of("01240316090000A1B2C3D40102")));

    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    private final NumberedFrames pack = new NumberedFrames();
    private int packsAnnounced;
    private volatile int packs;
    private volatile boolean updated;

    public CardReader(String name, String mac) {
        super(name, mac, Contants.SERVICE_UUID, Contants.WRITE_UUID, Contants.NOTIFY_UUID);
    }

    /** The packs of the firmware taken so far. */
    public int packs() {
        return packs;
    }

    /** The firmware taken; only a finished update (every announced pack, then A5 and A6) counts. */
    public byte[] firmware() {
        synchronized (firmware) {
            return updated ? firmware.toByteArray() : null;
        }
    }

    /** Takes the frame of the phone's last advertisement ("1109" and a P51 frame without its 00); true when it was one. */
    public boolean hear() {
        byte[] data = advertised(Const.ble_UUID);
        if (data == null || data.length < 7 || data[0] != 0x11 || data[1] != 0x09 || data[2] != 0x51) return false;
        byte[] frame = new byte[(data[3] & 0xff) + 1];
        if (frame.length - 1 > data.length - 2) return false;
        System.arraycopy(data, 2, frame, 1, frame.length - 1);
        return !answer(frame).isEmpty();
    }

    @Override
    protected synchronized List<byte[]> answer(byte[] f) {
        if (f.length > 1 && f[0] == 0 && f[1] == 0x51) {
            int cmd = command(f, 0x51, 0x5A);
            return cmd < 0 ? List.of() : command(cmd, Arrays.copyOfRange(f, 4, f.length - 2));
        }
        return packsAnnounced > 0 ? packFrame(f) : List.of();
    }

    private List<byte[]> command(int cmd, byte[] data) {
        String d = HexString.bytesToHex(data);
        switch (cmd) {
            case 0xA1:
                synchronized (firmware) {
                    firmware.reset();
                    updated = false;
                }
                packs = 0;
                return reply(0xA2, "01");
            case 0xA3:
                packsAnnounced = data.length == 2 ? (data[0] & 0xff) << 8 | data[1] & 0xff : 0;
                return reply(0xA3, "");
            case 0xA5:
                return reply(0xA5, "");
            case 0xA6:
                updated = packs > 0 && packs == packsAnnounced;
                packsAnnounced = 0;
                return reply(0xA6, updated ? "01" : "00");
            case 0xB1:
                return reply(cmd, control);
            case 0xB2:
                control = d;
                return reply(cmd, control);
            case 0xB3:
                return reply(cmd, group);
            case 0xB4:
                group = d;
                return reply(cmd, group);
            case 0xB5:
                return reply(cmd, password);
            case 0xB6:
                password = d;
                return reply(cmd, password);
            case 0xB7:
                return reply(cmd, sector);
            case 0xB8:
                sector = d;
                return reply(cmd, sector);
            case 0xBA:
                liftType = d;
                return reply(cmd, liftType);
            case 0xBD:
                return reply(cmd, maskA);
            case 0xBE:
                maskA = d;
                return reply(cmd, "");
            case 0xBF:
                return reply(cmd, dataA);
            case 0xC0:
                dataA = d;
                return reply(cmd, "");
            case 0xC3:
                return reply(cmd, maskB);
            case 0xC4:
                maskB = d;
                return reply(cmd, "");
            case 0xC5:
                return reply(cmd, dataB);
            case 0xC6:
                dataB = d;
                return reply(cmd, "");
            case 0xC7:
                return records(cmd, lostCards);
            case 0xC8:
                return records(cmd, swipes);
            case 0xC9:
                return records(cmd, faults);
            case 0xCA:
                return reply(cmd, time);
            case 0xCB:
                time = d;
                return reply(cmd, "01");
            case 0xCC:
                return reply(cmd, "");
            case 0xCD:
                control = "55";
                group = "01";
                password = "000000000000";
                sector = "01";
                return reply(cmd, "");
            case 0xCE:
                return reply(cmd, HexString.bytesToHex(version.getBytes(StandardCharsets.US_ASCII)));
            case 0xD0:
                return reply(cmd, HexString.bytesToHex(sn.getBytes(StandardCharsets.US_ASCII)));
            case 0xD1:
                sn = new String(data, StandardCharsets.US_ASCII);
                return reply(cmd, "");
            default:
                return List.of();
        }
    }

    /**
     * A frame of a firmware pack "NUMBER(2) LENGTH(2) DATA SUM" (see NumberedFrames). A whole pack whose
     * number, length and checksum are right is acked with its number, any other with FFFF.
     */
    private List<byte[]> packFrame(byte[] f) {
        byte[] p = pack.add(f);
        if (p == null) return List.of();
        boolean good = p.length > 5 && ((p[0] & 0xff) << 8 | p[1] & 0xff) == packs + 1
                && ((p[2] & 0xff) << 8 | p[3] & 0xff) == p.length - 5 && sum(p, 0, p.length - 1) == (p[p.length - 1] & 0xff);
        if (!good) return reply(0xA4, "FFFF");
        synchronized (firmware) {
            firmware.write(p, 4, p.length - 5);
        }
        packs++;
        return reply(0xA4, HexString.bytesToHex(Arrays.copyOf(p, 2)));
    }

    private static List<byte[]> records(int cmd, List<String> records) {
        List<byte[]> out = new ArrayList<>();
        synchronized (records) {
            for (String r : records) out.addAll(reply(cmd, r));
        }
        out.add(END);
        return out;
    }

    private static List<byte[]> reply(int cmd, String data) {
        return List.of(frame(0x51, 0x5A, cmd, HexString.hexToBytes(data)));
    }
}
