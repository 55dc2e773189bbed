/*
 * Holds a response whose data is a list of guest-pass records. Each record is a GuestPass with
 * plain get/set pairs over ids, date strings, a phone and a password string. The outer object
 * carries the list on top of BaseModel. GuestPass is not static, so each record belongs to an
 * outer RsGuestPass. No accessor checks what it is given, so the value set is the value read back.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsGuestPass extends BaseModel {

    /**
     * Null until setData runs; getData returns the stored list itself, so changes made through
     * either reference are seen by both.
     */
    private List<GuestPass> data;

    public List<GuestPass> getData() {
        return data;
    }

    public void setData(List<GuestPass> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing instance, as in new
     * RsGuestPass().new GuestPass().
     */
    public class GuestPass {
        /**
         * Like the other int fields here, this reads 0 until set, and a caller cannot tell that
         * from a real 0.
         */
        private int COMMUNITYID;

        private String CREDATE;

        private String ENDDATE;

        private int GUESTTYPE;

        private String PASSTYPE;

        private String PASSWORD;

        private String PHONE;


        private int RID;

        private String STARTDATE;

        private String STATUE;

        private int UNITID;

        private int USERID;

        private int vaild;


        /**
         * Returns the int field widened to long. A value set as 42 through the int setter comes
         * back as 42L.
         */
        public long getCOMMUNITYID() {
            return this.COMMUNITYID;
        }

        public String getCREDATE() {
            return this.CREDATE;
        }

        public String getENDDATE() {
            return this.ENDDATE;
        }

        public int getGUESTTYPE() {
            return this.GUESTTYPE;
        }

        public String getPASSTYPE() {
            return this.PASSTYPE;
        }

        public String getPASSWORD() {
            return this.PASSWORD;
        }

        public String getPHONE() {
            return this.PHONE;
        }

        public int getRID() {
            return this.RID;
        }

        public String getSTARTDATE() {
            return this.STARTDATE;
        }

        public String getSTATUE() {
            return this.STATUE;
        }

        public int getUNITID() {
            return this.UNITID;
        }

        public int getUSERID() {
            return this.USERID;
        }

        public int getVaild() {
            return this.vaild;
        }

        public void setCOMMUNITYID(int value) {
            this.COMMUNITYID = value;
        }

        public void setCREDATE(String value) {
            this.CREDATE = value;
        }

        public void setENDDATE(String value) {
            this.ENDDATE = value;
        }

        public void setGUESTTYPE(int value) {
            this.GUESTTYPE = value;
        }

        public void setPASSTYPE(String value) {
            this.PASSTYPE = value;
        }

        public void setPASSWORD(String value) {
            this.PASSWORD = value;
        }

        public void setPHONE(String value) {
            this.PHONE = value;
        }

        public void setRID(int value) {
            this.RID = value;
        }

        public void setSTARTDATE(String value) {
            this.STARTDATE = value;
        }

        public void setSTATUE(String value) {
            this.STATUE = value;
        }

        public void setUNITID(int value) {
            this.UNITID = value;
        }

        public void setUSERID(int value) {
            this.USERID = value;
        }

        public void setVaild(int value) {
            this.vaild = value;
        }

    }

}
