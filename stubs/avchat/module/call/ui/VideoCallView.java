/*
 * Stand-in for the NetEase call UI module (avchat.module.call), served by no registry: ui.VideoCallView,
 * the video call's views: the peer's picture and the call's state (avchat_surface_layout, included
 * as R.id.avchat_video_layout in the call screen) and the controls (avchat_video_layout, included as
 * R.id.avchat_video_controls): the call's time, answer, refuse and hang-up. No video is carried
 * here, so the peer's picture is a view that shows nothing, put up when the peer joins.
 */
package avchat.module.call.ui;

import android.app.Activity;
import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import avchat.module.call.controller.CallStateManager;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.qualetro.home.R;
import com.qualetro.home.databinding.AvchatSurfaceLayoutBinding;
import com.qualetro.home.databinding.AvchatVideoLayoutBinding;

public class VideoCallView extends CallView {

    private final Activity activity;
    private final LinearLayout peerPicture;

    public VideoCallView(Context context, View root, AVChatData callData, String displayName,
                         CallStateManager controller, Activity activity) {
        this(AvchatSurfaceLayoutBinding.bind(root.findViewById(R.id.avchat_video_layout)),
                AvchatVideoLayoutBinding.bind(root.findViewById(R.id.avchat_video_controls)), displayName, controller,
                activity);
    }

    private VideoCallView(AvchatSurfaceLayoutBinding video, AvchatVideoLayoutBinding controls, String displayName,
                          CallStateManager controller, Activity activity) {
        super(displayName, controller, AVChatType.VIDEO, video.notificationLayout, controls.avchatVideoTopControl.avchatVideoTime,
                controls.avchatVideoMiddleControl.receive, controls.avchatVideoMiddleControl.refuse,
                controls.avchatVideoBottomControl.avchatVideoLogout);
        this.activity = activity;
        this.peerPicture = video.largeSizePreview;
    }

    public AVChatData getCallData() {
        return controller.getCallData();
    }

    /** The peer is in the call: its picture is put up, once. */
    public void onUserJoined(String account) {
        if (peerPicture.getChildCount() == 0) {
            peerPicture.addView(new SurfaceView(activity));
        }
    }

    /** Nothing is recorded here, so low storage changes nothing. */
    public void onLowStorageSpace() {
    }

    /** No camera runs here, so there is nothing to resume. */
    public void resume() {
    }
}
