/*
 * Shows the devices of one scene, passed in the intent, as a grid. Tapping a switch-type item
 * broadcasts an on/off command, shows a loading dialog and starts a one-second timer; other known
 * types open their own screen. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, writes new device states into the scene's detail list by UID and refreshes the
 * adapter. An "UPDATE_STATE" for a listed device cancels the timer and closes the dialog; if none
 * arrives within the second, the timer's message to failureHandler shows the failure toast
 * instead.
 */
package com.qualetro.home.activity.smart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.qualetro.home.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.qualetro.home.util.Util;

import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.adapter.SmartControlAdapter2;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.vo.SmartControl;
import com.qualetro.home.vo.SmartQuyu;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SmartHomeGlobalChildActivity extends BaseActivity
		implements HttpListener, View.OnClickListener {
	private Context context;
	private SmartControlAdapter2 controlAdapter;
	private SmartQuyu sceneInfo;
	private TextView titleView;

	/**
	 * Set by each delayRefresh call and stopped by cancelRefreshTimer; null until the first switch
	 * command is sent.
	 */
	private Timer refreshTimer;

	/**
	 * Finds the first device whose UID equals the "uid" extra, stores the "state" extra on it and
	 * pushes the list back to the adapter. Only "UPDATE_STATE" also stops the pending failure
	 * timer and closes the loading dialog, so it acts as the answer to a command; the other action
	 * only refreshes the display. If no UID matches, nothing changes.
	 */
	BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			String state = intent.getStringExtra("state");
			String uid = intent.getStringExtra("uid");
			switch (action) {
			case "UPDATE_STATE":
				for (int i = 0; i < sceneInfo.getDetail().size(); i++) {
					if (sceneInfo.getDetail().get(i).getUID().equals(uid)) {
						cancelRefreshTimer();
						Util.dismissLoadDialog();
						sceneInfo.getDetail().get(i).setDEVICESTATE(state);
						controlAdapter.setData(sceneInfo.getDetail());
						break;
					}
				}
				break;
			case "SMARTHOMEGLOBALCHILDACTIVITY_STATE":
				for (int i = 0; i < sceneInfo.getDetail().size(); i++) {
					if (sceneInfo.getDetail().get(i).getUID().equals(uid)) {
						sceneInfo.getDetail().get(i).setDEVICESTATE(state);
						controlAdapter.setData(sceneInfo.getDetail());
						break;
					}
				}
				break;
			}
		}
	};

	/**
	 * Reached only through the timer in delayRefresh, one second after a command with no matching
	 * "UPDATE_STATE". The message's what value is not read.
	 */
	Handler failureHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ToastUtil.show(context, "操作失败，请检查设备是否在线");
			SmartHomeGlobalChildActivity.this.cancelRefreshTimer();
			Util.dismissLoadDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter filter = new IntentFilter();
		filter.addAction("UPDATE_STATE");
		filter.addAction("SMARTHOMEGLOBALCHILDACTIVITY_STATE");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(stateReceiver, filter);
		context = this;
		setContentView(2131493182);
		GridView gridView = (GridView) findViewById(2131296975);

		// The intent must carry a SmartQuyu under "deviceInfo"; the title and adapter below read
		// its master and detail without null checks.
		sceneInfo = (SmartQuyu) getIntent().getSerializableExtra("deviceInfo");

		findViewById(2131297275).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(sceneInfo.getMaster().getSCENENAME());
		new C2BHttpRequest(this, this);
		// The adapter gets the same detail list that the receiver and click handler read, so index
		// positions line up across them.
		controlAdapter = new SmartControlAdapter2(context, sceneInfo.getDetail());
		gridView.setAdapter(controlAdapter);

		//收到点击,发送控制命令,
		//如果需要再跳转到下一个界面
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				Intent intent = new Intent();
				ArrayList<SmartControl> list = sceneInfo.getDetail();
				intent.putExtra("info", list.get(position));
				String type = list.get(position).getTYPE();
				// Types A, A1 and H1 toggle in place: a state of "1" sends status 0, and any other
				// state sends 1. They then start the failure timer and return before
				// startActivity. The other listed types open their screen with the item under
				// "info", and unknown types do nothing.
				switch (type) {
					case "A":
					case "A1":
					case "H1":
						if (list.get(position).getDEVICESTATE().equals("1")) {
							sendControlBroadcast(list.get(position), 0); //发送关闭命令
						} else {
							sendControlBroadcast(list.get(position), 1); //发送开启命令
						}
						delayRefresh();
						return;
					case "F2":
						intent.setClass(context, SensorWaterActivity.class);
						break;
					case "C":
						intent.setClass(context, SensorThtbActivity.class);
						break;
					case "D":
						intent.setClass(context, SensorDoorActivity.class);
						break;
					case "E":
						intent.setClass(context, SensorHumanActivity.class);
						break;
					case "A2":
						intent.setClass(context, SwitchActivity.class);
						break;
					case "F":
						intent.setClass(context, SensorGasActivity.class);
						break;
					case "G":
						intent.setClass(context, SensorSmokeActivity.class);
						break;
					case "F1":
						intent.setClass(context, SensorSosActivity.class);
						break;
					default:
						return;
				}
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case 2131297275:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here and cancelling the timer keeps the receiver and failure toast from
		// reaching a closed activity.
		if (null != stateReceiver) {
			unregisterReceiver(stateReceiver);
		}
		cancelRefreshTimer();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void OnResponse(String str, int action) {
	}

	// Reports a failure unless a state update cancels the timer within one second
	protected void delayRefresh() {
		refreshTimer = new Timer();
		refreshTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// TimerTask runs on the Timer's own thread, so it hands off to failureHandler
				// rather than showing the toast itself.
				failureHandler.sendEmptyMessage(1);
			}
		}, 1000);
		// The dialog is shown after scheduling and is closed either by a matching "UPDATE_STATE"
		// or by failureHandler.
		Util.showLoadDialog(context, "操作中，请等待");
	}

	protected void cancelRefreshTimer() {
		// The null check covers closing the screen or receiving a state before any command was
		// sent.
		if (null != refreshTimer) {
			refreshTimer.cancel();
		}
	}

	/**
	 * Sends a broadcast limited to this app's package, with action "smart.control", type 2,
	 * senceId 0, the device UID and status 0 for off or 1 for on.
	 */
	private void sendControlBroadcast(SmartControl control, int status) {
		Intent intent = new Intent();
		intent.setAction("smart.control");
		intent.setPackage(getPackageName());
		intent.putExtra("type", 2);
		intent.putExtra("senceId", 0);
		intent.putExtra("uid", control.getUID());
		intent.putExtra("status", status);
		sendBroadcast(intent);
	}
}
