/*
 * Sends the typed feedback as a signed POST and closes once the backend reports success. The text
 * is trimmed and must not be empty, and the user id and a timestamp go along with a key computed
 * from both. OnResponse shows the backend's message either way, so a failed request leaves the
 * screen open with the text still in place.
 */
package com.qualetro.home.activity.property;

import android.os.Bundle;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.views.dialog.ToastUtil;

/**
 * Files a feedback: its text goes to the property, and the feedback list shows it on return.
 */
public class FeedbackActivity extends BaseActivity implements HttpListener {
    private EditText contentText;
    private C2BHttpRequest apiRequester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_add);
        apiRequester = new C2BHttpRequest(this, this);
        contentText = findViewById(R.id.etContent);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The text is trimmed first, so text made only of spaces counts as empty and is not sent.
        String memo = contentText.getText().toString().trim();
        if (memo.isEmpty()) {
            ToastUtil.show(this, "请输入反馈内容");
            return;
        }
        String userId = PreferenceUtils.getStringUser("userId", this);
        String timestamp = System.currentTimeMillis() + "";
        RequestParams params = new RequestParams();
        params.addBodyParameter("USERID", userId);
        params.addBodyParameter("MEMO", memo);
        // FKEY and TIMESTAMP come from the same timestamp value, as the key is computed from it.
        params.addBodyParameter("FKEY", apiRequester.getKey(userId, timestamp));
        params.addBodyParameter("TIMESTAMP", timestamp);
        // The request type is 1; OnResponse does not check it, since this screen sends only one
        // request.
        apiRequester.postHttpResponse(Http.ADDSUGGESTION, params, 1);
    }

    @Override
    public void OnResponse(String result, int type) {
        BaseModel model = DataPaser.json2Bean(result, BaseModel.class);
        // A reply that cannot be parsed shows nothing and keeps the screen open.
        if (model == null) {
            return;
        }
        ToastUtil.show(this, model.getMsg());
        if (model.getCode() == Http.HttpOk) {
            finish();
        }
    }
}
