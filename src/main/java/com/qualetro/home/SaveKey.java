package com.qualetro.home;

/**
 * Keys of the values kept with SaveUtils.
 */
public class SaveKey {
    public static final String LoginData = "LoginData";
    public static final String LoginHouseData = "LoginHouseData";
    public static final String LoginPhone = "LoginPhone";
    public static final String LoginToken = "LoginToken";
    public static final String NowRoomName = "NowRoomName";
    public static final String Elevators = "Elevators";
    public static final String BCardsData = "BCardsData";
    public static final String DoNotDisturb = "DoNotDisturb";
    public static final String bleMode = "bleMode";
    public static final String devicesData = "devicesData";
    public static final String isNTalk = "isNTalk";
    /** Written by the guide and the login screen, read by the welcome screen: one key under both names. */
    public static final String isGuide = "isGuide";
    public static final String IsGuide = isGuide;
}
