package com.qualetro.home.bleset.event;

/**
 * A hex frame for the card reader, written as it is by the screen that holds the connection.
 */
public class SendEvent {

    private final String data;
    private final int type;

    public SendEvent(String data, int type) {
        this.data = data;
        this.type = type;
    }

    public String getData() {
        return data;
    }
}
