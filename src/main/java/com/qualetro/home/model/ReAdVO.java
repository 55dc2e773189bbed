package com.qualetro.home.model;

import java.util.List;

/**
 * Banner adverts of the home page. ADURL is the link an advert opens.
 */
public class ReAdVO extends BaseModel {
    private List<AdVO> data;

    public List<AdVO> getData() {
        return data;
    }

    public static class AdVO {
        private String ADURL;

        public String getADURL() {
            return ADURL;
        }
    }
}
