package com.qualetro.home.model;

import android.content.Context;

import java.io.Serializable;

/**
 * One product of a shop. Serializable, because the product page receives it in an Intent extra.
 * GOODSIMAGE is the main image, GOODSIMAGES a comma-separated list of further images.
 */
public class DetailsListVo implements Serializable {
    private int RID;
    private int SHOPID;
    private String PRODNAME;
    private double PRICE;
    private int STOCK;
    private String GOODSIMAGE;
    private String GOODSIMAGES;

    public int getRID() {
        return RID;
    }

    public int getSHOPID() {
        return SHOPID;
    }

    public String getPRODNAME() {
        return PRODNAME;
    }

    public double getPRICE() {
        return PRICE;
    }

    public int getSTOCK() {
        return STOCK;
    }

    public String getGOODSIMAGE() {
        return GOODSIMAGE;
    }

    public String getGOODSIMAGES() {
        return GOODSIMAGES;
    }

    /**
     * The price as shown to the user, with the yuan sign the shop pages put before amounts.
     */
    public String getStrPrice(Context context) {
        return "￥" + PRICE;
    }
}
