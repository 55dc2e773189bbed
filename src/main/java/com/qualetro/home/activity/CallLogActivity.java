/*
 * Fetches the first page of call-log records for the logged-in house's community and parses the
 * reply. onCreate inflates the layout, sets up the vertical call list and creates the
 * C2BHttpRequest with this activity as its listener, then calls loadCallLogs. The server's answer
 * arrives in OnResponse. The presenter must exist before loadCallLogs runs, because both the FKEY
 * and the request itself come from it.
 */
package com.qualetro.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.base.Http;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.databinding.ActivityCallLogBinding;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.model.CallLogListVo;
import com.lidroid.xutils.http.RequestParams;

public class CallLogActivity extends BaseActivity implements View.OnClickListener, HttpListener {

    ActivityCallLogBinding binding;

    private C2BHttpRequest presenter;

    private void loadCallLogs() {
        String mCommunityid = String.valueOf(LoginHouseModel.getInstance().getCOMMUNITYID());
        long time = System.currentTimeMillis();
        String timeStr = "" + time;
        // The key is computed from the community id and the same timeStr that is sent below as
        // TIMESTAMP, so both come from one currentTimeMillis reading.
        String fkey = presenter.getKey(mCommunityid, timeStr);
        RequestParams params = new RequestParams();
        params.addBodyParameter("FKEY", fkey);
        params.addBodyParameter("TIMESTAMP", timeStr);
        params.addBodyParameter("COMMUNITYID", mCommunityid);
        // Start and end times are sent empty, and only page 1 with a page size of 30 is requested;
        // no later page is ever asked for here.
        params.addBodyParameter("STARTTIME", "");
        params.addBodyParameter("ENDTIME", "");
        params.addBodyParameter("currentPage", "1");
        params.addBodyParameter("showCount", "30");
        LogUtil.e("CallLogActivity", "initData: " + fkey + " " + timeStr + " " + mCommunityid);
        // Request code 1 comes back as requestCode in OnResponse, which does not check it.
        presenter.postHttpResponse(Http.FINDNCOMLOG, params, 1);
    }

    private void goBack(View view) {
        finish();
    }

    @Override
    public void OnResponse(String result, int requestCode) {
        LogUtil.e("CallLogActivity", "OnResponse: -->" + result);
        CallLogListVo resultVo = DataPaser.json2Bean(result, CallLogListVo.class);
        // A null parse result ends handling here, with no message to the user.
        if (resultVo == null) {
            return;
        }
        // The code is compared here as the string "101"; MACDoorActivity compares its result code
        // as the int 101.
        if ("101".equals(resultVo.getCode())) {
            resultVo.getData();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallLogBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> goBack(v));
        // The list is vertical and not reversed; setHasFixedSize tells RecyclerView that item
        // changes do not alter the list's own size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.callList.setLayoutManager(layoutManager);
        binding.callList.setHasFixedSize(true);

        // 请求数据
        presenter = new C2BHttpRequest(this, this);
        presenter.setShow(true);

        loadCallLogs();
    }
}
