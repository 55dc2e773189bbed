/*
 * Extends BaseModel with a list of DataBean rows, each holding twelve fields behind plain
 * accessors. Unlike the rows in GETOrderNum, DataBean does not implement Serializable.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class MemberManagerVO extends BaseModel {

    /**
     * Null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Because DataBean is static, rows can be created without an enclosing MemberManagerVO, as new
     * MemberManagerVO.DataBean().
     */
    public static class DataBean {

        /**
         * Fields typed Object keep whatever value is assigned, of any runtime type. Code reading
         * them must check or cast the type itself, and a wrong cast fails only at run time with
         * ClassCastException.
         */
        private Object CARDIMAGE;
        private Object CARDNO;
        private String CARDTYPE;
        private Object ENDDATE;
        private Object FINGER;
        private Object HEADIMGURL;
        private String MOBILE;
        private Object OPENID;
        private String REALNAME;
        private Object STARTDATE;
        /**
         * USERID is a primitive int, so it reads 0 when never set, while every other field reads
         * null.
         */
        private int USERID;
        private String USERNAME;

        public Object getCARDIMAGE() {
            return CARDIMAGE;
        }

        public void setCARDIMAGE(Object CARDIMAGE) {
            this.CARDIMAGE = CARDIMAGE;
        }

        public Object getCARDNO() {
            return CARDNO;
        }

        public void setCARDNO(Object CARDNO) {
            this.CARDNO = CARDNO;
        }

        public String getCARDTYPE() {
            return CARDTYPE;
        }

        public void setCARDTYPE(String CARDTYPE) {
            this.CARDTYPE = CARDTYPE;
        }

        public Object getENDDATE() {
            return ENDDATE;
        }

        public void setENDDATE(Object ENDDATE) {
            this.ENDDATE = ENDDATE;
        }

        public Object getFINGER() {
            return FINGER;
        }

        public void setFINGER(Object FINGER) {
            this.FINGER = FINGER;
        }

        public Object getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(Object HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public Object getOPENID() {
            return OPENID;
        }

        public void setOPENID(Object OPENID) {
            this.OPENID = OPENID;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public Object getSTARTDATE() {
            return STARTDATE;
        }

        public void setSTARTDATE(Object STARTDATE) {
            this.STARTDATE = STARTDATE;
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
    }
}
