/*
 * Edits either the user name or the signature of a UserInfo passed in the launch intent. The
 * "index" extra chooses which: 1 or a missing value means the name, any other value means the
 * signature. One TextWatcher serves both fields and shows the save button only while the text is
 * non-empty and differs from the value in userInfo. Saving copies the text into userInfo and posts
 * the whole profile with a key derived from the user id and a timestamp. When the server answers
 * with code 101, OnResponse writes the profile to preferences and closes the screen.
 */
package com.qualetro.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.UserInfo;
import com.qualetro.home.views.ClearEditText;
import com.lidroid.xutils.http.RequestParams;

public class UpdateUserInfoActivity extends BaseActivity implements View.OnClickListener,
        HttpListener {

    private C2BHttpRequest requestHelper;
    private ImageView backButton;
    private ClearEditText nameEdit;
    private TextView titleText, saveButton;
    private UserInfo userInfo;
    private String title;
    /**
     * 1 edits the name and anything else edits the signature; the watcher, onClick and OnResponse
     * all branch on it.
     */
    private int editType;
    private EditText signatureEdit;
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The value compared against is whatever userInfo holds, so getUserName and
            // getSignature must not return null.
            if (editType == 1) {
                if (!userInfo.getUserName().equals(nameEdit.getText().toString())
                        && !nameEdit.getText().toString().equals("")) {
                    saveButton.setVisibility(View.VISIBLE);
                } else {
                    saveButton.setVisibility(View.GONE);
                }
            } else {
                if (!userInfo.getSignature().equals(signatureEdit.getText().toString())
                        && !signatureEdit.getText().toString().equals("")) {
                    saveButton.setVisibility(View.VISIBLE);
                } else {
                    saveButton.setVisibility(View.GONE);
                }
                // A length above 50 only shows a toast on each edit; the text isn't trimmed here.
                if (signatureEdit.getText().toString().length() > 50) {
                    Toast.makeText(UpdateUserInfoActivity.this, "最多只能输入50个字符", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                if (editType == 1) {
                    userInfo.setUserName(nameEdit.getText().toString());
                    if (nameEdit.getText().toString().equals("")) {
                        Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (signatureEdit.getText().toString().equals("")) {
                        Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    userInfo.setSignature(signatureEdit.getText().toString());
                }
                // Every profile field is sent, not just the edited one, so the request carries the
                // full UserInfo state. requestHelper.getKey builds FKEY from the user id and the
                // same timestamp that goes out as TIMESTAMP.
                RequestParams params = new RequestParams();
                String timeStamp = System.currentTimeMillis() + "";
                String unitId = "" + userInfo.getUserId();
                String fkey = requestHelper.getKey(unitId, timeStamp);
                params.addBodyParameter("USERID", userInfo.getUserId());
                params.addBodyParameter("USERNAME", userInfo.getUserName());
                params.addBodyParameter("HEADIMGURL", userInfo.getHeadImgUrl());
                params.addBodyParameter("SEX", userInfo.getSex());
                params.addBodyParameter("BIRTHDATE", userInfo.getBirthday());
                params.addBodyParameter("EDUCATION", userInfo.getSchool());
                params.addBodyParameter("JOB", userInfo.getJob());
                params.addBodyParameter("SIGNATURE", userInfo.getSignature());
                params.addBodyParameter("REALNAME", userInfo.getRealName());
                params.addBodyParameter("FKEY", fkey);
                params.addBodyParameter("TIMESTAMP", timeStamp);
                // Request code 1 comes back to OnResponse, which doesn't branch on it.
                requestHelper.postHttpResponse("http://203.0.113.7:9393/hxcloudplus/appcity/perfectAppUser",
                        params, 1);
                break;
            case R.id.back_btn:
                finish();

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nick);
        // This activity is the HttpListener that receives OnResponse.
        requestHelper = new C2BHttpRequest(this, this);
        initViews();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        editType = intent.getIntExtra("index", 1);
        // The userInfo extra must be present, because the code below uses it without a check.
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        titleText.setText(title);
        if (editType == 1) {

            // Names longer than 10 characters are cut for editing: a 12-character name shows its
            // first 10 with the cursor at position 10. Otherwise the cursor goes to the end of the
            // text.
            if (userInfo.getUserName().length()>10) {
                nameEdit.setText(userInfo.getUserName().substring(0,10));
                nameEdit.setSelection(10);
            } else {
                nameEdit.setText(userInfo.getUserName());
                nameEdit.setSelection(userInfo.getUserName().length());
            }
            nameEdit.setVisibility(View.VISIBLE);
            signatureEdit.setVisibility(View.GONE);
        } else {
            nameEdit.setVisibility(View.GONE);
            signatureEdit.setVisibility(View.VISIBLE);
            signatureEdit.setText(userInfo.getSignature());
            signatureEdit.setSelection(userInfo.getSignature().length());
        }
        // The watchers are attached after the initial setText, so loading the text doesn't run
        // afterTextChanged and the save button keeps its initial state.
        nameEdit.addTextChangedListener(textWatcher);
        signatureEdit.addTextChangedListener(textWatcher);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.common_title);
        saveButton = (TextView) findViewById(R.id.save_btn);
        nameEdit = (ClearEditText) findViewById(R.id.et_nick);
        signatureEdit = (EditText) findViewById(R.id.et_signature);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void OnResponse(String json, int requestCode) {
        // A null response is ignored. Otherwise the body is parsed into BaseModel, where 101
        // counts as success and any other code shows the server's message.
        if (json != null) {
            BaseModel bm = DataPaser.json2Bean(json, BaseModel.class);
            if (bm.getCode() == 101) {
              //存储用户信息
                PreferenceUtils.saveUser("REALNAME", userInfo.getRealName(), this);
                PreferenceUtils.saveUser("USERNAME", userInfo.getUserName(), this);
                PreferenceUtils.saveUser("SEX", userInfo.getSex(), this);
                PreferenceUtils.saveUser("BIRTHDATE", userInfo.getBirthday(), this);
                PreferenceUtils.saveUser("EDUCATION", userInfo.getSchool(), this);
                PreferenceUtils.saveUser("JOB", userInfo.getJob(), this);
                PreferenceUtils.saveUser("SIGNATURE", userInfo.getSignature(), this);
                finish();
                if (editType == 1) {
                    Toast.makeText(this, "修改用户名成功!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "修改个性签名成功!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, bm.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

}
