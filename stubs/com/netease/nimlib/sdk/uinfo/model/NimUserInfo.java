/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), served by no registry: uinfo.model.NimUserInfo, an IM
 * user. The stand-in knows an account only from its login, so name and mobile are null.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {

    String getAccount();

    String getName();

    String getMobile();
}
