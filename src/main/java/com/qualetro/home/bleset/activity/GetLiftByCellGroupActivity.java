/*
 * Downloads the community's lift configuration when the screen opens and flattens its nested
 * block, cell, group and lift lists into two local database tables. One table holds names and ids
 * for browsing, and the other holds per-lift settings. The user then drills down through block,
 * unit, lift group and lift, each in a picker filled from local queries filtered by the previous
 * choice. The confirm button opens ConfigLiftInfoActivity with the chosen lift id. The choose*
 * fields link the steps: zero means a level is not chosen yet, and choosing a higher level resets
 * the levels below it.
 */
package com.qualetro.home.bleset.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.qualetro.home.SaveKey;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.Http;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.data.AppDatabase;
import com.qualetro.home.databinding.ActivityGetLiftByCellGroupBinding;
import com.qualetro.home.model.LiftInfoModel;
import com.qualetro.home.model.LiftModel;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.model.ReLiftConfigDataVO;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.SaveUtils;
import com.qualetro.home.views.MyToast;
import com.qualetro.home.views.dialog.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 根据单元号和电梯组号获取电梯配置信息界面
 */

public class GetLiftByCellGroupActivity extends BaseActivity implements HttpListener {
    ActivityGetLiftByCellGroupBinding binding;
    private static final String TAG = "GetLiftByCellGroupActivity";

    /**
     * Built with this activity as both context and HttpListener, so server replies arrive in
     * OnResponse.
     */
    C2BHttpRequest c2BHttpRequest = new C2BHttpRequest(this, this);
    private String communityID;
    private List<LiftModel> liftModels;
    private ReLiftConfigDataVO reLiftConfigDataVO;
    private String icSecret;
    private String cardSector;
    /**
     * blockId through liftId are scratch values overwritten while OnResponse walks the server
     * tree. They are not the user's selections, which are kept in the choose* fields.
     */
    private int blockId = 0;
    private int unitId = 0;
    private int groupId = 0;
    private int liftId = 0;
    /**
     * These maps go from id to display name for each picker level. Keying by id collapses rows
     * that share an id into one option.
     */
    private final HashMap<Integer, String> blocks = new HashMap<>();
    private final HashMap<Integer, String> units = new HashMap<>();//单元
    private final HashMap<Integer, String> groups = new HashMap<>();
    private final HashMap<Integer, String> lifts = new HashMap<>();
    private OptionsPickerView pvOptions;
    private int chooseBlockId = 0;
    private int chooseUnitId = 0;
    private int chooseLiftGroupId = 0;
    /**
     * Stays -1 until a lift is picked; the confirm button is enabled only at that point.
     */
    private int chooseLiftId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetLiftByCellGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setDarkStatusIcon(true);
        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        binding.address.setText(SaveUtils.getString(SaveKey.NowRoomName));
        communityID = String.valueOf(LoginHouseModel.getInstance().getCOMMUNITYID());
        binding.etBlock.setOnClickListener(v -> {
            // The community id is passed only so the zero check in getData passes; the block query
            // itself takes no filter.
            getData(Integer.parseInt(communityID), 1);
        });
        binding.etCell.setOnClickListener(v -> {
            getData(chooseBlockId, 2);
        });
        binding.etLiftGroup.setOnClickListener(v -> {
            getData(chooseUnitId, 3);
        });
        binding.etLift.setOnClickListener(v -> {
            getData(chooseLiftGroupId, 4);
        });
        binding.btnSure.setOnClickListener(v -> {
            configLiftInfo();
        });
        // Disabled until a lift is chosen in the picker, so configLiftInfo never runs with an
        // incomplete selection.
        binding.btnSure.setEnabled(false);

        initData();
    }

    private void initData() {
        // The same timestamp is sent as TIMESTAMP and used to derive FKEY from the community id,
        // so both values must come from this one string.
        String stamp = "" + System.currentTimeMillis();
        String key = c2BHttpRequest.getKey(communityID, stamp);
        String url = "appcity/getLiftConfigByCellGroup?COMMUNITYID=" + communityID + "&FKEY=" + key + "&TIMESTAMP=" + stamp;
        // Uses request id 1; OnResponse does not check the id, because this is the only request
        // made.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    /**
     * 弹出列表列出数据
     * 因为第一次加载地址的时候就已经添加了数据，
     * 只需选择就可以把数据查询出来
     *
     * @param parameter 条件
     * @param code      请求码 用来选择查询哪一组数据
     */
    private void getData(int parameter, int code) {
        // Zero means the level above has not been chosen, or was reset by a higher-level choice,
        // so the user must pick in order.
        if (parameter == 0) {
            MyToast.showWarn("请按正确顺序选择电梯");
            return;
        }
        switch (code) {
            case 1:
                //第一步，选择楼栋
                blocks.clear();
                liftModels = AppDatabase.getInstance(this).liftDao().queryBlock();
                for (LiftModel liftModel : liftModels) {
                    // Rows with a zero id or an empty name are skipped. Because each stored row
                    // describes one lift, the same block can appear many times and is reduced to
                    // one entry by the map key.
                    if (liftModel.getBlockId() == 0 || liftModel.getBlockName() == null || liftModel.getBlockName().isEmpty()) {
                        continue;
                    }
                    LogUtil.e(TAG, liftModel.getBlockName());
                    blocks.put(liftModel.getBlockId(), liftModel.getBlockName());
                }
                // An empty map means nothing usable was stored, so a warning is shown instead of
                // an empty picker.
                if (blocks.size() > 0) {
                    getOptionItem(blocks, "楼栋");
                } else {
                    MyToast.showWarn("请先添加楼栋");
                }
                break;
            case 2:
                //第二步，选择单元
                liftModels = AppDatabase.getInstance(getApplicationContext()).liftDao().queryUnit(parameter);
                units.clear();
                for (LiftModel liftModel : liftModels) {
                    if (liftModel.getUnitId() == 0 || liftModel.getUnitName() == null || liftModel.getUnitName().isEmpty()) {
                        continue;
                    }
                    units.put(liftModel.getUnitId(), liftModel.getUnitName());
                }
                if (units.size() > 0) {
                    getOptionItem(units, "单元");
                } else {
                    MyToast.showWarn("请先添加单元");
                }
                break;
            case 3:
                //选择电梯群组
                liftModels = AppDatabase.getInstance(getApplicationContext()).liftDao().queryLiftGroup(parameter);
                groups.clear();
                for (LiftModel liftModel : liftModels) {
                    if (liftModel.getLiftGroupId() == 0 || liftModel.getLiftGroupName() == null || liftModel.getLiftGroupName().isEmpty()) {
                        continue;
                    }
                    groups.put(liftModel.getLiftGroupId(), liftModel.getLiftGroupName());
                }
                if (groups.size() > 0) {
                    getOptionItem(groups, "电梯群组");
                } else {
                    MyToast.showWarn("请先添加电梯群组");
                }
                break;
            case 4:
                //选择电梯
                liftModels = AppDatabase.getInstance(getApplicationContext()).liftDao().queryLift(parameter);
                lifts.clear();
                for (LiftModel liftModel : liftModels) {
                    if (liftModel.getLiftId() == 0 || liftModel.getLiftName() == null || liftModel.getLiftName().isEmpty()) {
                        continue;
                    }
                    lifts.put(liftModel.getLiftId(), liftModel.getLiftName());
                }
                if (lifts.size() > 0) {
                    getOptionItem(lifts, "电梯");
                } else {
                    MyToast.showWarn("请先添加电梯");
                }
                break;
        }


    }

    @Override
    public void OnResponse(String result, int reqId) {
        LogUtil.e(TAG, "OnResponse: " + result);
        if (result == null) {
            ToastUtil.showMessage(getApplicationContext(), "请检查网络");
        }
        // The reply is parsed into ReLiftConfigDataVO; a reply that does not parse to an object is
        // ignored.
        reLiftConfigDataVO = DataPaser.json2Bean(result, ReLiftConfigDataVO.class);
        if (reLiftConfigDataVO != null) {
            int code = reLiftConfigDataVO.getCode();
            if (code == Http.HttpOk) {
                ReLiftConfigDataVO.DataBean data = reLiftConfigDataVO.getData();
                if (data == null) {
                    return;
                }
                List<ReLiftConfigDataVO.DataBean.BlocksBean> blocks = data.getBlocks();
                // The community-wide card sector and secret are copied into every LiftInfoModel
                // saved below.
                cardSector = data.getCommunityConfig().getUSE_BLOCKS();
                icSecret = data.getCommunityConfig().getBLOCK_SECRET();
                // Both tables are cleared only when the reply holds at least one block. A reply
                // with no blocks leaves the previously stored lifts in place.
                if (blocks.size() > 0){
                    AppDatabase.getInstance(this).liftDao().deleteAll();
                    AppDatabase.getInstance(this).liftInfoDao().deleteAll();
                }
                // Each lift in the block, cell, group, lift tree becomes one LiftModel row and one
                // LiftInfoModel row, both carrying the same liftId. That shared id is how the
                // later lift choice is matched to its settings.
                for (ReLiftConfigDataVO.DataBean.BlocksBean blocksBean : blocks) {
                    blockId = blocksBean.getBLOCKID();
                    String blockName = blocksBean.getBLOCKNAME();
                    List<ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean> cellsBeans = blocksBean.getCells();
                    for (ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean cellsBean : cellsBeans) {
                        unitId = cellsBean.getCELLID();
                        String unitName = cellsBean.getCELLNAME();
                        List<ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean> cellLiftGroupsBeans = cellsBean.getCellLiftGroups();
                        for (ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean cellLiftGroupsBean : cellLiftGroupsBeans) {
                            groupId = cellLiftGroupsBean.getGROUPID();
                            String groupName = cellLiftGroupsBean.getGROUPNAME();
                            List<ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean.LiftsBean> liftsBeans = cellLiftGroupsBean.getLifts();
                            for (ReLiftConfigDataVO.DataBean.BlocksBean.CellsBean.CellLiftGroupsBean.LiftsBean liftsBean : liftsBeans) {
                                // The lift's own id is read from the lift entry's GROUPID field,
                                // not from the enclosing group.
                                liftId = liftsBean.getGROUPID();
                                String liftName = liftsBean.getREMARK();
                                String doorType = liftsBean.getDOOR_TYPE() + "";
                                String communityGroupId = liftsBean.getCOMMUNITYGROUPID() + "";
                                String floorConfig = liftsBean.getELEVATOR_FLOOR_CONFIG();
                                String liftSn = liftsBean.getLIFT_SN();
                                // Each row repeats its block, unit and group ids and names. The
                                // per-level queries in getData rely on this to list each level.
                                LiftModel liftModel = new LiftModel(Integer.parseInt(communityID), blockId, blockName,
                                        unitId, unitName, groupId, groupName, liftId, liftName);
                                AppDatabase.getInstance(this).liftDao().insertLift(liftModel);
                                LogUtil.e(TAG, "记录数据");
                                LiftInfoModel liftInfoModel = new LiftInfoModel(communityID, liftId, icSecret, cardSector,
                                        communityGroupId, liftSn, doorType, floorConfig);
                                AppDatabase.getInstance(this).liftInfoDao().insertLiftInfo(liftInfoModel);
                            }
                        }
                    }
                }

            } else {
                ToastUtil.showMessage(this, reLiftConfigDataVO.getMsg());
            }
        }
    }

    /**
     * 设置滚动数据
     */
    //条件选择器

    private void getOptionItem(HashMap<Integer, String> mDataList, String type) {
        // Keys and values are copied from the same unmodified map, so they share one iteration
        // order. Position n in the picker shows strings.get(n) and stores ints.get(n).
        List<Integer> ints = new ArrayList<>(mDataList.keySet());
        List<String> strings = new ArrayList<>(mDataList.values());
        /*
            列表选择器
         */
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            LogUtil.e(TAG, "onOptionsSelect: option-->" + options1);
            // Dispatches on the title passed in. Each level clears the text of the levels below
            // it, and all levels except the lift level disable the confirm button.
            switch (type) {
                case "电梯":
                    binding.etLift.setText(strings.get(options1));
                    binding.etLift.setSelected(true);
                    LogUtil.e(TAG, binding.etLift.getEllipsize() + "  onOptionsSelect: marquee-->" + binding.etLift.getMarqueeRepeatLimit());
                    chooseLiftId = ints.get(options1);
                    LogUtil.e(TAG, "getOptionItem: liftId " + chooseLiftId);
                    binding.btnSure.setEnabled(true);
                    break;

                case "电梯群组":
                    binding.etLiftGroup.setText(strings.get(options1));
                    binding.etLift.setText("");
                    binding.btnSure.setEnabled(false);
                    chooseLiftGroupId = ints.get(options1);
                    break;

                case "单元":
                    binding.etCell.setText(strings.get(options1));
                    binding.etLiftGroup.setText("");
                    binding.etLift.setText("");
                    chooseUnitId = ints.get(options1);
                    // Resetting the group id to zero makes getData refuse the lift picker until a
                    // group is chosen again under the new unit.
                    chooseLiftGroupId = 0;
                    binding.btnSure.setEnabled(false);
                    LogUtil.e(TAG, "onOptionsSelect: unitId-->" + unitId);
                    break;
                case "楼栋":
                    binding.etBlock.setText(strings.get(options1));
                    binding.etCell.setText("");
                    binding.etLiftGroup.setText("");
                    binding.etLift.setText("");
                    chooseBlockId = ints.get(options1);
                    // Both lower ids are reset so the unit and group pickers cannot reuse choices
                    // made under a different block.
                    chooseUnitId = 0;
                    chooseLiftGroupId = 0;
                    LogUtil.e(TAG, "onOptionsSelect: blockId-->" + blockId);
                    binding.btnSure.setEnabled(false);
                    break;


            }

        }).setTitleText(type + "选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)//设置选项的文字大小
                .build();
        pvOptions.show();
        /*
            设置选择器中的数据
         */
        pvOptions.setPicker(strings);


    }

    private void configLiftInfo() {
        Intent intent = new Intent(this, ConfigLiftInfoActivity.class);
        Bundle b = new Bundle();
        // Sends the id of the chosen lift, which matches the liftId stored in both tables during
        // OnResponse.
        intent.putExtra("liftId", chooseLiftId);
        intent.putExtras(b);
        startActivity(intent);
    }
}
