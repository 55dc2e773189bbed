/*
 * Lets the user call a lift from a landing and then send it to a destination floor from inside the
 * car, using HTTP requests to a device service. initData posts the unit id on creation. The reply
 * (request code 1) fills the lift names and floor lists, selects the first lift for both panels
 * and sets isElevatorInfo, which onClick checks before any button works. The pickers and
 * displayDefaultFloor keep groupidOut/currentPhy for the outside call and groupidIn/destiPhy for
 * the inside call in step with the chosen lift and floor. goElevator and inEleToFloor send those
 * values with request codes 2 and 3, and OnResponse tells the replies apart by that code.
 */
package com.qualetro.home.activity.open;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.qualetro.home.R;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.databinding.ActivityCallLiftOfPhoneBinding;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.ElevatorInfoVo;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.views.MyToast;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class CallLiftOfPhoneActivity extends BaseActivity implements View.OnClickListener, HttpListener {
    private static final String TAG = "CallLiftOfPhoneActivity";
    ActivityCallLiftOfPhoneBinding binding;
    //电梯list
    private final ArrayList<String> elevator = new ArrayList<>();
    //目的层物理层
    private final ArrayList<String> phyFloorIn = new ArrayList<>();
    //目的层显示层
    private final ArrayList<String> displayFloorIn = new ArrayList<>();
    //当前点的显示层
    private final ArrayList<String> displayFloorOut = new ArrayList<>();

    /**
     * Physical floor values for the outside (current floor) panel, kept index-aligned with
     * displayFloorOut so that position i in one list matches position i in the other.
     */
    ArrayList<String> phyFloorOut = new ArrayList<>();
    private OptionsPickerView pvOptions;
    C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, this);
    /**
     * Shared by every request method; each one replaces it with a fresh object before adding
     * parameters, so no field carries over from one request to the next.
     */
    private RequestParams params;
    //电梯选择的控制
    private List<ElevatorInfoVo.DataBean.ELEVATORINFOBean> elevatorinfoBeans;
    //当前所在的点groupid
    private String groupidOut;
    /**
     * Lift group used by the inside panel, while groupidOut serves the outside call; both start as
     * the first lift's GROUPID.
     */
    private String groupidIn;
    /**
     * Physical floor that goElevator sends as PHYSICALFLOOR, while destiPhy is sent as
     * PHYSICALFLOOR_UNITID by inEleToFloor; both stay null until the info reply arrives.
     */
    private String currentPhy;
    private String destiPhy;
    //是否获取燃灯集合
    private boolean isElevatorInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallLiftOfPhoneBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationOnClickListener((View v) -> {
            finish();
        });

        binding.tvChoseCurrentFloor.setOnClickListener(this);
        binding.tvChooseLift.setOnClickListener(this);
        binding.imUp.setOnClickListener(this);
        binding.imDown.setOnClickListener(this);
        binding.tvChooseLiftIn.setOnClickListener(this);
        binding.tvChoseDestinationFloorIn.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
        // The info request starts only after all listeners are set, and onClick refuses clicks
        // until its reply arrives.
        initData();
    }

    private void initData() {
        isElevatorInfo = false;
        String unId;
        // An explicit unitId extra takes priority; otherwise the unit of the logged-in house is
        // used.
        if (getIntent().getStringExtra("unitId") != null) {
            unId = getIntent().getStringExtra("unitId");
        } else {
            unId = String.valueOf(LoginHouseModel.getInstance().getUNITID());
        }
        params = new RequestParams();
        String timeStamp = System.currentTimeMillis() + "";
        // The key is derived from the unit id and the same timestamp that is sent alongside it as
        // TIMESTAMP.
        String fkey = c2BHttpRequest.getKey(unId + "", timeStamp);
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timeStamp);
        params.addBodyParameter("UNITID", unId);
        // Request code 1 routes the reply to the lift-info branch of OnResponse.
        c2BHttpRequest.postHttpResponse("appSend2device/weChatGetElevatorInfo.do?", params, 1);
    }

    @Override
    public void onClick(View v) {
        // Until the info reply has filled the lists, every button handled here only shows an
        // error; the toolbar back arrow has its own listener and still works.
        if (!isElevatorInfo) {
            MyToast.showError(R.string.not_obtained_elevator);
            return;
        }
        switch (v.getId()) {
            // The up button sends DIRECTION 2 and the down button sends 1; each also swaps both
            // arrow backgrounds so only the pressed direction looks selected.
            case R.id.im_up:
                binding.imDown.setBackgroundResource(R.drawable.down);
                binding.imUp.setBackgroundResource(R.drawable.to_up);
                goElevator("2");
                break;
            case R.id.im_down:
                binding.imUp.setBackgroundResource(R.drawable.up);
                binding.imDown.setBackgroundResource(R.drawable.to_down);
                goElevator("1");
                break;
            // Panel "1" is the outside (landing) side and "2" the inside (car) side; the same
            // codes choose the list and title in chooseElevator and chooseFloor.
            case R.id.tv_choose_lift:
                chooseElevator("1");
                break;
            case R.id.tv_chose_current_floor:
                chooseFloor("1");
                break;
            case R.id.tv_choose_lift_in:
                chooseElevator("2");
                break;
            case R.id.tv_chose_destination_floor_in:
                chooseFloor("2");
                break;
            case R.id.btn_sure:
                inEleToFloor();
                break;
        }
    }

    //进入电梯之后去到目标层
    private void inEleToFloor() {
        // DOORSIDE is read from user preferences, not from the lift reply.
        String doorSide = PreferenceUtils.getStringUser("DOORSIDE", this);
        params = new RequestParams();
        String timeStamp = System.currentTimeMillis() + "";
        // Signed with the inside lift group; the reply comes back under request code 3.
        String fkey = c2BHttpRequest.getKey(groupidIn + "", timeStamp);
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timeStamp);
        params.addBodyParameter("GROUPID", groupidIn);
        params.addBodyParameter("PHYSICALFLOOR_UNITID", destiPhy);
        params.addBodyParameter("DOORSIDE", doorSide);
        c2BHttpRequest.postHttpResponse("appSend2device/releaseFloorAuthority.do?", params, 3);
        LogUtil.e(TAG, "inEleToFloor: -->" + groupidIn + " " + destiPhy + " " + doorSide);
    }

    //电梯去到选择的楼层
    private void goElevator(String type) {
        params = new RequestParams();
        String timeStamp = System.currentTimeMillis() + "";
        // Signed with the outside lift group and sent with the current physical floor; the reply
        // comes back under request code 2.
        String fkey = c2BHttpRequest.getKey(groupidOut + "", timeStamp);
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timeStamp);
        params.addBodyParameter("GROUPID", groupidOut);
        params.addBodyParameter("PHYSICALFLOOR", currentPhy);
        params.addBodyParameter("DIRECTION", type);
        c2BHttpRequest.postHttpResponse("appSend2device/weChatPublicFloorCallElevator.do?", params, 2);
        LogUtil.e(TAG, "goElevator: out ->" + groupidIn + " " + currentPhy + " " + type);
    }

    //设置当前层和目的层
    private void chooseFloor(String panel) {
        // The title passed here is also the key the picker callback switches on, so it has to
        // match a case label in getOptionItem exactly.
        if ("1".equals(panel)) {
            getOptionItem(displayFloorOut, "当前楼层");
        } else {
            getOptionItem(displayFloorIn, "目的楼层");
        }
    }

    //选择电梯
    private void chooseElevator(String panel) {
        if ("1".equals(panel)) {
            // Both panels offer the same lift list; only the title differs, and the title decides
            // which fields the selection updates.
            getOptionItem(elevator, "外呼电梯");
        } else {
            getOptionItem(elevator, "内呼电梯");
        }
    }

    @Override
    public void OnResponse(String string, int requestCode) {
        // An empty body is dropped without any message.
        if (!string.isEmpty()) {
            LogUtil.e(TAG, "OnResponse: -->" + string);
            if (requestCode == 1) {
                ElevatorInfoVo vo = DataPaser.json2Bean(string, ElevatorInfoVo.class);
                if (Http.HttpOk == vo.getCode()) {
                    LogUtil.e(TAG, "OnResponse: " + vo.getData());
                    elevatorinfoBeans = vo.getData().getELEVATORINFO();
                    // An empty lift list leaves isElevatorInfo false, so the buttons stay blocked.
                    if (elevatorinfoBeans.size() > 0) {
                        LogUtil.e(TAG, "OnResponse: size -->" + elevatorinfoBeans.size());
                        //填充内外电梯的数据
                        for (int i = 0; i < elevatorinfoBeans.size(); i++) {
                            LogUtil.e(TAG, "OnResponse: ele-->" + elevatorinfoBeans.get(i).getREMARK());
                            elevator.add(i, elevatorinfoBeans.get(i).getREMARK());
                            //获得燃灯数据
                            String str = elevatorinfoBeans.get(0).getPUBLIC_FLOOR_CONFIG();
                            LogUtil.e(TAG, "OnResponse: config-->" + str);
                            //获得默认的楼层数据
                            displayDefaultFloor(str, "in");
                            displayDefaultFloor(str, "out");
                        }
                        // Both panels default to the first lift, matching the texts set just
                        // below; only at this point are the buttons enabled.
                        groupidIn = elevatorinfoBeans.get(0).getGROUPID() + "";
                        groupidOut = elevatorinfoBeans.get(0).getGROUPID() + "";
                        isElevatorInfo = true;
                        binding.tvChooseLift.setText(elevator.get(0));
                        binding.tvChooseLiftIn.setText(elevator.get(0));
                    } else {
                        //电梯数据为空不可用
                        isElevatorInfo = false;
                    }
                } else {
                    // A code other than HttpOk shows the server message and keeps the buttons
                    // blocked.
                    isElevatorInfo = false;
                    Toast.makeText(this, vo.getMsg(), Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 2) {
                BaseModel baseModel = DataPaser.json2Bean(string, BaseModel.class);
                // Both branches show the server message, so the reply code does not change what
                // the user sees.
                if ("101".equals(baseModel.getCode())) {
                    Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 3) {
                // The release reply only reports its message.
                Toast.makeText(this, DataPaser.json2Bean(string, BaseModel.class).getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    //获得数据
    private void getOptionItem(ArrayList<String> mDataList, String display) {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, (option1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            LogUtil.e(TAG, "onOptionsSelect: option-->" + option1);
            // option1 is the selected row; only the first level is used because setPicker receives
            // a single list.
            switch (display) {
                case "当前楼层":
                    binding.tvChoseCurrentFloor.setText(mDataList.get(option1));
                    // The display list and the physical list share positions, so picking the
                    // display name at row 2 stores the physical value at index 2.
                    currentPhy = phyFloorOut.get(option1);
                    break;
                case "目的楼层":
                    binding.tvChoseDestinationFloorIn.setText(mDataList.get(option1));
                    destiPhy = phyFloorIn.get(option1);
                    break;
                case "外呼电梯":
                    binding.tvChooseLift.setText(mDataList.get(option1));
                    // Picking a lift rebuilds that panel's floor lists from its config and resets
                    // the floor choice to the first entry, then updates the group id.
                    displayDefaultFloor(elevatorinfoBeans.get(option1).getPUBLIC_FLOOR_CONFIG(), "out");
                    groupidOut = elevatorinfoBeans.get(option1).getGROUPID() + "";
                    break;
                case "内呼电梯":
                    binding.tvChooseLiftIn.setText(mDataList.get(option1));
                    displayDefaultFloor(elevatorinfoBeans.get(option1).getPUBLIC_FLOOR_CONFIG(), "in");
                    groupidIn = elevatorinfoBeans.get(option1).getGROUPID() + "";
                    break;
            }
        }).setTitleText(display + "选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pvOptions.show();
        // Rows come from the list passed in; onClick blocks the picker until the lists are filled.
        pvOptions.setPicker(mDataList);
    }

    //获得默认的楼层
    private void displayDefaultFloor(String config, String panel) {
        // Each comma-separated entry is split on underscores, where part 1 is the physical floor
        // and part 2 the display name; an entry with fewer than three parts throws. For
        // "a_1_B1,a_2_1F" the physical list becomes [1, 2], the display list becomes [B1, 1F], and
        // B1 with physical value 1 is the default.
        String[] strings = config.split(",");
        if ("in".equals(panel)) {
            // Both lists are cleared first, so a new lift's floors replace the previous ones
            // instead of being appended.
            phyFloorIn.clear();
            displayFloorIn.clear();
            for (String str : strings) {
                LogUtil.e(TAG, "OnResponse: each in-->" + str);
                String[] floorUnit = str.split("_");
                LogUtil.e(TAG, "displayDefaultFloor: -->" + floorUnit[1] + "  " + floorUnit[2]);
                phyFloorIn.add(floorUnit[1]);
                displayFloorIn.add(floorUnit[2]);
            }
            binding.tvChoseDestinationFloorIn.setText(displayFloorIn.get(0));
            destiPhy = phyFloorIn.get(0);
        } else if ("out".equals(panel)) {
            phyFloorOut.clear();
            displayFloorOut.clear();
            for (String str : strings) {
                LogUtil.e(TAG, "OnResponse: each out-->" + str);
                String[] floorUnit = str.split("_");
                phyFloorOut.add(floorUnit[1]);
                displayFloorOut.add(floorUnit[2]);
                LogUtil.e(TAG, "displayDefaultFloor: -->" + floorUnit[1] + "  " + floorUnit[2]);
            }
            binding.tvChoseCurrentFloor.setText(displayFloorOut.get(0));
            currentPhy = phyFloorOut.get(0);
        }
    }
}
