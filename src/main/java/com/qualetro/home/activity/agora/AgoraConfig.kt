/*
 * Holds the user ID and fixed encoder settings of 640x480 at 15 fps in fixed portrait, plus the
 * intent keys and role numbers the call screens share.
 */
package com.qualetro.home.activity.agora

import io.agora.rtc.video.VideoEncoderConfiguration

class AgoraConfig {
    @JvmField
    var userID: String = ""
    val dimension: VideoEncoderConfiguration.VideoDimensions = VideoEncoderConfiguration.VD_640x480
    val frameRate: VideoEncoderConfiguration.FRAME_RATE = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15
    val orientation: VideoEncoderConfiguration.ORIENTATION_MODE = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT



    companion object{
        const val key_chatRole = "key-call-role"
        /**
         * Role checks test only for ROLE_CALLER; any other value takes the callee path.
         */
        const val ROLE_CALLER = 0
        const val ROLE_CALLEE = 1
        const val Key_Agora_Data = "key-agora-data"
    }
}
