/*
 * Wraps a list of FaceList entries, each a flat record of six string fields and an int ID, exposed
 * through getters and setters with no checks. The list and the strings are stored and returned as
 * the same references. CREATEDATE is kept as text, so any date parsing or ordering is left to the
 * caller.
 */
package com.qualetro.home.model;

import java.util.List;

public class RsFaceList extends BaseModel {

    /**
     * This is null until setData runs, so callers must check it before iterating.
     */
    private List<FaceList> data;

    public List<FaceList> getData() {
        return data;
    }

    public void setData(List<FaceList> data) {
        this.data = data;
    }

    public static class FaceList {
        private String FOLDERPATH;
        private String IMAGE;
        private String CREATEDATE;
        /**
         * ID is a primitive int, so an entry whose ID was never set reads as 0 rather than null.
         */
        private int ID;
        private String TYPE;
        private String FACETYPE;
        private String NAME;

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public void setIMAGE(String IMAGE) {
            this.IMAGE = IMAGE;
        }

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getFACETYPE() {
            return FACETYPE;
        }

        public void setFACETYPE(String FACETYPE) {
            this.FACETYPE = FACETYPE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }
    }
}
