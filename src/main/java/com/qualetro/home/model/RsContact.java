package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of appcity/getContact.do: the property office contacts of a community, one department
 * and telephone number each.
 */
public class RsContact extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String department;
        private String tel;

        public String getDepartment() {
            return department;
        }

        public String getTel() {
            return tel;
        }
    }
}
