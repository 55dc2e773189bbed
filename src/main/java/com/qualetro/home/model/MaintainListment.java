package com.qualetro.home.model;

import java.io.Serializable;

/**
 * One repair request of the user. Serializable, because the detail page receives it in an Intent
 * extra. STATE is N, S, W or D; MARK is the score given, as an integer string; IMAGES is a
 * comma-separated list of file names under FOLDERPATH.
 */
public class MaintainListment implements Serializable {
    private int RID;
    private String TROUBLETITLE;
    private String CREDATE;
    private String REMARK;
    private String STATE;
    private String MARK;
    private String IMAGES;
    private String FOLDERPATH;

    public int getRID() {
        return RID;
    }

    public String getTROUBLETITLE() {
        return TROUBLETITLE;
    }

    public String getCREDATE() {
        return CREDATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getSTATE() {
        return STATE;
    }

    public String getMARK() {
        return MARK;
    }

    public String getIMAGES() {
        return IMAGES;
    }

    public String getFOLDERPATH() {
        return FOLDERPATH;
    }
}
