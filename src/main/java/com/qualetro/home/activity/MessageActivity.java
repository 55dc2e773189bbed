/*
 * Shows the user's messages in a vertical list fetched from the server, with a file cache as
 * fallback. requestMessages sends a request with code 1, appPage 0 and appPageNum 10. OnResponse
 * saves each non-null body to the cache file, reads the cache instead when the body is null, and
 * then rebuilds the list and adapter. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, repeats the request on a PUSH_NEW_MESSAGE broadcast, and tapping a
 * row opens Message_detail with that row's position.
 */
package com.qualetro.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.ams.common.util.FileUtil;
import com.qualetro.home.R;
import com.qualetro.home.adapter.MsgListAdapter;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.vo.MessageVo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends MBaseActivity implements View.OnClickListener,HttpListener, MsgListAdapter.MsgListAdapterOnClickHandler {
	@BindView(R.id.msgView)
	RecyclerView msgView;


	private MsgListAdapter adapter;
	private List<MessageVo.DataBean> messageList;
	private C2BHttpRequest presenter;
	private MessageVo messageVo;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg);
		ButterKnife.bind(this);

		LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
		msgView.setLayoutManager(manager);
		msgView.setHasFixedSize(true);
		presenter = new C2BHttpRequest(this,this);
		presenter.setShow(true);
		findViewById(R.id.iv_msg_back).setOnClickListener(this);
		Log.i("MessageActivity", "oncreateview");
		registerPushReceiver();
		requestMessages();
	}





	/**
	 * 请求消息列表
	 */
	private void requestMessages() {
		String userId  = PreferenceUtils.getStringUser("userId", MessageActivity.this);
		String time = System.currentTimeMillis()+"";
		// The key is derived from the user id and the same timestamp string that is sent as
		// TIMESTAMP.
		String fkey = presenter.getKey(userId, time);
		Log.i("hello","--"+userId);
		presenter.getHttpResponse( "http://203.0.113.7:9393/server/appcity/getMyMessage.do"+"?USERID="+userId+"&ifApp=1&appPage=0&appPageNum=10"+"&FKEY="+fkey+"&TIMESTAMP="+time,1);
	}

	@Override
	public void OnResponse(String result, int code) {
		// A new list is created for each response, so every result replaces the previous one
		// instead of appending to it.
		messageList = new ArrayList<>();
		if (result != null) {
		saveMessagesCache(result);;
		}else{
		// A null body falls back to the cached JSON; if there is no cache, readCachedMessages
		// returns null and the current adapter is kept.
		result = readCachedMessages();
			Log.i("hello--result", "result null display cache--" + result);
		}

		if(result!=null) {
			messageVo = DataPaser.json2Bean(result, MessageVo.class);
			messageList.addAll(messageVo.getData());
			Log.i("hello--result", result);
			adapter = new MsgListAdapter(this, messageList, this);
			msgView.setAdapter(adapter);
		}
}


	/**
	 * Reads the file written by saveMessagesCache and returns everything after its first line
	 * joined without line breaks, or null if any exception occurs, such as a missing file.
	 */
	private String readCachedMessages() {
		File dir = FileUtil.getCacheDir(this);
		File file = new File(dir, "all_message");
		Log.i("hello--result-load", "==+" + file.getAbsolutePath());
		FileReader reader = null;
		BufferedReader br = null;
		// 解析文件，获取json
		try {
			reader = new FileReader(file);
			br = new BufferedReader(reader);
			// 第一行为过期时间，跳过
			br.readLine();
			StringWriter sw = new StringWriter();
			String line;
			while ((line = br.readLine()) != null) {
				sw.write(line);
			}
			return sw.toString();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(br != null){
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;

	}

	private void registerPushReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("PUSH_NEW_MESSAGE");
		registerReceiver(pushReceiver,intentFilter);

	}

	/**
	 * Overwrites the cache file with a first line holding the current time plus 10 seconds (a
	 * current time of 1000 ms writes 11000), followed by the JSON. Errors are only logged, so the
	 * caller never sees an exception.
	 */
	private void saveMessagesCache(String json) {
		FileWriter writer = null;
		BufferedWriter bw = null;
		File dir = FileUtil.getCacheDir(this);
		File file = new File(dir, "all_message");
		Log.i("hello--result-save", "==+" + file.getAbsolutePath());
		try {
			writer = new FileWriter(file);
			bw = new BufferedWriter(writer);
			long expireTime = System.currentTimeMillis() + 10 * 1000;
			bw.write("" + expireTime);
			bw.newLine();
			bw.write(json);
			bw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}finally {

			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only PUSH_NEW_MESSAGE is registered in registerPushReceiver, so this case is the one
			// that runs.
			switch (action){
				case "PUSH_NEW_MESSAGE":
					requestMessages();
					Log.i("broadcast", "-----");
					break;
			}
		}
	};

	/**
	 * 在 Activity 退出时注销 Receiver。
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(pushReceiver);
	}

	@Override
	public void onClick(int position) {
		Log.i("MessageActivity", "===" + position);
		Intent intent = new Intent(this,Message_detail.class);
		// The adapter position, not a server id, is sent as the msgId extra, so position 2 is sent
		// as "2"; Message_detail passes it on as MESSAGEID.
		intent.putExtra("msgId", "" + position);
		startActivity(intent);


	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id){
			case R.id.iv_msg_back:finish(); break;
		}
	}
}
