/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): CustomMessage. The SDK is not served by
 * any registry here; this holds the field the project reads.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
}
