/*
 * Lists the devices under one cell, taken from the "CELLID" extra, and lets the user open detail
 * screens, edit or delete an item by long press, or open the add popup. onResume closes any open
 * popup and reloads the list with request code 1, so the list is current on first show and after
 * returning from the edit or add screens. A delete sends request code 2, and its success reply
 * triggers another reload.
 */
package com.qualetro.home.activity.smart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.qualetro.home.R;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.adapter.SmartControlAdapter2;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.popuwindow.AddPopupWindow;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.vo.RsSmartControlList;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeHongwaiChildActivity extends BaseActivity implements HttpListener,View.OnClickListener{
	private Context context;
	private SmartControlAdapter2 controlAdapter;
	private List<SmartControl> controlList;
	/**
	 * Static, so it holds the value from the most recently created instance; each onCreate
	 * overwrites it.
	 */
	public static String cellId;
	/**
	 * Created by the add button and closed and cleared in onResume.
	 */
	private AddPopupWindow popupWindow;
	private C2BHttpRequest networkRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(2131493187);
		ListView listView = (ListView) findViewById(2131296975);
		findViewById(2131297275).setOnClickListener(this);
		findViewById(R.id.add).setOnClickListener(this);
		controlList = new ArrayList<>();
		networkRequest = new C2BHttpRequest(this, this);
		// Must be set before onResume runs loadControls and before the edit and delete actions
		// read it.
		cellId=getIntent().getStringExtra("CELLID");
		controlAdapter = new SmartControlAdapter2(context, controlList);
		listView.setAdapter(controlAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SmartControl control = controlList.get(position);
				if (control == null) {
					return;
				}
				// A and D open their detail screens with the item under "smartControl"; B, C and
				// any other type do nothing.
				switch (control.getTYPE()){
					case "A":
						openDetail(DeviceKnowAirActivity.class, control);
						break;
					case "B":
						break;
					case "C":
						break;
					case "D":
						openDetail(DeviceKnowTVActivity.class, control);
						break;
				}
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				AlertDialog.Builder builder = new AlertDialog.Builder(SmartHomeHongwaiChildActivity.this, AlertDialog.THEME_HOLO_LIGHT);
				builder.setTitle("操作");
				// Passes the item's UID, NAME and TYPE plus the current cell to the edit screen;
				// onResume reloads the list on return.
				builder.setPositiveButton("编辑", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SmartControl control=controlList.get(position);
						Intent intent = new Intent(SmartHomeHongwaiChildActivity.this,IREditActivity.class);
						intent.putExtra("UID",control.getUID());
						intent.putExtra("NAME",control.getNAME());
						intent.putExtra("TYPE",control.getTYPE());
						intent.putExtra("CELLID",cellId);
						startActivity(intent);
					}
				});
				// Uses the same key scheme as loadControls, but with request code 2, so the reply
				// goes to the delete branch of OnResponse.
				builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SmartControl control=controlList.get(position);
						String indoorUnitID= PreferenceUtils.getStringUser("INDOORUNITID", SmartHomeHongwaiChildActivity.this);
						String timestamp=System.currentTimeMillis()+"";
						String  fkey=networkRequest.getKey(indoorUnitID+"", timestamp);
						String url="http://203.0.113.7:9393/api/appIndoorUnit/delEt.do?INDOORUNITID="+indoorUnitID+"&UID="+control.getUID()+"&FKEY="+fkey+"&TIMESTAMP="+timestamp;
						networkRequest.getHttpResponse(url, 2);
					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
				// Returning true marks the long press as consumed, so the normal item click does
				// not also fire.
				return true;
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case 2131297275:
				finish();
				break;
			case R.id.add:
				popupWindow =new AddPopupWindow(this,view);
				break;
		}

	}

	/**
	 * The first load happens here rather than in onCreate, because onResume always follows it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(popupWindow!=null){
			if(popupWindow.isShowing()){
				popupWindow.dismiss();
			}
			popupWindow=null;
		}
		loadControls();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
	private void openDetail(Class<?> activity, SmartControl control) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		intent.putExtra("smartControl", control);
		startActivity(intent);
	}

	/**
	 * Lists only the devices of cellId for the stored indoor unit; the key comes from getKey on
	 * the unit ID and the millisecond timestamp.
	 */
	public void loadControls() {
		String indoorUnitID= PreferenceUtils.getStringUser("INDOORUNITID", context);
		String timestamp=System.currentTimeMillis()+"";
		String  fkey=networkRequest.getKey(indoorUnitID+"", timestamp);
		String url="http://203.0.113.7:9393/api/appIndoorUnit/getEt.do?INDOORUNITID="+indoorUnitID+"&CELLID="+cellId+"&FKEY="+fkey+"&TIMESTAMP="+timestamp;
		networkRequest.getHttpResponse(url, 1);
	}
	@Override
	public void OnResponse(String response, int action) {
		if(response==null){
			return;
		}
		switch (action){
			case 1:
				// Cleared before parsing, so each reload replaces the list rather than appending
				// to it.
				controlList.clear();
				RsSmartControlList data=DataPaser.json2Bean(response, RsSmartControlList.class);
				if(101 == data.getCode()){
					for (SmartControl control : data.getData()) {
						controlList.add(control);
					}
					controlAdapter.setData(controlList);
				}else {
					ToastUtil.show(context,data.getMsg());
				}
				break;
			case 2:
				BaseModel model = DataPaser.json2Bean(response, BaseModel.class);
				// On a code of 101 the list is reloaded; either way the server's message is shown
				// as a toast.
				if(101 == model.getCode()){
					loadControls();
					Toast.makeText(context,model.getMsg(),Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(context,model.getMsg(),Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
