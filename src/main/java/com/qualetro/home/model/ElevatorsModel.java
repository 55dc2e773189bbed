/*
 * Keeps one process-wide copy of elevator data that was stored as JSON text. It loads the data
 * lazily on first use and hands the same object to every caller until clear() drops it.
 * getInstance reads the text from SaveUtils under SaveKey.Elevators, and Gson fills
 * ElevatorsModel, its DataBean and the nested unit, show-floor and lift beans by matching field
 * names. When the text is empty or cannot be parsed, it returns an empty model whose code marks
 * the cause instead of throwing. Code that changes the stored text must call clear() so the next
 * getInstance reads it again.
 */
package com.qualetro.home.model;

import com.qualetro.home.SaveKey;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.SaveUtils;
import com.google.gson.Gson;

import java.util.List;

public class ElevatorsModel extends BaseModel {
    private static final String TAG = "ElevatorsModel";
    /**
     * volatile so that a thread passing the unsynchronized null check sees a fully built object
     * published by another thread inside the lock.
     */
    private static volatile ElevatorsModel model;
    private DataBean data;

    /**
     * Only forgets the cached object; the stored text is untouched, so the next getInstance
     * rebuilds the model from whatever SaveUtils returns at that time.
     */
    public static void clear() {
        model = null;
    }

    public static ElevatorsModel getInstance() {
        // Double-checked locking: the outer check skips the lock once a model exists, and the
        // inner check stops a thread that waited on the lock from loading a second time.
        if (model == null) {
            synchronized (ElevatorsModel.class) {
                if (model == null) {
                    String content = SaveUtils.getString(SaveKey.Elevators);
                    // Nothing is stored yet, so this caches a blank model with code -1 and a null
                    // data field; callers must check getData before using it.
                    if (content.isEmpty()) {
                        ElevatorsModel blank = new ElevatorsModel();
                        blank.setCode(-1);
                        model = blank;
                    } else {
                        try {
                            // Gson matches JSON keys to field names, so renaming a field here or
                            // in a nested bean stops that value loading from text written under
                            // the old name.
                            model = new Gson().fromJson(content, ElevatorsModel.class);
                        } catch (Exception e) {
                            // Parsing failed, for example on text cut off partway through an
                            // object. The message is logged and a blank model with code -2 is
                            // cached, so parsing is not retried until clear() is called.
                            LogUtil.e(TAG, e.getMessage());
                            ElevatorsModel blank = new ElevatorsModel();
                            blank.setCode(-2);
                            model = blank;
                        }
                    }
                }
            }
        }
        // Every caller gets this same instance, so a change made through it, such as setChoose on
        // a lift, is seen by all later callers until clear().
        return model;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the unit, its show floors and its lifts; any of the three is null when the stored
     * JSON lacks that key.
     */
    public static class DataBean {

        private UnitBean unit;
        private List<ShowFloorsBean> showFloors;
        private List<LiftsBean> lifts;

        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public List<ShowFloorsBean> getShowFloors() {
            return showFloors;
        }

        public void setShowFloors(List<ShowFloorsBean> showFloors) {
            this.showFloors = showFloors;
        }

        public List<LiftsBean> getLifts() {
            return lifts;
        }

        public void setLifts(List<LiftsBean> lifts) {
            this.lifts = lifts;
        }

        public static class UnitBean {


            private String DOORSIDE;
            /**
             * Gson fills an Object field with a map, list, string, number or boolean depending on
             * the JSON value, so check the runtime type before use.
             */
            private Object SHOWFLOORINDEX;

            public String getDOORSIDE() {
                return DOORSIDE;
            }

            public void setDOORSIDE(String DOORSIDE) {
                this.DOORSIDE = DOORSIDE;
            }

            public Object getSHOWFLOORINDEX() {
                return SHOWFLOORINDEX;
            }

            public void setSHOWFLOORINDEX(Object SHOWFLOORINDEX) {
                this.SHOWFLOORINDEX = SHOWFLOORINDEX;
            }

            private String CALLNO;
            private int COMMUNITYID;
            private String PHYSICALFLOOR;
            private Object OTHERUSED;
            private int CELLID;
            private int BLOCKID;
            private String UNITNO;

            public String getCALLNO() {
                return CALLNO;
            }

            public void setCALLNO(String CALLNO) {
                this.CALLNO = CALLNO;
            }

            public String getPHYSICALFLOOR() {
                return PHYSICALFLOOR;
            }

            public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
                this.PHYSICALFLOOR = PHYSICALFLOOR;
            }

            public Object getOTHERUSED() {
                return OTHERUSED;
            }

            public void setOTHERUSED(Object OTHERUSED) {
                this.OTHERUSED = OTHERUSED;
            }

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public int getCELLID() {
                return CELLID;
            }

            public void setCELLID(int CELLID) {
                this.CELLID = CELLID;
            }

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public String getUNITNO() {
                return UNITNO;
            }

            public void setUNITNO(String UNITNO) {
                this.UNITNO = UNITNO;
            }
        }

        /**
         * One entry of showFloors. SHOWFLOOR stays text and INCREASEID is an int, which is 0 when
         * the key is missing.
         */
        public static class ShowFloorsBean {
            private int COMMUNITYID;
            private String SHOWFLOOR;
            private int INCREASEID;

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getSHOWFLOOR() {
                return SHOWFLOOR;
            }

            public void setSHOWFLOOR(String SHOWFLOOR) {
                this.SHOWFLOOR = SHOWFLOOR;
            }

            public int getINCREASEID() {
                return INCREASEID;
            }

            public void setINCREASEID(int INCREASEID) {
                this.INCREASEID = INCREASEID;
            }
        }

        public static class LiftsBean {

            private Object CONFIG;
            private int CELL_GROUP_ID;
            private int GROUPID;
            private String LIFT_SN;
            private String ELEVATOR_FLOOR_CONFIG;
            private String GROUPIDMM;//组ID
            private int PROJECT_GROUPID;
            private int RID;
            private String PUBLIC_FLOOR_CONFIG;
            private String REMARK;
            private int DOOR_TYPE;
            private String MAC;
            /**
             * The only lower-case field and the only one with an is-getter. It is false unless the
             * JSON carries a choose key or setChoose is called, and because the model is shared, a
             * selection made here persists across callers.
             */
            private boolean choose;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public Object getCONFIG() {
                return CONFIG;
            }

            public void setCONFIG(Object CONFIG) {
                this.CONFIG = CONFIG;
            }

            public int getCELL_GROUP_ID() {
                return CELL_GROUP_ID;
            }

            public void setCELL_GROUP_ID(int CELL_GROUP_ID) {
                this.CELL_GROUP_ID = CELL_GROUP_ID;
            }

            public int getGROUPID() {
                return GROUPID;
            }

            public void setGROUPID(int GROUPID) {
                this.GROUPID = GROUPID;
            }

            public String getLIFT_SN() {
                return LIFT_SN;
            }

            public void setLIFT_SN(String LIFT_SN) {
                this.LIFT_SN = LIFT_SN;
            }

            public String getELEVATOR_FLOOR_CONFIG() {
                return ELEVATOR_FLOOR_CONFIG;
            }

            public void setELEVATOR_FLOOR_CONFIG(String ELEVATOR_FLOOR_CONFIG) {
                this.ELEVATOR_FLOOR_CONFIG = ELEVATOR_FLOOR_CONFIG;
            }

            public String getGROUPIDMM() {
                return GROUPIDMM;
            }

            public void setGROUPIDMM(String GROUPIDMM) {
                this.GROUPIDMM = GROUPIDMM;
            }

            public int getPROJECT_GROUPID() {
                return PROJECT_GROUPID;
            }

            public void setPROJECT_GROUPID(int PROJECT_GROUPID) {
                this.PROJECT_GROUPID = PROJECT_GROUPID;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            public String getPUBLIC_FLOOR_CONFIG() {
                return PUBLIC_FLOOR_CONFIG;
            }

            public void setPUBLIC_FLOOR_CONFIG(String PUBLIC_FLOOR_CONFIG) {
                this.PUBLIC_FLOOR_CONFIG = PUBLIC_FLOOR_CONFIG;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public int getDOOR_TYPE() {
                return DOOR_TYPE;
            }

            public void setDOOR_TYPE(int DOOR_TYPE) {
                this.DOOR_TYPE = DOOR_TYPE;
            }

            public String getMAC() {
                return MAC;
            }

            public void setMAC(String MAC) {
                this.MAC = MAC;
            }
        }
    }
}
