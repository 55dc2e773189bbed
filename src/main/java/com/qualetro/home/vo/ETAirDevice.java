/*
 * Wraps an AIR object as an ETDevice and forwards each getter and SetState straight to it, so the
 * air settings live only in that AIR object.
 */
package com.qualetro.home.vo;

import com.fbee.ir.etclass.AIR;

public class ETAirDevice extends ETDevice {
    private AIR mAir;

    /**
     * A null AIR is stored as is and only fails later, when a forwarding method calls into it.
     */
    public ETAirDevice(AIR mAir) {
        this.mAir = mAir;
    }

    public AIR GetAir() {
        return this.mAir;
    }

    public byte GetAutoWindDir() {
        return this.mAir.getAutoWindDir();
    }

    public byte GetMode() {
        return this.mAir.getMode();
    }

    public byte GetPower() {
        return this.mAir.getPower();
    }

    public byte GetState() {
        return this.mAir.getState();
    }

    public byte GetTemp() {
        return this.mAir.getTemp();
    }

    public byte GetWindDir() {
        return this.mAir.getWindDir();
    }

    public byte GetWindRate() {
        return this.mAir.getWindRate();
    }

    public void SetState(int state) {
        this.mAir.setState(state);
    }
}
