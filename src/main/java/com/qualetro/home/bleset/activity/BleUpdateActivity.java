/*
 * Pushes one chosen firmware file to a Bluetooth device and shows progress. onCreate reads the
 * file record and the device address from the extras and opens a connection through the manager
 * built by the factory. It then listens both for ConnectEvent posts and for percent callbacks from
 * the per-device BleConnImp. A successful ConnectEvent starts the transfer, and onDestroy
 * unsubscribes and drops the connection.
 */
package com.qualetro.home.bleset.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.qualetro.home.MyApp;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.conn.BleConnManagerCompat;
import com.qualetro.home.bleset.conn.BleConnManagerCompatFactory;
import com.qualetro.home.bleset.event.ConnectEvent;
import com.qualetro.home.bleset.impl.BleConnImp;
import com.qualetro.home.databinding.ActivityBleUpdateBinding;
import com.qualetro.home.model.DownloadFileVo;
import com.qualetro.home.util.LogUtil;
import com.polidea.rxandroidble2.RxBleDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleUpdateActivity extends BaseActivity implements BleConnImp.OnCallBackListener {
    ActivityBleUpdateBinding binding;
    private static final String TAG = "BleUpdateActivity";
    private RxBleDevice rxBleDevice;
    private DownloadFileVo.DataBean dataBean;
    private Context mContext;

    private BleConnManagerCompat bleConnManagerCompat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBleUpdateBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Subscribing before connectBle matters, because EventBus hands ordinary posts only to
        // subscribers already registered, so a connect result posted early would otherwise be
        // lost. The isRegistered check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mContext = this;

        Bundle bundle = getIntent().getExtras();

        dataBean = (DownloadFileVo.DataBean) bundle.getSerializable("updateFile");
        LogUtil.e(TAG, "onCreate: name "+dataBean.getAUTO_NAME()+" path "+dataBean.getFOLDERPATH() );
        String mac = bundle.getString("mac");
        binding.tvUpdateFile.setText(dataBean.getORIGINAL_NAME());

        rxBleDevice = ((MyApp) getApplicationContext()).rxBleClient.getBleDevice(mac);

        bleConnManagerCompat = BleConnManagerCompatFactory.create(mContext, rxBleDevice);

        bleConnManagerCompat.connectBle(mContext,rxBleDevice,this);

        // The same activity is the progress listener, so onCallBackListener receives the
        // percentages produced by beginUpdate.
        BleConnImp.getInstance(rxBleDevice).setOnCallBackListener(this);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectEvent(ConnectEvent connectEvent) {
        // The state arrives as text: only exactly "true" counts as connected, so "false" or any
        // other string takes the disconnect branch.
        if (connectEvent.getConnect().equals("true")) {
            LogUtil.e(TAG, "onConnectEvent: success");
            BleConnImp.getInstance(rxBleDevice).beginUpdate(this, "005105A1A65A", dataBean.getAUTO_NAME());

        } else {
            LogUtil.e(TAG, "onConnectEvent: fail");
            binding.tvPercentUpdate.setText("蓝牙已断开连接,请重新连接");

            Toast.makeText(mContext, "蓝牙已断开连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "onDestroy: -->");
        EventBus.getDefault().unregister(this);
        bleConnManagerCompat.disconnectBle();
    }

    @Override
    public void onCallBackListener(int percent) {
        // A callback of 42 shows "42％" and moves the bar to 42.
        binding.tvPercentUpdate.setText(percent + "％");
        binding.progressUpdate.setProgress(percent);
    }
}
