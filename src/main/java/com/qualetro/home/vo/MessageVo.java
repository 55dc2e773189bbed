/*
 * Holds a BaseModel-based response whose payload is a list of DataBean records, one per entry,
 * each a flat set of string and int fields. Nothing is computed or validated: values go in through
 * the setters and come back unchanged through the getters.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class MessageVo extends BaseModel {
    /**
     * Null until setData is called; the list is stored and returned as the same reference, so
     * changes made through getData are visible to every holder.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built without a MessageVo instance.
     */
    public static class DataBean {
        /**
         * Kept as raw text; no date parsing happens here, so any ordering or formatting is the
         * caller's job.
         */
        private String CREATETIME;
        /**
         * As an int, an unset value reads as 0, which cannot be told apart from an explicit 0.
         */
        private int IFREAD;
        private String IFREADNAME;
        /**
         * Like RESID and USERID, an int that defaults to 0 when never set, so 0 gives no evidence
         * that a value was supplied.
         */
        private int MESSAGEID;
        private int RESID;
        private String RESTYPE;
        private String TEXT;
        private String TITLE;
        private int USERID;

        public String getCREATETIME() {
            return CREATETIME;
        }

        public int getIFREAD() {
            return IFREAD;
        }

        public String getIFREADNAME() {
            return IFREADNAME;
        }

        public int getMESSAGEID() {
            return MESSAGEID;
        }

        public int getRESID() {
            return RESID;
        }

        public String getRESTYPE() {
            return RESTYPE;
        }

        public String getTEXT() {
            return TEXT;
        }

        public String getTITLE() {
            return TITLE;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public void setIFREAD(int IFREAD) {
            this.IFREAD = IFREAD;
        }

        public void setIFREADNAME(String IFREADNAME) {
            this.IFREADNAME = IFREADNAME;
        }

        public void setMESSAGEID(int MESSAGEID) {
            this.MESSAGEID = MESSAGEID;
        }

        public void setRESID(int RESID) {
            this.RESID = RESID;
        }

        public void setRESTYPE(String RESTYPE) {
            this.RESTYPE = RESTYPE;
        }

        public void setTEXT(String TEXT) {
            this.TEXT = TEXT;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }
    }
}
