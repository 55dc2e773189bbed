/*
 * Stand-in for Alibaba Cloud's mobile push SDK (com.alibaba.sdk.android.push), which no registry
 * serves: CPushMessage, a pass-through message. The project only receives it and reads nothing of it.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
