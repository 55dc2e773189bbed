package com.qualetro.home.model;

import java.io.Serializable;

/**
 * One delivery address of the user. Serializable, because the edit page receives it in an Intent
 * extra. ISDEFAULT is "T" for the default address.
 */
public class AddressList implements Serializable {
    private int RID;
    private String NAME;
    private String MOBILE;
    private String PROVINCE;
    private String CITY;
    private String DISTRICT;
    private String ADDRESS;
    private String ISDEFAULT;

    public int getRID() {
        return RID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public String getCITY() {
        return CITY;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getISDEFAULT() {
        return ISDEFAULT;
    }
}
