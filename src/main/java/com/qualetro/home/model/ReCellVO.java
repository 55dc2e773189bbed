/*
 * Wraps a list of cell entries in a BaseModel subclass; each CellVO carries community, block, cell
 * number and name, creation time and an integer RID, plus a choose flag that callers can toggle.
 */
package com.qualetro.home.model;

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
     * Non-static inner class: each CellVO keeps a reference to its ReCellVO and is created as
     * outer.new CellVO().
     */
    public class CellVO {

        private String COMMUNITYID;
        private String BLOCKID;
        private String CELLNO;
        private String CELLNAME;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        private String CRETIME;
        /**
         * An int while the other identifiers here are strings, so it defaults to 0 when never set.
         */
        private int RID;
        /**
         * Starts false for every new CellVO and changes only through setChoose.
         */
        private boolean choose;

        public String getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(String COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getBLOCKID() {
            return BLOCKID;
        }

        public void setBLOCKID(String BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public String getCELLNO() {
            return CELLNO;
        }

        public void setCELLNO(String CELLNO) {
            this.CELLNO = CELLNO;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public String getCRETIME() {
            return CRETIME;
        }

        public void setCRETIME(String CRETIME) {
            this.CRETIME = CRETIME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
