/*
 * Lets the user teach a TV remote's keys to the app over IR, one key at a time. A click on a key
 * view stores that key's code and label in inherited fields and calls sendLearnCommand(). When a
 * broadcast with updateStateAction arrives, the activity stops its learn timer and opens
 * StepStudyTestActivity with the key's mKey and mKeyName. That screen can write a KeyModelDetail
 * into the shared static keyDetailMap and finish. onResume then re-reads the map through
 * refreshLabels(), so a key just saved is shown without restarting this screen.
 */
package com.qualetro.home.activity.smart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualetro.home.R;

public class StepStudyTVActivity extends BaseIRActivity{
    /**
     * Action string that the receiver below is registered for; StepStudyTestActivity uses its own
     * separate action.
     */
    public static String updateStateAction = "UPDATE_MAIN_STEPSTUDYTVACTIVITY_STATE";

    /**
     * Runs on the main thread for each matching broadcast and hands the reported key over to the
     * test step; any extra that is missing reaches the next screen as null.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            String mKey = intent.getStringExtra("mKey");
            String mKeyName = intent.getStringExtra("mKeyName");

            // The learn timer is stopped before the next screen opens, so a timeout cannot fire
            // for a key that has already been reported.
            onLearnTimeout();
            cancelLearnTimer();
            // These bundle keys must stay exactly "mKey" and "mKeyName", because
            // StepStudyTestActivity reads its extras by those names.
            Bundle bundle = new Bundle();
            bundle.putString("mKey", mKey);
            bundle.putString("mKeyName",mKeyName);
            openActivity(StepStudyTestActivity.class,bundle);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepstudy_tv);
        // irType is an inherited field and is set before the views are wired and learning starts.
        irType = 1;
        setupViews();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(updateStateAction);
        // The three-argument registerReceiver overload with RECEIVER_NOT_EXPORTED exists only from
        // API 33, so older devices take the two-argument form; setting the flag keeps other apps
        // from triggering the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stateReceiver, intentFilter);
        }
        startLearnTimeout();
    }

    @Override
	protected void onDestroy(){
    	super.onDestroy();
        // The receiver is unregistered and the timer cancelled before anything else is sent, so no
        // late callback can reach a destroyed activity.
        unregisterReceiver(stateReceiver);
        cancelLearnTimer();
        // Sends a type 12 "smart.control" broadcast; setPackage limits delivery to receivers in
        // this app.
        Intent intent = new Intent();
        intent.setAction("smart.control");
        intent.putExtra("type", 12);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The labels are refreshed on every resume rather than once in onCreate, so that entries
        // added to keyDetailMap by StepStudyTestActivity show up when that screen finishes.
        refreshLabels();
    }

    private void startLearnTimeout(){
    }

    /**
     * Looks up each key view and passes it, with the map entry for its code, to the inherited
     * highlightKey(). The codes are the 25 odd numbers from 8193 to 8241, each used once, and each
     * view uses the same code that onClick assigns to it. A key with no entry passes null.
     */
    private void refreshLabels(){
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        // Of the key views, only tv_cancel has its click listener attached here.
        cancel.setOnClickListener(this);
        // 8203 + "" builds the String "8203". The map is keyed by strings, as the put(key, kd)
        // call in StepStudyTestActivity shows, so the lookup only matches if the learned key's
        // mKey was that same text.
        highlightKey(cancel, keyDetailMap.get(8203 + ""));
        highlightKey((TextView) findViewById(R.id.power), keyDetailMap.get(8207 + ""));
        highlightKey((TextView) findViewById(R.id.channel_add), keyDetailMap.get(8209 + ""));
        highlightKey((TextView) findViewById(R.id.channel_minus), keyDetailMap.get(8211 + ""));
        highlightKey((TextView) findViewById(R.id.switch_channel), keyDetailMap.get(8205 + ""));
        highlightKey((TextView) findViewById(R.id.volume_up), keyDetailMap.get(8213 + ""));
        highlightKey((TextView) findViewById(R.id.volume_down), keyDetailMap.get(8215 + ""));
        highlightKey((TextView) findViewById(R.id.volume_mute), keyDetailMap.get(8217 + ""));
        highlightKey((TextView) findViewById(R.id.switch_model), keyDetailMap.get(8197 + ""));
        highlightKey((TextView) findViewById(R.id.menu), keyDetailMap.get(8219 + ""));
        highlightKey((TextView) findViewById(R.id.switch_card), keyDetailMap.get(8221 + ""));
        highlightKey((TextView) findViewById(R.id.exit), keyDetailMap.get(8223 + ""));
        highlightKey((TextView) findViewById(R.id.tv_recall), keyDetailMap.get(8233 + ""));
        highlightKey((TextView) findViewById(R.id.tv_num12), keyDetailMap.get(8225 + ""));
        highlightKey((TextView) findViewById(R.id.tv_ok), keyDetailMap.get(8227 + ""));
        highlightKey((TextView) findViewById(R.id.up), keyDetailMap.get(8229 + ""));
        highlightKey((TextView) findViewById(R.id.down), keyDetailMap.get(8231 + ""));
        highlightKey((TextView) findViewById(R.id.left), keyDetailMap.get(8201 + ""));
        highlightKey((TextView) findViewById(R.id.right), keyDetailMap.get(8195 + ""));
        highlightKey((TextView) findViewById(R.id.up_left), keyDetailMap.get(8193 + ""));
        highlightKey((TextView) findViewById(R.id.up_right), keyDetailMap.get(8199 + ""));
        highlightKey((TextView) findViewById(R.id.down_left), keyDetailMap.get(8235 + ""));
        highlightKey((TextView) findViewById(R.id.down_right), keyDetailMap.get(8237 + ""));
        highlightKey((TextView) findViewById(R.id.input), keyDetailMap.get(8239 + ""));
        highlightKey((TextView) findViewById(R.id.timer), keyDetailMap.get(8241 + ""));

    }

    /**
     * Reuses the shared layout's next button as a "finish" button that routes to onClick, sets the
     * heading to the TV remote title, and makes the back button simply finish the activity.
     */
    private void setupViews(){
        Button btn = (Button)findViewById(R.id.btn_next);
        TextView label = (TextView) findViewById(R.id.ir_learn_headtitle);

        btn.setOnClickListener(this);
        btn.setText(getString(R.string.finish));
        label.setText(getString(R.string.tvremote));

        findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Each key case sets keyCode and keyName before calling sendLearnCommand(), since that
     * inherited method works from those fields; the order matters. btn_next instead opens the
     * remote-naming dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.btn_next:
                showRemoteNameDialog("D");
                break;
            case R.id.tv_cancel:
                // For example, tapping tv_cancel sets keyCode to 8203 and keyName to a string
                // resource before sending. That is the same code refreshLabels() uses to find this
                // view's stored entry.
                keyCode = 8203;
                keyName = getString(2131755761);
                sendLearnCommand();
                break;
            case R.id.power:
                keyCode = 8207;
                keyName = getString(R.string.key_power);
                sendLearnCommand();
                break;

            case R.id.channel_add:
                keyCode = 8209;
                keyName = getString(R.string.key_channel_add);
                sendLearnCommand();
                break;

            case R.id.channel_minus:
                keyCode = 8211;
                keyName = getString(R.string.key_channel_minus);
                sendLearnCommand();
                break;

            case R.id.switch_channel:
                keyCode = 8205;
                keyName = getString(R.string.key_switch_channel);
                sendLearnCommand();
                break;

            case R.id.volume_up:
                keyCode = 8213;
                keyName = getString(R.string.key_volume_up);
                sendLearnCommand();
                break;

            case R.id.volume_down:
                keyCode = 8215;
                keyName = getString(R.string.key_volume_minus);
                sendLearnCommand();
                break;

            case R.id.volume_mute:
                keyCode = 8217;
                keyName = getString(R.string.key_volume_mute);
                sendLearnCommand();
                break;

            case R.id.switch_model:
                keyCode = 8197;
                keyName = getString(R.string.key_source);
                sendLearnCommand();
                break;

            case R.id.menu:
                keyCode = 8219;
                keyName = getString(R.string.key_menu);
                sendLearnCommand();
                break;

            case R.id.switch_card:
                keyCode = 8221;
                keyName = getString(R.string.info);
                sendLearnCommand();
                break;

            case R.id.exit:
                keyCode = 8223;
                keyName = getString(R.string.back);
                sendLearnCommand();
                break;

            case R.id.tv_recall:
                keyCode = 8233;
                keyName = getString(R.string.recall);
                sendLearnCommand();
                break;

            case R.id.tv_num12:
                keyCode = 8225;
                keyName = getString(R.string.num_12);
                sendLearnCommand();
                break;

            case R.id.tv_ok:
                keyCode = 8227;
                keyName = getString(R.string.key_button_ok);
                sendLearnCommand();
                break;

            case R.id.up:
                keyCode = 8229;
                keyName = getString(R.string.key_button_up);
                sendLearnCommand();
                break;
            case R.id.down:
                keyCode = 8231;
                keyName = getString(R.string.key_button_down);
                sendLearnCommand();
                break;
            case R.id.left:
                keyCode = 8201;
                keyName = getString(R.string.key_button_left);
                sendLearnCommand();
                break;
            case R.id.right:
                keyCode = 8195;
                keyName = getString(R.string.key_button_right);
                sendLearnCommand();
                break;
            case R.id.up_left:
                keyCode = 8193;
                keyName = getString(R.string.key_button_up_left);
                sendLearnCommand();
                break;
            case R.id.up_right:
                keyCode = 8199;
                keyName = getString(R.string.key_button_up_right);
                sendLearnCommand();
                break;
            case R.id.down_left:
                keyCode = 8235;
                keyName = getString(R.string.key_button_down_left);
                sendLearnCommand();
                break;
            case R.id.down_right:
                keyCode = 8237;
                keyName = getString(R.string.key_button_down_right);
                sendLearnCommand();
                break;
            case R.id.input:
                keyCode = 8239;
                keyName = getString(R.string.key_input);
                sendLearnCommand();
                break;
            case R.id.timer:
                keyCode = 8241;
                keyName = getString(R.string.key_timer);
                sendLearnCommand();
                break;

            // Views that are not listed, including the back button, which has its own listener,
            // are ignored here.
            default:
                break;
        }
    }
}
