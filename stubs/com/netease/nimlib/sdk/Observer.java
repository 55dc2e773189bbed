/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: Observer, the callback of the
 * SDK's observe* registrations.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
