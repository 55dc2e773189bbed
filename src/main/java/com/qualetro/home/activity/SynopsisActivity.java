package com.qualetro.home.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import shared.core.util.PrefsUtil;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;

public class SynopsisActivity extends BaseActivity {

    private TextView aboutText;
    private TextView companyText;
    private TextView copyrightText;
    private TextView phoneText;
    private String phone;

    private void bindData() {
        String about = PrefsUtil.getString("ABOUT", this);
        if (about.equals("")) {
            aboutText.setText(getResources().getString(R.string.about));
        } else {
            aboutText.setText(PrefsUtil.getString("ABOUT", this));
        }
        String company = PrefsUtil.getString("COMPANYNAME", this);
        if (company.equals("")) {
            companyText.setText("示例企业");
        } else {
            companyText.setText(PrefsUtil.getString("COMPANYNAME", this));
        }
        String copyright = PrefsUtil.getString("COPYRIGHT", this);
        if (copyright.equals("")) {
            copyrightText.setText("Copyright ©" + "2013-2020");
        } else {
            copyrightText.setText("Copyright ©" + PrefsUtil.getString("COPYRIGHT", this));
        }
        phone = PrefsUtil.getString("TELPHONE", this);
        if (phone.equals("")) {
            phone = "12345678";
        }
        phoneText.setText(phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synopsis);
        initViews();
        bindData();
    }

    protected void initViews() {
        aboutText = (TextView) findViewById(R.id.abs);
        phoneText = (TextView) findViewById(R.id.phoneText);
        copyrightText = (TextView) findViewById(R.id.copyright);
        companyText = (TextView) findViewById(R.id.companyName);
        findViewById(R.id.order_cancle_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCallDialog("拨打电话", "客服热线:" + phone, 1);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("NewApi")
    public void showCallDialog(String title, String message, final int phoneType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }
}
