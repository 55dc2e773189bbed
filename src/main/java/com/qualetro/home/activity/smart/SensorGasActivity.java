/*
 * Shows one gas sensor, passed in the intent extra "info" as a SmartControl: its name, tamper and
 * battery values, and a list of its alarm records. onCreate fills the header, attaches
 * RecordAdapter to an empty records list and then calls loadAlarms, which requests alarms with
 * code 1. OnResponse replaces records with the returned data when the server code is 101 and
 * notifies the adapter. The adapter reads the activity's records field directly on every call.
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

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.base.HttpListener;
import com.qualetro.home.vo.RsRecord;
import com.qualetro.home.vo.SmartControl;

import java.util.ArrayList;

public class SensorGasActivity extends BaseActivity implements HttpListener {
    private RecordAdapter adapter;
    private ListView listView;
    private TextView deviceNameText;
    private TextView batteryText;
    private TextView tamperText;
    /**
     * Taken from the intent in onCreate; a missing extra makes the getter calls below throw
     * NullPointerException.
     */
    private SmartControl smartControl;
    /**
     * Shared with RecordAdapter and replaced wholesale by OnResponse, so the list shows the last
     * successful fetch.
     */
    private ArrayList<RsRecord.RecordVo> records;
    private C2BHttpRequest presenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_gas);
        smartControl = (SmartControl) getIntent().getSerializableExtra("info");
        listView = (ListView) findViewById(R.id.listView);
        deviceNameText = (TextView) findViewById(R.id.name);
        // The state view is looked up but never written, so it keeps whatever the layout gives it.
        TextView stateText = (TextView) findViewById(R.id.state);
        batteryText = (TextView) findViewById(R.id.battery);
        tamperText = (TextView) findViewById(R.id.t);
        deviceNameText.setText(smartControl.getDEVICENAME());
        tamperText.setText(String.valueOf(smartControl.getTAMPER()));
        batteryText.setText(String.valueOf(smartControl.getBATTERY()));
        this.adapter = new RecordAdapter();
        // Set before setAdapter, so the first getCount sees an empty list rather than null.
        records = new ArrayList<>();
        listView.setAdapter(this.adapter);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SensorGasActivity.this.finish();
            }
        });
        this.presenter = new C2BHttpRequest(this, this);
        // Must follow the presenter creation above, since loadAlarms uses it to sign and send the
        // request.
        loadAlarms();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends INDOORUNITID from user preferences, CELLID from the device UID, FKEY from
     * presenter.getKey over the id and timestamp, and TIMESTAMP as the same millisecond string.
     */
    private void loadAlarms() {
        String uid = PreferenceUtils.getStringUser("INDOORUNITID", getApplicationContext());
        String ts = "" + System.currentTimeMillis();
        String fKey = this.presenter.getKey("" + uid, ts);
        StringBuilder append = new StringBuilder().append("http://203.0.113.7:9393/homeapi/appIndoorUnit/getIndoorUnitCellAlarm.do?INDOORUNITID=").append(uid);
        // CELLID is the device UID when Util.INSTANCE.isEmpty returns true for it, otherwise the
        // literal "0".
        String uid2 = Util.INSTANCE.isEmpty(smartControl.getUID()) ? smartControl.getUID() : "0";
        this.presenter.getHttpResponse(append.append("&CELLID=").append(uid2).append("&FKEY=").append(fKey).append("&TIMESTAMP=").append(ts).toString(), 1);
    }

    @Override
    public void OnResponse(String response, int requestCode) {
        // A null response leaves the list as it was.
        if (response != null) {
            switch (requestCode) {
                case 1:
                    RsRecord record = DataPaser.json2Bean(response, RsRecord.class);
                    // Only code 101 updates the list; other codes are ignored without feedback.
                    if (101 == record.getCode()) {
                        this.records = record.getData();
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Reads records from the enclosing activity on each call, so it needs no setter;
     * notifyDataSetChanged after a swap is enough to refresh it.
     */
    class RecordAdapter extends BaseAdapter {
        RecordAdapter() {
        }

        public int getCount() {
            return SensorGasActivity.this.records.size();
        }

        public Object getItem(int position) {
            return SensorGasActivity.this.records.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows inflate door_item and cache their TextViews in a ViewHolder tag; recycled
            // rows reuse it.
            if (convertView == null) {
                convertView = LayoutInflater.from(SensorGasActivity.this).inflate(R.layout.door_item, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.name2);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RsRecord.RecordVo info = (RsRecord.RecordVo) SensorGasActivity.this.records.get(position);
            // Text is set only when smartControl is non-null, so a recycled row could otherwise
            // keep its old content.
            if (SensorGasActivity.this.smartControl != null) {
                // For example, DEVICENAME "Kitchen" and CONTENT "leak" display as "Kitchen--leak".
                viewHolder.nameText.setText(info.getDEVICENAME() + "--" + info.getCONTENT());
                viewHolder.timeText.setText(info.getADDTIME());
            }
            return convertView;
        }

        private final class ViewHolder {
            TextView nameText;
            TextView timeText;

            private ViewHolder() {
            }
        }
    }
}
