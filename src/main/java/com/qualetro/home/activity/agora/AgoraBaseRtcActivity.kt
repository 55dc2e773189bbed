package com.qualetro.home.activity.agora

import android.view.SurfaceView
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

/**
 * Base for screens that take part in an RTC channel: the encoder settings from AgoraConfig, joining
 * and leaving the channel, and the views the local and remote video are drawn into. The engine's
 * user callbacks (onUserJoined, onUserOffline) arrive through IEventListener.
 */
abstract class AgoraBaseRtcActivity : AgoraBaseActivity() {

    /**
     * Applies AgoraConfig's fixed encoder settings (640x480, 15 fps, portrait) at the standard
     * bitrate. Call it before joining the channel.
     */
    protected fun setVideoConfiguration() {
        rtcEngine().setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                config().dimension,
                config().frameRate,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                config().orientation
            )
        )
    }

    /**
     * Joins [channel] as [uid]. Both sides of a call derive the same channel name, so they meet
     * there.
     */
    protected fun joinRtcChannel(channel: String, token: String, uid: Int) {
        rtcEngine().joinChannel(token, channel, "", uid)
    }

    protected fun leaveChannel() {
        rtcEngine().leaveChannel()
    }

    /**
     * A new view that shows [uid]'s video: this phone's camera when [local] is true, otherwise the
     * peer's stream. The local view is drawn over the remote one, since both are SurfaceViews.
     */
    protected fun setupVideo(uid: Int, local: Boolean): SurfaceView {
        val surfaceView = RtcEngine.CreateRendererView(this)
        val canvas = VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        if (local) {
            surfaceView.setZOrderMediaOverlay(true)
            rtcEngine().setupLocalVideo(canvas)
        } else {
            rtcEngine().setupRemoteVideo(canvas)
        }
        return surfaceView
    }
}
