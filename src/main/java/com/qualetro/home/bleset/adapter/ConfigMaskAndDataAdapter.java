/*
 * Shows one row per entry of mDataList with its 1-based number, the entry's text, and checkboxes A
 * and B read from mMaskAList and mMaskBList, each checked when its entry is nonzero. Both mask
 * lists are indexed by the same position, so each needs at least as many entries as mDataList,
 * except that an empty B list hides the B column. Holders are marked non-recyclable, so a bound
 * row view is not handed to another position.
 */
package com.qualetro.home.bleset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigMaskAndDataAdapter extends RecyclerView.Adapter<ConfigMaskAndDataAdapter.ListViewHolder> {

    private static final String TAG = "ConfigMaskAndDataAdapte";
    private final Context mContext;
    private final ArrayList<Integer> mMaskAList;
    private final ArrayList<Integer> mMaskBList;
    private final ArrayList<String> mDataList;
    private final List<Integer> checkBoxTagList = new ArrayList<>();
    private final List<Integer> checkBoxTagListB = new ArrayList<>();

    public ConfigMaskAndDataAdapter(Context context, ArrayList<Integer> listA,
                                    ArrayList<Integer> listB, ArrayList<String> list) {
        mContext = context;
        mMaskAList = listA;
        mMaskBList = listB;
        mDataList = list;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_config_mask_and_data, viewGroup, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int i) {
        holder.setIsRecyclable(false);//资源不重用
        holder.phy.setText("" + (i + 1));
        // The text comes straight from mDataList at the same position.
        holder.display.setText(mDataList.get(i));

        if (mMaskAList.get(i) == 0) {
            // The membership test uses the tag the box got at its previous bind, which is set only
            // below, while add and remove use the holder's adapter position; the box is then
            // checked from contains(i).
            if (checkBoxTagList.contains(holder.ck_mask_a.getTag())) {
                // An Integer argument calls remove(Object), which removes that value rather than
                // the element at that index.
                checkBoxTagList.remove(new Integer(holder.getAdapterPosition()));

            }
        } else {
            if (!checkBoxTagList.contains(holder.ck_mask_a.getTag())) {
                checkBoxTagList.add(new Integer(holder.getAdapterPosition()));
            }
        }
        holder.ck_mask_a.setTag(new Integer(i));
        // The box is checked exactly when checkBoxTagList holds i after the sync above.
        if (checkBoxTagList != null) {
            holder.ck_mask_a.setChecked
                    (checkBoxTagList.contains(new Integer(i)));
            LogUtil.e(TAG, i + "onBindViewHolder: !=null");
        } else {
            holder.ck_mask_a.setChecked(false);
            LogUtil.e(TAG, i + " onBindViewHolder: ==null");
        }


        // GONE drops the B container from the row layout.
        if (mMaskBList.size() == 0) {

            holder.ll_cbx_mask_b.setVisibility(View.GONE);
        } else {

            if (mMaskBList.get(i) == 0) {
                // Same sync as for A, against checkBoxTagListB and the B box's earlier tag.
                if (checkBoxTagListB.contains(holder.ck_mask_b.getTag())) {
                    checkBoxTagListB.remove(new Integer(holder.getAdapterPosition()));

                }
            } else {
                if (!checkBoxTagListB.contains(holder.ck_mask_b.getTag())) {
                    checkBoxTagListB.add(new Integer(holder.getAdapterPosition()));
                }
            }
            holder.ck_mask_b.setTag(new Integer(i));
            if (checkBoxTagListB != null) {
                holder.ck_mask_b.setChecked
                        (checkBoxTagListB.contains(new Integer(i)));
                LogUtil.e(TAG, i + "onBindViewHolder: !=null");
            } else {
                holder.ck_mask_b.setChecked(false);
                LogUtil.e(TAG, i + " onBindViewHolder: ==null");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the text list, not from either mask list.
        return mDataList.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        TextView phy;
        CheckBox ck_mask_a;
        CheckBox ck_mask_b;
        LinearLayout ll_cbx_mask_b;
        TextView display;

        public ListViewHolder(View itemView) {
            super(itemView);
            phy = itemView.findViewById(R.id.tv_phy_num);
            ck_mask_a = itemView.findViewById(R.id.cbx_mask_a);
            ck_mask_b = itemView.findViewById(R.id.cbx_mask_b);
            ll_cbx_mask_b = itemView.findViewById(R.id.ll_cbx_mask_b);
            display = itemView.findViewById(R.id.tv_display_floor);
        }
    }

}
