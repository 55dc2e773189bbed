/*
 * Stand-in for Alibaba Cloud's mobile push SDK (com.alibaba.sdk.android.push), which no registry
 * serves: PushServiceFactory, which hands out the phone's one push channel.
 */
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {

    private static final CloudPushService service = new CloudPushService();

    private PushServiceFactory() {
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
