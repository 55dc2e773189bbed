/*
 * Runs a firmware update on one BLE device and shows its progress. onCreate reads the "updateFile"
 * and "mac" extras, resolves the device through the application's bleClient, creates and
 * initialises an UpdateSession, then asks BleConnector to connect. The connection result comes
 * back as a ConnectEvent on the main thread. On success the update command and file name are sent,
 * and progress returns through showProgress. onDestroy unregisters from EventBus and releases the
 * session.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.app.App;
import com.qualetro.bleset.event.ConnectEvent;
import com.qualetro.bleset.update.UpdateSession;
import com.qualetro.bleset.update.UpdateSessionFactory;
import com.qualetro.bleset.ble.BleConnector;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.model.DownloadFileVo;
import com.polidea.rxandroidble2.RxBleDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleUpdateActivity extends MBaseActivity implements View.OnClickListener, BleConnector.ProgressListener {
    private static final String TAG = "BleUpdateActivity";
    @BindView(R.id.file)
    TextView file;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.per)
    TextView per;
    @BindView(R.id.pb_update)
    ProgressBar update;
    private DownloadFileVo.DataBean updateFile;
    private UpdateSession updater;
    private RxBleDevice device;
    private Context context;

    @Override
    public void showProgress(int per) {
        // The same integer drives the percentage label, followed by a full-width percent sign, and
        // the progress bar.
        this.per.setText(per + "％");
        update.setProgress(per);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so every click simply closes the
        // screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectEvent(ConnectEvent e) {
        // Success is the exact string "true"; any other value is treated as a lost connection and
        // no update is sent.
        if (e.getConnect().equals("true")) {
            Log.i(TAG, "onConnectEvent: success");
            // The fixed command string and the file's AUTO_NAME go to the same BleConnector
            // instance that connect was called on in onCreate.
            BleConnector.getInstance(device).sendUpdate(this, "005105A1A65A", updateFile.getAUTO_NAME());
        } else {
            Log.i(TAG, "onConnectEvent: fail");
            per.setText("蓝牙已断开连接,请重新连接");
            Toast.makeText(context, "蓝牙已断开连接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ble_update);
        ButterKnife.bind(this);
        // Registration comes before the connect call below so the ConnectEvent it triggers can
        // reach onConnectEvent.
        EventBus.getDefault().register(this);
        context = this;
        back.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        // Both "updateFile" and "mac" must be present in the extras; the file bean is read back as
        // a Serializable.
        updateFile = (DownloadFileVo.DataBean) extras.getSerializable("updateFile");
        Log.i(TAG, "onCreate: name " + updateFile.getAUTO_NAME() + " path " + updateFile.getFOLDERPATH());
        String mac = extras.getString("mac");
        file.setText(updateFile.getORIGINAL_NAME());
        device = ((App) getApplicationContext()).bleClient.getBleDevice(mac);
        updater = UpdateSessionFactory.create(context, device);
        // The session is initialised with this activity as the progress listener before the
        // connection is opened.
        updater.init(context, device, this);
        BleConnector.getInstance(device).connect(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: -->");
        EventBus.getDefault().unregister(this);
        updater.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop: --->");
    }

}
