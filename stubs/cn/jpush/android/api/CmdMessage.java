/*
 * Stand-in for the JPush Android SDK (cn.jpush.android): CmdMessage. The SDK is not served by any
 * registry here; the project only passes it along, so it has no members.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
