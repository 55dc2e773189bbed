/*
 * Lists feedback records from RsFeedBackVO.FeedBackVO in a ListView. Each row shows MEMO as the
 * title, CREDATE, a type badge and STATUS_DSC. The badge's color and background depend on whether
 * TYPE_DSC equals the suggestion text, and every other type gets the second style. Rows reuse the
 * Blurb holder kept in the view tag.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsFeedBackVO;

import java.util.List;

public class FeedBackAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<RsFeedBackVO.FeedBackVO> list;

    public FeedBackAdapter(Context context, List<RsFeedBackVO.FeedBackVO> list) {
        mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Blurb holder;
        // Read before the holder is resolved; it is used only once the holder is ready below.
        RsFeedBackVO.FeedBackVO data = list.get(position);
        if(convertView == null){
            holder = new Blurb();
            view = inflater.inflate(R.layout.feed_back_item, null);
            holder.title = view.findViewById(R.id.title);
            holder.date = view.findViewById(R.id.date);
            holder.content = view.findViewById(R.id.content);
            holder.state = view.findViewById(R.id.state);
            holder.type = view.findViewById(R.id.type);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (Blurb) view.getTag();
        }
        holder.title.setText(data.getMEMO());
        holder.date.setText(data.getCREDATE());
        holder.type.setText(data.getTYPE_DSC());
        // Only the exact string "建议" selects fd01 and feedbackbtn1; any other TYPE_DSC, even an
        // empty one, selects fd02 and feedbackbtn2, and a null TYPE_DSC would throw here. Both
        // branches set the color and the background, so recycled badges never keep the previous
        // row's style.
        if(data.getTYPE_DSC().equals("建议")){
            holder.type.setTextColor(mContext.getResources().getColor(R.color.fd01));
            holder.type.setBackgroundResource(R.drawable.feedbackbtn1);
        }else {
            holder.type.setTextColor(mContext.getResources().getColor(R.color.fd02));
            holder.type.setBackgroundResource(R.drawable.feedbackbtn2);
        }
        // The status text is shown as given, with no styling that depends on its value.
        holder.state.setText(data.getSTATUS_DSC());
        return view;
    }
    class Blurb{
        TextView title;
        TextView date;
        TextView content;
        TextView state;
        TextView type;
    }
}
