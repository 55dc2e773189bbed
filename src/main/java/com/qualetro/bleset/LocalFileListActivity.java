/*
 * Lists the downloaded files that are both recorded in shared preferences and still present in the
 * app's external download_file folder. From this list the user can open a file in
 * BleUpdateActivity or delete it. onCreate builds fileList by matching the saved JSON list against
 * the directory listing, and initView wires a LocalFileAdapter whose click opens BleUpdateActivity
 * and whose long click opens an ActionDialog. deleteItem removes the matching file and its entry.
 * localFiles is listed once in onCreate and reused by deleteItem.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.app.App;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.adapter.LocalFileAdapter;
import com.qualetro.home.view.ActionDialog;
import com.qualetro.home.model.DownloadFileVo;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocalFileListActivity extends MBaseActivity implements View.OnClickListener, ActionDialog.ActionDialogListener {
    @BindView(R.id.back)
    ImageView back;

    private RecyclerView recyclerView;

    private Context context;

    /**
     * Holds only the entries whose AUTO_NAME matches a file name in localFiles. Adapter positions
     * index into this list.
     */
    private ArrayList<DownloadFileVo.DataBean> fileList;
    private LocalFileAdapter adapter;
    private File downloadDir;
    /**
     * A snapshot of the folder taken in onCreate. Files added or removed later are not reflected
     * here.
     */
    private File[] localFiles;

    /**
     * Kept so the item click can forward the "mac" extra. onCreate needs the launching intent to
     * carry extras, since it reads from them directly.
     */
    private Bundle extras;


    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_local_file_list);
        context = this;
        ButterKnife.bind(this);

        extras = getIntent().getExtras();
        ReDeviceInfoVO.DataBean.DataListBean deviceInfo = (ReDeviceInfoVO.DataBean.DataListBean) extras.getSerializable("dataList");

        back.setOnClickListener(this);
        //检查下载文件
        downloadDir = App.appContext.getExternalFilesDir("download_file");
        // When the folder has to be created there is nothing to list, so initView is not called
        // and no adapter is set.
        if (!downloadDir.exists()) {
            //创建下载文件夹
            downloadDir.mkdir();
        } else {
            localFiles = downloadDir.listFiles();
            Log.i("LocalFileListActivity", "onCreate: file length-->" + localFiles.length);
            SharedPreferences preferences = context.getSharedPreferences("localList", MODE_PRIVATE);
            String localListJson = preferences.getString("localListJson", null);
            // Without a saved list the screen also stays empty, even if files exist in the folder.
            if (localListJson != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<DownloadFileVo.DataBean>>() {
                }.getType();
                fileList = new ArrayList<>();
                fileList = gson.fromJson(localListJson, type);
                ArrayList<DownloadFileVo.DataBean> temp = new ArrayList<>();

                // Keeps the saved order and adds each saved entry at most once, because break
                // stops at the first file with the same name. For example, saved entries a, b, c
                // with files {c, a} give [a, c].
                for (int i = 0; i < fileList.size(); i++) {
                    for (int j = 0; j < localFiles.length; j++) {
                        if (fileList.get(i).getAUTO_NAME().equals(localFiles[j].getName())) {
                            //相等，存入到指定集合中 temp
                            temp.add(fileList.get(i));
                            break;
                        }
                    }
                }
                fileList.clear();
                fileList = temp;
                initView();

            }

        }
    }

    private void initView() {
        Log.i("LocalFileListActivity", "initView: list " + fileList.size());
        adapter = new LocalFileAdapter(context, new LocalFileAdapter.LocalItemListener() {
            @Override
            public void onItemClick(int position) {
                String autoName = fileList.get(position).getAUTO_NAME();
                String folderPath = fileList.get(position).getFOLDERPATH();
                Log.i("LocalFileListActivity", "onItemClick: ");
                Bundle bundle = new Bundle();
                // BleUpdateActivity receives the chosen entry under "updateFile", the fixed type
                // "update", and the "mac" string this screen was started with.
                bundle.putSerializable("updateFile", fileList.get(position));
                bundle.putString("type","update");
                Log.i("LocalFileListActivity", "onCreate: update-->"+extras.getString("mac"));
                bundle.putString("mac",extras.getString("mac"));
                LocalFileListActivity.this.openActivity(BleUpdateActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(int position) {
                ActionDialog mDialog = new ActionDialog(context, R.style.CustomDialog, 12);
                mDialog.setPosition(position);
                mDialog.setListener(LocalFileListActivity.this);
                mDialog.show();
                return true;
            }

        }, fileList);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Looks for the file whose name matches the entry at position. The list entry is removed and
     * the adapter refreshed only if File.delete() returns true. The search stops at the first name
     * match whether or not the delete succeeds.
     */
    @Override
    public void deleteItem(int position) {
        Log.i("LocalFileListActivity", "getChoiceData: delete-->" + fileList.get(position).getAUTO_NAME());
        for (int i = 0; i < localFiles.length; i++) {
            if (fileList.get(position).getAUTO_NAME().equals(localFiles[i].getName())) {
                Log.i("LocalFileListActivity", "getChoiceData: file ->" + localFiles[i].getName());
                if (localFiles[i].delete()) {
                    fileList.remove(position);
                    Log.i("LocalFileListActivity", "getChoiceData: remove-->" + position);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
