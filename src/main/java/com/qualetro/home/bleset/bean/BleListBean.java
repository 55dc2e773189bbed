package com.qualetro.home.bleset.bean;

/**
 * A BLE device found by a scan: its name, MAC address and signal strength.
 */
public class BleListBean {

    private String name;
    private String address;
    private int rssi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
