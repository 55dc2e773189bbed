/*
 * Carries a response whose data holds two independent lists, one of ELEVATORINFOBean entries and
 * one of UNITINFOBean entries. Both entry types have BLOCKID, CELLID, COMMUNITYID and RID fields,
 * but no code here links an entry in one list to an entry in the other. Any matching by those ids
 * is therefore left to callers. All types are plain value holders with getter and setter pairs,
 * and nothing is validated, defaulted or copied.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class ElevatorInfoVo extends BaseModel {


    /**
     * Null until setData is called, so reading either list first needs a null check on this field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either list may be null or empty on its own, and one being filled says nothing about the
     * other.
     */
    public static class DataBean {
        /**
         * Field names stay upper case to match property names one to one, so renaming one changes
         * which key a name-based binder matches.
         */
        private List<ELEVATORINFOBean> ELEVATORINFO;
        private List<UNITINFOBean> UNITINFO;

        /**
         * Returns the stored list itself, so changes made through it alter this object's contents.
         */
        public List<ELEVATORINFOBean> getELEVATORINFO() {
            return ELEVATORINFO;
        }

        public void setELEVATORINFO(List<ELEVATORINFOBean> ELEVATORINFO) {
            this.ELEVATORINFO = ELEVATORINFO;
        }

        public List<UNITINFOBean> getUNITINFO() {
            return UNITINFO;
        }

        public void setUNITINFO(List<UNITINFOBean> UNITINFO) {
            this.UNITINFO = UNITINFO;
        }

        /**
         * One entry of the UNITINFO list. RID here is an int, whereas FindUtil.Unit holds a key of
         * the same name as a String, so ids from the two classes need conversion before they can
         * be compared.
         */
        public static class UNITINFOBean {

            private int BLOCKID;
            /**
             * CALLORDERSTR is kept as a plain String, and any structure inside it is not parsed
             * here.
             */
            private String CALLORDERSTR;
            private int CELLID;
            private int COMMUNITYID;
            private String CREBY;
            /**
             * A long, so values beyond the int range fit, and an unset value reads 0.
             */
            private long CREDATE;
            private String DOORSIDE;
            private String PHYSICALFLOOR;
            private int RID;
            private String STATE;
            /**
             * UNITAREA is an int and can only hold whole numbers, and it reads 0 when unset.
             */
            private int UNITAREA;
            /**
             * Typed Object rather than String like UNITNO and UNITTYPE, so callers must check its
             * runtime type before casting it, and it may be null.
             */
            private Object UNITNAME;
            private String UNITNO;
            private String UNITTYPE;

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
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

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getCREBY() {
                return CREBY;
            }

            public void setCREBY(String CREBY) {
                this.CREBY = CREBY;
            }

            public long getCREDATE() {
                return CREDATE;
            }

            public void setCREDATE(long CREDATE) {
                this.CREDATE = CREDATE;
            }

            public String getDOORSIDE() {
                return DOORSIDE;
            }

            public void setDOORSIDE(String DOORSIDE) {
                this.DOORSIDE = DOORSIDE;
            }

            public String getPHYSICALFLOOR() {
                return PHYSICALFLOOR;
            }

            public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
                this.PHYSICALFLOOR = PHYSICALFLOOR;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }

            public String getSTATE() {
                return STATE;
            }

            public void setSTATE(String STATE) {
                this.STATE = STATE;
            }

            public int getUNITAREA() {
                return UNITAREA;
            }

            public void setUNITAREA(int UNITAREA) {
                this.UNITAREA = UNITAREA;
            }

            public Object getUNITNAME() {
                return UNITNAME;
            }

            public void setUNITNAME(Object UNITNAME) {
                this.UNITNAME = UNITNAME;
            }

            public String getUNITNO() {
                return UNITNO;
            }

            public void setUNITNO(String UNITNO) {
                this.UNITNO = UNITNO;
            }

            public String getUNITTYPE() {
                return UNITTYPE;
            }

            public void setUNITTYPE(String UNITTYPE) {
                this.UNITTYPE = UNITTYPE;
            }
        }

        /**
         * One entry of the ELEVATORINFO list. It repeats BLOCKNAME, CELLNAME and COMMUNITYNAME
         * alongside their ids, and nothing keeps a name in step with its id.
         */
        public static class ELEVATORINFOBean {

            private int BLOCKID;
            private String BLOCKNAME;
            private String BLOCKNO;
            private int CELLID;
            private String CELLNAME;
            private String CELLNO;
            private int COMMUNITYID;
            private String COMMUNITYNAME;
            /**
             * CONFIG is typed Object while PUBLIC_FLOOR_CONFIG is a String, so only CONFIG needs a
             * runtime type check before use.
             */
            private Object CONFIG;
            /**
             * GROUPID is an int and GROUPIDMM is a String, and because the two are set separately
             * nothing here keeps them consistent.
             */
            private int GROUPID;
            private String GROUPIDMM;
            private String MAC;
            private int PROJECT_GROUPID;
            private String PUBLIC_FLOOR_CONFIG;
            private String REMARK;
            /**
             * An int id reads 0 when never set, so a RID of 0 cannot be told apart from a missing
             * one.
             */
            private int RID;

            public int getBLOCKID() {
                return BLOCKID;
            }

            public void setBLOCKID(int BLOCKID) {
                this.BLOCKID = BLOCKID;
            }

            public String getBLOCKNAME() {
                return BLOCKNAME;
            }

            public void setBLOCKNAME(String BLOCKNAME) {
                this.BLOCKNAME = BLOCKNAME;
            }

            public String getBLOCKNO() {
                return BLOCKNO;
            }

            public void setBLOCKNO(String BLOCKNO) {
                this.BLOCKNO = BLOCKNO;
            }

            public int getCELLID() {
                return CELLID;
            }

            public void setCELLID(int CELLID) {
                this.CELLID = CELLID;
            }

            public String getCELLNAME() {
                return CELLNAME;
            }

            public void setCELLNAME(String CELLNAME) {
                this.CELLNAME = CELLNAME;
            }

            public String getCELLNO() {
                return CELLNO;
            }

            public void setCELLNO(String CELLNO) {
                this.CELLNO = CELLNO;
            }

            public int getCOMMUNITYID() {
                return COMMUNITYID;
            }

            public void setCOMMUNITYID(int COMMUNITYID) {
                this.COMMUNITYID = COMMUNITYID;
            }

            public String getCOMMUNITYNAME() {
                return COMMUNITYNAME;
            }

            public void setCOMMUNITYNAME(String COMMUNITYNAME) {
                this.COMMUNITYNAME = COMMUNITYNAME;
            }

            public Object getCONFIG() {
                return CONFIG;
            }

            /**
             * Stores whatever object it is given, with no type check.
             */
            public void setCONFIG(Object CONFIG) {
                this.CONFIG = CONFIG;
            }

            public int getGROUPID() {
                return GROUPID;
            }

            public void setGROUPID(int GROUPID) {
                this.GROUPID = GROUPID;
            }

            public String getGROUPIDMM() {
                return GROUPIDMM;
            }

            public void setGROUPIDMM(String GROUPIDMM) {
                this.GROUPIDMM = GROUPIDMM;
            }

            public String getMAC() {
                return MAC;
            }

            public void setMAC(String MAC) {
                this.MAC = MAC;
            }

            public int getPROJECT_GROUPID() {
                return PROJECT_GROUPID;
            }

            public void setPROJECT_GROUPID(int PROJECT_GROUPID) {
                this.PROJECT_GROUPID = PROJECT_GROUPID;
            }

            public String getPUBLIC_FLOOR_CONFIG() {
                return PUBLIC_FLOOR_CONFIG;
            }

            public void setPUBLIC_FLOOR_CONFIG(String PUBLIC_FLOOR_CONFIG) {
                this.PUBLIC_FLOOR_CONFIG = PUBLIC_FLOOR_CONFIG;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public int getRID() {
                return RID;
            }

            public void setRID(int RID) {
                this.RID = RID;
            }
        }
    }
}
