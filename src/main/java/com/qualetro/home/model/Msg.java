/*
 * Carries one notice record as five string properties with plain accessors; unlike the sibling
 * models it does not extend BaseModel.
 */
package com.qualetro.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances unreadable.
 */
public class Msg implements Serializable {
    private String CREBY;
    private String CREBYNAME;
    private String NOTICETITLE;
    private String CREDATE;
    private String REMARK;

    public String getCREBY() {
        return CREBY;
    }

    public void setCREBY(String CREBY) {
        this.CREBY = CREBY;
    }

    public String getCREBYNAME() {
        return CREBYNAME;
    }

    public void setCREBYNAME(String CREBYNAME) {
        this.CREBYNAME = CREBYNAME;
    }

    public String getNOTICETITLE() {
        return NOTICETITLE;
    }

    public void setNOTICETITLE(String NOTICETITLE) {
        this.NOTICETITLE = NOTICETITLE;
    }

    public String getCREDATE() {
        return CREDATE;
    }

    public void setCREDATE(String CREDATE) {
        this.CREDATE = CREDATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }
}
