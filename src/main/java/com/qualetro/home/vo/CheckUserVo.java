/*
 * Carries a string payload and a nested MapBean holding one Result string, next to BaseModel's
 * fields; both stay null until their setters run.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

public class CheckUserVo  extends BaseModel {
private String data;
private MapBean map;

    public String getData() {
        return data;
    }

    public MapBean getMap() {
        return map;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean{
    private String Result;

        public String getResult() {
            return Result;
        }

        public void setResult(String result) {
            Result = result;
        }
    }
}
