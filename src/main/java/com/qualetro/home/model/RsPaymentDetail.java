package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of api/getMyBillDetail.do: the lines of one bill. BILLSTATE "P" marks a paid bill.
 */
public class RsPaymentDetail extends BaseModel {
    private List<PaymentDetail> data;

    public List<PaymentDetail> getData() {
        return data;
    }

    public static class PaymentDetail {
        private String BILLSTATE;

        public String getBILLSTATE() {
            return BILLSTATE;
        }
    }
}
