/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: StatusCode, the IM client's
 * online status, with the states the stand-in reaches.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED;

    /**
     * Whether the SDK stays logged out in this state instead of logging in again by itself (as
     * after a kick-out); no client is kicked out here, so none of these states is one.
     */
    public boolean wontAutoLogin() {
        return false;
    }
}
