/*
 * Callback a wheel uses to report which item index was tapped.
 */
package com.qualetro.home.views.city;

/**
 * 滚轮item点击监听
 */
public interface OnWheelClickedListener {


	void onItemClicked(WheelView wheel, int itemIndex);
}
