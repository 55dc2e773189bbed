/*
 * Edits an existing receiving address or creates a new one. When the launching intent carries an
 * AddressList extra, the form is prefilled and saving updates that record. Otherwise the detail
 * field starts from the stored housing value and saving adds a new record. The province, city,
 * district and isDefault fields hold state between user actions and are read only when submit
 * builds the request. Both requests go through the shared C2BHttpRequest helper with request code
 * 1, and OnResponse acts on the parsed reply. A picked contact fills the name and phone fields
 * through onActivityResult.
 */
package com.qualetro.home.activity.business;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.base.ActivityCollector;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.popuwindow.SelectPopup;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.view.SwitchButton;
import com.qualetro.home.model.AddressList;
import com.qualetro.home.model.BaseModel;
import com.lidroid.xutils.http.RequestParams;

@SuppressLint("InlinedApi")
public class AddressEditActivity extends BaseActivity implements OnClickListener, HttpListener {
	private EditText etPhone, etName, etDetail;
	private TextView tvArea;
	private AddressList addressList;
	private SwitchButton switchDefault;
	BaseModel model;
	/**
	 * Sent as the ISDEFAULT parameter; the switch listener keeps it at "T" or "F".
	 */
	private String isDefault = "F";
	/**
	 * These stay empty until setArea runs, so a new address saved before a region is chosen sends
	 * empty PROVINCE, CITY and DISTRICT.
	 */
	private String province = "", city = "", district = "";
	C2BHttpRequest helper = new C2BHttpRequest(this, this);

	protected void initViews() {
		// A null extra means a new address, and both submit and onCreate branch on this field.
		addressList = (AddressList) getIntent().getSerializableExtra("address");
		switchDefault = (SwitchButton) findViewById(R.id.switchDefault);
		findViewById(R.id.ivSelect).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.tvSave).setOnClickListener(this);
		etName = (EditText) findViewById(R.id.etName);
		etPhone = (EditText) findViewById(R.id.etPhone);
		tvArea = (TextView) findViewById(R.id.tvArea);
		etDetail = (EditText) findViewById(R.id.etDetail);
		switchDefault.setOn(false);
		switchDefault.setOnSwitchStateChangeListener(new SwitchButton.OnSwitchStateChangeListener() {
			@Override
			public void onStateChanged(boolean open) {
				if (open)
					isDefault = "T";
				else
					isDefault = "F";
			}
		});
		if (addressList != null) {
			etPhone.setText(addressList.getMOBILE());
			etName.setText(addressList.getNAME());
			etDetail.setText(addressList.getADDRESS());
			setArea(addressList.getPROVINCE(), addressList.getCITY(), addressList.getDISTRICT());
			if ("T".equals(addressList.getISDEFAULT())) {
				switchDefault.setOn(true);
			} else {
				switchDefault.setOn(false);
			}
		} 
	}

	/**
	 * 提交收货地址
	 */
	protected void submit() {
		String detail = etDetail.getText().toString();
        String phone = etPhone.getText().toString();
        String name = etName.getText().toString();
        // All spaces are removed, not only those at the ends, and the stripped values are what
        // gets sent. For example, " 12 34 " is posted as "1234", and a field of only spaces
        // becomes empty and is rejected below.
        String nname=detail.replace(" ","");
        String nphone=phone.replace(" ","");
        String nname1=name.replace(" ","");
        // Checks run in the order detail, name, phone; the first empty one shows its message and
        // stops the save.
        if (nname.equals("")) {
        	ToastUtil.show(this, "详细地址不能为空");
        	return;
        }
        if (nname1.equals("")) {
        	ToastUtil.show(this, "收货人姓名不能为空");
        	return;
        }
        if (nphone.equals("")) {
        	ToastUtil.show(this, "联系电话不能为空");
        	return;
        }
        String mkey = PreferenceUtils.getStringUser("OPERID", this);
        String timestamp = System.currentTimeMillis() + "";
        RequestParams params = new RequestParams();
        params.addBodyParameter("NAME", nname1);
        params.addBodyParameter("MOBILE", nphone);
        params.addBodyParameter("PROVINCE", province);
        params.addBodyParameter("CITY", city);
        params.addBodyParameter("DISTRICT", district);
        params.addBodyParameter("ISDEFAULT", isDefault);
        params.addBodyParameter("ADDRESS", nname);
        params.addBodyParameter("OPERID", mkey);
        params.addBodyParameter("USERID", PreferenceUtils.getStringUser("userId", this));
        // Editing signs FKEY with the OPERID value and also sends the record's RID, while adding
        // signs it with the stripped phone number. In both cases the same timestamp string is
        // signed and sent.
        if (null != addressList) {
        	String fkey = helper.getKey(mkey + "", timestamp);
        	params.addBodyParameter("FKEY", fkey);
    		params.addBodyParameter("TIMESTAMP", timestamp);
    		params.addBodyParameter("RID", addressList.getRID() + "");
    		String url = "http://203.0.113.10:9393/hxcloudplus/appOto/updateRecevieAdrr.do";
    		helper.postHttpResponse(url, params, 1);
        } else {
        	String fkey = helper.getKey(nphone + "", timestamp);
    		params.addBodyParameter("FKEY", fkey);
    		params.addBodyParameter("TIMESTAMP", timestamp);
    		String url = "http://203.0.113.10:9393/hxcloudplus/appOto/addRecevieAdrr.do";
    		helper.postHttpResponse(url, params, 1);
        }
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (data != null) {
				Uri uri = data.getData();
				String name = "";
				String tel = "";
				ContentResolver resolver = getContentResolver();
				Cursor cursor = resolver.query(uri, null, null, null, null);
				// Every matched row overwrites name and tel, so with several rows or numbers the
				// last one read is what fills the form.
				while (cursor.moveToNext()) {
					name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
					String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

					Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { String.valueOf(id) }, null);
					while (phone.moveToNext()) {
						tel = phone.getString(phone.getColumnIndex(Phone.NUMBER));
					}
					phone.close();
				}
				cursor.close();
				// An empty result clears the field rather than leaving the earlier text in place.
				if (!"".equals(name)) {
					etName.setText(name);
				} else {
					etName.setText("");
				}
				if (!"".equals(tel)) {
					etPhone.setText(tel.replace(" ", ""));
				} else {
					etPhone.setText("");
				}
			}
			break;

		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.ivSelect:
			// Opens the region selector anchored at the tapped icon.
			new SelectPopup(this, src);
			break;
		case R.id.back:
			finish();
			break;
		case R.id.tvSave:
			submit();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addressmod);
		initViews();
		// Runs after initViews because both the extra and etDetail are set there; an edited
		// address keeps its own detail text.
		if (addressList == null) {
			loadHousing();
		}
	}
	
	protected void loadHousing(){
		etDetail.setText(PreferenceUtils.getStringUser("HOUSING", this));
	}
	
	/**
	 * The only place the three region fields change; it also shows them joined by single spaces in
	 * tvArea.
	 */
	public void setArea(String province, String city, String district){
		this.province = province;
		this.city = city;
		this.district = district;
		tvArea.setText(province + " " + city +" "+district);
	}

	@Override
	public void OnResponse(String response, int requestCode) {
		if (response != null) {
			model = DataPaser.json2Bean(response, BaseModel.class);
			if (model != null) {
				// Only code 101 calls ActivityCollector's finishTo with the order confirmation
				// activity and then finishes this screen. Any other code only shows the message,
				// and a null or unparsable reply does nothing.
				if (model.getCode() == 101) {
					ActivityCollector.getInstance().finishTo(SaleDetailsConfirmOrderActivity.class);
					finish();
					ToastUtil.show(this, model.getMsg());
				} else {
					ToastUtil.show(this, model.getMsg());
				}
			}
		}
	}

}
