/*
 * Lists downloaded files that are both recorded in the saved JSON list under "localList" and still
 * present in the app's external download_file directory. Tapping a row opens BleUpdateActivity
 * with that entry, an "update" type and the mac from this screen's extras. A long press opens a
 * confirmation dialog, whose callback getChoiceData deletes the file and removes its row. The
 * files array is read once in onCreate, and later deletions look names up in that same snapshot.
 */
package com.qualetro.home.bleset.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.MyApp;
import com.qualetro.home.R;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.adapter.LocalFileListAdapter;
import com.qualetro.home.databinding.ActivityLocalFileListBinding;
import com.qualetro.home.model.DownloadFileVo;
import com.qualetro.home.model.ReDeviceInfoVO;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.views.CommonHintDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocalFileListActivity extends BaseActivity implements CommonHintDialog.onCheckedChanged {
    ActivityLocalFileListBinding binding;
    private ArrayList<DownloadFileVo.DataBean> list;
    private static final String TAG = "LocalFileListActivity";
    private LocalFileListAdapter adapter;
    private File downloadDir;
    private File[] files;
    private Bundle mBundle;
    private ReDeviceInfoVO.DataBean.DataListBean dataListBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocalFileListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        mBundle = getIntent().getExtras();
        dataListBean = (ReDeviceInfoVO.DataBean.DataListBean) mBundle.getSerializable("dataList");
        downloadDir = MyApp.context.getExternalFilesDir("download_file");
        // When the directory is missing it is created and initView is not called, so no list or
        // adapter is set up on that visit.
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        } else {
            // This listing is taken once and reused by getChoiceData; it is not refreshed after a
            // file is deleted.
            files = downloadDir.listFiles();
            LogUtil.e(TAG, "onCreate: file length-->" + files.length);
            SharedPreferences localList = getSharedPreferences("localList", MODE_PRIVATE);
            String localJson = localList.getString("localListJson", null);
            // With no saved JSON there is nothing to show, so the adapter is never created.
            if (localJson != null) {

                Gson gson = new Gson();
                Type typeToken = new TypeToken<List<DownloadFileVo.DataBean>>() {
                }.getType();
                list = new ArrayList<>();
                list = gson.fromJson(localJson, typeToken);
                ArrayList<DownloadFileVo.DataBean> allList = new ArrayList<>();

                // keep only the saved entries whose file is still on disk
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < files.length; j++) {
                        // A saved entry is matched by comparing its AUTO_NAME with each file name.
                        // The break adds each entry at most once, and the kept entries stay in
                        // saved order.
                        if (list.get(i).getAUTO_NAME().equals(files[j].getName())) {
                            allList.add(list.get(i));
                            break;
                        }
                    }
                }
                list.clear();
                // From here on, list holds only the entries whose file exists. This filtered list
                // is what initView and getChoiceData index into.
                list = allList;
                initView();
            }
        }
    }

    private void initView() {
        LogUtil.e(TAG, "initView: list " + list.size());
        adapter = new LocalFileListAdapter(this, new LocalFileListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String autoName = list.get(position).getAUTO_NAME();
                String filePath = list.get(position).getFOLDERPATH();


                LogUtil.e(TAG, "onItemClick: ");
                Bundle b = new Bundle();
                // The entry is passed whole as a Serializable so the update screen receives all of
                // its fields.
                b.putSerializable("updateFile", (Serializable) list.get(position));
                b.putString("type", "update");
                LogUtil.e(TAG, "onCreate: update-->" + mBundle.getString("mac"));
                // Forwards the mac received by this activity unchanged.
                b.putString("mac", mBundle.getString("mac"));
                start(BleUpdateActivity.class, b);
            }

            @Override
            public boolean onItemLongClick(int position) {
                CommonHintDialog commonHintDialog = new CommonHintDialog(LocalFileListActivity.this, R.style.dialog, 12);
                commonHintDialog.setPosition(position);
                // Confirming in the dialog calls getChoiceData with the position that was
                // long-pressed.
                commonHintDialog.setOnCheckedChanged(LocalFileListActivity.this::getChoiceData);
                commonHintDialog.show();
                // Returns true so the long press is treated as handled.
                return true;
            }
        }, list);
        binding.list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        binding.list.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void getChoiceData(int position) {
        // Deletes the file whose name matches the entry at this position, searching the snapshot
        // taken in onCreate. The row is removed only if the delete succeeds, and nothing changes
        // when no file matches.
        LogUtil.e(TAG, "getChoiceData: delete-->" + list.get(position).getAUTO_NAME());
        for (int i = 0; i < files.length; i++) {
            if (list.get(position).getAUTO_NAME().equals(files[i].getName())) {
                LogUtil.e(TAG, "getChoiceData: file ->" + files[i].getName());
                boolean delete = files[i].delete();
                if (delete) {
                    // Removes the entry from list, the object given to the adapter in initView,
                    // then tells the adapter to redraw.
                    list.remove(position);
                    LogUtil.e(TAG, "getChoiceData: remove-->" + position);
                    adapter.notifyDataSetChanged();

                }
                break;
            }
        }
    }
}
