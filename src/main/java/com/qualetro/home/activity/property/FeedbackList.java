/*
 * Lists the current user's submitted feedback, reloading on every resume and after
 * pull-to-refresh, and opens FeedbackInfo for a tapped row. Requests go through apiRequester,
 * keyed by the stored userId and the timestamp. OnResponse keeps the parsed result in
 * feedbackData, which the row listener indexes to pass the chosen entry on. The feedback button
 * opens FeedbackActivity, and because loading happens in onResume the list is fetched again when
 * the user comes back.
 */
package com.qualetro.home.activity.property;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.adapter.FeedBackAdapter;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.model.RsFeedBackVO;

import java.io.Serializable;

@SuppressLint("NewApi")
public class FeedbackList extends MBaseActivity implements View.OnClickListener, HttpListener {
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;

    private C2BHttpRequest apiRequester;

    /**
     * Set only after a successful, non-empty response; the row listener reads the entry at the
     * tapped position from it.
     */
    RsFeedBackVO feedbackData;
    private FeedbackList activity;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback:
                // On return from FeedbackActivity, onResume requests the list again, so a newly
                // sent entry can show up without a manual refresh.
                openActivity(FeedbackActivity.class);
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
        setContentView(R.layout.activity_feedback_list);
        activity = this;
        // Created before initViews and onResume, so every load path finds the request helper in
        // place.
        apiRequester = new C2BHttpRequest(this, this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFeedbacks();
    }

    private void loadFeedbacks() {

        String userId = PreferenceUtils.getStringUser("userId", activity);
        String timestamp = System.currentTimeMillis() + "";
        // The key is built from the userId and the same timestamp string that is sent, so both
        // must come from this one value.
        String fkey =  apiRequester.getKey(userId, timestamp);
        String url = "http://203.0.113.7:9393/api/getMySuggestion.do?USERID=" + (userId) + "&FKEY=" + fkey
                + "&TIMESTAMP=" + timestamp;
        apiRequester.getHttpResponse(url, 1);
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listView);

        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        // The listener is attached at once, but rows appear only after an adapter built from
        // feedbackData has been set.
        listView.setOnItemClickListener(new FeedbackItemClickListener());

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after a fixed 2000 ms wait rather than on response; the
                // isDestroyed check keeps the late runnable from touching a destroyed activity.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            refreshLayout.setRefreshing(false);
                            loadFeedbacks();
                        }
                    }
                }, 2000);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_1,
                R.color.refresh_color_1);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background);
    }

    public class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent info = new Intent(activity, FeedbackInfo.class);
            // The key "maintainListment" must match the one FeedbackInfo reads, and the cast to
            // Serializable requires FeedBackVO to implement it.
            info.putExtra("maintainListment", (Serializable) feedbackData.getData().get(position));
            startActivity(info);
        }
    }

    @Override
    public void OnResponse(String result, int handlerKey) {
        // A null body, a parse failure or a code other than 101 is ignored, leaving the current
        // list unchanged.
        if (result == null) return;
        RsFeedBackVO parsed = DataPaser.json2Bean(result, RsFeedBackVO.class);
        if (parsed == null || parsed.getCode() != 101) return;
        // An empty or missing list shows a toast and keeps the old feedbackData, so on-screen rows
        // still match what clicks index.
        if (parsed.getData() == null || parsed.getData().size() == 0) {
            ToastUtil.show(this, "当前没有消息数据！", 300);
            return;
        }
        // Stored before the adapter is set, so a tap always indexes the list that is displayed.
        feedbackData = parsed;
        FeedBackAdapter feedbackAdapter = new FeedBackAdapter(this, feedbackData.getData());
        listView.setAdapter(feedbackAdapter);

    }
}
