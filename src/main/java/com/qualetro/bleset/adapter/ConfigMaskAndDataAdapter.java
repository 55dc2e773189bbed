/*
 * Shows one row per dataList entry, with its 1-based number and the entry's text. Checkbox A is
 * checked when the maskA value at that position is non-zero, and checkbox B is checked the same
 * way from maskB when maskB has entries. During binding, checkedA and checkedB are updated as sets
 * of checked positions and then read back to set the boxes. All three lists are kept by reference.
 */
package com.qualetro.bleset.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigMaskAndDataAdapter extends RecyclerView.Adapter<ConfigMaskAndDataAdapter.ListViewHolder> {
    private Context context;
    private ArrayList<Integer> maskA, maskB;
    /**
     * Checked positions, updated one row at a time as rows are bound.
     */
    private List<Integer> checkedA = new ArrayList<>(), checkedB = new ArrayList<>();
    /**
     * Sets the row count; maskA, and maskB when non-empty, must hold at least this many entries,
     * because each bound position is read from them.
     */
    private ArrayList<String> dataList;

    public ConfigMaskAndDataAdapter(Context context, ArrayList<Integer> maskA, ArrayList<Integer> maskB, ArrayList<String> dataList) {
        this.context = context;
        this.maskA = maskA;
        this.maskB = maskB;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_config_mask, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.phy.setText(position + 1 + "");
        holder.display.setText(dataList.get(position));
        // Example: maskA [1, 0] and dataList ["x", "y"] give row 1 showing x with A checked and
        // row 2 showing y with A unchecked.
        if (maskA.get(position) == 0) {
            if (checkedA.contains(new Integer(position))) {
                // Passing an Integer selects remove(Object), so the value is removed rather than
                // the element at that index.
                checkedA.remove(new Integer(position));
            }
        } else {
            if (!checkedA.contains(new Integer(position))) {
                checkedA.add(new Integer(position));
            }
        }
        holder.ck_mask_a.setTag(new Integer(position));
        if (checkedA != null) {
            holder.ck_mask_a.setChecked((checkedA.contains(new Integer(position))));
            Log.i("ConfigMaskAndDataAdapte", position + "onBindViewHolder: !=null");
        } else {
            holder.ck_mask_a.setChecked(false);
            Log.i("ConfigMaskAndDataAdapte", position + " onBindViewHolder: ==null");
        }

        // With maskB empty, column B is hidden and binding returns early, so maskB is never read.
        if (maskB.size() == 0) {
            holder.ll_cbx_mask_b.setVisibility(View.GONE);
            return;
        } else {
            if (maskB.get(position) == 0) {
                if (checkedB.contains(new Integer(position))) {
                    checkedB.remove(new Integer(position));
                }
            } else {
                if (!checkedB.contains(new Integer(position))) {
                    checkedB.add(new Integer(position));
                }
            }
            holder.ck_mask_b.setTag(new Integer(position));
            if (checkedB != null) {
                holder.ck_mask_b.setChecked((checkedB.contains(new Integer(position))));
                Log.i("ConfigMaskAndDataAdapte", position + "onBindViewHolder: !=null");
            } else {
                holder.ck_mask_b.setChecked(false);
                Log.i("ConfigMaskAndDataAdapte", position + " onBindViewHolder: ==null");
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows dataList, not maskA.
        return dataList.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ck_mask_a)
        CheckBox ck_mask_a;
        @BindView(R.id.ck_mask_b)
        CheckBox ck_mask_b;
        @BindView(R.id.phy)
        TextView phy;
        @BindView(R.id.display)
        TextView display;
        @BindView(R.id.ll_cbx_mask_b)
        LinearLayout ll_cbx_mask_b;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
