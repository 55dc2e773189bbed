/*
 * Lists the members of the user's unit in an expandable list. onCreate binds views, sets up the
 * HTTP helper and sends one GET request. The response comes back through OnResponse, which parses
 * the JSON into MemberManagerVO and hands its data to MemberListAdapter.
 */
package com.qualetro.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.R;
import com.qualetro.home.adapter.MemberListAdapter;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.vo.MemberManagerVO;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends MBaseActivity implements View.OnClickListener, HttpListener {

    @BindView(R.id.member_list)
    ExpandableListView memberView;

    private MemberManagerVO memberManager;
    private List<MemberManagerVO.DataBean> memberList;
    private MemberListAdapter adapter;

    @Override
    public void OnResponse(String response, int reqCode) {

        // The list is rebuilt on every response. A null response still installs an adapter, just
        // with an empty list.
        memberList = new ArrayList<>();
        if (response != null) {
            Log.i("membermanager", response);
            memberManager = DataPaser.json2Bean(response, MemberManagerVO.class);
            memberList.addAll(memberManager.getData());
        }
        adapter = new MemberListAdapter(this, memberView, memberList);
        memberView.setAdapter(adapter);
        // Expands the first group once the adapter is set.
        memberView.expandGroup(0);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private C2BHttpRequest presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Draws the group indicator between 120 and 10 pixels from the right edge, for example 960
        // to 1070 on a 1080-pixel-wide screen.
        memberView.setIndicatorBounds(width - 120, width - 10);

        findViewById(R.id.btn_back).setOnClickListener(this);
        presenter = new C2BHttpRequest(this, this);
        presenter.setShow(true);
        loadMembers();
    }

    private void loadMembers() {
        String unitId = PreferenceUtils.getStringUser("UNITID", this);
        // The same millisecond timestamp feeds getKey and is sent as TIMESTAMP, so the signature
        // and the parameter always match.
        String timestamp = "" + System.currentTimeMillis();
        String sign = presenter.getKey(unitId, timestamp);
        String requestMemberUrl = "http://203.0.113.7:9393/cloud/appcity/getPeopleByUnit.do?UNITID=" + unitId + "&FKEY=" + sign + "&TIMESTAMP=" + timestamp;
        // Request code 1; OnResponse ignores the code and handles every response the same way.
        presenter.getHttpResponse(requestMemberUrl, 1);

    }

}
