/*
 * Models a response whose data is a list of Payment records, each a flat set of bill date, state,
 * total, UUID and ids with get/set pairs.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsPayment extends BaseModel {
    private List<Payment> data;

    public List<Payment> getData() {
        return data;
    }

    public void setData(List<Payment> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so instances need an RsPayment, e.g. rs.new Payment().
     */
    public class Payment {
        private String BILLDATE;
        private int COMMUNITYID;
        private int RID;
        private String BILLSTATE;
        /**
         * A double holds the total in binary floating point: adding 0.1 and 0.2 gives
         * 0.30000000000000004, so sums need rounding before an exact comparison.
         */
        private double BILLTOTAL;
        private String UUID;
        private int UNITID;

        public String getBILLDATE() {
            return BILLDATE;
        }

        /**
         * The parameter shares the field's name, so the this. prefix is what makes the assignment
         * reach the field; without it the parameter would be assigned to itself.
         */
        public void setBILLDATE(String BILLDATE) {
            this.BILLDATE = BILLDATE;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getBILLSTATE() {
            return BILLSTATE;
        }

        public void setBILLSTATE(String BILLSTATE) {
            this.BILLSTATE = BILLSTATE;
        }

        public double getBILLTOTAL() {
            return BILLTOTAL;
        }

        public void setBILLTOTAL(double BILLTOTAL) {
            this.BILLTOTAL = BILLTOTAL;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }
    }
}
