/*
 * Keeps an ordered list of ETGroup objects with an ETInfo and persists both. save writes the
 * ETInfo fields to the "FBRSInfo" shared preferences and then has ETXML write the page to mPath;
 * load reads them back in the same order. AddGroup inserts at the front, so the newest group has
 * index 0. Exceptions from ETXML are printed and swallowed, keeping whatever state was built
 * before the failure.
 */
package com.qualetro.home.vo;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ETPage  implements  ISave{
    private ETInfo mInfo;
    private List<ETGroup> mGroupList;
    private String mPath;
    private ETXML mXml = null;
    private SharedPreferences mSave;

    public ETPage(Activity activity, ETInfo info, String path) {
        this.mGroupList = null;
        if (this.mGroupList == null) {
            this.mGroupList = new ArrayList();
        }
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.mSave = activity.getSharedPreferences("FBRSInfo", 0);
        this.mInfo = info;
        this.mPath = path;
        if (this.mXml == null) {
            this.mXml = new ETXML();
        }
    }

    public void AddGroup(ETGroup group) {
        this.mGroupList.add(0, group);
    }

    public ETGroup GetGroup(int index) {
        return (ETGroup) this.mGroupList.get(index);
    }

    public int GetGroupCount() {
        return this.mGroupList.size();
    }

    public List<ETGroup> GetGroupList() {
        return this.mGroupList;
    }

    public void RemoveGroup(ETGroup group) {
        this.mGroupList.remove(group);
    }

    public ETInfo getInfo() {
        return this.mInfo;
    }

    @Override
    public void load() {
        // Missing keys fall back to empty strings and -1, matching a fresh ETInfo.
        this.mInfo.setDir(this.mSave.getString("dir", ""));
        this.mInfo.setItem(this.mSave.getString("item", ""));
        this.mInfo.setCom(this.mSave.getString("com", ""));
        this.mInfo.setAddress(this.mSave.getString("addr", ""));
        this.mInfo.SetGroupIndex(this.mSave.getInt("group", -1));
        this.mInfo.SetDeviceIndex(this.mSave.getInt("device", -1));
        try {
            this.mXml.load(this.mPath, this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void save() {
        // Each key is committed in its own synchronous edit, so a failure partway leaves the
        // earlier keys already stored.
        this.mSave.edit().putString("dir", this.mInfo.getDir()).commit();
        this.mSave.edit().putString("item", this.mInfo.getItem()).commit();
        this.mSave.edit().putString("com", this.mInfo.getCom()).commit();
        this.mSave.edit().putString("addr", this.mInfo.getAddress()).commit();
        this.mSave.edit().putInt("group", this.mInfo.GetGroupIndex()).commit();
        this.mSave.edit().putInt("device", this.mInfo.GetDeviceIndex()).commit();
        try {
            this.mXml.save(this.mPath, this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
