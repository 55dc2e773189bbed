/*
 * Collects payment for one of three flows chosen by the intent's index extra: 0 for the property
 * fee, 3 for a same-city order, and 4 for a balance top-up. initData must run before initViews
 * because the views read payIndex and amount, and it registers payReceiver, which onDestroy
 * unregisters. Tapping pay builds RequestParams for the current flow and hands them to
 * PayRequestTask. The outcome comes back as a broadcast whose errCode, together with
 * PayRequestTask.success, decides between crediting the wallet over HTTP, reporting a cancel, or
 * clearing the paid items from the cart. Back, whether by key or button, asks for confirmation
 * before leaving.
 */
package com.qualetro.home.activity.business;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.adapter.ImageLoadUtils;
import com.qualetro.home.base.ActivityCollector;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.base.db.dao.CartDao;
import com.qualetro.home.service.common.PayRequestTask;
import com.qualetro.home.views.dialog.ToastUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.qualetro.home.view.downview.CountdownView;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.vo.Detail;
import com.qualetro.home.vo.OrderRequest;
import com.lidroid.xutils.http.RequestParams;

@SuppressLint("NewApi")
public class PayActivity extends BaseActivity implements OnClickListener, HttpListener {
	private ImageView payTypeIcon;
	private TextView tvPrice, tvAmount, tvPay, titleView, tvPayType, tvGoods;
	private CircleImageView avatarView; 
	private LinearLayout detailLayout;
	private RelativeLayout rechargeLayout, walletLayout;

	/**
	 * payMethod 1 means the payment option is ticked and 0 means it is not; it starts ticked.
	 * payIndex becomes -1 when the extra is absent.
	 */
	private int payIndex, payMethod = 1;
	private String orderData, amount, uuid, orderNo, shopId, goodsName,goodsImageUrl,orderState;
	private RequestParams requestParams;
	C2BHttpRequest httpHelper = null;
	private CountdownView countdownView;
	private CartDao payHelper;
	/**
	 * Set only by the same-city branch of the pay button, and read by paySuccess to know which
	 * cart items to remove.
	 */
	OrderRequest order;

	/**
	 * 退出对话框
	 */
	@SuppressLint("NewApi")
	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支付：");
		builder.setMessage("确定退出支付吗");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}

	private BroadcastReceiver payReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// errCode defaults to 2, which matches none of the branches below, so a broadcast
			// without it does nothing.
			int ss = intent.getIntExtra("errCode", 2);
			if (action.equals("BROADCASTVAR_PAYWINXIN")) {
				// When the shared success flag is set and errCode is 0, the amount is credited to
				// the wallet through a GET request with request code 1. OnResponse then shows the
				// server message and closes the screen.
				if (PayRequestTask.success && ss == 0) {
					String USERID = PreferenceUtils.getStringUser("userId", PayActivity.this);// ID
					String MOBILE = PreferenceUtils.getStringUser("MOBILE", PayActivity.this);// 电话号码
					String USERNAME = PreferenceUtils.getStringUser("USERNAME", PayActivity.this);// 用户名
					String TIMESTAMP = System.currentTimeMillis() + "";// 时间
					String FKEY = httpHelper.getKey(USERID + "", TIMESTAMP); //微信支付成功后调用添加钱包
					String url = "http://203.0.113.10:9393/hxcloudplus/appcity/addWallet.do?USERID=" + USERID + "&MOBILE="
							+ MOBILE + "&USERNAME=" + USERNAME + "&ADDBALANCE=" + amount + "&FKEY=" + FKEY + "&TIMESTAMP="
							+ TIMESTAMP;
					httpHelper.getHttpResponse(url, 1);
					Log.e("PayActivity",
							"URL=http://203.0.113.10:9393/hxcloudplus/appcity/addWallet.do?USERID=" + USERID
									+ "&MOBILE=" + MOBILE + "&USERNAME=" + USERNAME + "&ADDBALANCE=" + amount
									+ "&TIMESTAMP=" + TIMESTAMP);
				} else if (ss == -2) {
					ToastUtil.show(getApplicationContext(), "取消支付");
				} else if (ss == 0) {
					// Reached when errCode is 0 but the success flag is not set; here the cart is
					// cleared directly, without the wallet request.
					ToastUtil.show(getApplicationContext(), "支付成功");
					paySuccess();
				}
			}
		}
	};
	
	public void paySuccess() {
		payHelper = new CartDao(this);
		if (order != null) {
			// Each detail line of the parsed order removes its product from the local cart. Then
			// finishTo is called with the order confirmation activity and this screen finishes.
			for (Detail item : order.getDetail()) {
				payHelper.removeByProdId(item.getProdId());
			}
		}
		ActivityCollector.getInstance().finishTo(SaleDetailsConfirmOrderActivity.class);
		PayActivity.this.finish();
	}

	@Override
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.pay:
			// Toggles between ticked and unticked; the icon drawable follows the new value.
			if (payMethod == 1) {
				payMethod = 0;
				payTypeIcon.setBackground(getResources().getDrawable(R.drawable.checkbox_no));
			} else {
				payMethod = 1;
				payTypeIcon.setBackground(getResources().getDrawable(R.drawable.checkbox_yes));
			}
			break;
		case R.id.tvPay:
			// A fresh parameter set is built for each tap, starting with USERID. An unticked
			// option stops here before any request is made.
			requestParams = new RequestParams();
			String mkey = PreferenceUtils.getStringUser("userId", this);
			requestParams.addBodyParameter("USERID", mkey);
			if (payMethod == 0) {
				ToastUtil.show(getApplicationContext(), "请选择支付方式");
				return;
			}
			String communityId = PreferenceUtils.getStringUser("COMMUNITYID", this);
			if (payIndex == 0) { // 物业
				String timestamp = System.currentTimeMillis() + "";
				// Each flow signs FKEY with a different value: the community id here, the shop id
				// for orders, and the user id for top-ups.
				String fkey = httpHelper.getKey(communityId + "", timestamp);
				requestParams.addBodyParameter("FKEY", fkey);
				requestParams.addBodyParameter("TIMESTAMP", timestamp);
				requestParams.addBodyParameter("OPERID", PreferenceUtils.getStringUser("OPERID", this));
				requestParams.addBodyParameter("COMMUNITYID", communityId);
				requestParams.addBodyParameter("ORDERNUM", uuid);
				requestParams.addBodyParameter("VAL", amount);
				requestParams.addBodyParameter("TYPE", "WY");
				requestParams.addBodyParameter("PAYTYPE", "W");
				requestParams.addBodyParameter("PLATFORM", "1"); /// 1 android
			} else if (payIndex == 3) { // 同城
				// The order JSON from the intent is parsed, given the pay type, order number and
				// state from the intent, and sent back serialised as DATA. If parsing fails, only
				// USERID is in the parameters.
				order = DataPaser.json2Bean(orderData, OrderRequest.class);
				if (order != null) {
					order.getMaster().setPayType("W");
					order.getMaster().setORDERNO(orderNo);
					order.getMaster().setSTATE(orderState);
					String timestamp = System.currentTimeMillis() + "";
					String fkey = httpHelper.getKey(shopId + "", timestamp);
					requestParams.addBodyParameter("FKEY", fkey);
					requestParams.addBodyParameter("TIMESTAMP", timestamp);
					requestParams.addBodyParameter("DATA", DataPaser.bean2Json(order));
					requestParams.addBodyParameter("SHOPID", shopId);
					requestParams.addBodyParameter("PLATFORM", "1"); /// 1 android
				}
			}else if (payIndex == 4) {// 充值
				String timestamp = System.currentTimeMillis() + "";
				String fkey = httpHelper.getKey(mkey + "", timestamp);
				requestParams.addBodyParameter("FKEY", fkey);
				requestParams.addBodyParameter("TIMESTAMP", timestamp);
				requestParams.addBodyParameter("VAL", amount);
				requestParams.addBodyParameter("PLATFORM", "1"); /// 1 android
				requestParams.addBodyParameter("TYPE", "CZ");
			}
			new PayRequestTask(PayActivity.this, requestParams, payIndex);
			break;
		case R.id.back:
			showExitDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		initData();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (payReceiver != null) {
			unregisterReceiver(payReceiver);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes only the back key's press, showing the confirmation instead of closing; other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	protected void initData() {
		httpHelper = new C2BHttpRequest(this, this);
		payIndex = getIntent().getIntExtra("index", -1);
		amount = getIntent().getStringExtra("price");
		if (payIndex == 3) {
			goodsName = getIntent().getStringExtra("NAME");
			goodsImageUrl = getIntent().getStringExtra("IMG");
			orderData = getIntent().getStringExtra("data");
			shopId = getIntent().getStringExtra("SHOPID");
			orderState = getIntent().getStringExtra("STATE");
			orderNo = getIntent().getStringExtra("ORDERNO");
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("BROADCASTVAR_PAYWINXIN");
		// Registered here rather than in onResume, so broadcasts are received for the whole life
		// of the activity until onDestroy.
		registerReceiver(payReceiver, filter);
	}

	protected void initViews() {
		rechargeLayout = (RelativeLayout) findViewById(R.id.rechargeLayout);
		detailLayout = (LinearLayout) findViewById(R.id.detailLayout);
		titleView = (TextView) findViewById(R.id.title);
		tvPayType = (TextView) findViewById(R.id.type);
		avatarView = (CircleImageView) findViewById(R.id.avatar);
		tvPrice = (TextView) findViewById(R.id.price);
		payTypeIcon = (ImageView) findViewById(R.id.pay);
		tvAmount = (TextView) findViewById(R.id.amount);
		tvGoods = (TextView) findViewById(R.id.goodsName);
		walletLayout = (RelativeLayout) findViewById(R.id.wallet_pay);
		findViewById(R.id.back).setOnClickListener(this);
		tvPay = (TextView) findViewById(R.id.tvPay);
		// The button label shows the raw price extra after the currency sign.
		tvPay.setText("确认支付￥" + amount);

		tvPay.setOnClickListener(this);
		payTypeIcon.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		String photo = PreferenceUtils.getStringUser("photo", this);
		// A stored photo value of "0" skips loading the avatar image.
		if (!photo.equals("0")) {
			ImageLoadUtils.init("http://203.0.113.10:9393/images/" + photo, avatarView);
		}
		titleView.setText(PreferenceUtils.getStringUser("HOUSING", this));
		countdownView = (CountdownView) findViewById(R.id.countdown);
		if (payIndex == 0) {
			// uuid is read here, not in initData, and the property-fee branch of the pay button
			// sends it as ORDERNUM.
			uuid = getIntent().getStringExtra("uuid");
			rechargeLayout.setVisibility(View.VISIBLE);
			detailLayout.setVisibility(View.GONE);
			tvPrice.setText("￥" + amount);
			tvPayType.setText("物业缴费");
		} else if (payIndex == 3) {
			ImageLoadUtils.init("http://203.0.113.10:9393/images/" + goodsImageUrl, (ImageView)findViewById(R.id.icon));
			tvAmount.setText("￥" + amount);
			tvGoods.setText(goodsName);
		}else if (payIndex == 4) {
			tvPayType.setText("充值余额");
			rechargeLayout.setVisibility(View.VISIBLE);
			detailLayout.setVisibility(View.GONE);
			tvPrice.setText("￥" + amount);
		}
		// When the countdown reaches its end it is reset rather than closing the screen.
		countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
			@Override
			public void onCountdownEnd(CountdownView cv) {
				countdownView.reset();
			}
		});
		// 设置倒计时总时长为15分钟
		countdownView.setTime(900000L);
	}

	@Override
	public void OnResponse(String response, int requestCode) {
		// Any non-null reply closes the screen, showing its message when it parses; a null reply
		// leaves the screen open.
		if (response != null) {
			BaseModel model = DataPaser.json2Bean(response, BaseModel.class);
			if (model != null) {
				Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
			}
			finish();
		}
	}
}
