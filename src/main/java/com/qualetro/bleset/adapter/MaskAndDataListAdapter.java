/*
 * Shows rows that each have a numbered check box and a text that opens a picker. Toggling a box
 * records its position in checkedPositions, enables or disables the row text, writes 0 or 1 into
 * maskStates and passes that list to the OnMaskActionListener. Tapping an enabled row text shows
 * an OptionsPickerView over optionTexts and reports the chosen string through onOptionSelected.
 * maskStates is changed in place, so the caller's list changes too.
 */
package com.qualetro.bleset.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class MaskAndDataListAdapter extends RecyclerView.Adapter<MaskAndDataListAdapter.ListViewHolder> {
    Context context;
    OnMaskActionListener listener;
    private ArrayList<Integer> maskStates;
    ArrayList<String> optionTexts;
    private ArrayList<String> itemTexts;
    OptionsPickerView picker;
    /**
     * Holds the positions whose box is ticked. It starts empty, so every row is first shown
     * unchecked whatever maskStates holds.
     */
    private List<Integer> checkedPositions = new ArrayList<>();

    public MaskAndDataListAdapter(Context context, OnMaskActionListener listener,
                                  ArrayList<String> optionTexts,ArrayList<Integer> maskStates,ArrayList<String> itemTexts) {
        this.context = context;
        this.listener = listener;
        this.optionTexts = optionTexts;
        this.maskStates = maskStates;
        this.itemTexts = itemTexts;
    }

    @Override
    public int getItemCount() {
        // The row count comes from itemTexts alone. maskStates is written at these same positions
        // when a box is toggled, so it must be at least as long.
        return itemTexts.size();
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mask_display_item, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.ck_mask.setText(position+1+"");
        // The position at bind time is stored as a tag, so the check-box listener can test it
        // against checkedPositions.
        holder.ck_mask.setTag(new Integer(position));
        // The old listener is removed before setChecked. Otherwise, restoring a recycled holder's
        // state would fire it and change maskStates.
        holder.ck_mask.setOnCheckedChangeListener(null);
        if (checkedPositions!=null){
            holder.ck_mask.setChecked(checkedPositions.contains(new Integer(position)));
            Log.i("MaskAndDataListAdapter",position + "onBindViewHolder: !=null");
            if (holder.ck_mask.isChecked()){
                holder.display.setEnabled(true);
            }else {
                holder.display.setEnabled(false);
            }
        }else {
            holder.ck_mask.setChecked(false);
            Log.i("MaskAndDataListAdapter",position + " onBindViewHolder: ==null");
            holder.display.setEnabled(false);
        }
        holder.ck_mask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("MaskAndDataListAdapter",position + " onCheckedChanged: " + isChecked);
                if (isChecked){
                    // The contains check on the tagged position stops the same row from being
                    // added twice. The value stored is the current adapter position.
                    if (!checkedPositions.contains(holder.ck_mask.getTag())) {
                        checkedPositions.add(new Integer(holder.getAdapterPosition()));
                    }
                    holder.display.setEnabled(true);
                    // A ticked box stores 0 and an unticked box stores 1. For example, ticking row
                    // 3 sets index 2 of maskStates to 0.
                    maskStates.set(holder.getAdapterPosition(),0);
                } else {
                    if (checkedPositions.contains(holder.ck_mask.getTag())) {
                        // Passing an Integer to remove deletes that value, not the element at that
                        // index.
                        checkedPositions.remove(new Integer(holder.getAdapterPosition()));
                    }
                    holder.display.setEnabled(false);
                    maskStates.set(holder.getAdapterPosition(),1);
                }
                for (int i=0;i<maskStates.size();i++)
                    Log.i("MaskAndDataListAdapter",i+" 123 -->onItemClick: maskList " + maskStates.get(i));
                // The whole list is sent after each toggle, not just the changed entry.
                listener.onMaskChanged(maskStates);
            }
        });
        holder.display.setText(itemTexts.get(position));
        holder.display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("MaskAndDataListAdapter", "onClick: " + position);
                OptionsPickerBuilder optionsPickerBuilder
                        = new OptionsPickerBuilder(context,
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                                Log.i("MaskAndDataListAdapter", "onOptionsSelect: " + optionTexts.get(option1));
                                Log.i("MaskAndDataListAdapter", "onOptionsSelect: i-->" + position + " option-->" + option1);
                                // The index reported is the position captured when the row was
                                // bound. The option is the text at the picker's first-column
                                // index.
                                listener.onOptionSelected(position, optionTexts.get(option1));
                            }
                        });
                optionsPickerBuilder.setTitleText("显示楼层选择");
                optionsPickerBuilder.setTitleColor(Color.BLACK);
                optionsPickerBuilder.setTextColorCenter(Color.BLACK);
                optionsPickerBuilder.setContentTextSize(20);
                picker = optionsPickerBuilder.build();
                picker.show();
                // Only one column of options is supplied, which is why the callback reads only
                // option1.
                picker.setPicker(optionTexts);
            }
        });
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ck_mask)
        CheckBox ck_mask;
        @BindView(R.id.display)
        TextView display;

        public ListViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * The owner implements this to receive mask changes and option choices, both raised from view
     * listeners on the UI thread.
     */
    public interface OnMaskActionListener {
        void onMaskChanged(ArrayList<Integer> maskStates);
        void onOptionSelected(int i, String option);
    }
}
