/*
 * Models a response made of a result code, an error message string and one DataBean payload. The
 * payload holds string fields such as card, carno, fee, paid and total, plus a list of DetailBean
 * entries that each carry their own date, start, end, total, paid, discount and type strings.
 * Every scalar field is a String, including those named fee, total or intime, so any numeric or
 * time handling is left to callers. The classes only store and return what their setters receive,
 * with no validation or computation between fields.
 */
package com.qualetro.home.vo;

import java.util.List;

public class SmartParkingVo {

    /**
     * Null until setData is called; nothing here checks that resultCode, messageError and data
     * agree with one another.
     */
    private DataBean data;
    private String messageError;
    private String resultCode;

    public DataBean getData() {
        return data;
    }

    public String getMessageError() {
        return messageError;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessageError(String messageError) {
        this.messageError = messageError;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Declared static, so it can be created on its own, as new SmartParkingVo.DataBean(), without
     * an enclosing SmartParkingVo.
     */
    public static class DataBean {

        private String card;
        private String carno;
        private String discount;
        private String fee;
        private String id;
        private String intime;
        private String name;
        private String paid;
        private String parkid;
        /**
         * total, paid, discount and fee are independent strings; getTotal returns only what
         * setTotal stored and is not derived from these or from the detail entries.
         */
        private String total;
        private String type;
        /**
         * Null until setDetail is called; the setter keeps the caller's list by reference.
         */
        private List<DetailBean> detail;

        public String getCard() {
            return card;
        }

        public String getCarno() {
            return carno;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFee() {
            return fee;
        }

        public String getId() {
            return id;
        }

        public String getIntime() {
            return intime;
        }

        public String getName() {
            return name;
        }

        public String getPaid() {
            return paid;
        }

        public String getParkid() {
            return parkid;
        }

        public String getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the stored list itself, or null if none was set, so callers should check before
         * iterating.
         */
        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public void setCarno(String carno) {
            this.carno = carno;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public void setParkid(String parkid) {
            this.parkid = parkid;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Also static, so entries can be built without a DataBean; its discount, paid, total and
         * type fields are separate from the DataBean fields of the same names and are never
         * reconciled with them.
         */
        public static class DetailBean {

            private String date;
            private String discount;
            /**
             * start and end are plain strings, and no ordering between them or link to date is
             * checked.
             */
            private String end;
            private String paid;
            private String start;
            private String total;
            private String type;

            public String getDate() {
                return date;
            }

            public String getDiscount() {
                return discount;
            }

            public String getEnd() {
                return end;
            }

            public String getPaid() {
                return paid;
            }

            public String getStart() {
                return start;
            }

            public String getTotal() {
                return total;
            }

            public String getType() {
                return type;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public void setPaid(String paid) {
                this.paid = paid;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
