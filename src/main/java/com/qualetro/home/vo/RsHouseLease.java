/*
 * Carries a list of HouseLease records on top of BaseModel; getData returns the same list
 * reference that setData stored.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.HouseLease;

import java.util.List;

public class RsHouseLease extends BaseModel {
    private List<HouseLease> data;

    public List<HouseLease> getData() {
        return data;
    }

    public void setData(List<HouseLease> data) {
        this.data = data;
    }
}
