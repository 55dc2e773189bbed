/*
 * Holds a response made of two lists, unit records and elevator records. Each record is a plain
 * bean of private fields with matching getters and setters. ElevatorInfoVo wraps a single
 * DataBean, and that DataBean owns the two lists. No member computes or validates anything, so
 * every value read back is the last one set, or the Java default if it was never set. Field names
 * stay in upper case and the setter parameters repeat them, so any name-based mapping of this
 * object depends on those exact spellings.
 */
package com.qualetro.home.model;

import java.util.List;

public class ElevatorInfoVo extends BaseModel {
    /**
     * Stays null until setData is called, so callers must check it before reaching either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an ElevatorInfoVo instance; it only groups
     * the two lists.
     */
    public static class DataBean {
        /**
         * Both lists start null rather than empty. The getters return the stored reference itself,
         * so a caller that edits the returned list changes the bean's contents.
         */
        private List<UNITINFOBean> UNITINFO;
        /**
         * The two lists are independent. The records share only the int fields RID, CELLID,
         * BLOCKID and COMMUNITYID by name, and nothing here matches a unit against an elevator.
         */
        private List<ELEVATORINFOBean> ELEVATORINFO;

        public List<ELEVATORINFOBean> getELEVATORINFO() {
            return ELEVATORINFO;
        }

        /**
         * Stores the given list as ELEVATORINFO whatever the parameter is called; no copy is made.
         */
        public void setELEVATORINFO(List<ELEVATORINFOBean> LOCKInfoList) {
            this.ELEVATORINFO = LOCKInfoList;
        }

        public List<UNITINFOBean> getUNITINFO() {
            return UNITINFO;
        }

        public void setUNITINFO(List<UNITINFOBean> UNITINFO) {
            this.UNITINFO = UNITINFO;
        }


        /**
         * One unit record. The int and long fields read 0, and the String and Object fields read
         * null, when never set.
         */
        public static class UNITINFOBean {

            private String DOORSIDE;
            /**
             * Typed Object rather than String, so a reader must check the runtime type before
             * using the value as text.
             */
            private Object UNITNAME;
            private int CELLID;
            private String CREBY;
            private String UNITNO;
            private String UNITTYPE;
            /**
             * Held as a long, so values beyond the int range fit, unlike the int identifiers
             * around it.
             */
            private long CREDATE;
            private int RID;
            private int BLOCKID;
            private String CALLORDERSTR;
            private String STATE;
            private int UNITAREA;
            private int COMMUNITYID;
            private String PHYSICALFLOOR;

            public String getPHYSICALFLOOR() {
                return PHYSICALFLOOR;
            }

            public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
                this.PHYSICALFLOOR = PHYSICALFLOOR;
            }

            public String getCALLORDERSTR() {
                return CALLORDERSTR;
            }

            public void setCALLORDERSTR(String CALLORDERSTR) {
                this.CALLORDERSTR = CALLORDERSTR;
            }

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getSTATE() {
                return STATE;
            }

            public void setSTATE(String STATE) {
                this.STATE = STATE;
            }

            public int getUNITAREA() {
                return UNITAREA;
            }

            public void setUNITAREA(int UNITAREA) {
                this.UNITAREA = UNITAREA;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public String getDOORSIDE() {
                return DOORSIDE;
            }

            public void setDOORSIDE(String DOORSIDE) {
                this.DOORSIDE = DOORSIDE;
            }

            public Object getUNITNAME() {
                return UNITNAME;
            }

            public void setUNITNAME(Object UNITNAME) {
                this.UNITNAME = UNITNAME;
            }

            public int getCELLID() {
                return CELLID;
            }

            public void setCELLID(int CELLID) {
                this.CELLID = CELLID;
            }

            public String getCREBY() {
                return CREBY;
            }

            public void setCREBY(String CREBY) {
                this.CREBY = CREBY;
            }

            public String getUNITNO() {
                return UNITNO;
            }

            public void setUNITNO(String UNITNO) {
                this.UNITNO = UNITNO;
            }

            public String getUNITTYPE() {
                return UNITTYPE;
            }

            public void setUNITTYPE(String UNITTYPE) {
                this.UNITTYPE = UNITTYPE;
            }

            public long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(long CREDATE) {
                this.CREDATE = CREDATE;
            }
        }

        /**
         * One elevator record with block, cell and community identifiers beside their names.
         * GROUPIDMM is a String while GROUPID and PROJECT_GROUPID are ints, so the group values
         * are stored and read separately.
         */
        public static class ELEVATORINFOBean {
            private String CELLNO;

            /**
             * These accessors sit above the field they use; Java resolves fields wherever they are
             * declared in the class, so the order has no effect.
             */
            public String getGROUPIDMM() {
                return GROUPIDMM;
            }

            public void setGROUPIDMM(String GROUPIDMM) {
                this.GROUPIDMM = GROUPIDMM;
            }

            private String GROUPIDMM;
            private int COMMUNITYID;
            private String BLOCKNO;
            private int RID;
            /**
             * Kept as a single String; nothing here splits or parses it.
             */
            private String PUBLIC_FLOOR_CONFIG;
            private int BLOCKID;
            private String CELLNAME;
            private String MAC;
            private String COMMUNITYNAME;
            /**
             * Object like UNITNAME in the unit record; whatever value was set comes back unchanged
             * and untyped.
             */
            private Object CONFIG;
            private int GROUPID;
            private int CELLID;
            private int PROJECT_GROUPID;
            private String BLOCKNAME;
            private String REMARK;


            public String getCELLNO() {
                return CELLNO;
            }

            public void setCELLNO(String CELLNO) {
                this.CELLNO = CELLNO;
            }

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getBLOCKNO() {
                return BLOCKNO;
            }

            public void setBLOCKNO(String BLOCKNO) {
                this.BLOCKNO = BLOCKNO;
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

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public String getCELLNAME() {
                return CELLNAME;
            }

            public void setCELLNAME(String CELLNAME) {
                this.CELLNAME = CELLNAME;
            }

            public String getMAC() {
                return MAC;
            }

            public void setMAC(String MAC) {
                this.MAC = MAC;
            }

            public String getCOMMUNITYNAME() {
                return COMMUNITYNAME;
            }

            public void setCOMMUNITYNAME(String COMMUNITYNAME) {
                this.COMMUNITYNAME = COMMUNITYNAME;
            }

            public Object getCONFIG() {
                return CONFIG;
            }

            public void setCONFIG(Object CONFIG) {
                this.CONFIG = CONFIG;
            }

            public int getGROUPID() {
                return GROUPID;
            }

            public void setGROUPID(int GROUPID) {
                this.GROUPID = GROUPID;
            }

            public int getCELLID() {
                return CELLID;
            }

            public void setCELLID(int CELLID) {
                this.CELLID = CELLID;
            }

            public int getPROJECT_GROUPID() {
                return PROJECT_GROUPID;
            }

            public void setPROJECT_GROUPID(int PROJECT_GROUPID) {
                this.PROJECT_GROUPID = PROJECT_GROUPID;
            }

            public String getBLOCKNAME() {
                return BLOCKNAME;
            }

            public void setBLOCKNAME(String BLOCKNAME) {
                this.BLOCKNAME = BLOCKNAME;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }
        }
    }
}
