/*
 * Lists read commands from the config_card_read array and, on a tap, sends the matching fixed
 * frame to the device, showing its replies in a scrolling text view. BleOperateManager is obtained
 * through BleOperateFactory with the device record from the "dataList" extra. Its result LiveData
 * either clears or extends the display.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualetro.home.R;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.ConfigListAdapter;
import com.qualetro.home.bleset.util.BleOperateFactory;
import com.qualetro.home.bleset.util.BleOperateManager;
import com.qualetro.home.databinding.ActivityTransmitDataReadBinding;
import com.qualetro.home.model.ReDeviceInfoVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransmitDataReadActivity extends BaseActivity implements ConfigListAdapter.OnConfigItemClickListener {

    private List<String> funcList;
    private BleOperateManager bleOperateManager;
    private ActivityTransmitDataReadBinding binding;
    private String writeData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransmitDataReadBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initView();
        initData();
    }

    private void initView() {
        binding.tvDisplay.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        createList();
        ConfigListAdapter configListAdapter = new ConfigListAdapter(this, funcList, this);
        binding.configList.setAdapter(configListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        binding.configList.setLayoutManager(layoutManager);

    }

    private void initData() {
        ReDeviceInfoVO.DataBean.DataListBean dataListBean = (ReDeviceInfoVO.DataBean.DataListBean) getIntent().getExtras().getSerializable("dataList");
        // ViewModelProvider keeps one BleOperateManager for this activity across configuration
        // changes, created by BleOperateFactory from the device record.
        bleOperateManager = new ViewModelProvider(this, BleOperateFactory.getInstance(this, dataListBean))
                .get(BleOperateManager.class);
        bleOperateManager.getResultAppendDisplay().observe(TransmitDataReadActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty string from the manager resets the display; anything else is appended.
                if (s.length() == 0) {
                    binding.tvDisplay.setText("");
                } else {
                    binding.tvDisplay.append(s);
                }
            }
        });
    }

    private void createList() {
        funcList = new ArrayList<>();
        funcList = Arrays.asList(getResources().getStringArray(R.array.config_card_read));
    }

    @Override
    public void onItemClick(int position) {
        // Each frame is "00" followed by 51, byte count 05, the read command, a checksum equal to
        // 05 plus the command (05 + C7 = CC) and 5A. Only positions 1 to 3 set a frame.
        switch (position) {
            case 1:
                writeData = "005105C7CC5A";
                break;
            case 2:
                writeData = "005105C8CD5A";
                break;
            case 3:
                writeData = "005105C9CE5A";
                break;
        }
        // Read frames pass true as the first argument, where TransmitActivity passes false.
        bleOperateManager.writeCharacter(true, writeData);
    }
}
