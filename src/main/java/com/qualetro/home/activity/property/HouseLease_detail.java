/*
 * Shows one house lease listing received from the launching intent, with its images in an
 * auto-rotating banner and a button to call the contact. onCreate reads the listing first, then
 * initViews binds the widgets and fillData fills them; fillData relies on the fields initViews
 * sets, so that order must hold. When the listing has no contact name or phone, the current user's
 * stored values are shown instead. Tapping a banner image opens the image pager at that position,
 * and the call button dials the displayed number after a confirmation dialog.
 */
package com.qualetro.home.activity.property;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetro.home.util.GlideImageLoader;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.model.HouseLease;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HouseLease_detail extends BaseActivity implements View.OnClickListener, OnBannerListener {

    private Banner          banner;
    private TextView        contentText, priceText, roomText, nameText, phoneText, dateText, areaText, addressText;
    private Button          callButton;
    private ImageView       backButton;
    private HouseLease      lease;
    /**
     * Full image URLs built by fillData; the banner and the image pager both read this same list,
     * so banner positions index into it directly.
     */
    private List<String>    imageUrls = new ArrayList();

    /**
     * The number is read from phoneText both for the message and on confirm, so it dials exactly
     * what fillData displayed, including the user's own fallback number.
     */
    private void showCallDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("拨打电话");
        builder.setMessage("确认拨打: " + this.phoneText.getText().toString());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call without going through the dialer's own confirmation,
                // which on Android needs the CALL_PHONE permission.
                HouseLease_detail.this.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + HouseLease_detail.this.phoneText.getText().toString())));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // An empty listener, so the button just dismisses the dialog.
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.create().show();
    }

    /**
     * position is the banner's index into imageUrls, so the pager opens on the same picture the
     * user tapped.
     */
    public void OnBannerClick(int position) {
        ImagePagerActivity.start(this,imageUrls,position, new ImagePagerActivity.ImageSize(-2, -2));
    }

    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.houselease_detail);
        // The extra under "msg" must be a HouseLease; fillData dereferences it without a check.
        this.lease = (HouseLease) getIntent().getSerializableExtra("msg");
        initViews();
        fillData();
    }

    /**
     * Fills the views initViews bound, so it must run after initViews.
     */
    private void fillData() {
        // fall back to the current user's stored name and phone when the lease has none
        String REALNAME = PreferenceUtils.getStringUser("REALNAME", this);
        String MOBILE = PreferenceUtils.getStringUser("MOBILE", this);
        // Both null and empty count as missing and fall back to the stored REALNAME, and the colon
        // is appended in either branch.
        if (this.lease.getREALNAME() == null || this.lease.getREALNAME().equals("")) {
            this.nameText.setText(REALNAME + ":");
        } else {
            this.nameText.setText(this.lease.getREALNAME() + ":");
        }
        if (this.lease.getMOBILE() == null || this.lease.getMOBILE().equals("")) {
            this.phoneText.setText(MOBILE);
        } else {
            this.phoneText.setText(this.lease.getMOBILE());
        }
        this.contentText.setText(this.lease.getCONTENT());
        this.dateText.setText(this.lease.getCREDATE());
        this.roomText.setText(this.lease.getROOM());
        this.areaText.setText(this.lease.getUNITAREA() + "㎡");
        // A price of 0 shows a fixed text label instead of "0元".
        if (this.lease.getPRICE()!=0) {
            this.priceText.setText(this.lease.getPRICE() + "元");
        } else {
            this.priceText.setText("面议");
        }
        // The parts are joined with no separator, e.g. community "A", block "3", unit "101" gives
        // "A3101".
        this.addressText.setText(this.lease.getCOMMUNITYNAME()+this.lease.getBLOCKNAME()+this.lease.getUNITNO());
        // An empty image list hides the banner entirely, so no banner listener is set.
        if(lease.getIMAGES().equals("")){
            banner.setVisibility(View.GONE);
        }else {
            // Each comma-separated file name becomes one URL on the server's image path, e.g.
            // "a.jpg,b.jpg" adds two entries in that order.
            String[] ids = lease.getIMAGES().split(",");
            for (int i = 0; i < ids.length; i++) {
                String url = "http://203.0.113.7:9393/images/" + ids[i];
                imageUrls.add(url);
            }
            // Slides change every 3000 ms, and this activity receives the clicks through
            // OnBannerClick.
            banner.setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .setOnBannerListener(this)
                    .setImages(imageUrls)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .start();
        }
    }

    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setOnClickListener(this);
        this.banner=(Banner)findViewById(R.id.banner);
        this.contentText = (TextView) findViewById(R.id.content_text);
        this.dateText = (TextView) findViewById(R.id.date_text);
        this.roomText = (TextView) findViewById(R.id.room_text);
        this.areaText = (TextView) findViewById(R.id.area_text);
        this.priceText = (TextView) findViewById(R.id.price_text);
        this.nameText = (TextView) findViewById(R.id.name_text);
        this.phoneText = (TextView) findViewById(R.id.phone_text);
        this.callButton = (Button) findViewById(R.id.call_button);
        this.addressText = (TextView) findViewById(R.id.address_text);
        this.callButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HouseLease_detail.this.showCallDialog();
            }
        });
    }
}
