package com.qualetro.home.model;

import java.util.List;

/**
 * Reply of appcity/getNotice.do: the community notices, each a Msg.
 */
public class RsMsg extends BaseModel {
    private List<Msg> data;

    public List<Msg> getData() {
        return data;
    }
}
