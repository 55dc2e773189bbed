/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): JPushMessage. The SDK is not served by
 * any registry here; this holds the fields the project reads.
 */
package cn.jpush.android.api;

public class JPushMessage {

    public String alias;
    public int errorCode;
}
