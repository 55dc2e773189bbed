/*
 * Runs the full-screen voice or video call screen for both outgoing and incoming calls. onCreate
 * reads the launch extras, builds a CallStateManager shared by the audio and video views, shows
 * the layout matching the call type, and subscribes the listeners to SDK call events; onDestroy
 * undoes all of this in reverse. Call-state, hang-up, callee-ack, control, other-device-ack, busy,
 * online-status and hook broadcasts all end up calling the controller's hangUp, closeSession or
 * closeOnError, or finish. callType, callData and inCalling are set once from the Intent and then
 * read by every listener to pick the audio or the video view.
 */
package com.qualetro.yx.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import avchat.module.call.CallWindowManager;
import avchat.module.call.SessionKicker;
import avchat.module.call.constant.CallMode;
import avchat.module.call.controller.CallRingtoneManager;
import avchat.module.call.controller.CallStateManager;
import avchat.module.call.observer.CallNotifier;
import avchat.module.call.observer.CallStateListener;
import avchat.module.call.ui.AudioCallView;
import avchat.module.call.ui.VideoCallView;

import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.yx.R;
import com.qualetro.yx.receiver.CallHookNotifier;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.lang.reflect.Method;

public class AVChatActivity extends MBaseActivity {
	private VideoCallView videoCallView;
	private CallStateManager callController;
	private AudioCallView audioCallView;
	private View videoLayout;
	private View audioLayout;
	private AVChatData callData;
	private String displayName;
	private String outgoingAccount;
	private boolean callEstablished;
	private boolean inCalling = false;
	private int callType;
	private View rootView;
	private boolean paused = false;
	private View videoControls;

	/**
	 * Receives SDK call-state callbacks while registered through registerObservers; each callback
	 * passes the event on to whichever view matches callType.
	 */
	private CallStateListener callStateListener = new CallStateListener() {
		@Override
		public void onDeviceEvent(int code, String desc) {
			super.onDeviceEvent(code, desc);
			Log.i("AVChatActivity", "-code-" + code + "--desc-" + desc);
		}

		@Override
		public void onTakeSnapshotResult(String account, boolean success, String file) {
			super.onTakeSnapshotResult(account, success, file);
		}

		@Override
		public void onCallEstablished() {
			Log.d("AVChatActivity", "onCallEstablished");
			// Passes false, the flag registerObservers uses to unsubscribe, so callEndObserver
			// stops reacting once the call is connected.
			CallNotifier.getInstance().observe(callEndObserver,false,inCalling);
			// Only records the start time when it is still 0, so a repeated establishment event
			// keeps the first timestamp.
			if (callController.getCallStartTime() == 0) {
				callController.setCallStartTime(SystemClock.elapsedRealtime());
			}
			if (callType == AVChatType.AUDIO.getValue()) {// 语音通话已经连接
				audioCallView.onCallStarted();
			} else {// 视频通话已经连接
				videoCallView.onCallStarted();
			}
			callEstablished = true;
		}

		@Override
		public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
			Log.d("AVChatActivity", "audioFile -> " + audioFile + " videoFile -> " + videoFile);
			// The join result code decides whether the call continues or is closed; see
			// onConnectResult.
			onConnectResult(code);
		}

		@Override
		public void onLowStorageSpaceWarning(long availableSize) {
			if (callType == AVChatType.VIDEO.getValue()) {
				videoCallView.onLowStorageSpace();
			}
		}

		@Override
		public void onUserJoined(String account) {
			Log.d("AVChatActivity", "onUserJoin -> " + account);
			if (callType == AVChatType.VIDEO.getValue()) {
				videoCallView.onUserJoined(account);
			}
		}

		@Override
		public void onUserLeave(String account, int event) {
			Log.d("AVChatActivity", "onUserLeave -> " + account);
			// When the remote party leaves, the local side hangs up too and closes the screen,
			// whatever the call type.
			callController.hangUp(2);
			finish();
		}

		@Override
		public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
			// Returns true for every frame without inspecting it.
			return true;
		}

		@Override
		public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean isLocalFrame) {
			return true;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("AVChatActivity", "oncreate--avchatactivity");

		// Inflated into a field because initControllers and initViews look up their widgets in
		// this same root view.
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_avchat2, null);
		setContentView(rootView);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.PhoneWinowManager.HOOK_OFF");
		filter.addAction("com.android.PhoneWinowManager.HOOK_ON");
		// Paired with unregisterReceiver in onDestroy; the receiver reacts to handset hook-off and
		// hook-on broadcasts.
		registerReceiver(hookReceiver, filter);
		// Order matters: readIntent sets callData and callType before the controller and views are
		// built from them. initViews needs the views that initControllers creates.
		// registerObservers reads inCalling, which readIntent sets.
		readIntent();
		initControllers();
		initViews();
		registerObservers(true);
		Log.i("BaseActivity","onCreate: "+AVChatActivity.class.getSimpleName());
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("BaseActivity","onDestroy: "+AVChatActivity.class.getSimpleName());
		unregisterReceiver(hookReceiver);
		if(callController!=null){
			// Hang-up exceptions are caught so that releasing the views, unregistering observers
			// and clearing the in-call flag still run.
			try {
				callController.hangUp(2);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		if(audioCallView!=null){
			audioCallView.release();
		}
		if(videoCallView!=null){
			videoCallView.release();
		}
		// Uses the same listener instances as onCreate, so each subscription is removed rather
		// than left pointing at a destroyed activity.
		registerObservers(false);
		CallWindowManager.getInstance().setInCall(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		callController.pause();
		// Lets onResume tell a return from the background apart from the first resume after
		// onCreate, which must not resume anything.
		paused = true;
		Log.i("BaseActivity","onPause: "+AVChatActivity.class.getSimpleName());
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			videoCallView.resume();
			callController.resume();
			paused = false;
		}
		Log.i("BaseActivity","onResume: "+AVChatActivity.class.getSimpleName());
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("BaseActivity","onStop: "+AVChatActivity.class.getSimpleName());
	}

	@Override
	public void onBackPressed() {
		// The back key is ignored on the call screen
	}

	@Override
	public void finish() {
		super.finish();
	}

	private void initViews() {
		audioLayout = rootView.findViewById(R.id.avchat_audio_layout);
		videoLayout = rootView.findViewById(R.id.avchat_video_layout);
		videoControls = rootView.findViewById(R.id.avchat_video_controls);
		Log.i("AVChatActivity", "state--"+callType);
		// Any callType other than audio, including the -1 default for a missing extra, gets the
		// video layout.
		if (callType == CallMode.AUDIO.getValue()) {
			audioLayout.setVisibility(View.VISIBLE);
			videoLayout.setVisibility(View.GONE);
			videoControls.setVisibility(View.GONE);
			// Incoming calls play the ring tone and show the caller from callData. Outgoing calls
			// play the connecting tone and show the dialled account.
			if (inCalling) {
				CallRingtoneManager.getInstance().play(CallRingtoneManager.CallSoundType.RING);
				audioCallView.showIncoming(callData);
			} else {
				CallRingtoneManager.getInstance().play(CallRingtoneManager.CallSoundType.CONNECTING);
				audioCallView.showOutgoing(outgoingAccount);
			}
		} else {
			videoLayout.setVisibility(View.VISIBLE);
			videoControls.setVisibility(View.VISIBLE);
			if (inCalling) {
				CallRingtoneManager.getInstance().play(CallRingtoneManager.CallSoundType.RING);
				Log.i("AVChatActivity", "－来电－－－"+callData);
				videoCallView.showIncoming(callData);
			} else {
				CallRingtoneManager.getInstance().play(CallRingtoneManager.CallSoundType.CONNECTING);
				Log.i("AVChatActivity", "去电－－－"+callData);
				videoCallView.showOutgoing(outgoingAccount);
			}
		}
	}

	/**
	 * Maps the channel-join result to an error close. 200 only logs; 101, 401 and 417 each get
	 * their own code, and anything else falls back to the same code as 401. For example, 417 leads
	 * to closeOnError(14).
	 */
	protected void onConnectResult(int code) {
		Log.i("AVChatActivity", "result code->" + code);
		if (code == 200) {
			Log.d("AVChatActivity", "onConnectServer success");
		} else if (code == 101) {
			callController.closeOnError(19);
		} else if (code == 401) {
			callController.closeOnError(10);
		} else if (code == 417) {
			callController.closeOnError(14);
		} else {
			callController.closeOnError(10);
		}
	}

	private void readIntent() {
		Intent intent = getIntent();
		// Incoming launches put true here and outgoing launches put false; the flag chooses the
		// ring or connecting tone and the incoming or outgoing view.
		inCalling = intent.getBooleanExtra("KEY_IN_CALLING", false);
		displayName = intent.getStringExtra("KEY_DISPLAY_NAME");
		int source = intent.getIntExtra("source", -1);
		// Only source 1 (outgoing) and 0 (incoming) are handled. Any other value leaves callData
		// null and callType at its field default of 0.
		switch (source) {
		case 1:
			Log.i("AVChatActivity", "parse->outgoingcall");
			outgoingAccount = intent.getStringExtra("KEY_ACCOUNT");
			callType = intent.getIntExtra("KEY_CALL_TYPE", -1);
			break;
		case 0:
			Log.i("AVChatActivity", "parse->incomingcall");
			callData = (AVChatData) intent.getSerializableExtra("KEY_CALL_CONFIG");
			// For incoming calls the call type comes from the serialized call data, not from a
			// separate extra.
			callType = callData.getChatType().getValue();
			break;
		}
	}

	/**
	 * The extra keys written here are the ones readIntent reads; readIntent takes the outgoing
	 * branch only when source is 1.
	 */
	public static void startOutgoingCall(Context context, String account, String displayName , int callType,int source) {
		Log.i("AVChatActivity", "--outgoingcal---"+displayName);
		Intent intent =new Intent();
		// NEW_TASK allows starting from a non-activity context such as a service. SINGLE_TOP keeps
		// a second copy from stacking on top of a call screen that is already in front.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, AVChatActivity.class);
		intent.putExtra("KEY_ACCOUNT", account);
		intent.putExtra("KEY_DISPLAY_NAME", displayName);
		intent.putExtra("KEY_IN_CALLING", false);
		intent.putExtra("KEY_CALL_TYPE", callType);
		intent.putExtra("source", source);
		context.startActivity(intent);
	}

	/**
	 * Puts the AVChatData as a serializable extra; readIntent takes the incoming branch only when
	 * source is 0.
	 */
	public static void startIncomingCall(Context context,AVChatData data, String displayName, int source) {
		Log.i("AVChatActivity", "--incomingcal---"+displayName);
		Intent intent = new Intent();
		intent.setClass(context, AVChatActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("KEY_CALL_CONFIG", data);
		intent.putExtra("KEY_DISPLAY_NAME", displayName);
		intent.putExtra("KEY_IN_CALLING", true);
		intent.putExtra("source", source);
		context.startActivity(intent);
	}

	private void initControllers() {
		// For outgoing calls callData is still null here. The controller is then the source of
		// call data, which the listeners later read through getCallData.
		this.callController = new CallStateManager(this, callData);
		this.audioCallView = new AudioCallView(this, rootView, displayName, callController);
		Log.i("AVChatActivity", "avchatActivity--initdata---nickname-"+displayName+"--avchat-"+callData);
		// Both views are always created whatever the call type, so later code can refer to either
		// one without a null check.
		this.videoCallView = new VideoCallView(this, rootView, callData, displayName, callController, this);
	}

	/**
	 * The single place that subscribes or unsubscribes every SDK and app listener. The same field
	 * instances must be passed in both directions.
	 */
	private void registerObservers(boolean register) {
		AVChatManager.getInstance().observeAVChatState(callStateListener, register);
		AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register);
		AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register);
		AVChatManager.getInstance().observeControlNotification(controlObserver, register);
		CallNotifier.getInstance().observe(callEndObserver,register,inCalling);
		AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);
		CallHookNotifier.getInstance().observe(busyObserver,register);
		NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver,register);
	}

	Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
		@Override
		public void onEvent(AVChatCommonEvent evt) {
			// Refreshes the field from the controller and closes the session only if the hang-up
			// refers to this call's chat id, so hang-ups for other chats are ignored.
			callData = callController.getCallData();
			if (callData != null && callData.getChatId() == evt.getChatId()) {
				callController.closeSession(2);
			}
		}
	};

	Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
		@Override
		public void onEvent(AVChatCalleeAckEvent ackInfo) {
			// Acks for another chat id are ignored. For this call any ack stops the ringing, then
			// busy and reject close the session with different reasons, and agree only marks the
			// call as accepted.
			AVChatData data = callController.getCallData();
			if (data != null && data.getChatId() == ackInfo.getChatId()) {
				CallRingtoneManager.getInstance().stop();
				if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
					// The busy tone starts after the stop above, so the peer-busy sound replaces
					// the ring.
					CallRingtoneManager.getInstance().play(CallRingtoneManager.CallSoundType.PEER_BUSY);
					callController.closeSession(6);
				} else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
					callController.closeSession(5);
				} else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
					callController.callAccepted.set(true);
				}
			}
		}
	};

	Observer<Integer> callEndObserver = new Observer<Integer>() {
		@Override
		public void onEvent(Integer event) {
			// Hangs up and closes the screen for whatever event CallNotifier reports while this
			// observer is subscribed.
			callController.hangUp(20);
			if(inCalling){

			}
			finish();
		}
	};

	private void handleControlEvent(AVChatControlEvent event) {
		// Commands for a chat other than the SDK's current one are dropped.
		if (AVChatManager.getInstance().getCurrentChatId() != event.getChatId()) {
			return;
		}

		switch (event.getControlCommand()) {
		case 3:
			if (callType == AVChatType.VIDEO.getValue()) {
			}
			break;
		case 4:
			if (callType == AVChatType.VIDEO.getValue()) {
			}
			break;
		case 6:
			// Switches the stored type to video, so later checks such as onUserJoined and
			// onLowStorageSpaceWarning route to the video view.
			callType = AVChatType.VIDEO.getValue();
			break;
		case 7:
			Toast.makeText(this, R.string.avchat_switch_video_reject, Toast.LENGTH_SHORT).show();
			break;
		case 5:
		case 8:
			break;
		default:
			// Any command without its own case is shown to the user as its raw value.
			Toast.makeText(this, "对方发来指令值：" + event.getControlCommand(), Toast.LENGTH_SHORT).show();
			break;
		}
	}

	Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
		@Override
		public void onEvent(AVChatOnlineAckEvent ackInfo) {
			// Takes call data from the controller for audio calls and from the video view
			// otherwise, then acts only if the chat id matches.
			if(callType == AVChatType.AUDIO.getValue()){
				callData = callController.getCallData();
			}else{
				callData = videoCallView.getCallData();
			}
			if (callData != null && callData.getChatId() == ackInfo.getChatId()) {
				CallRingtoneManager.getInstance().stop();
				String client = null;
				// Turns the other device's client-type code into a platform name. For example, 2
				// gives "iOS", so an agree ack shows a toast saying the call was answered on iOS.
				// Unknown codes show no toast, but the screen is still closed below.
				switch (ackInfo.getClientType()) {
                    case 1:
                        client = "Android";
                        break;
                    case 2:
                        client = "iOS";
                        break;
                    case 4:
                        client = "Windows";
                        break;
                    case 16:
                        client = "Web";
                        break;
                    case 64:
                        client = "Mac";
                        break;
                    default:
                        break;
				}
				if (client != null) {
					String option = ackInfo.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
					Toast.makeText(AVChatActivity.this, "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show();
				}
				finish();
			}
		}
	};

	Observer<Integer> busyObserver = new Observer<Integer>() {
		@Override
		public void onEvent(Integer code) {
			// The busy signal from CallHookNotifier closes the session with the same reason as a
			// callee busy ack.
			callController.closeSession(6);
		}
	};

	Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
		@Override
		public void onEvent(AVChatControlEvent event) {
			handleControlEvent(event);
		}
	};

	Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
		@Override
		public void onEvent(StatusCode code) {
			// When the status is one the SDK will not log in again from automatically, the ring
			// stops, SessionKicker handles the kicked-out state and the call screen closes.
			if (code.wontAutoLogin()) {
				CallRingtoneManager.getInstance().stop();
				SessionKicker.getInstance().onKickedOut(AVChatActivity.this);
				finish();
			}
		}
	};

	/**
	 * Switches audio between the loudspeaker and the earpiece. The earpiece path goes through the
	 * hidden android.media.AudioSystem.setForceUse via reflection. Any reflection or audio
	 * exception is caught and printed, so the settings may be left partly applied.
	 */
	private void setSpeakerphone(boolean on){
		AudioManager audm = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		try {
			// Makes the hardware volume keys adjust the music stream while this activity is in
			// front.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			Class audioSystemClass = Class.forName("android.media.AudioSystem");
			Method setForceUse = audioSystemClass.getMethod("setForceUse", int.class, int.class);
			Log.i("AVChatActivity", "setSpeakerphoneOn: " + on);
			if (on) {
				Log.i("AVChatActivity", "setSpeakerphoneOn: 手柄放下" + on);
				audm.setMicrophoneMute(false);
				audm.setSpeakerphoneOn(true);
				audm.setMode(AudioManager.MODE_NORMAL);
			} else {
				Log.i("AVChatActivity", "setSpeakerphoneOn: 手柄拿起" + on);
				audm.setSpeakerphoneOn(false);
				// Switching to normal mode first, then clearing the forced route, and only then
				// entering communication mode is the order this routing relies on.
				audm.setMode(AudioManager.MODE_NORMAL);
				setForceUse.invoke(null, 0, 0);
				// Route audio to the earpiece
				audm.setMode(AudioManager.MODE_IN_COMMUNICATION);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	private BroadcastReceiver hookReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Compares against the same two action strings registered in onCreate. Hook-off
			// switches audio to the earpiece, and hook-on only logs.
			if(action.equals("com.android.PhoneWinowManager.HOOK_OFF")){
				/*
			 	摘机
			 	 */
				Log.i("AVChatActivity", "onReceive: hookoff 手柄拿起的动作");
				setSpeakerphone(false);
			}else if(action.equals("com.android.PhoneWinowManager.HOOK_ON")){
			/*
			 	挂机
			 	 */
				Log.i("AVChatActivity", "onReceive: hookon 手柄放下的动作");
			}
		}
	};
}
