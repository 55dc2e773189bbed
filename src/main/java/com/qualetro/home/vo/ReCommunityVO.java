/*
 * Holds a BaseModel-based response listing CommunityVO records, each a name, an int RID and a
 * choose flag.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class ReCommunityVO extends BaseModel {
    /**
     * Package-private, so code in com.qualetro.home.vo can use it without the accessors.
     */
    List<CommunityVO> data;

    public List<CommunityVO> getData() {
        return data;
    }

    public void setData(List<CommunityVO> data) {
        this.data = data;
    }

    /**
     * Non-static inner class; instances need an enclosing ReCommunityVO.
     */
    public class CommunityVO {
        private String COMMUNITYNAME;
        private int RID;
        /**
         * False until setChoose(true) is called.
         */
        private boolean choose;

        public String getCOMMUNITYNAME() {
            return COMMUNITYNAME;
        }

        public int getRID() {
            return RID;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setCOMMUNITYNAME(String COMMUNITYNAME) {
            this.COMMUNITYNAME = COMMUNITYNAME;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
