package com.qualetro.home.views.city;

/**
 * 滚轮滚动监听
 */
public interface OnWheelScrollListener {

	/**
	 * 滚轮开始滚动
	 * @param wheel 滚轮数据
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * 滚轮结束滚动
	 * @param wheel 滚轮数据
	 */
	void onScrollingFinished(WheelView wheel);
}
