/*
 * Describes one device by name, type, brand and code settings, a state code and an ordered list of
 * ETKey entries. Keys are appended or inserted at a position, found by key code or by key id with
 * a linear scan that returns the first match or null, and removed by object or by id.
 * RemoveKeyById builds on FoundById, so both share the first-match rule.
 */
package com.qualetro.home.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ETDevice  implements Serializable {
    /**
     * State codes for mState; nothing in this class checks that SetDeviceState receives one of
     * them.
     */
    public static final int ETDEVICE_STATE = 50331648;
    public static final int ETDEVICE_STATE_KNOWN = 50331651;
    public static final int ETDEVICE_STATE_NONE = 50331903;
    public static final int ETDEVICE_STATE_STUDY = 50331650;
    public static final int ETDEVICE_STATE_STUDYING = 50331649;
    private int mBrandIndex;
    private int mBrandPos;
    private String mCmdData;
    private int mCodeGroupIndex;
    private String mName;
    private int mResId;
    private int mState;
    private int mType;
    /**
     * 用这个id来做自定义区分设备对象
     */
    private String uid;
    /**
     * Created with the object and never reassigned here, so getKeyList always returns the same
     * live list that AddKey and RemoveKey change.
     */
    private List<ETKey> mKeyList = new ArrayList();

    public ETDevice() {
        this.mCodeGroupIndex = 0;
        // This literal equals ETDEVICE_STATE_NONE, so every new device starts in that state.
        this.mState = 50331903;
    }

    public void AddKey(ETKey key) {
        this.mKeyList.add(key);
    }

    public void AddKey(int index, ETKey key) {
        // Inserts before the entry at index; index must lie between 0 and GetKeyCount inclusive,
        // or the list throws IndexOutOfBoundsException.
        this.mKeyList.add(index, key);
    }

    /**
     * Scans from index 0 and returns the first key whose GetKey equals keyCode, or null when none
     * matches or the list is empty; with duplicate codes, later entries are never returned.
     */
    public ETKey Found(int keyCode) {
        int count = getKeyList().size();
        for (int index = 0; ; ++index) {
            if (index >= count)
                return null;
            ETKey key = (ETKey) getKeyList().get(index);
            if (key.GetKey() == keyCode)
                return key;
        }
    }

    /**
     * Same scan as Found but compares GetKeyId, so an unknown id gives null rather than an
     * exception.
     */
    public ETKey FoundById(long keyId) {
        int count = getKeyList().size();
        for (int index = 0; ; ++index) {
            if (index >= count)
                return null;
            ETKey key = (ETKey) getKeyList().get(index);
            if (key.GetKeyId() == keyId)
                return key;
        }
    }

    public int GetBrandIndex() {
        return this.mBrandIndex;
    }

    public int GetBrandPos() {
        return this.mBrandPos;
    }

    public String GetCmdData() {
        return this.mCmdData;
    }

    public int GetCodeGroupIndex() {
        return this.mCodeGroupIndex;
    }

    public String GetDeviceName() {
        return this.mName;
    }

    public int GetDeviceRes() {
        return this.mResId;
    }

    public int GetDeviceState() {
        return this.mState;
    }

    public int GetDeviceType() {
        return this.mType;
    }

    public int GetKeyCount() {
        return this.mKeyList.size();
    }

    public void RemoveKey(ETKey key) {
        // Removes the first entry that equals key; a key not in the list leaves it unchanged.
        this.mKeyList.remove(key);
    }

    public void RemoveKeyById(long keyId) {
        // Looking the key up first means only the first key with that id is removed, and an
        // unknown id does nothing.
        ETKey key = FoundById(keyId);
        if (key != null)
            RemoveKey(key);
    }

    public void SetBrandIndex(int brandIndex) {
        this.mBrandIndex = brandIndex;
    }

    public void SetBrandPos(int brandPos) {
        this.mBrandPos = brandPos;
    }

    public void SetCmdData(String cmdData) {
        this.mCmdData = cmdData;
    }

    public void SetCodeGroupIndex(int codeGroupIndex) {
        this.mCodeGroupIndex = codeGroupIndex;
    }

    public void SetDeviceName(String name) {
        this.mName = name;
    }

    public void SetDeviceRes(int resId) {
        this.mResId = resId;
    }

    public void SetDeviceState(int state) {
        this.mState = state;
    }

    public void SetDeviceType(int type) {
        this.mType = type;
    }

    public List<ETKey> getKeyList() {
        return this.mKeyList;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
