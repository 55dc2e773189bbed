/*
 * Supplies ViewModelProvider with a BleOperateManager built from a context and one device record.
 */
package com.qualetro.home.bleset.util;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.qualetro.home.model.ReDeviceInfoVO;

public class BleOperateFactory implements ViewModelProvider.Factory {

    private static BleOperateFactory mInstance;

    private final Context mContext;

    private final ReDeviceInfoVO.DataBean.DataListBean dataListBean;


    public BleOperateFactory(Context context , ReDeviceInfoVO.DataBean.DataListBean data){
        this.mContext = context;
        this.dataListBean = data;
    }

    /**
     * Each call makes the factory for the calling screen's context and device data.
     */
    public static BleOperateFactory getInstance(Context context , ReDeviceInfoVO.DataBean.DataListBean data){
        // The static field is overwritten on each call, so it holds the most recent factory.
        mInstance = new BleOperateFactory(context , data);
        return mInstance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // BleOperateManager; any other class throws.
        if (modelClass.isAssignableFrom(BleOperateManager.class)){
            return (T) new BleOperateManager(mContext,dataListBean);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }



}
