package com.qualetro.home.views.city;

/**
 * 滚轮适配器接口
 *
 */
public interface WheelAdapter {


    /**
     * 获取item数量
     * @return item数量
     */
    public int getItemsCount();

    /**
     * 获取item值
     * @param index item角标
     * @return item值
     */
    public String getItem(int index);


    /**
     * 获取最长的值
     * @return 返回最大长度
     */
    public int getMaximumLength();
}
