/*
 * Stand-in for the Agora RTC SDK 3.x (io.agora.rtc): Constants. The served SDK needs native
 * libraries that cannot load here, so this plain stand-in holds the constants the project uses.
 */
package io.agora.rtc;

public class Constants {

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
}
