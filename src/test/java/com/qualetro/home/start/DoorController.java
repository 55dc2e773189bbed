package com.qualetro.home.start;

import com.qualetro.home.Const;

/**
 * Stand-in for a BLE door controller (a device): it takes no connection, it hears the frame the phone
 * advertises as service data under Const.ble_UUID (BleBroadcast's 18 bytes: user id, direction, 90, group,
 * the cell's password, A1, door side, the floor bits and a checksum) and opens when the frame is whole and
 * carries the password of its cell.
 */
public final class DoorController {
    private final int cellPassword;

    /** Whom and where a heard frame opens the door for. */
    public record Opening(int userId, int floor, String side) {
    }

    /** The door of the cell of that password. */
    public DoorController(int cellPassword) {
        this.cellPassword = cellPassword;
    }

    /** The opening the phone's current advertisement asks for, or null when there is none or the door stays shut. */
    public Opening hear() {
        byte[] d = BleDevice.advertised(Const.ble_UUID);
        if (d == null || d.length != 18 || (d[3] & 0xff) != 90 || (d[7] & 0xff) != 0xA1) return null;
        if (BleDevice.sum(d, 5, 17) != (d[17] & 0xff)) return null;
        if (((d[5] & 0xff) << 8 | (d[6] & 0xff)) != (cellPassword & 0xffff)) return null;
        int floor = 0;
        for (int i = 0; i < 8 && floor == 0; i++) {
            int bits = d[16 - i] & 0xff;
            if (bits != 0) floor = i * 8 + Integer.numberOfTrailingZeros(bits) + 1;
        }
        return new Opening((d[0] & 0xff) << 8 | (d[1] & 0xff), floor, d[8] == 1 ? "A" : "B");
    }
}
