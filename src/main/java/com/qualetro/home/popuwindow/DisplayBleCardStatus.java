/*
 * Shows a dialog listing stored BLE card entries. The constructor stores the card number in the
 * static mCardNo. onCreate inflates the layout and starts a GetBleCard request for that number,
 * with this dialog as its callback. A success code makes getBleCardCallback fill the RecyclerView
 * from a JSON list kept in the BcardList SharedPreferences file. The list can therefore appear
 * only after onCreate has found recyclerView and the request has answered with Const.HttpOk.
 */
package com.qualetro.home.popuwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetro.home.Const;
import com.qualetro.home.R;
import com.qualetro.home.base.C2BHttpRequest;
import com.qualetro.home.blecard.UpdateBleAdapter;
import com.qualetro.home.http.GetBleCard;
import com.qualetro.home.model.LoginHouseModel;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.model.BaseModel;
import com.qualetro.home.model.RsHousing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DisplayBleCardStatus extends Dialog implements GetBleCard.Callback {

    private final Activity mContext;
    private ImageView dismiss;
    private C2BHttpRequest c2BHttpRequest;
    /**
     * Static, so every instance shares it, and each new dialog overwrites the value the previous
     * one set.
     */
    public static String mCardNo;
    private String onResponseResult;
    private RecyclerView recyclerView;
    private UpdateBleAdapter updateBleAdapter;


    public DisplayBleCardStatus(@NonNull Activity context, String bCARDS) {
        super(context);
        mContext = context;
        mCardNo = bCARDS;

    }

    /**
     * Needs recyclerView from onCreate. When no bCardJson string is stored, setAdapter gets the
     * current updateBleAdapter field, which is null unless an earlier call built one.
     */
    private void listBleStatus() {
        LogUtil.e("bletest", "list ble");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        LoginHouseModel instance = LoginHouseModel.getInstance();
        instance.getBCARDS();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("BcardList", Context.MODE_PRIVATE);
        String bCardList = sharedPreferences.getString("bCardJson", null);
        if (bCardList != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BCARDSBean objects rather than untyped maps.
            Type type = new TypeToken<List<RsHousing.Housing.BCARDSBean>>() {
            }.getType();
            ArrayList<RsHousing.Housing.BCARDSBean> SharedPreferencesDatas = new ArrayList<RsHousing.Housing.BCARDSBean>();
            SharedPreferencesDatas = gson.fromJson(bCardList, type);
            LogUtil.e("connect", "listBleStatus: " + SharedPreferencesDatas.size());
            updateBleAdapter = new UpdateBleAdapter(mContext, SharedPreferencesDatas);
        }
        recyclerView.setAdapter(updateBleAdapter);
    }


    @Override
    public void getBleCardCallback(@NonNull BaseModel baseModel) {
        // Any other code leaves the list unfilled.
        if (baseModel.getCode() == Const.HttpOk) {
            listBleStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.blestatus_popwindow);
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.ble_list);
        // Runs last, after recyclerView is assigned, because listBleStatus in the callback uses
        // it.
        new GetBleCard(this).execute(mCardNo);
    }
}
