/*
 * Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.video): VideoCanvas. The served SDK needs native
 * libraries that cannot load here, so this plain stand-in only holds the view, render mode and uid
 * a screen hands to RtcEngine.setupLocalVideo / setupRemoteVideo.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    /** Fills the view, cropping the video where the shapes differ. */
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
