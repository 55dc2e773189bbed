/*
 * Second step of learning a key: it lets the user test the learned IR code, save it, or go back
 * and learn it again. Button clicks send "smart.control" broadcasts within the app carrying the
 * key in mKey, then call startWaiting(). That method shows a loading dialog and arms a 10 s Timer.
 * Whichever comes first, a reply broadcast on updateAction or the timer firing through
 * timeoutHandler, cancels the timer and dismisses the dialog. A reply of type 2 records the key in
 * BaseIRActivity.keyDetailMap and finishes.
 */
package com.qualetro.home.activity.smart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.qualetro.home.util.Util;

import com.qualetro.home.R;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.model.KeyModelDetail;

import java.util.Timer;
import java.util.TimerTask;

public class StepStudyTestActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Set from the launch extras in initData(). Sent back with each request and used as the map
     * key when a save is confirmed.
     */
    private String key;
    private String keyName;

    public static String updateAction = "UPDATE_MAIN_STEPSTUDYTESTACTIVITY_STATE";

    /**
     * The reply type selects the outcome: 1 shows a "test succeeded" toast, and 2 saves the key
     * and closes the screen. 0, which is also the value when the extra is missing, and any other
     * value only end the wait.
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            int sType= intent.getIntExtra("type", 0);
            // The wait ends before the type is examined, so even an unrecognised reply clears the
            // loading dialog and stops the timeout.
            cancelTimer();
            Util.dismissLoadDialog();
            switch (sType) {
            case 1:
                ToastUtil.show(getApplicationContext(), "测试成功");
                break;
            case 2:
                ToastUtil.show(getApplicationContext(), "上一个保存完毕，请学习下一个");
                // The entry is stored with an empty third argument and "T" as the fourth. Because
                // the map is static, StepStudyTVActivity sees it in its next onResume.
                KeyModelDetail kd = new KeyModelDetail(key, keyName, "", "T");
                BaseIRActivity.keyDetailMap.put(key, kd);
                finish();
                break;
            case 0:
            default:
                break;
            }
        }
    };

    /**
     * Created in a field initializer on the main thread, so handleMessage runs there. The Timer's
     * background thread posts to it rather than touching the UI directly.
     */
    Handler timeoutHandler = new Handler(){

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ToastUtil.show(StepStudyTestActivity.this, "操作失败，请检查设备是否在线");
			cancelTimer();
			Util.dismissLoadDialog();
		};
	};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepstudy_test);
        bindButtons();
        initData();
    }

    private void initData(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(updateAction);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(resultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(resultReceiver, intentFilter);
        }
        int irctrlType = getIntent().getIntExtra("type", 0);
        key = getIntent().getStringExtra("mKey");
        keyName = getIntent().getStringExtra("mKeyName");
    }
    
    @Override
	protected void onDestroy(){
    	super.onDestroy();
    	// Pending timeout messages are removed as well, because a message already queued would
    	// otherwise show a toast after the activity is gone.
    	cancelTimer();
    	timeoutHandler.removeCallbacksAndMessages(null);
    	if(resultReceiver != null){
    		unregisterReceiver(resultReceiver);
    	}
    }

    private void bindButtons(){
        findViewById(R.id.savebtn).setOnClickListener(this);
        findViewById(R.id.retrybtn).setOnClickListener(this);
        findViewById(R.id.testongoingbtn).setOnClickListener(this);
        TextView label = (TextView) findViewById(R.id.ir_learn_headtitle);
        label.setText(getString(R.string.key_test));
    }

    @Override
    public void onClick(View v) {
        // testongoingbtn sends type 7 and savebtn sends type 3 with the current cell id; both then
        // wait for a reply. retrybtn just closes this screen so the key can be learned again.
        switch(v.getId()){
            case R.id.testongoingbtn:
                Intent testCancelIntent = new Intent();
                testCancelIntent.setAction("smart.control");
                testCancelIntent.putExtra("type", 7);
                testCancelIntent.putExtra("uid", 0);
                testCancelIntent.putExtra("status", 0);
                testCancelIntent.putExtra("mKey", key);
                testCancelIntent.setPackage(getPackageName());
                sendBroadcast(testCancelIntent);
                startWaiting();
                break;
            case R.id.retrybtn:
                finish();
                break;
            case R.id.savebtn:
                Intent testIntent = new Intent();
                testIntent.setAction("smart.control");
                testIntent.putExtra("type", 3);
                testIntent.putExtra("uid", 0);
                testIntent.putExtra("status", 0);
                // Read from a static field of SmartHomeHongwaiChildActivity, so it carries
                // whatever value that field holds when the button is pressed.
                testIntent.putExtra("currentCellid",SmartHomeHongwaiChildActivity.cellId);
                testIntent.putExtra("mKey", key);
                testIntent.setPackage(getPackageName());
                sendBroadcast(testIntent);
                startWaiting();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
		super.onBackPressed();
	}
    
    protected void cancelTimer(){
    	if(timer != null)
    		timer.cancel();
    }
    
    private Timer timer;
    /**
     * A new Timer is created on each call, because a cancelled java.util.Timer cannot schedule
     * more tasks. Any queued timeout message is also removed, so that repeated clicks leave only
     * one 10 s wait, 10 * 1000 = 10000 ms, active.
     */
    protected void startWaiting(){
    	cancelTimer();
    	timeoutHandler.removeMessages(1);
    	timer = new Timer();
    	TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				timeoutHandler.sendEmptyMessage(1);
			}
		};
		timer.schedule(timerTask, 10*1000);
		Util.showLoadDialog(this, "操作中，请等待");
	}
}
