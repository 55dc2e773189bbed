/*
 * Shows an editable grid of numbered checkboxes over a caller's Integer list, where a box is
 * checked when its entry is 0, the reverse of BdkMaskListAdapter. onBindViewHolder labels the row,
 * syncs checkBoxTagList (positions whose entry is 0), sets the box from it with no listener
 * attached, then attaches a listener. A user toggle writes 0 or 1 into mList in place and hands
 * the whole list to OnItemClickListener.
 */
package com.qualetro.home.bleset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MaskListAdapter extends RecyclerView.Adapter<MaskListAdapter.GridViewHolder> {

    private static final String TAG = "MaskListAdapter";
    private final Context mContext;
    private final OnItemClickListener listener;
    private final ArrayList<Integer> mList;
    private final List<Integer> checkBoxTagList = new ArrayList<>();
    private View view;

    public MaskListAdapter(Context context, OnItemClickListener onItemClickListener,
                           ArrayList<Integer> list) {
        mContext = context;
        listener = onItemClickListener;
        mList = list;
        LogUtil.e(TAG, "onCreateViewHolder: -->  LayoutInflater1-1");
        LogUtil.e(TAG, "onCreateViewHolder: -->  LayoutInflater1-2");
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, final int i) {
        LogUtil.e(TAG, i + " onBindViewHolder: ");
        holder.tv_num.setText("" + (i + 1));
        // Detach the listener of a recycled holder so resetting the box doesn't write into mList
        holder.ck_num.setOnCheckedChangeListener(null);
        holder.ck_num.setChecked(false);
        // Example: mList = [0, 1] puts position 0 in checkBoxTagList and takes position 1 out, so
        // only row "1" starts checked.
        if (mList.get(i) == 0) {
            if (!checkBoxTagList.contains(new Integer(i))) {
                checkBoxTagList.add(new Integer(i));
            }
        } else {
            if (checkBoxTagList.contains(new Integer(i))) {
                // The Integer argument calls remove(Object), which removes the value i rather than
                // the element at index i.
                checkBoxTagList.remove(new Integer(i));

            }
        }
        // The tag holds the position this box is bound to, and the listener below compares
        // against it.
        holder.ck_num.setTag(new Integer(i));
        if (checkBoxTagList != null) {
            // The listener is still detached here, so this programmatic change fires no callback.
            holder.ck_num.setChecked
                    (checkBoxTagList.contains(new Integer(i)));
            LogUtil.e(TAG, i + "onBindViewHolder: !=null");
        } else {
            holder.ck_num.setChecked(false);
            LogUtil.e(TAG, i + " onBindViewHolder: ==null");
        }
        // Attached last, so only changes made after binding, such as a user tap, reach mList.
        holder.ck_num.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.e(TAG, i + " onCheckedChanged: " + isChecked);
                // Example: checking row "3" adds 2 to checkBoxTagList and sets mList[2] to 0;
                // unchecking it removes 2 and sets mList[2] to 1.
                if (isChecked) {

                    if (!checkBoxTagList.contains(holder.ck_num.getTag())) {
                        checkBoxTagList.add(new Integer(holder.getAdapterPosition()));

                    }
                    // Keyed by the holder's adapter position at tap time rather than the captured
                    // i.
                    mList.set(holder.getAdapterPosition(), 0);

                } else {
                    if (checkBoxTagList.contains(holder.ck_num.getTag())) {
                        checkBoxTagList.remove(new Integer(holder.getAdapterPosition()));

                    }
                    mList.set(holder.getAdapterPosition(), 1);

                }
                // The listener gets the adapter's own list object, so any edits it makes show on
                // the next bind; it fires on every toggle, whether checked or unchecked.
                listener.onItemClick(mList);
            }
        });
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LogUtil.e(TAG, "onCreateViewHolder: -->  ");
        LayoutInflater inflater = LayoutInflater.from(mContext);
        LogUtil.e(TAG, "onCreateViewHolder: -->  LayoutInflater");
        View view = inflater.inflate(R.layout.mask_item, viewGroup, false);
        LogUtil.e(TAG, "onCreateViewHolder: -->  LayoutInflater.inflate");
        GridViewHolder gridViewHolder = new GridViewHolder(view);
        LogUtil.e(TAG, "onCreateViewHolder: --> gridViewHolder");
        return gridViewHolder;
    }

    @Override
    public int getItemCount() {
        LogUtil.e(TAG, "getItemCount: ");
        // Row count is the list size; this class only sets entries and never resizes the list, so
        // a toggle does not change the count.
        return mList.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_num;
        private final CheckBox ck_num;

        public GridViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.mask_num);
            ck_num = (CheckBox) itemView.findViewById(R.id.ckboxMask);

            LogUtil.e(TAG, "GridViewHolder: ");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ArrayList<Integer> mList);
    }
}
