/*
 * Lets the user type a new password twice. If both entries are non-empty and match, it posts the
 * password together with the stored phone, community, unit, block and user ids. FKEY comes from
 * the stored community id and the request timestamp. Mismatched entries clear both fields, and an
 * empty entry only shows a toast. A success toast appears only when the response parses with code
 * 101; other responses pass silently.
 */
package com.qualetro.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.R;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.BaseModel;
import com.lidroid.xutils.http.RequestParams;

public class UserPassActivity extends MBaseActivity implements View.OnClickListener, HttpListener {

    @BindView(R.id.newPsw) EditText newPsw;
    @BindView(R.id.secondPsw) EditText secondPsw;
    @BindView(R.id.setPsw) Button setPsw;
    @BindView(R.id.back) ImageView back;
    private C2BHttpRequest requestHelper;

    private void submitPassword() {
        RequestParams params = new RequestParams();
        String timeStamp = System.currentTimeMillis() + "";
        String communityId = PreferenceUtils.getStringUser("COMMUNITYID", this);
        // communityId+"" turns a null preference value into the string "null" instead of passing
        // null to getKey.
        String fkey = this.requestHelper.getKey(communityId+"", timeStamp);
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timeStamp);
        // secondPsw is sent; onClick calls this method only when it equals newPsw.
        params.addBodyParameter("PASSWORD", secondPsw.getText().toString());
        params.addBodyParameter("PHONE", PreferenceUtils.getStringUser("MOBILE", this));
        params.addBodyParameter("COMMUNITYID", communityId);
        params.addBodyParameter("UNITID", PreferenceUtils.getStringUser("UNITID", this));
        params.addBodyParameter("BLOCKID", PreferenceUtils.getStringUser("BLOCKID", this));
        params.addBodyParameter("USERID", PreferenceUtils.getStringUser("userId", this));
        this.requestHelper.postHttpResponse("http://203.0.113.7:9393/hxcloudplus/appcity/setMyUnitOpenDoorMM.do?", params, 2);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.setPsw:
                final String password1 = this.newPsw.getText().toString();
                final String password2 = this.secondPsw.getText().toString();
                // The empty check runs first, so two empty fields report "empty" instead of
                // passing the equality test.
                if (!password1.equals("") && !password2.equals("")) {
                    if (password1.equals(password2) == true) {
                        this.submitPassword();
                    }else {
                        //还原为原始状态
                        this.newPsw.setText("");
                        this.secondPsw.setText("");
                        Toast.makeText(this, "两次密码不一样", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.userpsw_main);
        ButterKnife.bind(this);
        // This activity is the HttpListener that receives OnResponse for the request sent with
        // code 2.
        requestHelper = new C2BHttpRequest(this, this);
        this.setPsw.setOnClickListener(this);
        this.back.setOnClickListener(this);
    }

    @Override
    public void OnResponse(final String json, final int requestCode) {
        // requestCode isn't read, since this screen sends only one kind of request.
        if (json != null && DataPaser.json2Bean(json, BaseModel.class).getCode() == 101) {
            Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
        }
    }
}
