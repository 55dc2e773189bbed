/*
 * Screen that downloads a list of call targets for the signed-in user's community, block, cell and
 * unit, and starts an outgoing audio call when a row is tapped. onCreate inflates the layout,
 * wires the views and issues the list request; OnResponse turns a code-101 reply into the list
 * rows and a fresh adapter, and a swipe-to-refresh repeats the request. Tapping a row only works
 * while the storage permission is held, because onResume attaches or detaches the item-click
 * listener after checking it. Permission results are handed to EasyPermissions, which calls back
 * into the granted and denied handlers.
 */
package com.qualetro.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.adapter.NCallListAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.NCallListVo;
import com.qualetro.yx.activity.AVChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class NSideCallListActivity extends BaseActivity implements HttpListener, AdapterView.OnItemClickListener, EasyPermissions.PermissionCallbacks {
    private ImageView backButton;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    private NCallListAdapter adapter;
    private C2BHttpRequest httpRequester;
    private NCallListVo callListVo;
    /**
     * Rows of the last code-101 response, in the same order the adapter shows them, so a list
     * position indexes this list directly; it stays null until such a response has arrived.
     */
    private List<NCallListVo.MapBean> mapList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_list);
        // The activity is both the context and the HttpListener, so the list reply comes back to
        // OnResponse below.
        httpRequester = new C2BHttpRequest(this, this);
        Log.i("NSideCallListActivity", "onCreate: ");
        // Views must be looked up before the request, because OnResponse sets the adapter on
        // listView and the refresh listener needs refreshLayout.
        initViews();
        loadCallList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        NCallListVo.MapBean bean = mapList.get(position);
        Log.i("NSideCallListActivity", "onItemClick: -->" + bean.getMobilephone());
        if(bean.getMobilephone()!= null) {
            // The account is the fixed prefix followed by the row's mobilephone value with every
            // colon removed; for example "12:34:56" gives "ajplus123456".
            String account = "ajplus" + bean.getMobilephone().replaceAll(":", "");
            String callerName = bean.getLocation_name();
            // The call is started before the user-info lookup, so the lookup below never delays or
            // changes the call; its callbacks only write to the log.
            AVChatActivity.startOutgoingCall(this, account, callerName, AVChatType.AUDIO.getValue(),1);
            List<String> accounts = new ArrayList<>();
            accounts.add(account);
            NIMClient.getService(UserService.class)
                    .fetchUserInfo(accounts)
                    .setCallback(new RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> nimUserInfos) {
                            Log.i("NSideCallListActivity", "onSuccess: -->"+nimUserInfos.size());
                            // Only the first returned record is logged; an empty result logs just
                            // its size of 0.
                            if(nimUserInfos.size()>0){
                                Log.i("NSideCallListActivity", "onSuccess: name-->"+nimUserInfos.get(0).getName()+" account--> "+nimUserInfos.get(0).getAccount()
                                        + " mobile-->"+nimUserInfos.get(0).getMobile());
                            }

                        }

                        @Override
                        public void onFailed(int i) {
                            Log.i("NSideCallListActivity", "onFailed: -->"+i);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Log.i("NSideCallListActivity", "onException: "+throwable.getMessage());
                        }
                    });
        }else{
            // Rows whose mobilephone is null cannot be called, so only a short toast is shown.
            Toast.makeText(this,"MAC未配置",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions decide which of onPermissionsGranted or
        // onPermissionsDenied to call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the system settings screen with the
        // permission now granted turns item clicks back on.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            listView.setOnItemClickListener(this);
        } else {
            // Without the permission the listener is removed, so taps on rows do nothing until a
            // later resume finds the permission granted.
            listView.setOnItemClickListener(null);
            // The request code passed here is the one EasyPermissions reports back to the
            // permission callbacks.
            EasyPermissions.requestPermissions(this,"监控需要存储权限", 0x7E, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void loadCallList() {

        // The four location values are read from stored user preferences and placed into the query
        // string as they are; userId and devicelocation are read but only the others are sent.
        String mcomid = PreferenceUtils.getStringUser("COMMUNITYID",this);
        String userid = PreferenceUtils.getStringUser("userId",this);
        String devicelocation = PreferenceUtils.getStringUser("DEVICELOCATION",this);
        String blockid = PreferenceUtils.getStringUser("BLOCKID",this);
        String cellId = PreferenceUtils.getStringUser_("CELLID",this);
        String unitno = PreferenceUtils.getStringUser_("UNITNO",this);
        Log.i("NSideCallListActivity", "--initData--"+mcomid +"-unitno-"+unitno+"-blockid-"+ blockid+"-cellId-"+ cellId);
        // Request code 1 is passed along, but OnResponse does not branch on the code in this
        // screen.
        httpRequester.getHttpResponse("http://203.0.113.7:9393/hxcloudplus/appajNcomUser/getsame.do"+"?COMMUNITYID="+mcomid+
                "&BLOCKID="+blockid+"&CELLID="+cellId+"&UNITNO="+unitno,1);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        listView = (ListView) findViewById(R.id.list_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms, then issues the request and hides the spinner at once,
                // so the spinner ends when the request is sent, not when the list arrives.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadCallList();
                        refreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null result or a reply that does not parse into NCallListVo leaves the current list
        // and adapter unchanged.
        if (result != null) {
            Log.i("NSideCallListActivity", "OnResponse: --" + result);
            callListVo = DataPaser.json2Bean(result,NCallListVo.class);
            if (callListVo != null) {
                if (callListVo.getCode() == 101) {
                    // The rows are copied into a new list and the adapter is rebuilt on it,
                    // keeping mapList and the displayed rows in step for onItemClick; an empty map
                    // gives an empty list.
                    List<NCallListVo.MapBean> list = new ArrayList<>();

                    for (NCallListVo.MapBean mapBean : callListVo.getMap()) {
                        list.add(mapBean);
                    }
                    mapList = list;
                    adapter = new NCallListAdapter(this, mapList);
                    listView.setAdapter(adapter);
                } else {
                    // Any code other than 101 shows the server's message and keeps the previous
                    // rows.
                    Toast.makeText(this, callListVo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial does nothing here, and onResume will ask again on the next resume; only a
        // permanent denial opens the app settings dialog, since the system will no longer show the
        // request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
