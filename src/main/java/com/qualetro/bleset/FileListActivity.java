/*
 * Fetches the list of downloadable files from a server and shows them in a vertical list, then
 * opens a detail screen for the row the user taps. onCreate binds the back button and starts one
 * HTTP request. The success callback parses the JSON reply and fills fileList, and only then
 * creates the adapter and layout manager. If the request fails or the reply code is not "101", the
 * list stays empty. A tap comes back from the adapter to onItemClick, which passes the chosen
 * entry on in a Bundle.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.qualetro.home.util.DataPaser;
import app.net.util.HttpClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.adapter.FileAdapter;
import com.qualetro.home.model.DownloadFileVo;

import java.util.ArrayList;
import java.util.HashMap;

public class FileListActivity extends MBaseActivity implements FileAdapter.ItemClickListener, View.OnClickListener {

    /**
     * Looked up and configured only inside the success callback, not in onCreate.
     */
    private RecyclerView recyclerView;

    private Context context;

    /**
     * Null until a successful reply arrives. onItemClick can index into it because the adapter
     * that calls it is built from this same list.
     */
    private ArrayList<DownloadFileVo.DataBean> fileList;

    private FileAdapter adapter;

    private HttpClient httpClient = new HttpClient();

    @BindView(R.id.back)
    ImageView back;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_file_list);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        context = this;
        loadDownloadFiles();

    }

    /**
     * Sends one parameter, FILE_TYPE_STR, set to empty, and handles the reply in the anonymous
     * callback. An exception thrown while starting the request is caught and logged, and the user
     * is shown nothing.
     */
    private void loadDownloadFiles() {
        Log.i("FileListActivity", "getDownloadFile: ");
        HashMap<String, String> params = new HashMap<>();
        params.put("FILE_TYPE_STR", "");
        try {
            httpClient.request("http://203.0.113.7:9393/cloudapi/appConfig/getFileByModel.do", params, "", new HttpClient.HttpCallback() {
                @Override
                public void onError(String e) {
                    super.onError(e);
                    Log.i("FileListActivity", "onError: " + e);
                }

                @Override
                public void onSuccess(String result) {
                    Log.i("FileListActivity", "onSuccess: getDownloadFile " + result);
                    DownloadFileVo downloadFileVo = DataPaser.json2Bean(result, DownloadFileVo.class);
                    // Both conditions must hold. Any other code, or a missing data array, leaves
                    // the screen without an adapter.
                    if (downloadFileVo.getCode().equals("101") && downloadFileVo.getData() != null) {
                        // A fresh list is made on each successful reply, so a second reply
                        // replaces the entries instead of appending to them.
                        fileList = new ArrayList<>();
                        for (int i = 0, size = downloadFileVo.getData().size(); i < size; i++) {
                            fileList.add(downloadFileVo.getData().get(i));
                        }
                        Log.i("FileListActivity", "onSuccess: get file " + fileList.size());
                        adapter = new FileAdapter(context, pos -> onItemClick(pos),
                                fileList);
                        recyclerView = findViewById(R.id.recycler_view);
                        recyclerView.setAdapter(adapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setReverseLayout(false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("FileListActivity", "getDownloadFile request failed", e);
        }
    }

    /**
     * Puts the tapped entry as a Serializable under "downloadFile" and hands it to openActivity
     * with DownloadFileActivity. The position is the one the adapter reports for fileList.
     */
    @Override
    public void onItemClick(int position) {
        Log.i("FileListActivity", "onItemClick: " + position);
        String autoName = fileList.get(position).getAUTO_NAME();
        String folderPath = fileList.get(position).getFOLDERPATH();
        Bundle bundle = new Bundle();
        bundle.putSerializable("downloadFile",fileList.get(position));
        openActivity(DownloadFileActivity.class, bundle);

    }

}
