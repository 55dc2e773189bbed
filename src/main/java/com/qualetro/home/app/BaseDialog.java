/*
 * Abstract base for app dialogs: onCreate runs two hooks that subclasses must implement, and
 * helpers set the window's gravity and size.
 */
package com.qualetro.home.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    protected abstract void initView();

    protected abstract void initData();

    public BaseDialog(Context context, int themeId) {
        super(context, themeId);
        this.mContext = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN takes the standard Dialog dispatch; every other action goes to the
        // window's view tree first, and falls back to onTouchEvent only when no view consumes it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initView, so a subclass can read prepared data while building its
        // views.
        initData();
        initView();
    }

    /**
     * 设置 position
     * @param position 窗口的 Gravity
     */
    protected void setPosition(int position) {
        getWindow().setGravity(position);

    }

    /**
     * 设置宽高
     * @param width 窗口宽度
     * @param height 窗口高度
     */
    protected void setWidAndHei(int width, int height) {
        getWindow().setLayout(width, height);
    }
}
