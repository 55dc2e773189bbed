/*
 * Shows the title, time and text of one message. onCreate sends a request built from the msgId
 * extra and a key derived from the user id and timestamp. OnResponse fills the three bound views
 * from the first entry of the returned data.
 */
package com.qualetro.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.Msg;
import com.qualetro.home.vo.MsgDetailVo;

public class Message_detail extends BaseActivity implements HttpListener,View.OnClickListener{
	@BindView(R.id.tv_msgTitle)
	TextView title;
	@BindView(R.id.tv_msgTime)
	TextView time;
	@BindView(R.id.tv_msgContent)
	TextView content;

	@Override
	public void OnResponse(String result, int code) {
		if(result!=null){
			MsgDetailVo vo = DataPaser.json2Bean(result, MsgDetailVo.class);
			// Only the first data entry is shown; a null result leaves the views unchanged.
			title.setText(vo.getData().get(0).getTITLE());
			time.setText(vo.getData().get(0).getCREATETIME());
			content.setText(vo.getData().get(0).getTEXT());
			Log.i("Message_detail", vo.getData().get(0).getTITLE() + "-!!!--" + vo.getData().get(0).getTEXT());
			Log.i("Message_detail", result);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.id_iv_back:finish(); break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// This must run before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_msgdetail);
		// Binding happens after setContentView so that the annotated views already exist.
		ButterKnife.bind(this);

		Msg msg = (Msg) getIntent().getSerializableExtra("msg");
		C2BHttpRequest presenter = new C2BHttpRequest(this,this);
		findViewById(R.id.id_iv_back).setOnClickListener(this);

		// The request is sent only when the intent carries extras; the msgId string goes into
		// MESSAGEID exactly as given.
		if (getIntent().getExtras() != null) {
			String msgId = getIntent().getExtras().getString("msgId");
			String userId  = PreferenceUtils.getStringUser("userId", Message_detail.this);
			String time = System.currentTimeMillis()+"";
			String fkey = presenter.getKey(userId, time);
			presenter.getHttpResponse( "http://203.0.113.7:9393/server/appcity/getMyMessageById.do"+"?USERID="+userId+"&MESSAGEID="+msgId+"&FKEY="+fkey+"&TIMESTAMP="+time, 1);
		}
	}

}
