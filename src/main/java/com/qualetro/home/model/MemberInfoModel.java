/*
 * Holds a member record as a BaseModel subclass: an untyped rid plus a MapBean carrying two string
 * values, each reached through plain getters and setters.
 */
package com.qualetro.home.model;

public class MemberInfoModel extends BaseModel {
    /**
     * Typed as Object, so any value fits; readers must check or cast it before use.
     */
    private Object rid;
    private MapBean map;

    public Object getRid() {
        return rid;
    }

    public void setRid(Object rid) {
        this.rid = rid;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        private String HEADIMGURL;
        private String FOLDERPATH;

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }
    }
}
