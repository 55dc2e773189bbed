/*
 * Holds the current selection as a group index and a device index plus four strings; ETPage.load
 * fills it from shared preferences and ETPage.save writes it back.
 */
package com.qualetro.home.vo;

public class ETInfo
{
    /**
     * Strings start empty rather than null, so getters can be used before any setter runs.
     */
    private String mAddr = "";
    private String mCom = "";
    private int mDeviceIndex;
    private int mGroupIndex;
    private String mItem = "";
    private String mDir = "";

    public ETInfo()
    {
        // Both indexes start at -1, the same default ETPage.load falls back to, so a fresh ETInfo
        // and one loaded from empty preferences agree.
        this.mGroupIndex = -1;
        this.mDeviceIndex = -1;
    }

    public int GetDeviceIndex()
    {
        return this.mDeviceIndex;
    }

    public int GetGroupIndex()
    {
        return this.mGroupIndex;
    }

    public void SetDeviceIndex(int deviceIndex)
    {
        this.mDeviceIndex = deviceIndex;
    }

    public void SetGroupIndex(int groupIndex)
    {
        this.mGroupIndex = groupIndex;
    }

    public String getAddress()
    {
        return this.mAddr;
    }

    public String getCom()
    {
        return this.mCom;
    }

    public String getDir()
    {
        return this.mDir;
    }

    public String getItem()
    {
        return this.mItem;
    }

    public void setAddress(String address)
    {
        this.mAddr = address;
    }

    public void setCom(String com)
    {
        this.mCom = com;
    }

    public void setDir(String dir)
    {
        this.mDir = dir;
    }

    public void setItem(String item)
    {
        this.mItem = item;
    }
}
