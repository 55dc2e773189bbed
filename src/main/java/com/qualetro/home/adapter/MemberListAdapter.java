/*
 * Feeds an ExpandableListView from a member list. Each group row is a member's real name, and its
 * single child row is that member's mobile number. Both kinds of row come from stock platform
 * layouts through one shared helper. The constructor also registers a group-expand listener on the
 * given list view, so that view must be the one this adapter is set on.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.qualetro.home.vo.MemberManagerVO;

import java.util.List;

/**
 * The members of a house in an expandable list: each member's name is a group, opening onto the
 * member's phone number. Opening one member closes the one open before.
 */
public class MemberListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<MemberManagerVO.DataBean> members;

    public MemberListAdapter(Context context, ExpandableListView listView, List<MemberManagerVO.DataBean> members) {
        this.context = context;
        this.members = members;
        // Here expanded is the index of the group that just opened: with three members and the
        // second open, opening the third collapses indices 0 and 1, and collapsing an already
        // closed group changes nothing.
        listView.setOnGroupExpandListener(expanded -> {
            // The bound is read through the captured list at expand time, so it follows later
            // changes to that list.
            for (int i = 0; i < members.size(); i++) {
                if (i != expanded) {
                    listView.collapseGroup(i);
                }
            }
        });
    }

    @Override
    public int getGroupCount() {
        return members.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each member has exactly one child, the phone number, whatever the child position.
        return 1;
    }

    @Override
    public MemberManagerVO.DataBean getGroup(int groupPosition) {
        return members.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // The child position is ignored because each group has only one child.
        return members.get(groupPosition).getMOBILE();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups; hasStableIds returns false, so the list does not treat them
     * as unique keys.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return text(convertView, parent, android.R.layout.simple_expandable_list_item_1,
                getGroup(groupPosition).getREALNAME());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        return text(convertView, parent, android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Phone rows are shown for reading only and cannot be selected.
        return false;
    }

    /**
     * Both stock layouts used here carry a TextView with id android.R.id.text1, so one lookup
     * serves group and child rows alike.
     */
    private View text(View convertView, ViewGroup parent, int layout, String text) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        return view;
    }
}
