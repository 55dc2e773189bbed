/*
 * Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.video): VideoEncoderConfiguration. The served
 * SDK needs native libraries that cannot load here, so this plain stand-in holds the dimension,
 * frame-rate and orientation values the project names.
 */
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public static final VideoDimensions VD_640x480 = new VideoDimensions(640, 480);

    /** The bitrate the engine picks for the dimensions and frame rate. */
    public static final int STANDARD_BITRATE = 0;

    public VideoDimensions dimensions;
    public FRAME_RATE frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate,
                                     ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_15
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }
}
