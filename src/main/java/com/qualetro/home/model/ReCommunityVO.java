/*
 * Wraps a list of community entries, each a name and integer RID plus a choose flag, in a
 * BaseModel subclass.
 */
package com.qualetro.home.model;

import java.util.List;

public class ReCommunityVO extends BaseModel {

    /**
     * Package-private, so classes in this package may assign it directly instead of through
     * setData.
     */
    List<CommunityVO> data;

    public List<CommunityVO> getData() {
        return data;
    }

    public void setData(List<CommunityVO> data) {
        this.data = data;
    }

    public class CommunityVO {
        private String COMMUNITYNAME;
        private int RID;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        /**
         * False until setChoose is called on that entry.
         */
        private boolean choose;

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
