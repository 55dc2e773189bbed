/*
 * Wraps a list of city entries, each a CITY name with an integer RID, in a BaseModel subclass.
 */
package com.qualetro.home.model;

import java.util.List;

public class ReCityVO extends BaseModel {

    /**
     * Has no access modifier, so code in this package can read or replace the list without the
     * accessors.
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

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
