/*
 * Wraps a list of GuestPass records, each holding pass dates as strings plus numeric ids and type
 * codes, with getters and setters that store values unchanged. GuestPass is an inner class rather
 * than a static nested one, so every instance is tied to an enclosing RsGuestPass object.
 */
package com.qualetro.home.model;

import java.util.List;

public class RsGuestPass  extends BaseModel {
    private List<GuestPass> data;

    public List<GuestPass> getData() {
        return data;
    }

    public void setData(List<GuestPass> data) {
        this.data = data;
    }

    /**
     * Because GuestPass is non-static, code must write outer.new GuestPass() to create one
     * directly, and it cannot be built from a static context without an RsGuestPass instance.
     */
    public class GuestPass {

        /**
         * STARTDATE, CREDATE and ENDDATE are plain strings, so the caller must parse them to
         * compare or order passes by date.
         */
        private String STARTDATE;
        /**
         * vaild is a primitive int, so it reads as 0 when never set.
         */
        private int vaild;
        private int GUESTTYPE;
        private String PASSTYPE;
        private int COMMUNITYID;
        private String CREDATE;
        private String ENDDATE;
        private String PASSWORD;
        private String PHONE;
        private int RID;
        private String STATUE;
        private int UNITID;
        private int USERID;

        public String getSTARTDATE() {
            return STARTDATE;
        }

        public void setSTARTDATE(String STARTDATE) {
            this.STARTDATE = STARTDATE;
        }

        public int getVaild() {
            return vaild;
        }

        public void setVaild(int vaild) {
            this.vaild = vaild;
        }

        public int getGUESTTYPE() {
            return GUESTTYPE;
        }

        public void setGUESTTYPE(int GUESTTYPE) {
            this.GUESTTYPE = GUESTTYPE;
        }

        public String getPASSTYPE() {
            return PASSTYPE;
        }

        public void setPASSTYPE(String PASSTYPE) {
            this.PASSTYPE = PASSTYPE;
        }

        /**
         * This returns long although the field and the setter use int, so the value is widened on
         * read and stays within int range. A caller assigning it to an int needs a cast.
         */
        public long getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(String CREDATE) {
            this.CREDATE = CREDATE;
        }

        public String getENDDATE() {
            return ENDDATE;
        }

        public void setENDDATE(String ENDDATE) {
            this.ENDDATE = ENDDATE;
        }

        public String getPASSWORD() {
            return PASSWORD;
        }

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getSTATUE() {
            return STATUE;
        }

        public void setSTATUE(String STATUE) {
            this.STATUE = STATUE;
        }

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }
    }
}
