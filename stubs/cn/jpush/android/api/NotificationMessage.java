/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): NotificationMessage. The SDK is not
 * served by any registry here; this holds the fields the project reads.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
}
