/*
 * Maps a JSON response with Gson into a list of DataBean entries, each holding one MasterBean, its
 * Detail records and its LikeDetail records. Gson fills fields by reflection and matches JSON keys
 * to the exact field names, so keys must use the upper-case names here; getters and setters play
 * no part in parsing. The static objectFromData helpers parse a whole response, a single DataBean
 * or a single MasterBean, and each one builds a new Gson instance.
 */
package com.qualetro.home.model;

import com.qualetro.home.model.BaseModel;
import com.google.gson.Gson;

import java.util.List;

public class Neighborhood extends BaseModel {

    /**
     * Stays null when the JSON has no data key, while an empty JSON array yields an empty list.
     */
    private List<DataBean> data;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException. Fields inherited from BaseModel are
     * also filled from matching keys.
     */
    public static Neighborhood objectFromData(String str) {

        return new Gson().fromJson(str, Neighborhood.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class with an implicit no-argument constructor, which Gson uses to create each
     * element of the data list.
     */
    public static class DataBean {

        private MasterBean master;
        /**
         * Gson reads the element types of detail and likeDetail from the declared generic field
         * types. Each list is null when its key is missing.
         */
        private List<Detail> detail;
        private List<LikeDetail> likeDetail;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public List<LikeDetail> getLikeDetail() {
            return likeDetail;
        }

        public MasterBean getMaster() {
            return master;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        public void setLikeDetail(List<LikeDetail> likeDetail) {
            this.likeDetail = likeDetail;
        }

        public void setMaster(MasterBean master) {
            this.master = master;
        }


        /**
         * Gson builds one of these for each likeDetail element. Missing int keys leave ID and
         * USERID at 0, and missing string keys leave those fields null.
         */
        public static class LikeDetail {

            /**
             * ADDDATE is kept as the raw JSON string, and this model does no date parsing.
             */
            private String ADDDATE;
            private String FRIENDDATASID;
            private int ID;
            private int USERID;
            private String USERNAME;

            public String getADDDATE() {
                return ADDDATE;
            }

            public String getFRIENDDATASID() {
                return FRIENDDATASID;
            }

            public int getID() {
                return ID;
            }

            public int getUSERID() {
                return USERID;
            }

            public String getUSERNAME() {
                return USERNAME;
            }

            public void setADDDATE(String ADDDATE) {
                this.ADDDATE = ADDDATE;
            }

            public void setFRIENDDATASID(String FRIENDDATASID) {
                this.FRIENDDATASID = FRIENDDATASID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setUSERID(int USERID) {
                this.USERID = USERID;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }
        }

        /**
         * Has the same ADDDATE, FRIENDDATASID, ID, USERID and USERNAME fields as LikeDetail, plus
         * CONTENTINFO, TAG, TOREPLYUSERID and TOREPLYUSERNAME. A missing int key reads as 0, which
         * cannot be told apart from an explicit 0.
         */
        public static class Detail {

            private String ADDDATE;
            private String CONTENTINFO;
            private String FRIENDDATASID;
            private int ID;
            private int TAG;
            private int TOREPLYUSERID;
            private String TOREPLYUSERNAME;
            private int USERID;
            private String USERNAME;

            public String getADDDATE() {
                return ADDDATE;
            }

            public String getCONTENTINFO() {
                return CONTENTINFO;
            }

            public String getFRIENDDATASID() {
                return FRIENDDATASID;
            }

            public int getID() {
                return ID;
            }

            public int getTAG() {
                return TAG;
            }

            public int getTOREPLYUSERID() {
                return TOREPLYUSERID;
            }

            public String getTOREPLYUSERNAME() {
                return TOREPLYUSERNAME;
            }

            public int getUSERID() {
                return USERID;
            }

            public String getUSERNAME() {
                return USERNAME;
            }

            public void setADDDATE(String ADDDATE) {
                this.ADDDATE = ADDDATE;
            }

            public void setCONTENTINFO(String CONTENTINFO) {
                this.CONTENTINFO = CONTENTINFO;
            }

            public void setFRIENDDATASID(String FRIENDDATASID) {
                this.FRIENDDATASID = FRIENDDATASID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setTAG(int TAG) {
                this.TAG = TAG;
            }

            public void setTOREPLYUSERID(int TOREPLYUSERID) {
                this.TOREPLYUSERID = TOREPLYUSERID;
            }

            public void setTOREPLYUSERNAME(String TOREPLYUSERNAME) {
                this.TOREPLYUSERNAME = TOREPLYUSERNAME;
            }

            public void setUSERID(int USERID) {
                this.USERID = USERID;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }
        }

        public static class MasterBean {

            private String ADDDATE;
            /**
             * Gson builds MasterBean through its implicit no-argument constructor, so this
             * initializer runs and AGREE keeps its empty-string default when the JSON omits the
             * key. An explicit JSON null still sets the field to null.
             */
            private String AGREE = "";
            private int COMMENTCOUNT;
            private String CONTENTINFO;
            /**
             * ID is a String here, while Detail and LikeDetail hold ID as int, so comparing them
             * needs a conversion.
             */
            private String ID;
            private int LIKECOUNT;
            private int OPERAUTH;
            private String RESPATH;
            /**
             * Gson matches the JSON key STATAUS spelled exactly like this field. Renaming the
             * field stops it from being filled unless a SerializedName annotation maps the old
             * key.
             */
            private int STATAUS;
            private int TYPE;
            /**
             * The JSON key is USERID, but the accessors are named getUSERSID and setUSERSID. Gson
             * ignores accessor names, so the field is still filled from USERID.
             */
            private int USERID;
            private String USERNAME;
            private String HEADIMGURL;

            /**
             * Parses a single master object on its own and matches keys by exact name, the same
             * way as the other objectFromData methods.
             */
            public static MasterBean objectFromData(String str) {

                return new Gson().fromJson(str, MasterBean.class);
            }


            public String getADDDATE() {
                return ADDDATE;
            }

            public String getAGREE() {
                return AGREE;
            }

            public int getCOMMENTCOUNT() {
                return COMMENTCOUNT;
            }

            public String getCONTENTINFO() {
                return CONTENTINFO;
            }

            public String getHEADIMGURL() { return HEADIMGURL; }

            public String getID() {
                return ID;
            }

            public int getLIKECOUNT() {
                return LIKECOUNT;
            }

            public int getOPERAUTH() {
                return OPERAUTH;
            }

            public String getRESPATH() {
                return RESPATH;
            }

            public int getSTATAUS() {
                return STATAUS;
            }

            public int getTYPE() {
                return TYPE;
            }

            public String getUSERNAME() {
                return USERNAME;
            }

            public int getUSERSID() {
                return USERID;
            }

            public void setADDDATE(String ADDDATE) {
                this.ADDDATE = ADDDATE;
            }

            public void setAGREE(String AGREE) {
                this.AGREE = AGREE;
            }

            public void setCOMMENTCOUNT(int COMMENTCOUNT) {
                this.COMMENTCOUNT = COMMENTCOUNT;
            }

            public void setCONTENTINFO(String CONTENTINFO) {
                this.CONTENTINFO = CONTENTINFO;
            }

            public void setHEADIMGURL(String HEADIMGURL) { this.HEADIMGURL = HEADIMGURL; }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setLIKECOUNT(int LIKECOUNT) {
                this.LIKECOUNT = LIKECOUNT;
            }

            public void setOPERAUTH(int OPERAUTH) {
                this.OPERAUTH = OPERAUTH;
            }

            public void setRESPATH(String RESPATH) {
                this.RESPATH = RESPATH;
            }

            public void setSTATAUS(int STATAUS) {
                this.STATAUS = STATAUS;
            }

            public void setTYPE(int TYPE) {
                this.TYPE = TYPE;
            }

            public void setUSERNAME(String USERNAME) {
                this.USERNAME = USERNAME;
            }

            public void setUSERSID(int USERSID) {
                this.USERID = USERSID;
            }
        }
    }
}
