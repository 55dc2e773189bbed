/*
 * Shows the signed-in user's guest passes in a swipe-to-refresh list and lets a long press send a
 * status update for one pass. Each resume, and each pull-to-refresh, sends a list request tagged 1
 * through C2BHttpRequest. OnResponse parses the reply, keeps passes whose STATUE is "O", and binds
 * them to the ListView. A long press opens an ActionDialog holding the pass's RID, and onConfirm
 * sends an update tagged 2. When that update returns code 101, the list is requested again.
 */
package com.qualetro.home.activity.open;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.activity.PwdGuestAddActivity;
import com.qualetro.home.adapter.GuestPassListAdapter;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.view.ActionDialog;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.RsGuestPass;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class GuestPassActivity extends MBaseActivity implements View.OnClickListener, HttpListener, ActionDialog.ActionDialogListener {
    private ListView listView;
    /**
     * Holds the most recently parsed list reply; each flag-1 response replaces it.
     */
    RsGuestPass guestPassResult;
    private GuestPassActivity context;
    private SwipeRefreshLayout swipeRefresh;
    private C2BHttpRequest netHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_guest_repass);
        context = this;
        initViews();
        // onResume runs after onCreate, so netHelper exists before loadGuestPasses first uses it;
        // passing this as the listener routes every reply to OnResponse.
        netHelper = new C2BHttpRequest(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refetched when returning from
        // PwdGuestAddActivity.
        loadGuestPasses();
    }

    /**
     * @Description 加载访问码
     */
    private void loadGuestPasses() {
        // The stored user id is sent as USERID and also goes into getKey with the timestamp.
        String mobile = PreferenceUtils.getStringUser("userId", context);
        String uNit = PreferenceUtils.getStringUser("UNITID", context);
        // The same timestamp string feeds both the key and the TIMESTAMP parameter, so the two
        // always match within a request.
        String time = System.currentTimeMillis() + "";
        String fKey = netHelper.getKey(mobile, time);
        String url = "http://203.0.113.7:9393/hxcloudplus/appcity/getMyGuest.do" + "?USERID=" + mobile + "&FKEY=" + fKey + "&TIMESTAMP=" + time + "&UNITID=" + uNit;
        // Flag 1 tells OnResponse to parse the reply as a pass list.
        netHelper.getHttpResponse(url, 1);

    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv);
        findViewById(R.id.btn_add_guest).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.sw_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays up for 2000 ms before the reload; the isDestroyed check stops
                // view access and requests after the activity is gone.
                swipeRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            swipeRefresh.setRefreshing(false);
                            //下拉刷新操作
                            loadGuestPasses();

                        }
                    }
                }, 2000);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.default_t, R.color.default_t, R.color.default_t);
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_guest://添加
                openActivity(PwdGuestAddActivity.class);
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }

    }

    @Override
    public void OnResponse(String result, int flag) {
        // A null result is dropped with no message.
        if (result != null) {
            if (flag == 1) {
                guestPassResult = DataPaser.json2Bean(result, RsGuestPass.class);
                if (guestPassResult != null) {
                    // Only code 101 rebuilds the list; any other code leaves the current adapter
                    // showing.
                    if (guestPassResult.getCode() == 101) {
                        // An empty list shows a toast and returns without clearing the adapter, so
                        // rows from an earlier load stay visible.
                        if (guestPassResult.getData().size() == 0) {
                            ToastUtil.show(this, "当前没有消息数据！", 300);
                            return;
                        }
                        List<RsGuestPass.GuestPass> passeList = new ArrayList<RsGuestPass.GuestPass>();
                        // Passes with any STATUE other than "O" are left out, so a pass whose
                        // status changes disappears after the next reload.
                        for (RsGuestPass.GuestPass guestPass : guestPassResult.getData())
                            if (guestPass.getSTATUE().equals("O")) {
                                passeList.add(guestPass);
                            }
                        GuestPassListAdapter adapter = new GuestPassListAdapter(this, passeList);
                        listView.setAdapter(adapter);
                        // position indexes passeList, the same list given to the adapter, so the
                        // RID matches the pressed row.
                        listView.setOnItemLongClickListener((parent, view, position, id) -> {
                            showConfirmDialog(passeList.get(position).getRID());
                            return true;
                        });
                    }
                }
            } else if (flag == 2) {
                // Flag 2 is the status-update reply; its message is shown whether or not the code
                // is 101.
                BaseModel baseModel = DataPaser.json2Bean(result, BaseModel.class);
                if (baseModel != null)
                    if (baseModel.getCode() == 101) {
                        ToastUtil.show(this, baseModel.getMsg());
                        loadGuestPasses();
                    } else {
                        ToastUtil.show(this, baseModel.getMsg());
                    }
            }
        }
    }

    public void showConfirmDialog(int rId) {

        ActionDialog dialog = new ActionDialog(this, R.style.customDialogStyle, 4);
        // The RID is stored on the dialog, and this activity becomes its listener, whose onConfirm
        // receives an id for the update request.
        dialog.setRecordId(rId);
        dialog.setListener(this);
        dialog.show();

    }

    @Override
    public void onConfirm(int id) {
        String time = System.currentTimeMillis() + "";
        // Here the key is built from the record id rather than the user id, and flag 2 routes the
        // reply to the update branch.
        String fKey = netHelper.getKey(id + "", time);
        String url = "http://203.0.113.7:9393/hxcloudplus/appcity/updateGuestStatus.do" + "?RID=" + id + "&FKEY=" + fKey + "&TIMESTAMP=" + time;
        netHelper.getHttpResponse(url, 2);
    }
}
