/*
 * Lets the user create a new scene or edit an existing one, and hands the result over by broadcast
 * rather than by HTTP. On creation it registers a result receiver, builds the custom, arm and
 * disarm fragments, requests the indoor unit's device list and shows the fragment for the scene
 * being edited (custom when adding). The device reply fills two parallel pairs of lists, and the
 * fragments' entries point back into them by position, so saving depends on that reply having
 * arrived. Saving turns the entries into one JSON payload and broadcasts it, then waits for a
 * confirming broadcast or a ten second timeout.
 */
package com.qualetro.home.activity.smart;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualetro.home.util.Util;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.fragment.ArmFragment;
import com.qualetro.home.fragment.CustomFragment;
import com.qualetro.home.fragment.DisarmFragment;
import com.qualetro.home.model.QijngjingMaster;
import com.qualetro.home.vo.RsSmartControlList;
import com.qualetro.home.vo.SceneList;
import com.qualetro.home.vo.SenceDetailAdd;
import com.qualetro.home.vo.SencesEntiey;
import com.qualetro.home.vo.SencesMasterAdd;
import com.qualetro.home.vo.SencesMasterVo;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * In edit mode the save button works in two steps: the first press only leaves edit mode and hands
 * the device lists to the fragment, and the next press saves.
 */
@SuppressLint("NewApi")
public class SmartQingjingAdd extends MBaseActivity implements
		View.OnClickListener, HttpListener {
	
	private Fragment customFragment;

	private Fragment armFragment;

	private Fragment disarmFragment;

	private Fragment currentFragment;

	private Context context;
	private C2BHttpRequest httpHelper;
	private TextView confirmButton;
	private TextView titleView;
	/** 当前是否为编辑状态 */
	private boolean isEditing = true;
	/**
	 * Devices of type A, A1, A2, A3 or H1, in reply order. A custom entry's getEquipmentStr1() is
	 * used as an index into this list, and deviceNames holds the label at the same index.
	 */
	public List<SmartControl> smartControls;
	/**
	 * Every device except types C and I, in reply order. Arm entries index into it, and
	 * disarmDeviceNames holds the matching labels, so a type A device appears in both lists.
	 */
	public List<SmartControl> allControls;
	private SceneList sceneList;
	public static String UPDATE_STATE_ACTION = "UPDATE_MAIN_SMARTQINGJINGADD_STATE";
	public List<String> deviceNames = new ArrayList<String>();
	public List<String> disarmDeviceNames = new ArrayList<String>();
	private TextView sceneTypeView;

	/**
	 * Ends the wait that startWaiting began. It stops the timeout so errorHandler gets no message,
	 * closes the dialog, shows the success toast and closes the screen, without reading the
	 * intent's extras.
	 */
	BroadcastReceiver resultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			cancelWaiting();
			Util.dismissLoadDialog();
			ToastUtil.showToast(SmartQingjingAdd.this,"设置成功");
			finish();
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		IntentFilter filter = new IntentFilter();
		filter.addAction(UPDATE_STATE_ACTION);
		context.registerReceiver(resultReceiver, filter );
		httpHelper = new C2BHttpRequest(this, this);
		setContentView(R.layout.smart_qingjing_add);
		confirmButton = (TextView) findViewById(R.id.btn_save);
		confirmButton.setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		sceneTypeView = (TextView) findViewById(R.id.ttt);
		sceneList = (SceneList) getIntent().getSerializableExtra("deviceInfo");
		smartControls = new ArrayList<SmartControl>();
		allControls = new ArrayList<SmartControl>();
		// isEditing still holds its initial true here, so the custom and arm fragments are made
		// editable before the branch below decides the mode; the disarm fragment gets no
		// setEditable call.
		customFragment = new CustomFragment(sceneList,deviceNames);
		((CustomFragment)customFragment).setEditable(isEditing);
		armFragment = new ArmFragment(this,sceneList);
		((ArmFragment)armFragment).setEditable(isEditing);
		disarmFragment = new DisarmFragment(sceneList,disarmDeviceNames);
		Spinner spinner = (Spinner) findViewById(R.id.trigger);
		if(sceneList != null){
			isEditing = true;
			((TextView)findViewById(R.id.title)).setText("情景编辑");
			spinner.setVisibility(View.GONE);
			sceneTypeView.setVisibility(View.VISIBLE);
			confirmButton.setText("修改");
		} 
		else {
			isEditing = false;
			confirmButton.setText("完成");
		}
		loadIndoorUnitCells();
		// Only reachable in add mode, where the spinner stays visible: positions 0, 1 and 2 map to
		// the custom, arm and disarm fragments, and any other position changes nothing.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
				switch (position) {
				case 0:
					switchFragment(customFragment);
					break;
				case 1:
					switchFragment(armFragment);
					break;
				case 2:
					switchFragment(disarmFragment);
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		refreshSceneView();
	}
	/** 根据编辑或添加刷新显示 */
	private void refreshSceneView(){
		// Picks the first fragment by scene name. "布防" shows the arm fragment, "撤防" shows the
		// disarm fragment and hides the save button, and any other name shows the custom fragment;
		// adding always starts with the custom fragment.
		if(sceneList != null){
			switch(sceneList.getMaster().getSCENENAME()){
			case "布防":
				titleView.setText("布防");
				sceneTypeView.setText("布防");
				showArmFragment();
				break;
			case "撤防":
				sceneTypeView.setText("撤防");
				titleView.setText("撤防");
				confirmButton.setVisibility(View.GONE);
				showDisarmFragment();
				break;
			default:
				titleView.setText("自定义");
				sceneTypeView.setText("自定义");
				showCustomFragment();
				;break;
			}
		}else{
			showCustomFragment();
		}
	}
	/** 如果是布防情景，则显示布防fragment */
	private void showArmFragment(){
		if(!armFragment.isAdded()){
			getSupportFragmentManager().beginTransaction().add(R.id.content, armFragment).commit();
			currentFragment = armFragment;
		}
	}
	/** 如果是撤防情景，则显示撤防fragment */
	private void showDisarmFragment(){
		if(!disarmFragment.isAdded()){
			getSupportFragmentManager().beginTransaction().add(R.id.content, disarmFragment).commit();
			currentFragment = disarmFragment;
		}
	}
	/** 如果是自定义情景，则显示自定义fragment */
	private void showCustomFragment(){
		if(!customFragment.isAdded()){
			getSupportFragmentManager().beginTransaction().add(R.id.content, customFragment).commit();
			currentFragment = customFragment;
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending timeout and any queued failure message, so no toast or dialog call
		// runs after the screen is gone, then releases the receiver registered in onCreate.
		cancelWaiting();
		errorHandler.removeCallbacksAndMessages(null);
		if(resultReceiver != null){
			unregisterReceiver(resultReceiver);
		}
	}

	/** 加载所有家居设备 */
	private void loadIndoorUnitCells() {
		// The request is signed with a key derived from the indoor unit id and the current time in
		// milliseconds; its reply comes back in OnResponse under code 1.
		String indoorUnitId = PreferenceUtils.getStringUser("INDOORUNITID", this);
		String timestamp = System.currentTimeMillis() + "";
		String fkey = httpHelper.getKey(indoorUnitId + "",
				timestamp);
		String url = "http://203.0.113.7:9393/homecloud/appIndoorUnit/getIndoorUnitCell.do" + "?INDOORUNITID="
				+ indoorUnitId + "&FKEY=" + fkey + "&TIMESTAMP=" + timestamp;
		httpHelper.getHttpResponse(url, 1);
	}

	/**
	 * 显示对应的Fragment
	 */
	private void switchFragment(Fragment fragment) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		commitFragmentSwitch(transaction, fragment);
	}
	/** 切换显示fragment */
	private void commitFragmentSwitch(FragmentTransaction transaction,
			Fragment nextFragment) {
		// Picking the fragment already shown does nothing. Otherwise, one transaction hides the
		// current fragment and either adds the next one on first use or shows it again, then
		// records it as current; currentFragment must already be set by a show method.
		if (currentFragment == nextFragment) {
			return;
		}
		if (!nextFragment.isAdded()) {
			transaction.hide(currentFragment)
					.add(R.id.content, nextFragment).commit();
		} else {
			transaction.hide(currentFragment).show(nextFragment).commit();
		}
		currentFragment = nextFragment;
	}

	private Timer timeoutTimer;

	/** 弹出提示信息给用户 */
	protected void startWaiting() {
		// The Timer fires on its own thread after 10000 ms, so it posts to errorHandler, which
		// runs the toast and dialog work on the thread that created it.
		timeoutTimer = new Timer();
		timeoutTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				errorHandler.sendEmptyMessage(1);
			}
		}, 10000);
		Util.showLoadDialog(this, "操作中，请等待");
	}
	/** 取消超时计时 */
	protected void cancelWaiting() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
		}
	}

	/**
	 * Every message is treated as a timeout: it shows the failure toast, cancels the timer and
	 * closes the dialog, but the screen stays open.
	 */
	Handler errorHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ToastUtil.showToast(SmartQingjingAdd.this,"操作失败，请检查设备是否在线");
			cancelWaiting();
			Util.dismissLoadDialog();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save:
			// In edit mode the first press does not save. It sets the button to "完成", clears
			// isEditing and passes it, with the loaded lists, to the arm or custom fragment; a
			// "撤防" scene gets neither. The next press falls through to saving, and in add mode
			// isEditing is already false, so the first press saves.
			if(isEditing){
				confirmButton.setText("完成");
				isEditing = false;
				if(sceneList != null){
					switch(sceneList.getMaster().getSCENENAME()){
					case "布防":
						((ArmFragment)armFragment).setEditable(isEditing);
						((ArmFragment)armFragment).setDevices(disarmDeviceNames,allControls);
						break;
					case "撤防":
						break;
					default:
						((CustomFragment)customFragment).setEditable(isEditing);
						((CustomFragment)customFragment).setDevices(deviceNames,smartControls);
						break;
					}
				}
				return;
			}
			/** 新加或修改完成键 */
			List<SencesEntiey> customEntries = ((CustomFragment) customFragment).getEntries();
			List<SencesEntiey> armEntries = ((ArmFragment) armFragment).getEntries();
			EditText nameInput = ((CustomFragment) customFragment).getNameInput();
			String sceneName = "";
			if(nameInput != null){
				sceneName = nameInput.getText().toString();
			}
			if (sceneName.equals("")&&armEntries.size()==0) {
				ToastUtil.showToast(this, "当前没有情景信息保存");
				return;
			}
			SencesMasterVo sencesMasterVo = new SencesMasterVo();
			ArrayList<SencesMasterAdd> datas = new ArrayList<SencesMasterAdd>();
			// The custom scene is sent only when it has both entries and a name. Each entry
			// becomes a detail row whose name, UID and device id come from smartControls at the
			// entry's index: "开" gives rule "1", and anything else gives "0".
			if (customEntries.size() > 0 && !sceneName.equals("")) {
				SencesMasterAdd masterAdd = new SencesMasterAdd();
				QijngjingMaster master = new QijngjingMaster();
				master.setISUSED("A");
				master.setTYPE("B");
				master.setSCENEID("1");
				master.setICONURL(((CustomFragment) customFragment).iconUrl + "");
				String seceneName = sceneName;
				master.setSCENENAME(seceneName);
				ArrayList<SenceDetailAdd> detailAdds = new ArrayList<SenceDetailAdd>();
				int ruleValue;
				SenceDetailAdd detailAdd;
				for (SencesEntiey sen : customEntries) {
					ruleValue = sen.getValue1().equals("开") ? 1 : 0;
					detailAdd = new SenceDetailAdd(smartControls.get(sen
							.getEquipmentStr1()).getDEVICENAME(),smartControls.get(sen

							.getEquipmentStr1()).getUID(), ruleValue + "", sen.getDate(), smartControls.get(sen

									.getEquipmentStr1()).getDEVICEID());
					detailAdds.add(detailAdd);
				}
				masterAdd.setMaster(master);
				masterAdd.setDetail(detailAdds);
				datas.add(masterAdd);
			}
			// Arm entries always produce a pair of scenes over allControls. This one, "布防" with
			// ISBF "T", keeps each entry's rule as given.
			if(armEntries.size()>0){
				SencesMasterAdd masterAdd = new SencesMasterAdd();
				QijngjingMaster master = new QijngjingMaster();
				master.setISUSED("A");
				master.setTYPE("A");
				master.setISBF("T");
				master.setSCENEID("1");
				master.setSCENENAME("布防");
				master.setICONURL(((ArmFragment) armFragment).iconUrl + "");
				ArrayList<SenceDetailAdd> detailAdds = new ArrayList<SenceDetailAdd>();
				int ruleValue;
				SenceDetailAdd detailAdd;
				for (SencesEntiey sen : armEntries) {
					ruleValue = sen.getValue1().equals("开") ? 1 : 0;
					detailAdd = new SenceDetailAdd(allControls.get(sen
							.getEquipmentStr1()).getDEVICENAME(),allControls.get(sen

									.getEquipmentStr1()).getUID(), ruleValue + "", sen.getDate(), allControls.get(sen

											.getEquipmentStr1()).getDEVICEID());
							detailAdds.add(detailAdd);
						}
						masterAdd.setMaster(master);
						masterAdd.setDetail(detailAdds);
						datas.add(masterAdd);
			}
			// The matching "撤防" scene with ISBF "F" inverts each rule, so an entry of "开" gives
			// "1" above and "0" here; one save can therefore send up to three scenes.
			if(armEntries.size()>0){
				SencesMasterAdd masterAdd = new SencesMasterAdd();
				QijngjingMaster master = new QijngjingMaster();
				master.setISUSED("A");
				master.setTYPE("A");
				master.setISBF("F");
				master.setSCENEID("1");
				master.setICONURL(((ArmFragment) armFragment).iconUrl+"");
				master.setSCENENAME("撤防");
				ArrayList<SenceDetailAdd> detailAdds = new ArrayList<SenceDetailAdd>();
				int ruleValue;
				SenceDetailAdd detailAdd;
				for (SencesEntiey sen : armEntries) {
					ruleValue = sen.getValue1().equals("开") ? 0 : 1;
					detailAdd = new SenceDetailAdd(allControls.get(sen
							.getEquipmentStr1()).getDEVICENAME(),allControls.get(sen

							.getEquipmentStr1()).getUID(), ruleValue + "", sen.getDate(), allControls.get(sen

									.getEquipmentStr1()).getDEVICEID());
					detailAdds.add(detailAdd);
				}
				masterAdd.setMaster(master);
				masterAdd.setDetail(detailAdds);
				datas.add(masterAdd);
			}
			sencesMasterVo.setData(datas);
			if(sceneList != null){
				sencesMasterVo.setType(1);
			}else{
				sencesMasterVo.setType(0);
			}
			String type = DataPaser.bean2Json(sencesMasterVo);
			
			// The JSON goes out as a "smart.control" broadcast with type 1 under "addSenceObj".
			// This screen then waits for an UPDATE_STATE_ACTION broadcast or the ten second
			// timeout.
			Intent intent = new Intent("smart.control");
			intent.putExtra("type",1);
			intent.putExtra("addSenceObj",type);
			sendBroadcast(intent);
			startWaiting();
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}	
	/**
	 * Only request code 1 is handled, and the lists are filled only when the reply code is 101.
	 * Each device is sorted into the two list pairs by its TYPE.
	 */
	@Override
	public void OnResponse(String json, int what) {
		if (json != null) {
			switch (what) {
			case 1:
				RsSmartControlList cellList = DataPaser.json2Bean(json, RsSmartControlList.class);
				if(101 == cellList.getCode()){
					String type;
					for(SmartControl sc : cellList.getData()){
						type = sc.getTYPE();
						if(type.equals("A")||type.equals("A1")
								||type.equals("A2")||type.equals("A3")||type.equals("H1")){
							smartControls.add(sc);
						    String name = sc.getNAME();
							if(name!=null){
								String areaName = sc.getAREANAME();
								if(areaName != null){
									// Labels join area and name when both exist: AREANAME "Hall"
									// and NAME "Lamp" give "Hall_Lamp". Without a NAME, DEVICENAME
									// "sw" with UID 5 gives "sw_ID:5".
									name = areaName + "_" + name;
								}
								deviceNames.add(name);
							}else{
								deviceNames.add(sc.getDEVICENAME()+"_ID:"+sc.getUID());
							}
						} 
						if(sc.getTYPE().equals("C")||
								sc.getTYPE().equals("I")){
							continue;
						}
						allControls.add(sc);
						String name = sc.getNAME();
						if(name!=null){
							String areaName = sc.getAREANAME();
							if(areaName != null){
								name = areaName + "_" + name;
							}
							disarmDeviceNames.add(name);
						}else{
							disarmDeviceNames.add(sc.getDEVICENAME()+"_ID:"+sc.getUID());
						}
					}
					/** 如果是编辑状态，则将数据传到fragment中 */
					if(sceneList != null){
						// In edit mode the fragment for the scene name gets its lists once they
						// are complete: the custom fragment gets the narrower pair, and arm and
						// disarm get the wider one.
						switch(sceneList.getMaster().getSCENENAME()){
						case "布防":
							((ArmFragment)armFragment).setDevices(disarmDeviceNames,allControls);
							break;
						case "撤防":
							((DisarmFragment)disarmFragment).setDevices(disarmDeviceNames,allControls);
							break;
						default:
							((CustomFragment)customFragment).setDevices(deviceNames,smartControls);
							break;
						}
					}
				}
				break;
				
			}
		}
	}
}
