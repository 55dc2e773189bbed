/*
 * Keeps the login result as one shared LoginModel rebuilt from the JSON string that SaveUtils
 * stores under SaveKey.LoginData. getInstance parses that string with Gson the first time it is
 * needed. It falls back to an empty LoginModel when the string is empty or parsing throws. reInit
 * drops the cached instance and parses the stored string again. The nested beans are Gson targets
 * whose field names are the JSON keys, and setters change only the in-memory object, since nothing
 * here writes it back to storage.
 */
package com.qualetro.home.model;

import com.qualetro.home.SaveKey;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.SaveUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * Instances come either from Gson or from the implicit no-arg constructor, so a fresh empty one
 * has rid, map and data all null until a parse fills them.
 */
public class LoginModel extends BaseModel {
    private static final String TAG = "LoginModel";
    /**
     * volatile, so a thread that sees a non-null reference outside the lock in getInstance also
     * sees the fully built object; Gson leaves static fields such as this and TAG out of parsing
     * by default.
     */
    private static volatile LoginModel model = null;
    private String rid;
    /**
     * Filled from the JSON object under key map; null on the empty fallback instance or when the
     * key is absent.
     */
    private MapBean map;
    /**
     * Gson reads the declared generic type of this field, so the elements become LoginHouseModel
     * objects; a missing key leaves null, not an empty list.
     */
    private List<LoginHouseModel> data;

    /**
     * Double-checked lazy load. The unlocked read serves every call once the instance exists, and
     * the second null check inside the lock stops two racing first callers from each parsing and
     * replacing it. Example: threads A and B both read null, and A takes the lock, parses and
     * publishes. B then enters, finds model set, skips the parse and returns A's instance.
     */
    public static LoginModel getInstance() {
        // Copying the volatile field into a local means the common path does one volatile read
        // instead of two.
        LoginModel result = model;
        if (result == null) {
            synchronized (LoginModel.class) {
                if (model == null) {
                    // Read inside the lock so that, per load, one thread reads and parses storage.
                    String str = SaveUtils.getString(SaveKey.LoginData);
                    // An empty stored string means nothing usable was saved, so an empty model is
                    // built instead of handing Gson blank input.
                    if (str.isEmpty()) {
                        // Every field of this instance is null, so callers of getMap or getData
                        // must handle null.
                        model = new LoginModel();
                    } else {
                        try {
                            // A new Gson with default settings maps JSON keys to fields by exact,
                            // case-sensitive name and ignores keys that match no field.
                            Gson gson = new Gson();
                            model = gson.fromJson(str, LoginModel.class);
                        } catch (Exception ex) {
                            // A corrupt or incompatible stored string is logged and replaced by an
                            // empty model, so callers get an instance instead of an exception; the
                            // stored string itself is left as it was and will fail the same way on
                            // the next reload.
                            LogUtil.e(TAG, ex.getMessage());
                            model = new LoginModel();
                        }
                    }
                }
                // Assigned inside the lock whether this thread built the instance or another did,
                // so result picks up the instance set by whichever thread got here first.
                result = model;
            }
        }
        return result;
    }

    /**
     * Rebuilds the cached instance from whatever string is stored now. Because the class lock is
     * held while clearing and reloading, a thread that reads null in the gap blocks on the lock
     * and then finds the new instance. References taken before this call still point at the old
     * object and keep its data.
     */
    public static void reInit() {
        synchronized (LoginModel.class) {
            model = null;
            // getInstance takes the same class lock again; Java monitors are reentrant, so this
            // thread does not block on itself.
            model = getInstance();
        }
    }

    public String getRid() {
        return rid;
    }

    /**
     * Changes only the shared in-memory copy; a later reInit builds a new instance from the stored
     * string, which this setter does not update.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Returns the field's own list, so adding to or removing from it changes the shared instance.
     */
    public List<LoginHouseModel> getData() {
        return data;
    }

    public void setData(List<LoginHouseModel> data) {
        this.data = data;
    }


    /**
     * Gson target for the map object. Each field name is the exact JSON key, so renaming a field
     * makes Gson skip its key and leave the field at its default.
     */
    public static class MapBean {
        private String BIRTHDATE;
        private String CALLNO;
        private String CSTADDUP;
        private String EDUCATION;
        private String FOLDERPATH;
        private String HEADIMGURL;
        private String JOB;
        private String LOGINTOKEN;
        private String MOBILE;
        private String OPENID;
        private String PTNADDUP;
        private String PTNVAL;
        private String REALNAME;
        /**
         * A primitive, so an absent key leaves 0 rather than null, and callers cannot tell a
         * missing value from a real zero.
         */
        private int RID;
        private String SERVICEPHONE;
        private String SEX;
        private String SIGNATURE;
        private String USERNAME;
        private String VIDEOCALL;
        /**
         * Boolean wrapper keyed by the mixed-case name Result, unlike the upper-case keys around
         * it; it stays null when the key is absent, so unboxing it straight into a boolean would
         * throw.
         */
        private Boolean Result;

        public Boolean getResult() {
            return Result;
        }

        public void setResult(Boolean result) {
            Result = result;
        }

        public String getREALNAME() {
            return REALNAME;
        }

        public void setREALNAME(String REALNAME) {
            this.REALNAME = REALNAME;
        }

        public String getPTNADDUP() {
            return PTNADDUP;
        }

        public void setPTNADDUP(String PTNADDUP) {
            this.PTNADDUP = PTNADDUP;
        }

        public String getCSTADDUP() {
            return CSTADDUP;
        }

        public void setCSTADDUP(String CSTADDUP) {
            this.CSTADDUP = CSTADDUP;
        }

        public String getSERVICEPHONE() {
            return SERVICEPHONE;
        }

        public void setSERVICEPHONE(String SERVICEPHONE) {
            this.SERVICEPHONE = SERVICEPHONE;
        }

        public String getSEX() {
            return SEX;
        }

        public void setSEX(String SEX) {
            this.SEX = SEX;
        }

        public String getVIDEOCALL() {
            return VIDEOCALL;
        }

        public void setVIDEOCALL(String VIDEOCALL) {
            this.VIDEOCALL = VIDEOCALL;
        }

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }

        public String getBIRTHDATE() {
            return BIRTHDATE;
        }

        public void setBIRTHDATE(String BIRTHDATE) {
            this.BIRTHDATE = BIRTHDATE;
        }

        public String getEDUCATION() {
            return EDUCATION;
        }

        public void setEDUCATION(String EDUCATION) {
            this.EDUCATION = EDUCATION;
        }

        /**
         * This int is read from key RID inside map and is separate from the String rid on
         * LoginModel, which comes from a top-level key.
         */
        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getSIGNATURE() {
            return SIGNATURE;
        }

        public void setSIGNATURE(String SIGNATURE) {
            this.SIGNATURE = SIGNATURE;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getCALLNO() {
            return CALLNO;
        }

        public void setCALLNO(String CALLNO) {
            this.CALLNO = CALLNO;
        }

        public String getOPENID() {
            return OPENID;
        }

        public void setOPENID(String OPENID) {
            this.OPENID = OPENID;
        }

        public String getLOGINTOKEN() {
            return LOGINTOKEN;
        }

        public void setLOGINTOKEN(String LOGINTOKEN) {
            this.LOGINTOKEN = LOGINTOKEN;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getPTNVAL() {
            return PTNVAL;
        }

        public void setPTNVAL(String PTNVAL) {
            this.PTNVAL = PTNVAL;
        }
    }

    /**
     * Gson target under the same name-as-key rule. Its list fields take their element types from
     * the declared generics: LOCKS, CODES and BUTTONS become the nested beans below, BCARDS
     * becomes BCardsModel and LIFTSNS stays plain strings.
     */
    public static class DataBean {
        /**
         * long, like CREDATE, so values beyond the int range fit; a missing key leaves 0.
         */
        private long AUDITDATE;
        private int BLOCKID;
        private String BLOCKNO;
        private String CALLORDERSTR;
        private int CELLID;
        private String CELLMM;
        private String CELLNAME;
        private String CELLNO;
        private int COMMUNITYID;
        private long CREDATE;
        private String DEFAULTFLAG;
        private String DOORSIDE;
        /**
         * Declared as Object, so Gson keeps whatever JSON shape arrives: a string stays a String,
         * a number becomes a Double, an object becomes a map and null stays null. Callers must
         * check the runtime type before casting, and the same holds for every other Object field
         * here.
         */
        private Object ENDDATE;
        private int OPERID;
        private int OTHERUSED;
        private String PHYSICALFLOOR;
        private Object RENTERID;
        private Object RENTERNAME;
        private int RID;
        private String SORTBAR;
        private Object STARTDATE;
        private String STATE;
        private int UNITAREA;
        private int UNITID;
        private String UNITNO;
        private int USERID;
        private String USERTYPE;
        private String MOBILE;
        private String BLOCKNAME;
        /**
         * Distinct from CELLNAME because Gson matches keys case-sensitively; one JSON object may
         * fill either, both or neither.
         */
        private String CEllNAME;
        private String COMMUNITYNAME;
        private String GROUPID;
        /**
         * Field names must match the JSON keys letter for letter, so MOUDLE1 to MOUDLE15 and
         * MYSET1 to MYSET9 have to keep these exact spellings.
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
        private String MYSET1;
        private String MYSET2;
        private String MYSET3;
        private String MYSET4;
        private String MYSET5;
        private String MYSET6;
        private String MYSET7;
        private String MYSET8;
        private String MYSET9;
        private Object MAC;
        private List<LOCKSBean> LOCKS;
        private List<CODESBean> CODES;
        private List<BUTTONSBean> BUTTONS;
        private List<BCardsModel> BCARDS;
        private List<String> LIFTSNS;

        public String getMYSET1() {
            return MYSET1;
        }

        public void setMYSET1(String MYSET1) {
            this.MYSET1 = MYSET1;
        }

        public String getMYSET2() {
            return MYSET2;
        }

        public void setMYSET2(String MYSET2) {
            this.MYSET2 = MYSET2;
        }

        public String getMYSET3() {
            return MYSET3;
        }

        public void setMYSET3(String MYSET3) {
            this.MYSET3 = MYSET3;
        }

        public String getMYSET4() {
            return MYSET4;
        }

        public void setMYSET4(String MYSET4) {
            this.MYSET4 = MYSET4;
        }

        public String getMYSET5() {
            return MYSET5;
        }

        public void setMYSET5(String MYSET5) {
            this.MYSET5 = MYSET5;
        }

        public String getMYSET6() {
            return MYSET6;
        }

        public void setMYSET6(String MYSET6) {
            this.MYSET6 = MYSET6;
        }

        public String getMYSET7() {
            return MYSET7;
        }

        public void setMYSET7(String MYSET7) {
            this.MYSET7 = MYSET7;
        }

        public String getMYSET8() {
            return MYSET8;
        }

        public void setMYSET8(String MYSET8) {
            this.MYSET8 = MYSET8;
        }

        public String getMYSET9() {
            return MYSET9;
        }

        public void setMYSET9(String MYSET9) {
            this.MYSET9 = MYSET9;
        }

        public String getMOUDLE14() {
            return MOUDLE14;
        }

        public void setMOUDLE14(String MOUDLE14) {
            this.MOUDLE14 = MOUDLE14;
        }

        public String getMOUDLE15() {
            return MOUDLE15;
        }

        public void setMOUDLE15(String MOUDLE15) {
            this.MOUDLE15 = MOUDLE15;
        }

        public String getMOUDLE11() {
            return MOUDLE11;
        }

        public void setMOUDLE11(String MOUDLE11) {
            this.MOUDLE11 = MOUDLE11;
        }

        public String getMOUDLE12() {
            return MOUDLE12;
        }

        public void setMOUDLE12(String MOUDLE12) {
            this.MOUDLE12 = MOUDLE12;
        }

        public String getMOUDLE13() {
            return MOUDLE13;
        }

        public void setMOUDLE13(String MOUDLE13) {
            this.MOUDLE13 = MOUDLE13;
        }

        public String getGROUPID() {
            return GROUPID;
        }

        public void setGROUPID(String GROUPID) {
            this.GROUPID = GROUPID;
        }

        public String getCEllNAME() {
            return CEllNAME;
        }

        public void setCEllNAME(String CEllNAME) {
            this.CEllNAME = CEllNAME;
        }

        /**
         * Returns the field's own list, or null when the key was absent.
         */
        public List<String> getLIFTSNS() {
            return LIFTSNS;
        }

        public void setLIFTSNS(List<String> LIFTSNS) {
            this.LIFTSNS = LIFTSNS;
        }

        public Object getSTARTDATE() {
            return STARTDATE;
        }

        public void setSTARTDATE(Object STARTDATE) {
            this.STARTDATE = STARTDATE;
        }

        public String getCELLMM() {
            return CELLMM;
        }

        public void setCELLMM(String CELLMM) {
            this.CELLMM = CELLMM;
        }

        public int getOTHERUSED() {
            return OTHERUSED;
        }

        public void setOTHERUSED(int OTHERUSED) {
            this.OTHERUSED = OTHERUSED;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public Object getRENTERID() {
            return RENTERID;
        }

        public void setRENTERID(Object RENTERID) {
            this.RENTERID = RENTERID;
        }

        public String getSORTBAR() {
            return SORTBAR;
        }

        public void setSORTBAR(String SORTBAR) {
            this.SORTBAR = SORTBAR;
        }

        public int getBLOCKID() {
            return BLOCKID;
        }

        public void setBLOCKID(int BLOCKID) {
            this.BLOCKID = BLOCKID;
        }

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        /**
         * Returns the parsed BUTTONSBean list itself, so edits to it change this DataBean; null
         * when the key was absent.
         */
        public List<BUTTONSBean> getBUTTONS() {
            return BUTTONS;
        }

        public void setBUTTONS(List<BUTTONSBean> BUTTONS) {
            this.BUTTONS = BUTTONS;
        }

        public String getDOORSIDE() {
            return DOORSIDE;
        }

        public void setDOORSIDE(String DOORSIDE) {
            this.DOORSIDE = DOORSIDE;
        }

        public String getMOUDLE6() {
            return MOUDLE6;
        }

        public void setMOUDLE6(String MOUDLE6) {
            this.MOUDLE6 = MOUDLE6;
        }

        public String getMOUDLE7() {
            return MOUDLE7;
        }

        public void setMOUDLE7(String MOUDLE7) {
            this.MOUDLE7 = MOUDLE7;
        }

        public String getMOUDLE8() {
            return MOUDLE8;
        }

        public void setMOUDLE8(String MOUDLE8) {
            this.MOUDLE8 = MOUDLE8;
        }

        public String getMOUDLE9() {
            return MOUDLE9;
        }

        public void setMOUDLE9(String MOUDLE9) {
            this.MOUDLE9 = MOUDLE9;
        }

        public List<CODESBean> getCODES() {
            return CODES;
        }

        public void setCODES(List<CODESBean> CODES) {
            this.CODES = CODES;
        }

        public String getMOUDLE2() {
            return MOUDLE2;
        }

        public void setMOUDLE2(String MOUDLE2) {
            this.MOUDLE2 = MOUDLE2;
        }

        public String getMOUDLE3() {
            return MOUDLE3;
        }

        public void setMOUDLE3(String MOUDLE3) {
            this.MOUDLE3 = MOUDLE3;
        }

        public String getMOUDLE4() {
            return MOUDLE4;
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

        public String getMOUDLE5() {
            return MOUDLE5;
        }

        public void setMOUDLE5(String MOUDLE5) {
            this.MOUDLE5 = MOUDLE5;
        }

        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        public String getMOUDLE1() {
            return MOUDLE1;
        }

        public void setMOUDLE1(String MOUDLE1) {
            this.MOUDLE1 = MOUDLE1;
        }

        /**
         * Null when the key was absent; otherwise the list Gson built, one LOCKSBean per JSON
         * array element in array order.
         */
        public List<LOCKSBean> getLOCKS() {
            return LOCKS;
        }

        public void setLOCKS(List<LOCKSBean> LOCKS) {
            this.LOCKS = LOCKS;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public void setBLOCKNAME(String BLOCKNAME) {
            this.BLOCKNAME = BLOCKNAME;
        }

        public String getDEFAULTFLAG() {
            return DEFAULTFLAG;
        }

        public void setDEFAULTFLAG(String DEFAULTFLAG) {
            this.DEFAULTFLAG = DEFAULTFLAG;
        }

        public String getPHYSICALFLOOR() {
            return PHYSICALFLOOR;
        }

        public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
            this.PHYSICALFLOOR = PHYSICALFLOOR;
        }

        public int getUNITID() {
            return UNITID;
        }

        public void setUNITID(int UNITID) {
            this.UNITID = UNITID;
        }

        public String getCELLNO() {
            return CELLNO;
        }

        public void setCELLNO(String CELLNO) {
            this.CELLNO = CELLNO;
        }

        public String getCALLORDERSTR() {
            return CALLORDERSTR;
        }

        public void setCALLORDERSTR(String CALLORDERSTR) {
            this.CALLORDERSTR = CALLORDERSTR;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(int COMMUNITYID) {
            this.COMMUNITYID = COMMUNITYID;
        }

        public String getBLOCKNO() {
            return BLOCKNO;
        }

        public void setBLOCKNO(String BLOCKNO) {
            this.BLOCKNO = BLOCKNO;
        }

        public int getUNITAREA() {
            return UNITAREA;
        }

        public void setUNITAREA(int UNITAREA) {
            this.UNITAREA = UNITAREA;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public void setCELLNAME(String CELLNAME) {
            this.CELLNAME = CELLNAME;
        }

        public Object getMAC() {
            return MAC;
        }

        public void setMAC(Object MAC) {
            this.MAC = MAC;
        }

        public Object getENDDATE() {
            return ENDDATE;
        }

        public void setENDDATE(Object ENDDATE) {
            this.ENDDATE = ENDDATE;
        }

        public List<BCardsModel> getBCARDS() {
            return BCARDS;
        }

        public void setBCARDS(List<BCardsModel> BCARDS) {
            this.BCARDS = BCARDS;
        }

        public long getAUDITDATE() {
            return AUDITDATE;
        }

        public void setAUDITDATE(long AUDITDATE) {
            this.AUDITDATE = AUDITDATE;
        }

        public Object getRENTERNAME() {
            return RENTERNAME;
        }

        public void setRENTERNAME(Object RENTERNAME) {
            this.RENTERNAME = RENTERNAME;
        }

        public int getCELLID() {
            return CELLID;
        }

        public void setCELLID(int CELLID) {
            this.CELLID = CELLID;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public void setUNITNO(String UNITNO) {
            this.UNITNO = UNITNO;
        }

        public String getMOUDLE10() {
            return MOUDLE10;
        }

        public void setMOUDLE10(String MOUDLE10) {
            this.MOUDLE10 = MOUDLE10;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public int getOPERID() {
            return OPERID;
        }

        public void setOPERID(int OPERID) {
            this.OPERID = OPERID;
        }

        public long getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(long CREDATE) {
            this.CREDATE = CREDATE;
        }

        /**
         * Element type of DataBean.LOCKS. Here BLOCKID and CELLID are Strings while DataBean
         * declares them as int, so comparing the two needs a conversion first.
         */
        public static class LOCKSBean {
            private String BLOCKID;
            private String CELLID;
            private int COMMUNITYID;
            private long CREDATE;
            private Object DISTRICTID;
            private String FUNCTION;
            private Object FUNCTIONNAME;
            private String IFON;
            private int ISCALL;
            private long LASTCONNECTTIME;
            private String LOCKCOM;
            /**
             * Object like DataBean's ENDDATE, so its runtime type depends on the JSON value.
             */
            private Object LOCKKEY;
            private String LOCKMAC;
            private String LOCKNAME;
            private String LOCKPOSITION;
            private String LOCKSN;
            private String LOCKTYPE;

            /**
             * These accessors sit above the PHYSICALFLOOR field declaration; the order of members
             * has no effect on Gson, which matches fields by name.
             */
            public String getPHYSICALFLOOR() {
                return PHYSICALFLOOR;
            }

            public void setPHYSICALFLOOR(String PHYSICALFLOOR) {
                this.PHYSICALFLOOR = PHYSICALFLOOR;
            }

            private String PHYSICALFLOOR;
            private String PROVIDER;
            private String REALFLOOR;
            private Object RESETFLAG;
            private String SIZE;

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

            /**
             * An int, so an absent key reads back as 0.
             */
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

            /**
             * Returns 0 when the key was absent, as the other primitive fields do.
             */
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
         * Element type of DataBean.CODES; the two int fields default to 0 when their keys are
         * missing, and SHOWFLOOR defaults to null.
         */
        public static class CODESBean {
            private int COMMUNITYID;
            private int INCREASEID;
            private String SHOWFLOOR;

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
         * Element type of DataBean.BUTTONS. Every field is a String, so numeric values come back
         * as text and need parsing before any arithmetic; IFON, PHYSICALFLOOR, PROVIDER and
         * REALFLOOR repeat keys that LOCKSBean also declares.
         */
        public static class BUTTONSBean {
            private String DESC;
            private String IFON;
            private String PHYSICALFLOOR;
            private String PROVIDER;
            private String REALFLOOR;
            private String TITLE;
            private String TYPE;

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
}
