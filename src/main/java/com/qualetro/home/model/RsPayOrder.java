package com.qualetro.home.model;

/**
 * Reply of appcity/payOrder.do: the payment the backend prepared for WeChat Pay.
 */
public class RsPayOrder extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String prepayid;

        public String getPrepayid() {
            return prepayid;
        }
    }
}
