/*
 * Shows, in a two-column grid, the stored buttons whose TYPE is "3", and opens a popup with a
 * button's description when such a button is tapped. onCreate reads the user's BUTTONS preference
 * as JSON, keeps only entries of type "3" and hands them to a CloudListAdapter tagged "gate". The
 * adapter reports taps back through onClick.
 */
package com.qualetro.home.activity.open;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.PreferenceUtils;
import com.qualetro.home.bleset.util.SpacesItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.R;
import com.qualetro.home.adapter.CloudListAdapter;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.popuwindow.CloudPopupWindow;
import com.qualetro.home.model.RsHousing;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CloudGate extends BaseActivity implements CloudListAdapter.CloudListAdapterOnClickHandler{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private CloudListAdapter adapter;

    @Override
    public void onClick(String type, String desc, int CODE) {
        // Only type "3" taps open the popup, which is given the tapped button's desc.
        if (type.equals("3")){
            CloudPopupWindow cloudPopupWindow = new CloudPopupWindow(this, 0,desc);
            cloudPopupWindow.show();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudbtn);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout it sets.
        ButterKnife.bind(this);

        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        List<RsHousing.Housing.BUTTONSBean> listTemp = new ArrayList<>();
        String buttonsTemp = PreferenceUtils.getStringUser("BUTTONS", this);
        Log.i("test--","--"+buttonsTemp);
        // The string "0" is treated as no stored buttons: then no adapter or layout manager is set
        // and the grid stays empty, while the back button still works.
        if (!buttonsTemp.equals("0")){
            List<RsHousing.Housing.BUTTONSBean> list = DataPaser.getGson().fromJson(buttonsTemp, new TypeToken<List<RsHousing.Housing.BUTTONSBean>>(){}.getType());
            Log.i("testBIBI--","--before--"+list.size());
            for (int i = 0; i < list.size(); i++) {
                // Filters by TYPE: from entries typed "3", "4", "3", the first and third are kept,
                // in their stored order.
                if (list.get(i).getTYPE().equals("3")){
                    listTemp.add(list.get(i));
                }
            }
            Log.i("testBIBI--","--"+listTemp);
            adapter = new CloudListAdapter(this, listTemp, this,"gate");
            recyclerView.setAdapter(adapter);

            LinearLayoutManager layoutManager = new GridLayoutManager(this,2);
            layoutManager.setReverseLayout(false);
            recyclerView.setLayoutManager(layoutManager);

        }



        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
