/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: auth.AuthServiceObserver, got
 * from NIMClient.getService: the IM client's online status.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {

    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
