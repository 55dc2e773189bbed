/*
 * Keeps a list of device entries as a lazily built process-wide instance, parsed with Gson from
 * the string SaveUtils holds under SaveKey.LoginData. getInstance builds it once, under a lock,
 * from storage; reInit drops it and rebuilds from whatever is stored now, so reInit must run after
 * that stored string changes. Each DataBean maps uppercase JSON keys to Java fields through
 * @SerializedName.
 */
package com.qualetro.home.model;

import com.qualetro.home.SaveKey;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.SaveUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicesModel extends BaseModel {

    /**
     * volatile so a thread on the lock-free path sees a fully built object after another thread
     * publishes it.
     */
    private static volatile DevicesModel model;
    /**
     * Only the "data" key of the stored JSON fills this list; keys that match no field are skipped
     * by Gson.
     */
    @SerializedName("data")
    private List<DataBean> data;

    private static final String TAG = "DevicesModel";

    public static DevicesModel getInstance() {
        // One volatile read on the fast path; the local copy is what's returned.
        DevicesModel instance = model;
        if (instance == null) {
            synchronized (DevicesModel.class) {
                if (model == null) {
                    // Reads the string stored under LoginData; its "data" array is what becomes
                    // the device list.
                    String data = SaveUtils.getString(SaveKey.LoginData);
                    if (data.isEmpty()) {
                        model = new DevicesModel();
                    } else {
                        try {
                            // Malformed JSON is logged and replaced by an empty model, so in that
                            // case callers get a non-null instance whose list is null.
                            model = new Gson().fromJson(data, DevicesModel.class);
                        } catch (Exception e) {
                            LogUtil.e(TAG, e.getMessage());
                            model = new DevicesModel();
                        }
                    }
                }
                // Read back inside the lock so a thread that waited gets the instance another
                // thread created.
                instance = model;
            }
        }
        return instance;
    }

    /**
     * Holds the class lock, the same one getInstance takes; Java locks are reentrant, so the
     * nested getInstance call doesn't block. References obtained before the call keep pointing at
     * the old object.
     */
    public static synchronized void reInit() {
        model = null;
        model = getInstance();
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One device entry; the annotation strings, not the Java names, must match the JSON keys, so
     * fields can be renamed freely but annotation values cannot.
     */
    public static class DataBean {
        @SerializedName("APPVERSION")
        private String appversion;
        @SerializedName("ISPLAY")
        private String isplay;
        @SerializedName("GAP")
        private String gap;
        @SerializedName("PROVIDER")
        private String provider;
        /**
         * Numeric keys use Integer, so a missing or null value reads as null rather than 0, and
         * unboxing it into an int throws NullPointerException.
         */
        @SerializedName("CELLID")
        private Integer cellid;
        @SerializedName("LOCKMAC")
        private String lockmac;
        @SerializedName("COMMUNITYID")
        private Integer communityid;
        @SerializedName("LOCKNAME")
        private String lockname;
        /**
         * STATE and FUNCTION are kept as the raw Strings sent; this class gives them no meaning.
         */
        @SerializedName("STATE")
        private String state;
        @SerializedName("FUNCTION")
        private String function;
        @SerializedName("RID")
        private Integer rid;
        @SerializedName("BLOCKID")
        private Integer blockid;
        @SerializedName("REALFLOOR")
        private String realfloor;
        @SerializedName("LOCKID")
        private Integer lockid;
        @SerializedName("LOCKSN")
        private String locksn;
        @SerializedName("PHYSICALFLOOR")
        private String physicalfloor;
        @SerializedName("LOCKTYPE")
        private String locktype;

        public String getPhysicalfloor() {
            return physicalfloor;
        }

        public void setPhysicalfloor(String physicalfloor) {
            this.physicalfloor = physicalfloor;
        }

        public String getLocktype() {
            return locktype;
        }

        public void setLocktype(String locktype) {
            this.locktype = locktype;
        }


        public Integer getCommunityid() {
            return communityid;
        }

        public void setCommunityid(Integer communityid) {
            this.communityid = communityid;
        }

        public String getLockname() {
            return lockname;
        }

        public void setLockname(String lockname) {
            this.lockname = lockname;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Integer getRid() {
            return rid;
        }

        public void setRid(Integer rid) {
            this.rid = rid;
        }

        public Integer getBlockid() {
            return blockid;
        }

        public void setBlockid(Integer blockid) {
            this.blockid = blockid;
        }

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public String getRealfloor() {
            return realfloor;
        }

        public void setRealfloor(String realfloor) {
            this.realfloor = realfloor;
        }

        public Integer getLockid() {
            return lockid;
        }

        public void setLockid(Integer lockid) {
            this.lockid = lockid;
        }

        public String getLocksn() {
            return locksn;
        }

        public void setLocksn(String locksn) {
            this.locksn = locksn;
        }

        public String getAppversion() {
            return appversion;
        }

        public void setAppversion(String appversion) {
            this.appversion = appversion;
        }

        public String getIsplay() {
            return isplay;
        }

        public void setIsplay(String isplay) {
            this.isplay = isplay;
        }

        public String getGap() {
            return gap;
        }

        public void setGap(String gap) {
            this.gap = gap;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        /**
         * Returns null when CELLID was absent.
         */
        public Integer getCellid() {
            return cellid;
        }

        public void setCellid(Integer cellid) {
            this.cellid = cellid;
        }

        public String getLockmac() {
            return lockmac;
        }

        public void setLockmac(String lockmac) {
            this.lockmac = lockmac;
        }
    }
}
