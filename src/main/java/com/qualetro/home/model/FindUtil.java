/*
 * Wraps one unit record. Gson's SerializedName maps the JSON key data onto the field unit, so the
 * Java name unit never appears in the JSON. Unit maps its upper-case keys onto camel-case fields
 * the same way.
 */
package com.qualetro.home.model;

import com.google.gson.annotations.SerializedName;

public class FindUtil extends BaseModel{
    @SerializedName("data")
    private Unit unit;

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * Declared without static, so each Unit is tied to an enclosing FindUtil, and code outside
     * needs an instance of it to create one.
     */
    public class Unit {
        @SerializedName("UNITNO")
        private String unitNo;
        @SerializedName("CALLORDERMOBILE")
        private String callOrderMobile;
        @SerializedName("CALLORDERSTRSTATE")
        private String callOrderStrState;
        /**
         * Read as a String here, whereas RID is an int in HuHuGetUnitVo's DataBean.
         */
        @SerializedName("RID")
        private String rid;
        @SerializedName("CALLORDERSTR")
        private String callOrderStr;

        public String getCallOrderMobile() {
            return callOrderMobile;
        }

        public void setCallOrderMobile(String callOrderMobile) {
            this.callOrderMobile = callOrderMobile;
        }

        public String getCallOrderStr() {
            return callOrderStr;
        }

        public void setCallOrderStr(String callOrderStr) {
            this.callOrderStr = callOrderStr;
        }

        public String getCallOrderStrState() {
            return callOrderStrState;
        }

        public void setCallOrderStrState(String callOrderStrState) {
            this.callOrderStrState = callOrderStrState;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getUnitNo() {
            return unitNo;
        }

        public void setUnitNo(String unitNo) {
            this.unitNo = unitNo;
        }
    }
}
