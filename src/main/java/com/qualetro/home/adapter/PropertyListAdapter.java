/*
 * Backs a property menu list in which each row opens a screen chosen by its position. Each holder
 * created with an item view copies that view's context into the adapter's shared context field and
 * listens for clicks on its row. onClick maps the row position to an activity class and hands it
 * to openActivity, which starts that activity with the shared context.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qualetro.home.R;
import com.qualetro.home.activity.property.BillList;
import com.qualetro.home.activity.property.ContactPropertyList;
import com.qualetro.home.activity.property.FeedbackList;
import com.qualetro.home.activity.property.HouseLeaseList;
import com.qualetro.home.activity.property.MaintainList;
import com.qualetro.home.activity.smart.SmartParkingActivity;

/**
 * 物业界面
 */
public class PropertyListAdapter extends RecyclerView.Adapter<PropertyListAdapter.PropertyViewHolder> {
    /**
     * Every holder constructor that receives an item view writes this field, so it holds the
     * context of the latest such holder and stays null until one exists.
     */
    private Context context;

    public class PropertyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.id_pr_icon)
        ImageView prIcon;
        @BindView(R.id.id_txt_prText)
        TextView prTxt;

        protected PropertyViewHolder() {
            super(null);
        }

        protected PropertyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions 0 to 5 start a screen and 6 only shows a short toast. Any other value,
            // including RecyclerView.NO_POSITION (-1), matches no case, so the click does nothing.
            switch (getAdapterPosition()) {
                case 0:
                    openActivity(BillList.class);
                    break;
                case 1:
                    openActivity(ContactPropertyList.class);
                    break;
                case 2:
                    openActivity(MaintainList.class);
                    break;
                case 3:
                    openActivity(FeedbackList.class);
                    break;
                case 4:
                    openActivity(HouseLeaseList.class);
                    break;
                case 5:
                    openActivity(SmartParkingActivity.class);
                    break;
                case 6:
                  Toast.makeText(context, "消息通道未连接", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 启动新的activity
     *
     * @param targetActivity 被启动的页面
     */
    public void openActivity(Class<?> targetActivity) {
        Intent i = new Intent(context, targetActivity);
        context.startActivity(i);
    }
}
