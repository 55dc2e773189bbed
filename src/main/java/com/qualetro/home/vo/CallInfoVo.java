/*
 * Holds a list of call records alongside whatever BaseModel carries. Each record is a CallInfo
 * bean whose upper-case field names appear unchanged in its accessor names, so BLOCKID is read
 * with getBLOCKID. No accessor checks or converts anything: setters store what they are given and
 * getters return it as is.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class CallInfoVo extends BaseModel {
    /**
     * Null until setData runs; setData keeps the caller's list and getData returns that same
     * reference, so a change made to it on either side shows up in both.
     */
    private List<CallInfo> data;


    public List<CallInfo> getData() {
        return data;
    }

    public void setData(List<CallInfo> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without a CallInfoVo instance. With no constructor of its own,
     * its int, long and double fields start at zero and its String fields at null until the
     * setters run.
     */
    public static class CallInfo {
        /**
         * A zero in any id field may be a stored zero or a value that was never set; this class
         * does not tell the two apart.
         */
        private int BLOCKID;
        private String BLOCKNO;
        private String CALLNO;
        private String CALLORDERMOBILE;
        private String CALLORDERSTR;
        private String CALLORDERSTRSTATE;
        private int CELLID;
        private int COMMUNITYID;
        private String CREBY;
        /**
         * Stored as a long, so values past the int range are kept whole.
         */
        private long CREDATE;
        private int INDOORUNITID;
        /**
         * Held exactly as given, with no format check.
         */
        private String MAC;
        private int RENTERID;
        private String RENTERNAME;
        private int RID;
        private String STATE;
        /**
         * A double, so a fractional area keeps its fraction.
         */
        private double UNITAREA;
        private String UNITNAME;
        private String UNITNO;
        private String UNITTYPE;

        public int getBLOCKID() {
            return BLOCKID;
        }

        public String getBLOCKNO() {
            return BLOCKNO;
        }

        public String getCALLNO() {
            return CALLNO;
        }

        public String getCALLORDERMOBILE() {
            return CALLORDERMOBILE;
        }

        public String getCALLORDERSTR() {
            return CALLORDERSTR;
        }

        public String getCALLORDERSTRSTATE() {
            return CALLORDERSTRSTATE;
        }

        public int getCELLID() {
            return CELLID;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public String getCREBY() {
            return CREBY;
        }

        public long getCREDATE() {
            return CREDATE;
        }

        public int getINDOORUNITID() {
            return INDOORUNITID;
        }

        public String getMAC() {
            return MAC;
        }

        public int getRENTERID() {
            return RENTERID;
        }

        public String getRENTERNAME() {
            return RENTERNAME;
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

        public String getUNITNAME() {
            return UNITNAME;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public String getUNITTYPE() {
            return UNITTYPE;
        }

        /**
         * The setters follow in the same field order as the getters; each assigns its argument
         * directly, with no range or null check.
         */
        public void setBLOCKID(int BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public void setBLOCKNO(String BLOCKNO) {
            this.BLOCKNO = BLOCKNO;
        }

        public void setCALLNO(String CALLNO) {
            this.CALLNO = CALLNO;
        }

        public void setCALLORDERMOBILE(String CALLORDERMOBILE) {
            this.CALLORDERMOBILE = CALLORDERMOBILE;
        }

        public void setCALLORDERSTR(String CALLORDERSTR) {
            this.CALLORDERSTR = CALLORDERSTR;
        }

        public void setCALLORDERSTRSTATE(String CALLORDERSTRSTATE) {
            this.CALLORDERSTRSTATE = CALLORDERSTRSTATE;
        }

        public void setCELLID(int CELLID) {
            this.CELLID = CELLID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public void setCREBY(String CREBY) {
            this.CREBY = CREBY;
        }

        public void setCREDATE(long CREDATE) {
            this.CREDATE = CREDATE;
        }

        public void setINDOORUNITID(int INDOORUNITID) {
            this.INDOORUNITID = INDOORUNITID;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        public void setRENTERID(int RENTERID) {
            this.RENTERID = RENTERID;
        }

        public void setRENTERNAME(String RENTERNAME) {
            this.RENTERNAME = RENTERNAME;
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

        public void setUNITNAME(String UNITNAME) {
            this.UNITNAME = UNITNAME;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public void setUNITTYPE(String UNITTYPE) {
            this.UNITTYPE = UNITTYPE;
        }
    }

}
