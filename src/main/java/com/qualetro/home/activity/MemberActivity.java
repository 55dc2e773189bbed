package com.qualetro.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import app.common.util.JsonUtil;
import app.common.util.PrefsUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.R;
import com.qualetro.home.adapter.MemberListAdapter;
import com.qualetro.home.base.HttpRequester;
import com.qualetro.home.base.ResponseCallback;
import com.qualetro.home.vo.MemberManagerVO;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends MBaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.member_list)
    ExpandableListView memberView;

    private MemberManagerVO memberManager;
    private List<MemberManagerVO.DataBean> memberList;
    private MemberListAdapter adapter;

    @Override
    public void onResponse(String response, int reqCode) {

        memberList = new ArrayList<>();
        if (response != null) {
            Log.i("membermanager", response);
            memberManager = JsonUtil.fromJson(response, MemberManagerVO.class);
            memberList.addAll(memberManager.getData());
        }
        adapter = new MemberListAdapter(this, memberView, memberList);
        memberView.setAdapter(adapter);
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

    private HttpRequester presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        memberView.setIndicatorBounds(width - 120, width - 10);

        findViewById(R.id.btn_back).setOnClickListener(this);
        presenter = new HttpRequester(this, this);
        presenter.setShowLoading(true);
        loadMembers();
    }

    private void loadMembers() {
        String unitId = PrefsUtil.getString("UNITID", this);
        String timestamp = "" + System.currentTimeMillis();
        String sign = presenter.sign(unitId, timestamp);
        String requestMemberUrl = "http://203.0.113.7:9393/cloud/appcity/getPeopleByUnit.do?UNITID=" + unitId + "&FKEY=" + sign + "&TIMESTAMP=" + timestamp;
        presenter.request(requestMemberUrl, 1);

    }

}
