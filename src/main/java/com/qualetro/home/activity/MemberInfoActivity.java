/*
 * Shows the signed-in user's profile fields, read from user preferences, and lets the user change
 * them. Each time the screen resumes, loadUserInfo rebuilds the shared userInfo object and the row
 * texts from preferences. Tapping a row does one of four things: it opens another edit screen with
 * userInfo, shows an UpdateUserInfoPW popup, opens a birthday dialog, or starts the avatar picker.
 * Profile edits are posted through the presenter with response code 2 and avatar uploads with code
 * 1, and OnResponse routes on that code. On success it writes the values back to preferences and
 * re-reads them into the screen.
 */
package com.qualetro.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.GlideLoader;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.util.Util;

import com.qualetro.home.cropimage.ImagePicker;
import com.qualetro.home.cropimage.PickerLauncher;
import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.popuwindow.UpdateUserInfoPW;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.model.MemberInfoModel;
import com.qualetro.home.model.UserInfo;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("NewApi")
public class MemberInfoActivity extends BaseActivity implements View.OnClickListener,HttpListener,EasyPermissions.PermissionCallbacks,UpdateUserInfoPW.Editor{

	private ImageView backButton;

	/**
	 * Copies of the stored preference values, refreshed together by loadUserInfo and passed into
	 * UserInfo, except addressUp, which is only displayed.
	 */
	private String photo,userId,realName,userName,sex,birthdate,education,job,signature,mobile,addressUp;
	/**
	 * Working copy of the profile that is handed to the edit screens and popups and changed by the
	 * birthday dialog; updateUserInfo sends it, and a successful code-2 response saves it back to
	 * preferences.
	 */
	private UserInfo userInfo;
	private CircleImageView avatarImage;
	private RelativeLayout avatarLayout,usernameLayout,sexLayout,birthdayLayout,educationLayout,jobLayout,realNameLayout,mobileLayout,signatureLayout,addressLayout;
	private TextView usernameText,sexText,birthdayText,educationText,jobText,realNameText,mobileText,signatureText,addressText;
	/**
	 * Shared HTTP helper created in onCreate with this activity as its listener, so every response
	 * arrives in OnResponse with the request code given when posting.
	 */
	private C2BHttpRequest presenter;
	
	/**
	 * Last picker configuration built in onClick; its request code 1 is what onActivityResult
	 * checks for.
	 */
	private ImagePicker cropOptions;

	public MemberInfoActivity() {
		int sdkInt = Build.VERSION.SDK_INT;
	}

	@Override
	protected void onCreate (Bundle savedInstance){
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_memberinfo);
		presenter = new C2BHttpRequest(this,this);
		// Views must be looked up before listeners are bound, otherwise every field used in
		// bindClickListeners would still be null.
		initViews();
		bindClickListeners();

	}

	/**
	 * Both the row layout and its value text are routed to onClick, which handles the two ids of a
	 * row the same way.
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		usernameLayout.setOnClickListener(this);
		usernameText.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		sexText.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
		educationLayout.setOnClickListener(this);
		educationText.setOnClickListener(this);
		jobLayout.setOnClickListener(this);
		jobText.setOnClickListener(this);
		realNameLayout.setOnClickListener(this);
		realNameText.setOnClickListener(this);
		mobileLayout.setOnClickListener(this);
		mobileText.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		signatureText.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		addressText.setOnClickListener(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here instead of in onCreate makes the rows refresh whenever the user returns
		// from an edit screen, popup activity or the picker.
		loadUserInfo();
	}
	
	/**
	 * Replaces userInfo with a fresh object built from preferences, so any local change not yet
	 * saved (such as a birthday set before a failed update) is discarded; OnResponse relies on
	 * this to roll back the display.
	 */
	private void loadUserInfo(){
		photo = PreferenceUtils.getStringUser("photo",this);
		userId = PreferenceUtils.getStringUser("userId", this);
		realName = PreferenceUtils.getStringUser("REALNAME", this);
		mobile = PreferenceUtils.getStringUser("MOBILE", this);
		sex = PreferenceUtils.getStringUser("SEX", this);
		birthdate = PreferenceUtils.getStringUser("BIRTHDATE", this);
		education = PreferenceUtils.getStringUser("EDUCATION", this);
		job = PreferenceUtils.getStringUser("JOB", this);
		signature = PreferenceUtils.getStringUser("SIGNATURE", this);
		userName = PreferenceUtils.getStringUser("USERNAME", this);
		addressUp = PreferenceUtils.getStringUser("PTNADDUP", this);
		
		userInfo = new UserInfo(userId, realName, userName, photo, sex, birthdate, education, job, signature, mobile);

		// The avatar is fetched only when the stored photo value differs from "0"; the value is
		// appended to the image base path and loaded by Glide into the circular view.
		if(!photo.equals("0")) {
			Glide.with(this).
					load( "http://203.0.113.7:9393/images/"+photo).into(avatarImage);

		}

			usernameText.setText(userName);
			educationText.setText(education);
			sexText.setText(sex);
			birthdayText.setText(birthdate);
			signatureText.setText(signature);
			mobileText.setText(mobile);
			jobText.setText(job);
			realNameText.setText(realName);
			addressText.setText(addressUp);

		
	}
	

	

	protected void initViews() {

		backButton=(ImageView) findViewById(R.id.id_iv_back);

		avatarLayout=(RelativeLayout) findViewById(R.id.rlayout_avatar);
		avatarImage = (CircleImageView) findViewById(R.id.avatar);
		
		usernameLayout = (RelativeLayout) findViewById(R.id.rlayout_nickname);
		usernameText = (TextView) findViewById(R.id.nickname);
		
		sexLayout = (RelativeLayout) findViewById(R.id.rlayout_sex);
		sexText = (TextView) findViewById(R.id.sex);
		
		birthdayLayout = (RelativeLayout) findViewById(R.id.rlayout_birthday);
		birthdayText = (TextView) findViewById(R.id.birthday);
		
		educationLayout = (RelativeLayout) findViewById(R.id.rlayout_education);
		educationText = (TextView) findViewById(R.id.education);
		
		jobLayout = (RelativeLayout) findViewById(R.id.rlayout_job);
		jobText = (TextView) findViewById(R.id.tv_memberinfo_job);
		
		realNameLayout = (RelativeLayout) findViewById(R.id.rlayout_realName);
		realNameText = (TextView) findViewById(R.id.realName);
		
		mobileLayout = (RelativeLayout) findViewById(R.id.rlayout_mobile);
		mobileText = (TextView) findViewById(R.id.tv_memberinfo_mobile);
		
		signatureLayout = (RelativeLayout) findViewById(R.id.rlayout_signature);
		signatureText = (TextView) findViewById(R.id.signature);
		
		addressLayout = (RelativeLayout) findViewById(R.id.rlayout_address);
		addressText = (TextView) findViewById(R.id.tv_memberinfo_address);

	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the result to EasyPermissions, which then calls onPermissionsGranted or
		// onPermissionsDenied on this activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.i("MemberInfoActivity", "onActivityResult: Member -->"+resultCode +" -->"+requestCode);
		// Request code 1 matches the code set on the picker builder in onClick; other results are
		// ignored.
		if(requestCode == 1 && resultCode == RESULT_OK){


				// Because the picker was limited to one selection, only the first returned path is
				// read.
				List<String> safeResult = data.getStringArrayListExtra("select_result");
				Log.i("MemberInfoActivity", "onActivityResult:  path-->"+safeResult.get(0));
				File file = new File(safeResult.get(0));
				// The upload starts only when the chosen file is present on disk.
				if(file.exists()){

					Log.i("MemberInfoActivity", "onActivityResult: file-->"+file.getAbsolutePath());
					uploadAvatar(file);
				}





		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.avatar:
		case R.id.rlayout_avatar:
				// Without read-storage permission a request with code 356 is made instead; since
				// onPermissionsGranted does nothing, the picker opens only on a later tap.
				if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
					ImagePicker.Builder builder = new ImagePicker.Builder(new GlideLoader());
					builder.titleBgColor(getResources().getColor(R.color.colorPrimary));
					builder.statusBarColor(getResources().getColor(R.color.colorPrimary));
					builder.titleTextColor(getResources().getColor(R.color.state_hightlight));
					builder.titleSubmitTextColor(getResources().getColor(R.color.state_hightlight));
					// This code is what onActivityResult matches when the chosen image comes back.
					builder.requestCode(1);
					builder.crop(1,1,200,200);
					builder.showCamera();
					builder.maxSelect(1);
					cropOptions = builder.build();
					PickerLauncher.launch(MemberInfoActivity.this, cropOptions);
				}else{
					EasyPermissions.requestPermissions(this, "需要读写手机存储权限", 356, Manifest.permission.READ_EXTERNAL_STORAGE);
				}


			break;
		case R.id.rlayout_nickname:
		case R.id.nickname:
			// Username and signature both use UpdateUserInfoActivity; the index extra (1 here, 2
			// for signature) and the title tell it which field is edited.
			Intent intent1 = new Intent(this,UpdateUserInfoActivity.class);
			intent1.putExtra("title","用户名");
			intent1.putExtra("index",1);
			intent1.putExtra("userInfo",userInfo);
			startActivity(intent1);
			break;

		case R.id.rlayout_sex:
		case R.id.sex:
			// The third argument picks the popup's mode per row: 1 for sex, 2 for education, 3 for
			// job.
			new UpdateUserInfoPW(this,v,1,userInfo);
			break;
		case R.id.rlayout_birthday:
		case R.id.birthday:
			showBirthdayDialog();
			break;
		case R.id.rlayout_education:
		case R.id.education:
			new UpdateUserInfoPW(this, v, 2,userInfo);
			break;
		case R.id.rlayout_job:
		case R.id.tv_memberinfo_job:
			new UpdateUserInfoPW(this, v, 3, userInfo);
			break;
		case R.id.rlayout_realName:
		case R.id.realName:
			Intent intent2 = new Intent(this,UpdateRealNameActivity.class);
			intent2.putExtra("userInfo",userInfo);
			startActivity(intent2);
			
			break;
		case R.id.rlayout_mobile:
		case R.id.tv_memberinfo_mobile:
			// The mobile row only shows a toast; the number cannot be edited from this screen.
			Toast.makeText(this, "暂不支持修改手机号码", Toast.LENGTH_SHORT).show();
			break;
		case R.id.rlayout_signature:
		case R.id.signature:
			Intent intent3 = new Intent(this,UpdateUserInfoActivity.class);
			intent3.putExtra("title","个性签名");
			intent3.putExtra("index",2);
			intent3.putExtra("userInfo",userInfo);
			startActivity(intent3);
			break;
		case R.id.id_iv_back:
			finish();
			break;
		}

	}
	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		// The toast appears only when the permission is permanently denied; an ordinary denial
		// stays silent.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			Toast.makeText(this, "需要读写手机存储权限", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

	}

	/**
	 * Lets the user pick a date no later than today, writes it to both the row text and userInfo,
	 * then posts the whole profile.
	 */
	private void showBirthdayDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
		// With no stored birthday the picker starts at 1 January 1990 (month 0, as DatePicker
		// months are zero-based); otherwise it opens on its own default date.
		if (userInfo.getBirthday() == null || userInfo.getBirthday().equals("")) {
			datePicker.updateDate(1990, 0, 1);
		}
		datePicker.setMaxDate(new Date().getTime());
		builder.setView(view);
		builder.setTitle("生日选择");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The month index is shifted by one for display, so picking 5 March 1985 (month
				// index 2) yields "1985年3月5日"; the same string goes into userInfo and the request.
				birthdayText.setText(datePicker.getYear()+"年"+(datePicker.getMonth()+1)+"月"+datePicker.getDayOfMonth()+"日");
				userInfo.setBirthday(datePicker.getYear()+"年"+(datePicker.getMonth()+1)+"月"+datePicker.getDayOfMonth()+"日");
				updateUserInfo(userInfo);
			}
		});
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}
	/**
	 * Posts every editable profile field from info with response code 2; mobile and address are
	 * not sent. The timestamp string is sent as TIMESTAMP and is also passed with the user id into
	 * presenter.getKey, so FKEY is tied to that exact time.
	 */
	public void updateUserInfo(UserInfo info) {
		RequestParams requestParams = new RequestParams();
		String time = System.currentTimeMillis()+"";
		String fkey = presenter.getKey(info.getUserId()+"", time);
		requestParams.addBodyParameter("USERID",info.getUserId());
		requestParams.addBodyParameter("USERNAME",info.getUserName());
		requestParams.addBodyParameter("HEADIMGURL",info.getHeadImgUrl());
		requestParams.addBodyParameter("SEX",info.getSex());
		requestParams.addBodyParameter("BIRTHDATE",info.getBirthday());
		requestParams.addBodyParameter("EDUCATION",info.getSchool());
		requestParams.addBodyParameter("JOB",info.getJob());
		requestParams.addBodyParameter("SIGNATURE",info.getSignature());
		requestParams.addBodyParameter("REALNAME",info.getRealName());
		requestParams.addBodyParameter("FKEY",fkey);
		requestParams.addBodyParameter("TIMESTAMP",time);
		presenter.postHttpResponse("http://203.0.113.7:9393/server/appcity/perfectAppUser", requestParams ,2);


	}

	@SuppressLint("NewApi")
	private void uploadAvatar(final File file){
		Util.showLoadDialog(this,"请求中,请稍候...");
		new Thread(){
			@Override
			public void run() {
				RequestParams params = new RequestParams();
				// The user id is read again from preferences here rather than taken from the
				// userId field.
				String userId = PreferenceUtils.getStringUser("userId", MemberInfoActivity.this);
				String time = System.currentTimeMillis()+"";
				String fkey = presenter.getKey(userId+"", time);
				params.addBodyParameter("FKEY",fkey);
				params.addBodyParameter("TIMESTAMP",time);
				params.addBodyParameter("file",file,"image/jpg");
				params.addBodyParameter("USERID",userId);
				presenter.setShow(false);
				presenter.postHttpResponse("http://203.0.113.7:9393/server/appcity/addUserHeader.do",params,1);
			}
		}.start();
	}

	@Override
	public void OnResponse(String result, int code) {
		// Dismissed before anything else so the dialog from uploadAvatar closes even when the
		// result is null.
		Util.dismissLoadDialog();
		if (result == null) {
			return;
		}
		switch(code){
		// Avatar upload result, where a model code of 101 counts as success.
		case 1:
			MemberInfoModel model = DataPaser.json2Bean(result, MemberInfoModel.class);
			if(model!=null){
				if(model.getCode() == 101){
					// The new photo value is the folder path joined with the image name;
					// loadUserInfo then loads it through the same base path used for every avatar.
					String imgUrl = model.getMap().getFOLDERPATH()+model.getMap().getHEADIMGURL();
					PreferenceUtils.saveUser("photo", imgUrl, this);
					ToastUtil.show(MemberInfoActivity.this, model.getMsg());
					loadUserInfo();
				}else{
					ToastUtil.show(MemberInfoActivity.this, model.getMsg());
				}
			}

			break;
		case 2:
			MemberInfoModel updateModel = DataPaser.json2Bean(result, MemberInfoModel.class);
			// On failure or an unparsable body, the server message is shown if there is one, and
			// loadUserInfo restores userInfo and the rows from preferences, undoing the local
			// edit.
			if(updateModel == null || updateModel.getCode() != 101){
				if(updateModel != null){
					ToastUtil.show(MemberInfoActivity.this, updateModel.getMsg());
				}
				loadUserInfo();
				break;
			}
			// On success the fields that the edit screens and popups can change are persisted from
			// userInfo; photo and mobile keep their stored values.
			PreferenceUtils.saveUser("REALNAME", userInfo.getRealName(), this);
			PreferenceUtils.saveUser("USERNAME", userInfo.getUserName(), this);
			PreferenceUtils.saveUser("SEX", userInfo.getSex(), this);
			PreferenceUtils.saveUser("BIRTHDATE", userInfo.getBirthday(), this);
			PreferenceUtils.saveUser("EDUCATION", userInfo.getSchool(), this);
			PreferenceUtils.saveUser("JOB", userInfo.getJob(), this);
			PreferenceUtils.saveUser("SIGNATURE", userInfo.getSignature(), this);
			loadUserInfo();
			break;
		}

	}

}
