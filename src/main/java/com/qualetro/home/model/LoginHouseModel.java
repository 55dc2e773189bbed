/*
 * Holds one shared copy of the current house and user data, rebuilt on demand from a JSON string
 * kept in SaveUtils under SaveKey.LoginHouseData and parsed by Gson into this same class.
 * getInstance returns the cached copy, throws it away whenever the stored string is empty, and
 * otherwise parses the string once. reInit forces a fresh parse of whatever is stored at that
 * moment. Many string fields act as flags whose getters return true only for "T". The nested
 * LOCKSBean, CODESBean and BUTTONSBean classes are the element types of the lists Gson fills.
 */
package com.qualetro.home.model;

import android.text.TextUtils;

import com.qualetro.home.SaveKey;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.SaveUtils;
import com.google.gson.Gson;

import java.util.List;

public class LoginHouseModel {
    private static final String TAG = "LoginHouseModel";
    /**
     * The one cached instance handed to every caller; setters change it only in memory, since
     * nothing in this class writes back to SaveUtils, so a later reInit or an emptied stored
     * string discards those changes.
     */
    private static LoginHouseModel model;

    /**
     * Reads the stored string up to twice: once to decide whether to drop the cache, and again
     * under the lock to build a new instance. With a non-empty string and a live cache it returns
     * the cached object without parsing again.
     */
    public static synchronized LoginHouseModel getInstance() {
        // Drop the cached instance once the stored house data has been cleared
        if (SaveUtils.getString(SaveKey.LoginHouseData).isEmpty()) {
            model = null;
        }
        // An empty stored string has just nulled the cache, so control always enters this branch
        // and yields a blank instance.
        if (model == null) {
            // The static synchronized methods of this class lock the same LoginHouseModel.class
            // monitor, so this block re-enters a lock the thread already holds.
            synchronized (LoginHouseModel.class) {
                if (model == null) {
                    String json = SaveUtils.getString(SaveKey.LoginHouseData);
                    // With no stored data, a blank instance results: every "T" flag getter gives
                    // false, every int and long getter gives 0, every list getter gives null, and
                    // getPHYSICALFLOOR gives 1.
                    if (json.isEmpty()) {
                        model = new LoginHouseModel();
                    } else {
                        try {
                            // Gson fills the private fields directly, matching JSON keys to field
                            // names exactly and with case, and ignores the getters and setters.
                            // That is why the flag getters can return boolean while the fields and
                            // setters hold strings.
                            model = new Gson().fromJson(json, LoginHouseModel.class);
                        } catch (Exception e) {
                            // A parse failure logs the exception message and falls back to a blank
                            // instance rather than throwing, so callers always get an object from
                            // this path.
                            LogUtil.e(TAG, e.getMessage());
                            model = new LoginHouseModel();
                        }
                    }
                }
            }
        }
        return model;
    }

    /**
     * 单例重置
     */
    public static synchronized void reInit() {
        // Logs the reset, then clears the cache before calling getInstance; without the null
        // assignment getInstance would hand back the old object whenever the stored string is
        // non-empty.
        LogUtil.e(TAG, "当前房屋信息重置");
        model = null;
        model = getInstance();
    }

    /**
     * Flag fields: their getters turn them into booleans, while MOUDLE20 stays a raw string.
     */
    private String MOUDLE18;
    private String MOUDLE19;
    private String MOUDLE20;

    /**
     * Only the exact string "T" counts as true; null, "", "F" and lowercase "t" all give false.
     * Every boolean getter over a string field in this class follows the same rule.
     */
    public boolean getMOUDLE18() {
        return "T".equals(MOUDLE18) ? true : false;
    }

    public void setMOUDLE18(String MOUDLE18) {
        this.MOUDLE18 = MOUDLE18;
    }

    public boolean getMOUDLE19() {
        return "T".equals(MOUDLE19) ? true : false;
    }

    public void setMOUDLE19(String MOUDLE19) {
        this.MOUDLE19 = MOUDLE19;
    }

    /**
     * Unlike its neighbours this getter returns the stored string unchanged, so a null field gives
     * null.
     */
    public String getMOUDLE20() {
        return MOUDLE20;
    }

    public void setMOUDLE20(String MOUDLE20) {
        this.MOUDLE20 = MOUDLE20;
    }

    /**
     * A real JSON boolean, not a "T" string; an absent key leaves it false.
     */
    private boolean ISMGR;

    public boolean isISMGR() {
        return ISMGR;
    }

    public void setISMGR(boolean ISMGR) {
        this.ISMGR = ISMGR;
    }

    /**
     * Twelve more flag strings, each read through the "T" rule by its getter.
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
     * For example, a stored value of "T" gives true, and a missing key, which leaves the field
     * null, gives false.
     */
    public boolean getMYSET1() {
        return "T".equals(MYSET1) ? true : false;
    }

    public void setMYSET1(String MYSET1) {
        this.MYSET1 = MYSET1;
    }

    public boolean getMYSET2() {
        return "T".equals(MYSET2) ? true : false;
    }

    public void setMYSET2(String MYSET2) {
        this.MYSET2 = MYSET2;
    }

    public boolean getMYSET3() {
        return "T".equals(MYSET3) ? true : false;
    }

    public void setMYSET3(String MYSET3) {
        this.MYSET3 = MYSET3;
    }

    public boolean getMYSET4() {
        return "T".equals(MYSET4) ? true : false;
    }

    public void setMYSET4(String MYSET4) {
        this.MYSET4 = MYSET4;
    }

    public boolean getMYSET5() {
        return "T".equals(MYSET5) ? true : false;
    }

    public void setMYSET5(String MYSET5) {
        this.MYSET5 = MYSET5;
    }

    public boolean getMYSET6() {
        return "T".equals(MYSET6) ? true : false;
    }

    public void setMYSET6(String MYSET6) {
        this.MYSET6 = MYSET6;
    }

    public boolean getMYSET7() {
        return "T".equals(MYSET7) ? true : false;
    }

    public void setMYSET7(String MYSET7) {
        this.MYSET7 = MYSET7;
    }

    public boolean getMYSET8() {
        return "T".equals(MYSET8) ? true : false;
    }

    public void setMYSET8(String MYSET8) {
        this.MYSET8 = MYSET8;
    }

    public boolean getMYSET9() {
        return "T".equals(MYSET9) ? true : false;
    }

    public void setMYSET9(String MYSET9) {
        this.MYSET9 = MYSET9;
    }

    public boolean getMYSET10() {
        return "T".equals(MYSET10) ? true : false;
    }

    public void setMYSET10(String MYSET10) {
        this.MYSET10 = MYSET10;
    }

    public boolean getMYSET11() {
        return "T".equals(MYSET11) ? true : false;
    }

    public void setMYSET11(String MYSET11) {
        this.MYSET11 = MYSET11;
    }

    public boolean getMYSET12() {
        return "T".equals(MYSET12) ? true : false;
    }

    public void setMYSET12(String MYSET12) {
        this.MYSET12 = MYSET12;
    }

    /**
     * MOUDLE11 and MOUDLE13 in this group are returned as raw strings; the other five pass through
     * the "T" rule.
     */
    private String MOUDLE14;
    private String MOUDLE15;
    private String MOUDLE11;
    private String MOUDLE12;
    private String MOUDLE16;
    private String MOUDLE17;
    private String MOUDLE13;

    public boolean getMOUDLE14() {
        return "T".equals(MOUDLE14) ? true : false;
    }

    public void setMOUDLE14(String MOUDLE14) {
        this.MOUDLE14 = MOUDLE14;
    }

    public boolean getMOUDLE15() {
        return "T".equals(MOUDLE15) ? true : false;
    }

    public void setMOUDLE15(String MOUDLE15) {
        this.MOUDLE15 = MOUDLE15;
    }

    /**
     * Raw string getter, not a flag; callers get null when the key is absent.
     */
    public String getMOUDLE11() {
        return MOUDLE11;
    }

    public void setMOUDLE11(String MOUDLE11) {
        this.MOUDLE11 = MOUDLE11;
    }

    public boolean getMOUDLE12() {
        return "T".equals(MOUDLE12) ? true : false;
    }

    public void setMOUDLE12(String MOUDLE12) {
        this.MOUDLE12 = MOUDLE12;
    }

    public boolean getMOUDLE16() {
        return "T".equals(MOUDLE16) ? true : false;
    }

    public void setMOUDLE16(String MOUDLE16) {
        this.MOUDLE16 = MOUDLE16;
    }

    public boolean getMOUDLE17() {
        return "T".equals(MOUDLE17) ? true : false;
    }

    public void setMOUDLE17(String MOUDLE17) {
        this.MOUDLE17 = MOUDLE17;
    }

    public String getMOUDLE13() {
        return MOUDLE13;
    }

    public void setMOUDLE13(String MOUDLE13) {
        this.MOUDLE13 = MOUDLE13;
    }

    private String GROUPID;

    public String getGROUPID() {
        return GROUPID;
    }

    public void setGROUPID(String GROUPID) {
        this.GROUPID = GROUPID;
    }

    /**
     * Key matching is case-sensitive, so this field and CELLNAME further down are filled from two
     * different JSON keys.
     */
    private String CEllNAME;

    public String getCEllNAME() {
        return CEllNAME;
    }

    public void setCEllNAME(String CEllNAME) {
        this.CEllNAME = CEllNAME;
    }

    /**
     * Null, not an empty list, when the stored JSON has no such key, so callers must check before
     * iterating.
     */
    private List<String> LIFTSNS;

    public List<String> getLIFTSNS() {
        return LIFTSNS;
    }

    public void setLIFTSNS(List<String> LIFTSNS) {
        this.LIFTSNS = LIFTSNS;
    }

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double, and a nested object becomes a map.
     */
    private Object STARTDATE;

    public Object getSTARTDATE() {
        return STARTDATE;
    }

    public void setSTARTDATE(Object STARTDATE) {
        this.STARTDATE = STARTDATE;
    }

    private String CELLMM;

    public String getCELLMM() {
        return CELLMM;
    }

    public void setCELLMM(String CELLMM) {
        this.CELLMM = CELLMM;
    }

    /**
     * Primitive int fields such as this one read 0 when their key is absent from the stored JSON.
     */
    private int OTHERUSED;

    public int getOTHERUSED() {
        return OTHERUSED;
    }

    public void setOTHERUSED(int OTHERUSED) {
        this.OTHERUSED = OTHERUSED;
    }

    private String STATE;

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    private Object RENTERID;

    public Object getRENTERID() {
        return RENTERID;
    }

    public void setRENTERID(Object RENTERID) {
        this.RENTERID = RENTERID;
    }

    private String SORTBAR;

    public String getSORTBAR() {
        return SORTBAR;
    }

    public void setSORTBAR(String SORTBAR) {
        this.SORTBAR = SORTBAR;
    }

    private int BLOCKID;

    public int getBLOCKID() {
        return BLOCKID;
    }

    public void setBLOCKID(int BLOCKID) {
        this.BLOCKID = BLOCKID;
    }

    private String COMMUNITYNAME;

    public String getCOMMUNITYNAME() {
        return COMMUNITYNAME;
    }

    public void setCOMMUNITYNAME(String COMMUNITYNAME) {
        this.COMMUNITYNAME = COMMUNITYNAME;
    }

    private String CALLORDERSTR;

    public String getCALLORDERSTR() {
        return CALLORDERSTR;
    }

    public void setCALLORDERSTR(String CALLORDERSTR) {
        this.CALLORDERSTR = CALLORDERSTR;
    }

    private String DEFAULTFLAG;

    public String getDEFAULTFLAG() {
        return DEFAULTFLAG;
    }

    public void setDEFAULTFLAG(String DEFAULTFLAG) {
        this.DEFAULTFLAG = DEFAULTFLAG;
    }

    private String UNITNO;

    public String getUNITNO() {
        return UNITNO;
    }

    public void setUNITNO(String UNITNO) {
        this.UNITNO = UNITNO;
    }

    private int UNITID;

    public int getUNITID() {
        return UNITID;
    }

    public void setUNITID(int UNITID) {
        this.UNITID = UNITID;
    }

    private String CELLNO;

    public String getCELLNO() {
        return CELLNO;
    }

    public void setCELLNO(String CELLNO) {
        this.CELLNO = CELLNO;
    }

    private int COMMUNITYID;

    public int getCOMMUNITYID() {
        return COMMUNITYID;
    }

    public void setCOMMUNITYID(int COMMUNITYID) {
        this.COMMUNITYID = COMMUNITYID;
    }

    private String BLOCKNO;

    public String getBLOCKNO() {
        return BLOCKNO;
    }

    public void setBLOCKNO(String BLOCKNO) {
        this.BLOCKNO = BLOCKNO;
    }

    /**
     * Filled with LOCKSBean elements; null when the key is absent.
     */
    private List<LOCKSBean> LOCKS;

    private String DOORSIDE;

    public String getDOORSIDE() {
        return DOORSIDE;
    }

    public void setDOORSIDE(String DOORSIDE) {
        this.DOORSIDE = DOORSIDE;
    }

    /**
     * Reads MOUDLE6, declared further down; Java field order does not affect access, and Gson
     * fills it the same way.
     */
    public boolean getMOUDLE6() {
        return "T".equals(MOUDLE6) ? true : false;
    }

    public void setMOUDLE6(String MOUDLE6) {
        this.MOUDLE6 = MOUDLE6;
    }

    public boolean getMOUDLE7() {
        return "T".equals(MOUDLE7) ? true : false;
    }

    public void setMOUDLE7(String MOUDLE7) {
        this.MOUDLE7 = MOUDLE7;
    }

    public boolean getMOUDLE8() {
        return "T".equals(MOUDLE8) ? true : false;
    }

    public void setMOUDLE8(String MOUDLE8) {
        this.MOUDLE8 = MOUDLE8;
    }

    /**
     * Returns the string itself instead of applying the "T" rule, unlike MOUDLE6 to MOUDLE8 above.
     */
    public String getMOUDLE9() {
        return MOUDLE9;
    }

    public void setMOUDLE9(String MOUDLE9) {
        this.MOUDLE9 = MOUDLE9;
    }

    /**
     * Filled with CODESBean elements; null when the key is absent.
     */
    private List<CODESBean> CODES;

    private String MOUDLE6;
    private String MOUDLE7;
    private String MOUDLE8;
    private String MOUDLE9;

    /**
     * Filled with BUTTONSBean elements; null when the key is absent.
     */
    private List<BUTTONSBean> BUTTONS;

    private String MOUDLE2;
    private String MOUDLE3;
    private String MOUDLE4;

    private String USERTYPE;

    public List<CODESBean> getCODES() {
        return CODES;
    }

    public void setCODES(List<CODESBean> CODES) {
        this.CODES = CODES;
    }

    public List<BUTTONSBean> getBUTTONS() {
        return BUTTONS;
    }

    public void setBUTTONS(List<BUTTONSBean> BUTTONS) {
        this.BUTTONS = BUTTONS;
    }

    public boolean getMOUDLE2() {
        return "T".equals(MOUDLE2) ? true : false;
    }

    public void setMOUDLE2(String MOUDLE2) {
        this.MOUDLE2 = MOUDLE2;
    }

    public boolean getMOUDLE3() {
        return "T".equals(MOUDLE3) ? true : false;
    }

    public void setMOUDLE3(String MOUDLE3) {
        this.MOUDLE3 = MOUDLE3;
    }

    public boolean getMOUDLE4() {
        return "T".equals(MOUDLE4) ? true : false;
    }

    public void setMOUDLE4(String MOUDLE4) {
        this.MOUDLE4 = MOUDLE4;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }

    public void setUSERTYPE(String USERTYPE) {
        this.USERTYPE = USERTYPE;
    }

    private String MOUDLE5;

    public boolean getMOUDLE5() {
        return "T".equals(MOUDLE5) ? true : false;
    }

    public void setMOUDLE5(String MOUDLE5) {
        this.MOUDLE5 = MOUDLE5;
    }

    private int USERID;

    public int getUSERID() {
        return USERID;
    }

    public void setUSERID(int USERID) {
        this.USERID = USERID;
    }

    private String MOUDLE1;

    public boolean getMOUDLE1() {
        return "T".equals(MOUDLE1) ? true : false;
    }

    public void setMOUDLE1(String MOUDLE1) {
        this.MOUDLE1 = MOUDLE1;
    }

    public List<LOCKSBean> getLOCKS() {
        return LOCKS;
    }

    public void setLOCKS(List<LOCKSBean> LOCKS) {
        this.LOCKS = LOCKS;
    }

    private String BLOCKNAME;

    public String getBLOCKNAME() {
        return BLOCKNAME;
    }

    public void setBLOCKNAME(String BLOCKNAME) {
        this.BLOCKNAME = BLOCKNAME;
    }

    /**
     * Stored as a string, but its getter turns it into an int with a default.
     */
    private String PHYSICALFLOOR;

    /**
     * Null or empty gives 1; "3" gives 3; text that is not a whole number, such as "B1", makes
     * Integer.valueOf throw NumberFormatException out of this getter.
     */
    public int getPHYSICALFLOOR() {
        return PHYSICALFLOOR != null && !TextUtils.isEmpty(PHYSICALFLOOR) ? Integer.valueOf(PHYSICALFLOOR) : 1;
    }

    public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
        this.PHYSICALFLOOR = PHYSICALFLOOR;
    }

    private int UNITAREA;

    public int getUNITAREA() {
        return UNITAREA;
    }

    public void setUNITAREA(int UNITAREA) {
        this.UNITAREA = UNITAREA;
    }

    private int RID;

    public int getRID() {
        return RID;
    }

    public void setRID(int RID) {
        this.RID = RID;
    }

    /**
     * Separate from CEllNAME above; each one reads only its own exact key.
     */
    private String CELLNAME;

    public String getCELLNAME() {
        return CELLNAME;
    }

    public void setCELLNAME(String CELLNAME) {
        this.CELLNAME = CELLNAME;
    }

    private Object MAC;

    public Object getMAC() {
        return MAC;
    }

    public void setMAC(Object MAC) {
        this.MAC = MAC;
    }

    private Object ENDDATE;

    public Object getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(Object ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    /**
     * A long field; an absent key leaves 0, as with CREDATE below.
     */
    private long AUDITDATE;

    public long getAUDITDATE() {
        return AUDITDATE;
    }

    public void setAUDITDATE(long AUDITDATE) {
        this.AUDITDATE = AUDITDATE;
    }

    private Object RENTERNAME;

    public Object getRENTERNAME() {
        return RENTERNAME;
    }

    public void setRENTERNAME(Object RENTERNAME) {
        this.RENTERNAME = RENTERNAME;
    }

    private int CELLID;

    public int getCELLID() {
        return CELLID;
    }

    public void setCELLID(int CELLID) {
        this.CELLID = CELLID;
    }

    /**
     * Raw string, returned without the "T" rule.
     */
    private String MOUDLE10;

    public String getMOUDLE10() {
        return MOUDLE10;
    }

    public void setMOUDLE10(String MOUDLE10) {
        this.MOUDLE10 = MOUDLE10;
    }

    private String MOBILE;

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    private int OPERID;

    public int getOPERID() {
        return OPERID;
    }

    public void setOPERID(int OPERID) {
        this.OPERID = OPERID;
    }

    private long CREDATE;

    public long getCREDATE() {
        return CREDATE;
    }

    public void setCREDATE(long CREDATE) {
        this.CREDATE = CREDATE;
    }

    /**
     * Elements are parsed as BCardsModel; null when the key is absent.
     */
    private List<BCardsModel> BCARDS;

    public List<BCardsModel> getBCARDS() {
        return BCARDS;
    }

    public void setBCARDS(List<BCardsModel> BCARDS) {
        this.BCARDS = BCARDS;
    }

    /**
     * One element of the LOCKS list. Several of its fields share names with the outer class but
     * not types, so values taken from the two must be converted before being compared.
     */
    public static class LOCKSBean {
        private String LOCKSN;
        private String LOCKNAME;
        private String LOCKMAC;
        private String LOCKCOM;
        private String LOCKPOSITION;
        private String LOCKTYPE;
        private String SIZE;
        /**
         * A String here, while the outer class keeps CELLID as an int, so comparing them needs a
         * conversion.
         */
        private String CELLID;
        private int ISCALL;
        private String FUNCTION;
        private String IFON;
        private String PROVIDER;
        private String PHYSICALFLOOR;
        private long CREDATE;
        private String REALFLOOR;
        private Object DISTRICTID;
        private Object FUNCTIONNAME;
        private long LASTCONNECTTIME;
        private int COMMUNITYID;
        /**
         * A String here, unlike the int BLOCKID of the outer class.
         */
        private String BLOCKID;
        /**
         * Object-typed like the outer class's Object fields, so its runtime type depends on the
         * JSON value.
         */
        private Object LOCKKEY;
        private Object RESETFLAG;

        public String getPHYSICALFLOOR() {
            return PHYSICALFLOOR;
        }

        public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
            this.PHYSICALFLOOR = PHYSICALFLOOR;
        }

        public String getLOCKTYPE() {
            return LOCKTYPE;
        }

        public void setLOCKTYPE(String LOCKTYPE) {
            this.LOCKTYPE = LOCKTYPE;
        }

        public String getSIZE() {
            return SIZE;
        }

        public void setSIZE(String SIZE) {
            this.SIZE = SIZE;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public void setLOCKNAME(String LOCKNAME) {
            this.LOCKNAME = LOCKNAME;
        }

        public int getISCALL() {
            return ISCALL;
        }

        public void setISCALL(int ISCALL) {
            this.ISCALL = ISCALL;
        }

        public String getBLOCKID() {
            return BLOCKID;
        }

        public void setBLOCKID(String BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public String getLOCKCOM() {
            return LOCKCOM;
        }

        public void setLOCKCOM(String LOCKCOM) {
            this.LOCKCOM = LOCKCOM;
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

        public Object getFUNCTIONNAME() {
            return FUNCTIONNAME;
        }

        public void setFUNCTIONNAME(Object FUNCTIONNAME) {
            this.FUNCTIONNAME = FUNCTIONNAME;
        }

        public String getPROVIDER() {
            return PROVIDER;
        }

        public void setPROVIDER(String PROVIDER) {
            this.PROVIDER = PROVIDER;
        }

        public String getCELLID() {
            return CELLID;
        }

        public void setCELLID(String CELLID) {
            this.CELLID = CELLID;
        }

        public String getLOCKPOSITION() {
            return LOCKPOSITION;
        }

        public void setLOCKPOSITION(String LOCKPOSITION) {
            this.LOCKPOSITION = LOCKPOSITION;
        }

        public Object getRESETFLAG() {
            return RESETFLAG;
        }

        public void setRESETFLAG(Object RESETFLAG) {
            this.RESETFLAG = RESETFLAG;
        }

        public long getLASTCONNECTTIME() {
            return LASTCONNECTTIME;
        }

        public void setLASTCONNECTTIME(long LASTCONNECTTIME) {
            this.LASTCONNECTTIME = LASTCONNECTTIME;
        }

        public String getIFON() {
            return IFON;
        }

        public void setIFON(String IFON) {
            this.IFON = IFON;
        }

        public String getLOCKMAC() {
            return LOCKMAC;
        }

        public void setLOCKMAC(String LOCKMAC) {
            this.LOCKMAC = LOCKMAC;
        }

        public long getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(long CREDATE) {
            this.CREDATE = CREDATE;
        }
    }

    /**
     * One element of the CODES list, holding two ints and one string.
     */
    public static class CODESBean {
        private int COMMUNITYID;
        private String SHOWFLOOR;
        private int INCREASEID;

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getSHOWFLOOR() {
            return SHOWFLOOR;
        }

        public void setSHOWFLOOR(String SHOWFLOOR) {
            this.SHOWFLOOR = SHOWFLOOR;
        }

        public int getINCREASEID() {
            return INCREASEID;
        }

        public void setINCREASEID(int INCREASEID) {
            this.INCREASEID = INCREASEID;
        }
    }

    /**
     * One element of the BUTTONS list; every field is a plain string with no flag conversion.
     */
    public static class BUTTONSBean {
        private String TITLE;
        private String TYPE;
        private String IFON;
        private String DESC;
        /**
         * Kept as a raw string, unlike the outer getPHYSICALFLOOR, which parses to an int and
         * falls back to 1.
         */
        private String PHYSICALFLOOR;
        private String PROVIDER;
        private String REALFLOOR;

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getIFON() {
            return IFON;
        }

        public void setIFON(String IFON) {
            this.IFON = IFON;
        }

        public String getDESC() {
            return DESC;
        }

        public void setDESC(String DESC) {
            this.DESC = DESC;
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
    }
}
