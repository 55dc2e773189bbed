package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class ReCityVO extends BaseModel {
    /**
     * Package-private rather than private, so code in com.qualetro.home.vo can read or replace it
     * without the accessors.
     */
    List<CityVO> data;

    public List<CityVO> getData() {
        return data;
    }

    public void setData(List<CityVO> data) {
        this.data = data;
    }

    public class CityVO {
        private String CITY;
        private int RID;

        public String getCITY() {
            return CITY;
        }

        public int getRID() {
            return RID;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
