/*
 * Stand-in for the Ezviz (萤石) open SDK (com.videogo), which no registry serves: EZOpenSDK, which
 * holds the access token of the person's Ezviz login (EzvizAPI.deliver of OAUTH_SUCCESS_ACTION).
 */
package com.videogo.openapi;

public class EZOpenSDK {

    private static final EZOpenSDK instance = new EZOpenSDK();

    String accessToken;

    private EZOpenSDK() {
    }

    public static EZOpenSDK getInstance() {
        return instance;
    }

    /** The token of the last Ezviz login, or null before one. */
    public String getEZAccessToken() {
        return accessToken;
    }
}
