/*
 * Carries a response whose data is one record holding an id, a cell id, a unit number, three
 * CALLORDER strings and a LOCKS list of LOCKSBean entries. Everything is a plain value holder
 * reached through getters and setters, and no method validates, converts or links the values. The
 * same upper-case keys appear in FindUtil.Unit, which maps them through SerializedName instead of
 * matching field names.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class HuHuGetUnitVo extends BaseModel {


    /**
     * Null until setData is called, so callers must check it before reaching into the record or
     * its locks.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String CALLORDERMOBILE;
        private String CALLORDERSTR;
        private String CALLORDERSTRSTATE;
        /**
         * CELLID and RID are ints, so they read 0 when never set, while FindUtil.Unit keeps RID as
         * a String instead.
         */
        private int CELLID;
        private int RID;
        private String UNITNO;
        /**
         * May be null or empty, and callers have to handle a missing list and an empty list as
         * separate cases.
         */
        private List<LOCKSBean> LOCKS;

        public String getCALLORDERMOBILE() {
            return CALLORDERMOBILE;
        }

        public void setCALLORDERMOBILE(String CALLORDERMOBILE) {
            this.CALLORDERMOBILE = CALLORDERMOBILE;
        }

        public String getCALLORDERSTR() {
            return CALLORDERSTR;
        }

        public void setCALLORDERSTR(String CALLORDERSTR) {
            this.CALLORDERSTR = CALLORDERSTR;
        }

        public String getCALLORDERSTRSTATE() {
            return CALLORDERSTRSTATE;
        }

        public void setCALLORDERSTRSTATE(String CALLORDERSTRSTATE) {
            this.CALLORDERSTRSTATE = CALLORDERSTRSTATE;
        }

        public int getCELLID() {
            return CELLID;
        }

        public void setCELLID(int CELLID) {
            this.CELLID = CELLID;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public List<LOCKSBean> getLOCKS() {
            return LOCKS;
        }

        /**
         * Keeps the given list itself, not a copy, so later edits the caller makes to that list
         * show through getLOCKS.
         */
        public void setLOCKS(List<LOCKSBean> LOCKS) {
            this.LOCKS = LOCKS;
        }

        /**
         * One entry of LOCKS. It carries its own BLOCKID, CELLID and COMMUNITYID, and nothing here
         * checks that this CELLID matches the enclosing DataBean's CELLID.
         */
        public static class LOCKSBean {

            private int BLOCKID;
            private int CELLID;
            private int COMMUNITYID;
            /**
             * CREDATE and LASTCONNECTTIME are longs, so values beyond the int range fit, and they
             * read 0 when unset.
             */
            private long CREDATE;
            /**
             * DISTRICTID, LOCKKEY and RESETFLAG are typed Object, so each needs a runtime type
             * check before a cast, and each may be null.
             */
            private Object DISTRICTID;
            /**
             * FUNCTION and FUNCTIONNAME are separate strings, and nothing keeps one in step with
             * the other.
             */
            private String FUNCTION;
            private String FUNCTIONNAME;
            /**
             * IFON is a String while ISCALL is an int, so one is checked as text and the other as
             * a number.
             */
            private String IFON;
            private int ISCALL;
            private long LASTCONNECTTIME;
            private String LOCKCOM;
            private Object LOCKKEY;
            /**
             * LOCKMAC, LOCKNAME, LOCKSN and LOCKTYPE are kept as raw strings, and nothing here
             * trims them or checks their format.
             */
            private String LOCKMAC;
            private String LOCKNAME;
            private String LOCKPOSITION;
            private String LOCKSN;
            private String LOCKTYPE;
            /**
             * PHYSICALFLOOR and REALFLOOR are both held as strings with no parsing here, so any
             * numeric use needs a conversion that can fail on non-numeric text.
             */
            private String PHYSICALFLOOR;
            private String PROVIDER;
            private String REALFLOOR;
            private Object RESETFLAG;
            /**
             * SIZE is a String, so any numeric reading of it is left to callers.
             */
            private String SIZE;

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public int getCELLID() {
                return CELLID;
            }

            public void setCELLID(int CELLID) {
                this.CELLID = CELLID;
            }

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(long CREDATE) {
                this.CREDATE = CREDATE;
            }

            public Object getDISTRICTID() {
                return DISTRICTID;
            }

            public void setDISTRICTID(Object DISTRICTID) {
                this.DISTRICTID = DISTRICTID;
            }

            public String getFUNCTION() {
                return FUNCTION;
            }

            public void setFUNCTION(String FUNCTION) {
                this.FUNCTION = FUNCTION;
            }

            public String getFUNCTIONNAME() {
                return FUNCTIONNAME;
            }

            public void setFUNCTIONNAME(String FUNCTIONNAME) {
                this.FUNCTIONNAME = FUNCTIONNAME;
            }

            public String getIFON() {
                return IFON;
            }

            public void setIFON(String IFON) {
                this.IFON = IFON;
            }

            public int getISCALL() {
                return ISCALL;
            }

            public void setISCALL(int ISCALL) {
                this.ISCALL = ISCALL;
            }

            public long getLASTCONNECTTIME() {
                return LASTCONNECTTIME;
            }

            public void setLASTCONNECTTIME(long LASTCONNECTTIME) {
                this.LASTCONNECTTIME = LASTCONNECTTIME;
            }

            public String getLOCKCOM() {
                return LOCKCOM;
            }

            public void setLOCKCOM(String LOCKCOM) {
                this.LOCKCOM = LOCKCOM;
            }

            public Object getLOCKKEY() {
                return LOCKKEY;
            }

            /**
             * Accepts any object with no type check, and whatever is stored comes back unchanged
             * from getLOCKKEY.
             */
            public void setLOCKKEY(Object LOCKKEY) {
                this.LOCKKEY = LOCKKEY;
            }

            public String getLOCKMAC() {
                return LOCKMAC;
            }

            public void setLOCKMAC(String LOCKMAC) {
                this.LOCKMAC = LOCKMAC;
            }

            public String getLOCKNAME() {
                return LOCKNAME;
            }

            public void setLOCKNAME(String LOCKNAME) {
                this.LOCKNAME = LOCKNAME;
            }

            public String getLOCKPOSITION() {
                return LOCKPOSITION;
            }

            public void setLOCKPOSITION(String LOCKPOSITION) {
                this.LOCKPOSITION = LOCKPOSITION;
            }

            public String getLOCKSN() {
                return LOCKSN;
            }

            public void setLOCKSN(String LOCKSN) {
                this.LOCKSN = LOCKSN;
            }

            public String getLOCKTYPE() {
                return LOCKTYPE;
            }

            public void setLOCKTYPE(String LOCKTYPE) {
                this.LOCKTYPE = LOCKTYPE;
            }

            public String getPHYSICALFLOOR() {
                return PHYSICALFLOOR;
            }

            public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
                this.PHYSICALFLOOR = PHYSICALFLOOR;
            }

            public String getPROVIDER() {
                return PROVIDER;
            }

            public void setPROVIDER(String PROVIDER) {
                this.PROVIDER = PROVIDER;
            }

            public String getREALFLOOR() {
                return REALFLOOR;
            }

            public void setREALFLOOR(String REALFLOOR) {
                this.REALFLOOR = REALFLOOR;
            }

            public Object getRESETFLAG() {
                return RESETFLAG;
            }

            public void setRESETFLAG(Object RESETFLAG) {
                this.RESETFLAG = RESETFLAG;
            }

            public String getSIZE() {
                return SIZE;
            }

            public void setSIZE(String SIZE) {
                this.SIZE = SIZE;
            }
        }
    }
}
