/*
 * Carries a list of DataBean entries, each describing one file by id, type, version, folder path
 * and names, in a class that extends BaseModel. Nothing is computed or checked, and callers read
 * the values through the getters.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DownloadFileVo extends  BaseModel{

    /**
     * Null until set and may be empty, and setData keeps the caller's list itself rather than a
     * copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Implements Serializable so that an entry can go through Java object serialization on its
     * own. Every field is a String, long or int, and all of these are serializable too.
     */
    public static class DataBean  implements Serializable{

        private String AUTHOR;
        private String AUTO_NAME;
        /**
         * Held as a long, so values past the int limit of 2147483647 fit, and an unset value reads
         * 0.
         */
        private long CRE_TIME;
        private int FILEID;
        private String FILE_TYPE;
        private String FILE_VERSION;
        private String FOLDERPATH;
        private String ORIGINAL_NAME;
        private String REMARK;

        public String getAUTHOR() {
            return AUTHOR;
        }

        public void setAUTHOR(String AUTHOR) {
            this.AUTHOR = AUTHOR;
        }

        public String getAUTO_NAME() {
            return AUTO_NAME;
        }

        public void setAUTO_NAME(String AUTO_NAME) {
            this.AUTO_NAME = AUTO_NAME;
        }

        public long getCRE_TIME() {
            return CRE_TIME;
        }

        public void setCRE_TIME(long CRE_TIME) {
            this.CRE_TIME = CRE_TIME;
        }

        public int getFILEID() {
            return FILEID;
        }

        public void setFILEID(int FILEID) {
            this.FILEID = FILEID;
        }

        public String getFILE_TYPE() {
            return FILE_TYPE;
        }

        public void setFILE_TYPE(String FILE_TYPE) {
            this.FILE_TYPE = FILE_TYPE;
        }

        public String getFILE_VERSION() {
            return FILE_VERSION;
        }

        public void setFILE_VERSION(String FILE_VERSION) {
            this.FILE_VERSION = FILE_VERSION;
        }

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }

        public String getORIGINAL_NAME() {
            return ORIGINAL_NAME;
        }

        public void setORIGINAL_NAME(String ORIGINAL_NAME) {
            this.ORIGINAL_NAME = ORIGINAL_NAME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }
    }
}
