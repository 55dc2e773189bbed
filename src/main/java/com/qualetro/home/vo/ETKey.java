package com.qualetro.home.vo;

import java.io.Serializable;

/**
 * One IR key of an ETDevice. Serializable because ETDevice is and holds a list of these.
 */
public class ETKey implements Serializable {
    private int mKey;
    private long mKeyId;

    public int GetKey() {
        return this.mKey;
    }

    public long GetKeyId() {
        return this.mKeyId;
    }

    public void SetKey(int key) {
        this.mKey = key;
    }

    public void SetKeyId(long keyId) {
        this.mKeyId = keyId;
    }
}
