/*
 * Models a response whose data is a list of Housing records. Each record holds ids and labels for
 * a community, block, cell and unit, user fields, twelve MYSET strings, seventeen MOUDLE strings
 * and four nested lists. The nested lists hold LOCKSBean, BUTTONSBean, CODESBean and BCARDSBean
 * records, each a flat set of get/set pairs. Every nested class is a non-static inner class, so
 * each instance is tied to an enclosing instance of the class around it. getCEllNAME and
 * setCEllNAME share the CELLNAME field with the uppercase pair.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsHousing extends BaseModel {

    /**
     * Null until setData is called; getData returns this same reference, so a caller that adds or
     * removes Housing entries through it changes the list this response holds.
     */
    private List<Housing> data;

    public List<Housing> getData() {
        return data;
    }

    public void setData(List<Housing> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: creating one by hand needs an RsHousing, as in outer.new Housing(),
     * and each Housing keeps a hidden reference to that outer object for its lifetime.
     */
    public class Housing {

        /**
         * COMMUNITYID, BLOCKID, UNITID, RID, OTHERUSED and CELLID are primitive ints, so any that
         * are never set read 0. Code that treats 0 as missing cannot tell it apart from a real 0.
         */
        private int COMMUNITYID;

        /**
         * BLOCKID is an int while BLOCKNO and BLOCKNAME are Strings; CELLID, CELLNO and CELLNAME
         * follow the same split, and no accessor derives one from another.
         */
        private int BLOCKID;

        private String BLOCKNAME;

        private String BLOCKNO;

        private String CELLNO;

        /**
         * One field sits behind two spellings: setCELLNAME and setCEllNAME both write it, and
         * getCELLNAME and getCEllNAME both read it. So setCELLNAME("A") followed by
         * setCEllNAME("B") makes both getters return B.
         */
        private String CELLNAME;

        private String CELLMM;

        private String DOORSIDE;

        /**
         * PHYSICALFLOOR is a String, so it compares as text: "10".compareTo("9") is negative,
         * which puts 10 before 9 unless the values are parsed to numbers first.
         */
        private String PHYSICALFLOOR;

        private String UNITAREA;

        private int UNITID;

        /**
         * UNITNO is text while UNITID is an int; they are separate fields and nothing in this
         * class keeps one consistent with the other.
         */
        private String UNITNO;

        private String COMMUNITYNAME;

        private String OPERID;

        private int RID;

        private String SORTBAR;

        private String GROUPID;

        private String STATE;

        /**
         * USERID is a String here, whereas GuestPass and BCARDSBean declare an int USERID. A value
         * moving between these records has to be parsed or formatted, e.g. Integer.parseInt("17")
         * gives 17.
         */
        private String USERID;

        private int OTHERUSED;

        private int CELLID;

        private String LOGINTOKEN;

        private String USERTYPE;

        private String USERDATA;

        /**
         * Primitive boolean that reads false when never set; its getter is isISMGR rather than
         * getISMGR, the JavaBeans form for a boolean property named ISMGR.
         */
        private boolean ISMGR;

        /**
         * MYSET1 through MYSET12 are twelve independent String slots with identical get/set pairs.
         * Nothing links one slot to another, checks their content or requires any of them to be
         * set.
         */
        private String MYSET1;

        private String MYSET2;

        private String MYSET3;

        private String MYSET4;

        private String MYSET5;

        private String MYSET6;

        private String MYSET7;

        private String MYSET8;

        private String MYSET9;

        private String MYSET10;

        private String MYSET11;

        private String MYSET12;

        /**
         * MOUDLE1 through MOUDLE17 follow the same pattern: seventeen unrelated Strings that stay
         * null until their setters run.
         */
        private String MOUDLE1;

        private String MOUDLE2;

        private String MOUDLE3;

        private String MOUDLE4;

        private String MOUDLE5;

        private String MOUDLE6;

        private String MOUDLE7;

        private String MOUDLE8;

        private String MOUDLE9;

        private String MOUDLE10;

        private String MOUDLE11;

        private String MOUDLE12;

        private String MOUDLE13;

        private String MOUDLE14;

        private String MOUDLE15;

        private String MOUDLE16;

        private String MOUDLE17;

        /**
         * These four lists start as null, not empty. For a record where they were never set,
         * getBCARDS, getCODES, getBUTTONS and getLOCKS return null, so a loop over them needs a
         * null check first.
         */
        private List<BCARDSBean> BCARDS;

        private List<CODESBean> CODES;

        private List<BUTTONSBean> BUTTONS;

        private List<LOCKSBean> LOCKS;

        /**
         * Returns int, whereas GuestPass.getCOMMUNITYID widens its int field to long, so code
         * reading both records gets different types for the same field name.
         */
        public int getCOMMUNITYID() {
            return this.COMMUNITYID;
        }

        public int getBLOCKID() {
            return this.BLOCKID;
        }

        public String getBLOCKNAME() {
            return this.BLOCKNAME;
        }

        public String getBLOCKNO() {
            return this.BLOCKNO;
        }

        public String getCELLNO() {
            return this.CELLNO;
        }

        public String getCELLNAME() {
            return this.CELLNAME;
        }

        public String getCELLMM() {
            return this.CELLMM;
        }

        // Alternate spelling, backed by CELLNAME
        public String getCEllNAME() {
            return this.CELLNAME;
        }

        public String getDOORSIDE() {
            return this.DOORSIDE;
        }

        public String getPHYSICALFLOOR() {
            return this.PHYSICALFLOOR;
        }

        public String getUNITAREA() {
            return this.UNITAREA;
        }

        public int getUNITID() {
            return this.UNITID;
        }

        public String getUNITNO() {
            return this.UNITNO;
        }

        public String getCOMMUNITYNAME() {
            return this.COMMUNITYNAME;
        }

        public String getOPERID() {
            return this.OPERID;
        }

        public int getRID() {
            return this.RID;
        }

        public String getSORTBAR() {
            return this.SORTBAR;
        }

        public String getGROUPID() {
            return this.GROUPID;
        }

        public String getSTATE() {
            return this.STATE;
        }

        public String getUSERID() {
            return this.USERID;
        }

        public int getOTHERUSED() {
            return this.OTHERUSED;
        }

        public int getCELLID() {
            return this.CELLID;
        }

        public String getLOGINTOKEN() {
            return this.LOGINTOKEN;
        }

        public String getUSERTYPE() {
            return this.USERTYPE;
        }

        public String getUSERDATA() {
            return this.USERDATA;
        }

        /**
         * Reads the primitive directly, so it returns false both when ISMGR was set to false and
         * when it was never set.
         */
        public boolean isISMGR() {
            return this.ISMGR;
        }

        public String getMYSET1() {
            return this.MYSET1;
        }

        public String getMYSET2() {
            return this.MYSET2;
        }

        public String getMYSET3() {
            return this.MYSET3;
        }

        public String getMYSET4() {
            return this.MYSET4;
        }

        public String getMYSET5() {
            return this.MYSET5;
        }

        public String getMYSET6() {
            return this.MYSET6;
        }

        public String getMYSET7() {
            return this.MYSET7;
        }

        public String getMYSET8() {
            return this.MYSET8;
        }

        public String getMYSET9() {
            return this.MYSET9;
        }

        public String getMYSET10() {
            return this.MYSET10;
        }

        public String getMYSET11() {
            return this.MYSET11;
        }

        public String getMYSET12() {
            return this.MYSET12;
        }

        public String getMOUDLE1() {
            return this.MOUDLE1;
        }

        public String getMOUDLE2() {
            return this.MOUDLE2;
        }

        public String getMOUDLE3() {
            return this.MOUDLE3;
        }

        public String getMOUDLE4() {
            return this.MOUDLE4;
        }

        public String getMOUDLE5() {
            return this.MOUDLE5;
        }

        public String getMOUDLE6() {
            return this.MOUDLE6;
        }

        public String getMOUDLE7() {
            return this.MOUDLE7;
        }

        public String getMOUDLE8() {
            return this.MOUDLE8;
        }

        public String getMOUDLE9() {
            return this.MOUDLE9;
        }

        public String getMOUDLE10() {
            return this.MOUDLE10;
        }

        public String getMOUDLE11() {
            return this.MOUDLE11;
        }

        public String getMOUDLE12() {
            return this.MOUDLE12;
        }

        public String getMOUDLE13() {
            return this.MOUDLE13;
        }

        public String getMOUDLE14() {
            return this.MOUDLE14;
        }

        public String getMOUDLE15() {
            return this.MOUDLE15;
        }

        public String getMOUDLE16() {
            return this.MOUDLE16;
        }

        public String getMOUDLE17() {
            return this.MOUDLE17;
        }

        /**
         * Returns the stored list itself, not a copy. Once the list is set,
         * housing.getBCARDS().add(card) changes this Housing directly.
         */
        public List<BCARDSBean> getBCARDS() {
            return this.BCARDS;
        }

        public List<CODESBean> getCODES() {
            return this.CODES;
        }

        public List<BUTTONSBean> getBUTTONS() {
            return this.BUTTONS;
        }

        /**
         * Same reference behaviour as getBCARDS; a Housing whose LOCKS were never set yields null
         * rather than an empty list.
         */
        public List<LOCKSBean> getLOCKS() {
            return this.LOCKS;
        }

        /**
         * Setters assign with no checks. A null String or list is stored as given and replaces any
         * earlier value, and ints accept any value including negatives.
         */
        public void setCOMMUNITYID(int value) {
            this.COMMUNITYID = value;
        }

        public void setBLOCKID(int value) {
            this.BLOCKID = value;
        }

        public void setBLOCKNAME(String value) {
            this.BLOCKNAME = value;
        }

        public void setBLOCKNO(String value) {
            this.BLOCKNO = value;
        }

        public void setCELLNO(String value) {
            this.CELLNO = value;
        }

        public void setCELLNAME(String value) {
            this.CELLNAME = value;
        }

        public void setCELLMM(String value) {
            this.CELLMM = value;
        }

        /**
         * No separate field exists for this spelling, so a call here also changes what getCELLNAME
         * returns.
         */
        public void setCEllNAME(String value) {
            this.CELLNAME = value;
        }

        public void setDOORSIDE(String value) {
            this.DOORSIDE = value;
        }

        public void setPHYSICALFLOOR(String value) {
            this.PHYSICALFLOOR = value;
        }

        public void setUNITAREA(String value) {
            this.UNITAREA = value;
        }

        public void setUNITID(int value) {
            this.UNITID = value;
        }

        public void setUNITNO(String value) {
            this.UNITNO = value;
        }

        public void setCOMMUNITYNAME(String value) {
            this.COMMUNITYNAME = value;
        }

        public void setOPERID(String value) {
            this.OPERID = value;
        }

        public void setRID(int value) {
            this.RID = value;
        }

        public void setSORTBAR(String value) {
            this.SORTBAR = value;
        }

        public void setGROUPID(String value) {
            this.GROUPID = value;
        }

        public void setSTATE(String value) {
            this.STATE = value;
        }

        /**
         * Takes a String, so an int id from a BCARDSBean must be formatted first, e.g.
         * String.valueOf(17).
         */
        public void setUSERID(String value) {
            this.USERID = value;
        }

        public void setOTHERUSED(int value) {
            this.OTHERUSED = value;
        }

        public void setCELLID(int value) {
            this.CELLID = value;
        }

        public void setLOGINTOKEN(String value) {
            this.LOGINTOKEN = value;
        }

        public void setUSERTYPE(String value) {
            this.USERTYPE = value;
        }

        public void setUSERDATA(String value) {
            this.USERDATA = value;
        }

        public void setISMGR(boolean value) {
            this.ISMGR = value;
        }

        /**
         * Each MYSET setter replaces only its own slot; setting MYSET1 leaves MYSET2 through
         * MYSET12 unchanged.
         */
        public void setMYSET1(String value) {
            this.MYSET1 = value;
        }

        public void setMYSET2(String value) {
            this.MYSET2 = value;
        }

        public void setMYSET3(String value) {
            this.MYSET3 = value;
        }

        public void setMYSET4(String value) {
            this.MYSET4 = value;
        }

        public void setMYSET5(String value) {
            this.MYSET5 = value;
        }

        public void setMYSET6(String value) {
            this.MYSET6 = value;
        }

        public void setMYSET7(String value) {
            this.MYSET7 = value;
        }

        public void setMYSET8(String value) {
            this.MYSET8 = value;
        }

        public void setMYSET9(String value) {
            this.MYSET9 = value;
        }

        public void setMYSET10(String value) {
            this.MYSET10 = value;
        }

        public void setMYSET11(String value) {
            this.MYSET11 = value;
        }

        public void setMYSET12(String value) {
            this.MYSET12 = value;
        }

        public void setMOUDLE1(String value) {
            this.MOUDLE1 = value;
        }

        public void setMOUDLE2(String value) {
            this.MOUDLE2 = value;
        }

        public void setMOUDLE3(String value) {
            this.MOUDLE3 = value;
        }

        public void setMOUDLE4(String value) {
            this.MOUDLE4 = value;
        }

        public void setMOUDLE5(String value) {
            this.MOUDLE5 = value;
        }

        public void setMOUDLE6(String value) {
            this.MOUDLE6 = value;
        }

        public void setMOUDLE7(String value) {
            this.MOUDLE7 = value;
        }

        public void setMOUDLE8(String value) {
            this.MOUDLE8 = value;
        }

        public void setMOUDLE9(String value) {
            this.MOUDLE9 = value;
        }

        public void setMOUDLE10(String value) {
            this.MOUDLE10 = value;
        }

        public void setMOUDLE11(String value) {
            this.MOUDLE11 = value;
        }

        public void setMOUDLE12(String value) {
            this.MOUDLE12 = value;
        }

        public void setMOUDLE13(String value) {
            this.MOUDLE13 = value;
        }

        public void setMOUDLE14(String value) {
            this.MOUDLE14 = value;
        }

        public void setMOUDLE15(String value) {
            this.MOUDLE15 = value;
        }

        public void setMOUDLE16(String value) {
            this.MOUDLE16 = value;
        }

        public void setMOUDLE17(String value) {
            this.MOUDLE17 = value;
        }

        /**
         * Keeps the caller's list object, so edits the caller later makes to that list show up
         * through getBCARDS without another set call.
         */
        public void setBCARDS(List<BCARDSBean> value) {
            this.BCARDS = value;
        }

        public void setCODES(List<CODESBean> value) {
            this.CODES = value;
        }

        public void setBUTTONS(List<BUTTONSBean> value) {
            this.BUTTONS = value;
        }

        /**
         * Passing null here clears the lock list, after which getLOCKS returns null again.
         */
        public void setLOCKS(List<LOCKSBean> value) {
            this.LOCKS = value;
        }

        /**
         * Nested two levels deep and non-static, so making one needs a Housing, which itself needs
         * an RsHousing: rs.new Housing() first, then housing.new LOCKSBean().
         */
        public class LOCKSBean {
            private int COMMUNITYID;

            private int BLOCKID;

            private String LOCKNAME;

            private String PHYSICALFLOOR;

            /**
             * RESETFLAG, DISTRICTID and LOCKKEY are typed Object, so they keep whatever value is
             * assigned, a String, a number or null. Readers must check the runtime type before
             * casting.
             */
            private Object RESETFLAG;

            private int CELLID;

            private String REALFLOOR;

            private String LOCKTYPE;

            private String LOCKSN;

            /**
             * CREDATE and LASTCONNECTTIME are longs here, while GuestPass keeps its CREDATE as a
             * String; an unset long reads 0L.
             */
            private long CREDATE;

            private Object DISTRICTID;

            /**
             * FUNCTION and FUNCTIONNAME are two separate Strings; setting one leaves the other
             * unchanged.
             */
            private String FUNCTION;

            private String IFON;

            /**
             * ISCALL is an int while IFON beside it is a String, so the first compares with == and
             * the second needs equals.
             */
            private int ISCALL;

            private Object LOCKKEY;

            private long LASTCONNECTTIME;

            private String LOCKCOM;

            private String LOCKMAC;

            private String FUNCTIONNAME;

            private String LOCKPOSITION;

            private String PROVIDER;

            private String SIZE;

            public int getCOMMUNITYID() {
                return this.COMMUNITYID;
            }

            public int getBLOCKID() {
                return this.BLOCKID;
            }

            public String getLOCKNAME() {
                return this.LOCKNAME;
            }

            public String getPHYSICALFLOOR() {
                return this.PHYSICALFLOOR;
            }

            /**
             * Returns the raw Object; a caller expecting a String must test instanceof String
             * before casting or it risks a ClassCastException.
             */
            public Object getRESETFLAG() {
                return this.RESETFLAG;
            }

            public int getCELLID() {
                return this.CELLID;
            }

            public String getREALFLOOR() {
                return this.REALFLOOR;
            }

            public String getLOCKTYPE() {
                return this.LOCKTYPE;
            }

            public String getLOCKSN() {
                return this.LOCKSN;
            }

            public long getCREDATE() {
                return this.CREDATE;
            }

            public Object getDISTRICTID() {
                return this.DISTRICTID;
            }

            public String getFUNCTION() {
                return this.FUNCTION;
            }

            public String getIFON() {
                return this.IFON;
            }

            public int getISCALL() {
                return this.ISCALL;
            }

            public Object getLOCKKEY() {
                return this.LOCKKEY;
            }

            /**
             * Returns the stored long unchanged, or 0L if it was never set.
             */
            public long getLASTCONNECTTIME() {
                return this.LASTCONNECTTIME;
            }

            public String getLOCKCOM() {
                return this.LOCKCOM;
            }

            public String getLOCKMAC() {
                return this.LOCKMAC;
            }

            public String getFUNCTIONNAME() {
                return this.FUNCTIONNAME;
            }

            public String getLOCKPOSITION() {
                return this.LOCKPOSITION;
            }

            public String getPROVIDER() {
                return this.PROVIDER;
            }

            public String getSIZE() {
                return this.SIZE;
            }

            /**
             * LOCKSBean setters mirror its getters one to one. The Object-typed ones take any
             * value; the rest accept only their declared primitive or String type.
             */
            public void setCOMMUNITYID(int value) {
                this.COMMUNITYID = value;
            }

            public void setBLOCKID(int value) {
                this.BLOCKID = value;
            }

            public void setLOCKNAME(String value) {
                this.LOCKNAME = value;
            }

            public void setPHYSICALFLOOR(String value) {
                this.PHYSICALFLOOR = value;
            }

            /**
             * Accepts any Object, so the type that getRESETFLAG reads back depends entirely on
             * what the last caller passed.
             */
            public void setRESETFLAG(Object value) {
                this.RESETFLAG = value;
            }

            public void setCELLID(int value) {
                this.CELLID = value;
            }

            public void setREALFLOOR(String value) {
                this.REALFLOOR = value;
            }

            public void setLOCKTYPE(String value) {
                this.LOCKTYPE = value;
            }

            public void setLOCKSN(String value) {
                this.LOCKSN = value;
            }

            public void setCREDATE(long value) {
                this.CREDATE = value;
            }

            public void setDISTRICTID(Object value) {
                this.DISTRICTID = value;
            }

            public void setFUNCTION(String value) {
                this.FUNCTION = value;
            }

            public void setIFON(String value) {
                this.IFON = value;
            }

            public void setISCALL(int value) {
                this.ISCALL = value;
            }

            public void setLOCKKEY(Object value) {
                this.LOCKKEY = value;
            }

            public void setLASTCONNECTTIME(long value) {
                this.LASTCONNECTTIME = value;
            }

            public void setLOCKCOM(String value) {
                this.LOCKCOM = value;
            }

            public void setLOCKMAC(String value) {
                this.LOCKMAC = value;
            }

            public void setFUNCTIONNAME(String value) {
                this.FUNCTIONNAME = value;
            }

            public void setLOCKPOSITION(String value) {
                this.LOCKPOSITION = value;
            }

            public void setPROVIDER(String value) {
                this.PROVIDER = value;
            }

            public void setSIZE(String value) {
                this.SIZE = value;
            }

        }

        /**
         * Seven String fields with matching accessors, all null until set. Its PHYSICALFLOOR and
         * REALFLOOR share names with fields in LOCKSBean but are separate values with no link
         * between them.
         */
        public class BUTTONSBean {
            private String DESC;

            private String IFON;

            private String IMGNAME;

            private String PHYSICALFLOOR;

            private String REALFLOOR;

            private String TITLE;

            private String TYPE;

            public String getDESC() {
                return this.DESC;
            }

            public String getIFON() {
                return this.IFON;
            }

            public String getIMGNAME() {
                return this.IMGNAME;
            }

            public String getPHYSICALFLOOR() {
                return this.PHYSICALFLOOR;
            }

            public String getREALFLOOR() {
                return this.REALFLOOR;
            }

            public String getTITLE() {
                return this.TITLE;
            }

            /**
             * BUTTONSBean and BCARDSBean both expose a String TYPE, but each instance holds its
             * own value.
             */
            public String getTYPE() {
                return this.TYPE;
            }

            public void setDESC(String value) {
                this.DESC = value;
            }

            public void setIFON(String value) {
                this.IFON = value;
            }

            public void setIMGNAME(String value) {
                this.IMGNAME = value;
            }

            /**
             * Changes only this button's floor string; a LOCKSBean with the same floor text is
             * unaffected.
             */
            public void setPHYSICALFLOOR(String value) {
                this.PHYSICALFLOOR = value;
            }

            public void setREALFLOOR(String value) {
                this.REALFLOOR = value;
            }

            public void setTITLE(String value) {
                this.TITLE = value;
            }

            public void setTYPE(String value) {
                this.TYPE = value;
            }

        }

        /**
         * Two ints and one String: COMMUNITYID and INCREASEID read 0 until set, and SHOWFLOOR
         * reads null.
         */
        public class CODESBean {
            private int COMMUNITYID;

            private int INCREASEID;

            private String SHOWFLOOR;

            public int getCOMMUNITYID() {
                return this.COMMUNITYID;
            }

            public int getINCREASEID() {
                return this.INCREASEID;
            }

            /**
             * Returns null until setSHOWFLOOR has run, so callers that print or compare it need a
             * null check.
             */
            public String getSHOWFLOOR() {
                return this.SHOWFLOOR;
            }

            public void setCOMMUNITYID(int value) {
                this.COMMUNITYID = value;
            }

            public void setINCREASEID(int value) {
                this.INCREASEID = value;
            }

            public void setSHOWFLOOR(String value) {
                this.SHOWFLOOR = value;
            }

        }

        /**
         * Mixes String, int, long and Object fields. The twelve Object-typed ones accept any
         * value, so their getters return Object and callers must check and cast the result.
         */
        public class BCARDSBean {
            private Object MZ;

            private Object BIRTHDATE;

            private String CARDNO;

            private String MOBILE;

            private String IDCARD;

            private String TYPE;

            private Object GZDW;

            /**
             * BLOCKID, OWNERID, COMMUNITYID, CELLID, USERID and UNITID are the int fields of a
             * card, each 0 until set.
             */
            private int BLOCKID;

            private int OWNERID;

            private Object GJ;

            private Object CARDTYPE;

            private Object XZDZ;

            private String IDNAME;

            private int COMMUNITYID;

            private Object USERNAME;

            private Object SQR;

            private int CELLID;

            private Object JJMOBLIE;

            /**
             * ENDDATE and CREDATE are longs here but Strings in GuestPass, so the same names carry
             * different types across these records; when unset they read 0L.
             */
            private long ENDDATE;

            private String UNITNO;

            private Object HJDZ;

            private Object SEX;

            /**
             * USERID is an int here but a String in the enclosing Housing. Matching a card to its
             * Housing needs a conversion such as String.valueOf(card.getUSERID()), which turns 17
             * into "17".
             */
            private int USERID;

            private Object PICURL;

            private long CREDATE;

            /**
             * Held as a String, so any check against it is a text comparison with equals, not a
             * boolean test.
             */
            private String ACTIVATION;

            private int UNITID;

            public Object getMZ() {
                return this.MZ;
            }

            public Object getBIRTHDATE() {
                return this.BIRTHDATE;
            }

            public String getCARDNO() {
                return this.CARDNO;
            }

            public String getMOBILE() {
                return this.MOBILE;
            }

            public String getIDCARD() {
                return this.IDCARD;
            }

            public String getTYPE() {
                return this.TYPE;
            }

            public Object getGZDW() {
                return this.GZDW;
            }

            public int getBLOCKID() {
                return this.BLOCKID;
            }

            public int getOWNERID() {
                return this.OWNERID;
            }

            public Object getGJ() {
                return this.GJ;
            }

            public Object getCARDTYPE() {
                return this.CARDTYPE;
            }

            public Object getXZDZ() {
                return this.XZDZ;
            }

            public String getIDNAME() {
                return this.IDNAME;
            }

            public int getCOMMUNITYID() {
                return this.COMMUNITYID;
            }

            public Object getUSERNAME() {
                return this.USERNAME;
            }

            public Object getSQR() {
                return this.SQR;
            }

            public int getCELLID() {
                return this.CELLID;
            }

            /**
             * Returns Object, while getMOBILE returns String; the two fields are declared with
             * different types, so comparing them needs a type check or toString.
             */
            public Object getJJMOBLIE() {
                return this.JJMOBLIE;
            }

            /**
             * Returns the raw long with no conversion; 0L comes back when ENDDATE was never set.
             */
            public long getENDDATE() {
                return this.ENDDATE;
            }

            public String getUNITNO() {
                return this.UNITNO;
            }

            public Object getHJDZ() {
                return this.HJDZ;
            }

            public Object getSEX() {
                return this.SEX;
            }

            public int getUSERID() {
                return this.USERID;
            }

            public Object getPICURL() {
                return this.PICURL;
            }

            public long getCREDATE() {
                return this.CREDATE;
            }

            public String getACTIVATION() {
                return this.ACTIVATION;
            }

            public int getUNITID() {
                return this.UNITID;
            }

            /**
             * Object setters store any reference as given, including null, and overwrite the
             * previous value without checking its type.
             */
            public void setMZ(Object value) {
                this.MZ = value;
            }

            public void setBIRTHDATE(Object value) {
                this.BIRTHDATE = value;
            }

            public void setCARDNO(String value) {
                this.CARDNO = value;
            }

            public void setMOBILE(String value) {
                this.MOBILE = value;
            }

            public void setIDCARD(String value) {
                this.IDCARD = value;
            }

            public void setTYPE(String value) {
                this.TYPE = value;
            }

            public void setGZDW(Object value) {
                this.GZDW = value;
            }

            public void setBLOCKID(int value) {
                this.BLOCKID = value;
            }

            public void setOWNERID(int value) {
                this.OWNERID = value;
            }

            public void setGJ(Object value) {
                this.GJ = value;
            }

            public void setCARDTYPE(Object value) {
                this.CARDTYPE = value;
            }

            public void setXZDZ(Object value) {
                this.XZDZ = value;
            }

            public void setIDNAME(String value) {
                this.IDNAME = value;
            }

            public void setCOMMUNITYID(int value) {
                this.COMMUNITYID = value;
            }

            /**
             * USERNAME is an Object, unlike the String IDNAME, so this accepts values of any type.
             */
            public void setUSERNAME(Object value) {
                this.USERNAME = value;
            }

            public void setSQR(Object value) {
                this.SQR = value;
            }

            public void setCELLID(int value) {
                this.CELLID = value;
            }

            public void setJJMOBLIE(Object value) {
                this.JJMOBLIE = value;
            }

            /**
             * Takes a long, so a String date from GuestPass.getENDDATE has to be converted before
             * it can be stored here.
             */
            public void setENDDATE(long value) {
                this.ENDDATE = value;
            }

            public void setUNITNO(String value) {
                this.UNITNO = value;
            }

            public void setHJDZ(Object value) {
                this.HJDZ = value;
            }

            public void setSEX(Object value) {
                this.SEX = value;
            }

            public void setUSERID(int value) {
                this.USERID = value;
            }

            public void setPICURL(Object value) {
                this.PICURL = value;
            }

            /**
             * Stores the long as given; a negative value is accepted like any other.
             */
            public void setCREDATE(long value) {
                this.CREDATE = value;
            }

            public void setACTIVATION(String value) {
                this.ACTIVATION = value;
            }

            /**
             * Like every setter in this file, this stores the int as given with no range check, so
             * 0 or negative ids are kept as they are.
             */
            public void setUNITID(int value) {
                this.UNITID = value;
            }

        }

    }

}
