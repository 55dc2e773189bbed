/*
 * Carries a response with a nested MapBean of two strings and an untyped rid, on top of whatever
 * BaseModel contributes; every member is a plain get/set pair with no checks.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

/**
 * Response holding a MapBean and an untyped rid; its other fields come from BaseModel.
 */
public class MemberInfoModel extends BaseModel {
    private MapBean map;
    /**
     * Declared as Object, so callers must test the runtime type before casting the value they get
     * back.
     */
    private Object rid;

    public MapBean getMap() {
        return map;
    }

    public Object getRid() {
        return rid;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public void setRid(Object rid) {
        this.rid = rid;
    }

    /**
     * Static nested, so a MapBean can be created and set without any enclosing MemberInfoModel.
     */
    public static class MapBean {
        private String FOLDERPATH;
        private String HEADIMGURL;

        public String getFOLDERPATH() {
            return FOLDERPATH;
        }

        public String getHEADIMGURL() {
            return HEADIMGURL;
        }

        public void setFOLDERPATH(String FOLDERPATH) {
            this.FOLDERPATH = FOLDERPATH;
        }

        public void setHEADIMGURL(String HEADIMGURL) {
            this.HEADIMGURL = HEADIMGURL;
        }
    }
}
