package com.qualetro.home.model;

/**
 * Head of a smart-home scene as sent to the server (inside SencesMasterAdd, turned into JSON by
 * field name). TYPE "A" is arm/disarm (ISBF "T" arms, "F" disarms), "B" a custom scene.
 */
public class QijngjingMaster {
    private String SCENEID;
    private String SCENENAME;
    private String TYPE;
    private String ISUSED;
    private String ISBF;
    private String ICONURL;

    public void setSCENEID(String SCENEID) {
        this.SCENEID = SCENEID;
    }

    public void setSCENENAME(String SCENENAME) {
        this.SCENENAME = SCENENAME;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setISUSED(String ISUSED) {
        this.ISUSED = ISUSED;
    }

    public void setISBF(String ISBF) {
        this.ISBF = ISBF;
    }

    public void setICONURL(String ICONURL) {
        this.ICONURL = ICONURL;
    }
}
