/*
 * Resets a password in three server steps driven by taps. The verify tap posts a message-code
 * request (type 1), marks a code as requested and starts a 60-second countdown on that button. The
 * next tap checks the inputs and posts the code check (type 2). When that check answers with code
 * 101, OnResponse validates the saved phone and passwords and passes them in a Message to a
 * ResetPasswordHandler. The handler sends the reset (type 3) through its own requester and
 * finishes the activity on success.
 */
package com.qualetro.home.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.model.BaseModel;
import com.lidroid.xutils.http.RequestParams;

import com.qualetro.home.util.DataPaser;

import java.lang.ref.WeakReference;

public class ResetPwd_Activity extends BaseActivity implements HttpListener, View.OnClickListener {


    private EditText confirmPwdInput;
    private EditText pwdInput;
    private EditText verifyCodeInput;
    private EditText phone;
    private TextView nextButton;
    private TextView verifyButton;
    private TextView backButton;
    /**
     * phoneNumber, password and confirmPassword are captured when next is tapped and read later by
     * OnResponse, so they hold the inputs at tap time; the verify tap also overwrites phoneNumber
     * with a trimmed value.
     */
    private String phoneNumber;
    private String password;
    private String code;
    private C2BHttpRequest requester;
    private String confirmPassword;
    private Context context;
    /**
     * Kept so onDestroy can cancel a running countdown; a new timer is made on each verify tap.
     */
    private VerifyCountDownTimer countDownTimer;
    private RequestParams params;

    @SuppressLint({"NewApi", "ShowToast"})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regis_back:
                finish();
                break;
            case R.id.regis_next:
                phoneNumber = phone.getText().toString();
                password = pwdInput.getText().toString();
                confirmPassword = confirmPwdInput.getText().toString();
                // Only the next tap checks connectivity; the verify tap posts without this check.
                if (!isNetworkAvailable()) {
                    Toast.makeText(this, "没有网络", Toast.LENGTH_LONG).show();
                    return;
                }
                // Length is counted in chars: 6 and 12 pass, 5 or 13 are rejected. An empty
                // confirmation or a mismatch is caught only after the server accepts the code.
                if (password.length() < 6 || password.length() > 12) {// 密码判断逻辑
                    Toast.makeText(this, "密码长度应为6-12位", Toast.LENGTH_SHORT).show();
                    return;
                }
                code = verifyCodeInput.getText().toString();
                // verifyRequested becomes 1 as soon as a code request is posted and is never
                // reset, so after one verify tap this check always passes, even if that request
                // failed.
                if (verifyRequested == 0) {
                    Toast.makeText(this, "请获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The phone text is read again here, untrimmed. FKEY comes from requester.getKey
                // applied to this number and the millisecond timestamp, and the same timestamp is
                // sent alongside it.
                String mobile = phone.getText().toString();
                params = new RequestParams();
                String currentTimeStamp = System.currentTimeMillis() + "";
                String t = requester.getKey(mobile + "", currentTimeStamp);
                params.addBodyParameter("FKEY", t);
                params.addBodyParameter("TIMESTAMP", currentTimeStamp);
                params.addBodyParameter("MOBILE", mobile);
                params.addBodyParameter("CODE", verifyCodeInput.getText().toString());
                // Request type 2 routes the answer to the code-check case in OnResponse.
                requester.postHttpResponse("http://203.0.113.7:9393/service/appcity/checkMessageCode.do?", params, 2);//验证码验证
                break;
            case R.id.ctv_verify:
                // Trimmed, so a number of only spaces counts as empty.
                phoneNumber = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams codeParams = new RequestParams();
                String timeStamp = System.currentTimeMillis() + "";
                String ts = requester.getKey(phoneNumber + "", timeStamp);
                codeParams.addBodyParameter("FKEY", ts);
                codeParams.addBodyParameter("TIMESTAMP", timeStamp);
                codeParams.addBodyParameter("MOBILE", phoneNumber);
                requester.postHttpResponse("http://203.0.113.7:9393/service/appcity/getMessageCode.do?", codeParams, 1);//获取验证码
                // A code counts as requested once the request is posted, before any answer
                // arrives. The button stays unclickable until the 60,000 ms timer finishes,
                // ticking every 1,000 ms.
                verifyRequested = 1;
                countDownTimer = new VerifyCountDownTimer(60000, 1000);
                countDownTimer.start();//启动倒计时
                verifyButton.setClickable(false);
                break;
        }
    }

    private void initViews() {
        confirmPwdInput = (EditText) findViewById(R.id.login_usernametwo);
        pwdInput = (EditText) findViewById(R.id.login_password);
        verifyCodeInput = (EditText) findViewById(R.id.et_verification_code);
        phone = (EditText) findViewById(R.id.regis_putphone);
        nextButton = (TextView) findViewById(R.id.regis_next);
        verifyButton = (TextView) findViewById(R.id.ctv_verify);
        backButton = (TextView) findViewById(R.id.regis_back);

        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }


    /**
     * 0 until the first verify tap, then 1; it gates the next tap.
     */
    int verifyRequested = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews relies on this layout already being set, because findViewById searches the
        // current content view.
        setContentView(R.layout.register_two);

        // Answers to requests posted through this requester, types 1 and 2, come back to this
        // activity's OnResponse.
        requester = new C2BHttpRequest(this, this);

        context = this;

        initViews();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching verifyButton after destruction. The
        // field is still null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void OnResponse(String response, int RequestType) {
        // A null body, or a parse that yields null, ends handling without any toast.
        if (response == null)
            return;
        BaseModel baseModel = DataPaser.json2Bean(response, BaseModel.class);
        if (baseModel == null)
            return;
        // Only code 101 takes the per-request branch; any other code just shows the server's
        // message.
        if (baseModel.getCode() == 101) {
            // 在这里根据不同的ID进行不同的处理
            switch (RequestType) {

                case 1:
                    ToastUtil.show(getApplicationContext(), baseModel.getMsg());
                    break;
                case 2:
                    ToastUtil.show(getApplicationContext(), baseModel.getMsg());
                    // These checks use the values saved at the next tap. "".equals(null) is false,
                    // so the null test that follows still catches a null value.
                    if("".equals(phoneNumber) || phoneNumber == null){
                        ToastUtil.show(this,  "手机号码不能为空", 300);
                        return;
                    }
                    if("".equals(password) || password == null){
                        ToastUtil.show(this, "密码不能为空", 300);
                        return;
                    }
                    if ("".equals(confirmPassword) || confirmPassword == null) {
                        ToastUtil.show(this, "确认密码不能为空", 300);
                        return;
                    }
                    if (!confirmPassword.equals(password)) {
                        ToastUtil.show(this, "两次密码输入不一样", 300);
                        return;
                    }

                    // The phone and password travel in the message's Bundle to a handler that
                    // holds this activity only weakly.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneNumber);
                    bundle.putString("pwd", password);
                    msg.setData(bundle);
                    // Handler() without a looper argument binds to the looper of the thread that
                    // creates it, so handleMessage runs on that thread.
                    ResetPasswordHandler rh = new ResetPasswordHandler(this);
                    rh.sendMessage(msg);
                    break;
                // This activity's requester only sends types 1 and 2, so the reset answer is
                // handled by the handler's OnResponse instead.
                case 3:
                    ToastUtil.show(getApplicationContext(), baseModel.getMsg());
                    finish();
                    break;
            }

        } else {
            ToastUtil.show(getApplicationContext(), baseModel.getMsg());
        }
    }

    /**
     * 倒计时类
     *
     */
    class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint({"ResourceAsColor", "NewApi"})
        @Override
        public void onFinish() {
            // Re-enabling the button lets the user request another code.
            verifyButton.setClickable(true);
            verifyButton.setText("重新获取");
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 59,870 ms left the button shows 59秒.
            verifyButton.setText((millisUntilFinished / 1000) + "秒");
        }

    }


    /**
     * Static and holding the activity through a WeakReference, so a queued message does not keep a
     * destroyed activity alive.
     */
    static class ResetPasswordHandler extends Handler implements HttpListener {

        WeakReference<Activity> activityRef;
        /**
         * Set in handleMessage and read in OnResponse, which relies on handleMessage having run
         * first; this is a strong reference while the reset request is pending.
         */
        Activity activity;

        public ResetPasswordHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void OnResponse(String arg0, int RequestType) {
            if (arg0 == null)
                return;
            BaseModel baseModel = DataPaser.json2Bean(arg0, BaseModel.class);
            if (baseModel == null)
                return;
            if (baseModel.getCode() == 101) {
                // 在这里根据不同的ID进行不同的处理
                switch (RequestType) {
                    // Only type 3 is handled: on code 101 the server message is shown and the
                    // activity is finished.
                    case 3:
                        ToastUtil.show(activity, baseModel.getMsg());
                        activity.finish();
                        break;
                }

            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // If the activity has already been collected, no reset request is sent.
            activity = activityRef.get();
            if (activity == null)
                return;

            // A new requester with this handler as listener, so the reset answer reaches the
            // OnResponse above rather than the activity.
            C2BHttpRequest requester = new C2BHttpRequest(activity, this);
            String phone = msg.getData().getString("phone");
            String pwd = msg.getData().getString("pwd");

            RequestParams params = new RequestParams();
            String currentTimeStamp = System.currentTimeMillis() + "";
            // FKEY is built from the phone and timestamp the same way as in the activity's own
            // requests.
            String t = requester.getKey(phone + "", currentTimeStamp);
            params.addBodyParameter("FKEY", t);
            params.addBodyParameter("TIMESTAMP", currentTimeStamp);
            params.addBodyParameter("NEWPASSWORD", pwd);
            params.addBodyParameter("MOBILE", phone);
            params.addBodyParameter("TYPE", "A");
            requester.postHttpResponse("http://203.0.113.7:9393/service/appcity/resetPassword.do?", params, 3);//重置密码
        }

    }

}
