package com.qualetro.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import shared.core.util.JsonUtil;
import shared.core.util.PrefsUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.R;
import com.qualetro.home.base.HttpRequester;
import com.qualetro.home.base.ResponseCallback;
import com.qualetro.home.vo.BaseModel;
import com.lidroid.xutils.http.RequestParams;

public class UserPassActivity extends MBaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.newPsw) EditText newPsw;
    @BindView(R.id.secondPsw) EditText secondPsw;
    @BindView(R.id.setPsw) Button setPsw;
    @BindView(R.id.back) ImageView back;
    private HttpRequester requestHelper;

    private void submitPassword() {
        RequestParams params = new RequestParams();
        String timeStamp = System.currentTimeMillis() + "";
        String communityId = PrefsUtil.getValue("COMMUNITYID", this);
        String fkey = this.requestHelper.createKey(communityId+"", timeStamp);
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timeStamp);
        params.addBodyParameter("PASSWORD", secondPsw.getText().toString());
        params.addBodyParameter("PHONE", PrefsUtil.getValue("MOBILE", this));
        params.addBodyParameter("COMMUNITYID", communityId);
        params.addBodyParameter("UNITID", PrefsUtil.getValue("UNITID", this));
        params.addBodyParameter("BLOCKID", PrefsUtil.getValue("BLOCKID", this));
        params.addBodyParameter("USERID", PrefsUtil.getValue("userId", this));
        this.requestHelper.post("http://203.0.113.7:9393/hxcloudplus/appcity/setMyUnitOpenDoorMM.do?", params, 2);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.setPsw:
                final String password1 = this.newPsw.getText().toString();
                final String password2 = this.secondPsw.getText().toString();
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
        this.requestWindowFeature(1);
        this.setContentView(R.layout.userpsw_main);
        ButterKnife.bind(this);
        requestHelper = new HttpRequester(this, this);
        this.setPsw.setOnClickListener(this);
        this.back.setOnClickListener(this);
    }

    @Override
    public void onResponse(final String json, final int requestCode) {
        if (json != null && "101".equals(JsonUtil.fromJson(json, BaseModel.class).getCode())) {
            Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
        }
    }
}
