/*
 * Stand-in for the fbee vendor IR library (com.fbee.ir.etclass): AIR, the air-conditioner code
 * class. The vendor jar is not served by any registry here; this is a plain data holder with the
 * getters and the setter the project calls. No IR codes are built.
 */
package com.fbee.ir.etclass;

public class AIR {

    private byte autoWindDir;
    private byte mode;
    private byte power;
    private byte state;
    private byte temp;
    private byte windDir;
    private byte windRate;

    public byte getAutoWindDir() {
        return autoWindDir;
    }

    public byte getMode() {
        return mode;
    }

    public byte getPower() {
        return power;
    }

    public byte getState() {
        return state;
    }

    public byte getTemp() {
        return temp;
    }

    public byte getWindDir() {
        return windDir;
    }

    public byte getWindRate() {
        return windRate;
    }

    public void setState(int state) {
        this.state = (byte) state;
    }
}
