/*
 * Downloads one file described by a DataBean passed in the intent and shows its progress. When the
 * download finishes, it records the bean in a JSON list kept in the SharedPreferences file
 * "localList" under "localListJson". onCreate starts the download before it sets the progress bar
 * tint and labels. The observer callbacks update the percent text and then merge the bean into the
 * stored list, adding it only when no stored entry has the same AUTO_NAME.
 */
package com.qualetro.home.bleset.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.qualetro.home.R;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.base.Http;
import com.qualetro.home.databinding.ActivityDownloadFileBinding;
import com.qualetro.home.model.DownloadFileVo;
import com.qualetro.home.util.LogUtil;
import com.qualetro.home.util.download.DownLoadObserver;
import com.qualetro.home.util.download.DownloadInfo;
import com.qualetro.home.util.download.DownloadManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DownloadFileActivity extends BaseActivity {
    private static final String TAG = "DownloadFileActivity";
    ActivityDownloadFileBinding binding;
    /**
     * Set in onCreate and appended to the stored list in onComplete, so it must be assigned before
     * the download can complete.
     */
    private DownloadFileVo.DataBean dataBean;
    private ArrayList<DownloadFileVo.DataBean> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadFileBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        dataBean = (DownloadFileVo.DataBean) getIntent().getExtras().getSerializable("downloadFile");
        downloadFile(dataBean.getAUTO_NAME(), dataBean.getFOLDERPATH());
        binding.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.yellow),
                PorterDuff.Mode.SRC_IN);
        binding.tvItem.setText(dataBean.getORIGINAL_NAME());
        binding.tvRemark.setText(dataBean.getREMARK());
    }

    private void downloadFile(String name, String path) {
        LogUtil.e(TAG, "downloadFile: name " + name + " path " + path);
        // The URL is the file base URL, FOLDERPATH and AUTO_NAME joined with no separator added,
        // so any '/' must already be part of those values.
        String url = Http.AJFileUrl() + path + name;
        DownloadManager.getInstance().download(url, new DownLoadObserver() {

            @Override
            public void onNext(DownloadInfo downloadInfo) {
                super.onNext(downloadInfo);
                LogUtil.e(TAG, "onNext: max " + downloadInfo.getTotal() + " progress " + downloadInfo.getProgress());
                // An unknown or zero total is skipped, which also keeps the divisions below from
                // dividing by zero.
                if (downloadInfo.getTotal() <= 0) {
                    return;
                }
                // The percent is progress times 100 over total, truncated: 512 of 2048 bytes gives
                // 25.
                binding.progressBar.setProgress((int) (downloadInfo.getProgress() * 100 / downloadInfo.getTotal()));
                int percent = (int) (downloadInfo.getProgress() * 100 / downloadInfo.getTotal());
                binding.tvPercent.setText("进度: " + percent + " %");
            }

            @Override
            public void onComplete() {
                // If the observer's downloadInfo is missing or has no positive total, the length
                // was never known and the bean is not recorded.
                if (downloadInfo == null || downloadInfo.getTotal() <= 0) {
                    binding.tvPercent.setText("-->获取内容长度失败");
                    return;
                }
                LogUtil.e(TAG, "onComplete: download finished " + downloadInfo.getFileName());
                SharedPreferences sharedPreferences = getSharedPreferences("localList", Context.MODE_PRIVATE);
                String localListJson = sharedPreferences.getString("localListJson", null);

                if (localListJson != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DownloadFileVo.DataBean>>() {
                    }.getType();
                    list = new ArrayList<>();
                    list = gson.fromJson(localListJson, type);
                    // index is 1-based, so it equals list.size() exactly on the last entry.
                    int index = 1;
                    if (list != null) {
                        // add the downloaded file once the whole list was checked without a match
                        for (DownloadFileVo.DataBean bean : list) {
                            LogUtil.e(TAG, "onComplete: bean " + bean.getAUTO_NAME() + "  filename " + downloadInfo.getFileName().replace("/", ""));
                            // Entries are matched by AUTO_NAME against the downloaded file name
                            // with every '/' removed; a match leaves the list unchanged.
                            if (bean.getAUTO_NAME().equals(downloadInfo.getFileName().replace("/", ""))) {
                                break;
                            } else {
                                // Reaching the last entry without a match appends the bean, and
                                // the break right after stops the loop before it iterates the
                                // grown list. With three stored entries and no match, the bean is
                                // added at the third. An empty stored list runs no iteration and
                                // adds nothing.
                                if (index == list.size()) {
                                    list.add(dataBean);
                                    LogUtil.e(TAG, "onComplete: add " + dataBean.getORIGINAL_NAME());
                                    break;
                                }
                            }
                            index++;
                        }
                    }
                } else {
                    list = new ArrayList<>();
                    list.add(dataBean);
                    LogUtil.e(TAG, "onComplete: add 0 " + dataBean.getORIGINAL_NAME());
                }
                // Every path that reaches this point writes the list back, replacing the stored
                // JSON.
                SharedPreferences.Editor editor = getSharedPreferences("localList", Context.MODE_PRIVATE).edit();
                editor.putString("localListJson", new Gson().toJson(list));
                editor.apply();
            }
        });
    }
}
