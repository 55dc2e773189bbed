/*
 * Holds a BaseModel-based response listing CellVO records, each with block, name, number,
 * community and creation-time strings, an int RID and a boolean choose flag.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class ReCellVO extends BaseModel {
    private List<CellVO> data;

    public List<CellVO> getData() {
        return data;
    }

    public void setData(List<CellVO> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one takes an enclosing ReCellVO, as in reCellVO.new
     * CellVO().
     */
    public class CellVO {
        private String BLOCKID;
        private String CELLNAME;
        private String CELLNO;
        /**
         * A String here, unlike the int COMMUNITYID in NTalksModel.DataBean, so matching the two
         * needs a conversion.
         */
        private String COMMUNITYID;
        private String CRETIME;
        /**
         * Defaults to 0 if never set.
         */
        private int RID;
        /**
         * The only lower-case field; it starts as false and changes only through setChoose, and
         * its getter follows the boolean isChoose form.
         */
        private boolean choose;

        public String getBLOCKID() {
            return BLOCKID;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public String getCELLNO() {
            return CELLNO;
        }

        public String getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public String getCRETIME() {
            return CRETIME;
        }

        public int getRID() {
            return RID;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setBLOCKID(String BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public void setCELLNO(String CELLNO) {
            this.CELLNO = CELLNO;
        }

        public void setCOMMUNITYID(String COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public void setCRETIME(String CRETIME) {
            this.CRETIME = CRETIME;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
