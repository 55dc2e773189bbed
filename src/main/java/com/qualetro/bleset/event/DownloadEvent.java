/*
 * Wraps a single DownloadFileVo.DataBean so it can be passed around as one object. The getter
 * returns that reference, and the setter replaces it.
 */
package com.qualetro.bleset.event;

import com.qualetro.home.model.DownloadFileVo;

public class DownloadEvent {

    private DownloadFileVo.DataBean dataBean;

    public DownloadEvent(DownloadFileVo.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public DownloadFileVo.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DownloadFileVo.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
