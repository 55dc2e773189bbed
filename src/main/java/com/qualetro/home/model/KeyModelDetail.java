/*
 * Holds one key entry as four public fields set once by the constructor.
 */
package com.qualetro.home.model;

/**
 * 用于存放梯控蓝牙钥匙列表
 */
public class KeyModelDetail {
    // 钥匙name
    public String NAME;
    // 钥匙状态
    public String STATE;
    // 服务器下发钥匙字串
    public String ETKEY;
    // 钥匙标识
    public String UID;

    /**
     * Argument order differs from field order: etKey, keyName, numId, state.
     */
    public KeyModelDetail(String etKey, String keyName, String numId, String state) {
        ETKEY = etKey;
        NAME = keyName;
        UID = numId;
        STATE = state;
    }
}
