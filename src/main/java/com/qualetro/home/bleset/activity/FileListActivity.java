/*
 * Fetches the list of downloadable files from the server and shows it; tapping an entry opens
 * DownloadFileActivity for that entry. The request is asynchronous, and the adapter and layout
 * manager are created only inside the success callback. Until a valid reply arrives, the list view
 * has no adapter and no taps can occur.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.adapter.DownloadFileListAdapter;
import com.qualetro.home.databinding.ActivityFileListBinding;
import com.qualetro.home.model.DownloadFileVo;
import com.qualetro.home.util.DataPaser;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.OkHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FileListActivity extends BaseActivity implements DownloadFileListAdapter.OnItemClickListener {
    private final static String TAG = "FileListActivity";
    ActivityFileListBinding binding;
    private final OkHttpUtil okHttpUtil = new OkHttpUtil();
    /**
     * Stays null until a successful reply; onItemClick indexes it, which can only happen once the
     * adapter built from it exists.
     */
    private ArrayList<DownloadFileVo.DataBean> list;
    private DownloadFileListAdapter downloadFileListAdapter;
    private File downloadDir;
    private ArrayList<DownloadFileVo.DataBean> localList;
    private File[] files;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFileListBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        getDownloadFile();
    }

    private void getDownloadFile() {
        LogUtil.e(TAG, "getDownloadFile: ");

        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("FILE_TYPE_STR", "");
        try {
            okHttpUtil.postMap("appConfig/getFileByModel.do", hashMap, "", new OkHttpUtil.HttpCallBack() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.e(TAG, "onSuccess: getDownloadFile " + s);
                    DownloadFileVo downloadFileVo = DataPaser.json2Bean(s, DownloadFileVo.class);
                    // Only code 101 with a data list counts as success; any other reply is logged
                    // but leaves the screen empty.
                    if (downloadFileVo.getCode() == 101 && downloadFileVo.getData() != null) {
                        // A new list is filled entry by entry from the reply, so the adapter holds
                        // this list and not the reply's own.
                        list = new ArrayList<>();
                        int len = downloadFileVo.getData().size();
                        for (int i = 0; i < len; i++) {
                            list.add(downloadFileVo.getData().get(i));
                        }
                        LogUtil.e(TAG, "onSuccess: get file " + list.size());
                        // The adapter reports taps by position through onItemClick.
                        downloadFileListAdapter = new DownloadFileListAdapter(FileListActivity.this, FileListActivity.this::onItemClick, list);
                        binding.recycProtocal.setAdapter(downloadFileListAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FileListActivity.this);
                        linearLayoutManager.setReverseLayout(false);
                        binding.recycProtocal.setLayoutManager(linearLayoutManager);
                    }
                }

                @Override
                public void onError(String s) {
                    super.onError(s);
                    LogUtil.e(TAG, "onError: " + s);
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }


    }


    @Override
    public void onItemClick(int pos) {
        LogUtil.e(TAG, "onItemClick: " + pos);
        list.get(pos).getAUTO_NAME();
        list.get(pos).getFOLDERPATH();
        Bundle bundle = new Bundle();
        // The bean is stored under "downloadFile", the key DownloadFileActivity reads with
        // getSerializable, so the two keys must match.
        bundle.putSerializable("downloadFile", list.get(pos));
        start(DownloadFileActivity.class, bundle);
    }

}
