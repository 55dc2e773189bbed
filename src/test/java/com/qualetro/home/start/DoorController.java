package com.qualetro.home.start;

import com.qualetro.home.Const;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for a BLE door controller (a device): it takes no connection, it hears the frame the phone
 * advertises as service data under Const.ble_UUID (BleBroadcast's 18 bytes: user id, direction, 90, group,
 * the cell's password, A1, door side, the floor bits and a checksum) and opens when the frame is whole and
 * carries the password of its cell.
 */
public class DoorController extends BleDevice {
    private static final UUID SERVICE = UUID.fromString(Const.ble_UUID);
    private final int cellPassword;

    /** Whom and where a heard frame opens the door for. */
    public record Opening(int userId, int floor, String side) {
    }

    public DoorController(String name, String mac, int cellPassword) {
        super(name, mac, SERVICE, SERVICE, SERVICE);
        this.cellPassword = cellPassword;
    }

    @Override
    protected List<byte[]> answer(byte[] frame) {
        return Collections.emptyList();
    }

    /** The opening the phone's current advertisement asks for, or null when there is none or the door stays shut. */
    public Opening hear() {
        byte[] d = advertised(Const.ble_UUID);
        if (d == null || d.length != 18 || (d[3] & 0xff) != 90 || (d[7] & 0xff) != 0xA1) return null;
        int sum = 0;
        for (int j = 5; j <= 16; j++) sum += d[j];
        if ((sum & 0xff) != (d[17] & 0xff)) return null;
        if (((d[5] & 0xff) << 8 | (d[6] & 0xff)) != (cellPassword & 0xffff)) return null;
        int floor = 0;
        for (int i = 0; i < 8 && floor == 0; i++) {
            int bits = d[16 - i] & 0xff;
            if (bits != 0) floor = i * 8 + Integer.numberOfTrailingZeros(bits) + 1;
        }
        return new Opening((d[0] & 0xff) << 8 | (d[1] & 0xff), floor, d[8] == 1 ? "A" : "B");
    }
}
