/*
 * Shows a numbered list of visitor entries in a RecyclerView. Each row gets its 1-based index, the
 * matching string from items and, when subItems is not empty, the matching string from subItems.
 * Rows are inflated from display_visitor_item, and their views are filled in through ButterKnife
 * in the holder constructor.
 */
package com.qualetro.bleset.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualetro.bleset.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class DisplayVisitorDataAdapter extends RecyclerView.Adapter<DisplayVisitorDataAdapter.ListViewHolder> {
    private Context context;
    private ArrayList<String> items;
    private ArrayList<String> subItems;

    public DisplayVisitorDataAdapter(Context context, ArrayList<String> items,ArrayList<String> subItems) {
        this.context = context;
        this.items = items;
        this.subItems = subItems;
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        // Positions start at 0, so the first row shows "1".
        holder.phy.setText((position+1)+"");
        holder.aDisplay.setText(items.get(position));
        // An empty subItems list hides the second column but keeps its space. Otherwise subItems
        // is read at the same position, so it needs at least as many entries as items.
        if (subItems.size()==0){
            holder.bDisplay.setVisibility(View.INVISIBLE);
        }else {
            holder.bDisplay.setText(subItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.display_visitor_item, parent, false);
        return new ListViewHolder(view);
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phy)
        TextView phy;
        @BindView(R.id.aDisplay)
        TextView aDisplay;
        @BindView(R.id.bDisplay)
        TextView bDisplay;

        public ListViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
