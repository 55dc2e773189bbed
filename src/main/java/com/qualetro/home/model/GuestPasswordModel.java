package com.qualetro.home.model;

/**
 * Reply of appcity/reduceGuestPassword: data holds the guest password that was issued.
 */
public class GuestPasswordModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String PASSWORD;

        public String getPASSWORD() {
            return PASSWORD;
        }
    }
}
