package com.qualetro.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/getMySuggestion.do: the user's feedback entries.
 */
public class RsFeedBackVO extends BaseModel {
    private List<FeedBackVO> data;

    public List<FeedBackVO> getData() {
        return data;
    }

    /**
     * Static and Serializable, because an entry is passed on in an Intent extra.
     */
    public static class FeedBackVO implements Serializable {
        private String MEMO;
        private String CREDATE;
        private String TYPE_DSC;
        private String STATUS_DSC;

        public String getMEMO() {
            return MEMO;
        }

        public String getCREDATE() {
            return CREDATE;
        }

        public String getTYPE_DSC() {
            return TYPE_DSC;
        }

        public String getSTATUS_DSC() {
            return STATUS_DSC;
        }
    }
}
