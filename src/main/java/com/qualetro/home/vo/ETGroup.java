/*
 * Holds a named group of ETDevice objects with its own type, location and numeric uid. AddDevice
 * stamps each device with a fresh string uid before appending it, drawn from a process-wide value
 * that nextUid keeps strictly increasing. GetDevice and GetDeviceList give direct access to that
 * same list.
 */
package com.qualetro.home.vo;

import java.util.ArrayList;
import java.util.List;

public class ETGroup {
    private int mLocationId;
    private String mName;
    private int mResId;
    private int mType;
    private int mUid;
    public List<ETDevice> mDeviceList = new ArrayList();

    public void AddDevice(ETDevice device) {
        // Replaces any uid already set with the current time in milliseconds, moved forward when
        // needed so that each device added in this process gets a distinct uid.
        device.setUid("" + nextUid());
        this.mDeviceList.add(device);
    }

    /**
     * Shared by all groups; holds the last uid handed out and starts at 0 in each process.
     */
    private static long sLastUid;

    /**
     * Synchronized so two threads adding devices at once cannot read the same sLastUid; two calls
     * within millisecond 1000 give 1000 and then 1001.
     */
    private static synchronized long nextUid() {
        long now = System.currentTimeMillis();
        if (now <= sLastUid) {
            now = sLastUid + 1;
        }
        sLastUid = now;
        return now;
    }

    public ETDevice GetDevice(int index) {
        return (ETDevice) this.mDeviceList.get(index);
    }

    public int GetDeviceCount() {
        return this.mDeviceList.size();
    }

    public List<ETDevice> GetDeviceList() {
        return this.mDeviceList;
    }

    public String GetGroupName() {
        return this.mName;
    }

    public int GetGroupRes() {
        return this.mResId;
    }

    public int GetGroupType() {
        return this.mType;
    }

    public int GetLocationId() {
        return this.mLocationId;
    }

    public int GetUid() {
        return this.mUid;
    }

    public void RemoveDevice(ETDevice device) {
        this.mDeviceList.remove(device);
    }

    public void SetGroupName(String name) {
        this.mName = name;
    }

    public void SetGroupRes(int resId) {
        this.mResId = resId;
    }

    public void SetGroupType(int type) {
        this.mType = type;
    }

    public void SetLocationId(int locationId) {
        this.mLocationId = locationId;
    }

    public void SetUid(int uid) {
        this.mUid = uid;
    }
}
