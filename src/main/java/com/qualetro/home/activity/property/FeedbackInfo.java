/*
 * Shows the detail of one feedback entry that FeedbackList passes as a Serializable extra under
 * "maintainListment". onCreate binds the views with ButterKnife before populateView writes the
 * type, status, memo and creation date into them. Any click on the back view finishes the screen,
 * and OnResponse does nothing.
 */
package com.qualetro.home.activity.property;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.model.RsFeedBackVO;

public class FeedbackInfo extends BaseActivity implements HttpListener, View.OnClickListener {
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    private RsFeedBackVO.FeedBackVO feedback;

    @Override
    public void OnResponse(String result, int handlerKey) {

    }
    /**
     * Requires the launching intent to carry extras with a FeedBackVO under "maintainListment";
     * the title is the type description followed by a fixed suffix.
     */
    private void populateView() {
        Bundle bundle = getIntent().getExtras();
        feedback = (RsFeedBackVO.FeedBackVO) bundle.getSerializable("maintainListment");
        String type =feedback.getTYPE_DSC();

        title.setText(type + "详情");
        status.setText(feedback.getSTATUS_DSC());
        content.setText(feedback.getMEMO());
        time.setText(feedback.getCREDATE());

    }
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feedback_info);
        // Binding must come before back.setOnClickListener and populateView, because the annotated
        // view fields stay null until it runs.
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        new C2BHttpRequest(FeedbackInfo.this, FeedbackInfo.this);
        populateView();
    }
}
