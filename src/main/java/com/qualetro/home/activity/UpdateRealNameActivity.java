/*
 * Lets the user change their real name after confirming an SMS code sent to the phone number of
 * the user passed in the launching intent. A non-empty name that differs from the stored one shows
 * the save button. Tapping the verify link requests a code and starts a 60-second countdown that
 * blocks further taps. Saving first posts the code for checking as request flag 1. Success there
 * sends a handler message that posts the whole profile with the new name as flag 3. Success on
 * flag 3 stores the profile in preferences and closes the screen.
 */
package com.qualetro.home.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qualetro.home.R;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.databinding.ActivityUpdateRealNameBinding;
import com.qualetro.home.http.SMSCode;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.UserInfo;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.views.MyToast;
import com.lidroid.xutils.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateRealNameActivity extends BaseActivity implements View.OnClickListener, HttpListener, SMSCode.Callback {
	private TimeCount time;
	private UserInfo userInfo;
	private RequestParams params;
	private C2BHttpRequest c2bHttpRequest;
	private String verifyCode;
	/**
	 * Set when a code is requested and never cleared, so save only needs one request during this
	 * screen's life.
	 */
	private boolean isGet;

	ActivityUpdateRealNameBinding binding;

	//输入框监听
	TextWatcher mEditText = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			//不等于原真实姓名且输入框不为空 显示保存按钮
			if (!userInfo.getRealName().equals(binding.cetRealName.getText().toString()) &&
					!binding.cetRealName.getText().toString().equals("")) {
				binding.save.setVisibility(View.VISIBLE);
			} else {
				binding.save.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Each inserted chunk must consist wholly of ASCII letters or CJK ideographs, or the whole
	 * chunk is dropped; pasting "Li Ming" inserts nothing because of the space. The length filter
	 * runs first and caps the name at 12 characters.
	 */
	public static void setEditTextInhibitInputSpace(EditText editText){
		InputFilter filter = (source, start, end, dest, dstart, dend) -> {
			Pattern pattern = Pattern.compile("[a-zA-Z\u4E00-\u9FA5]+");
			Matcher matcher = pattern.matcher(source.toString());
			// A deletion passes an empty source, which fails the match, but returning "" in place
			// of nothing still lets the deletion through.
			if(!matcher.matches()){
				return "";
			}else{
				return null;
			}
		};
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12),filter});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=ActivityUpdateRealNameBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());
		c2bHttpRequest = new C2BHttpRequest(this, this);
		// The order matters: the text watcher is registered last, so userInfo is loaded before any
		// text change can reach it.
		initView();
		iniData();
		initEvent();
	}

	private void initView() {
		binding.toolbar.setNavigationOnClickListener( view-> finish());
		setEditTextInhibitInputSpace(binding.cetRealName);
	}

	private void iniData() {
		// The caller must put a UserInfo under "userInfo"; its phone number is the one that
		// receives and checks the code.
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
		binding.tvPhone.setText(userInfo.getUserPhone());
	}

	private void initEvent() {
		binding.save.setOnClickListener(this);
		binding.tvGetVerify.setOnClickListener(this);
		binding.cetRealName.addTextChangedListener(mEditText);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// The checks run in order: empty name, then no code requested yet, then an empty code
		// field. Each shows its own toast and stops.
		if (i == R.id.save) {
			// 点击保存按钮
			if(binding.cetRealName.getText().length() == 0){
				Toast.makeText(UpdateRealNameActivity.this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			verifyCode = binding.cetVerifyCode.getText().toString();
			if (!isGet) {
				Toast.makeText(UpdateRealNameActivity.this, "请获取验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			if (verifyCode.equals("")) {
				Toast.makeText(UpdateRealNameActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			String mobile = binding.tvPhone.getText().toString();
			params = new RequestParams();
			// 设置请求参数
			String timestamp = System.currentTimeMillis() + "";
			// The key is built from the same timestamp string that is sent in TIMESTAMP, so both
			// must come from this one value.
			String key = c2bHttpRequest.getKey(mobile+"", timestamp);
			params.addBodyParameter("FKEY", key);
			params.addBodyParameter("TIMESTAMP", timestamp);
			params.addBodyParameter("MOBILE", mobile);
			params.addBodyParameter("CODE", binding.cetVerifyCode.getText().toString());
			c2bHttpRequest.postHttpResponse("appcity/checkMessageCode.do?",params,1);
		} else if (i == R.id.tv_get_verify) {
			// 点击获取验证码按钮
			String mobile =binding. tvPhone.getText().toString();
			new SMSCode(this).execute(mobile);
			// Set as soon as the request is started, whatever its outcome; the result arrives
			// later in SMScodeCallback.
			isGet=true;
			// 60,000 ms in 1,000 ms steps, so the label counts down in whole seconds until
			// onFinish makes it tappable again.
			time = new TimeCount(1000 * 60, 1000);// 构造CountDownTimer对象
			time.start();
			binding.tvGetVerify.setClickable(false);// 倒计时期间禁止点击
		}
	}

	@Override
	public void OnResponse(String result, int flag) {
		// A null result is dropped silently. A non-OK code shows the server message whatever the
		// flag.
		if (result != null) {
			BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
			if (model.getCode() == Http.HttpOk) {
				//验证码验证成功
				switch (flag){
					case 1:
						// Only the code check (flag 1) leads on to the profile update; the handler
						// sends it as a flag-3 request once this callback returns.
						handler.sendEmptyMessage(1);
						break;
					case 2:
						Toast.makeText(UpdateRealNameActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
						break;
					case 3:
						// The name comes from the edit box; every other field is copied unchanged
						// from the UserInfo passed in.
						PreferenceUtils.saveUser("REALNAME", binding.cetRealName.getText().toString(), this);
						PreferenceUtils.saveUser("USERNAME", userInfo.getUserName(), this);
						PreferenceUtils.saveUser("SEX", userInfo.getSex(), this);
						PreferenceUtils.saveUser("BIRTHDATE", userInfo.getBirthday(), this);
						PreferenceUtils.saveUser("EDUCATION", userInfo.getSchool(), this);
						PreferenceUtils.saveUser("JOB", userInfo.getJob(), this);
						PreferenceUtils.saveUser("SIGNATURE", userInfo.getSignature(), this);
						finish();
						Toast.makeText(UpdateRealNameActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
						break;
				}
			} else {
				Toast.makeText(UpdateRealNameActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling stops later ticks or onFinish from writing to the views of a destroyed
		// screen.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void SMScodeCallback(BaseModel model) {
		if(model.getCode()==Http.HttpOk){
			MyToast.showSuccess(model.getMsg());
		}else MyToast.showError(model.getMsg());
	}

	/**
	 * Created as a field during construction, so it handles messages on the main thread. It posts
	 * every unchanged profile field plus the edited REALNAME. Its key is built from the user id,
	 * not the phone number.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			LogUtil.e("verifyCode","===");
			RequestParams params = new RequestParams();
			// 设置请求参数
			String timestamp = System.currentTimeMillis() + "";
			String key = c2bHttpRequest.getKey(userInfo.getUserId(), timestamp);
			params.addBodyParameter("USERID", userInfo.getUserId());
			params.addBodyParameter("USERNAME", userInfo.getUserName());
			params.addBodyParameter("HEADIMGURL", userInfo.getHeadImgUrl());
			params.addBodyParameter("SEX", userInfo.getSex());
			params.addBodyParameter("BIRTHDATE", userInfo.getBirthday());
			params.addBodyParameter("EDUCATION", userInfo.getSchool());
			params.addBodyParameter("JOB", userInfo.getJob());
			params.addBodyParameter("SIGNATURE", userInfo.getSignature());
			params.addBodyParameter("REALNAME", binding.cetRealName.getText().toString());
			params.addBodyParameter("FKEY", key);
			params.addBodyParameter("TIMESTAMP", timestamp);
			c2bHttpRequest.postHttpResponse("appcity/perfectAppUser", params, 3);
		}

		;
	};

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			binding. tvGetVerify.setClickable(true);
			binding. tvGetVerify.setText("重新获取");
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Integer division truncates, so 45,500 ms left shows "45秒".
			binding. tvGetVerify.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
