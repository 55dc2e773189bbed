/*
 * Holds the users of a room as a plain data object. RoomUsersModel wraps one DataBean, which
 * carries an untyped unitMsg value and a list of UsersBean records, each a flat set of fields with
 * matching getters and setters. No method validates, copies or converts anything, and getters
 * return the stored references, so a list a caller changes is also changed inside the model.
 * Fields never set keep Java defaults: null for objects and boxed values, 0 for int and long.
 */
package com.qualetro.home.model;

import java.util.List;

public class RoomUsersModel extends BaseModel {

    /**
     * This is null until setData is called, so callers reading getData().getUsers() must check
     * both levels for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static nested, so it can be created on its own without an enclosing
     * RoomUsersModel.
     */
    public static class DataBean {

        /**
         * Typed as Object, so the stored value comes back uncast and callers must check its type
         * before use.
         */
        private Object unitMsg;
        /**
         * The same list reference is stored and returned, and a null or empty list is kept as
         * given.
         */
        private List<UsersBean> users;

        public Object getUnitMsg() {
            return unitMsg;
        }

        public void setUnitMsg(Object unitMsg) {
            this.unitMsg = unitMsg;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public static class UsersBean {

            /**
             * AUDITDATE and CREDATE are primitive long, so an unset value reads as 0. ENDDATE and
             * STARTDATE below are boxed Long and read as null when unset, so code comparing dates
             * has to handle both cases.
             */
            private long AUDITDATE;
            private int BLOCKID;
            private int COMMUNITYID;
            private long CREDATE;
            private String DEFAULTFLAG;
            private Long ENDDATE;
            /**
             * Typed as Object like unitMsg, so no particular type is enforced here.
             */
            private Object MAC;
            private String MOBILE;
            private String REALNAME;
            private int RID;
            private Long STARTDATE;
            private String STATE;
            private int UNITID;
            private int USERID;
            private String USERNAME;
            private String USERTYPE;

            /**
             * The returned Long may be null, and unboxing it into a long without a check throws
             * NullPointerException.
             */
            public Long getSTARTDATE() {
                return STARTDATE;
            }

            public void setSTARTDATE(Long STARTDATE) {
                this.STARTDATE = STARTDATE;
            }

            public String getREALNAME() {
                return REALNAME;
            }

            public void setREALNAME(String REALNAME) {
                this.REALNAME = REALNAME;
            }

            public int getUNITID() {
                return UNITID;
            }

            public void setUNITID(int UNITID) {
                this.UNITID = UNITID;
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

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            public Object getMAC() {
                return MAC;
            }

            public void setMAC(Object MAC) {
                this.MAC = MAC;
            }

            public Long getENDDATE() {
                return ENDDATE;
            }

            public void setENDDATE(Long ENDDATE) {
                this.ENDDATE = ENDDATE;
            }

            public long getAUDITDATE() {
                return AUDITDATE;
            }

            public void setAUDITDATE(long AUDITDATE) {
                this.AUDITDATE = AUDITDATE;
            }

            public String getUSERTYPE() {
                return USERTYPE;
            }

            public void setUSERTYPE(String USERTYPE) {
                this.USERTYPE = USERTYPE;
            }

            public int getUSERID() {
                return USERID;
            }

            public void setUSERID(int USERID) {
                this.USERID = USERID;
            }

            public String getUSERNAME() {
                return USERNAME;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }

            public String getDEFAULTFLAG() {
                return DEFAULTFLAG;
            }

            public void setDEFAULTFLAG(String DEFAULTFLAG) {
                this.DEFAULTFLAG = DEFAULTFLAG;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
            }

            public long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(long CREDATE) {
                this.CREDATE = CREDATE;
            }
        }
    }
}
