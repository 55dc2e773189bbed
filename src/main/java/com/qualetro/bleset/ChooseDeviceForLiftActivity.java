/*
 * Leads the user down a four-level chain of block, cell, lift and device. Tapping a level's text
 * view fetches that level's list from the server, using the id picked one level up, and the reply
 * fills a single-column picker. Picking an entry stores the id for the next level, blanks every
 * lower level and disables the confirm button; only a device pick enables it again. Confirming
 * checks location permission on Android 6 and later, then Bluetooth, then passes the chosen
 * device's MAC, name prefix and bean to ChooseBleUpdateActivity. The picker callback reads back
 * the parsed responses kept in fields, so each name list's order must match its response data.
 */
package com.qualetro.bleset;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.app.App;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.model.ReBlockVO;
import com.qualetro.home.model.ReCellVO;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.model.ReLiftVO;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.polidea.rxandroidble2.RxBleClient;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * get lift list : appConfig/getGroupByCellid.do?CELLID=cellid&FKEY=XXX&TIMESTAMP=XXX,
 * 再根据groupID用如下接口
 * get device list: appcity/getDeviceListForEle.do?groupId=id&FKEY=XX&TIMESTAMP=X
 */
public class ChooseDeviceForLiftActivity extends MBaseActivity implements View.OnClickListener, HttpListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = "ChooseDeviceForLiftActi";
    /**
     * Request code shared by openDevice's permission request and onRequestPermissionsResult, where
     * granting every permission re-enters openDevice.
     */
    private static final int SCAN_CODE = 456;

    @BindView(R.id.lift_tv_block)
    TextView tv_block;

    @BindView(R.id.lift_tv_cell)
    TextView tv_cell;

    @BindView(R.id.lift_tv_lift)
    TextView tv_lift;

    @BindView(R.id.lift_tv_device)
    TextView tv_device;

    @BindView(R.id.lift_btn_sure)
    Button btn_sure;

    @BindView(R.id.back)
    ImageView back;


    /**
     * Created with this activity as both context and listener; replies arrive in OnResponse tagged
     * with the type that requestList passed.
     */
    C2BHttpRequest presenter = new C2BHttpRequest(this, ChooseDeviceForLiftActivity.this);

    /**
     * Last parsed reply for each level. The picker callback indexes into these by the picked
     * position, so position i must still match element i of the data when the user picks.
     */
    private ReBlockVO blockResponse;
    private ReCellVO cellResponse;
    private ReLiftVO liftResponse;
    private ReDeviceInfoVO deviceResponse;


    /**
     * Display strings for the pickers, cleared and refilled on each reply so that position i names
     * element i of the matching response.
     */
    private ArrayList<String> blockNames = new ArrayList<>();
    private ArrayList<String> cellNames = new ArrayList<>();
    private ArrayList<String> liftMacs = new ArrayList<>();

    /**
     * Names flattened across every DataBean's inner DataList in nested-loop order; the device pick
     * maps a position back by walking the same order.
     */
    private ArrayList<String> deviceNames = new ArrayList<>();


    private OptionsPickerView picker;
    /**
     * Ids chaining the levels: communityId comes from preferences in onCreate, blockId, cellId and
     * groupId come from picks, and the lower ones are reset to null when a higher level is picked
     * again.
     */
    private String communityId;
    private String groupId;
    private String cellId;
    private String blockId;
    /**
     * Public static; assigned each time openDevice gets past the permission check.
     */
    public static BluetoothManager bluetoothManager;
    /**
     * Set only by a device pick, which is also the only step that enables the confirm button;
     * openDevice reads its MAC and Bluetooth name.
     */
    private ReDeviceInfoVO.DataBean.DataListBean selectedDevice;

    @Override
    public void onClick(View v) {
        // Each level requests its list by its parent's id: blocks by community, cells by block,
        // lifts by cell, devices by lift group.
        switch (v.getId()) {
            case R.id.lift_tv_block:
                requestList(communityId, 1);
                break;
            case R.id.lift_tv_cell:
                requestList(blockId, 2);
                break;
            case R.id.lift_tv_lift:
                requestList(cellId, 3);
                break;
            case R.id.lift_tv_device:
                requestList(groupId, 4);
                break;
            case R.id.lift_btn_sure:
                openDevice();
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
        setContentView(R.layout.activity_choose_device_for_lift);
        // Binding must come before the listener calls below, since the view fields are null until
        // then.
        ButterKnife.bind(this);
        tv_block.setOnClickListener(this);
        tv_cell.setOnClickListener(this);
        tv_lift.setOnClickListener(this);
        tv_device.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        back.setOnClickListener(this);
        // Screen diagonal in inches from pixel sizes over dpi; e.g. 1080 px / 420 dpi ≈ 2.57 and
        // 1920 px / 420 dpi ≈ 4.57 give sqrt(6.61 + 20.9) ≈ 5.25. The result is only logged.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        float screenInches = (float) Math.sqrt(x + y);// 屏幕尺寸

        Log.i(TAG, screenInches + "");
        // The block request in onClick sends this id, read from user preferences under
        // "COMMUNITYID".
        communityId = PreferenceUtils.getStringUser("COMMUNITYID", this);
        Log.i(TAG, "onCreate: -->" + communityId);
        RxBleClient rxBleClient = ((App) getApplicationContext()).rxBleClient;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SCAN_CODE:
                // All-granted flag: it starts at 1 only if results came back, then is ANDed with 1
                // for each result equal to 0 (PERMISSION_GRANTED). E.g. results {0, -1} give 1 & 1
                // & 0 = 0 and show the toast; an empty result array also gives 0.
                int flag = grantResults.length > 0 ? 1 : 0;
                for (int g : grantResults) {
                    flag = flag & (g == 0 ? 1 : 0);
                }
                if (flag == 1) {
                    openDevice();
                } else {
                    Toast.makeText(ChooseDeviceForLiftActivity.this, "需要手机定位权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Signs each request with a key from presenter.getKey over the id and the current millisecond
     * time, and sends both key and time as query parameters. The type chooses the endpoint and is
     * handed back to OnResponse; a type outside 1–4 sends nothing.
     */
    private void requestList(String id, int type) {
        String systemTime = System.currentTimeMillis() + "";
        String fkey = presenter.getKey(id, systemTime);
        switch (type) {
            case 1:
                presenter.getHttpResponse("http://203.0.113.7:9393/hxcloudplus/appcity/getBlock.do?COMMUNITYID=" + id + "&FKEY=" + fkey + "&TIMESTAMP=" + systemTime, type);
                break;
            case 2:
                presenter.getHttpResponse("http://203.0.113.7:9393/hxcloudplus/appcity/getCell.do?BLOCKID=" + id + "&FKEY=" + fkey + "&TIMESTAMP=" + systemTime, type);
                break;
            case 3:
                presenter.getHttpResponse("http://203.0.113.7:9393/hxcloudplus/appConfig/getGroupByCellid.do?CELLID=" + id + "&FKEY=" + fkey + "&TIMESTAMP=" + systemTime, type);
                break;
            case 4:
                presenter.getHttpResponse("http://203.0.113.7:9393/hxcloudplus/appcity/getDeviceListForEle.do?groupId=" + id + "&FKEY=" + fkey + "&TIMESTAMP=" + systemTime, type);
                break;
        }
    }


    /**
     * Each branch parses the JSON into its model and returns silently if parsing yields null or
     * data is null. It treats only code "101" as success: it rebuilds the level's name list and
     * shows the picker, or shows a toast when the list is empty. Any other code shows the server's
     * message.
     */
    @Override
    public void OnResponse(String response, int requestType) {
        Log.i(TAG, "OnResponse: " + response);
        switch (requestType) {
            case 1:
                blockResponse = DataPaser.json2Bean(response, ReBlockVO.class);
                if (blockResponse == null) return;
                if (blockResponse.getCode().equals("101")) {
                    if (blockResponse.getData() == null) return;
                    blockNames.clear();
                    for (ReBlockVO.BlockVO blockVO : blockResponse.getData()) {
                        // Appending "" turns a null name into the text "null" instead of a null
                        // entry.
                        blockNames.add(blockVO.getBLOCKNAME() + "");
                    }
                    if (blockNames.size() > 0)
                        showPicker(blockNames, "楼栋");
                    else Toast.makeText(this, "请先添加楼栋", Toast.LENGTH_SHORT).show();

                } else ToastUtil.show(getApplicationContext(), blockResponse.getMsg());
                break;
            case 2:
                cellResponse = DataPaser.json2Bean(response, ReCellVO.class);
                if (cellResponse == null) return;
                if (cellResponse.getCode().equals("101")) {
                    if (cellResponse.getData() == null) return;
                    cellNames.clear();

                    for (ReCellVO.CellVO cellVO : cellResponse.getData()) {
                        cellNames.add(cellVO.getCELLNAME());
                    }
                    if (cellNames.size() > 0)
                        showPicker(cellNames, "单元");
                    else Toast.makeText(this, "请先添加单元", Toast.LENGTH_SHORT).show();

                } else ToastUtil.show(getApplicationContext(), cellResponse.getMsg());
                break;
            case 3:
                // The lift level lists MAC strings, but the pick later takes the GROUPID at the
                // same position.
                liftResponse = DataPaser.json2Bean(response, ReLiftVO.class);
                if (liftResponse == null) return;
                if (liftResponse.getCode().equals("101")) {
                    if (liftResponse.getData() == null) return;
                    liftMacs.clear();
                    for (ReLiftVO.DataBean dataBean : liftResponse.getData()) {
                        liftMacs.add(dataBean.getMAC());
                    }
                    if (liftMacs.size() > 0)
                        showPicker(liftMacs, "电梯");
                    else Toast.makeText(this, "请先添加电梯", Toast.LENGTH_SHORT).show();

                } else ToastUtil.show(getApplicationContext(), liftResponse.getMsg());
                break;
            case 4:
                deviceResponse = DataPaser.json2Bean(response, ReDeviceInfoVO.class);
                if (deviceResponse == null) return;
                if (deviceResponse.getCode().equals("101")) {
                    if (deviceResponse.getData() == null) return;
                    deviceNames.clear();

                    // Collects the names across every group and its inner list, so picker position
                    // k is the k-th inner bean in this walk.
                    for (ReDeviceInfoVO.DataBean dataBean : deviceResponse.getData()) {
                        for (ReDeviceInfoVO.DataBean.DataListBean bean : dataBean.getDataList()) {
                            deviceNames.add(bean.getBtoothName());

                        }
                    }
                    if (deviceNames.size() > 0)
                        showPicker(deviceNames, "设备");
                    else Toast.makeText(this, "请先添加设备", Toast.LENGTH_SHORT).show();
                } else ToastUtil.show(getApplicationContext(), deviceResponse.getMsg());
        }
    }


    /**
     * The title is both the picker's heading text and the switch key in the callback, so the
     * strings passed from OnResponse must equal the case labels exactly.
     */
    private void showPicker(ArrayList<String> data, String title) {

        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                Log.i(TAG, "onOptionsSelect: option-->" + option1);
                // Picking a level blanks the text of every lower level, nulls the lower ids and
                // disables confirm. A device from an older chain therefore can't be opened until a
                // device is picked again.
                switch (title) {
                    case "楼栋":
                        tv_block.setText(data.get(option1));
                        tv_cell.setText("");
                        tv_lift.setText("");
                        tv_device.setText("");
                        // RID taken from the response element at the picked position; appending ""
                        // stores it as a string.
                        blockId = blockResponse.getData().get(option1).getRID() + "";
                        cellId = null;
                        groupId = null;
                        Log.i(TAG, "onOptionsSelect: blockid-->" + blockId);
                        btn_sure.setEnabled(false);
                        break;
                    case "单元":
                        tv_cell.setText(data.get(option1));
                        tv_lift.setText("");
                        tv_device.setText("");
                        cellId = cellResponse.getData().get(option1).getRID() + "";
                        groupId = null;
                        btn_sure.setEnabled(false);
                        Log.i(TAG, "onOptionsSelect: cellid-->" + cellId);
                        break;

                    case "电梯":
                        tv_lift.setText(data.get(option1));
                        tv_device.setText("");
                        btn_sure.setEnabled(false);

                        // The lift pick yields the group id that the device request sends.
                        groupId = liftResponse.getData().get(option1).getGROUPID() + "";


                        break;
                    case "设备":
                        tv_device.setText(data.get(option1));
                        // Marking the view selected lets a marquee-ellipsized text view scroll a
                        // long name.
                        tv_device.setSelected(true);
                        Log.i(TAG, tv_device.getEllipsize() + "  onOptionsSelect: marquee-->" + tv_device.getMarqueeRepeatLimit());
                        // Counts inner beans with index++ in the same order used to build
                        // deviceNames. E.g. groups of 2 and 3 beans with option1 = 3 select the
                        // second bean of the second group.
                        int index = 0;
                        for (ReDeviceInfoVO.DataBean dataBean : deviceResponse.getData()) {
                            for (ReDeviceInfoVO.DataBean.DataListBean bean : dataBean.getDataList()) {
                                if (index++ == option1) {
                                    selectedDevice = bean;
                                    btn_sure.setEnabled(true);
                                }
                            }
                        }
                        break;
                }
            }
        });
        optionsPickerBuilder.setTitleText("显示" + title + "选择");//标题

        optionsPickerBuilder.setSubmitColor(0xFF000000);//确定按钮文字颜色
        optionsPickerBuilder.setCancelColor(0xFF000000);//取消按钮文字颜色
        optionsPickerBuilder.setContentTextSize(20);

        // The picker is shown first and then given its single column of data.
        picker = optionsPickerBuilder.build();
        picker.show();
        picker.setPicker(data);
    }


    /**
     * On Android 6 and later both location permissions must be held; otherwise it requests them
     * under SCAN_CODE and returns, and onRequestPermissionsResult re-enters here once all are
     * granted. If there is no adapter or it is off, it asks the system to enable Bluetooth and
     * opens no screen. The next screen opens only when the adapter is on.
     */
    private void openDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(ChooseDeviceForLiftActivity.this, perms)) {
                Log.i(TAG, "--code---camera-");
            } else {
                EasyPermissions.requestPermissions(ChooseDeviceForLiftActivity.this, "需要定位权限",
                        SCAN_CODE, perms);
                return;
            }
        }

        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();


        if (bluetoothAdapter == null) {
            Log.i(TAG, "ble not supported2");
        }

        if (null == bluetoothAdapter || !bluetoothAdapter.isEnabled()) {
            Log.i(TAG, "support not enable---");
            Intent enableAdapter = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableAdapter, 1);
        } else {
            Log.i(TAG, "initBle: finddevice ");
            String mac = selectedDevice.getMac();
            // The first four characters of the Bluetooth name set the mode: a name beginning
            // "AJ-B" sends "config" and anything else sends "visitor". The prefix itself also goes
            // out as deviceType.
            String deviceType = selectedDevice.getBtoothName().substring(0, 4);
            Log.i(TAG, "initBle: mac-->" + mac);
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, ChooseBleUpdateActivity.class);
            if (deviceType.equals("AJ-B")) {
                bundle.putString("device", "config");
            } else bundle.putString("device", "visitor");
            intent.putExtra("mac", mac);
            intent.putExtra("deviceType", deviceType);
            // The bean is passed as Serializable under "dataList", the key ConfigCardActivity
            // reads.
            bundle.putSerializable("dataList", selectedDevice);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }


    /**
     * Left empty; granting resumes through onRequestPermissionsResult instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Only a permanent denial opens the app-settings dialog, because the system will not
        // prompt for those permissions again.
        if (EasyPermissions.somePermissionPermanentlyDenied(ChooseDeviceForLiftActivity.this, list)) {
            new AppSettingsDialog.Builder(ChooseDeviceForLiftActivity.this).build().show();
        }
    }
}
