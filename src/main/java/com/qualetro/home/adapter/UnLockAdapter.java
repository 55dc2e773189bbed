/*
 * Supplies a grid of the user's door keys, with one unlockgrid_item cell per key showing its lock
 * name, a status label and an icon chosen by the key's GAP value. setList swaps in a new key list
 * and redraws the grid. The constructor's list is shown as given. getView reuses cells through a
 * Blurb holder stored in the view's tag and sets every field for the key at that position.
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
import com.qualetro.home.model.RsUsersKeysListResultVO;

import java.util.List;

public class UnLockAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater inflater;

    private List<RsUsersKeysListResultVO.UsersKeys> list;


    /**
     * The context is kept because getView needs it again to resolve the status colours.
     */
    public UnLockAdapter(Context context, List<RsUsersKeysListResultVO.UsersKeys> lockList) {
        this.list = lockList;
        mContext=context;
        inflater = LayoutInflater.from(mContext);
    }
    /**
     * Replaces the whole list and notifies the grid, so reloading the keys takes only this one
     * call.
     */
    public void setList(List<RsUsersKeysListResultVO.UsersKeys> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so a key's id changes whenever the list is reordered.
        return i;
    }


    @Override
    public View getView(int i, View view1, ViewGroup viewGroup) {
        Blurb blurb;

        RsUsersKeysListResultVO.UsersKeys selectedGateValue=list.get(i);

        if (view1 == null) {
            blurb = new Blurb();
            // With a null parent, the cell's root layout attributes are not resolved against the
            // grid.
            view1 = inflater.inflate(
                    R.layout.unlockgrid_item, null);
            blurb.iView = (ImageView) view1

                    .findViewById(R.id.unlock_image);
            blurb.state = (TextView) view1
                    .findViewById(R.id.state);
            blurb.textKey = (TextView) view1
                    .findViewById(R.id.unlock_key);
            view1.setTag(blurb);
        } else {
            blurb = (Blurb) view1.getTag();
        }

        // Like the state below, the lock name is written on every call, so a reused cell shows the
        // current key.
        blurb.textKey.setText(selectedGateValue.getLOCKNAME());
        // A GAP of "T" means online, and any other value, null included, means offline. The state
        // text, colour and icon are always set, so a reused cell never keeps its previous lock's
        // state.
        if ("T".equals(selectedGateValue.getGAP())) {
            blurb.state.setText("在线");
            blurb.state.setTextColor(mContext.getResources().getColor(R.color.door_online));
            // The icon is set as the view's background, not as its image source.
            blurb.iView.setBackgroundResource(R.drawable.key7);
        } else {
            blurb.state.setText("不在线");
            blurb.state.setTextColor(mContext.getResources().getColor(R.color.door_offline));
            blurb.iView.setBackgroundResource(R.drawable.key4);
        }
        return view1;
    }

    class Blurb {
        ImageView iView;
        TextView textKey,state;
    }
}
