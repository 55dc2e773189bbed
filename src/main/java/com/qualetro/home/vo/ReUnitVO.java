/*
 * Holds a list response of UnitVO rows. Each row has community id, RID, state, area, number and
 * type fields plus a separate choose flag, all read and written through plain getters and setters.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class ReUnitVO extends BaseModel {
    private List<UnitVO> data;

    public List<UnitVO> getData() {
        return data;
    }

    public void setData(List<UnitVO> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each UnitVO holds a reference to an enclosing ReUnitVO and can
     * only be created through one, as in outer.new UnitVO(). Code that builds instances without an
     * outer object cannot construct it.
     */
    public class UnitVO{
        private int COMMUNITYID;
        private int RID;
        private String STATE;
        /**
         * UNITAREA is a double, so adding areas can carry binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double UNITAREA;
        private String UNITNO;
        private String UNITTYPE;

        /**
         * choose is the only field not in upper case. It defaults to false and changes only
         * through setChoose.
         */
        private boolean choose;

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public int getRID() {
            return RID;
        }

        public String getSTATE() {
            return STATE;
        }

        public double getUNITAREA() {
            return UNITAREA;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public String getUNITTYPE() {
            return UNITTYPE;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public void setUNITAREA(double UNITAREA) {
            this.UNITAREA = UNITAREA;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public void setUNITTYPE(String UNITTYPE) {
            this.UNITTYPE = UNITTYPE;
        }
    }
}
