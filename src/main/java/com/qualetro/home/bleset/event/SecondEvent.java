package com.qualetro.home.bleset.event;

/**
 * Posted after a floor mask was written, with the side it was written for ("A" or "B").
 */
public class SecondEvent {

    private final String type;

    public SecondEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
