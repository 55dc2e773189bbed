package com.qualetro.home.start;

import com.qualetro.home.Const;
import com.qualetro.home.activity.BleCardActivity;
import com.qualetro.home.bleset.util.HexString;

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
    private volatile String cardData;

    public BleDoorCard(String mac) {
        super("AJCARD", mac, UUID.fromString(Const.ble_UUID), BleCardActivity.MY_UUID, BleCardActivity.MY_UUID);
    }

    @Override
    protected List<byte[]> answer(byte[] frame) {
        String text = new String(frame, StandardCharsets.US_ASCII);
        if (!text.matches("J\\d{5}\\d*82  \\d+11\\d{2}")) return Collections.emptyList();
        cardData = text;
        return Collections.singletonList(HexString.hexToBytes("4105A2A74A"));
    }

    /** The card data the card took, or null. */
    public String cardData() {
        return cardData;
    }
}
