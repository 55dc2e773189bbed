/*
 * Lists the cells of type J under the user's indoor unit and opens SmartHomeHongwaiChildActivity
 * for the tapped one. onCreate creates the request object, starts the load with request code 1,
 * then binds the adapter to controlList. OnResponse parses the reply into that same list and
 * refreshes the adapter.
 */
package com.qualetro.home.activity.smart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.adapter.SmartControlAdapter2;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.vo.RsSmartControlList;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeHongwaiActivity extends BaseActivity implements HttpListener,View.OnClickListener{
	private Context context;
	private SmartControlAdapter2 controlAdapter;
	/**
	 * Shared by the adapter, the response handler and the click handler; click positions index
	 * straight into it.
	 */
	private List<SmartControl> controlList;
	private C2BHttpRequest networkRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(2131493186);
		ListView listView = (ListView) findViewById(2131296975);
		findViewById(2131297275).setOnClickListener(this);
		controlList = new ArrayList<>();
		networkRequest = new C2BHttpRequest(this, this);
		loadControls();
		controlAdapter = new SmartControlAdapter2(context, controlList);
		listView.setAdapter(controlAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle=new Bundle();
				// The child screen reads "CELLID" from its intent as the cell whose devices it
				// lists.
				bundle.putString("CELLID",controlList.get(position).getUID());
				bundle.putString("NAME", controlList.get(position).getDEVICENAME());
				openActivity(SmartHomeHongwaiChildActivity.class,bundle);
			}
		});
	}

	/**
	 * Builds the GET URL from the stored indoor unit ID, the current time in milliseconds and a
	 * key that getKey derives from both. Request code 1 routes the reply to the action 1 branch of
	 * OnResponse.
	 */
	public void loadControls() {
		String indoorUnitID=PreferenceUtils.getStringUser("INDOORUNITID", context);
		String timestamp=System.currentTimeMillis()+"";
		// Concatenating with "" turns a missing preference into the text "null" instead of passing
		// null.
		String fkey=networkRequest.getKey(indoorUnitID+"", timestamp);
		String url="http://203.0.113.7:9393/api/appIndoorUnit/getIndoorUnitCell.do?INDOORUNITID="+indoorUnitID+"&TYPE=J&FKEY="+fkey+"&TIMESTAMP="+timestamp;
		networkRequest.getHttpResponse(url, 1);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case 2131297275:
				finish();
				break;
		}

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void OnResponse(String response, int action) {
		// A null reply is ignored with no message.
		if(response==null){
			return;
		}
		if(action==1){
			RsSmartControlList data=DataPaser.json2Bean(response, RsSmartControlList.class);
			// Only a code of 101 adds items, and they are appended without clearing, since this
			// screen loads once in onCreate. Any other code shows the server's message.
			if(101 == data.getCode()){
				for (SmartControl control : data.getData()) {
					controlList.add(control);
				}
				controlAdapter.setData(controlList);
			}else {
				ToastUtil.show(context,data.getMsg());
			}
		}
	}
}
