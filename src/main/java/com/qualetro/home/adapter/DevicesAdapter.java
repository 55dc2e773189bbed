/*
 * Lists access-control devices from DevicesModel.DataBean. Each row shows the lock name, an online
 * state, and video and open-door buttons that call back into ItemOnClick. The state comes from
 * Gap: "T" means online and anything else means offline. The public isShowOpenDoor flag is applied
 * after the state, so it decides the final visibility of both buttons. The video button passes the
 * bound item to its callback, and the open-door button passes only its Lockmac.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.DevicesModel;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends BaseAdapter {

    private static final String TAG = "DevicesAdapter";

    /**
     * Mode switch read on each getView: true shows the open-door button and hides the video
     * button, false does the reverse. Changing it needs notifyDataSetChanged to reach rows already
     * on screen.
     */
    public boolean isShowOpenDoor=true;

    List<DevicesModel.DataBean> dataBeans = new ArrayList<>();

    ItemOnClick itemOnClick;

    Context context;

    public DevicesAdapter(Context context,ItemOnClick itemOnClick) {
        this.context = context;
        this.itemOnClick=itemOnClick;
    }

    public List<DevicesModel.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DevicesModel.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public DevicesModel.DataBean getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ItemView holder = null;

        if(convertView == null){
            holder = new ItemView();
            view = LayoutInflater.from(context).inflate(R.layout.item_device, null);
            holder.img = view.findViewById(R.id.type_img);
            holder.name = view.findViewById(R.id.door_name);
            holder.type = view.findViewById(R.id.door_type);
            holder.state = view.findViewById(R.id.line_state);
            holder.video = view.findViewById(R.id.video);
            holder.openDoor = view.findViewById(R.id.open_door);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ItemView)view.getTag();
        }

        // The click lambdas below capture this item, and the listeners are set again on every
        // bind, so a recycled row's buttons always act on the item the row now shows.
        final DevicesModel.DataBean item = getItem(position);
        holder.name.setText(item.getLockname());      // 门禁名称

        // 在线
        if("T".equals(item.getGap())){
            holder.state.setText("在线");
            holder.state.setTextColor(context.getResources().getColor(R.color.state_green));
            holder.openDoor.setVisibility(View.VISIBLE);

            // While online, only lock type "W" shows the video button; other types use INVISIBLE,
            // which keeps the button's space in the row.
            if ("W".equals(item.getLocktype())){
                holder.video.setVisibility(View.VISIBLE);
            }else {
                holder.video.setVisibility(View.INVISIBLE);
            }

        }else{
            //离线
            holder.state.setText("离线");
            holder.state.setTextColor(context.getResources().getColor(R.color.gray_9));
            holder.openDoor.setVisibility(View.INVISIBLE);
            holder.video.setVisibility(View.INVISIBLE);
        }

        // Runs after the online and offline branches and overwrites both buttons' visibility. For
        // example, Gap "F" first sets openDoor to INVISIBLE, then this block sets it to VISIBLE
        // when isShowOpenDoor is true.
        if (isShowOpenDoor) {
            holder.openDoor.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
        } else {
            holder.openDoor.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
        }

        // 打开视频
        holder.video.setOnClickListener(v -> itemOnClick.VideoOnClick(item));
        // 开门
        holder.openDoor.setOnClickListener(v -> itemOnClick.OpenDoorOnClick(item.getLockmac()));

        return view;
    }

    class ItemView{
        ImageView img;
        TextView name;
        TextView type;
        TextView state;
        ImageButton  openDoor;
        ImageButton video;
    }

    public interface ItemOnClick{
        void VideoOnClick(DevicesModel.DataBean dataBean);

        /**
         * Receives only the lock MAC, not the whole bean.
         */
        void OpenDoorOnClick(String lockMac);
    }
}
