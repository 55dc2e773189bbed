/*
 * Shows one sensor device, passed in the "info" intent extra, with its name, tamper and battery
 * fields, and lists its alarm records fetched from the server. onCreate fills the header from the
 * extra, attaches the adapter to an empty list and then calls requestAlarm. The GET reply arrives
 * in OnResponse under request code 1. A reply with code 101 replaces the records field and
 * notifies the adapter, which reads that field on every call, so the list redraws with the new
 * data.
 */
package com.qualetro.home.activity.smart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualetro.home.util.Util;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;

import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.vo.RsRecord;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;

public class SensorWaterActivity extends BaseActivity implements HttpListener {

    private ListView listView;
    private TextView deviceNameView;
    private TextView tamperView;
    private TextView batteryView;
    private WaterRecordAdapter adapter;
    /**
     * The adapter reads this field through the outer instance on every call, so OnResponse can
     * swap in a new list object as long as it calls notifyDataSetChanged afterwards.
     */
    private ArrayList<RsRecord.RecordVo> records;
    private C2BHttpRequest requester;
    private SmartControl control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493174);

        control = (SmartControl) getIntent().getSerializableExtra("info");

        listView = (ListView) findViewById(2131296931);
        deviceNameView = (TextView) findViewById(2131297723);
        tamperView = (TextView) findViewById(2131297756);
        batteryView = (TextView) findViewById(2131297698);
        TextView timeTextView = (TextView) findViewById(2131297691);
        deviceNameView.setText(control.getDEVICENAME());
        tamperView.setText("防拆:" + control.getTAMPER());
        batteryView.setText("电量:" + control.getBATTERY());

        adapter = new WaterRecordAdapter();
        records = new ArrayList<>();
        reset();
        listView.setAdapter(adapter);

        findViewById(2131297275).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        requester = new C2BHttpRequest(this, this);
        requestAlarm();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Row adapter over the records field; list positions are used directly as item ids.
     */
    class WaterRecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row already carries its ViewHolder in its tag, so inflating and the
            // findViewById lookups happen only when the list has no view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(SensorWaterActivity.this).inflate(2131493167, null);

                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(2131297724);
                holder.timeText = (TextView) convertView.findViewById(2131297758);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RsRecord.RecordVo record = records.get(position);
            // When control is null the row's text views are left as they were inflated or last
            // bound.
            if (control != null) {
                holder.nameText.setText(record.getDEVICENAME() + "--" + record.getCONTENT());
                holder.timeText.setText(record.getADDTIME());
            }
            return convertView;

        }

        private final class ViewHolder {

            TextView nameText;
            TextView timeText;
        }
    }

    private void reset() {

    }

    private void requestAlarm() {
        // The request key is derived from the indoor unit id and the current time in milliseconds,
        // and both are sent with it as FKEY and TIMESTAMP; a null id becomes the text "null"
        // through string concatenation.
        String id = PreferenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
        String t = System.currentTimeMillis() + "";
        String fkey = requester.getKey(id + "", t);
        // CELLID falls back to "0" when the device has no usable UID
        String url = "http://203.0.113.7:9393/cloudplus/appIndoorUnit/getIndoorUnitCellAlarm.do?" + "INDOORUNITID=" + id + "&CELLID=" + (Util.INSTANCE.isEmpty(control.getUID()) ? control.getUID() : 0) + "&FKEY=" + fkey +
                "&TIMESTAMP=" + t;
        // Request code 1 is what OnResponse checks to route this reply to the alarm list.
        requester.getHttpResponse(url, 1);

    }

    @Override
    public void OnResponse(String s, int requestCode) {

        // A null body is ignored, and a reply code other than 101 leaves the current records
        // untouched.
        if (s != null) {

            if (requestCode == 1) {
                RsRecord modelResponse = DataPaser.json2Bean(s, RsRecord.class);
                if (101 == modelResponse.getCode()) {

                    records = modelResponse.getData();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
