/*
 * Lets the user mark up to 64 positions in a four-column grid and, from the toolbar menu, packs
 * those marks into an eight-byte bitmap inside a hex command frame. The grid adapter reports each
 * change through onItemClick, which keeps the list in maskList. getMask later reads maskList,
 * appends a checksum byte and "4A", posts the frame as an FkSendEvent and closes the screen. The
 * "type" extra picks the adapter and the starting list, and only "V-A" and "V-B" actually post the
 * frame.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.adapter.BdkMaskListAdapter;
import com.qualetro.home.bleset.adapter.MaskListAdapter;
import com.qualetro.home.bleset.event.FkSendEvent;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.bleset.util.SpacesItemDecoration;
import com.qualetro.home.databinding.ActivityMaskBinding;
import com.qualetro.home.util.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MaskActivity extends BaseActivity implements MaskListAdapter.OnItemClickListener {
    private static final String TAG = "MaskActivity";
    ActivityMaskBinding binding;
    //屏蔽List
    private MaskListAdapter maskListAdapter;
    private BdkMaskListAdapter bdkMaskListAdapter;
    /**
     * Backing list of the grid, one entry per position, where 1 means set; the adapter is built
     * around this same list object.
     */
    private ArrayList<Integer> list;
    //屏蔽List是否勾选
    ArrayList<Integer> maskList = new ArrayList<>();
    private String type;
    /**
     * Read from the intent only for types A, B, D-A and D-B.
     */
    private ArrayList<Integer> selected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaskBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        type = getIntent().getExtras().getString("type");
        if (type.equals("A") || type.equals("B") || type.equals("D-A") || type.equals("D-B")) {
            binding.fkLl.setVisibility(View.GONE);
            selected = getIntent().getIntegerArrayListExtra("mask");

        }
        binding.maskGridView.addItemDecoration(new SpacesItemDecoration(20));//设置间隔的距离
        list = new ArrayList<>();
        initView();
    }

    private void initView() {
        binding.toolbar.setOnMenuItemClickListener(item -> {
            getMask(type);
            return false;
        });

        //手动输入楼层（小于最大值）
        binding.btnMask.setOnClickListener(v -> {
            // Rebuilds the grid with N entries that are all 1; text that is not an integer is
            // ignored, e.g. "10" gives ten cells and "70" only shows the toast.
            String mask = binding.etMaskNum.getText().toString();
            int number;
            try {
                number = Integer.parseInt(mask);
            } catch (NumberFormatException e) {
                return;
            }
            if (number < 65) {
                list.clear();
                for (int i = 0; i < number; i++) {
                    list.add(1);
                }
                maskListAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "不能大于最大值64", Toast.LENGTH_SHORT).show();
            }
        });
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setReverseLayout(false);
        binding.maskGridView.setLayoutManager(gridLayoutManager);
        binding.maskGridView.setHasFixedSize(true);
        // A/B and D-A/D-B clear the toolbar menu, so getMask cannot be reached from here, and show
        // the "mask" extra; other types start with 64 set entries.
        if (type.equals("A") || type.equals("B")) {
            binding.toolbar.getMenu().clear();
            list = selected;
            for (int i = 0; i < list.size(); i++) {
                LogUtil.e(TAG, "initView: list " + i + "-->" + list.get(i));
            }
            bdkMaskListAdapter = new BdkMaskListAdapter(MaskActivity.this, this, list);
            binding.maskGridView.setAdapter(bdkMaskListAdapter);
        } else if (type.equals("D-A") || type.equals("D-B")) {
            binding.toolbar.getMenu().clear();
            list = selected;
            for (int i = 0; i < list.size(); i++) {
                LogUtil.e(TAG, "initView: list " + i + "-->" + list.get(i));
            }
            maskListAdapter = new MaskListAdapter(MaskActivity.this, this, list);
            binding.maskGridView.setAdapter(maskListAdapter);
        } else {
            for (int i = 0; i < 64; i++) {
                list.add(1);
            }
            maskListAdapter = new MaskListAdapter(MaskActivity.this, this, list);
            binding.maskGridView.setAdapter(maskListAdapter);
        }
    }

    @Override
    public void onItemClick(ArrayList<Integer> list) {
        LogUtil.e(TAG, "123 onItemClick: list.size " + list.size());
        // Pads the adapter's own list object with 1s up to 64, so getMask sees every position, and
        // keeps a reference to it.
        while (list.size() < 64) {
            list.add(1);
        }
        maskList = list;

        for (int i = 0; i < maskList.size(); i++) {
            LogUtil.e(TAG, i + " 123 onItemClick: maskList " + maskList.get(i));
        }

    }


    private void getMask(String type) {
        // Position m = i*8 + j maps to bit j of byte i, and entries past the list count as 1. Each
        // bit starts at 0 and is XORed at most once, so XOR acts as setting it. Example: all 1
        // except position 3 gives byte 0 = 0xF7 and seven bytes of 0xFF.
        byte[] a = new byte[8];
        for (int i = 0; i < 8; i++) {
            byte b = 0;
            for (int j = 0; j < 8; j++) {
                Byte b1 = (byte) (i * 8 + j);
                int m = i * 8 + j;
                int mask = m < maskList.size() ? maskList.get(m) : 1;
                if (mask == 0) {
                    b = (byte) (b ^ (byte) 0);
                } else {
                    // b1 % 8 is 0 only when j is 0, where 1 and 1 << j are the same bit.
                    if (b1 % 8 == 0) {
                        b = (byte) (b ^ (byte) 1);
                    } else {
                        b = (byte) (b ^ (byte) (1 << j));
                    }
                }

            }
            a[i] = b;
        }
        LogUtil.e(TAG, "getMask: a " + HexString.bytesToHex(a));
        String data ;
        // Only the fourth prefix byte differs: C9 for "V-A", CA for any other type.
        if (type.equals("V-A")) {
             data = "00410DC9" + HexString.bytesToHex(a);
        } else {
            data = "00410DCA" + HexString.bytesToHex(a);
        }

        LogUtil.e(TAG, "getMask: data " + data);
        // Sums every byte after "0041" and keeps the low byte. With all bits set and C9: 0x0D +
        // 0xC9 + 8 × 0xFF = 2254 = 0x8CE, giving "ce" in lower case; a single digit gets a leading
        // 0.
        int sum = 0;
        for (int i = 4; i < data.length(); i = i + 2) {
            String substring = data.substring(i, i + 2);
            int sub = Integer.parseInt(substring, 16);
            sum = sum + sub;
            LogUtil.e(TAG, "getMask: sum " + sum);
        }
        String sumData = Integer.toHexString(sum);
        int length = sumData.length();
        if (sumData.length() > 2) {
            sumData = sumData.substring(length - 2, length);
        } else if (sumData.length() < 2) sumData = "0" + sumData;

        LogUtil.e(TAG, "getMask: sumHex " + sumData);
        // Any other type reaches finish() without posting.
        if (type.equals("V-A") || type.equals("V-B")) {
            String writeData = data + sumData + "4A";
            EventBus.getDefault().post(new FkSendEvent(writeData, 1));

        }
        finish();
    }


}
