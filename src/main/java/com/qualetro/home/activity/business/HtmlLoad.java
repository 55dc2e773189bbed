/*
 * Shows a web page in a WebView, choosing the source from the shared AppConfig.contentType. A
 * value of 0 loads a fixed remote site, 1 loads a bundled agreement page, and any other value uses
 * the URL and title passed in the intent. Links clicked inside the page load in the same view.
 */
package com.qualetro.home.activity.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.service.common.AppConfig;

@SuppressLint("NewApi")
public class HtmlLoad extends MBaseActivity implements OnClickListener {
	private WebView webView;
	private TextView titleView;
	String url = "";
	String title = "";

	private void initViews() {
		webView = (WebView) findViewById(R.id.webView);
		titleView = (TextView) findViewById(R.id.title);
		findViewById(R.id.back).setOnClickListener(this);
		if (AppConfig.contentType == 0) {
			webView.loadUrl("http://client.mall.example/");
			titleView.setText("商圈");
		} else if (AppConfig.contentType == 1) {
			webView.loadUrl("file:///android_asset/xieyi.html");
			titleView.setText("隐私协议");
		}else {
			webView.loadUrl(url);
			titleView.setText(title);
		}

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Loading the URL here and returning true keeps navigation inside this WebView
				// instead of handing it elsewhere.
				view.loadUrl(url);
				return true;
			}

		});
	}

	@Override
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.html);
		// Read before initViews, which uses them only when contentType is neither 0 nor 1.
		url = getIntent().getStringExtra("URL");
		title = getIntent().getStringExtra("TITLE");
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		reload();
	}

	private void reload() {
		
	}
}
