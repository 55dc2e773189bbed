/*
 * Holds a list response in which each DataBean row flattens block, cell, community and lift fields
 * into one bean, so a row has no nested children to walk. The rows are plain getter/setter
 * holders. The list is stored and returned by reference and is null until setData is called.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class ReLiftVO extends BaseModel{

    /**
     * Unlike ReLiftConfigVO, the payload is a list of rows rather than one bean. A null list and
     * an empty list are different states, and only the null one throws when iterated.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every id field here is a primitive int, unlike the Integer ids in the config beans. An id
     * that was never set reads as 0 and cannot be told apart from a real 0, but reading one never
     * throws on unboxing.
     */
    public static class DataBean {

        private int BLOCKID;
        private String BLOCKNO;
        private String BLOCKNAME;
        private int CELLID;
        private String CELLNO;
        private String CELLNAME;
        private int COMMUNITYID;
        private String COMMUNITYNAME;
        private String GROUPIDMM;
        private String MAC;
        private int GROUPID;
        private int PROJECT_GROUPID;
        /**
         * CONFIG is typed Object, the only field here that is neither an int nor a String, so
         * check its runtime type before casting.
         */
        private Object CONFIG;
        private int RID;
        private String REMARK;

        public int getBLOCKID() {
            return BLOCKID;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public String getBLOCKNO() {
            return BLOCKNO;
        }

        public int getCELLID() {
            return CELLID;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public String getCELLNO() {
            return CELLNO;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public Object getCONFIG() {
            return CONFIG;
        }

        public int getGROUPID() {
            return GROUPID;
        }

        public String getGROUPIDMM() {
            return GROUPIDMM;
        }

        public String getMAC() {
            return MAC;
        }

        public int getPROJECT_GROUPID() {
            return PROJECT_GROUPID;
        }

        public String getREMARK() {
            return REMARK;
        }

        public int getRID() {
            return RID;
        }

        public void setBLOCKID(int BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        public void setBLOCKNO(String BLOCKNO) {
            this.BLOCKNO = BLOCKNO;
        }

        public void setCELLID(int CELLID) {
            this.CELLID = CELLID;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public void setCELLNO(String CELLNO) {
            this.CELLNO = CELLNO;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public void setCONFIG(Object CONFIG) {
            this.CONFIG = CONFIG;
        }

        public void setGROUPID(int GROUPID) {
            this.GROUPID = GROUPID;
        }

        public void setGROUPIDMM(String GROUPIDMM) {
            this.GROUPIDMM = GROUPIDMM;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        public void setPROJECT_GROUPID(int PROJECT_GROUPID) {
            this.PROJECT_GROUPID = PROJECT_GROUPID;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
