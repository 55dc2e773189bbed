/*
 * Handles push notifications. onNotification reads the type and body extras through parseExtras,
 * then broadcasts ANNOUNCEMENT for type 13 or, for type 110, starts a repeating vibration and a
 * looping sound that AlarmStopTimer stops after 40 seconds. onNotificationOpened reads the type
 * from the extra JSON text and opens Start_Main or NoticeList, or silences a running alarm. The
 * mediaPlayer and vibrator fields are shared by these callbacks and the timer, so the opened
 * handler can stop an alarm that an earlier notification started. The remaining callbacks only log
 * or do nothing.
 */
package com.qualetro.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.qualetro.home.activity.NoticeList;
import com.qualetro.home.activity.Start_Main;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
* 消息推送 
*/ 
public class MyMessageReceiver extends MessageReceiver{
	/**
	 * 透传消息，不做处理
	 */
    @Override
    public void onMessage(Context arg0, CPushMessage arg1) {
    	
    }
    
    private MediaPlayer mediaPlayer = null;
    /**
     * Not reset between notifications, so one with no "type" extra is handled with the value left
     * by the previous notification, or 1 if there was none.
     */
    private int pushType = 1;
    private String body = "";
    /**
     * Set only when a type 110 notification arrives, which is why onNotificationOpened checks it
     * for null before cancelling.
     */
    private Vibrator vibrator;
    @Override
    public void onNotification(Context arg0, String title, String summary,
    		Map<String, String> extraMap) {
    	
    	// Must run before the type checks below, because it is what updates pushType from the
    	// extras.
    	parseExtras(arg0,title,summary,extraMap);
    	if(pushType==14){
    		
    	} else if(pushType==13){ // 公告消息
			//通知 刷新公告界面
			arg0.sendBroadcast(new Intent("ANNOUNCEMENT"));
    	} else if(pushType==110){//告警 开启震动
    		vibrator = (Vibrator) arg0   
                    .getSystemService(Context.VIBRATOR_SERVICE);     
			// Android reads the pattern as off/on pairs: wait 500 ms, vibrate 2000 ms, pause 500
			// ms, vibrate 2000 ms.
			long[] pattern = {500,2000,500,2000};    
			// Repeat index 2 makes the vibration loop from the third entry (pause 500, vibrate
			// 2000) until cancel() is called by the timer or by opening the notification.
			vibrator.vibrate(pattern,2);    
			//开启声音
			mediaPlayer = MediaPlayer.create(arg0, 2131689472);
			mediaPlayer.setLooping(true);  
			mediaPlayer.start(); 
			//40秒后停止声音和震动
			alarmTimer=new AlarmStopTimer(40000,1000);
			alarmTimer.start();
    	}
    	
    	Log.e("MyMessageReceiver", "收到推送已处理type="+pushType);
    }

    /**
     * An inner class, so onFinish stops the sound and vibration held in the enclosing receiver's
     * fields.
     */
    class AlarmStopTimer extends CountDownTimer {    
        public AlarmStopTimer(long millisInFuture, long countDownInterval) {    
            super(millisInFuture, countDownInterval);    
        }    

        @SuppressLint("ResourceAsColor")
        @Override    
        public void onTick(long millisUntilFinished) {    
        }    
        @SuppressLint({ "ResourceAsColor", "NewApi" })
        @Override    
        public void onFinish() {    
        	
        	//停止声音
        	if (mediaPlayer != null) {
        		mediaPlayer.stop();
        		// Releasing and then setting the field to null lets the null checks in onFinish
        		// and onNotificationOpened skip a player that is already gone.
        		mediaPlayer.release();
        		mediaPlayer = null;
        	}
        	//电话震动停止
            vibrator.cancel();
        }    

    }    
    AlarmStopTimer alarmTimer;
    
    /**
     * 关于点击事件的处理
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title,
    		String summary, String extraMap) {
    	Log.i("MyMessageReceiver", "onNotificationClickedWithNoAction " +
    			"\uff1a" + "  : " + title + " : " + summary + " : " + extraMap);
    }

    
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extra) {
    	try {
			PushServiceFactory.getCloudPushService();
			Log.i("MyMessageReceiver", "onNotificationOpened " +
					"\uff1a" + "  : " + title + " : " + summary + " : " + extra);
			String type;
			// A null or empty extra counts as type "1", which matches none of the listed types and
			// falls to the last branch, opening Start_Main.
			if (extra==null||extra.equals("")) {
				type="1";
			}else {
				// Malformed JSON throws JSONException, which is caught below, so nothing is opened
				// for that tap.
				JSONObject obj=new JSONObject(extra);
				// A missing type key becomes type 1, which opens Start_Main.
				type=obj.optString("type", "1");
			}
			if (type.equals("14")) { //跳转到首页
				Intent it = new Intent(context,Start_Main.class);
				// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver context,
				// and CLEAR_TOP removes the activities above an existing Start_Main instead of
				// stacking a new one on them.
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(it);
			}else if (type.equals("2")) {
			}else if (type.equals("13")) { //公告 跳入公告
				Intent it = new Intent(context,NoticeList.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(it);
			}else if (type.equals("15")) {
			}else if (type.equals("110")) { //告警
				if (mediaPlayer != null) {
					// Only stopped here, not released; the field stays non-null, so the alarm
					// timer's onFinish still releases it when it fires.
					mediaPlayer.stop();
				}
	        	//电话震动停止
				if (vibrator != null) {
					vibrator.cancel();
				}
			}else {
				// Any type not listed above, for example "1", opens Start_Main the same way type
				// 14 does, while types 2 and 15 do nothing.
				Intent it = new Intent(context,Start_Main.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(it);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

   
    @Override
    protected void onNotificationReceivedInApp(Context context, String title,
    		String summary, Map<String, String> extraMap, int openType,
    		String openActivity, String openUrl) {
    	
    	Log.i("MyMessageReceiver", "onNotificationReceivedInApp " +
    			"\uff1a" + "  : " + title + " : " + summary +"  " + extraMap+ " : " + openType + " : " + openActivity + " : " + openUrl);
    }


    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    	Log.i("MyMessageReceiver", "onNotificationRemoved \uff1a " + messageId);
    }

  
    /**
     * 解析自定义参数
     */
    private void parseExtras(Context context,String title,String text,Map<String, String> map){
    	if(map!=null){
    		// For extras {"type":"110","body":"x"} the loop sets pushType to 110 and body to "x";
    		// other keys are only logged.
    		Iterator it = map.entrySet().iterator();  
    		while (it.hasNext()) {  
    			Map.Entry entry = (Map.Entry) it.next();  
    			if(((String) entry.getKey()).equals("type"))
    				pushType = Integer.parseInt((String) entry.getValue());
    			if(((String) entry.getKey()).equals("body"))
    				body = (String) entry.getValue();
    			Log.i("MyMessageReceiver", "自定义参数 " +
    	        		"Key=" + entry.getKey() +" , "+ "Value=" + entry.getValue());
    		}
    	}else{
    		Log.i("MyMessageReceiver", "收到通知消息为空" );
    	}
		
        Log.i("MyMessageReceiver", "收到一条推送通知 \uff1a " + title);
    }
}
