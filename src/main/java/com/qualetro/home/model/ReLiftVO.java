/*
 * Holds a response whose data is a list of flat lift rows. Each row puts community, block, cell
 * and group identifiers and names on one bean, together with the lift's MAC, remark and untyped
 * CONFIG. Numeric ids are primitive int, so a value that was never set reads as 0 and cannot be
 * told apart from a real 0.
 */
package com.qualetro.home.model;

import java.util.List;

public class ReLiftVO extends BaseModel
{
/**
 * Null until setData is called; null and an empty list are not normalized to one another.
 */
private List<DataBean> data ;

    public List<DataBean> getData()
    {
        return data;
    }

    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    /**
     * One denormalized row: rows that share a block or community each hold their own copy of its
     * names and ids, and nothing here groups them.
     */
    public static class DataBean
    {
        private int BLOCKID;
        private String BLOCKNAME;
        private String BLOCKNO;
        private int CELLID;
        private String CELLNAME;
        private String CELLNO;
        private int COMMUNITYID;
        private String COMMUNITYNAME;
        /**
         * Object, so its nested structure is left to the caller to inspect and cast.
         */
        private Object CONFIG;
        private int GROUPID;
        /**
         * A String, while GROUPID is an int, so the two are not interchangeable without
         * conversion.
         */
        private String GROUPIDMM;
        private String MAC;
        private int PROJECT_GROUPID;
        private String REMARK;
        private int RID;

        public String getGROUPIDMM() {
            return GROUPIDMM;
        }

        public void setGROUPIDMM(String GROUPIDMM) {
            this.GROUPIDMM = GROUPIDMM;
        }

        public String getCELLNO()
        {
            return CELLNO;
        }

        public void setCELLNO(String CELLNO)
        {
            this.CELLNO = CELLNO;
        }

        /**
         * Returns 0 when the value was never set, not null.
         */
        public int getCOMMUNITYID()
        {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID)
        {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getBLOCKNO()
        {
            return BLOCKNO;
        }

        public void setBLOCKNO(String BLOCKNO) {
            this.BLOCKNO = BLOCKNO;
        }

        public int getRID()
        {
            return RID;
        }

        public void setRID(int RID)
        {
            this.RID = RID;
        }

        public int getBLOCKID() {
            return BLOCKID;
        }

        public void setBLOCKID(int BLOCKID)
        {
            this.BLOCKID = BLOCKID;
        }

        public String getCELLNAME()
        {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public String getMAC()
        {
            return MAC;
        }

        public void setMAC(String MAC)
        {
            this.MAC = MAC;
        }

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public Object getCONFIG()
        {
            return CONFIG;
        }

        public void setCONFIG(Object CONFIG)
        {
            this.CONFIG = CONFIG;
        }

        public int getGROUPID()
        {
            return GROUPID;
        }

        public void setGROUPID(int GROUPID) {
            this.GROUPID = GROUPID;
        }

        public int getCELLID()
        {
            return CELLID;
        }

        public void setCELLID(int CELLID) {
            this.CELLID = CELLID;
        }

        public int getPROJECT_GROUPID() {
            return PROJECT_GROUPID;
        }

        public void setPROJECT_GROUPID(int PROJECT_GROUPID) {
            this.PROJECT_GROUPID = PROJECT_GROUPID;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }
    }
}
