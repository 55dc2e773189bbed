/*
 * Shows the switch device passed as "deviceInfo" beside two lists, one of the indoor unit's
 * devices and one of its scenes, each backed by a ControlAdapter. Loading is chained: onCreate
 * sends the device request, handling its reply sends the scene request, and that reply fills the
 * scene list.
 */
package com.qualetro.home.activity.smart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.adapter.ControlAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.vo.RsSceneList;
import com.qualetro.home.vo.RsSmartControlList;
import com.qualetro.home.vo.SceneList;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 情景选择控制设备界面
 */
public class SmartSceneSwichControlActivity extends BaseActivity implements
		View.OnClickListener, HttpListener {

	private Context context;
	private ControlAdapter controlAdapter;
	private ControlAdapter sceneAdapter;
	private C2BHttpRequest httpHelper;
	private ArrayList<SmartControl> controls;
	private SmartControl selectedControl;// 传入的控制设备
	private List<SceneList> scenes;
	private ListView sceneListView;
	private ListView controlListView;

	/** 加载所有设备 */
	public void loadIndoorUnitCells() {
		// Signs the request with a key built from the indoor unit id and the current time; the
		// reply arrives in OnResponse under code 1.
		String indoorUnitId = PreferenceUtils.getStringUser("INDOORUNITID", this.getApplicationContext());
		String timestamp = System.currentTimeMillis() + "";
		String fkey = httpHelper.getKey(indoorUnitId + "", timestamp);
		String url = "http://203.0.113.7:9393/homecloud/appIndoorUnit/getIndoorUnitCell.do" + "?INDOORUNITID="
				+ indoorUnitId + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
		httpHelper.getHttpResponse(url, 1);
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
		setContentView(R.layout.scene_swich_control_activity);
		selectedControl = (SmartControl) getIntent().getSerializableExtra(
				"deviceInfo");
		sceneListView = (ListView) findViewById(R.id.lv_choose_scene);
		controlListView = (ListView) findViewById(R.id.lv_choosed_control);
		findViewById(R.id.btn_back).setOnClickListener(this);
		context = this;
		httpHelper = new C2BHttpRequest(this, this);
		loadIndoorUnitCells();// 加载所有开关
		// Both adapters are bound to these lists at creation and are later given data through
		// setData before notifyDataSetChanged.
		controls = new ArrayList<SmartControl>();
		scenes = new ArrayList<SceneList>();
		sceneAdapter = new ControlAdapter(this, scenes, selectedControl, 0);// 传0，选择情景
		controlAdapter = new ControlAdapter(this, controls, selectedControl);
		controlListView.setAdapter(controlAdapter);
		sceneListView.setAdapter(sceneAdapter);

	}

	@Override
	public void OnResponse(String json, int what) {
		if (json != null) {
			switch (what) {
			case 1:
				RsSmartControlList cellList = DataPaser.json2Bean(json,
						RsSmartControlList.class);
				// Only a 101 code fills the device list, keeping types A, A1, A2 and H1; A3
				// devices, which SmartQingjingAdd accepts, are left out here. Any other code shows
				// the server's message.
				if (101 == cellList.getCode()) {
					String type;
					for (SmartControl sc : cellList.getData()) {
						type = sc.getTYPE();
						if (type.equals("A") || type.equals("A1")
								|| type.equals("A2") || type.equals("H1")) {
							controls.add(sc);
						}
					}
					controlAdapter.setData(controls);
					controlAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(context, cellList.getMsg());
				}
				// The scene request is sent whatever the device result was, so a failed device
				// load still leads to a scene load; it passes ISUSED=A.
				String indoorUnitId = PreferenceUtils.getStringUser("INDOORUNITID", this.getApplicationContext());
				String timestamp = System.currentTimeMillis() + "";
				String fkey = httpHelper.getKey(indoorUnitId + "", timestamp);
				String url = "http://203.0.113.7:9393/homecloud/appIndoorUnit/getScene.do" + "?INDOORUNITID=" + indoorUnitId
						+ "&ISUSED=A" + "&FKEY=" + fkey + "&TIMESTAMP="
						+ timestamp;
				httpHelper.getHttpResponse(url, 2);
				break;
			case 2:
				RsSceneList sceneList = DataPaser.json2Bean(json,
						RsSceneList.class);
				if (101 == sceneList.getCode()) {
					// The field is replaced by the server's list, and that same list is handed to
					// sceneAdapter, so the two stay in step.
					scenes = sceneList.getData();
					sceneAdapter.setData(scenes);
					sceneAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(this, sceneList.getMsg());
				}
				break;
			}
		}

	}
}
