package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of appcity/getCommunityByName. Its keys are lower case (communityname, city, rid), unlike
 * the upper-case keys of ReCommunityVO.
 */
public class SearchCommunityModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String communityname;
        private String city;
        private int rid;

        public String getCommunityname() {
            return communityname;
        }

        public String getCity() {
            return city;
        }

        public int getRid() {
            return rid;
        }
    }
}
