/*
 * Renders guest passes as ListView rows with a label, pass kind, start and end times and a status
 * badge. Rows are recycled: a Blurb caches the child views on first inflate and is read back from
 * the view tag afterwards, so every field is rewritten on each call. The badge comes from parsing
 * the start and end strings with the shared formatter and comparing them with the current clock,
 * giving not-yet-active, active or expired.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsGuestPass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GuestPassListAdapter extends BaseAdapter {
    /**
     * The pattern must match the STARTDATE and ENDDATE strings exactly; any other shape throws
     * ParseException and the badge is left unset. A fixed locale makes parsing independent of the
     * device's language setting.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final List<RsGuestPass.GuestPass> list;
    private final LayoutInflater inflater;
    private static final int RC_Storage_PERM = 0x007e;


    public GuestPassListAdapter(Context context, List<RsGuestPass.GuestPass> list) {
        super();
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RsGuestPass.GuestPass getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids change whenever items shift.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        RsGuestPass.GuestPass activityItem = list.get(position);
        Blurb blurb;
        if (convertView == null) {
            blurb = new Blurb();
            convertView = inflater.inflate(R.layout.guestpass_item, null);
            blurb.name = (TextView) convertView.findViewById(R.id.name);
            blurb.start = (TextView) convertView.findViewById(R.id.start_time);
            blurb.end = (TextView) convertView.findViewById(R.id.end_time);
            blurb.type = (TextView) convertView.findViewById(R.id.type);
            blurb.state = (ImageView) convertView.findViewById(R.id.state);
            blurb.stateTv = (TextView) convertView.findViewById(R.id.state_tv);
            convertView.setTag(blurb);
        } else {
            blurb = (Blurb) convertView.getTag();
        }

        // Type 1 is a password pass and type 2 a QR-code pass; any other value skips both cases,
        // so name and type keep whatever text the recycled row showed last.
        switch (activityItem.getGUESTTYPE()) {
            case 1:
                // substring(7) keeps the phone from index 7 on, e.g. "12345678901" gives "8901"
                // and the label "访客8901"; a phone shorter than 7 characters throws
                // StringIndexOutOfBoundsException, and a null phone throws NullPointerException.
                blurb.name.setText("访客" + activityItem.getPHONE().substring(7));
                blurb.type.setText("访客密码"
                        + ("T".equals(activityItem.getPASSTYPE()) ? "" : "【单次】"));
                break;

            case 2:
                blurb.name.setText("访客");
                blurb.type.setText("访客二维码");
                break;
        }
        //设置不同状态的标志
        try {
            long startAt = simpleDateFormat.parse(
                    getItem(position).getSTARTDATE()).getTime();
            long endAt = simpleDateFormat.parse(
                    getItem(position).getENDDATE()).getTime();
            long nowTime = System.currentTimeMillis();
            // These are three separate ifs, not else-if; when the current time equals startAt or
            // endAt exactly, none matches and the badge keeps the recycled row's previous state.
            if (startAt > nowTime) {
                blurb.state.setImageResource(R.drawable.ic_data_state_yellow);
                blurb.stateTv.setText("未生效");
                blurb.stateTv.setTextColor(convertView.getContext().getResources().getColor(R.color.state_orange));
            }
            if (startAt < nowTime && nowTime < endAt) {
                blurb.state.setImageResource(R.drawable.ic_data_state_green);
                blurb.stateTv.setText("有效");
                blurb.stateTv.setTextColor(convertView.getContext().getResources().getColor(R.color.state_green_1));
            }
            if (nowTime > endAt) {
                blurb.state.setImageResource(R.drawable.ic_data_state_gray);
                blurb.stateTv.setText("已过期");
                blurb.stateTv.setTextColor(convertView.getContext().getResources().getColor(R.color.gray_9));

            }
        } catch (ParseException e) {
            // On a parse failure the badge is skipped but the raw date strings below are still
            // shown.
            e.printStackTrace();
        }
        // Dates are shown exactly as received, not reformatted through the parser.
        blurb.start.setText(activityItem.getSTARTDATE());
        blurb.end.setText(activityItem.getENDDATE());
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * getView call.
     */
    class Blurb {
        TextView name, start, end, type, stateTv;
        ImageView state;

    }

}
