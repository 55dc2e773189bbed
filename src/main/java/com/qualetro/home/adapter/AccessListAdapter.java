/*
 * Binds household member rows to a list view and reports taps on a row's delete icon to a
 * FaceListListener. getView fills a recycled ViewHolder, masks the phone number, sets the role
 * label from USERTYPE and decides whether the delete icon is shown. onClick reads the row position
 * back from the icon's tag to find the member.
 */
package com.qualetro.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.model.LoginModel;
import com.qualetro.home.model.RoomUsersModel;

import java.util.List;

/**
 * description：用户列表适配器
 */

public class AccessListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<RoomUsersModel.DataBean.UsersBean> list;
    private FaceListListener mFaceListListener;

    /**
     * Receives the member that a row action was made on.
     */
    public interface FaceListListener {
        void onItemDelete(RoomUsersModel.DataBean.UsersBean bean);

        void onItemAgree(RoomUsersModel.DataBean.UsersBean bean);
    }

    public AccessListAdapter(Context mContext, List<RoomUsersModel.DataBean.UsersBean> ulist, FaceListListener faceListListener) {
        context = mContext;
        list = ulist;
        mFaceListListener = faceListListener;
    }

    /**
     * Only swaps the list reference; the rows redraw once notifyDataSetChanged is called.
     */
    public void setList(List<RoomUsersModel.DataBean.UsersBean> ulist) {
        list = ulist;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RoomUsersModel.DataBean.UsersBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_members, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.type = convertView.findViewById(R.id.type);
            holder.phone = convertView.findViewById(R.id.phone);
            holder.del = convertView.findViewById(R.id.del);
            holder.isme = convertView.findViewById(R.id.isme);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener and tag are set on every bind, not only on inflation, because a recycled
        // row may now show another position.
        holder.del.setOnClickListener(this);
        //用于标记点击item的位置
        holder.del.setTag(position);//传递参数,这里要考虑到我们ListView可能已经被子item填充的情况。传进参数用View.setTag(),接受参数用View.getTag()

        RoomUsersModel.DataBean.UsersBean bean = list.get(position);
        holder.name.setText(bean.getREALNAME());
        // Keeps the first three characters and everything from index 7 on, masking four:
        // 01234567890 becomes 012****7890. A number shorter than seven characters makes substring
        // throw.
        holder.phone.setText(bean.getMOBILE().substring(0, 3) + "****" + bean.getMOBILE().substring(7));
        // Type O (owner) gets an enabled label and no delete icon; F and every other type get a
        // disabled label and a visible delete icon.
        switch (bean.getUSERTYPE()) {
            default:
                holder.type.setEnabled(false);
                holder.type.setText("成员");
                holder.del.setVisibility(View.VISIBLE);
                break;
            case "F":
                holder.type.setEnabled(false);
                holder.type.setText("家属");
                holder.del.setVisibility(View.VISIBLE);
                break;
            case "O":
                holder.type.setEnabled(true);
                holder.type.setText("业主");
                holder.del.setVisibility(View.GONE);
                break;
        }

        // This check runs after the type switch, so the signed-in user's own row hides delete
        // whatever its type.
        if (bean.getUSERID() == LoginModel.getInstance().getMap().getRID()) {
            holder.isme.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
        } else {
            holder.isme.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in getView, so it indexes the current list.
        int id = Integer.valueOf(v.getTag().toString());
        RoomUsersModel.DataBean.UsersBean bean = list.get(id);
        if (v.getId() == R.id.del) {
            // Taps are ignored when no listener was given.
            if (mFaceListListener != null) {
                mFaceListListener.onItemDelete(bean);
            }
        }
    }

    class ViewHolder {
        TextView name;
        TextView type;
        TextView phone;
        TextView isme;
        ImageView del;
    }
}
