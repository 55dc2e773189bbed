/*
 * Edits one device's name, icon and area, or, with no "info" extra, sets them for a device that
 * has no area yet, and posts them to the server. onCreate reads the optional device and starts a
 * chain of requests: the area list (request code 1) is always followed by the device list (request
 * code 3). The device-list reply builds both spinners, so the area names exist before their
 * adapter is made. In edit mode that reply also preselects the device's area and the device, and
 * locks the device spinner. Tapping the add view validates the input and posts the edit under
 * request code 2; a 101 reply closes the screen.
 */
package com.qualetro.home.activity.smart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.qualetro.home.R;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.popuwindow.IconPickerPopup;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.vo.RsSmartControlList;
import com.qualetro.home.vo.RsSmartQuyuList;
import com.qualetro.home.vo.SmartControl;
import com.qualetro.home.vo.SmartQuyu;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeControlAddActivity extends BaseActivity implements
        HttpListener, View.OnClickListener, IconPickerPopup.IconPickListener {

    /**
     * Kept index-aligned with deviceNames: both are appended together in OnResponse, so a spinner
     * position picks the matching device.
     */
    private List<SmartControl> devices;
    private Context context;
    /**
     * areaNames is built from this list in the same order, so an area spinner position indexes it
     * directly.
     */
    private List<SmartQuyu> areas;

    private List<String> deviceNames;
    private List<String> areaNames;

    private C2BHttpRequest requester;
    private ImageView iconView;
    private EditText nameEdit;
    private Spinner areaSpinner;
    private Spinner deviceSpinner;
    private SmartControl selectedDevice;
    private SmartQuyu selectedArea;
    /**
     * Sent as ICON; stays -1 until an original icon or a picked one replaces it.
     */
    private int iconIndex = -1;
/**
 * Device passed as "info" when editing; null means a device is being added, which changes the
 * device filter and skips preselection.
 */
private SmartControl original;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(2131493178);

        findViewById(2131297275).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        iconView = (ImageView) findViewById(2131296769);
        iconView.setOnClickListener(this);
        
        original = (SmartControl) getIntent().getSerializableExtra("info");
        
        deviceSpinner = (Spinner) findViewById(2131296612);
        areaSpinner = (Spinner) findViewById(2131296610);
        nameEdit = (EditText) findViewById(2131296606);

        areas = new ArrayList<>();
        devices = new ArrayList<>();
        deviceNames = new ArrayList<>();
        areaNames = new ArrayList<>();

        requester = new C2BHttpRequest(this, this);

        loadAreas();
        
		iconView.setBackgroundResource(IconPickerPopup.icons[0]);
        if(original != null) {
			String icon=original.getIcon();
			// Example: an original icon of "3" sets iconIndex to 3 and shows icons[3]; "-1" sets
			// iconIndex to -1 but shows icons[0]; a null icon leaves iconIndex at -1. A
			// non-numeric icon string makes Integer.parseInt throw.
			int resId=icon!=null?Integer.parseInt(icon):0;
			if(icon!=null)
				iconIndex=resId;
			if(resId==-1)
        		resId=0;
			iconView.setBackgroundResource(IconPickerPopup.icons[resId]);
			
			if(original.getNAME()!=null)
				nameEdit.setText(original.getNAME());
		}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131297275:
                finish();
                break;

            case 2131296769:
                // Passes this activity, which implements IconPickListener, so the choice comes
                // back through onIconSelected.
                IconPickerPopup popup = new IconPickerPopup(this, v, 3);
                popup.show(this);
                break;

            case R.id.add:

                String name = nameEdit.getText().toString();
                // Only an exactly empty name is rejected, so a name of spaces passes; a device
                // must also have been selected through the spinner.
                if (name.equals("")) {
                    ToastUtil.show(getApplicationContext(), "设备名字不能为空");
                } else if (selectedDevice == null) {
                    ToastUtil.show(getApplicationContext(), "请选择设备");
                } else {
                    String id = PreferenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
                    String uid = selectedDevice.getUID();
                    String t = System.currentTimeMillis() + "";
                    // Unlike the list requests, the key for this post is derived from the device
                    // UID and the timestamp, not from the indoor unit id.
                    String fkey = requester.getKey(uid + "", t);
                    String areaName = "";
                    // With no area chosen, selectedArea is null, the call throws, and the catch
                    // leaves AREANAME as an empty string.
                    try {
                        areaName = selectedArea.getMaster().getSCENENAME();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    RequestParams params = new RequestParams();
                    params.addBodyParameter("INDOORUNITID", id);
                    params.addBodyParameter("TIMESTAMP", t);
                    params.addBodyParameter("FKEY", fkey);
                    params.addBodyParameter("UID", uid);
                    // -1 is sent when no icon was ever set or picked.
                    params.addBodyParameter("ICON", iconIndex + "");
                    params.addBodyParameter("AREANAME", areaName);
                    params.addBodyParameter("NAME", name);

                    // Request code 2 routes the reply to the branch that finishes the screen on
                    // success.
                    requester.postHttpResponse("http://203.0.113.7:9393/cloudplus/appIndoorUnit/editIndoorUnitCell.do?", params, 2);

                }
                break;
        }
    }

    private void loadDevices() {

        String id = PreferenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
        String t = System.currentTimeMillis() + "";
        String fkey = requester.getKey(id + "", t);
        String url = "http://203.0.113.7:9393/cloudplus/appIndoorUnit/getIndoorUnitCell.do?" + "INDOORUNITID=" + id + "&FKEY=" + fkey + "&TIMESTAMP=" + t;

        requester.getHttpResponse(url, 3);
    }

    /**
     * Starts the request chain; its reply always leads to loadDevices, whether or not it
     * succeeded.
     */
    public void loadAreas() {

        String id = PreferenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
        String t = System.currentTimeMillis() + "";
        String fkey = requester.getKey(id + "", t);

        String url = "http://203.0.113.7:9393/cloudplus/appIndoorUnit/getArea.do?" + "INDOORUNITID=" + id + "&ISUSED=B" + "&FKEY=" + fkey + "&TIMESTAMP=" + t;

        requester.getHttpResponse(url, 1);
    }

    @Override
    public void OnResponse(String s, int requestCode) {

        if (s != null) {
            if (requestCode == 1) {
                RsSmartQuyuList modelResponse = DataPaser.json2Bean(s, RsSmartQuyuList.class);

                if (101 == modelResponse.getCode()) {
                    areas = modelResponse.getData();
                    for (SmartQuyu area : areas) {
                        areaNames.add(area.getMaster().getSCENENAME());
                    }
                    // On success the device list is requested after setShow(false). On failure it
                    // is requested anyway, so the spinners are still built, and the server message
                    // is shown.
                    requester.setShow(false);
                    loadDevices();

                } else {
                    loadDevices();
                    ToastUtil.show(context, modelResponse.getMsg());
                }
            } else if (requestCode == 2) {
                BaseModel response = DataPaser.json2Bean(s, BaseModel.class);
                if (101 == response.getCode()) {
                    ToastUtil.show(context, "设置成功");
                    finish();
                } else {
                    ToastUtil.show(context, response.getMsg());
                }

            } else if (requestCode == 3) {
                // If the area request failed, areas and areaNames stay empty here, so the area
                // spinner has no entries and selectedArea stays null.
                RsSmartControlList modelResponse = DataPaser.json2Bean(s, RsSmartControlList.class);
                if (101 == modelResponse.getCode()) {
                    for (SmartControl control : modelResponse.getData()) {
                        if (!control.getTYPE().equals("H") && !control.getTYPE().equals("I")) {
                        	
                        	// When editing every device is listed, when adding only those without an area
                        	if(original!=null){
                        		 devices.add(control);
                                 deviceNames
                                         .add(control.getDEVICENAME() + "_ID:" + control.getUID());
                        	}else{
                        		 if (control.getAREANAME() == null) {
                                     devices.add(control);
                                     deviceNames
                                             .add(control.getDEVICENAME() + "_ID:" + control.getUID());
                                 }
                        	}
                            
                        }
                    }

                    // The same raw ArrayAdapter variable is reused for the area spinner below.
                    ArrayAdapter adapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, deviceNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    deviceSpinner.setAdapter(adapter);
                    deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                long arg3) {
                            // The position maps straight into devices because deviceNames was
                            // filled in the same order; selectedDevice stays null until a
                            // selection event arrives, and the save handler checks for that.
                            selectedDevice = devices.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {

                        }
                    });

                    adapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, areaNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    areaSpinner.setAdapter(adapter);
                    areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                long arg3) {
                            // The position maps into areas because areaNames was built from it in
                            // order.
                            selectedArea = areas.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {

                        }
                    });
                    
                    // Preselection runs after both adapters are set. The area is matched by
                    // comparing the device's AREANAME with each area's scene name, and a device
                    // without an area name keeps the spinner's default.
                    if(original!=null){
                    	for(int i=0;i<areas.size();i++){
                    		if(original.getAREANAME()!=null&&original.getAREANAME().equals(areas.get(i).getMaster().getSCENENAME())){
                    			areaSpinner.setSelection(i);
                    			break;
                    		}
                    	}
                    	// The device is matched by UID; if it was filtered out, for example
                    	// because its TYPE is "H" or "I", no device position is selected.
                    	for(int i=0;i<devices.size();i++){
                    		if(original.getUID().equals(devices.get(i).getUID())){
                    			deviceSpinner.setSelection(i);
                    			break;
                    		}	
                    	}
                    	// Disabling the spinner keeps the UID fixed while editing, so the post
                    	// updates the same device.
                    	deviceSpinner.setFocusable(false);
                    	deviceSpinner.setEnabled(false);
                    }
                    
                    
                }
            }
        }
    }

    @Override
    public void onIconSelected(int index, int iconId) {
        // The index is what gets posted as ICON, while iconId is the drawable shown.
        this.iconIndex = index;
        iconView.setBackgroundResource(iconId);
    }

}
