/*
 * Walks the user through a four-level choice of block, cell, lift group and device, where each
 * level is fetched from the server using the ID picked one level above. Each response fills a name
 * list for a picker, and the picker callback records the chosen ID. The name lists, the item lists
 * and the ID fields are shared between OnResponse and the picker callback. Picking a level clears
 * everything below it and disables the confirm button; only picking a device enables it.
 * Confirming then checks location permission and Bluetooth before opening ChooseBleUpdateActivity
 * with the device's MAC and data.
 */
package com.qualetro.home.bleset.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.qualetro.home.MyApp;
import com.qualetro.home.SaveKey;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.databinding.ActivityChooseDeviceForLiftBinding;
import com.qualetro.home.model.ReBlockVO;
import com.qualetro.home.model.ReCellVO;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.model.ReLiftVO;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.util.SaveUtils;
import com.qualetro.home.views.dialog.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.polidea.rxandroidble2.RxBleClient;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChooseDeviceForLiftActivity extends BaseActivity implements HttpListener, EasyPermissions.PermissionCallbacks {
	private static final String TAG = "ChooseDeviceForLiftActi";
	/**
	 * Name lists shown in the pickers; block, unit and lift are filled together with blockItems,
	 * cellItems and liftItems, so index i in a name list is the entry at index i of its item list.
	 */
	private final ArrayList<String> block = new ArrayList<>();
	private final ArrayList<String> unit = new ArrayList<>();
	private final ArrayList<String> lift = new ArrayList<>();
	/**
	 * Unlike the other three, device has no item list beside it; the picker callback finds the
	 * chosen entry again by walking reDeviceInfoVO.
	 */
	private final ArrayList<String> device = new ArrayList<>();
	private final ArrayList<ReBlockVO.BlockVO> blockItems = new ArrayList<>();
	private final ArrayList<ReCellVO.CellVO> cellItems = new ArrayList<>();
	private final ArrayList<ReLiftVO.DataBean> liftItems = new ArrayList<>();
	/**
	 * Passing this as listener makes every reply come back to OnResponse with the type number
	 * given in getData.
	 */
	C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, this);
	ActivityChooseDeviceForLiftBinding binding;
	private OptionsPickerView pvOptions;
	private String communityID;
	private ReBlockVO reBlockVO;
	/**
	 * These IDs are set by the picker callback and reset to null when a higher level changes, so
	 * clicking a lower field before its parent sends a null parameter.
	 */
	private String blockID;
	private String cellID;
	private String groupID;
	private ReDeviceInfoVO reDeviceInfoVO;
	private ReLiftVO reLiftVO;
	private ReCellVO reCellVO;
	/**
	 * Set only when a device is picked; initBle reads it to build the next screen's extras.
	 */
	private ReDeviceInfoVO.DataBean.DataListBean findDeviceData;
	private RxBleClient rxBleClient;
	private static final int PERMISSION_REQUEST_COARSE_LOCATION = 456;

	public static BluetoothManager manager;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityChooseDeviceForLiftBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		setDarkStatusIcon(true);
		binding.address.setText(SaveUtils.getString(SaveKey.NowRoomName));
		binding.toolbar.setNavigationOnClickListener(view -> finish());
		// The numbers 1 to 4 chosen here pick both the request URL in getData and the parsing
		// branch in OnResponse.
		binding.etBlock.setOnClickListener(view -> getData(communityID, 1));
		binding.etCell.setOnClickListener(view -> getData(blockID, 2));
		binding.etLift.setOnClickListener(view -> getData(cellID, 3));
		binding.etDevice.setOnClickListener(view -> getData(groupID, 4));
		binding.btnSure.setOnClickListener(view -> {
			initBle();

		});

		// 屏幕对角线尺寸（英寸）
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		float screenInches = (float) Math.sqrt(x + y);

		LogUtil.e(TAG, screenInches + "");


		// Read once at creation; it is the parent ID for the block request.
		communityID = PreferenceUtils.getStringUser("COMMUNITYID", this);
		LogUtil.e(TAG, "onCreate: -->" + communityID);
		rxBleClient = ((MyApp) getApplicationContext()).rxBleClient;
	}

	/**
	 * Any type outside 1 to 4 sends nothing.
	 */
	private void getData(String para, int type) {
		// The same timestamp string goes into the key and into the TIMESTAMP parameter of the URL.
		String timestamp = System.currentTimeMillis() + "";
		String key = c2BHttpRequest.getKey(para, timestamp);
		switch (type) {
			case 1:
				c2BHttpRequest.getHttpResponse("appcity/getBlock.do?COMMUNITYID=" + para + "&FKEY=" + key + "&TIMESTAMP="
						+ timestamp, type);
				break;
			case 2:
				c2BHttpRequest.getHttpResponse("appcity/getCell.do?BLOCKID=" + para + "&FKEY=" + key + "&TIMESTAMP=" +
						timestamp, type);
				break;
			case 3:
				c2BHttpRequest.getHttpResponse("appConfig/getGroupByCellid.do?CELLID=" + para + "&FKEY=" + key +
						"&TIMESTAMP=" + timestamp, type);
				break;
			case 4:
				c2BHttpRequest.getHttpResponse("appcity/getDeviceListForEle.do?groupId=" + para + "&FKEY=" + key + "&TIMESTAMP=" + timestamp, type);
				break;
		}

	}


	/**
	 * A failed parse is ignored without a message, a non-OK code shows the server's message, and
	 * null data returns without touching the lists.
	 */
	@Override
	public void OnResponse(String result, int type) {
		LogUtil.e(TAG, "OnResponse: " + result);

		switch (type) {
			case 1:
				reBlockVO = DataPaser.json2Bean(result, ReBlockVO.class);
				if (reBlockVO != null) {
					if (reBlockVO.getCode() == Http.HttpOk) {
						List<ReBlockVO.BlockVO> blockVOS = reBlockVO.getData();
						if (blockVOS == null) {
							return;
						} else {
							// Both lists are cleared together so that their indexes stay aligned
							// with the next picker.
							block.clear();
							blockItems.clear();
							for (ReBlockVO.BlockVO blockVO : blockVOS) {
								// Entries without a name are left out of both lists, keeping the
								// picker index equal to the item index.
								if (blockVO.getBLOCKNAME() != null) {
									block.add(blockVO.getBLOCKNAME());
									blockItems.add(blockVO);
								}
							}
							if (block.size() > 0) {
								getOptionItem(block, "楼栋");
							} else {
								Toast.makeText(this, "请先添加楼栋", Toast.LENGTH_SHORT).show();
							}
						}

					} else {
						ToastUtil.showMessage(getApplicationContext(), reBlockVO.getMsg());
					}
				}
				break;
			case 2:
				reCellVO = DataPaser.json2Bean(result, ReCellVO.class);
				if (reCellVO != null) {
					if (reCellVO.getCode() == Http.HttpOk) {
						List<ReCellVO.CellVO> cellVOS = reCellVO.getData();
						if (cellVOS == null) {
							return;
						} else {
							unit.clear();
							cellItems.clear();
							for (ReCellVO.CellVO cellVO : cellVOS) {
								if (cellVO.getCELLNAME() != null) {
									unit.add(cellVO.getCELLNAME());
									cellItems.add(cellVO);
								}
							}
							if (unit.size() > 0) {
								getOptionItem(unit, "单元");
							} else {
								Toast.makeText(this, "请先添加单元", Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						ToastUtil.showMessage(getApplicationContext(), reCellVO.getMsg());
					}
				}
				break;
			case 3:
				reLiftVO = DataPaser.json2Bean(result, ReLiftVO.class);
				if (reLiftVO != null) {
					if (reLiftVO.getCode() == Http.HttpOk) {
						List<ReLiftVO.DataBean> dataBeans = reLiftVO.getData();
						if (dataBeans == null) {
							return;
						} else {
							lift.clear();
							liftItems.clear();
							for (ReLiftVO.DataBean dataBean : dataBeans) {
								if (dataBean.getMAC() != null) {
									lift.add(dataBean.getMAC());
									liftItems.add(dataBean);
								}
							}
							if (lift.size() > 0) {
								getOptionItem(lift, "电梯");
							} else {
								Toast.makeText(this, "请先添加电梯", Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						ToastUtil.showMessage(getApplicationContext(), reLiftVO.getMsg());
					}
				}
				break;
			case 4:
				reDeviceInfoVO = DataPaser.json2Bean(result, ReDeviceInfoVO.class);
				if (reDeviceInfoVO != null) {
					if (reDeviceInfoVO.getCode() == Http.HttpOk) {
						List<ReDeviceInfoVO.DataBean> reDeviceInfoVOS = reDeviceInfoVO.getData();
						if (reDeviceInfoVOS == null) {
							return;
						} else {
							device.clear();
							// Devices from all groups are flattened into one name list, in
							// response order, skipping entries without a Bluetooth name.
							for (ReDeviceInfoVO.DataBean dataList : reDeviceInfoVOS) {
								for (ReDeviceInfoVO.DataBean.DataListBean data : dataList.getDataList()) {
									String name = data.getBtoothName();
									if (name != null) {
										device.add(name);
									}
								}
							}
							if (device.size() > 0) {
								getOptionItem(device, "设备");
							} else {
								Toast.makeText(this, "请先添加设备", Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						ToastUtil.showMessage(getApplicationContext(), reDeviceInfoVO.getMsg());
					}
				}
				break;
		}
	}

	/**
	 * A new picker is built on every call, and its callback switches on the label; option1 is the
	 * index within mDataList.
	 */
	private void getOptionItem(ArrayList<String> mDataList, String div) {
		pvOptions = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
			LogUtil.e(TAG, "onOptionsSelect: option-->" + option1);
			switch (div) {
				case "楼栋":
					binding.etBlock.setText(mDataList.get(option1));
					binding.etCell.setText("");
					binding.etLift.setText("");
					binding.etDevice.setText("");
					// The ID is turned into a String so it can be passed straight to the next
					// level's request.
					blockID = blockItems.get(option1).getRID() + "";
					cellID = null;
					groupID = null;
					LogUtil.e(TAG, "onOptionsSelect: blockid-->" + blockID);
					// The button stays disabled until a device is chosen under the new block.
					binding.btnSure.setEnabled(false);
					break;
				case "单元":
					binding.etCell.setText(mDataList.get(option1));
					binding.etLift.setText("");
					binding.etDevice.setText("");
					cellID = cellItems.get(option1).getRID() + "";
					groupID = null;
					binding.btnSure.setEnabled(false);
					LogUtil.e(TAG, "onOptionsSelect: cellid-->" + cellID);
					break;
				case "电梯":
					binding.etLift.setText(mDataList.get(option1));
					binding.etDevice.setText("");
					binding.btnSure.setEnabled(false);
					groupID = liftItems.get(option1).getGROUPID() + "";
					break;
				case "设备":
					binding.etDevice.setText(mDataList.get(option1));
					// A marquee ellipsis in a TextView only scrolls while the view is selected.
					binding.etDevice.setSelected(true);

					LogUtil.e(TAG, binding.etDevice.getEllipsize() + "  onOptionsSelect: marquee-->" + binding.etDevice.getMarqueeRepeatLimit());
					// The chosen entry is found by its place among the named devices of the whole
					// response, in the order the picker list was built.
					int index = 0;
					for (ReDeviceInfoVO.DataBean bean : reDeviceInfoVO.getData()) {
						for (ReDeviceInfoVO.DataBean.DataListBean data : bean.getDataList()) {
							String btooth = data.getBtoothName();
							// The short-circuit makes index count only named devices. For a first
							// group holding a device with no name, then B and C, and a second
							// group holding D, the picker shows B, C, D; option1 = 2 matches D.
							if (btooth != null && index++ == option1) {
								findDeviceData = data;
								binding.btnSure.setEnabled(true);
							}
						}
					}
					break;
			}
		}).setTitleText("显示" + div + "选择")
				.setDividerColor(Color.BLACK)
				.setTextColorCenter(Color.BLACK)
				.setContentTextSize(20)
				.build();
		pvOptions.show();
		pvOptions.setPicker(mDataList);
	}

	/**
	 * On API 23 and above both location permissions are needed. If they are missing, permission is
	 * requested and the method returns; onRequestPermissionsResult calls it again once all of them
	 * are granted.
	 */
	private void initBle() {
		//位置权限
		if (Build.VERSION.SDK_INT >= 23) {
			String[] locationPermission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
			if (EasyPermissions.hasPermissions(this, locationPermission)) {
				LogUtil.e(TAG, "--code---camera-");
			} else {
				EasyPermissions.requestPermissions(this, "需要定位权限", PERMISSION_REQUEST_COARSE_LOCATION, locationPermission);
				return;
			}
		}

		manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter adapter = manager.getAdapter();

		if (adapter == null) {
			LogUtil.e(TAG, "ble not supported2");
		}
		// When the adapter is null or Bluetooth is off, the else branch asks the user to turn
		// Bluetooth on, using request code 1.
		if (adapter != null && adapter.isEnabled()) {
			LogUtil.e(TAG, "initBle: finddevice ");
			if (findDeviceData == null) {
				Toast.makeText(this, "请先添加设备", Toast.LENGTH_SHORT).show();
				return;
			}
			String macCode = findDeviceData.getMac();
			// The first four characters of the Bluetooth name set deviceType; for example,
			// "AJ-B1234" gives "AJ-B", which selects the "config" mode below.
			String deviceType = findDeviceData.getBtoothName().substring(0, 4);
			LogUtil.e(TAG, "initBle: mac-->" + macCode);
			Bundle bundle = new Bundle();
			Intent intent = new Intent(ChooseDeviceForLiftActivity.this, ChooseBleUpdateActivity.class);
			if (deviceType.equals("AJ-B")) {
				bundle.putString("device", "config");
			} else {
				bundle.putString("device", "visitor");
			}
			intent.putExtra("mac", macCode);
			intent.putExtra("deviceType", deviceType);
			// ConfigCardActivity reads the entry back under this same "dataList" key.
			bundle.putSerializable("dataList", findDeviceData);
			intent.putExtras(bundle);

			startActivity(intent);


		} else {
			LogUtil.e(TAG, "support not enable---");
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, 1);
		}
	}


	/**
	 * Left empty; after a grant, initBle is called again from onRequestPermissionsResult.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// If a permission can no longer be requested, the user is sent to the app settings screen
		// instead.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			new AppSettingsDialog.Builder(this).build().show();
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case PERMISSION_REQUEST_COARSE_LOCATION:
				// An empty grantResults, such as a cancelled request, counts as a denial.
				boolean success = grantResults.length > 0;

				// Every result must be granted; for example, [GRANTED, DENIED] leaves success
				// false.
				for (int i : grantResults) {
					success &= (i == PackageManager.PERMISSION_GRANTED);
				}
				if (success) {
					initBle();
				} else {
					Toast.makeText(this, "需要手机定位权限", Toast.LENGTH_SHORT).show();
				}
				break;

		}

	}
}
