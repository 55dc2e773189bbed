/*
 * Opens a BLE connection to the device whose MAC arrives in the intent extras and stores it in a
 * public static field once it succeeds. Three menu entries each start TransmitActivity with a
 * different "type" ("basic", "advanced" or "get"), the MAC, and every incoming extra. A failed
 * connection sends the user back to the device chooser and closes this screen. The link lasts as
 * long as its subscription, which onDestroy disposes.
 */
package com.qualetro.bleset;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import com.qualetro.app.App;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

public class ConfigCardActivity extends MBaseActivity implements View.OnClickListener {

    private static final String TAG = "ConfigCardActivity";

    @BindView(R.id.config_basic)
    TextView basic;

    @BindView(R.id.config_advanced)
    TextView advanced;

    @BindView(R.id.config_read)
    TextView read;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.config_floor)
    TextView floor;


    /**
     * Looked up from the app's RxBleClient by MAC in onCreate; isConnected reads its state, so it
     * must be set before that call.
     */
    private RxBleDevice device;

    /**
     * Stays null until a connection succeeds; it is assigned in the success callback of connect.
     */
    public static RxBleConnection connection;
    /**
     * Handle to the establishConnection subscription; the link stays open only while it is
     * undisposed.
     */
    private Disposable subscription;
    private String mac;
    private Bundle extras;


    /**
     * autoConnect false makes a direct connection attempt. On error, the chooser is started before
     * this screen finishes, so the user lands back at device selection.
     */
    private void connect(RxBleDevice device) {
        subscription = device.establishConnection(false)
                .subscribe(rxBleConnection -> {
                    connection = rxBleConnection;
                    Log.i(TAG, "connect: success");
                }, throwable -> {
                    Intent i = new Intent(ConfigCardActivity.this, ChooseDeviceForLiftActivity.class);
                    ConfigCardActivity.this.startActivity(i);
                    ConfigCardActivity.this.finish();
                    Log.i(TAG, "connect: fail" + throwable.getMessage());

                });
    }

    /**
     * Disposing the subscription closes the link; nulling it afterwards makes repeated calls, e.g.
     * from onDestroy, do nothing.
     */
    private void disconnect() {
        if (subscription != null) {
            Log.i(TAG, "triggerDis " + isConnected());

            Log.i(TAG, "triggerDisconnect: ！＝ null " + subscription.isDisposed());
            subscription.dispose();
            Log.i(TAG, "triggerDisconnect: after dispose " + subscription.isDisposed());
            subscription = null;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three entries differ only in "type". putExtras copies every incoming extra,
            // including "dataList" and the same "mac" value.
            case R.id.config_basic:
                Intent i = new Intent(this, TransmitActivity.class);
                i.putExtra("type", "basic");
                i.putExtra("mac", mac);
                i.putExtras(extras);
                startActivity(i);
                break;
            case R.id.config_advanced:
                Intent intent = new Intent(this, TransmitActivity.class);
                intent.putExtra("type", "advanced");
                intent.putExtra("mac", mac);
                intent.putExtras(extras);
                startActivity(intent);
                break;
            case R.id.config_read:
                Intent i2 = new Intent(this, TransmitActivity.class);
                i2.putExtra("type", "get");
                i2.putExtra("mac", mac);
                i2.putExtras(extras);
                startActivity(i2);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_card);
        ButterKnife.bind(this);
        basic.setOnClickListener(this);
        advanced.setOnClickListener(this);
        read.setOnClickListener(this);
        floor.setOnClickListener(this);
        back.setOnClickListener(this);
        // Extras are kept whole so onClick can forward them; this line assumes the intent carries
        // extras.
        extras = getIntent().getExtras();
        ReDeviceInfoVO.DataBean.DataListBean bean = (ReDeviceInfoVO.DataBean.DataListBean) extras.getSerializable("dataList");
        mac = extras.getString("mac");


        Log.i(TAG, "onCreate:  -->" + mac);
        // Any exception from the device lookup or from starting the connection is shown as a toast
        // instead of closing the screen.
        try {
            device = ((App) getApplicationContext()).rxBleClient.getBleDevice(mac);
            // An already-connected device is not connected again; disconnect only acts if this
            // screen holds a subscription.
            if (isConnected()) {
                Log.i(TAG, "connected.. unsubscribe");
                disconnect();
            } else {
                Log.i(TAG, "connectBle: isConnected false");
                connect(device);
            }
        } catch (Exception e) {
            Toast.makeText(ConfigCardActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


    /**
     * Ties the connection's lifetime to this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disconnect();
    }

    /**
     * Only the CONNECTED state counts; connecting and disconnected both return false.
     */
    private boolean isConnected() {
        return device.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }


}
