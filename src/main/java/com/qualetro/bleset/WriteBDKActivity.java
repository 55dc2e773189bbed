/*
 * Lets the user set a row count in multiples of 8 and pick a display floor for each row from floor
 * names stored in shared preferences, then turns those choices into hex frames posted on the
 * EventBus as SendEvent. The adapter's mask callback supplies one flag per row, and its option
 * callback fills selectedFloors. The send button checks that every row without a floor has a
 * non-zero flag, then posts the mask frame. A later SecondEvent posts a floor-bit frame built from
 * the same selections. Each frame ends with a one-byte sum of everything after its first two
 * bytes, then the byte 5A.
 */
package com.qualetro.bleset;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.adapter.MaskAndDataListAdapter;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.bleset.event.SecondEvent;
import com.qualetro.home.bleset.event.SendEvent;
import com.qualetro.home.bleset.util.HexString;
import com.qualetro.home.model.RsHousing;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteBDKActivity extends MBaseActivity implements MaskAndDataListAdapter.OnMaskActionListener, View.OnClickListener {
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.back)
    ImageView back;
    private MaskAndDataListAdapter adapter;
    private Context context;
    /**
     * Choices offered to every row: the SHOWFLOOR value of each stored code entry, in stored
     * order; empty when nothing is stored.
     */
    private ArrayList<String> floorList = new ArrayList<>();
    /**
     * One entry of 1 per row, rebuilt together with selectedFloors whenever a new count is
     * accepted.
     */
    private ArrayList<Integer> checkedList = new ArrayList<>();
    /**
     * Last accepted row count, a multiple of 8; the mask frame carries totalCount / 8 bytes.
     */
    private int totalCount;
    private RecyclerView recyclerView;
    /**
     * Chosen display floor per row, where an empty string means none; its size is the row count
     * and onOptionSelected keeps non-empty entries distinct.
     */
    private ArrayList<String> selectedFloors = new ArrayList<>();
    private String type;
    /**
     * Stored code entries, left null when no JSON is saved; sendSelectedFloors maps a floor name
     * to its bit through INCREASEID.
     */
    private ArrayList<RsHousing.Housing.CODESBean> codesList;

    /**
     * Frame pieces shared by both send methods and overwritten on every send; lengthHex and
     * typeCode are set only by sendDataMask.
     */
    String prefix, lengthHex, typeCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_write_floor);
        ButterKnife.bind(this);
        // Registration lets onSecondEvent receive SecondEvent posts on the main thread.
        EventBus.getDefault().register(this);
        context = this;
        sure.setOnClickListener(this);
        send.setOnClickListener(this);
        back.setOnClickListener(this);

        type = getIntent().getExtras().getString("type");
        // Without saved JSON, floorList stays empty and codesList stays null.
        String json = context.getSharedPreferences("BleCodeList", Context.MODE_PRIVATE).getString("BleCodeJson", null);
        if (json != null) {
            Gson gson = new Gson();
            // This local shadows the type field only inside the block, so the field keeps the
            // intent extra read above.
            java.lang.reflect.Type type = new TypeToken<List<RsHousing.Housing.CODESBean>>() {
            }.getType();
            this.codesList = new ArrayList<>();
            this.codesList = (ArrayList<RsHousing.Housing.CODESBean>) gson.fromJson(json, type);
            for (int i = 0; i < codesList.size(); i++) {
                floorList.add(codesList.get(i).getSHOWFLOOR());
            }
        }
        recyclerView = findViewById(R.id.rv_config_mask);
        // These list instances, not copies, go to the adapter; the activity later edits them in
        // place and then notifies the adapter.
        adapter = new MaskAndDataListAdapter(this, this, floorList, checkedList, selectedFloors);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.sure:
                int count;
                try {
                    // Empty or non-numeric input falls into the catch and shows the multiple-of-8
                    // prompt without touching the rows.
                    count = Integer.parseInt(num.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "请输入8的倍数", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Zero also passes and empties both lists; 16 gives 16 empty selections, 16
                // entries of 1 and later a 2-byte mask.
                if (count % 8 == 0) {
                    totalCount = count;
                    selectedFloors.clear();
                    checkedList.clear();
                    for (int i = 0; i < totalCount; i++) {
                        selectedFloors.add("");
                        checkedList.add(1);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "请输入8的倍数", Toast.LENGTH_SHORT).show();
                    Log.i("WriteBDKActivity", "onClick: 请输入8的倍数");
                }

                break;
            case R.id.send:
                // A row whose flag is 0, which sets its mask bit, must have a floor; the first
                // such row without one stops the send with a toast naming its 1-based number.
                for (int i = 0; i < selectedFloors.size(); i++) {
                    if (selectedFloors.get(i).length() == 0 && flags.get(i) == 0) {
                        Toast.makeText(context, "请为受控楼层" + (i + 1) + "选择显示楼层", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                sendDataMask(type);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the row count but blanks every selection each time the screen resumes, so earlier
        // choices do not carry over.
        for (int i = 0; i < selectedFloors.size(); i++) {
            selectedFloors.set(i, "");
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondEvent(SecondEvent event) {
        Log.i("WriteBDKActivity", "onSecondEvent: " + event.getType());
        if (event.getType() != null) {
            sendSelectedFloors(event.getType());
        }
    }

    /**
     * Builds an 8-byte bitmap with one bit per selected floor and posts it between a
     * type-dependent prefix and the checksum plus 5A.
     */
    private void sendSelectedFloors(String type) {
        byte[] b = new byte[8];
        for (int i = 0; i < selectedFloors.size(); i++) {
            Log.i("WriteBDKActivity", "getData: size-->" + selectedFloors.size());
            int index = 0;
            if (!selectedFloors.get(i).equals("")) {
                Log.i("WriteBDKActivity", "getData: bleCodeList size-->" + codesList.size());
                // The last entry whose SHOWFLOOR matches wins; with no match, index stays 0, which
                // maps to bit 0 of byte 0.
                for (int j = 0; j < codesList.size(); j++) {
                    if (codesList.get(j).getSHOWFLOOR().equals(selectedFloors.get(i))) {
                        index = codesList.get(j).getINCREASEID() - 1;
                        Log.i("WriteBDKActivity", "getData: selectedList.get(" + i + ")-->" + selectedFloors.get(i) + "  index-->" + index);
                    }
                }
                // INCREASEID 10 gives index 9, so k = 1 and j = 1, and b[1] is XORed with 0x02;
                // XOR toggles, so two selections mapping to the same bit cancel out.
                int k = index / 8;
                int j = index % 8;
                Log.i("WriteBDKActivity", "getData: index-->" + index + "-->k--" + k + "-->j--" + j);
                if (j == 0) {
                    b[k] = (byte) (b[k] ^ 0x1);
                } else {
                    b[k] = (byte) (b[k] ^ 1 << j);
                }

                Log.i("WriteBDKActivity", k + " -->getData: bytes[k]--> " + Integer.valueOf(b[k]) + "   -->  " + HexString.bytesToHex(b));
            }
        }

        int sum = 0;
        String data;
        // Only exactly "A" picks the first prefix; every other type picks the second.
        if (type.equals("A")) {
            prefix = "00510DC0";
        } else {
            prefix = "00510DC6";
        }
        data = prefix + HexString.bytesToHex(b);
        Log.i("WriteBDKActivity", "getMask: data " + data);
        // checksum: sum of the hex bytes after the 2-byte header, low byte only
        for (int i = 4; i < data.length(); i++, i++) {
            sum += Integer.parseInt(data.substring(i, i + 2), 16);
            Log.i("WriteBDKActivity", "getMask: sum " + sum);
        }
        // Only the low byte is kept: a sum of 0x1c8 becomes c8, and 0xa is padded to 0a;
        // toHexString yields lowercase digits.
        String sumHex = Integer.toHexString(sum);
        int length = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(length - 2, length);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        Log.i("WriteBDKActivity", "data-->>>>>: sumHex " + sumHex);
        // Frame layout: a 4-byte prefix, 8 bitmap bytes, the checksum, and the trailing byte 5A,
        // 14 bytes in all.
        data = data + sumHex + "5A";
        Log.i("WriteBDKActivity", "getData: －－>" + data);
        EventBus.getDefault().post(new SendEvent(data, 1));
    }


    ArrayList<Integer> flags = new ArrayList<>();

    @Override
    public void onMaskChanged(ArrayList<Integer> flags) {
        this.flags = flags;
        for (int i = 0; i < this.flags.size(); i++) {
            Log.i("WriteBDKActivity", i + " 123 onItemClick: dataList " + String.valueOf(this.flags.get(i)));
        }
    }

    @Override
    public void onOptionSelected(int positon, String selected) {
        // Rejects a floor already held by any row, including this one, so non-empty entries stay
        // distinct.
        if (selectedFloors.contains(selected)) {
            Toast.makeText(this, "此显示楼层已存在", Toast.LENGTH_SHORT).show();
        } else {
            selectedFloors.set(positon, selected);
            adapter.notifyItemChanged(positon);
            Log.i("WriteBDKActivity", "-->onItemChange: " + positon + "-->" + selected);
            for (int i = 0; i < selectedFloors.size(); i++) {
                Log.i("WriteBDKActivity", i + " 123 onItemChange: dataList " + selectedFloors.get(i));
            }
        }
    }

    /**
     * Packs one bit per row into totalCount / 8 bytes: row i*8+j sets bit j of byte i when its
     * flag is 0 and leaves it clear otherwise.
     */
    private void sendDataMask(String type) {
        ArrayList<Integer> maskFlags = flags;
        byte[] bytes = new byte[totalCount / 8];
        for (int i = 0; i < totalCount / 8; i++) {
            byte b = 0;
            for (int j = 0; j < 8; j++) {
                // Rows past the end of flags leave their bits clear.
                if (maskFlags.size() > i * 8 + j) {
                    if (maskFlags.get(i * 8 + j) == 0) {
                        // (i * 8 + j) % 8 equals j and 1 << 0 equals 0x1, so both branches set bit
                        // j of a byte that starts at 0; flags 0,1,0,1,1,1,1,1 give 0x05.
                        if ((i * 8 + j) % 8 == 0) {
                            b = (byte) (b ^ 0x1);
                        } else {
                            b = (byte) (b ^ 0x1 << j);
                        }
                    } else {
                        b = (byte) (b ^ 0x0);
                    }
                }
            }
            bytes[i] = b;
        }
        Log.i("WriteBDKActivity", "getMask: a " + HexString.bytesToHex(bytes));

        prefix = "0051";
        if (type.equals("A")) {
            typeCode = "BE";
        } else {
            typeCode = "C4";
        }

        // The length byte is the mask byte count plus 5: 2 mask bytes give 7, padded to 07, and
        // only the low byte is kept past 0xff.
        lengthHex = Integer.toHexString(bytes.length + 5);

        int length = lengthHex.length();
        if (lengthHex.length() > 2) {
            lengthHex = lengthHex.substring(length - 2, length);
        } else if (lengthHex.length() < 2) {
            lengthHex = "0" + lengthHex;
        }
        // Example for type A, 16 rows and mask bytes 0x03 and 0x00: the summed bytes are 07, BE,
        // 03 and 00, giving a checksum of 0xc8 before 5A is appended.
        String data = prefix + lengthHex + typeCode + HexString.bytesToHex(bytes);
        Log.i("WriteBDKActivity", "getMask: data " + data);
        int sum = 0;
        for (int i = 4; i < data.length(); i++, i++) {
            sum += Integer.parseInt(data.substring(i, i + 2), 16);
            Log.i("WriteBDKActivity", "getMask: sum " + sum);
        }
        String sumHex = Integer.toHexString(sum);
        length = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(length - 2, length);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        Log.i("WriteBDKActivity", "getMask: sumHex " + sumHex);
        String data2 = data + sumHex + "5A";
        EventBus.getDefault().post(new SendEvent(data2, 1));

    }

}
