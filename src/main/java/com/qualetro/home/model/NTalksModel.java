/*
 * Wraps a list of lock records in a BaseModel subclass; each DataBean entry describes one lock
 * with its identifiers, floor values, type, MAC and signal data. Callers read getData() and walk
 * the entries; nothing here validates, sorts or deduplicates them.
 */
package com.qualetro.home.model;

import java.util.List;

public class NTalksModel extends BaseModel {

    /**
     * Stays null until setData is called, so callers should guard against null as well as an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so entries can be created on their own with new NTalksModel.DataBean(),
     * without an enclosing NTalksModel instance.
     */
    public static class DataBean {
        /**
         * The int fields (RID, NCOMUNITID, COMMUNITYID, SIGNALINTENSITY) default to 0 when never
         * set, so a zero cannot be told apart from a missing value.
         */
        private int RID;
        private String BLOCKID;
        /**
         * NCOMUNITID and COMMUNITYID are separate fields with separate accessors; neither setter
         * touches the other.
         */
        private int NCOMUNITID;
        /**
         * REALFLOOR and PHYSICALFLOOR are both kept as strings, so comparing floors as numbers
         * needs parsing by the caller.
         */
        private String REALFLOOR;
        private String LOCKSN;
        private String LOCKNAME;
        private int COMMUNITYID;
        private String PHYSICALFLOOR;
        private String LOCKTYPE;
        private String CELLID;
        private String LOCKMAC;

        public String getPROVIDER() {
            return PROVIDER;
        }

        public void setPROVIDER(String PROVIDER) {
            this.PROVIDER = PROVIDER;
        }

        /**
         * Declared after its accessors; Java field order does not affect access, so PROVIDER,
         * SIGNALINTENSITY and GAP behave like the fields above.
         */
        private String PROVIDER;

        public int getSIGNALINTENSITY() {
            return SIGNALINTENSITY;
        }

        public void setSIGNALINTENSITY(int SIGNALINTENSITY) {
            this.SIGNALINTENSITY = SIGNALINTENSITY;
        }

        private int SIGNALINTENSITY;


        public String getGAP() {
            return GAP;
        }

        public void setGAP(String GAP) {
            this.GAP = GAP;
        }

        private String GAP;

        public String getPHYSICALFLOOR() {
            return PHYSICALFLOOR;
        }

        public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
            this.PHYSICALFLOOR = PHYSICALFLOOR;
        }

        public String getLOCKTYPE() {
            return LOCKTYPE;
        }

        public void setLOCKTYPE(String LOCKTYPE) {
            this.LOCKTYPE = LOCKTYPE;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public void setLOCKNAME(String LOCKNAME) {
            this.LOCKNAME = LOCKNAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getBLOCKID() {
            return BLOCKID;
        }

        public void setBLOCKID(String BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public int getNCOMUNITID() {
            return NCOMUNITID;
        }

        public void setNCOMUNITID(int NCOMUNITID) {
            this.NCOMUNITID = NCOMUNITID;
        }

        public String getREALFLOOR() {
            return REALFLOOR;
        }

        public void setREALFLOOR(String REALFLOOR) {
            this.REALFLOOR = REALFLOOR;
        }

        public String getLOCKSN() {
            return LOCKSN;
        }

        public void setLOCKSN(String LOCKSN) {
            this.LOCKSN = LOCKSN;
        }

        public String getCELLID() {
            return CELLID;
        }

        public void setCELLID(String CELLID) {
            this.CELLID = CELLID;
        }

        public String getLOCKMAC() {
            return LOCKMAC;
        }

        public void setLOCKMAC(String LOCKMAC) {
            this.LOCKMAC = LOCKMAC;
        }
    }
}
