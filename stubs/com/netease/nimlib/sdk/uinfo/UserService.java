/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: uinfo.UserService, got from
 * NIMClient.getService.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {

    /** The users of those accounts (the stand-in knows each only by its account). */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
