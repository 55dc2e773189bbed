package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of appajNcomUser/getsame.do. The list comes under map, not data, and its keys are lower
 * case.
 */
public class NCallListVo extends BaseModel {
    private List<MapBean> map;

    public List<MapBean> getMap() {
        return map;
    }

    public static class MapBean {
        private String mobilephone;
        private String location_name;

        public String getMobilephone() {
            return mobilephone;
        }

        public String getLocation_name() {
            return location_name;
        }
    }
}
