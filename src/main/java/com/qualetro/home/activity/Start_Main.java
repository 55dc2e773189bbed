/*
 * Hosts three tab fragments (home, business and mine) in R.id.content and switches between them by
 * hiding the visible one and then adding or showing the next, so each tab keeps its state once
 * added. onCreate binds views, reuses any fragments the FragmentManager already holds, shows home,
 * starts two services and triggers an update check. Each onResume refreshes the fragment of the
 * selected tab, asks once for camera and microphone permission, and logs into the NIM SDK with
 * stored credentials. The static launch helpers bring an existing instance to the top, and an
 * APP_QUIT extra makes it finish.
 */
package com.qualetro.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import shared.core.im.ImAccountUtils;
import com.qualetro.home.util.LoginUtils;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.util.UpdateAppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.activity.business.BusinessFragment;
import com.qualetro.home.activity.fragment.HomeFragment;
import com.qualetro.home.activity.fragment.MineFragment;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.service.MainService;
import com.qualetro.home.service.MyService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Start_Main extends BaseActivity implements View.OnClickListener,EasyPermissions.PermissionCallbacks {

	@BindView(R.id.open) ImageView open;
	@BindView(R.id.message) ImageView message;
	@BindView(R.id.person) ImageView person;

	@BindView(R.id.start_main_linearLayout_open) LinearLayout start_main_linearLayout_open;
	@BindView(R.id.start_main_linearLayout_sale) LinearLayout start_main_linearLayout_sale;
	@BindView(R.id.start_main_linearLayout_person) LinearLayout start_main_linearLayout_person;

	@BindView(R.id.txt_open) TextView txt_open;
	@BindView(R.id.txt_sale) TextView txt_sale;
	@BindView(R.id.txt_me) TextView txt_me;

	private Intent serviceIntent;
	/**
	 * Selected tab: 1 home, 2 business, 3 mine. onClick sets it and onResume reads it to pick
	 * which fragment to refresh; it starts at 1 because home is shown first.
	 */
	private int currentTab = 1;
	private Fragment homeFragment;
	private Fragment businessFragment;
	private Fragment personFragment;
	/**
	 * Fragment now visible in R.id.content. replaceFragment hides it before showing another, so it
	 * has to point at an added fragment whenever a tab switches.
	 */
	private Fragment currentFragment;
	/**
	 * Self-reference set in onCreate and used as the Context for the permission check and a
	 * preference read.
	 */
	private Start_Main activity;
	/**
	 * Limits the permission request to once per activity instance. The system dialog pauses and
	 * resumes the activity, so without this flag a denial would trigger the request again on the
	 * following onResume.
	 */
	private boolean permissionRequested;

	/**
	 * 显示Fragment
	 */
	private void showFragment(Fragment fragment) {
		// A fresh transaction is started for every switch; replaceFragment commits it only when
		// the target differs from the current fragment.
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.beginTransaction();
		replaceFragment(ft, fragment);
	}

	/**
	 * 首次实例化显示首页
	 */
	private void showHomeFragment() {
		if (homeFragment == null) {
			homeFragment = new HomeFragment();
		}
		// After a recreation the restored home fragment found in initViews is already added, so
		// nothing is committed twice.
		if (!homeFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction().add(R.id.content, homeFragment).commit();
			currentFragment = homeFragment;
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied on this
		// activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
	}

	private void initViews() {
		// The icon and the surrounding layout of each tab both go to onClick, which treats them as
		// the same target.
		this.open.setOnClickListener(this);
		this.message.setOnClickListener(this);
		this.person.setOnClickListener(this);
		this.start_main_linearLayout_open.setOnClickListener(this);
		this.start_main_linearLayout_sale.setOnClickListener(this);
		this.start_main_linearLayout_person.setOnClickListener(this);

		// Fresh instances are replaced by any restored fragment of the same class. After a
		// configuration change the old fragments are therefore reused instead of duplicates piling
		// up in R.id.content, and a restored fragment that isn't hidden becomes currentFragment.
		homeFragment = new HomeFragment();
		businessFragment = new BusinessFragment();
		personFragment = new MineFragment();
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (f instanceof HomeFragment) homeFragment = f;
			else if (f instanceof BusinessFragment) businessFragment = f;
			else if (f instanceof MineFragment) personFragment = f;
			else continue;
			if (!f.isHidden()) currentFragment = f;
		}

		showHomeFragment();
	}

	@Override
	public void onClick(View v) {
		// Each case recolors the tab bar, switches fragment and refreshes it even if that tab was
		// already shown. The casts hold because initViews only assigns fragments of the matching
		// class to each field.
		switch (v.getId()){
			case R.id.start_main_linearLayout_open:
			case R.id.open:
				// Only this case sets the open and person icon images; the other cases leave them
				// unchanged.
				open.setImageResource(R.drawable.open_2);
				person.setImageResource(R.drawable.person_1);

				open.setBackgroundColor(getResources().getColor(R.color.checked));
				message.setBackgroundColor(getResources().getColor(R.color.white));
				person.setBackgroundColor(getResources().getColor(R.color.white));

				start_main_linearLayout_open.setBackgroundColor(getResources().getColor(R.color.checked));
				start_main_linearLayout_sale.setBackgroundColor(getResources().getColor(R.color.white));
				start_main_linearLayout_person.setBackgroundColor(getResources().getColor(R.color.white));

				this.showFragment(homeFragment);
				((HomeFragment)homeFragment).refresh();
				currentTab = 1;
				break;
			case R.id.start_main_linearLayout_sale:
			case R.id.message:
				open.setBackgroundColor(getResources().getColor(R.color.white));
				message.setBackgroundColor(getResources().getColor(R.color.checked));
				person.setBackgroundColor(getResources().getColor(R.color.white));

				start_main_linearLayout_open.setBackgroundColor(getResources().getColor(R.color.white));
				start_main_linearLayout_sale.setBackgroundColor(getResources().getColor(R.color.checked));
				start_main_linearLayout_person.setBackgroundColor(getResources().getColor(R.color.white));

				this.showFragment(businessFragment);
				((BusinessFragment)businessFragment).refresh();
				currentTab = 2;
				break;
			case R.id.start_main_linearLayout_person:
			case R.id.person:
				open.setBackgroundColor(getResources().getColor(R.color.white));
				message.setBackgroundColor(getResources().getColor(R.color.unchecked));
				person.setBackgroundColor(getResources().getColor(R.color.checked));

				start_main_linearLayout_open.setBackgroundColor(getResources().getColor(R.color.white));
				start_main_linearLayout_sale.setBackgroundColor(getResources().getColor(R.color.unchecked));
				start_main_linearLayout_person.setBackgroundColor(getResources().getColor(R.color.checked));

				this.showFragment(personFragment);
				((MineFragment)personFragment).refresh();
				currentTab = 3;
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_main);
		ButterKnife.bind(this);
		this.activity = this;
		this.initViews();

		// Stores the display size in pixels in MyApp's static fields.
		Display display =this.getWindowManager().getDefaultDisplay();
		MyApp.screenHeight = display.getHeight();
		MyApp.screenWidth = display.getWidth();

		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		display.getMetrics(mDisplayMetrics);
		Log.d("分辨率", "display is: "+mDisplayMetrics.widthPixels+"   "+mDisplayMetrics.heightPixels);

		// startService on a service that is already running only delivers another start command;
		// it doesn't create a second instance.
		Intent i = new Intent(Start_Main.this, MainService.class);
		this.startService(i);
		// 后台服务
		Intent intent = new Intent(Start_Main.this, MyService.class);
		startService(intent);

		// Third-party SDK setup runs here only when LoginUtils reports no login.
		if (!new LoginUtils().loginState()) MyApp.Companion.initThirdSDK();
		UpdateAppUtils.getInstance(this).setSetting(false);
		UpdateAppUtils.getInstance(this).updateApp();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//停止service服务
		if(serviceIntent != null){
			getApplication().stopService(serviceIntent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the fragment of the tab last chosen in onClick is refreshed, so returning from
		// another screen reloads what the user sees.
		if (currentTab == 1 && homeFragment != null) {
			((HomeFragment)homeFragment).refresh();
		}
		if (currentTab == 2 && businessFragment != null) {
			((BusinessFragment)businessFragment).refresh();
		}
		if (currentTab == 3 && personFragment != null) {
			((MineFragment)personFragment).refresh();
		}

		// Request code 128 identifies this request when the result comes back. When both
		// permissions are already granted, only a log line is written.
		final String[] params = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
		if (EasyPermissions.hasPermissions(this.activity, params)) {
			Log.i("Start_Main", "--code---camera-");
		} else if (!permissionRequested) {
			permissionRequested = true;
			EasyPermissions.requestPermissions(this, "需要摄像头,录音权限", 128, params);
		}

		// Runs on every resume, not just the first.
		loginIm();

		// Removes the SipUriOrNumber extra from the launch intent so later resumes no longer see
		// it.
		Intent intent = this.getIntent();
		if (intent != null){
			Bundle bd = intent.getExtras();
			if(bd != null && bd.containsKey("SipUriOrNumber")){
				intent.removeExtra("SipUriOrNumber");
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reached when launch re-delivers an intent to the running instance. APP_QUIT true closes
		// the activity; false or absent leaves it open.
		if (intent.getBooleanExtra("APP_QUIT", false)) finish();
	}

	private void replaceFragment(FragmentTransaction ft, Fragment fragment) {

		// Nothing happens when the target is already current, so a second tap on the same tab
		// commits no transaction. Otherwise the current fragment is hidden, not removed, and the
		// target is added the first time and only shown after that. For example, going from home
		// to business adds business, and going back only shows home again.
		if (currentFragment != fragment) {
			if (!fragment.isAdded()) { // 先判断是否被add过
				ft.hide(currentFragment).add(R.id.content, fragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				ft.hide(currentFragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
			}
			// Updated after commit so that the next switch hides the fragment that is now visible.
			currentFragment = fragment;
		}
	}

	@Override
	public void onPermissionsGranted(final int requestCode,
									 @NonNull final List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(final int requestCode, @NonNull final List<String> perms) {
		// Only a permanent denial ("don't ask again") opens the dialog that leads to the app
		// settings screen. A plain denial changes nothing, and permissionRequested keeps onResume
		// from asking again.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			//用户点击了“不在提醒”并拒绝
			new AppSettingsDialog.Builder(this).build().show();
		}
	}

	/**
	 * Puts the flag in an intent whose extras launch copies onto the real intent. With quit true,
	 * an existing instance receives it in onNewIntent and finishes.
	 */
	public static void launchWithQuitFlag(final Context context, final boolean quit) {
		final Intent intent = new Intent();
		intent.putExtra("APP_QUIT", quit);
		launch(context, intent);
	}

	public static void launch(final Context context, final Intent intent) {
		final Intent newIntent = new Intent();
		newIntent.setClass(context, Start_Main.class);
		// If Start_Main is already in the task, activities above it are closed and that instance
		// gets onNewIntent instead of a new instance being created.
		newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// A null intent starts the activity with no extras.
		if (intent != null) {
			newIntent.putExtras(intent);
		}

		context.startActivity(newIntent);
	}

	public void loginIm() {
		// 加载帐号
		String account = "ajplus"+PreferenceUtils.getStringUser("MOBILE", this);
		String token = PreferenceUtils.getStringUser("LOGINTOKEN", this.activity);
		Log.i("Start_Main", "account-" + account);
		// 创建LoginInfo对象
		LoginInfo info = new LoginInfo(account, token);
		// 调用登录接口，传入LoginInfo参数
		RequestCallback callback = new RequestCallback<LoginInfo>() {
			@Override
			public void onSuccess(LoginInfo loginInfo) {
				// Only a successful login records the account in ImAccountUtils; failures are just
				// logged.
				ImAccountUtils.setAccount(account);
				Log.i("Start_Main", "login sucess" + loginInfo.getAccount());
			}

			@Override
			public void onFailed(int error) {
				Log.i("Start_Main", "login fail-" + error);
			}

			@Override
			public void onException(Throwable exception) {

			}
		};
		// The login is asynchronous, so the callback runs after loginIm has returned.
		NIMClient.getService(AuthService.class).login(info).setCallback(callback);
	}
}
