/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: auth.AuthService, got from
 * NIMClient.getService. No IM server exists here: a login answers for the account given.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
