package com.qualetro.home.model;

import java.io.Serializable;

/**
 * One lease offer, an entry of RsHouseLease. Serializable, because the detail page receives it
 * in an Intent extra. IMAGES is a comma-separated list of image file names; PRICE 0 means the
 * price is to be agreed.
 */
public class HouseLease implements Serializable {
    private String TITLE;
    private String CREDATE;
    private String ROOM;
    private String REALNAME;
    private String MOBILE;
    private String CONTENT;
    private double UNITAREA;
    private double PRICE;
    private String COMMUNITYNAME;
    private String BLOCKNAME;
    private String UNITNO;
    private String IMAGES;

    public String getTITLE() {
        return TITLE;
    }

    public String getCREDATE() {
        return CREDATE;
    }

    public String getROOM() {
        return ROOM;
    }

    public String getREALNAME() {
        return REALNAME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public double getUNITAREA() {
        return UNITAREA;
    }

    public double getPRICE() {
        return PRICE;
    }

    public String getCOMMUNITYNAME() {
        return COMMUNITYNAME;
    }

    public String getBLOCKNAME() {
        return BLOCKNAME;
    }

    public String getUNITNO() {
        return UNITNO;
    }

    public String getIMAGES() {
        return IMAGES;
    }
}
