/*
 * Settings screen offering about, customer hotline call, cache clearing, logout, version update
 * and a do-not-disturb switch. Each row's tap opens a confirm dialog whose action number is passed
 * to handleDialogAction, which dials, clears the cache or logs out. The cache size label is
 * refreshed through CacheSizeHandler, with the last size and its time kept in the "cache"
 * preferences so the folder is measured at most once an hour. Toggling do-not-disturb sends a
 * signed request with code 3, and OnResponse picks its handling by request code. When a permission
 * is denied, a chain of device-maker permission screens is tried, ending at the standard app
 * details settings.
 */
package com.qualetro.home.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.activity.login.LoginActivity;
import com.qualetro.home.base.ActivityCollector;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.util.DataCleanManager;
import com.qualetro.home.util.UpdateAppUtils;
import com.qualetro.home.util.Util;
import com.qualetro.home.view.ActionDialog;
import com.qualetro.home.view.SwitchButton;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.vo.NoDisturb;
import com.blankj.utilcode.util.FileUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.lang.ref.WeakReference;

/**
 * 设置
 */
@SuppressLint("NewApi")
public class SetActivity extends BaseActivity implements View.OnClickListener, HttpListener, ActionDialog.ActionDialogListener {

    private RelativeLayout logoutLayout;
    private TextView versionText;
    private SwitchButton soundSwitch, pushSwitch, vibrateSwitch, noDisturbSwitch;
    private String hotline;
    /**
     * Created with the activity, so its messages are handled on the thread that builds the
     * activity.
     */
    private CacheSizeHandler cacheHandler = new CacheSizeHandler(this);
    TextView cacheSizeText;
    private ProgressDialog progressDialog;
    private C2BHttpRequest httpRequester;

    private TextView hotlineText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        httpRequester = new C2BHttpRequest(this,this);
        initViews();
        // Runs after initViews because it writes to cacheSizeText and hotlineText, which would
        // still be null before.
        loadHotline();
        initExtras();
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored state of "0" hides the logout row; any other value shows it, and the check
        // repeats on every resume.
        if (PreferenceUtils.getStringUser("state",this).equals("0")) {
            logoutLayout.setVisibility(View.GONE);
        } else {
            logoutLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second step of the permission-screen chain: if this screen cannot be started, the next
     * device-maker screen is tried instead.
     */
    private void openMeizuSecurityCenter(){
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", "com.qualetro.home");
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            //打开魅族安全中心失败
            openHuaweiPermissionManager();
        }
    }

    /**
     * Third step of the chain; any failure here falls back to the standard app details settings
     * for this package, which ends the chain.
     */
    private void openHuaweiPermissionManager() {
        try {
            //打开华为手机权限管理界面
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            //抛出异常就直接打开设置页面
            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        }
    }

    /**
     * The cache folder is emptied on every call; the stored clear time only decides how the result
     * is reported.
     */
    public void clearCache() {
        DataCleanManager.deleteFolderFiles(getCacheDir());
        SharedPreferences sharedPreferences = getSharedPreferences("cache",MODE_PRIVATE);
        long sagt =sharedPreferences.getLong("lastcleartime",0);
        // 1000*60*60 is 3,600,000 ms, one hour; if the last clear was less than an hour ago only a
        // toast is shown and the size label is left as it is.
        if(sagt!=0&&System.currentTimeMillis()-sagt<=(1000*60*60)){
        Toast.makeText(SetActivity.this, "成功清除缓存", Toast.LENGTH_SHORT).show();
        }else {
            SharedPreferences.Editor editor=  sharedPreferences.edit();
            editor.putLong("lastcleartime",System.currentTimeMillis());
            editor.apply();
            // what stays 0, so CacheSizeHandler uses size 0, stores it and shows a zero size; arg1
            // is not read by the handler.
            Message message=new Message();
            message.arg1=1;
            cacheHandler.sendMessage(message);
        }
    }

    /**
     * First step of the chain started by onPermissionDenied; on failure it moves on to
     * openMeizuSecurityCenter.
     */
    private void openMiuiPermissionEditor() {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
            intent.putExtra("extra_pkgname", getPackageName());
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                //打开魅族安全中心
                openMeizuSecurityCenter();
            }
    }

    protected void loadHotline() {
        loadCacheSize();
        // An empty stored TELPHONE value falls back to a built-in number; the chosen value is also
        // the number dialled and shown in the call dialog.
        hotline = PreferenceUtils.getStringUser_("TELPHONE",this).equals("")?"55501234":PreferenceUtils.getStringUser_("TELPHONE",this);
        hotlineText.setText(hotline);
    }

    protected void initViews() {
        noDisturbSwitch=(SwitchButton)findViewById(R.id.nd_button);
        vibrateSwitch =(SwitchButton)findViewById(R.id.vibrate_button);
        pushSwitch = (SwitchButton)findViewById(R.id.push_button);
        soundSwitch = (SwitchButton)findViewById(R.id.sound_button);
        cacheSizeText =(TextView) findViewById(R.id.cache_size_text);
        versionText = (TextView) findViewById(R.id.version_text);
        TextView openSettingText = (TextView) findViewById(R.id.grant_rights);
        logoutLayout = (RelativeLayout) findViewById(R.id.logout_layout);
        findViewById(R.id.synopsis_layout).setOnClickListener(SetActivity.this);
        findViewById(R.id.call_layout).setOnClickListener(SetActivity.this);
        findViewById(R.id.clear_cache_layout).setOnClickListener(SetActivity.this);
        logoutLayout.setOnClickListener(SetActivity.this);
        findViewById(R.id.version_layout).setOnClickListener(SetActivity.this);
        hotlineText = (TextView) findViewById(R.id.hotline_text);
        TextView nameText = (TextView) findViewById(R.id.name_text);
        nameText.setText("关于"+getResources().getString(com.netease.nimlib.R.string.app_name));
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The vibrate, push and sound switches always start switched on; only the do-not-disturb
        // switch has a listener.
        vibrateSwitch.setOn(true);
        pushSwitch.setOn(true);
        soundSwitch.setOn(true);
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo=null;
        String version=null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(),0);
            version = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            version=getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            // The label shows the installed version name; if the package lookup fails the label
            // keeps its layout text.
            versionText.setText("版本升级(当前V"+version+")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        noDisturbSwitch.setOnSwitchStateChangeListener(new SwitchButton.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChanged(boolean isOn) {
                // The flag is taken from the switch's current state, so "T" is sent when it has
                // just been turned on and "F" when turned off.
                String flag = noDisturbSwitch.isOn()?"T":"F";
                String userId = PreferenceUtils.getStringUser("userId",SetActivity.this);
                String timeststamp = ""+System.currentTimeMillis();
                // The signature is built from the user id and the same timestamp that is sent, so
                // both values in the query must match the ones signed.
                String sign = httpRequester.getKey(userId,timeststamp);
                // Request code 3 routes the reply to the toast branch of OnResponse.
                httpRequester.getHttpResponse("http://203.0.113.7:9393/hxcloudplus/appcity/addMyNoDisturbTime.do"+"?USERID="+userId+
                        "&STATUS="+flag+"&FKEY="+sign+"&TIMESTAMP="+timeststamp,3);
            }
        });
    }

    protected void handleDialogAction(int action) {
        switch (action){

            case 1:
                // ACTION_CALL dials the hotline directly rather than opening the dialler.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + hotline)));
                break;
            case 2:
                clearCache();
                break;
            // Logout runs in this order: local exit work, finishing the collected activities,
            // signing out of the NIM service, then opening the login screen.
            case 3:
                Util.exit(this);
                ActivityCollector.finishAll();
                NIMClient.getService(AuthService.class).logout();
                openActivity(LoginActivity.class);
                break;
        }
    }
    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        // Each row either opens a screen, shows a confirm dialog whose action number matches a
        // case in handleDialogAction, or starts the update check.
        switch (view.getId()) {
            //关于
            case R.id.synopsis_layout:
                openActivity(SynopsisActivity.class);
                break;
            //拨打电话
            case R.id.call_layout:
                showConfirmDialog("拨打电话", "客服热线:" + hotline, 1);
                break;
            //清除缓存
            case R.id.clear_cache_layout:
                showConfirmDialog("清楚缓存", "确定清除缓存吗？", 2);
                break;
            //退出
            case R.id.logout_layout:
                showConfirmDialog("退出", "确定退出吗？", 3);
                break;
            //版本升级
            case R.id.version_layout:
                // The setting flag is set on the shared updater before updateApp runs, so this
                // update check uses it.
                UpdateAppUtils.getInstance(SetActivity.this).setSetting(true);
                UpdateAppUtils.getInstance(SetActivity.this).updateApp();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity only weakly, so a message still queued after the activity is gone is
     * dropped instead of keeping it alive.
     */
    static class CacheSizeHandler extends Handler {

        WeakReference<SetActivity> activityRef;
        SetActivity activity;

        public CacheSizeHandler(SetActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity = activityRef.get();
            if (activity != null) {
                long size = 0;
                // Only what == 101 carries a measured size in obj; any other message is treated as
                // size 0, which is how a cache clear resets the label.
                if (msg.what == 101) {
                    size = (long) msg.obj;
                }
                // The size is stored with lastgetsize so loadCacheSize can reuse it within the
                // hour without measuring again.
                SharedPreferences.Editor editor = activity.getSharedPreferences("cache",MODE_PRIVATE).edit();
                editor.putLong("lastgetsize",size);
                editor.apply();
                activity.cacheSizeText.setText("清除缓存(" + DataCleanManager.getFormatSize(size)+ ")");
            }

        }
    }

    private void initExtras() {

    }

    /**
     * The positive button passes action on to handleDialogAction; the negative button does nothing
     * beyond closing the dialog.
     */
    public void showConfirmDialog(String title, String msg, final int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
      handleDialogAction(action);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();

    }
    public void loadCacheSize() {
        SharedPreferences sharedPreferences =  getSharedPreferences("cache",MODE_PRIVATE);
        long sagt =sharedPreferences.getLong("lastgettime",0);
        long sgs = sharedPreferences.getLong("lastgetsize",0);
        // If the size was measured less than an hour ago (3,600,000 ms), the stored size is shown;
        // for example a reading taken 30 minutes earlier, 1,800,000 ms, is reused.
        if(sagt!=0&&System.currentTimeMillis()-sagt<=(1000*60*60)){
            cacheSizeText.setText("清除缓存(" + DataCleanManager.getFormatSize(sgs)+ ")");
        }else {
            // The new measure time is saved before measuring, so the next screen within the hour
            // reuses the size stored by the handler.
            SharedPreferences.Editor editor=  sharedPreferences.edit();
            editor.putLong("lastgettime",System.currentTimeMillis());
            editor.apply();
            Message message=new Message();
            message.arg1=0;
            message.what=101;
            // The folder length is computed here on the calling thread and sent as a boxed long,
            // which the handler casts back for what == 101.
            message.obj=FileUtils.getLength(getCacheDir());
            cacheHandler.sendMessage(message);
        }

    }

    @Override
    public void OnResponse(String result, int requestCode) {
        if (result != null) {
            switch (requestCode){
                case 2:
                    // Code 101 sets the switch from the STATUS of the first record, "T" meaning
                    // on; code 204 turns it off; any other code leaves it unchanged.
                    NoDisturb noDisturb = DataPaser.json2Bean(result,NoDisturb.class);
                    if(noDisturb.getCode() == 101){
                        if(noDisturb.getData().get(0).getSTATUS().equals("T")){
                            noDisturbSwitch.setOn(true);
                        }else {
                            noDisturbSwitch.setOn(false);
                        }
                    }else if (noDisturb.getCode() == 204){
                        noDisturbSwitch.setOn(false);
                    }
                    break;
                case 3:
                   // The toast reports the switch's current state once the server answers with
                   // code 101; other codes show nothing.
                   BaseModel b = DataPaser.json2Bean(result,BaseModel.class);
                   if(b.getCode() == 101){
                       if(noDisturbSwitch.isOn()) {
                           Toast.makeText(this, "勿扰模式已开启", Toast.LENGTH_SHORT).show();
                       }else {
                           Toast.makeText(this, "勿扰模式已关闭", Toast.LENGTH_SHORT).show();
                       }
                   }
                   break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onPermissionDenied(int action) {

        // A denied permission starts the chain of permission screens, beginning with this editor.
        openMiuiPermissionEditor();
    }
}
