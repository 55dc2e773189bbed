/*
 * Holds a list of per-user key records on top of whatever BaseModel provides; each record carries
 * string fields GAP, LOCKMAC, LOCKNAME and LOCKTYPE plus integer RID and state, and both classes
 * only store and return what their setters receive.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsUsersKeysListResultVO extends BaseModel {

    /**
     * Stays null until setData is called, and setData keeps the caller's list itself, so later
     * changes to that list show through getData.
     */
    private List<UsersKeys> data;

    public List<UsersKeys> getData() {
        return data;
    }

    public void setData(List<UsersKeys> data) {
        this.data = data;
    }

    /**
     * UsersKeys is an inner (non-static) class, so each instance belongs to an enclosing
     * RsUsersKeysListResultVO and has to be created through one.
     */
    public class UsersKeys {

        private String GAP;
        private String LOCKMAC;
        private String LOCKNAME;
        private String LOCKTYPE;
        /**
         * RID and state are primitives, so they read as 0 when never set, while the String fields
         * read as null.
         */
        private int RID;
        private int state;

        public String getGAP() {
            return GAP;
        }

        public String getLOCKMAC() {
            return LOCKMAC;
        }

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public String getLOCKTYPE() {
            return LOCKTYPE;
        }

        public int getRID() {
            return RID;
        }

        public int getState() {
            return state;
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

        public void setLOCKTYPE(String LOCKTYPE) {
            this.LOCKTYPE = LOCKTYPE;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

}
