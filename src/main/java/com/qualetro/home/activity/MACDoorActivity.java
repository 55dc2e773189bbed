/*
 * Loads door keys for the logged-in user's house and lets the user call a lock by tapping it.
 * onCreate wires the toolbar and pull-to-refresh and then calls requestKeys, which sends a GET
 * request; the reply comes back in OnResponse. OnResponse filters the keys into keyList and builds
 * a new MacDoorAdapter over that list. onItemClick indexes keyList by the tapped position, so the
 * adapter and keyList must always be built from the same list. onResume decides whether taps are
 * handled at all, based on the storage permission.
 */
package com.qualetro.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qualetro.home.adapter.MacDoorAdapter;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.databinding.ActivityMacDoorBinding;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.model.RsUsersKeysListResultVO;
import com.qualetro.yx.activity.AVChatActivity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Lists the user's door keys whose LOCKTYPE is "W". Tapping a key opens a video call through
 * AVChatActivity to that lock's MAC-derived id.
 */
public class MACDoorActivity extends BaseActivity implements HttpListener, AdapterView.OnItemClickListener,
        EasyPermissions.PermissionCallbacks {

    ActivityMacDoorBinding binding;

    private C2BHttpRequest presenter;

    private MacDoorAdapter adapter;

    /**
     * resultVo keeps the last parsed reply with all key types, while keyList keeps only the
     * filtered keys the adapter shows.
     */
    private RsUsersKeysListResultVO resultVo;
    private List<RsUsersKeysListResultVO.UsersKeys> keyList;

    private void requestKeys() {
        String COMMUNITYID = String.valueOf(LoginHouseModel.getInstance().getCOMMUNITYID());
        String USERID = LoginModel.getInstance().getRid();
        String PHYSICALFLOOR = PreferenceUtils.getStringUser("DEVICELOCATION", this);
        int BLOCKID = LoginHouseModel.getInstance().getBLOCKID();
        int CELLID = LoginHouseModel.getInstance().getCELLID();
        int UNITID = LoginHouseModel.getInstance().getUNITID();
        long time = System.currentTimeMillis();
        String timeStr = "" + time;
        // The key is computed from the community id and the timestamp, and both of those are also
        // sent as query values.
        String fkey = presenter.getKey(COMMUNITYID, timeStr);
        // Values are concatenated into the query string as they are; PHYSICALFLOOR comes from the
        // DEVICELOCATION user preference.
        String param = "USERID=" + USERID + "&BLOCKID=" + BLOCKID + "&COMMUNITYID=" + COMMUNITYID + "&PHYSICALFLOOR=" + PHYSICALFLOOR + "&CELLID=" + CELLID + "&UNITID=" + UNITID + "&FKEY=" + fkey + "&TIMESTAMP=" + timeStr;
        presenter.getHttpResponse(Http.GETLOCK + param, 1);
    }

    private void setupListeners() {
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    private void goBack(View view) {
        finish();
    }

    private void refreshData() {
        requestKeys();
        // The spinner is stopped as soon as the request is sent, not when OnResponse arrives.
        binding.refreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        // A pull waits 2000 ms before sending the request, and the spinner stays visible during
        // that wait.
        binding.refreshLayout.postDelayed(() -> refreshData(), 2000);
    }

    /**
     * Left empty: the tap listener is attached only by a later onResume that finds the permission
     * held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanently denied permission leads to the app settings dialog; an ordinary
        // denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        if (result != null) {
            resultVo = DataPaser.json2Bean(result, RsUsersKeysListResultVO.class);
            if (resultVo != null) {
                // Code 101 replaces the shown list. Any other code shows the reply's msg as a
                // toast and leaves the current list in place.
                if (resultVo.getCode() == 101) {
                    List<RsUsersKeysListResultVO.UsersKeys> list = new ArrayList<>();
                    for (RsUsersKeysListResultVO.UsersKeys keys : resultVo.getData()) {
                        if (keys.getLOCKTYPE().equals("W")) {
                            list.add(keys);
                        }
                    }
                    keyList = list;
                    // A new adapter is created for every successful reply instead of updating the
                    // old one.
                    adapter = new MacDoorAdapter(this, keyList);
                    binding.listView.setAdapter(adapter);
                } else {
                    Toast.makeText(this, resultVo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMacDoorBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        presenter = new C2BHttpRequest(this, this);
        setupListeners();
        requestKeys();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RsUsersKeysListResultVO.UsersKeys key = keyList.get(position);
        if (key.getLOCKMAC() != null) {
            // Example: LOCKMAC "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", so the call target is
            // "ajplusAABBCCDDEEFF", and LOCKNAME is passed along with it.
            String mac = key.getLOCKMAC().replaceAll(":", "");
            String name = key.getLOCKNAME();
            AVChatActivity.startOutgoingCall(this, "ajplus" + mac, name, AVChatType.VIDEO.getValue(), 1);
        } else {
            Toast.makeText(this, "MAC未配置", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With write-storage permission, taps are handled. Without it, the listener is removed and
        // the permission is requested with code 126, so taps do nothing until a later onResume
        // finds the permission granted.
        if(EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            binding.listView.setOnItemClickListener(this);
        } else  {
            binding.listView.setOnItemClickListener(null);
            EasyPermissions.requestPermissions(this, "监控需要存储权限",
                    126, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
