/*
 * Fills rows through the generated view binding for open_door_record_item. The binding is made
 * when a row is first inflated and is stored as its tag, so recycled rows reuse it instead of
 * looking up views again. Each row then receives the access record's creation date, type and lock
 * name as text.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualetro.home.databinding.OpenDoorRecordItemBinding;
import com.qualetro.home.model.OpenDoorAccess;

import java.util.List;

/**
 * 开门记录: one row per door opening, with its time, type and lock name.
 */
public class OpenDoorRecordAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Held by reference, so both count and rows reflect the caller's list at each redraw.
     */
    private final List<OpenDoorAccess.Access> list;

    public OpenDoorRecordAdapter(Context context, List<OpenDoorAccess.Access> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OpenDoorAccess.Access getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OpenDoorRecordItemBinding binding;
        if (convertView == null) {
            // Inflated against the parent for its layout parameters but not attached, since the
            // list view adds the row itself.
            binding = OpenDoorRecordItemBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // The cast holds because every row this adapter creates gets its binding as tag when
            // inflated.
            binding = (OpenDoorRecordItemBinding) convertView.getTag();
        }
        OpenDoorAccess.Access access = list.get(position);
        // All three texts are set on every bind, so a recycled row shows nothing from its earlier
        // record.
        binding.time.setText(access.getCREDATE());
        binding.title.setText(access.getTYPE());
        binding.tvLockName.setText(access.getLOCKNAME());
        return convertView;
    }
}
