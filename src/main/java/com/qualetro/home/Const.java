package com.qualetro.home;

import com.qualetro.home.base.Http;

/**
 * Constants read under this name; the backend's paths and codes stand in base/Http.kt.
 */
public class Const {
    /** The backend's success code, as Http.HttpOk. */
    public static final int HttpOk = 101;
    public static final String Landing = Http.Landing;
    /** Service UUID of the phone's BLE broadcast, the one BleBroadcast's GATT service uses. */
    public static final String ble_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String AgoraAppID = "YOUR_AGORA_APP_ID";
}
