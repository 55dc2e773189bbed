/*
 * Reads a MAC and a serialized device entry from the launching extras and opens a BLE connection
 * to that device through the application's RxBleClient. The connection is kept in a public static
 * field, and the subscription stays open until onDestroy disposes it. Three buttons start
 * TransmitActivity or TransmitDataReadActivity with the same extras plus a "type" value. A
 * connection error sends the user back to ChooseDeviceForLiftActivity.
 */
package com.qualetro.home.bleset.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.qualetro.home.MyApp;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.databinding.ActivityConfigCardBinding;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.disposables.Disposable;

public class ConfigCardActivity extends BaseActivity {

	private static final String TAG = "ConfigCardActivity";

	/**
	 * Set when the connection is established and never cleared in this class.
	 */
	public static RxBleConnection mRxBleConnection;
	private RxBleDevice rxBleDevice;
	/**
	 * Disposing this subscription ends the RxAndroidBle connection.
	 */
	private Disposable connectionObservable;
	private Bundle bundle;
	private String mac;
	private ReDeviceInfoVO.DataBean.DataListBean dataListBean;

	ActivityConfigCardBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityConfigCardBinding.inflate(LayoutInflater.from(this));
		setContentView(binding.getRoot());
		binding.toolbar.setNavigationOnClickListener(view -> finish());
		binding.tvBasic.setOnClickListener(view -> {
			Intent intent = new Intent(ConfigCardActivity.this, TransmitActivity.class);
			intent.putExtra("type", "basic");
			intent.putExtra("mac", mac);
			// The bundle is read when the button is clicked, by which time the assignment further
			// down in onCreate has run.
			intent.putExtras(bundle);
			startActivity(intent);
		});
		binding.tvAdvanced.setOnClickListener(view -> {
			Intent intent = new Intent(ConfigCardActivity.this, TransmitActivity.class);
			intent.putExtra("type", "advanced");
			intent.putExtra("mac", mac);
			intent.putExtras(bundle);
			startActivity(intent);
		});
		binding.tvRead.setOnClickListener(view -> {
			Intent intent = new Intent(ConfigCardActivity.this, TransmitDataReadActivity.class);
			intent.putExtra("type", "get");
			intent.putExtra("mac", mac);
			intent.putExtras(bundle);
			startActivity(intent);
		});

		bundle = getIntent().getExtras();
		dataListBean = (ReDeviceInfoVO.DataBean.DataListBean) bundle.getSerializable("dataList");
		mac = bundle.getString("mac");
		LogUtil.e(TAG, "onCreate:  -->" + mac);


		try {
			// Any exception here, such as from a malformed MAC, is shown as a toast, and the
			// activity stays open.
			rxBleDevice = ((MyApp) getApplicationContext()).rxBleClient.getBleDevice(mac);
			//判断连接
			if (isConnected()) {
				LogUtil.e(TAG, "connected.. unsubscribe");
				triggerDisconnect();
			} else {
				LogUtil.e(TAG, "connectBle: isConnected false");
				connect(rxBleDevice);
			}

		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}


	private void connect(RxBleDevice rxBleDevice) {
		// With autoConnect set to false, RxAndroidBle tries a direct connection immediately
		// instead of waiting for the device to appear.
		connectionObservable = rxBleDevice.establishConnection(false) // <-- autoConnect flag
				.subscribe(connection -> {
					mRxBleConnection = connection;
					LogUtil.e(TAG, "connect: success");
				}, throwable -> {
					// On a connection error, the device chooser is reopened and this screen
					// closes.
					startActivity(new Intent(ConfigCardActivity.this, ChooseDeviceForLiftActivity.class));
					finish();
					LogUtil.e(TAG, "connect: fail" + throwable.getMessage());
				});
	}


	private void triggerDisconnect() {
		if (connectionObservable != null) {
			LogUtil.e(TAG, "triggerDis " + isConnected());
			LogUtil.e(TAG, "triggerDisconnect: ！＝ null " + connectionObservable.isDisposed());
			connectionObservable.dispose();
			LogUtil.e(TAG, "triggerDisconnect: after dispose " + connectionObservable.isDisposed());

			// Nulling the field makes later calls, such as the one from onDestroy, do nothing.
			connectionObservable = null;
		}
	}

	private boolean isConnected() {
		return rxBleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		triggerDisconnect();
	}


}
