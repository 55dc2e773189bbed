/*
 * Renders function tiles in a RecyclerView, each with an icon and a name from a MainFunModel,
 * inside a card whose shadow and corners are styled once when the holder is built. A tap looks up
 * the tile's name at its current adapter position and passes that name, not an index or a model,
 * to the ItemClick handler, so the handler tells functions apart by their name string.
 */
package com.qualetro.home.adapter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.model.MainFunModel;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.util.Utils;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.util.ArrayList;

public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.GridViewHolder> {
    private static final String TAG = "MainListAdapter";
    private final Context mContext;
    private final ArrayList<MainFunModel> mList;
    private final ItemClick mClickHandler;
    private BluetoothAdapter adapter;

    public MainListAdapter(Context mContext, ArrayList<MainFunModel> arrayList, ItemClick mClickHandler) {
        this.mContext = mContext;
        this.mList = arrayList;
        this.mClickHandler = mClickHandler;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_main_fun, null);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        PreferenceUtils.getStringUser("MAINLISTENABLE", mContext);
        PreferenceUtils.getStringUser("BLEENABLE", mContext);
        PreferenceUtils.getStringUser("SHAKEENABLE", mContext);
        // Each bind re-enables the row and resets the name colour, so a recycled holder always
        // comes back enabled with black_bg text.
        holder.itemView.setEnabled(true);
        holder.name.setTextColor(mContext.getResources().getColor(R.color.black_bg));

        // Name and icon are read from the list at bind time, so an icon here must be a drawable
        // resource id.
        holder.name.setText(mList.get(position).getName());
        holder.icon.setImageResource(mList.get(position).getIcon());


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the tapped tile's name string as its only identifier.
     */
    public interface ItemClick {
        void onClick(String type);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView name;

        public GridViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
            XUILinearLayout viewById = itemView.findViewById(R.id.card_view);
            // Styling runs once per holder in the constructor instead of on every bind, because it
            // does not depend on the item; dp2px turns the dp values into pixels for the current
            // screen density.
            viewById.setShadowColor(mContext.getColor(R.color.style_color));
            viewById.setRadiusAndShadow(Utils.dp2px(10), Utils.dp2px(4), 0.7f);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // The name is read from the list at tap time, so it is whatever entry sits at that
            // position when the tap is handled.
            String type = mList.get(adapterPosition).getName();
            LogUtil.e(TAG, "点击了：" + adapterPosition + "，类型编号：" + type);
            mClickHandler.onClick(type);
        }
    }
}
