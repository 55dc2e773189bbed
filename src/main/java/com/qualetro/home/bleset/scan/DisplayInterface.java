/*
 * Callback that receives each newly found device as a BleListBean.
 */
package com.qualetro.home.bleset.scan;

import com.qualetro.home.bleset.bean.BleListBean;

public interface DisplayInterface {

    void onSuccess(BleListBean bleListBean);
}
