package com.qualetro.home.start;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the BLE door card (a device), heard as "AJCARD": the phone writes the house's card data to
 * its characteristic 0000fff6 ("J", the five-digit user id, the direction, "82", two spaces, the cell's
 * password, "11" and the first two digits of the unit) and the card keeps it and answers 4105A2A74A on the
 * same characteristic; a frame of another form it ignores.
 */
public class BleDoorCard extends BleDevice {
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID DATA = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    private volatile String cardData;

    public BleDoorCard(String mac) {
        super("AJCARD", mac, SERVICE, DATA, DATA);
    }

    @Override
    protected List<byte[]> answer(byte[] frame) {
        String text = new String(frame, StandardCharsets.US_ASCII);
        if (!text.matches("J\\d{5}\\d*82  \\d+11\\d{2}")) return Collections.emptyList();
        cardData = text;
        return Collections.singletonList(bytes("4105A2A74A"));
    }

    /** The card data the card took, or null. */
    public String cardData() {
        return cardData;
    }
}
