/*
 * Holds a list of Indoor records under the data key. Each record has an int INDOORUNITID and
 * string USERID, CREDATE, MAC and STATE values. Unlike Neighborhood, this class has no static
 * parse helper.
 */
package com.qualetro.home.model;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class RsIndoor extends BaseModel {


    private List<Indoor> data;

    public List<Indoor> getData() {
        return data;
    }

    public void setData(List<Indoor> data) {
        this.data = data;
    }

    /**
     * Indoor is an inner, non-static class, so code that creates one with new needs an enclosing
     * RsIndoor instance, as in outer.new Indoor().
     */
    public class Indoor {
        private int INDOORUNITID;
        /**
         * USERID is a String here, whereas Neighborhood's records store USERID as int.
         */
        private String USERID;
        private String CREDATE;
        private String MAC;
        private String STATE;

        public String getCREDATE() {
            return CREDATE;
        }

        public int getINDOORUNITID() {
            return INDOORUNITID;
        }

        public String getMAC() {
            return MAC;
        }

        public String getSTATE() {
            return STATE;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setCREDATE(String CREDATE) {
            this.CREDATE = CREDATE;
        }

        public void setINDOORUNITID(int INDOORUNITID) {
            this.INDOORUNITID = INDOORUNITID;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }
}
