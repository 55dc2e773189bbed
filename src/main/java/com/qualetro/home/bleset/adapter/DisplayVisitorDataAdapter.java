/*
 * Shows one row per entry of mDataAList with its 1-based number, the A text and the B text at the
 * same position. An empty B list hides the B text on every row; a nonempty one needs at least as
 * many entries as the A list.
 */
package com.qualetro.home.bleset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;

import java.util.ArrayList;

public class DisplayVisitorDataAdapter extends RecyclerView.Adapter<DisplayVisitorDataAdapter.ListViewHolder> {

    private static final String TAG = "DisplayVisitorDataAdapt";
    private final Context mContext;
    private final ArrayList<String> mDataAList;
    private final ArrayList<String> mDataBList;

    public DisplayVisitorDataAdapter(Context context, ArrayList<String> listA,
                                     ArrayList<String> listB) {
        mContext = context;
        mDataAList = listA;
        mDataBList = listB;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visitor_config_data, viewGroup, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, final int i) {

        // Position 0 is labelled "1".
        holder.phy.setText("" + (i + 1));

        holder.aDisplay.setText(mDataAList.get(i));

        // INVISIBLE hides the B text but keeps its space in the row.
        if (mDataBList.size() == 0) {
            holder.bDisplay.setVisibility(View.INVISIBLE);
        } else {
            holder.bDisplay.setText(mDataBList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the A list only, so the B list never adds rows.
        return mDataAList.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        TextView phy;//物理层
        TextView aDisplay;//a显示
        TextView bDisplay;//b显示

        public ListViewHolder(View itemView) {
            super(itemView);
            phy = itemView.findViewById(R.id.tv_phy_num);
            aDisplay = itemView.findViewById(R.id.tv_display_floor_a);
            bDisplay = itemView.findViewById(R.id.tv_display_floor_b);
        }
    }

}
