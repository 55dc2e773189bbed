/*
 * Keeps a shared list of integers in step with a grid of numbered checkboxes, one row per entry.
 * Binding reads an entry into its box, and each tick or untick writes straight back into that same
 * list, so whoever holds the list sees the selection as it changes.
 */
package com.qualetro.bleset.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.bleset.R;

import java.util.ArrayList;

/**
 * A grid of numbered floors, one per list entry: a floor whose entry is 1 is ticked, and ticking or
 * unticking one writes 1 or 0 into the list.
 */
public class FloorSelectAdapter extends RecyclerView.Adapter<FloorSelectAdapter.FloorHolder> {
    private final Context context;
    /**
     * The caller's own list is kept, not a copy, so writes from the checkboxes land in the list
     * that was passed in.
     */
    private final ArrayList<Integer> floors;

    public FloorSelectAdapter(Context context, SelectListener listener, ArrayList<Integer> floors) {
        this.context = context;
        this.floors = floors;
    }

    @NonNull
    @Override
    public FloorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FloorHolder(LayoutInflater.from(context).inflate(R.layout.mask_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FloorHolder holder, int position) {
        // Floors are numbered from 1, so position 0 shows "1" and position 4 shows "5".
        holder.number.setText(String.valueOf(position + 1));
        // The old listener comes off before setChecked; otherwise setChecked would fire it and
        // write back a value that is only being shown, not one the user chose.
        holder.box.setOnCheckedChangeListener(null);
        // Only an entry equal to 1 ticks the box; 0 or any other value leaves it clear.
        holder.box.setChecked(floors.get(position) == 1);
        // The position is read when the box changes, not at bind time, so the write follows the
        // row if items shift; a tick stores 1 and an untick stores 0.
        holder.box.setOnCheckedChangeListener((box, checked) -> floors.set(holder.getAdapterPosition(), checked ? 1 : 0));
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    static class FloorHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final CheckBox box;

        FloorHolder(View view) {
            super(view);
            number = view.findViewById(R.id.mask_num);
            box = view.findViewById(R.id.ckboxMask);
        }
    }

    /** The screen that shows the floors. */
    public interface SelectListener {
    }
}
