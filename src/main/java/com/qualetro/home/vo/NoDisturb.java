/*
 * Holds a BaseModel-based response whose data is a list of beans, each carrying a single STATUS
 * string.
 */
package com.qualetro.home.vo;

import com.qualetro.home.model.BaseModel;

import java.util.List;

public class NoDisturb extends BaseModel {

    private List<NoDisturbBean> data;

    public List<NoDisturbBean> getData() {
        return data;
    }

    public void setData(List<NoDisturbBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing NoDisturb and is created as
     * outer.new NoDisturbBean().
     */
    public class NoDisturbBean {
        private String STATUS;

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }

}
