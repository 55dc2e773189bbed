package com.qualetro.home.bleset.event;

/**
 * Posted when the connection for a firmware update opens ("true") or fails ("false").
 */
public class ConnectEvent {

    private final String connect;

    public ConnectEvent(String connect) {
        this.connect = connect;
    }

    public String getConnect() {
        return connect;
    }
}
