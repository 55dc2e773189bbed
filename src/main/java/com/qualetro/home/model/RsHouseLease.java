/*
 * Holds a list of HouseLease entries, and because it is Serializable, serializing an instance also
 * writes each list element.
 */
package com.qualetro.home.model;

import java.io.Serializable;
import java.util.List;

public class RsHouseLease extends BaseModel implements Serializable {

    private List<HouseLease> data;

    public List<HouseLease> getData() {
        return data;
    }

    public void setData(List<HouseLease> data) {
        this.data = data;
    }
}
