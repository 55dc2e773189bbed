/*
 * Wraps POST and GET calls to the app's backend and reports each outcome to one HttpListener as a
 * raw response string plus the caller's request type. Relative paths get the base URL from Http,
 * an optional loading dialog is shown, and RequestUtil.requestOnSession sends the call. On
 * completion disposeResponse closes the dialog and passes either the body or null to the listener,
 * so listeners must treat null as failure. The request method skips both the dialog and
 * disposeResponse and calls the listener directly.
 */
package com.qualetro.home.base;

import android.app.Activity;
import android.text.TextUtils;

import com.qualetro.home.R;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.MD5Util;
import com.qualetro.home.util.Util;
import com.qualetro.home.views.MyToast;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Iterator;
import java.util.Map;

public class C2BHttpRequest {
	/**
	 * These are internal result codes that disposeResponse switches on, not HTTP status codes.
	 */
	public static final int NETWORK_SUCCESS = 101;
	public static final int NETWORK_FAIL = 102;
	private static final String TAG = "C2BHttpRequest";
	private final HttpListener listener;
	/**
	 * Defaults to true, so the dialog appears on every request unless setShow(false) is called
	 * before sending.
	 */
	private boolean isShow = true;
	/**
	 * Stays null with the one-argument constructor; getHttpResponse then skips the dialog, while
	 * the POST methods pass it to showLoadDialog unchanged.
	 */
	private Activity context;

	public C2BHttpRequest(HttpListener listener) {
		this.listener = listener;
	}

	public C2BHttpRequest(Activity context, HttpListener listener) {
		this.listener = listener;
		this.context = context;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * Hashes the parameter (empty text when null), then the given time, then a fixed suffix, so
	 * getKey(null, t) and getKey("", t) give the same digest.
	 */
	public String getKey(String paraName, String systemtime) {
		String str = paraName != null ? paraName : "";
		return MD5Util.MD5Encode(str + systemtime + "YOUR_API_SALT");
	}

	public void postHttpResponse(String url, RequestParams params, final int type) {

		// Any URL that contains "http" is used unchanged; a path such as "user/login" becomes the
		// base URL followed by that path.
		if (!url.contains("http")) {
			url = Http.AJBaseUrl() + url;
		}
		if (isShow) {
			Util.showLoadDialog(context, "请求中，请稍等...");
		}
		RequestUtil.requestOnSession(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					// Exceptions thrown from the listener are caught and printed here, after
					// disposeResponse has already dismissed the dialog.
					disposeResponse(NETWORK_SUCCESS, responseInfo.result, type);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				LogUtil.e(TAG, "onFailure: " + e.toString() + " ?? " + msg);
				// The error toast is shown before the listener is called with null.
				MyToast.showError(R.string.line_server_fail);

				disposeResponse(NETWORK_FAIL, null, type);
			}
		});
	}

	/**
	 * Works like the RequestParams overload but builds the form body from a map, and a null map
	 * sends no body fields.
	 */
	public void postHttpResponse(String url, Map<String, String> paramsMap, final int type) {
		RequestParams params = new RequestParams();
		if (!url.contains("http")) {
			url = Http.AJBaseUrl() + url;
		}
		if (paramsMap != null) {
			Iterator iter = paramsMap.keySet().iterator();
			while (iter.hasNext()) {
				String key = (String) iter.next();
				params.addBodyParameter(key, paramsMap.get(key));
			}
		}
		LogUtil.e(TAG, "Post：" + url);
		// For a null map, Gson logs the text "null".
		LogUtil.e(TAG, "Body：" + new Gson().toJson(paramsMap));
		if (isShow) {
			Util.showLoadDialog(context, "请求中，请稍等...");
		}

		RequestUtil.requestOnSession(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					disposeResponse(NETWORK_SUCCESS, responseInfo.result, type);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				LogUtil.e(TAG, "onFailure: " + e.toString() + " ?? " + msg);
				MyToast.showError(R.string.line_server_fail);

				disposeResponse(NETWORK_FAIL, null, type);
			}
		});
	}

	private void disposeResponse(int networkResult, String result, int type) {

		// The dialog is dismissed first on every path, so it closes even if the listener then
		// throws.
		Util.dismissLoadDialog();

		switch (networkResult) {
		case NETWORK_FAIL:
			LogUtil.e(TAG, result + "--result-->" + type);
			listener.OnResponse(null, type);// 其他状态统一回调控制(和服务器无通信的回调)
			break;
		case NETWORK_SUCCESS:
			// A successful call with no body is reported the same way as a failure, as null.
			if (null == result) {
				listener.OnResponse(null, type);
				return;
			}
			LogUtil.e(TAG, result);
			LogUtil.e(TAG, type + "---");
			listener.OnResponse(result, type);
			break;
		// A third code, 103, also yields a null result for the listener.
		case 103:
			listener.OnResponse(null, type);
			break;
		}
	}

	/**
	 * Appends strCmd as the query string and sends with null params, so RequestUtil adds no
	 * headers. The URL is not prefixed with the base URL, and no dialog or toast is shown.
	 */
	public void request(final String servletInerface, final String strCmd, final int reqId) {
		String url = servletInerface;
		if (!TextUtils.isEmpty(strCmd)) {
			url += "?" + strCmd;
		}
		RequestUtil.requestOnSession(HttpRequest.HttpMethod.POST, url, null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				listener.OnResponse(responseInfo.result, reqId);
			}

			@Override
			public void onFailure(HttpException e, String s) {
				listener.OnResponse(null, reqId);
			}
		});
	}

	public void getHttpResponse(String url, final int type) {
		if (!url.contains("http")) {
			url = Http.AJBaseUrl()+url;
		}
		LogUtil.e(TAG, "getHttpResponse: " + url);
		if (isShow) {
			// The dialog is shown only for a live Activity, and isDestroyed needs API 17 or later.
			if (context != null && !context.isDestroyed()) {
				try {
					Util.showLoadDialog(context, "请求中,请稍候...");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		RequestUtil.requestOnSession(HttpRequest.HttpMethod.GET, url, null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					disposeResponse(NETWORK_SUCCESS, responseInfo.result, type);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Unlike the POST methods, a GET failure shows no toast before the null callback.
				disposeResponse(NETWORK_FAIL, null, type);
			}
		});
	}
}
