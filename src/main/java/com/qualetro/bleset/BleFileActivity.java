/*
 * Screen that offers firmware file actions for the device chosen earlier. Download opens the file
 * list without passing anything on. Update opens the local file list with the extras this screen
 * received, which carry the device details onward. onCreate binds the views and caches those
 * extras before any click can occur.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.activity.MBaseActivity;

public class BleFileActivity extends MBaseActivity implements View.OnClickListener {

    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.tv_update)
    TextView update;

    @BindView(R.id.back)
    ImageView back;
    private Bundle extras;

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.download){
// Unlike the update branch, this starts the screen with no extras at all.
launchActivity(FileListActivity.class);
        }else if(v.getId()==R.id.tv_update){
            openActivity(LocalFileListActivity.class,extras);
        }else if (v.getId()==R.id.back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_file);
        ButterKnife.bind(this);
        download.setOnClickListener(this);
        update.setOnClickListener(this);
        back.setOnClickListener(this);
        extras = getIntent().getExtras();
    }
}
