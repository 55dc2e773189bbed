/*
 * Shows the line items of one bill and lets the user open the payment screen when the bill is not
 * yet settled. The bill uuid, index and price arrive in the launching intent. Each onResume, and
 * each pull-to-refresh, sends a detail request through apiRequester, which hands the JSON back to
 * OnResponse. OnResponse fills the list and uses the first item's bill state to decide whether the
 * pay button is shown. Tapping pay forwards the same index, price and uuid to PayActivity.
 */
package com.qualetro.home.activity.property;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.activity.business.PayActivity;
import com.qualetro.home.adapter.BillDetailAdapter;
import com.qualetro.home.views.dialog.ToastUtil;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.RsPaymentDetail;

@SuppressLint("NewApi")
public class BillDetails extends MBaseActivity implements View.OnClickListener, HttpListener {
    private TextView titleView;
    private TextView priceView;
    private TextView payButton;
    private ListView listView;
    private C2BHttpRequest apiRequester;
    /**
     * Read from the "index" extra with a default of -1; it is only passed on to PayActivity.
     */
    private int index;
    private String price, uuid;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public void onClick(View v) {
        // The pay button's listener is attached only in OnResponse, so the pay case is reached
        // only after a response whose first item's state is not "P".
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pay:
                Intent intent = new Intent(BillDetails.this, PayActivity.class);
                intent.putExtra("index", index);
                intent.putExtra("price", price);
                intent.putExtra("uuid", uuid);
                startActivity(intent);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bill_details);
        index = getIntent().getIntExtra("index", -1);
        uuid = getIntent().getStringExtra("uuid");
        initViews();

        // Created after initViews but before onResume first calls loadBillDetails, so the request
        // helper exists by the first load; the refresh path reaches it only after a 2000 ms delay.
        apiRequester = new C2BHttpRequest(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate re-reads the bill each time the activity comes back
        // to the foreground, including on return from PayActivity, so the pay button follows the
        // latest state.
        loadBillDetails();
    }

    private void loadBillDetails() {
        String timestamp = System.currentTimeMillis() + "";
        // The one timestamp string feeds both getKey and the TIMESTAMP parameter, so the key and
        // the sent time always match; uuid + "" turns a null uuid into the text "null", the same
        // text the URL concatenation inserts.
        String fkey = apiRequester.getKey(uuid + "", timestamp);
        String url = "http://203.0.113.7:9393/api/getMyBillDetail.do?BILLUUID=" + (uuid) + "&FKEY=" + fkey
                + "&TIMESTAMP=" + timestamp;
        // The handler key 1 is passed along but OnResponse does not read it.
        apiRequester.getHttpResponse(url, 1);
    }

    private void initViews() {
        price = getIntent().getStringExtra("price");
        titleView = (TextView) findViewById(R.id.title);
        priceView = (TextView) findViewById(R.id.price);
        payButton = (TextView) findViewById(R.id.pay);
        priceView.setText(price);
        titleView.setText(PreferenceUtils.getStringUser("HOUSING", this));
        listView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.back).setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared after a fixed 2000 ms wait, before the new request is
                // sent, not when its response arrives; the isDestroyed check stops the late
                // runnable from touching views of an activity that has been destroyed.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            refreshLayout.setRefreshing(false);
                            loadBillDetails();
                        }
                    }
                }, 2000);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_1,
                R.color.refresh_color_1);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.refresh_background);
    }

    @Override
    public void OnResponse(String result, int handlerKey) {
        RsPaymentDetail bmodel = (RsPaymentDetail) DataPaser.json2Bean(result, RsPaymentDetail.class);
        // An unparsable body or any code other than 101 returns silently, leaving the previous
        // list and button state in place.
        if (bmodel == null || bmodel.getCode() != 101) {
            return;
        }
        // An empty list shows a short toast and also keeps whatever adapter was set before.
        if (bmodel.getData().size() == 0) {
            ToastUtil.show(BillDetails.this, "当前没有消息数据！", 300);
            return;
        }
        // Only the first item decides the button: with data [{BILLSTATE "P"}, {BILLSTATE "N"}] the
        // button is hidden, while any first state other than "P" shows it and attaches the click
        // listener.
        if (bmodel.getData().get(0).getBILLSTATE().equals("P"))
            payButton.setVisibility(View.GONE);
        else {
            payButton.setVisibility(View.VISIBLE);
            payButton.setOnClickListener(this);
        }
        // A new adapter is built for every successful response and replaces the old one.
        BillDetailAdapter adapter = new BillDetailAdapter(this, bmodel.getData());
        listView.setAdapter(adapter);
    }


}
