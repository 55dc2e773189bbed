/*
 * Extends the JPush common service, adding only a log tag constant.
 */
package com.qualetro.home.service;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {

    private static final String TAG = "MyJPushService";
}
