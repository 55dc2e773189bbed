/*
 * Shows the floor layout. When the "BleCodeList" preferences hold a "BleCodeJson" string, it
 * parses that string with Gson into a list of code beans held in a local variable.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.qualetro.home.model.RsHousing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ConfigFloorTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.floor_activity_main);
        // A missing key returns the null default, so parsing is skipped when nothing was stored.
        SharedPreferences bleCodeList = getSharedPreferences("BleCodeList", Context.MODE_PRIVATE);
        String bleCodeJson = bleCodeList.getString("BleCodeJson", null);
        if (bleCodeJson != null) {
            Gson gson = new Gson();
            ArrayList<RsHousing.Housing.CODESBean> codesBeans = new ArrayList<>();
            // The anonymous TypeToken subclass keeps the List's element type at runtime, so Gson
            // builds CODESBean objects rather than generic maps.
            codesBeans = gson.fromJson(bleCodeJson, new TypeToken<List<RsHousing.Housing.CODESBean>>() {
            }.getType());
        }

    }
}
