/*
 * Lists the smart devices of an indoor unit, optionally limited to one area passed as
 * "deviceInfo", and opens a detail or edit screen for a chosen device. Fetching the list (request
 * code 1) and asking for fresh device states are separate steps. requestRefresh broadcasts a
 * "smart.control" intent, shows a loading dialog and starts a one-second timeout. If an
 * ACTION_UPDATE_STATE broadcast arrives first, updateReceiver cancels the timeout and fetches the
 * list again; otherwise messageHandler shows a failure toast. onResume and the pull-to-refresh
 * gesture both start this cycle, and OnResponse filters the fetched devices into the list the
 * adapter shows.
 */
package com.qualetro.home.activity.smart;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.util.Util;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.adapter.SmartControlAdapter2;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.view.ActionDialog;
import com.qualetro.home.vo.RsSmartControlList;
import com.qualetro.home.vo.SmartControl;
import com.qualetro.home.vo.SmartQuyu;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmartHomeControlActivity extends BaseActivity implements HttpListener, View.OnClickListener, ActionDialog.ActionDialogListener {

    private TextView addButton;
    private Context context;
    private List<SmartControl> controls;
    private SmartControlAdapter2 adapter;
    private C2BHttpRequest requester;
    private SmartQuyu smartArea;

    /**
     * Action updateReceiver listens for; a broadcast with it ends the wait started by
     * requestRefresh.
     */
    public static String ACTION_UPDATE_STATE = "UPDATE_MAIN_SMARTHOMECONTROLACTIVITY_STATE";

    /**
     * Recreated by each startRefreshTimer call, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    private Timer timer;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Marks the refresh as answered: closing the dialog and cancelling the timer here keeps
     * messageHandler from reporting a failure, and the list is then fetched again to show the new
     * states.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {

            Util.dismissLoadDialog();
            cancelTimer();
            requestCellList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_STATE);
        registerReceiver(updateReceiver, filter);
        context = this;
        setContentView(2131493181);
        ListView listView = (ListView) findViewById(2131296975);

        findViewById(2131297275).setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(2131296943);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays for two seconds before requestRefresh runs; the isDestroyed
                // check stops the delayed runnable from acting on a finished activity.
                refreshLayout.postDelayed(new Runnable() {
                    @SuppressLint("NewApi")
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            refreshLayout.setRefreshing(false);
                            requestRefresh();
                        }
                    }
                }, 2000);
            }
        });
        refreshLayout.setColorSchemeResources(2131099701, 2131099701, 2131099701);
        refreshLayout.setProgressBackgroundColorSchemeResource(2131100040);

        addButton = (TextView) findViewById(R.id.add);
        addButton.setOnClickListener(this);
        controls = new ArrayList<>();
        requester = new C2BHttpRequest(this, this);
        requestCellList();

        // smartArea decides whether adding is offered and how OnResponse filters; with an area the
        // add button is hidden and the title shows the area's scene name.
        smartArea = (SmartQuyu) getIntent().getSerializableExtra("deviceInfo");
        if (smartArea != null) {
            addButton.setVisibility(View.GONE);

            TextView textViewTitle = (TextView) findViewById(R.id.title);
            textViewTitle.setText(smartArea.getMaster().getSCENENAME());
        }

        // The adapter holds the controls list and the area; OnResponse later hands it the refilled
        // list through setData.
        adapter = new SmartControlAdapter2(context, controls);
        adapter.setArea(smartArea);
        listView.setAdapter(adapter);
        // A long press opens the edit screen with the device under "info", the same extra
        // onItemEdit sends.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, int i, long l) {
                SmartControl item = controls.get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", item);
                openActivity(SmartHomeControlAddActivity.class, bundle);
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> p, View v, int i, long l) {

                Intent intent = new Intent();
                intent.putExtra("info", controls.get(i));
                boolean flag = false;
                // A switch on a String throws a NullPointerException when TYPE is null. Types
                // without a case leave flag false, so a toast is shown instead of starting an
                // activity. For example, "A2" opens SwitchActivity, while "B" only shows the
                // toast.
                switch (controls.get(i).getTYPE()) {
                    case "A":
                    case "A1":
                    case "A2":
                    case "H1":
                        intent.setClass(context, SwitchActivity.class);
                        flag = true;
                        break;
                    case "C":
                        intent.setClass(context, SensorThtbActivity.class);
                        flag = true;
                        break;
                    case "D":
                        intent.setClass(context, SensorDoorActivity.class);
                        flag = true;
                        break;
                    case "E":
                        intent.setClass(context, SensorHumanActivity.class);
                        flag = true;
                        break;

                    case "F":
                        intent.setClass(context, SensorGasActivity.class);
                        flag = true;
                        break;
                    case "G":
                        intent.setClass(context, SensorSmokeActivity.class);
                        flag = true;
                        break;
                    case "F1":
                        intent.setClass(context, SensorSosActivity.class);
                        flag = true;
                        break;
                    case "F2":
                        intent.setClass(context, SensorWaterActivity.class);
                        flag = true;
                        break;
                    case "A3":
                        intent.setClass(context, SmartSceneSwichActivity.class);
                        flag = true;
                        break;
                }

                if (flag)
                    startActivity(intent);
                else
                    ToastUtil.show(context, "功能开发中");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here also drops any pending timeout message, so the handler does not toast
        // after the activity is gone; the receiver registered in onCreate is released to match.
        super.onDestroy();
        cancelTimer();
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The view id also wired in onCreate closes the screen; the add view opens the edit
            // screen with no extra, which that screen treats as adding a device.
            case 2131297275:
                finish();
                break;
            case R.id.add:
                openActivity(SmartHomeControlAddActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start right after onCreate.
        requestRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    private void requestRefresh() {
        // The broadcast is the request for fresh states; the timer started right after it limits
        // the wait to one second.
        Intent intent = new Intent("smart.control");
        intent.putExtra("type", 5);
        intent.putExtra("uid", "0");
        intent.putExtra("status", 0);

        sendBroadcast(intent);
        startRefreshTimer();
    }

    /**
     * Both steps are needed: cancelling the Timer stops a task that has not run yet, while
     * removeMessages drops a timeout the task already posted. The method also works when no timer
     * was ever created.
     */
    protected void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        messageHandler.removeMessages(1);
    }

    public void requestCellList() {

        String id = PreferenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
        String t = System.currentTimeMillis() + "";
        String fkey = requester.getKey(id + "", t);
        // Signed GET like the one in SensorWaterActivity: the key comes from the indoor unit id
        // and a millisecond timestamp, and request code 1 routes the reply.
        String url = "http://203.0.113.7:9393/cloudplus/appIndoorUnit/getIndoorUnitCell.do?" + "INDOORUNITID=" + id + "&FKEY=" + fkey + "&TIMESTAMP=" + t;
        requester.getHttpResponse(url, 1);
    }

    // Reached when no state update arrived before the refresh timer ran out
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ToastUtil.show(SmartHomeControlActivity.this, "操作失败，请检查设备是否在线");
            cancelTimer();
            Util.dismissLoadDialog();
        }
    };

    protected void startRefreshTimer() {
        cancelTimer();
        timer = new Timer();
        // The TimerTask runs on the Timer's own thread, so it only posts message 1 and leaves the
        // UI work to messageHandler.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                messageHandler.sendEmptyMessage(1);
            }
        }, 1000);

        Util.showLoadDialog(this, "设备刷新中，请等待");

    }

    @Override
    public void OnResponse(String s, int requestCode) {

        // controls is cleared before the reply code is checked; on a code other than 101 only the
        // server message is shown.
        if (s != null) {
            if (requestCode == 1) {
                controls.clear();
                RsSmartControlList modelResponse = DataPaser.json2Bean(s, RsSmartControlList.class);

                if (101 == modelResponse.getCode()) {

                    for (SmartControl control : modelResponse.getData()) {
                        // Devices of TYPE "H" and "I" are never listed. With an area, a device is
                        // added once for each detail entry whose UID equals its own; without an
                        // area every remaining device is added.
                        if (!control.getTYPE().equals("H") && !control.getTYPE().equals("I")) {

                            if (smartArea != null) {
                                for (SmartControl device : smartArea.getDetail()) {
                                    if (device.getUID().equals(control.getUID())) {
                                        controls.add(control);
                                    }
                                }
                            } else
                                controls.add(control);
                        }
                    }
                    adapter.setData(controls);

                } else {
                    ToastUtil.show(context, modelResponse.getMsg());
                }
            }
        }
    }

    @Override
    public void onItemEdit(int position) {

        // Same edit navigation as a long press, selected by list position.
        SmartControl item = controls.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", item);

        openActivity(SmartHomeControlAddActivity.class, bundle);

    }
}
