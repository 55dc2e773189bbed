package com.qualetro.home.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;

public class SynopsisActivity extends BaseActivity {

    private TextView aboutText;
    private TextView companyText;
    private TextView copyrightText;
    private TextView phoneText;
    /**
     * The number that is shown and dialed. bindData replaces an empty stored value with the
     * default, so it is never empty after onCreate.
     */
    private String phone;

    private void bindData() {
        String about = PreferenceUtils.getStringUser_("ABOUT", this);
        // Each equals("") check needs getStringUser_ to return a non-null string; an empty string
        // selects the default.
        if (about.equals("")) {
            aboutText.setText(getResources().getString(R.string.about));
        } else {
            aboutText.setText(PreferenceUtils.getStringUser_("ABOUT", this));
        }
        String company = PreferenceUtils.getStringUser_("COMPANYNAME", this);
        if (company.equals("")) {
            companyText.setText("示例企业");
        } else {
            companyText.setText(PreferenceUtils.getStringUser_("COMPANYNAME", this));
        }
        String copyright = PreferenceUtils.getStringUser_("COPYRIGHT", this);
        if (copyright.equals("")) {
            copyrightText.setText("Copyright ©" + "2013-2020");
        } else {
            copyrightText.setText("Copyright ©" + PreferenceUtils.getStringUser_("COPYRIGHT", this));
        }
        phone = PreferenceUtils.getStringUser_("TELPHONE", this);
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
                // Dials the phone field as set by bindData. The title and message arguments only
                // change the text shown in the dialog.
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
