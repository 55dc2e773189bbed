/*
 * Stand-in for the Agora RTC SDK 3.x (io.agora.rtc): RtcEngine. The served SDK needs native
 * libraries that cannot load here, and an engine is not rebuilt: this plain stand-in accepts the
 * calls the project makes and returns 0 (success), carries no audio or video, and relays who is in
 * a channel in-process: when an engine joins a channel, each engine already there hears of it
 * (onUserJoined) and it hears of each of them; when one leaves, the others hear onUserOffline. The
 * events go to each engine's handler on the main thread. Each create() makes an engine, so a runner
 * or test can join a channel as the other side of a call (a phone, a door unit).
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RtcEngine {

    /** The reason onUserOffline gives when a user leaves the channel. */
    private static final int USER_OFFLINE_QUIT = 0;

    /** The engines in each channel. */
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    /** The engine made last, the one destroy() ends. */
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
        }
        instance = null;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    /** A plain SurfaceView: no video is ever drawn into it here. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    /** Joins the channel as the uid (leaving any other first); the engines there and this one hear of each other. */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            leaveChannel();
            channel = channelName;
            uid = optionalUid;
            List<RtcEngine> members = channels.computeIfAbsent(channelName, name -> new ArrayList<>());
            for (RtcEngine other : members) {
                other.tell(h -> h.onUserJoined(optionalUid, 0));
                tell(h -> h.onUserJoined(other.uid, 0));
            }
            members.add(this);
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            List<RtcEngine> members = channel == null ? null : channels.get(channel);
            if (members != null && members.remove(this)) {
                for (RtcEngine other : members) {
                    other.tell(h -> h.onUserOffline(uid, USER_OFFLINE_QUIT));
                }
            }
            channel = null;
        }
        return 0;
    }

    /** Hands the event to this engine's handler on the main thread. */
    private void tell(Consumer<IRtcEngineEventHandler> event) {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> event.accept(handler));
        }
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }
}
