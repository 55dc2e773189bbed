/*
 * TV remote screen that loads the keys learned for a device from a server and sends them on tap.
 * onCreate registers a receiver on tvStateUpdateAction and calls requestKeyList, which makes an
 * HTTP request with the indoor unit id, cell, uid, a timestamp and a key computed by
 * httpRequester.getKey. OnResponse, with requestCode 1, parses the reply into RsSmartIRList, fills
 * keyDetails keyed by ETKEY, and rebinds the views so that learned keys get the marked background.
 * A tap sets keyCode and keyName, and only a code found in keyDetails is sent as a type 9
 * broadcast with a 10-second timeout. A reply or the timeout stops that timer and hides the
 * loading dialog.
 */
package com.qualetro.home.activity.smart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.qualetro.home.util.Util;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.model.KeyModelDetail;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.vo.RsSmartIRList;
import com.qualetro.home.vo.SmartControl;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceKnowTVActivity extends BaseIRActivity {

    /**
     * Public and static because DeviceKnowAirActivity registers for the same action.
     */
    public static String tvStateUpdateAction = "UPDATE_MAIN_DEVICEKNOWTVACTIVITY_STATE";


    /**
     * This screen's own timeout timer, cancelled through the cancelLearnTimer override.
     */
    private Timer timeoutTimer;

    /**
     * Handles the timeout message on the main thread: it shows a failure toast, stops the timer
     * and hides the dialog.
     */
    Handler timeoutHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ToastUtil.show(DeviceKnowTVActivity.this, "操作失败，请检查设备是否在线");
            cancelLearnTimer();
            Util.dismissLoadDialog();
        }
    };

    /**
     * Unlike the base receiver, this one keeps the screen open on success and only shows a toast.
     */
    private BroadcastReceiver resultReceiver3 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");


            cancelLearnTimer();
            Util.dismissLoadDialog();

            if (type.equals("1")) {
                ToastUtil.show(getApplicationContext(), "操作成功");
            } else {
                ToastUtil.show(getApplicationContext(), "操作失败，请检测红外转发器");
            }

        }
    };

    /**
     * Assigned in requestKeyList and read by sendLearnedKey for the uid and cell.
     */
    SmartControl smartControl;
    /**
     * Keys are ETKEY strings matched against "" + code, e.g. the power key looks up "8203". A
     * repeated ETKEY overwrites the earlier entry, and no shown code removes entries.
     */
    public Map<String, KeyModelDetail> keyDetails = new HashMap<String, KeyModelDetail>();

    /**
     * The request is asynchronous, and its result comes back through OnResponse with requestCode
     * 1.
     */
    private void requestKeyList() {
        smartControl = (SmartControl) getIntent().getSerializableExtra("smartControl");
        String indoorunitId = PreferenceUtils.getStringUser("INDOORUNITID", this);
        // The same timestamp goes into getKey and into the TIMESTAMP parameter, so the key and the
        // query describe the same moment.
        String timestamp = "" + System.currentTimeMillis();
        String fkey = httpRequester.getKey("" + indoorunitId, timestamp);
        String url = "http://203.0.113.7:9393/smarthome/appIndoorUnit/getEtAndEtKey.do"
                + "?INDOORUNITID=" + indoorunitId + "&CELLID=" + smartControl.getCELLID() + "&UID=" + smartControl.getUID() + "&FKEY=" + fkey
                + "&TIMESTAMP=" + timestamp;
        httpRequester.getHttpResponse(url, 1);
    }

    @Override
    protected void cancelLearnTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    /**
     * Called from onResume, usually before the key list has arrived, so nothing is marked at
     * first, and called again from OnResponse. highlightKey never clears a background, so a key
     * that was marked stays marked on later calls.
     */
    private void bindKeyViews() {
        TextView button_power = (TextView) findViewById(R.id.button_power);
        button_power.setOnClickListener(this);
        // The power button gets a listener both here and inside highlightKey. Setting it twice
        // just replaces the same listener.
        highlightKey(button_power, keyDetails.get(8203 + ""));

        TextView button_yuylh = (TextView) findViewById(R.id.button_yuylh);
        highlightKey(button_yuylh, keyDetails.get(8207 + ""));
        TextView button_zhudh = (TextView) findViewById(R.id.button_zhudh);
        highlightKey(button_zhudh, keyDetails.get(8209 + ""));
        TextView button_jiacl = (TextView) findViewById(R.id.button_jiacl);
        highlightKey(button_jiacl, keyDetails.get(8211 + ""));

        TextView button_mute = (TextView) findViewById(R.id.button_mute);
        highlightKey(button_mute, keyDetails.get(8205 + ""));

        TextView button_deng = (TextView) findViewById(R.id.button_deng);
        highlightKey(button_deng, keyDetails.get(8213 + ""));
        TextView button_stb = (TextView) findViewById(R.id.button_stb);
        highlightKey(button_stb, keyDetails.get(8215 + ""));
        TextView button_ktv = (TextView) findViewById(R.id.button_ktv);
        highlightKey(button_ktv, keyDetails.get(8217 + ""));


        TextView button_dwu = (TextView) findViewById(R.id.button_dwu);
        highlightKey(button_dwu, keyDetails.get(8197 + ""));
        TextView button_blue = (TextView) findViewById(R.id.button_blue);
        highlightKey(button_blue, keyDetails.get(8219 + ""));
        TextView button_green = (TextView) findViewById(R.id.button_green);
        highlightKey(button_green, keyDetails.get(8221 + ""));
        TextView button_white = (TextView) findViewById(R.id.button_white);
        highlightKey(button_white, keyDetails.get(8223 + ""));
        TextView button_return = (TextView) findViewById(R.id.button_return);
        highlightKey(button_return, keyDetails.get(8233 + ""));
        TextView button_yellow = (TextView) findViewById(R.id.button_yellow);
        highlightKey(button_yellow, keyDetails.get(8225 + ""));
        TextView button_left = (TextView) findViewById(R.id.button_left);
        highlightKey(button_left, keyDetails.get(8227 + ""));
        TextView button_up = (TextView) findViewById(R.id.button_up);
        highlightKey(button_up, keyDetails.get(8229 + ""));
        TextView button_right = (TextView) findViewById(R.id.button_right);
        highlightKey(button_right, keyDetails.get(8231 + ""));
        TextView button_not = (TextView) findViewById(R.id.button_not);
        highlightKey(button_not, keyDetails.get(8201 + ""));
        TextView button_laowu = (TextView) findViewById(R.id.button_laowu);
        highlightKey(button_laowu, keyDetails.get(8195 + ""));
        TextView button_zhuzhai = (TextView) findViewById(R.id.button_zhuzhai);
        highlightKey(button_zhuzhai, keyDetails.get(8193 + ""));
        TextView button_cideng = (TextView) findViewById(R.id.button_cideng);
        highlightKey(button_cideng, keyDetails.get(8199 + ""));
        TextView button_down = (TextView) findViewById(R.id.button_down);
        highlightKey(button_down, keyDetails.get(8235 + ""));
        TextView button_gd = (TextView) findViewById(R.id.button_gd);
        highlightKey(button_gd, keyDetails.get(8237 + ""));
        TextView button_lalxg = (TextView) findViewById(R.id.button_lalxg);
        highlightKey(button_lalxg, keyDetails.get(8239 + ""));
        TextView button_ytq = (TextView) findViewById(R.id.button_ytq);
        highlightKey(button_ytq, keyDetails.get(8241 + ""));
    }

    /**
     * The close arrow gets its own listener, so taps on it never reach onClick.
     */
    private void bindCloseButton() {
        TextView textTitle = (TextView) findViewById(R.id.text_title);
        findViewById(R.id.b_left_air).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Looks up "" + keyCode, e.g. keyCode 8203 becomes "8203". A key with no learned detail only
     * shows a toast, and then no broadcast or timer starts.
     */
    private void sendLearnedKey() {
        KeyModelDetail keyModelDetail = keyDetails.get("" + keyCode);
        if (keyModelDetail == null) {
            ToastUtil.show(this, "当前按键没有学习");
            return;
        }
        Intent intent = new Intent("smart.control");
        intent.putExtra("type", 9);
        intent.putExtra("uid", smartControl.getUID());
        intent.putExtra("status", 0);
        intent.putExtra("currentCellid", smartControl.getCELLID());
        intent.putExtra("mKey", "" + keyCode);
        sendBroadcast(intent);

        // This calls the override below, which starts only the timeout and the loading dialog.
        sendLearnCommand();
    }

    /**
     * Overrides the base learn flow: there is no learn broadcast and no popup, only a 10-second
     * failure timer and a loading dialog.
     */
    @Override
    protected void sendLearnCommand() {
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeoutHandler3.sendEmptyMessage(1);
            }
        }, 10000);
        Util.showLoadDialog(this, "操作中，请等待");
    }

    /**
     * Each case sets keyCode and keyName as a pair and then sendLearnedKey decides whether
     * anything is sent, e.g. button_mute gives 8205 and is sent only if "8205" is in keyDetails.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_power:
                keyCode = 8203;
                keyName = getString(R.string.know_g);
                sendLearnedKey();
                break;
            case R.id.button_yuylh:
                keyCode = 8207;
                keyName = getString(R.string.know_yuylh);
                sendLearnedKey();
                break;
            case R.id.button_zhudh:
                keyCode = 8209;
                keyName = getString(R.string.know_jia);
                sendLearnedKey();
                break;
            case R.id.button_jiacl:
                keyCode = 8211;
                keyName = getString(R.string.know_jian);
                sendLearnedKey();
                break;
            case R.id.button_mute:
                keyCode = 8205;
                keyName = getString(R.string.know_mute);
                sendLearnedKey();
                break;
            case R.id.button_deng:
                keyCode = 8213;
                keyName = getString(R.string.know_deng);
                sendLearnedKey();
                break;
            case R.id.button_stb:
                keyCode = 8215;
                keyName = getString(R.string.know_stb);
                sendLearnedKey();
                break;
            case R.id.button_ktv:
                keyCode = 8217;
                keyName = getString(R.string.know_ktv);
                sendLearnedKey();
                break;
            case R.id.button_dwu:
                keyCode = 8197;
                keyName = getString(R.string.know_adj);
                sendLearnedKey();
                break;
            case R.id.button_blue:
                keyCode = 8219;
                keyName = getString(R.string.know_blue);
                sendLearnedKey();
                break;
            case R.id.button_green:
                keyCode = 8221;
                keyName = getString(R.string.know_green);
                sendLearnedKey();
                break;
            case R.id.button_white:
                keyCode = 8223;
                keyName = getString(R.string.know_white);
                sendLearnedKey();
                break;
            case R.id.button_return:
                keyCode = 8233;
                keyName = getString(R.string.know_return);
                sendLearnedKey();
                break;
            case R.id.button_yellow:
                keyCode = 8225;
                keyName = getString(R.string.know_yellow);
                sendLearnedKey();
                break;
            case R.id.button_left:
                keyCode = 8227;
                keyName = getString(R.string.know_left);
                sendLearnedKey();
                break;
            case R.id.button_up:
                keyCode = 8229;
                keyName = getString(R.string.know_up);
                sendLearnedKey();
                break;
            case R.id.button_right:
                keyCode = 8231;
                keyName = getString(R.string.know_right);
                sendLearnedKey();
                break;
            case R.id.button_not:
                keyCode = 8201;
                keyName = getString(R.string.know_not);
                sendLearnedKey();
                break;
            case R.id.button_laowu:
                keyCode = 8195;
                keyName = getString(R.string.know_back);
                sendLearnedKey();
                break;
            case R.id.button_zhuzhai:
                keyCode = 8193;
                keyName = getString(R.string.know_jmp);
                sendLearnedKey();
                break;
            case R.id.button_cideng:
                keyCode = 8199;
                keyName = getString(R.string.know_cd);
                sendLearnedKey();
                break;
            case R.id.button_down:
                keyCode = 8235;
                keyName = getString(R.string.know_down);
                sendLearnedKey();
                break;
            case R.id.button_gd:
                keyCode = 8237;
                keyName = getString(R.string.know_ok);
                sendLearnedKey();
                break;
            case R.id.button_lalxg:
                keyCode = 8239;
                keyName = getString(R.string.know_lbq);
                sendLearnedKey();
                break;
            case R.id.button_ytq:
                keyCode = 8241;
                keyName = getString(R.string.know_yt);
                sendLearnedKey();
                break;
            // Other views are ignored; the close arrow has its own listener.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be in place before bindCloseButton and bindKeyViews look up views.
        setContentView(R.layout.activity_know_tv);

        // Stored for the base learn flow, which reads irType.
        irType = 1;
        bindCloseButton();

        IntentFilter filter = new IntentFilter();
        filter.addAction(tvStateUpdateAction);
        registerReceiver(resultReceiver3, filter);

        // Safe only after super.onCreate, which creates httpRequester.
        requestKeyList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(resultReceiver3);
        cancelLearnTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On first start this runs after onCreate, so the views exist, though keyDetails is
        // usually still empty at this point.
        bindKeyViews();
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        // A null result is ignored silently, leaving the keys unmarked.
        if (result != null) {
            if (requestCode == 1) {
                RsSmartIRList returnObject = DataPaser.json2Bean(result, RsSmartIRList.class);
                // Code 101 is the success case in this branch; any other code shows the server's
                // message instead.
                if (101 == returnObject.getCode()) {
                    // Only the first data entry's detail list is used. An empty list or a null
                    // detail leaves keyDetails and the views unchanged.
                    if (returnObject.getData().size() > 0 && returnObject.getData().get(0).getDetail() != null) {
                        for (KeyModelDetail keyModelDetail : returnObject.getData().get(0).getDetail()) {

                            keyDetails.put(keyModelDetail.ETKEY, keyModelDetail);
                        }

                        // Rebinding here applies the marked backgrounds without waiting for the
                        // next onResume.
                        bindKeyViews();
                    }
                } else {
                    ToastUtil.show(this, returnObject.getMsg());
                }
            }
        }
    }
}
