/*
 * RecyclerView adapter that lists the household's BLE cards. Each row shows the card number in
 * upper case and an activation label. A row counts as activated when its ACTIVATION field is "T",
 * or when its number equals the card number held in the static DisplayBleCardStatus.mCardNo. The
 * list passed in is displayed directly, one row per element.
 */
package com.qualetro.home.blecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.R;
import com.qualetro.home.model.RsHousing;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.popuwindow.DisplayBleCardStatus;

import java.util.ArrayList;

public class UpdateBleAdapter extends RecyclerView.Adapter<UpdateBleAdapter.UpdateListBleAdapterViewHolder> {

    /**
     * Kept by reference and not copied. The constructor's raw ArrayList is assigned unchecked, so
     * a non-BCARDSBean element throws ClassCastException during binding.
     */
    private final ArrayList<RsHousing.Housing.BCARDSBean> bleList;
    private final   Context mContext;

    public UpdateBleAdapter(Context context, ArrayList bCARDSBeans) {
         this.mContext=context;
         this.bleList=bCARDSBeans;
         LogUtil.e("bletest","construec-"+bCARDSBeans.size());

    }

    @Override
    public int getItemCount() {
        // Logs on every call, and RecyclerView calls this often.
        LogUtil.e("bletest","list size--"+bleList.size());
        return bleList.size();
    }

    @Override
    public UpdateListBleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LogUtil.e("bletest","create1---");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ble_status_list_item,parent,false);

        view.setFocusable(true);
        LogUtil.e("bletest","create");
        return new UpdateListBleAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpdateListBleAdapterViewHolder updateListBleAdapterViewHolder, int i) {
        LogUtil.e("bletest","bind-"+bleList.get(i));
        // The mCardNo comparison below uses this upper-cased value, so it matches only if mCardNo
        // is also upper case.
        String testMacaddress=bleList.get(i).getCARDNO().toUpperCase();
        String activataion=bleList.get(i).getACTIVATION();
        updateListBleAdapterViewHolder.macItem.setText(testMacaddress);
        // A null ACTIVATION throws NullPointerException here. Any value other than "T" falls
        // through to the mCardNo check.
        if (activataion.equals("T")){
            updateListBleAdapterViewHolder.statusItem.setText("已激活");
        }else {
            // mCardNo is static and shared, so one value decides the fallback label for every row
            // that is not activated.
            if (DisplayBleCardStatus.mCardNo.equals(testMacaddress)){
                updateListBleAdapterViewHolder.statusItem.setText("已激活");
            }else {
                updateListBleAdapterViewHolder.statusItem.setText("未激活");
            }
        }

        LogUtil.e("bletest","bind-testMac----"+ DisplayBleCardStatus.mCardNo);
    }



    public class UpdateListBleAdapterViewHolder extends RecyclerView.ViewHolder{
        TextView macItem;
        TextView statusItem;

        public UpdateListBleAdapterViewHolder(View itemView) {
            super(itemView);
            macItem =(TextView)itemView.findViewById(R.id.bleCardMac);
            statusItem = (TextView) itemView.findViewById(R.id.bleCardStatus);
        }
    }

}
