/*
 * Lists the property-management contacts of the user's stored community and lets the user phone
 * one of them. onCreate sends a single request keyed by the community id, and OnResponse keeps the
 * parsed result in contactData before showing it. Rows open a call dialog only while CALL_PHONE is
 * granted: onResume attaches or removes the row listener on each resume and asks for the
 * permission through EasyPermissions when it is missing. onRequestPermissionsResult routes the
 * system result back to EasyPermissions, which then calls onPermissionsDenied or
 * onPermissionsGranted. Pull-to-refresh reloads the list after a two-second delay.
 */
package com.qualetro.home.activity.property;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.adapter.ContactPropertyAdapter;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.base.Http;
import com.qualetro.home.model.RsContact;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("NewApi")
public class ContactPropertyList extends MBaseActivity
        implements View.OnClickListener, HttpListener, EasyPermissions.PermissionCallbacks {
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    private C2BHttpRequest apiRequester;

    /**
     * Set only after a successful, non-empty response; the row listener indexes into it, and rows
     * exist only once an adapter built from the same list has been set.
     */
    RsContact contactData;
    /**
     * Holds this activity for calls that need a Context.
     */
    private ContactPropertyList activity;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }








    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_contact);
        activity = this;
        initViews();
        apiRequester = new C2BHttpRequest(this, this);

        // Loaded once here and otherwise only on pull-to-refresh, not on every resume.
        loadContacts();


    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check repeats on every resume, so a permission granted later, for example in the app
        // settings, attaches the listener when the user returns; while it is missing the listener
        // is null and tapping a row does nothing.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CALL_PHONE)) {
            listView.setOnItemClickListener(new CallItemClickListener());
        } else {
            listView.setOnItemClickListener(null);

            // Request code 124 identifies this request in the callbacks; the rationale text is
            // shown before the system prompt when one is needed.
            EasyPermissions.requestPermissions(this, "联系物业需要电话权限",
                    124, Manifest.permission.CALL_PHONE);

        }
    }

    private void loadContacts() {

        String communityId = PreferenceUtils.getStringUser("COMMUNITYID", activity);
        String timestamp = System.currentTimeMillis() + "";
        // The key is derived from the community id and the same timestamp that is sent, so both
        // must come from this one value.
        String fkey =  apiRequester.getKey(communityId, timestamp);
        String url = "http://203.0.113.7:9393/api/getContact.do?COMMUNITYID=" + (communityId) + "&FKEY=" + fkey
                + "&TIMESTAMP=" + timestamp;

        apiRequester.getHttpResponse(url, 1);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.back).setOnClickListener(this);


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after a fixed 2000 ms wait rather than on response, and
                // the isDestroyed check keeps a late runnable away from a destroyed activity.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            refreshLayout.setRefreshing(false);
                            loadContacts();
                        }
                    }
                }, 2000);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.refresh_color_2, R.color.refresh_color_2,
                R.color.refresh_color_2);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background);
    }

    public class CallItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position is used directly as an index into contactData, which holds because
            // the adapter is built from that same list; the message reads department, colon, phone
            // number.
            showCallDialog("拨打电话",
                    contactData.getData().get(position).getDepartment() + ":" + contactData.getData().get(position).getTel(), contactData.getData().get(position).getTel());
        }
    }

    /**
     * Builds a confirm dialog; the negative button has an empty handler, so the dialog just
     * closes.
     */
    public void showCallDialog(final String title, final String msg, final String phone) {

        androidx.appcompat.app.AlertDialog.Builder bu = new androidx.appcompat.app.AlertDialog.Builder(this);
        bu.setTitle(title);
        bu.setMessage(msg);
        bu.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // 设置确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // ACTION_CALL dials the number at once rather than opening the dialer, which is
                // why CALL_PHONE is needed before rows can be tapped.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));

                startActivity(intent);
            }
        });
        bu.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // 设置取消按钮,什么都不需要做，直接让对话框消失
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        bu.create().show();
    }

    @Override
    public void OnResponse(String result, int handlerKey) {
        // A null body, a parse failure or a code other than Http.HttpOk is ignored without
        // changing the list.
        if (result == null) return;
        RsContact parsed = DataPaser.json2Bean(result, RsContact.class);
        if (parsed == null || parsed.getCode() != Http.HttpOk) return;
        // An empty or missing list shows a toast and keeps the old contactData, so the displayed
        // rows still match what the click listener indexes.
        if (parsed.getData() == null || parsed.getData().size() == 0) {
            ToastUtil.show(this, "当前没有物业联系方式！", 300);
            return;
        }
        // contactData is replaced before the new adapter is set, so clicks always index the list
        // that is on screen.
        contactData = parsed;
        ContactPropertyAdapter contactAdapter = new ContactPropertyAdapter(this, contactData.getData());
        listView.setAdapter(contactAdapter);

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once the user has blocked the permission for good, requestPermissions no longer shows
        // the system prompt, so the settings dialog is the only way left to grant it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }
}
