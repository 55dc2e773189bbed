/*
 * Shows a list of message records in a RecyclerView, with one item_msg row per entry showing the
 * record's title, creation time and text from the list passed to the constructor. Each view holder
 * registers itself as its row's click listener. On a tap it looks up that row's message id and
 * hands it to the caller's click handler. The list is held by reference, so what is shown follows
 * the caller's list once the adapter is notified.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.vo.MessageVo;
import com.qualetro.home.util.LogUtil;

import java.util.List;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MsgListAdapterViewHolder> {

    private final Context mContext;
    private final MsgListAdapterOnClickHandler mClickHandler;
    private final List<MessageVo.DataBean> mList;


    /**
     * Receives the message id of the tapped row, not its adapter position.
     */
    public interface MsgListAdapterOnClickHandler {
        void onClick(int messageid);
    }
    public class MsgListAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView msg,date,desc;
        public MsgListAdapterViewHolder(View itemView) {
            super(itemView);
            msg=itemView.findViewById(R.id.tv_msg);
            date=itemView.findViewById(R.id.tv_date);
            desc=itemView.findViewById(R.id.tv_msg_description);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the holder is detached or the data is being
            // updated, and returning then avoids an out-of-range list lookup.
            int adapterPosition=getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int messageid=mList.get(adapterPosition).getMESSAGEID();

            mClickHandler.onClick(messageid);

        }
    }
    private Cursor mCursor;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it appear
     * after a notify call.
     */
    public MsgListAdapter(Context context, List<MessageVo.DataBean> list, MsgListAdapterOnClickHandler clickHandler) {
        mContext=context;
        mClickHandler=clickHandler;
        mList=list;
        LogUtil.e("result","contructor");
    }


    @Override
    public void onBindViewHolder(MsgListAdapterViewHolder holder, int position) {
        LogUtil.e("result","bind");
        MessageVo.DataBean dataBean=mList.get(position);
        holder.msg.setText(dataBean.getTITLE());
        holder.date.setText(dataBean.getCREATETIME());
        holder.desc.setText(dataBean.getTEXT());

    }

    @Override
    public MsgListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = R.layout.item_msg;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing false for attachToRoot lets the RecyclerView add the row itself while the parent
        // still supplies its layout params.
        View view = inflater.inflate(layoutId, parent, false);
        view.setFocusable(true);
        LogUtil.e("result","create");
        return new MsgListAdapterViewHolder(view);
    }



    @Override
    public int getItemCount() {
        LogUtil.e("result","create-itemCount--"+mCursor);
        // The row count is the list size, so an empty list shows no rows.
        return mList.size();
    }
    /**
     * Stores the new cursor and redraws every visible row; it is package-private, so only classes
     * in this package can call it.
     */
    void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        notifyDataSetChanged();
    }
}
