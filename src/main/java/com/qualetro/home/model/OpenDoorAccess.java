/*
 * Wraps a list of door-access entries in a BaseModel subclass; each Access entry holds lock, unit,
 * community, user, card and temporary-key identifiers together with a type and creation date, all
 * as strings.
 */
package com.qualetro.home.model;

import java.util.List;

public class OpenDoorAccess extends BaseModel {

    /**
     * Null until setData runs; read it through getData and check for null before iterating.
     */
    private List<Access> data;

    public List<Access> getData() {
        return data;
    }

    public void setData(List<Access> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every Access holds a hidden reference to an OpenDoorAccess and
     * can only be created as outer.new Access().
     */
    public class Access {
        /**
         * Kept as raw text; ordering or comparing entries by date needs the caller to parse it.
         */
        private String CREDATE;
        private String RID;
        private String TYPE;
        private String CARDNO;
        private String LOCKID;
        private String UNITID;
        private String COMMUNITYID;
        private String USERID;
        private String LOCKNAME;

        public String getTEMPKEYID() {
            return TEMPKEYID;
        }

        public void setTEMPKEYID(String TEMPKEYID) {
            this.TEMPKEYID = TEMPKEYID;
        }

        /**
         * Declared after its accessors; field placement has no effect on behaviour.
         */
        private String TEMPKEYID;

        public String getUNITID() {
            return UNITID;
        }

        public void setUNITID(String UNITID) {
            this.UNITID = UNITID;
        }

        public String getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(String COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public void setLOCKNAME(String LOCKNAME) {
            this.LOCKNAME = LOCKNAME;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getLOCKID() {
            return LOCKID;
        }

        public void setLOCKID(String LOCKID) {
            this.LOCKID = LOCKID;
        }

        public String getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(String CREDATE) {
            this.CREDATE = CREDATE;
        }

        public String getCARDNO() {
            return CARDNO;
        }

        public void setCARDNO(String CARDNO) {
            this.CARDNO = CARDNO;
        }
    }
}
