/*
 * Binds the switch device passed in under "info" to chosen scenes and devices, and uploads that
 * binding. On each resume, a task runs two seconds later. It refreshes the device list view and,
 * unless both selection lists are empty, posts one master record for the switch with one detail
 * row per scene and per device. Leaving the screen before the delay ends cancels the upload.
 */
package com.qualetro.home.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.adapter.ControlAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.vo.SceneList;
import com.qualetro.home.vo.SceneMaster;
import com.qualetro.home.vo.SencesSwichMaster;
import com.qualetro.home.vo.SmartControl;
import com.qualetro.home.vo.SwichDetail;
import com.qualetro.home.vo.SwichMaster;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SmartSceneSwichActivity extends BaseActivity implements
		View.OnClickListener, HttpListener {

	/**
	 * This extra is required: onCreate reads its device name for the title, and the upload uses
	 * its name, UID and device id for the master record.
	 */
	private SmartControl selectedControl;
	private List<SceneList> scenes;
	private ArrayList<SmartControl> selectedControls;
	private C2BHttpRequest httpHelper;
	private ControlAdapter adapter;
	private TextView titleView;
	private ListView sceneListView;
	private ListView controlListView;
	/**
	 * Runs saveTask on the main thread. onPause removes it, so the task only fires if the screen
	 * stays visible for the whole delay.
	 */
	private final Handler handler = new Handler();
	private Runnable saveTask;

	/**
	 * Opens the selection screen for the same device, passed under "deviceInfo", the key
	 * SmartSceneSwichControlActivity reads.
	 */
	public void bind(View v) {
		Intent intent = new Intent(SmartSceneSwichActivity.this,
				SmartSceneSwichControlActivity.class);
		intent.putExtra("deviceInfo", selectedControl);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		httpHelper = new C2BHttpRequest(this, this);
		setContentView(R.layout.scene_swich_activity);
		selectedControl = (SmartControl) getIntent().getSerializableExtra(
				"info");
		findViewById(R.id.btn_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		sceneListView = (ListView) findViewById(R.id.lv_choose_scene);
		controlListView = (ListView) findViewById(R.id.lv_choosed_control);
		titleView.setText(selectedControl.getDEVICENAME());
		selectedControls = new ArrayList<SmartControl>();
		scenes = new ArrayList<SceneList>();
	}

	@Override
	protected void onResume() {
		saveTask = new Runnable() {

			@Override
			public void run() {
				if (selectedControls.size() > 0) {
					adapter = new ControlAdapter(
							SmartSceneSwichActivity.this, selectedControls,
							selectedControl);
					controlListView.setAdapter(adapter);
				}
				// When nothing is selected, the task stops after the adapter step and sends no
				// request.
				if (scenes.isEmpty() && selectedControls.isEmpty()) {
					return;
				}
				String indoorUnitId = PreferenceUtils
						.getStringUser("INDOORUNITID",
								SmartSceneSwichActivity.this
										.getApplicationContext());
				Log.i("SCENE_SWITCH", indoorUnitId + "=====");
				String timestamp = System.currentTimeMillis() + "";
				String fkey = httpHelper.getKey(indoorUnitId + "", timestamp);
				RequestParams params = new RequestParams();
				List<SencesSwichMaster> datas = new ArrayList<SencesSwichMaster>();
				SwichMaster master = new SwichMaster(
						selectedControl.getDEVICENAME(), selectedControl.getUID()+"",
						selectedControl.getDEVICEID()+"", "A3");
				SencesSwichMaster sswichMaster = new SencesSwichMaster();
				sswichMaster.setMaster(master);
				ArrayList<SwichDetail> details = new ArrayList<SwichDetail>();
				SwichDetail detail;
				SceneMaster smaster;
				// Scenes give rows of kind "A" carrying only the scene name, and devices give rows
				// of kind "B" carrying only the UID. For example, two scenes and one device give
				// three rows under a single master.
				for (int i = 0; i < scenes.size(); i++) {
					smaster = scenes.get(i).getMaster();
					detail = new SwichDetail("A", smaster.getSCENENAME(), "",
							"", "");
					details.add(detail);
				}
				SmartControl control;
				for (int i = 0; i < selectedControls.size(); i++) {
					control = selectedControls.get(i);
					detail = new SwichDetail("B", "", control.getUID()+"",
							"", "");
					details.add(detail);
				}
				sswichMaster.setDetail(details);
				datas.add(sswichMaster);
				// The body carries the indoor unit id, the JSON list, and the same time-based key
				// and timestamp pair used by the GET requests; the reply returns under request
				// code 1.
				params.addBodyParameter("INDOORUNITID", indoorUnitId);
				params.addBodyParameter("DATA", DataPaser.bean2Json(datas));
				params.addBodyParameter("FKEY", fkey);
				params.addBodyParameter("TIMESTAMP", timestamp);
				httpHelper.postHttpResponse("http://203.0.113.7:9393/homecloud/appIndoorUnit/addCellOnOff.do", params, 1);
			}
		};
		handler.postDelayed(saveTask, 2000);
		super.onResume();
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(saveTask);
		super.onPause();
	}

	@Override
	public void OnResponse(String json, int what) {
		if (json != null) {
			switch (what) {
			case 1:
				BaseModel model = DataPaser.json2Bean(json, BaseModel.class);
				if ("101".equals(model.getCode())) {
				} else {
				}
				break;
			}
		}
	}
}
