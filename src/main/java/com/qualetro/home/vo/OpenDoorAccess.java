/*
 * Holds a BaseModel-based response listing Access records, each a flat bean of string fields
 * covering card, lock, key, unit, user and community values. Every getter returns what its setter
 * stored, with no conversion or checks.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class OpenDoorAccess extends BaseModel {

    /**
     * Null until setData runs; the stored list is shared with whoever set or read it.
     */
    private List<Access> data;

    public List<Access> getData() {
        return data;
    }

    public void setData(List<Access> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so building one outside the class takes an enclosing instance:
     * openDoorAccess.new Access().
     */
    public class Access {
        /**
         * Every field is a String, including RID and COMMUNITYID, which are ints in some other
         * classes in this package, so values taken from those classes need converting before a
         * comparison.
         */
        private String CARDNO;
        private String COMMUNITYID;
        /**
         * Kept as plain text; no parsing or time-zone handling happens in this class.
         */
        private String CREDATE;
        private String LOCKID;
        private String LOCKNAME;
        private String RID;
        private String TEMPKEYID;
        private String TYPE;
        private String UNITID;
        private String USERID;

        public String getCARDNO() {
            return CARDNO;
        }

        public String getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public String getCREDATE() {
            return CREDATE;
        }

        public String getLOCKID() {
            return LOCKID;
        }

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public String getRID() {
            return RID;
        }

        public String getTEMPKEYID() {
            return TEMPKEYID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getUNITID() {
            return UNITID;
        }

        public String getUSERID() {
            return USERID;
        }

        /**
         * The parameter is named CARNO, but the value lands in CARDNO, which is what getCARDNO
         * returns.
         */
        public void setCARDNO(String CARNO) {
            this.CARDNO = CARNO;
        }

        public void setCOMMUNITYID(String COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public void setCREDATE(String CREDATE) {
            this.CREDATE = CREDATE;
        }

        public void setLOCKID(String LOCKID) {
            this.LOCKID = LOCKID;
        }

        public void setLOCKNAME(String LOCKNAME) {
            this.LOCKNAME = LOCKNAME;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public void setTEMPKEYID(String TEMPKEYID) {
            this.TEMPKEYID = TEMPKEYID;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setUNITID(String UNITID) {
            this.UNITID = UNITID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }

}
