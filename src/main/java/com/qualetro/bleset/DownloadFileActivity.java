/*
 * Downloads one file described by a DownloadFileVo.DataBean from the intent, and shows its name,
 * its remark and the download progress as a percentage. onCreate starts the download through the
 * DownloadManager singleton, and the listener's onNext updates progressBar and progressText. After
 * a successful download, onComplete reads the JSON list stored in SharedPreferences "localList"
 * under "localListJson". It appends this file unless an entry with the same AUTO_NAME is already
 * there, then writes the whole list back.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import downloader.library.core.listener.DownloadListener;
import downloader.library.core.listener.DownloadProgress;
import downloader.library.core.listener.DownloadManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.model.DownloadFileVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于下载文件的界面
 */
public class DownloadFileActivity extends MBaseActivity implements View.OnClickListener{

    @BindView(R.id.item)
    TextView item;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.back)
    ImageView back;
    private ProgressBar progressBar;
    private TextView progressText;
    private Context context;
    /**
     * Set from the "downloadFile" extra; it supplies the URL parts, the displayed texts and the
     * entry that gets stored.
     */
    private DownloadFileVo.DataBean fileData;//需要下载的文件
    /**
     * Rebuilt from SharedPreferences in each onComplete rather than kept between downloads.
     */
    private ArrayList<DownloadFileVo.DataBean> localFiles;//本地文件信息 列表

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_download_file);
        context = this;
        ButterKnife.bind(this);
        fileData = (DownloadFileVo.DataBean) getIntent().getExtras().getSerializable("downloadFile");
        // The download uses AUTO_NAME as the file name, while ORIGINAL_NAME is only displayed.
        downloadFile(fileData.getAUTO_NAME(),fileData.getFOLDERPATH());
        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorGreen), PorterDuff.Mode.SRC_IN);
        item.setText(fileData.getORIGINAL_NAME());
        remark.setText(fileData.getREMARK());
        back.setOnClickListener(this);
    }

    private void downloadFile(String filename,String folderPath){
        Log.i("DownloadFileActivity", "downloadFile: name "+filename +" path "+folderPath);
        String BASE_URL = "http://203.0.113.7:9393/images/";
        // The parts are joined without a separator, so any slash between folder and file must
        // already be in folderPath or filename.
        String url = BASE_URL+ folderPath + filename;
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onNext(DownloadProgress progress) {
                super.onNext(progress);
                Log.i("DownloadFileActivity", "onNext: max "+progress.getTotalLength() + " progress "+progress.getCurrentLength());
                // Skips the update while the total length is unknown or zero, which also avoids
                // dividing by zero below.
                if (progress.getTotalLength() <= 0) {
                    return;
                }
                // Multiplies before dividing, so the result is a whole percentage rounded down.
                // Example: 512 of 2048 bytes gives 51200 / 2048 = 25.
                progressBar.setProgress((int) (progress.getCurrentLength() *100 /progress.getTotalLength()));
                int currentProgress = (int) (progress.getCurrentLength() *100 /progress.getTotalLength());
                progressText.setText("进度: "+currentProgress+" %");
            }

            @Override
            public void onComplete() {
                // The download counts as successful only when downloadProgress exists and reports
                // a positive total length; otherwise progressText shows the failure text and
                // nothing is stored.
                if (downloadProgress != null&& downloadProgress.getTotalLength()>0) {
                    Log.i("DownloadFileActivity", "onComplete: download finished "+downloadProgress.getFileName());
                    //下载完成，将文件的相关信息缓存到本地

                    SharedPreferences localList = context.getSharedPreferences("localList",
                            Context.MODE_PRIVATE);
                    String file = localList.getString("localListJson", null);
                    if (file != null) {//之前有本地缓存数据
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<DownloadFileVo.DataBean>>() {
                        }.getType();
                        localFiles = new ArrayList<>();
                        localFiles = gson.fromJson(file, type);
                        if (localFiles!= null) {
                            // i counts the entries checked so far, starting at 1. Example: with
                            // stored [a, b] and a download c, a does not match at i = 1, so i
                            // becomes 2; b does not match at i = 2, which equals the size, so c is
                            // appended. The break right after add is needed, because continuing
                            // the for-each after changing the list would throw
                            // ConcurrentModificationException.
                            int i = 1;
                            for (DownloadFileVo.DataBean bean : localFiles) {//将新增的内容加到列表中
                                Log.i("DownloadFileActivity", "onComplete: bean "+bean.getAUTO_NAME()+"  filename "+downloadProgress.getFileName().replace("/", ""));
                                // Slashes are stripped from the downloaded file name before it is
                                // compared with AUTO_NAME.
                                if (!bean.getAUTO_NAME().equals(downloadProgress.getFileName().replace("/", ""))) {//列表中不存在相同的文件
                                    if (i == localFiles.size()) {//循环到最后一个，则将该文件信息添加到缓存列表中
                                        localFiles.add(fileData);
                                        Log.i("DownloadFileActivity", "onComplete: add "+fileData.getORIGINAL_NAME());
                                        break;
                                    }
                                    i++;
                                } else {
                                    break;
                                }
                            }
                        }
                    } else {//第一次缓存文件信息
                        localFiles = new ArrayList<>();
                        localFiles.add(fileData);
                        Log.i("DownloadFileActivity", "onComplete: add 0 "+fileData.getORIGINAL_NAME());
                    }
                    // The whole list, including the entries that did not change, replaces the
                    // stored JSON; apply writes it asynchronously.
                    SharedPreferences.Editor sharedPreferences = getSharedPreferences("localList", Context
                            .MODE_PRIVATE).edit();
                    Gson gson = new Gson();
                    sharedPreferences.putString("localListJson", gson.toJson(localFiles));
                    sharedPreferences.apply();
                } else {//文件下载失败
                    progressText.setText("-->获取内容长度失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
