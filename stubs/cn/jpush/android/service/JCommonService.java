/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JCommonService. The SDK is not served by
 * any registry here, and a push service is not rebuilt: this service does nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
