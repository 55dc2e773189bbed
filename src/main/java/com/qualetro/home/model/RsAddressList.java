package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of appOto/getRecevieAdrr.do: the user's delivery addresses, the default one first.
 */
public class RsAddressList extends BaseModel {
    private List<AddressList> data;

    public List<AddressList> getData() {
        return data;
    }
}
