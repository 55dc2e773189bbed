/*
 * Binds SortBean rows to a layout the caller chooses and reports taps through an optional
 * listener. A click handler is attached once per holder at creation and reads the holder's current
 * position at tap time. Whether a letter heading shows is decided per row by comparing its word
 * with the previous row's, so the list must be grouped by word.
 */
package com.qualetro.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.model.SortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker's list: one row per city, with the letter heading shown on the first city of
 * each letter (the list comes sorted by letter).
 */
public class SortAdaper extends RecyclerView.Adapter<SortAdaper.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(SortAdaper adapter, View view, int position);
    }

    /**
     * The layout must contain views with ids word and name, because the holder looks both up in it
     * and binding writes to them.
     */
    private final int layoutResId;
    private List<SortBean> data;
    private OnItemClickListener onItemClickListener;

    public SortAdaper(int layoutResId, List<SortBean> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.data = data == null ? new ArrayList<>() : data;
    }

    /**
     * Shows list in place of the current rows; callers call notifyDataSetChanged after it.
     */
    public void setNewData(List<SortBean> list) {
        this.data = list == null ? new ArrayList<>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public SortBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the holder is created. A row
            // being removed, or data changed before the next layout, gives NO_POSITION, and that
            // tap is dropped.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // The adapter is passed along so the listener can call getItem for the tapped row.
                onItemClickListener.onItemClick(SortAdaper.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SortBean bean = getItem(position);
        // With words A, A, B, row 0 shows its heading because it is first, row 1 hides it because
        // it matches A, and row 2 shows B.
        boolean first = position == 0 || !getItem(position - 1).getWord().equals(bean.getWord());
        // Visibility is set in both cases because holders are reused; GONE also removes the
        // heading's space.
        holder.word.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so the row's content is the same whichever way
        // visibility goes.
        holder.word.setText(bean.getWord());
        holder.name.setText(bean.getName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView word;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.word);
            name = itemView.findViewById(R.id.name);
        }
    }
}
