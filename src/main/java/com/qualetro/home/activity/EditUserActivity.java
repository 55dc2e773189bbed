/*
 * Edits one field of the user profile, either the user name or the signature, depending on an
 * intent extra. A text watcher shows the save menu only while the field holds a new, non-empty
 * value. Saving copies the field into the passed UserInfo and posts the whole profile along with a
 * timestamp-based key. On a success code the profile fields are written to the user preferences
 * and the screen closes.
 */
package com.qualetro.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.qualetro.home.R;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.databinding.ActivityEditUserBinding;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.UserInfo;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.views.MyToast;
import com.lidroid.xutils.http.RequestParams;

/**
 * The activity is both the request context and the HttpListener, so server replies come back to
 * OnResponse.
 */
public class EditUserActivity extends BaseActivity implements HttpListener {

    private final static String TAG = "EditUserActivity";
    private UserInfo userInfo;
    ActivityEditUserBinding binding;
    /**
     * 1 selects the user name field, and any other value selects the signature field; it defaults
     * to 1 when the extra is missing.
     */
    private int index;
    private String title;
    private C2BHttpRequest c2bHttpRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditUserBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        title = getIntent().getStringExtra("title");
        index = getIntent().getIntExtra("index", 1);
        // The profile object must be in the intent; every later step reads and updates it.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        c2bHttpRequest = new C2BHttpRequest(this, this);
        initData();
    }


    /**
     * Only the field chosen by index is shown, and both fields share one watcher that checks index
     * itself.
     */
    private void initData() {
        if (index == 1) {
            // Names longer than 10 characters are cut to their first 10 with the cursor at the
            // end, e.g. a 12-character name shows 10 characters.
            if (userInfo.getUserName().length() > 10) {
                binding.etUpdate.setText(userInfo.getUserName().substring(0, 10));
                binding.etUpdate.setSelection(10);
            } else {
                binding.etUpdate.setText(userInfo.getUserName());
                binding.etUpdate.setSelection(userInfo.getUserName().length());
            }
            binding.etUpdate.setVisibility(View.VISIBLE);
            binding.etSintrue.setVisibility(View.GONE);
        } else {
            binding.etUpdate.setVisibility(View.GONE);
            binding.etSintrue.setVisibility(View.VISIBLE);
            binding.etSintrue.setText(userInfo.getSignature());
            binding.etSintrue.setSelection(userInfo.getSignature().length());
        }
        binding.etUpdate.addTextChangedListener(mEditText);
        binding.etSintrue.addTextChangedListener(mEditText);
        // The save menu item only exists once the watcher has inflated it, so this listener can
        // only fire after a real edit.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (index == 1) {
                // The name is copied into the profile before the empty check, whereas the
                // signature is only copied after passing it.
                userInfo.setUserName(binding.etUpdate.getText().toString());

                if (binding.etUpdate.getText().toString().isEmpty()) {
                    MyToast.showError(R.string.name_no_null);
                    return false;
                }
            } else {
                if (binding.etSintrue.getText().toString().isEmpty()) {
                    Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
                    return false;
                }
                userInfo.setSignature(binding.etSintrue.getText().toString());
            }
            RequestParams params = new RequestParams();
            // The same millisecond timestamp is used to build FKEY and is also sent as TIMESTAMP,
            // so the two must stay in sync.
            String time = System.currentTimeMillis() + "";
            String fkey = c2bHttpRequest.getKey(userInfo.getUserId() + "", time);

            // Every profile field is sent, not only the edited one, so the unchanged values come
            // from the UserInfo passed in the intent.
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
            params.addBodyParameter("TIMESTAMP", time);
            // Request id 1 is passed with the post; OnResponse does not check it.
            c2bHttpRequest.postHttpResponse("appcity/perfectAppUser", params, 1);
            return false;
        });
    }

    /**
     * A null reply does nothing and leaves the screen open.
     */
    @Override
    public void OnResponse(String r, int id) {
        if (r != null) {
            BaseModel baseModel = DataPaser.json2Bean(r, BaseModel.class);
            // On success the local copies of the profile fields are updated so other screens see
            // the new values.
            if (Http.HttpOk == baseModel.getCode()) {
                PreferenceUtils.saveUser("REALNAME", userInfo.getRealName(), this);
                PreferenceUtils.saveUser("USERNAME", userInfo.getUserName(), this);
                PreferenceUtils.saveUser("SEX", userInfo.getSex(), this);
                PreferenceUtils.saveUser("BIRTHDATE", userInfo.getBirthday(), this);
                PreferenceUtils.saveUser("EDUCATION", userInfo.getSchool(), this);
                PreferenceUtils.saveUser("JOB", userInfo.getJob(), this);
                PreferenceUtils.saveUser("SIGNATURE", userInfo.getSignature(), this);
                finish();
                if (index == 1) {
                    MyToast.showSuccess(R.string.edit_name_success);
                } else {

                    Toast.makeText(this, "修改个性签名成功!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // On failure the server's message is shown and the screen stays open for another
                // try.
                Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Keeps the save menu in step with the field: it is present only while the text differs from
     * the stored value and is non-empty.
     */
    TextWatcher mEditText = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (index == 1) {
                if (!userInfo.getUserName().equals(binding.etUpdate.getText().toString()) && !"".equals(binding.etUpdate.getText().toString())) {
                    // Checking the menu size stops the save item from being inflated twice on
                    // later keystrokes.
                    if (binding.toolbar.getMenu().size() < 1) {
                        binding.toolbar.inflateMenu(R.menu.menu_save);
                    }
                } else {
                    binding.toolbar.getMenu().clear();
                }
            } else {
                if (!userInfo.getSignature().equals(binding.etSintrue.getText().toString()) && !"".equals(binding.etSintrue.getText().toString())) {
                    if (binding.toolbar.getMenu().size() < 1) {
                        binding.toolbar.inflateMenu(R.menu.menu_save);
                    }
                } else {
                    binding.toolbar.getMenu().clear();
                }
                // Going over 50 characters only shows a toast; the text is neither trimmed nor
                // blocked from saving.
                if (binding.etSintrue.getText().toString().length() > 50)
                    Toast.makeText(EditUserActivity.this, "最多只能输入50个字符", Toast.LENGTH_SHORT).show();
            }

        }
    };
}
