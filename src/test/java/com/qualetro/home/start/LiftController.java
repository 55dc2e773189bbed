package com.qualetro.home.start;

import com.qualetro.home.Const;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Stand-in for a lift's BLE controller (a device): it hears what the phone advertises (BleDevice.advertised
 * under the app's service UUID) and takes the frames meant for it, as the app builds them. A floor frame
 * (ChooseFloorFragment: 11 09, the last ten characters of the lift's serial number, 31, the door 31 side A /
 * 32 side B / 33 both, the physical floor as three digits, 30) for this lift lights that floor. An
 * outside-call configuration frame (BleOutCallConfigActivity: "6574", the cell's four characters, the last ten
 * characters of the serial number) for this lift makes it the lift of that cell; an outside call
 * (BleOutCallActivity: "6574", the cell, 01 up / 02 down) from its cell lights that direction. Frames for
 * other lifts or cells are passed over. What it has lit stays lit.
 */
public final class LiftController {
    private static final String OUTSIDE_CALL = "6574";

    public final String serialNumber;
    private String cell;
    /** Lit floors (physical) and the door sides opened there: "A", "B" or "AB". */
    private final Map<Integer, String> floors = new TreeMap<>();
    private final Set<String> calls = new TreeSet<>();

    /** A lift of the serial number, configured for the cell (its four characters), or for none when null. */
    public LiftController(String serialNumber, String cell) {
        this.serialNumber = serialNumber;
        this.cell = cell;
    }

    /** Listens, up to ten seconds, until the phone advertises something for this lift; true when it took something new. */
    public boolean listen() {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (hear()) return true;
            Screens.pass(100);
        }
        return false;
    }

    /** Takes the phone's advertisement of this moment, if it is for this lift; true when that changed what it shows. */
    public boolean hear() {
        byte[] frame = BleDevice.advertised(Const.ble_UUID);
        if (frame == null || frame.length != 18) return false;
        String text = new String(frame, StandardCharsets.ISO_8859_1);
        String sn = serialNumber.substring(serialNumber.length() - 10);
        if (frame[0] == 0x11 && frame[1] == 0x09 && text.substring(2, 12).equals(sn) && frame[12] == '1') {
            String doors = frame[13] == '1' ? "A" : frame[13] == '2' ? "B" : frame[13] == '3' ? "AB" : null;
            if (doors == null) return false;
            return !doors.equals(floors.put(Integer.parseInt(text.substring(14, 17)), doors));
        }
        if (!text.startsWith(OUTSIDE_CALL)) return false;
        String from = text.substring(4, 8);
        if (text.substring(8).equals(sn)) {
            boolean changed = !from.equals(cell);
            cell = from;
            return changed;
        }
        byte[] zeros = new byte[9];
        if (from.equals(cell) && Arrays.equals(Arrays.copyOfRange(frame, 9, 18), zeros) && (frame[8] == 1 || frame[8] == 2)) {
            return calls.add(frame[8] == 1 ? "up" : "down");
        }
        return false;
    }

    /** The floors it has lit (physical floor to door sides "A", "B" or "AB"). */
    public Map<Integer, String> litFloors() {
        return Collections.unmodifiableMap(floors);
    }

    /** The outside-call directions it has lit: "up", "down". */
    public Set<String> calls() {
        return Collections.unmodifiableSet(calls);
    }

    /** The cell it is configured for (four characters), or null. */
    public String cell() {
        return cell;
    }
}
