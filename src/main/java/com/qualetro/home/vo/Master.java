package com.qualetro.home.vo;

/**
 * Order header of OrderRequest, read from and written back to JSON by Gson through its field
 * names. Gson keeps only the fields declared here, so any other header field in the incoming
 * order JSON is dropped when PayActivity turns the order back into JSON.
 */
public class Master {
    private String payType;
    private String ORDERNO;
    private String STATE;
    private int ADDRESSID;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public void setADDRESSID(int ADDRESSID) {
        this.ADDRESSID = ADDRESSID;
    }
}
