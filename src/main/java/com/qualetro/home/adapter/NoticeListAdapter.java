/*
 * Feeds a ListView of notices, mapping each Msg in the given list to a notice_item row that shows
 * its title, date and remark. getView recycles rows with the view-holder pattern. A newly inflated
 * row has its three text views looked up once and stored as the view's tag, and a recycled row
 * reads them back from that tag.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.Msg;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter {
	private final List<Msg> list;
	private final LayoutInflater inflater;

	/**
	 * The list is kept by reference, and item ids are simply positions.
	 */
	public NoticeListAdapter(Context context, List<Msg> sems) {
		this.list = sems;
		inflater = LayoutInflater.from(context);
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
		Blurb blurb;
		Msg noticeEntity = list.get(position);
		if (convertView == null) {
			blurb = new Blurb();
			// With a null parent, the root's layout attributes are not resolved against the
			// ListView.
			convertView = inflater.inflate(R.layout.notice_item,null);
			blurb.title = (TextView) convertView.findViewById(R.id.title);
			blurb.date = (TextView) convertView.findViewById(R.id.date);
			blurb.content = (TextView) convertView.findViewById(R.id.content);

			convertView.setTag(blurb);
		} else {
			blurb = (Blurb) convertView.getTag();
		}
		// All three texts are set on every call, so a recycled row never keeps an earlier notice's
		// text.
		blurb.title.setText(noticeEntity.getNOTICETITLE());
		blurb.date.setText(noticeEntity.getCREDATE());
		blurb.content.setText(noticeEntity.getREMARK());
		return convertView;
	}

	class Blurb {
		TextView title;
		TextView date;
		TextView content;
	}
}
