/*
 * Plain bean pairing a product id with a count and a value, both doubles so fractions are kept;
 * all three start at zero until set.
 */
package com.qualetro.home.vo;

public class Detail {
    private double count;
    private int prodId;
    private double val;

    public double getCount() {
        return count;
    }

    public int getProdId() {
        return prodId;
    }

    public double getVal() {
        return val;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    public void setVal(double val) {
        this.val = val;
    }
}
