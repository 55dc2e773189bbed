/*
 * Holds a list response of FaceList rows, each with creation date, folder path, numeric ID, IMAGE,
 * name and type. The list is stored and returned by reference and is null until setData is called.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsFaceList extends BaseModel {
    private List<FaceList> data;

    public List<FaceList> getData() {
        return data;
    }

    public void setData(List<FaceList> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be built without an outer RsFaceList, unlike UnitVO and UpdateVO
     * in the sibling classes.
     */
    public static class FaceList {
        private String CREATEDATE;
        private String FOLDERPATH;
        /**
         * ID is a primitive int, so an unset id reads as 0, while every other field is a String
         * and reads as null when unset.
         */
        private int ID;
        /**
         * IMAGE is kept as a plain String; this class does not decode it or combine it with
         * FOLDERPATH.
         */
        private String IMAGE;
        private String NAME;
        private String TYPE;

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public int getID() {
            return ID;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public String getNAME() {
            return NAME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }
}
