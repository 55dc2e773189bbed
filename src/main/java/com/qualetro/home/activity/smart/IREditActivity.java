/*
 * Lets the user rename one device. onCreate wires the views, reads the device UID, name, type and
 * cell id from the launching intent, and shows the current name as the input hint. Tapping save
 * checks that the input is not empty, signs a request with the stored indoor-unit id and the
 * current time, and sends the new name to the server with request code 1. OnResponse parses the
 * reply and closes the screen only when the server code is 101; any other code just shows the
 * server message.
 */
package com.qualetro.home.activity.smart;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.BaseModel;

public class IREditActivity extends BaseActivity implements View.OnClickListener, HttpListener {
    private ImageView backButton;
    private TextView saveButton;
    private EditText nameInput;
    private C2BHttpRequest presenter;
    private String uid;
    private int type;
    private String deviceName;
    private String cellId;

    /**
     * Must run after findViews because it writes the hint into nameInput. A missing TYPE extra
     * leaves type at 0, which matches none of the cases in onClick.
     */
    private void loadIntentExtras() {
        uid = getIntent().getStringExtra("UID");
        deviceName = getIntent().getStringExtra("NAME");
        type = getIntent().getIntExtra("TYPE", 0);
        cellId = getIntent().getStringExtra("CELLID");
        nameInput.setHint(deviceName);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    private void findViews() {
        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.save);
        nameInput = findViewById(R.id.input);
    }

    /**
     * Back closes the screen; save validates the input and fires the rename request, and the
     * result arrives later in OnResponse.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                return;
            case R.id.save:
                // Empty input stops here with a toast, and no request is sent.
                if (nameInput.getText().toString().isEmpty()) {
                    Toast.makeText(this, "设备名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This local shadows the type field; the switch below reads this.type, and a value
                // not listed keeps the initial string.
                String type = "";
                switch (this.type) {
                    case 33554434:
                        type = "";
                        break;
                    case 33554436:
                        type = "";
                        break;
                    case 33554439:
                        type = "";
                        break;
                }
                String name = nameInput.getText().toString();
                // The signing key is computed from the indoor-unit id stored in user preferences
                // and the millisecond timestamp; that same timestamp string is sent as TIMESTAMP
                // next to the key.
                String uuid = PreferenceUtils.getStringUser("INDOORUNITID", this);
                String str = "" + System.currentTimeMillis();
                String sign = presenter.getKey("" + uuid, str);
                // Only NAME is URI-encoded, so spaces or non-ASCII names survive; the other values
                // are appended as they are. Request code 1 routes the reply to case 1 in
                // OnResponse.
                presenter.getHttpResponse("http://203.0.113.7:9393/homeapi/appIndoorUnit/synEt.do?INDOORUNITID=" + uuid
                        + "&CELLID=" + cellId
                        + "&UID=" + uid
                        + "&TYPE=" + type
                        + "&NAME=" + Uri.encode(name)
                        + "&FKEY=" + sign
                        + "&TIMESTAMP=" + str
                        , 1);
                return;
            default:
                return;
        }
    }

    /**
     * Order matters: the presenter and views must exist before loadIntentExtras and bindListeners
     * touch them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ir);
        presenter = new C2BHttpRequest(this, this);
        findViews();
        loadIntentExtras();
        bindListeners();
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response is dropped silently, and the screen stays open.
        if (response != null) {
            switch (requestCode) {
                case 1:
                    BaseModel bm = DataPaser.json2Bean(response, BaseModel.class);
                    // Only code 101 closes the screen; the server message is shown in both
                    // branches.
                    if (bm.getCode() == 101) {
                        Toast.makeText(this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    Toast.makeText(this, bm.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                default:
                    return;
            }
        }
    }
}
