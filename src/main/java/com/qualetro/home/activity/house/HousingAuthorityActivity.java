/*
 * Drives a four-step address picker (city, then community, then block, then unit) on one screen by
 * showing one panel at a time. Each list click clears the next level's names, switches panels and
 * sends a request signed by requestHelper.getKey over that level's key and a timestamp, tagged
 * with a mode number 1 to 5. OnResponse parses the reply for that mode into the matching VO field,
 * refills the name list and notifies its adapter. Later clicks index into those VO fields by list
 * position, and cellMode, set by modes 4 and 5, decides what a unit-list click does.
 */
package com.qualetro.home.activity.house;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.activity.house.Add.HouseClaimActivity;
import com.qualetro.home.adapter.HouseAuthAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.ReBlockVO;
import com.qualetro.home.model.ReCellVO;
import com.qualetro.home.model.ReCityVO;
import com.qualetro.home.model.ReCommunityVO;
import com.qualetro.home.model.ReUnitVO;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.views.dialog.ToastUtil;

public class HousingAuthorityActivity extends BaseActivity implements HttpListener {
    /**
     * The four lists show the city, community, block and unit levels; unitList also shows cells
     * while cellMode is true.
     */
    private ListView cityList, communityList, blockList, unitList;
    private TextView cityText, cityTitleText, cityHeaderText, blockHeaderText, communityHeaderText, unitHeaderText;
    private LinearLayout cityLayout, communityLayout, blockLayout, unitLayout, cellLayout;
    private C2BHttpRequest requestHelper;
    private HouseAuthAdapter cityAdapter, communityAdapter, blockAdapter, unitAdapter;
    /**
     * These name lists are the data behind the four adapters; they are only cleared and refilled,
     * never reassigned, so notifyDataSetChanged shows the new contents.
     */
    private List<String> cityNames, communityNames, blockNames, unitNames;
    private TextView cellPromptText, cellNameText;
    /**
     * Last parsed reply for each level; item clicks read entries from these by the same position
     * used in the name lists.
     */
    private ReCityVO cityData;
    private ReCommunityVO communityData;
    private ReBlockVO blockData;
    private ReUnitVO unitData;
    private ReCellVO cellData;
    /**
     * cellName starts empty so the composed address in openDetails adds nothing for the cell until
     * a cell is picked.
     */
    private String selectedCity, communityName, cellName = "", selectedCommunityName, blockName, cityName, blockNo;
    /**
     * True after a cell-list reply (mode 4) and false after a unit-list reply (mode 5); unitList
     * clicks branch on it.
     */
    private boolean cellMode = false;

    /**
     * Set from the chosen community and block; blockId is the value later sent as BLOCKID to the
     * claim screen.
     */
    private int communityId, blockId;

    public HousingAuthorityActivity() {
        cityNames = new ArrayList<String>();
        communityNames = new ArrayList<String>();
        blockNames = new ArrayList<String>();
        unitNames = new ArrayList<String>();
        // requestHelper reports every reply back to OnResponse on this activity with the mode
        // number passed to the request.
        requestHelper = new C2BHttpRequest(this, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housing_authority);
        cityLayout = (LinearLayout) findViewById(R.id.city_linearlayout);
        communityLayout = (LinearLayout) findViewById(R.id.community_linearlayout);
        blockLayout = (LinearLayout) findViewById(R.id.block_linearLayout);
        unitLayout = (LinearLayout) findViewById(R.id.unit_linearLayout);
        cellLayout = (LinearLayout) findViewById(R.id.Rcel_layout);
        // Only the city panel starts visible; the others appear as the user drills down.
        cityLayout.setVisibility(View.VISIBLE);
        communityLayout.setVisibility(View.GONE);
        blockLayout.setVisibility(View.GONE);
        unitLayout.setVisibility(View.GONE);
        cellLayout.setVisibility(View.GONE);
        cityText = (TextView) findViewById(R.id.city_text);
        cityHeaderText = (TextView) findViewById(R.id.back1_text);
        communityHeaderText = (TextView) findViewById(R.id.back3_text);
        unitHeaderText = (TextView) findViewById(R.id.back4_text);
        blockHeaderText = (TextView) findViewById(R.id.back2_text);
        cellPromptText = (TextView) findViewById(R.id.item5_textview);
        cellNameText = (TextView) findViewById(R.id.cityname_text);

        cityTitleText=(TextView)findViewById(R.id.city_title_text);

        // The same millisecond reading goes into the key and into the TIMESTAMP parameter, so both
        // must come from this one value.
        long times = System.currentTimeMillis();

        String arg = "";
        String fkey = requestHelper.getKey(arg, "" + times);
        String url = "http://203.0.113.7:9393/hxcloudplus/appcity/getCity.do?FKEY=" + fkey + "&TIMESTAMP=" + times;
        // Mode 1 makes OnResponse fill cityNames from the reply.
        requestHelper.getHttpResponse(url, 1);

        // Each adapter is given its own name list, which OnResponse refills for that level.
        cityAdapter = new HouseAuthAdapter(HousingAuthorityActivity.this, cityNames);
        communityAdapter = new HouseAuthAdapter(HousingAuthorityActivity.this, communityNames);
        blockAdapter = new HouseAuthAdapter(HousingAuthorityActivity.this, blockNames);
        unitAdapter = new HouseAuthAdapter(HousingAuthorityActivity.this, unitNames);


        cityList = (ListView) findViewById(R.id.housing_city_list);
        cityList.setAdapter(cityAdapter);
        communityList = (ListView) findViewById(R.id.housing_community_list);
        communityList.setAdapter(communityAdapter);

        blockList = (ListView) findViewById(R.id.housing_block_list);
        blockList.setAdapter(blockAdapter);
        unitList = (ListView) findViewById(R.id.housing_unit_list);
        unitList.setAdapter(unitAdapter);


        // Header texts act as breadcrumbs; clickListener maps each one back to an earlier panel.
        cityText.setOnClickListener(clickListener);
        cityHeaderText.setOnClickListener(clickListener);
        blockHeaderText.setOnClickListener(clickListener);
        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.city_title_text).setOnClickListener(clickListener);
        findViewById(R.id.back3_text).setOnClickListener(clickListener);
        findViewById(R.id.back4_text).setOnClickListener(clickListener);


        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clearing first keeps a previous city's communities from showing while the new
                // request is pending.
                communityNames.clear();
                communityAdapter.notifyDataSetChanged();
                cityLayout.setVisibility(View.GONE);
                communityLayout.setVisibility(View.VISIBLE);
                blockLayout.setVisibility(View.GONE);
                unitLayout.setVisibility(View.GONE);
                String cityName = cityNames.get(position);
                selectedCity = cityName;
                // The local cityName shadows the field, so the field is set through the qualified
                // name; openDetails and the block step read the field.
                HousingAuthorityActivity.this.cityName = cityName;
                cityText.setText(cityName);
                long times = System.currentTimeMillis();

                // The city name itself is the signed argument, and this level is sent as a POST
                // with body parameters instead of a query string.
                String arg = "" + cityName;
                String sign = requestHelper.getKey(arg, "" + times);
                RequestParams param = new RequestParams();
                param.addBodyParameter("FKEY", sign);
                param.addBodyParameter("TIMESTAMP", "" + times);
                param.addBodyParameter("CITY", cityName);

                String getCommunity = "http://203.0.113.7:9393/hxcloudplus/appcity/getCommunity.do?";
                requestHelper.postHttpResponse(getCommunity, param, 2);
            }
        });

        communityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                blockNames.clear();
                blockAdapter.notifyDataSetChanged();
                cityLayout.setVisibility(View.GONE);
                communityLayout.setVisibility(View.GONE);
                blockLayout.setVisibility(View.VISIBLE);
                unitLayout.setVisibility(View.GONE);
                // Indexing communityData by the clicked position depends on mode 2 adding exactly
                // one name per data entry in the same order.
                ReCommunityVO.CommunityVO communityVO = communityData.getData().get(position);
                communityId = communityVO.getRID();
                cityHeaderText.setText(selectedCity);
                communityName = communityVO.getCOMMUNITYNAME();
                blockHeaderText.setText(communityName);
                selectedCommunityName = communityVO.getCOMMUNITYNAME();
                long times = System.currentTimeMillis();

                // The community RID is both the signed argument and the COMMUNITYID query value.
                String arg = "" + communityVO.getRID();
                String sign = requestHelper.getKey(arg, "" + times);

                String getBlock = "http://203.0.113.7:9393/hxcloudplus/appcity/getBlock.do?" +
                        "COMMUNITYID=" + communityVO.getRID() + "&FKEY=" + sign + "&TIMESTAMP=" + times;
                requestHelper.getHttpResponse(getBlock, 3);

            }
        });

        blockList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                unitNames.clear();
                unitAdapter.notifyDataSetChanged();
                cityLayout.setVisibility(View.GONE);
                communityLayout.setVisibility(View.GONE);
                blockLayout.setVisibility(View.GONE);
                unitLayout.setVisibility(View.VISIBLE);
                // blockNames holds one entry per blockData entry, so the position picks the
                // matching block.
                ReBlockVO.BlockVO blockVO = blockData.getData().get(position);
                cityHeaderText.setText(selectedCity);
                communityHeaderText.setText(communityName);
                blockName = blockVO.getBLOCKNAME();
                cityTitleText.setText(cityName);
                blockId = blockVO.getRID();
                // blockNo is stored for the claim screen; if it is null, openDetails sends the
                // text "null" because of the string concatenation.
                blockNo = blockVO.getBLOCKNO();
                unitHeaderText.setText(blockName);
                long times = System.currentTimeMillis();

                String arg = "" + blockVO.getRID();
                String sign = requestHelper.getKey(arg, "" + times);
                // Picking a block hides any earlier cell choice and resets cellName, so an address
                // built later leaves the cell out unless a new one is picked.
                cellLayout.setVisibility(View.GONE);
                cellName = "";
                // A CELLREQD value of "T" sends the user through a cell list first (mode 4); any
                // other value, including null, requests units directly (mode 5). For example, a
                // block with CELLREQD "F" fills unitList with units at once.
                if (blockVO.getCELLREQD() != null && blockVO.getCELLREQD().equals("T")) {
                    cellPromptText.setText("请选择  单元/其他...");
                    String url = "http://203.0.113.7:9393/hxcloudplus/appcity/getCell.do?" +
                            "BLOCKID=" + blockVO.getRID() + "&FKEY=" + sign + "&TIMESTAMP=" + times;
                    requestHelper.getHttpResponse(url, 4);
                } else {
                    cellPromptText.setText("请选择  楼栋/其他...");
                    String getUnit = "http://203.0.113.7:9393/hxcloudplus/appcity/getUnit.do?" +
                            "BLOCKID=" + blockVO.getRID() + "&FKEY=" + sign + "&TIMESTAMP=" + times;
                    requestHelper.getHttpResponse(getUnit, 5);
                }
            }

        });
        unitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // In cell mode the clicked row is a cell: picking it requests that cell's units,
                // whose mode 5 reply clears cellMode and replaces the list, so the next click
                // opens details.
                if (cellMode) {
                    cellLayout.setVisibility(View.VISIBLE);
                    ReCellVO.CellVO cellVO = cellData.getData().get(position);
                    cellNameText.setText(cellVO.getCELLNAME());
                    cellName = cellVO.getCELLNAME();
                    // This local String blockId shadows the int field; the field keeps the RID
                    // from the block click.
                    String blockId = cellVO.getBLOCKID();
                    int cellId = cellVO.getRID();
                    long times = System.currentTimeMillis();

                    // Here the signed argument is the cell's BLOCKID, while the query carries both
                    // BLOCKID and CELLID.
                    String arg = "" + cellVO.getBLOCKID();
                    String sign = requestHelper.getKey(arg, "" + times);

                    String getUnit = "http://203.0.113.7:9393/hxcloudplus/appcity/getUnit.do?" +
                            "BLOCKID=" + blockId + "&CELLID=" + cellId + "&FKEY=" + sign + "&TIMESTAMP=" + times;
                    requestHelper.getHttpResponse(getUnit, 5);
                } else {
                    // Outside cell mode the row is a unit, so its details screen opens.
                    openDetails(position);
                }
            }
        });

    }

    /**
     * 跳转到详情界面
     */
    public void openDetails(int position) {
        // All values come from fields set by earlier clicks and from unitData, whose entries line
        // up with unitNames because mode 5 adds one name per entry.
        Bundle bundle = new Bundle();
        bundle.putString("citys", cityName);
        bundle.putString("communitys", selectedCommunityName);
        bundle.putString("blocks", blockName);
        bundle.putString("units", unitNames.get(position));
        // Parts are joined with no separator; e.g. city "A", community "B", block "C", empty
        // cellName and unit "101" plus its suffix give "ABC101" followed by the suffix.
        bundle.putString("Address", cityName + selectedCommunityName + blockName + cellName + unitNames.get(position));
        // UNITID and COMMUNITYID come from the unit record itself, not from the communityId field
        // set on the community click.
        bundle.putInt("UNITID", unitData.getData().get(position).getRID());
        bundle.putInt("BLOCKID", blockId);
        bundle.putString("UNITNO", "" + unitData.getData().get(position).getUNITNO());
        bundle.putString("BLOCKNO", "" + blockNo);
        bundle.putString("STRCELL", cellName);
        bundle.putInt("COMMUNITYID", unitData.getData().get(position).getCOMMUNITYID());
        // openActivity starts HouseClaimActivity with this bundle.
        openActivity(HouseClaimActivity.class, bundle);
    }

    /**
     * 点击事件
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // city_text, back1_text and city_title_text return to the city panel; back2_text and
            // back3_text return to communities; back4_text returns to blocks; back closes the
            // screen. Hiding panels leaves their lists and VO data as they were.
            switch (view.getId()) {
                case R.id.city_text:
                    cityLayout.setVisibility(View.VISIBLE);
                    communityLayout.setVisibility(View.GONE);
                    blockLayout.setVisibility(View.GONE);
                    unitLayout.setVisibility(View.GONE);
                    break;
                case R.id.back1_text:
                    cityLayout.setVisibility(View.VISIBLE);
                    communityLayout.setVisibility(View.GONE);
                    blockLayout.setVisibility(View.GONE);
                    unitLayout.setVisibility(View.GONE);
                    break;
                case R.id.city_title_text:
                    cityLayout.setVisibility(View.VISIBLE);
                    communityLayout.setVisibility(View.GONE);
                    blockLayout.setVisibility(View.GONE);
                    unitLayout.setVisibility(View.GONE);
                    break;
                case R.id.back2_text:
                    cityLayout.setVisibility(View.GONE);
                    communityLayout.setVisibility(View.VISIBLE);
                    blockLayout.setVisibility(View.GONE);
                    unitLayout.setVisibility(View.GONE);
                    break;
                case R.id.back3_text:
                    cityLayout.setVisibility(View.GONE);
                    communityLayout.setVisibility(View.VISIBLE);
                    blockLayout.setVisibility(View.GONE);
                    unitLayout.setVisibility(View.GONE);
                    break;
                case R.id.back4_text:
                    cityLayout.setVisibility(View.GONE);
                    communityLayout.setVisibility(View.GONE);
                    blockLayout.setVisibility(View.VISIBLE);
                    unitLayout.setVisibility(View.GONE);
                    break;
                case R.id.back:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void OnResponse(String response, int mode) {
        // A null response is ignored, so the visible lists stay as they were.
        if (response != null) {
            switch (mode) {
                // City entries that are null are skipped; the city click reads cityNames directly,
                // so only that list's positions matter here.
                case 1://获取城市列表接口调用回调 mode =1
                    cityData = DataPaser.json2Bean(response, ReCityVO.class);
                    if (cityData != null && cityData.getData() != null) {
                        cityNames.clear();
                        for (ReCityVO.CityVO vo : cityData.getData()) {
                            if (vo != null) {
                                cityNames.add(vo.getCITY());
                            }
                        }
                        cityAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2://获取对应城市下的小区列表
                    communityData = DataPaser.json2Bean(response, ReCommunityVO.class);
                    if (communityData != null) {
                        // Only code 101 refills the list; any other code shows the reply's
                        // message. A null data list returns from the whole method and leaves the
                        // old names in place.
                        if (communityData.getCode() == 101) {
                            if (communityData.getData() == null)
                                return;
                            communityNames.clear();
                            for (ReCommunityVO.CommunityVO vo : communityData.getData()) {
                                communityNames.add(vo.getCOMMUNITYNAME());
                            }
                            communityAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(getApplicationContext(), communityData.getMsg());
                        }
                    }
                    break;

                case 3:
                    blockData = DataPaser.json2Bean(response, ReBlockVO.class);
                    if (blockData != null) {
                        if (blockData.getCode() == 101) {
                            if (blockData.getData() == null)
                                return;
                            blockNames.clear();
                            for (ReBlockVO.BlockVO vo : blockData.getData()) {
                                // Prefixing with an empty string turns a null block name into the
                                // text "null" rather than a null list entry.
                                blockNames.add("" +vo.getBLOCKNAME());
                            }
                            blockAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(getApplicationContext(), blockData.getMsg());
                        }
                    }
                    break;
                case 4:
                    // cellMode becomes true as soon as a mode 4 reply arrives, even if parsing
                    // fails or the code is not 101.
                    cellMode = true;
                    cellData = DataPaser.json2Bean(response, ReCellVO.class);
                    if (cellData != null) {
                        if (cellData.getCode() == 101) {
                            if (cellData.getData() == null)
                                return;
                            // Cell names share unitNames and unitAdapter, so cells and units
                            // appear in the same list.
                            unitNames.clear();
                            for (ReCellVO.CellVO vo : cellData.getData()) {
                                unitNames.add(vo.getCELLNAME());
                            }
                            unitAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(getApplicationContext(), cellData.getMsg());
                        }
                    }
                    break;
                case 5:
                    // Any mode 5 reply clears cellMode, so the next unitList click opens details.
                    cellMode = false;
                    unitData = DataPaser.json2Bean(response, ReUnitVO.class);
                    if (unitData != null) {
                        if (unitData.getCode() == 101) {
                            if (unitData.getData() == null)
                                return;
                            unitNames.clear();
                            for (ReUnitVO.UnitVO vo : unitData.getData()) {
                                // Each row shows the unit number followed by a fixed suffix
                                // character; openDetails passes the same text as "units".
                                unitNames.add(vo.getUNITNO() + "室");
                            }
                            unitAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(getApplicationContext(), unitData.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
