/*
 * Holds one unit's data together with the list of locks attached to it. Both are plain beans of
 * private fields with getters and setters and no other logic. HuHuGetUnitVo wraps a DataBean, and
 * the DataBean owns the LOCKS list of LOCKSBean records. The unit-level fields overlap with
 * FindUtil's Unit, but here RID is an int, CELLID is added and the lock list is included. Values
 * come back exactly as set, or as Java defaults when never set.
 */
package com.qualetro.home.model;

import java.util.List;

public class HuHuGetUnitVo extends BaseModel {
    /**
     * Null until setData runs, so callers must check it before reading unit or lock values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Call-order values are stored as text; nothing here parses them.
         */
        private String CALLORDERMOBILE;
        private String CALLORDERSTR;
        private String CALLORDERSTRSTATE;
        /**
         * CELLID and RID are ints, so a missing value leaves 0.
         */
        private int CELLID;
        private int RID;
        private String UNITNO;
        /**
         * Null rather than empty when never set. getLOCKS returns this reference, so edits to the
         * returned list change the bean.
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

        public int getCELLID() {
            return CELLID;
        }

        public void setCELLID(int CELLID) {
            this.CELLID = CELLID;
        }

        public String getCALLORDERSTRSTATE() {
            return CALLORDERSTRSTATE;
        }

        public void setCALLORDERSTRSTATE(String CALLORDERSTRSTATE) {
            this.CALLORDERSTRSTATE = CALLORDERSTRSTATE;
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

        public void setLOCKS(List<LOCKSBean> LOCKS) {
            this.LOCKS = LOCKS;
        }

        /**
         * One lock record. The first fields are each declared just above their own accessors, then
         * FUNCTION through LOCKPOSITION are declared together before theirs; Java treats both
         * layouts the same.
         */
        public static class LOCKSBean {

            /**
             * Kept as text, like REALFLOOR below; nothing here converts either floor value to a
             * number.
             */
            private String PHYSICALFLOOR;

            public String getPHYSICALFLOOR() {
                return PHYSICALFLOOR;
            }

            public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
                this.PHYSICALFLOOR = PHYSICALFLOOR;
            }

            private String LOCKTYPE;

            public String getLOCKTYPE() {
                return LOCKTYPE;
            }

            public void setLOCKTYPE(String LOCKTYPE) {
                this.LOCKTYPE = LOCKTYPE;
            }

            private String SIZE;

            public String getSIZE() {
                return SIZE;
            }

            public void setSIZE(String SIZE) {
                this.SIZE = SIZE;
            }

            /**
             * COMMUNITYID and BLOCKID are ints, the same types the records in ElevatorInfoVo use.
             */
            private int COMMUNITYID;

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }


            private String LOCKNAME;

            public String getLOCKNAME() {
                return LOCKNAME;
            }

            public void setLOCKNAME(String LOCKNAME) {
                this.LOCKNAME = LOCKNAME;
            }

            /**
             * An int, so an unset value reads 0 rather than null; IFON, by contrast, is a String
             * and reads null.
             */
            private int ISCALL;

            public int getISCALL() {
                return ISCALL;
            }

            public void setISCALL(int ISCALL) {
                this.ISCALL = ISCALL;
            }

            private int BLOCKID;

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            private String LOCKCOM;

            public String getLOCKCOM() {
                return LOCKCOM;
            }

            public void setLOCKCOM(String LOCKCOM) {
                this.LOCKCOM = LOCKCOM;
            }

            /**
             * Object like LOCKKEY and RESETFLAG, so the value comes back in whatever type it was
             * set with and needs a runtime type check before use.
             */
            private Object DISTRICTID;

            public Object getDISTRICTID() {
                return DISTRICTID;
            }

            public void setDISTRICTID(Object DISTRICTID) {
                this.DISTRICTID = DISTRICTID;
            }

            private String FUNCTION;
            private String REALFLOOR;
            private String LOCKSN;
            private Object LOCKKEY;
            private String FUNCTIONNAME;
            private String PROVIDER;
            /**
             * Repeats the unit's CELLID at lock level; nothing here checks that the two agree.
             */
            private int CELLID;
            private String LOCKPOSITION;

            public String getFUNCTION() {
                return FUNCTION;
            }

            public void setFUNCTION(String FUNCTION) {
                this.FUNCTION = FUNCTION;
            }

            public String getREALFLOOR() {
                return REALFLOOR;
            }

            public void setREALFLOOR(String REALFLOOR) {
                this.REALFLOOR = REALFLOOR;
            }

            public String getLOCKSN() {
                return LOCKSN;
            }

            public void setLOCKSN(String LOCKSN) {
                this.LOCKSN = LOCKSN;
            }

            public Object getLOCKKEY() {
                return LOCKKEY;
            }

            public void setLOCKKEY(Object LOCKKEY) {
                this.LOCKKEY = LOCKKEY;
            }

            public String getFUNCTIONNAME() {
                return FUNCTIONNAME;
            }

            public void setFUNCTIONNAME(String FUNCTIONNAME) {
                this.FUNCTIONNAME = FUNCTIONNAME;
            }

            public String getPROVIDER() {
                return PROVIDER;
            }

            public void setPROVIDER(String PROVIDER) {
                this.PROVIDER = PROVIDER;
            }

            public int getCELLID() {
                return CELLID;
            }

            public void setCELLID(int CELLID) {
                this.CELLID = CELLID;
            }

            public String getLOCKPOSITION() {
                return LOCKPOSITION;
            }

            public void setLOCKPOSITION(String LOCKPOSITION) {
                this.LOCKPOSITION = LOCKPOSITION;
            }

            private Object RESETFLAG;

            public Object getRESETFLAG() {
                return RESETFLAG;
            }

            public void setRESETFLAG(Object RESETFLAG) {
                this.RESETFLAG = RESETFLAG;
            }

            /**
             * A long like CREDATE, so values wider than the int range fit; both read 0 when never
             * set.
             */
            private long LASTCONNECTTIME;

            public long getLASTCONNECTTIME() {
                return LASTCONNECTTIME;
            }

            public void setLASTCONNECTTIME(long LASTCONNECTTIME) {
                this.LASTCONNECTTIME = LASTCONNECTTIME;
            }

            private String IFON;

            public String getIFON() {
                return IFON;
            }

            public void setIFON(String IFON) {
                this.IFON = IFON;
            }

            /**
             * Stored as given; no format check is made on this value or on LOCKSN.
             */
            private String LOCKMAC;

            public String getLOCKMAC() {
                return LOCKMAC;
            }

            public void setLOCKMAC(String LOCKMAC) {
                this.LOCKMAC = LOCKMAC;
            }

            private long CREDATE;

            public long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(long CREDATE) {
                this.CREDATE = CREDATE;
            }
        }
    }
}
