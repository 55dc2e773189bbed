/*
 * Maps a response whose "data" object holds one record onto the nested Unit class, with Gson's
 * SerializedName tying each camel-case field to an upper-case key.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class FindUtil extends BaseModel {

    /**
     * Gson uses the key "data" for this field, so the Java name can change but the annotation
     * value must match the payload.
     */
    @SerializedName("data")
    private Unit unit;

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * Unit is a non-static inner class, so code outside Gson must create it through a FindUtil
     * instance, as in findUtil.new Unit().
     */
    public class Unit{
        /**
         * RID is a String here, while HuHuGetUnitVo.DataBean reads the same key into an int.
         */
        @SerializedName("RID")
        private String rid;
        @SerializedName("UNITNO")
        private String unitNo;
        @SerializedName("CALLORDERSTR")
        private String callOrderStr;
        @SerializedName("CALLORDERSTRSTATE")
        private String callOrderStrState;
        @SerializedName("CALLORDERMOBILE")
        private String callOrderMobile;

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

        public String getCallOrderMobile() {
            return callOrderMobile;
        }

        public void setCallOrderMobile(String callOrderMobile) {
            this.callOrderMobile = callOrderMobile;
        }
    }
}
