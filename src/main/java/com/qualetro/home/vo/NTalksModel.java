/*
 * Holds a BaseModel-based response whose payload is a list of DataBean records describing locks:
 * names, serial and MAC strings, floor strings, community and block ids and a signal value. Each
 * record is a flat bean with a get/set pair per field and no logic of its own.
 */
package com.qualetro.home.vo;

import java.util.List;

/**
 * BaseModel is named by its full package path here instead of by import; either form resolves to
 * the same class.
 */
public class NTalksModel extends com.qualetro.home.model.BaseModel {

    /**
     * Null until setData runs; getData hands back the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be constructed directly, without an NTalksModel.
     */
    public static class DataBean {
        /**
         * BLOCKID and CELLID are strings while COMMUNITYID and NCOMUNITID are ints, so matching
         * them against ids held elsewhere may need a conversion first.
         */
        private String BLOCKID;
        private String CELLID;
        /**
         * COMMUNITYID and NCOMUNITID are two separate int fields; nothing in this class keeps them
         * in step.
         */
        private int COMMUNITYID;
        private String GAP;
        /**
         * Stored as given; no MAC format check is applied.
         */
        private String LOCKMAC;
        private String LOCKNAME;
        private String LOCKSN;
        private String LOCKTYPE;
        private int NCOMUNITID;
        /**
         * PHYSICALFLOOR and REALFLOOR are both strings and are set independently, so either can
         * change without the other.
         */
        private String PHYSICALFLOOR;
        private String PROVIDER;
        private String REALFLOOR;
        /**
         * An int here but a String in OpenDoorAccess.Access, so comparing the two needs a
         * conversion, for example Integer.toString(rid).equals(access.getRID()).
         */
        private int RID;
        /**
         * Defaults to 0 when never set, so 0 can mean either no reading or an actual 0.
         */
        private int SIGNALINTENSITY;

        public String getBLOCKID() {
            return BLOCKID;
        }

        public String getCELLID() {
            return CELLID;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public String getGAP() {
            return GAP;
        }

        public String getLOCKMAC() {
            return LOCKMAC;
        }

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public String getLOCKSN() {
            return LOCKSN;
        }

        public String getLOCKTYPE() {
            return LOCKTYPE;
        }

        public int getNCOMUNITID() {
            return NCOMUNITID;
        }

        public String getPHYSICALFLOOR() {
            return PHYSICALFLOOR;
        }

        public String getPROVIDER() {
            return PROVIDER;
        }

        public String getREALFLOOR() {
            return REALFLOOR;
        }

        public int getRID() {
            return RID;
        }

        public int getSIGNALINTENSITY() {
            return SIGNALINTENSITY;
        }

        public void setBLOCKID(String BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public void setCELLID(String CELLID) {
            this.CELLID = CELLID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public void setGAP(String GAP) {
            this.GAP = GAP;
        }

        public void setLOCKMAC(String LOCKMAC) {
            this.LOCKMAC = LOCKMAC;
        }

        public void setLOCKNAME(String LOCKNAME) {
            this.LOCKNAME = LOCKNAME;
        }

        public void setLOCKSN(String LOCKSN) {
            this.LOCKSN = LOCKSN;
        }

        public void setLOCKTYPE(String LOCKTYPE) {
            this.LOCKTYPE = LOCKTYPE;
        }

        public void setNCOMUNITID(int NCOMUNITID) {
            this.NCOMUNITID = NCOMUNITID;
        }

        public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
            this.PHYSICALFLOOR = PHYSICALFLOOR;
        }

        public void setPROVIDER(String PROVIDER) {
            this.PROVIDER = PROVIDER;
        }

        public void setREALFLOOR(String REALFLOOR) {
            this.REALFLOOR = REALFLOOR;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public void setSIGNALINTENSITY(int SIGNALINTENSITY) {
            this.SIGNALINTENSITY = SIGNALINTENSITY;
        }
    }
}
