package com.qualetro.bleset.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.bleset.R;

import java.util.ArrayList;

/**
 * A grid of two-character hex cells over the given list. With a listener each cell can be edited: the
 * edit goes into the list, which is then handed to the listener; without one the cells are only shown.
 */
public class CellAdapter extends RecyclerView.Adapter<CellAdapter.CellHolder> {
    private final Context context;
    private final DataListener listener;
    private final ArrayList<String> cells;

    public CellAdapter(Context context, DataListener listener, ArrayList<String> cells) {
        this.context = context;
        this.listener = listener;
        this.cells = cells;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(context).inflate(R.layout.cell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        holder.bound = -1;
        holder.cell.setText(cells.get(position));
        holder.cell.setEnabled(listener != null);
        holder.bound = position;
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    class CellHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final EditText cell;
        /** The position the cell shows; -1 while it is being bound. */
        int bound = -1;

        CellHolder(View view) {
            super(view);
            cell = (EditText) view;
            cell.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (bound < 0 || listener == null) return;
            cells.set(bound, s.toString());
            listener.onDataUpdated(cells);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /** Gets the whole list after each edit. */
    public interface DataListener {
        void onDataUpdated(ArrayList<String> data);
    }
}
