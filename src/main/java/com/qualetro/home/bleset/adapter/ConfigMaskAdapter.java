/*
 * Shows one row per entry of mMaskAList with its 1-based number and up to two read-only
 * checkboxes, A and B, each checked when the matching list entry is nonzero. onBindViewHolder
 * syncs checkBoxTagList and checkBoxTagListB, the sets of positions whose A or B entry is nonzero,
 * and sets the boxes from them. An empty B list hides the B column, and the floor text view in the
 * shared row layout is hidden on every row.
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

public class ConfigMaskAdapter extends RecyclerView.Adapter<ConfigMaskAdapter.ListViewHolder> {

    private static final String TAG = "ConfigMaskAdapte";
    private final Context mContext;
    private final ArrayList<Integer> mMaskAList;
    private final ArrayList<Integer> mMaskBList;
    private final List<Integer> checkBoxTagList = new ArrayList<>();
    private final List<Integer> checkBoxTagListB = new ArrayList<>();

    public ConfigMaskAdapter(Context context, ArrayList<Integer> listA, ArrayList<Integer> listB) {
        mContext = context;
        mMaskAList = listA;
        mMaskBList = listB;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_config_mask_and_data, viewGroup, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListViewHolder holder, final int i) {
        holder.phy.setText("" + (i + 1));
        // INVISIBLE keeps the view's space in the row, unlike the GONE used for the B column
        // below.
        holder.display.setVisibility(View.INVISIBLE);

        // Example: mMaskAList = [1, 0] leaves position 0 in checkBoxTagList and position 1 out, so
        // only row "1" has box A checked.
        if (mMaskAList.get(i) == 0) {
            if (checkBoxTagList.contains(new Integer(i))) {
                // The Integer argument selects remove(Object), so the value i is removed, not the
                // element at index i.
                checkBoxTagList.remove(new Integer(i));

            }
        } else {
            if (!checkBoxTagList.contains(new Integer(i))) {
                checkBoxTagList.add(new Integer(i));
            }
        }
        holder.ck_mask_a.setTag(new Integer(i));
        if (checkBoxTagList != null) {
            holder.ck_mask_a.setChecked
                    (checkBoxTagList.contains(new Integer(i)));
            LogUtil.e(TAG, i + "onBindViewHolder: !=null");
        } else {
            holder.ck_mask_a.setChecked(false);
            LogUtil.e(TAG, i + " onBindViewHolder: ==null");
        }



        // An empty B list means no B column, and GONE removes its container from the layout. A
        // nonempty B list is indexed by the same i, so it needs at least as many entries as
        // mMaskAList.
        if (mMaskBList.size() == 0) {

            holder.ll_cbx_mask_b.setVisibility(View.GONE);
        } else {

            if (mMaskBList.get(i) == 0) {
                if (checkBoxTagListB.contains(new Integer(i))) {
                    checkBoxTagListB.remove(new Integer(i));

                }
            } else {
                if (!checkBoxTagListB.contains(new Integer(i))) {
                    checkBoxTagListB.add(new Integer(i));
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
        // Row count follows the A list only.
        return mMaskAList.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        TextView phy;
        CheckBox ck_mask_a;
        CheckBox ck_mask_b;
        TextView display;
        LinearLayout ll_cbx_mask_b;

        public ListViewHolder(View itemView) {
            super(itemView);
            phy = itemView.findViewById(R.id.tv_phy_num);
            ck_mask_a = itemView.findViewById(R.id.cbx_mask_a);
            ck_mask_b = itemView.findViewById(R.id.cbx_mask_b);
            display = itemView.findViewById(R.id.tv_display_floor);
            ll_cbx_mask_b = itemView.findViewById(R.id.ll_cbx_mask_b);
        }
    }

}
