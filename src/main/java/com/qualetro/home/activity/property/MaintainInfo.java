/*
 * Shows one maintenance request from the launching intent and lets the user submit a rating for
 * it. onCreate creates the HTTP requester before bindData, which fills the text, picks which
 * rating panels to show from the request's state letter, and lists its images in a grid.
 * Submitting sends a GET with the user id, unit id, rating, record id, a key and a timestamp.
 * OnResponse handles that reply under request id 1: on success it shows the server message and
 * closes, otherwise it only shows the message.
 */
package com.qualetro.home.activity.property;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.R;
import com.qualetro.home.adapter.ImageAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.base.Http;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.MaintainListment;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

public class MaintainInfo extends BaseActivity implements View.OnClickListener, HttpListener {
    private GridView imageGrid;
    private MaintainListment maintainListment;
    private TextView titleText, dateText, remarkText, submitText;
    private RatingBar userRatingBar, ratingBar;
    private LinearLayout pendingLayout, finishedLayout;
    /**
     * Created in onCreate before bindData, so it exists before any submit click can use it.
     */
    private C2BHttpRequest httpRequester;
    private ArrayList<String> imageUrls = new ArrayList();
    /**
     * The last parsed reply to the submit request.
     */
    BaseModel response;

    private void bindData() {
        // The extras must carry a MaintainListment under "maintainListment".
        this.maintainListment = (MaintainListment) getIntent().getExtras().getSerializable("maintainListment");
        this.imageGrid = (GridView) findViewById(R.id.picGridView);
        this.titleText = (TextView) findViewById(R.id.title);
        this.dateText = (TextView) findViewById(R.id.date);
        this.remarkText = (TextView) findViewById(R.id.remark);
        this.userRatingBar = (RatingBar) findViewById(R.id.user_rating);
        this.ratingBar = (RatingBar) findViewById(R.id.admin_rating);
        this.submitText = (TextView) findViewById(R.id.submit);
        this.pendingLayout = (LinearLayout) findViewById(R.id.ll_pending);
        this.finishedLayout = (LinearLayout) findViewById(R.id.ll_finished);
        this.titleText.setText(maintainListment.getTROUBLETITLE());
        this.dateText.setText(maintainListment.getCREDATE());
        this.remarkText.setText(maintainListment.getREMARK());
        this.submitText.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Used only when the state is D, as the stored rating.
        String mark = maintainListment.getMARK();

        String state = maintainListment.getSTATE();

        // map the state letter to an index: N=0, S=1, W=2, D=3, otherwise -1
        switch (state.hashCode()) {
            // A one-character string hashes to its char code ('D'=68, 'N'=78, 'S'=83, 'W'=87), and
            // equals() rejects other strings with the same hash. A non-"D" string hashing to 68
            // falls through into the next case and ends as "-1".
            case 68:
                if (state.equals("D")) {
                    state = "3";
                    break;
                }
            case 78:
                if (state.equals("N")) {
                    state = "0";
                    break;
                }
                state = "-1";
                break;
            case 83:
                if (state.equals("S")) {
                    state = "1";
                    break;
                }
                state = "-1";
                break;
            case 87:
                if (state.equals("W")) {
                    state = "2";
                    break;
                }
                state = "-1";
                break;
            default:
                state = "-1";
                break;
        }
        // "-1" matches no case, so neither layout is changed and both keep their layout-file
        // visibility. Under "2", finishedLayout is likewise left unchanged.
        switch (state) {
            case "0":
            case "1":
                this.pendingLayout.setVisibility(View.GONE);
                this.finishedLayout.setVisibility(View.GONE);
                break;
            case "2":
                this.pendingLayout.setVisibility(View.VISIBLE);
                break;
            case "3":
                // With an empty mark, a D request leaves finishedLayout unchanged. A non-empty
                // mark is parsed as an integer and becomes the progress of ratingBar.
                if(!TextUtils.isEmpty(mark)){
                    this.finishedLayout.setVisibility(View.VISIBLE);
                    this.ratingBar.setProgress(Integer.parseInt(mark));
                }
                break;
        }
        String[] ids;
        int i;
        if (maintainListment.getIMAGES() != null) {
            String imgages = maintainListment.getIMAGES();

            if (!imgages.equals("")) {
                ids = imgages.split(",");

                for (i = 0; i < ids.length; i++) {

                    // Each URL is the image path plus FOLDERPATH plus the file name, e.g. folder
                    // "f/" and name "a.jpg" give ".../images/f/a.jpg".
                    String url = "http://203.0.113.7:9393/images/" + maintainListment.getFOLDERPATH() + imgages.split(",")[i];
                    this.imageUrls.add(url);
                }
            }
        }

        if (this.imageUrls != null) {
            int size = this.imageUrls.size();

            // The grid is shown only when at least one URL was built.
            if (size != 0) {
                this.imageGrid.setVisibility(View.VISIBLE);
                BaseAdapter adapter = new ImageAdapter(this.imageUrls, this, this);
                this.imageGrid.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                this.imageGrid.setVisibility(View.GONE);
            }
        } else {
            this.imageGrid.setVisibility(View.GONE);
        }

        this.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Grid item clicks do nothing.
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {}
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                RequestParams params = new RequestParams();

                String userId = PreferenceUtils.getStringUser("userId", this);
                // The same millisecond timestamp is used for the key and sent as TIMESTAMP, so
                // both come from one reading of the clock.
                String timestamp = System.currentTimeMillis() + "";
                // request key derived from the user id and the timestamp
                String fkey = httpRequester.getKey(userId + "", timestamp);
                String UNITID = PreferenceUtils.getStringUser("UNITID", this);

                // MARK is the current progress of userRatingBar and RID identifies the request
                // being rated.
                String api = "http://203.0.113.7:9393/hxcloudplus/appcity/editMyTrouble.do?USERID=" + userId
                        + "&UNITID=" + UNITID
                        + "&MARK=" + userRatingBar.getProgress()
                        + "&RID=" + maintainListment.getRID()
                        + "&FKEY=" + fkey
                        + "&TIMESTAMP=" + timestamp;

                // Request id 1 routes the reply to case 1 of OnResponse.
                httpRequester.getHttpResponse(api, 1);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.maintain_info);
        httpRequester = new C2BHttpRequest(this, this);
        bindData();
    }

    @Override
    public void OnResponse(String string, int requestId) {
        // A null reply, a reply that fails to parse, or an unknown request id is ignored without
        // any message.
        if (string != null) {
            switch (requestId) {
                case 1:
                    this.response = DataPaser.json2Bean(string, BaseModel.class);
                    if (this.response != null) {
                        // Only a code equal to Http.HttpOk closes the screen; any other code shows
                        // the server message and stays open so the user can retry.
                        if (this.response.getCode() == Http.HttpOk) {
                            Toast.makeText(this, this.response.getMsg(), Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        } else {
                            Toast.makeText(this, this.response.getMsg(), Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
            }
        }
    }
}
