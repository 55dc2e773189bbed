package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of api/getMyBillDetail.do: the lines of one bill, each with its charge and amount. BILLSTATE "P"
 * marks a paid bill.
 */
public class RsPaymentDetail extends BaseModel {
    private List<PaymentDetail> data;

    public List<PaymentDetail> getData() {
        return data;
    }

    public static class PaymentDetail {
        private String BILLSTATE;
        private String ITEMNAME;
        private double ITEMTOTAL;

        public String getBILLSTATE() {
            return BILLSTATE;
        }

        public String getITEMNAME() {
            return ITEMNAME;
        }

        public double getITEMTOTAL() {
            return ITEMTOTAL;
        }
    }
}
