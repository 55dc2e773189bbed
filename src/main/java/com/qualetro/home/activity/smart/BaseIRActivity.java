/*
 * Base screen for infrared remote pages. It sends "smart.control" broadcasts that carry a numeric
 * type plus cell and key extras, then waits for a reply broadcast on stateUpdateAction while a
 * timer guards against silence. Learning a key shows a popup that is dismissed after 20 seconds.
 * Saving a remote name starts a 10-second operation timeout and a loading dialog. A reply or a
 * timeout cancels the operation timer and hides the dialog, and a reply whose "type" is "1" also
 * closes the screen. Subclasses set keyCode, keyName and irType before calling sendLearnCommand,
 * and call highlightKey to mark keys that have a KeyModelDetail.
 */
package com.qualetro.home.activity.smart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.util.Util;

import com.qualetro.home.R;
import com.qualetro.home.base.ActivityCollector;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.KeyModelDetail;
import com.qualetro.home.popuwindow.LearnPopup;
import com.qualetro.home.views.dialog.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ResourceAsColor", "NewApi"})
public class BaseIRActivity extends BaseActivity implements View.OnClickListener, HttpListener {

    // Static, so every instance shares one map, and onDestroy of any BaseIRActivity empties it for
    // all of them.
    public static Map<String, KeyModelDetail> keyDetailMap = new HashMap<String, KeyModelDetail>();

    public C2BHttpRequest httpRequester;
    // keyCode, keyName and irType are read by sendLearnCommand into the learn broadcast, so
    // callers must set them before calling it.
    protected int keyCode;
    protected String keyName;
    protected int irType;

    // Public and static so that senders of replies can target the action resultReceiver is
    // registered for.
    public static String stateUpdateAction = "UPDATE_MAIN_BASEIRACTIVITY_STATE";

    private LearnPopup learnPopup;

    private Timer learnTimer;

    private Timer operationTimer;


    // Created while the activity is constructed on the main thread, so messages posted from the
    // Timer thread run here on the UI thread, where toasts and dialogs may be touched. Any message
    // counts as a timeout; its what value is ignored.
    Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ToastUtil.show(BaseIRActivity.this, "操作失败，请检查设备是否在线");
            cancelOperationTimer();
            Util.dismissLoadDialog();
        }
    };

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");


            // The timer is cancelled before handling the reply so that a pending timeout cannot
            // report failure after an answer has already arrived.
            cancelOperationTimer();
            Util.dismissLoadDialog();

            if (type.equals("1")) {
                ToastUtil.show(getApplicationContext(), "保存成功");
                finish();
            } else {
                ToastUtil.show(getApplicationContext(), "操作失败，请检测红外转发器");
            }

        }
    };

    // The 20000 ms delay matches the 20000 passed to learnPopup.init, so the popup and the timeout
    // end together. A new Timer is made on every call because a cancelled Timer cannot schedule
    // again.
    private void startLearnTimeout() {
        learnTimer = new Timer();
        learnTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onLearnTimeout();
            }
        }, 20000);
        learnPopup.show();
    }

    // The null check covers the case where no learn has been started yet.
    protected void cancelLearnTimer() {
        if (learnTimer != null) {
            learnTimer.cancel();
        }
    }

    protected void cancelOperationTimer() {
        if (operationTimer != null) {
            operationTimer.cancel();
        }
    }

    protected void onLearnTimeout() {
        learnPopup.dismiss();
    }

    // Sends type 6 with irType and keyCode turned into strings, e.g. keyCode 8203 becomes mKey
    // "8203". The cell comes from the static SmartHomeHongwaiChildActivity.cellId, so that field
    // must hold the target cell before this runs.
    protected void sendLearnCommand() {
        Intent intent = new Intent("smart.control");
        intent.putExtra("type", 6);
        intent.putExtra("irType", "" + irType);
        intent.putExtra("currentCellid", SmartHomeHongwaiChildActivity.cellId);
        intent.putExtra("mKey", "" + keyCode);
        intent.putExtra("mKeyName", keyName);
        sendBroadcast(intent);

        startLearnTimeout();
    }

    // After 10 seconds with no reply, timeoutHandler receives message 1 on the main thread and
    // reports failure.
    protected void startOperationTimeout() {
        operationTimer = new Timer();
        operationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeoutHandler.sendEmptyMessage(1);
            }
        }, 10000);
        Util.showLoadDialog(this, "操作中，请等待");
    }

    // An empty name only shows a toast and sends nothing, but the dialog still closes, so the user
    // must reopen it. A non-empty name is sent as a type 11 broadcast with an empty uid and status
    // 0, and the operation timeout then starts.
    protected void showRemoteNameDialog(final String remoteType) {
        final EditText editText = new EditText(this);
        editText.setHint("请输入遥控器名称");
        new AlertDialog.Builder(this).setTitle("遥控器名称").setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = editText.getText().toString();
                if (name.equals("")) {
                    Toast.makeText(getApplicationContext(), "遥控器名称不能为空！" + name, Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent("smart.control");
                intent.putExtra("type", 11);
                intent.putExtra("uid", "");
                intent.putExtra("status", 0);
                intent.putExtra("currentCellid", SmartHomeHongwaiChildActivity.cellId);
                intent.putExtra("remoteName", "" + name);
                intent.putExtra("remoteType", "" + remoteType);
                sendBroadcast(intent);
                startOperationTimeout();
            }

        }).setNegativeButton("取消", null).show();

    }

    @SuppressLint({"InlinedApi", "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // httpRequester exists once super.onCreate returns, so subclasses may use it anywhere
        // after that call in their own onCreate.
        httpRequester = new C2BHttpRequest(this, this);
        ActivityCollector.getInstance().addActivity(this);


        // The learn popup is prepared once per activity and reused by each startLearnTimeout.
        learnPopup = new LearnPopup();
        learnPopup.init(this, "请将被学遥控器发射头贴近对准接收器发射头，距离约3CM，并长按被学习的按键1到2S", 20000, 1000);

        IntentFilter filter = new IntentFilter();
        filter.addAction(stateUpdateAction);
        // Registered here and unregistered in onDestroy. Keeping the pair together matters,
        // because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(resultReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(resultReceiver);
        // These calls dispatch to subclass overrides, so a subclass's own timer is the one that
        // gets stopped.
        cancelLearnTimer();
        cancelOperationTimer();
        // Passing null removes all pending messages, so a timeout queued before destruction does
        // not show a toast afterwards.
        timeoutHandler.removeCallbacksAndMessages(null);
        keyDetailMap.clear();

    }


    // Empty by default. highlightKey registers this activity as the click listener, so subclasses
    // override this method to react to key taps.
    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    // A no-op default; subclasses that issue HTTP requests override this to handle the results.
    @Override
    public void OnResponse(String result, int requestCode) {

    }

    // Only keys that have a KeyModelDetail get the marked background, and a null detail leaves the
    // current background as it is. Every key gets this activity as its click listener.
    protected void highlightKey(TextView textView, KeyModelDetail keyModelDetail) {
        if (keyModelDetail != null) {
            textView.setBackgroundResource(R.drawable.device_button_remarked_selector);
        }
        textView.setOnClickListener(this);
    }


}
