/*
 * Shows a read-only grid of numbered checkboxes, one per entry of the Integer list passed in,
 * where a box is checked when its entry is nonzero. RecyclerView calls onCreateViewHolder to
 * inflate mask_item rows and onBindViewHolder to label each row with its 1-based number and set
 * its box. checkBoxTagList holds the positions whose entry is nonzero and is brought in line with
 * mList on every bind. No checkbox listener is attached here, so the list is only read.
 */
package com.qualetro.home.bleset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BdkMaskListAdapter extends RecyclerView.Adapter<BdkMaskListAdapter.GridViewHolder> {

    private static final String TAG = "BDKMaskListAdapter";
    private final Context mContext;
    private final MaskListAdapter.OnItemClickListener listener;
    private final ArrayList<Integer> mList;
    private final List<Integer> checkBoxTagList = new ArrayList<>();
    private View view;

    public BdkMaskListAdapter(Context context, MaskListAdapter.OnItemClickListener onItemClickListener,
                              ArrayList<Integer> list) {
        mContext = context;
        listener = onItemClickListener;
        mList = list;
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, final int i) {
        LogUtil.e(TAG, i + " onBindViewHolder: ");
        // Labels are 1-based: position 0 shows "1".
        holder.tv_num.setText("" + (i + 1));
        // Clears whatever state a recycled holder still shows before the state for position i is
        // worked out.
        holder.ck_num.setChecked(false);
        // Example: with mList = [0, 5], position 0 is dropped from checkBoxTagList and position 1
        // is added, so only the second box ends up checked.
        if (mList.get(i) == 0) {
            if (checkBoxTagList.contains(new Integer(i))) {
                // The Integer argument selects remove(Object), which drops the value i; a plain
                // int would call remove(int) and drop whatever sits at index i.
                checkBoxTagList.remove(new Integer(i));

            }
        } else {
            if (!checkBoxTagList.contains(new Integer(i))) {
                checkBoxTagList.add(new Integer(i));
            }
        }
        // The tag holds the position this box was last bound to. It is overwritten here on every
        // bind.
        holder.ck_num.setTag(new Integer(i));
        if (checkBoxTagList != null) {
            // Membership was just synced to mList.get(i), so the box is checked exactly when that
            // entry is nonzero.
            holder.ck_num.setChecked
                    (checkBoxTagList.contains(new Integer(i)));
            LogUtil.e(TAG, i + "onBindViewHolder: !=null");
        } else {
            holder.ck_num.setChecked(false);
            LogUtil.e(TAG, i + " onBindViewHolder: ==null");
        }

    }

    @NonNull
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
