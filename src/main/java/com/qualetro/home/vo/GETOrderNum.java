/*
 * Carries a code string, a message string and a list of DataBean rows; each row holds twelve
 * fields that the setters store and the getters return unchanged, with no checks or conversion.
 * Both the outer class and DataBean implement Serializable. An instance, with its rows, can
 * therefore go through Java serialization, provided the List implementation assigned to data is
 * itself serializable.
 */
package com.qualetro.home.vo;

import java.io.Serializable;
import java.util.List;

public class GETOrderNum implements Serializable {

    private String code;
    private String msg;
    /**
     * Null until setData is called, so callers must handle null as well as an empty list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: Java serialization of a GETOrderNum walks into every DataBean in
     * data and throws NotSerializableException on any element that is not serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * The int and double fields read 0 and 0.0 when never set, so an unset value looks the
         * same as a real zero; the String fields read null instead.
         */
        private int CUSTOMID;
        private String CUSTOMNAME;
        private String CUSTOMPHONE;
        private int OPERTYPE;
        private double TOTALVAL;
        private int PLATFORM;
        private String REMARKS;
        private int TOTALNUM;
        private String ORDERNUM;
        private String STATE;
        private String ADDRESS;
        private int SHOPID;

        public int getCUSTOMID() {
            return CUSTOMID;
        }

        public String getCUSTOMNAME() {
            return CUSTOMNAME;
        }

        public String getCUSTOMPHONE() {
            return CUSTOMPHONE;
        }

        public int getOPERTYPE() {
            return OPERTYPE;
        }

        public double getTOTALVAL() {
            return TOTALVAL;
        }

        public int getPLATFORM() {
            return PLATFORM;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public int getTOTALNUM() {
            return TOTALNUM;
        }

        public String getORDERNUM() {
            return ORDERNUM;
        }

        public String getSTATE() {
            return STATE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public int getSHOPID() {
            return SHOPID;
        }

        public void setCUSTOMID(int CUSTOMID) {
            this.CUSTOMID = CUSTOMID;
        }

        public void setCUSTOMNAME(String CUSTOMNAME) {
            this.CUSTOMNAME = CUSTOMNAME;
        }

        public void setCUSTOMPHONE(String CUSTOMPHONE) {
            this.CUSTOMPHONE = CUSTOMPHONE;
        }

        public void setOPERTYPE(int OPERTYPE) {
            this.OPERTYPE = OPERTYPE;
        }

        public void setTOTALVAL(double TOTALVAL) {
            this.TOTALVAL = TOTALVAL;
        }

        public void setPLATFORM(int PLATFORM) {
            this.PLATFORM = PLATFORM;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public void setTOTALNUM(int TOTALNUM) {
            this.TOTALNUM = TOTALNUM;
        }

        public void setORDERNUM(String ORDERNUM) {
            this.ORDERNUM = ORDERNUM;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public void setSHOPID(int SHOPID) {
            this.SHOPID = SHOPID;
        }
    }
}
