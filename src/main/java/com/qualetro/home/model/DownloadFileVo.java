/*
 * Lists file records, each a DataBean of names, folder path, type, version and creation time;
 * plain mutable beans with no checks.
 */
package com.qualetro.home.model;

import java.io.Serializable;
import java.util.List;

public class DownloadFileVo extends BaseModel{


    /**
     * Null until set; getData returns the live list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is a String or primitive, so a whole entry can go through Java
     * serialization, such as an Android Bundle extra; with no explicit serialVersionUID the
     * version id is computed from the class shape, so adding or removing fields makes previously
     * serialized entries unreadable.
     */
    public static class DataBean implements Serializable{


        private int FILEID;
        /**
         * Kept as a long and returned unchanged; no conversion to a date happens in this class.
         */
        private long CRE_TIME;
        private String FILE_TYPE;
        private String AUTHOR;
        /**
         * ORIGINAL_NAME and AUTO_NAME are separate values; nothing here derives one from the other
         * or joins either with FOLDERPATH.
         */
        private String ORIGINAL_NAME;
        private String AUTO_NAME;
        private String FOLDERPATH;
        private String REMARK;
        private String FILE_VERSION;

        public String getORIGINAL_NAME() {
            return ORIGINAL_NAME;
        }

        public void setORIGINAL_NAME(String ORIGINAL_NAME) {
            this.ORIGINAL_NAME = ORIGINAL_NAME;
        }

        public String getAUTO_NAME() {
            return AUTO_NAME;
        }

        public void setAUTO_NAME(String AUTO_NAME) {
            this.AUTO_NAME = AUTO_NAME;
        }

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }

        public long getCRE_TIME() {
            return CRE_TIME;
        }

        public void setCRE_TIME(long CRE_TIME) {
            this.CRE_TIME = CRE_TIME;
        }

        public String getFILE_TYPE() {
            return FILE_TYPE;
        }

        public void setFILE_TYPE(String FILE_TYPE) {
            this.FILE_TYPE = FILE_TYPE;
        }

        public String getAUTHOR() {
            return AUTHOR;
        }

        public void setAUTHOR(String AUTHOR) {
            this.AUTHOR = AUTHOR;
        }

        public int getFILEID() {
            return FILEID;
        }

        public void setFILEID(int FILEID) {
            this.FILEID = FILEID;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getFILE_VERSION() {
            return FILE_VERSION;
        }

        public void setFILE_VERSION(String FILE_VERSION) {
            this.FILE_VERSION = FILE_VERSION;
        }
    }
}
