package com.qualetro.home.views.city;

/**
 * 滚轮切换监听
 */
public interface OnWheelChangedListener {

	/**
	 * 滚轮切换回调
	 * @param wheel 滚轮数据
	 * @param oldValue 旧的值
	 * @param newValue 新的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
