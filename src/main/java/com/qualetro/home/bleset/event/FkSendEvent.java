package com.qualetro.home.bleset.event;

/**
 * A frame for the visitor (FK) device. Type 1 is written as one frame, type 2 is floor data that
 * is split into four frames.
 */
public class FkSendEvent {

    private final String data;
    private final int type;

    public FkSendEvent(String data, int type) {
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
