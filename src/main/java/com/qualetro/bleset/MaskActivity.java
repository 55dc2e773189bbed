/*
 * Edits a 64-entry mask shown in a RecyclerView. For the V-A and V-B modes it packs the mask into
 * eight bytes and posts it as a hex frame on the EventBus. onCreate reads the "type" extra, which
 * decides the layout in initViews: A and B show the supplied mask through MaskListAdapter, D-A and
 * D-B show it through MaskGridAdapter, and any other type starts a grid of 64 ones with a send
 * button. Item changes arrive in onItemClick, which stores them in selectedMask, and sendMask
 * turns selectedMask into the frame before closing the screen.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetro.bleset.adapter.MaskGridAdapter;
import com.qualetro.home.bleset.adapter.MaskListAdapter;
import com.qualetro.bleset.event.FkSendEvent;
import com.qualetro.bleset.util.HexUtils;
import com.qualetro.bleset.util.SpaceItemDecoration;
import com.qualetro.home.activity.MBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MaskActivity extends MBaseActivity implements View.OnClickListener, MaskGridAdapter.MaskItemListener {
    private EditText countInput;
    private Button button;
    private RecyclerView recyclerView;
    private MaskGridAdapter gridAdapter;
    private MaskListAdapter listAdapter;
    /**
     * The backing list of whichever adapter is active. For A, B, D-A and D-B it is the list taken
     * from the intent; otherwise it is filled in initViews and resized by the count button.
     */
    private ArrayList<Integer> maskItems;
    private TextView sendButton;
    private ImageView backButton;
    private LinearLayout optionsLayout;
    /**
     * The mode string from the intent extra "type". It must be present, since equals is called on
     * it directly.
     */
    private String type;
    private ArrayList<Integer> initialMask;


    /**
     * Must run after onCreate has set recyclerView, type, initialMask and maskItems, because the
     * branches below read them.
     */
    private void initViews() {
        sendButton = findViewById(R.id.send);
        sendButton.setOnClickListener(this);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The preset modes hide the send button, so sendMask can be reached only in the remaining
        // modes.
        if ((type.equals("A"))||(type.equals("B"))){
            sendButton.setVisibility(View.GONE);
            maskItems = initialMask;
            for (int i = 0; i < maskItems.size(); i++) {
                Log.i("MaskActivity", "initView: list " + i + "-->" + maskItems.get(i));
            }
            listAdapter = new MaskListAdapter(this,this,maskItems);
            recyclerView.setAdapter(listAdapter);
        }else if ((type.equals("D-A"))||(type.equals("D-B"))){
            sendButton.setVisibility(View.GONE);
            maskItems = initialMask;
            for (int i = 0; i < maskItems.size(); i++) {
                Log.i("MaskActivity", "initView: list " + i + "-->" + maskItems.get(i));
            }
            gridAdapter = new MaskGridAdapter(this,this,maskItems);
            recyclerView.setAdapter(gridAdapter);
        }else {
            // The default mode starts with 64 ones, which is the full mask length that sendMask
            // packs.
            for (int i = 0; i < 64; i++) {
                maskItems.add(1);
            }
            gridAdapter = new MaskGridAdapter(this,this,maskItems);
            recyclerView.setAdapter(gridAdapter);
        }



    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mask);

        Log.i("MaskActivity", "onCreate: ");

        type = getIntent().getExtras().getString("type");

        optionsLayout = findViewById(R.id.options_parent);

        // Only the four preset types read the "mask" integer list and hide the count controls.
        // Other types leave initialMask null.
        if ((type.equals("A"))||(type.equals("B"))||(type.equals("D-A"))||(type.equals("D-B"))){
            optionsLayout.setVisibility(View.GONE);
            initialMask = getIntent().getIntegerArrayListExtra("mask");
        }


        countInput = findViewById(R.id.edit_main_input);
        button = findViewById(R.id.button_main_switch);
        button.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_mask);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20);
        recyclerView.addItemDecoration(spaceItemDecoration);
        LayoutInflater factory = LayoutInflater.from(this);
        Log.i("MaskActivity", "onCreateViewHolder: -->  LayoutInflater");
        Log.i("MaskActivity", "onCreateViewHolder: -->  LayoutInflater.inflate");
        // Created before initViews because the default branch appends to it.
        maskItems = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("MaskActivity", "onResume: ");
    }

    /**
     * Any view other than back and send is the count button. It parses countInput and resets the
     * grid to that many ones: 10 shows ten cells, 65 shows a toast and leaves the grid unchanged,
     * and a negative value empties it. Non-numeric input is ignored silently.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.send) {
            sendMask(type);
        } else {
            int i;
            try {
                i = Integer.parseInt(countInput.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (i < 65) {
                maskItems.clear();
                for (int j = 0; j < i; j++) {
                    maskItems.add(1);
                }
                gridAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "不能大于最大值64", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Pads selectedMask to 64 with ones, so a mask never touched in the grid is sent with every
     * bit set.
     */
    private void sendMask(String type) {
        byte[] result = new byte[8];
        int k = 0;
        while (selectedMask.size() < 64) {
            selectedMask.add(1);
        }
        // Packs eight entries per byte, with entry j of each group in bit j, lowest bit first.
        // Entries that are 0 leave their bit clear. For example, entries 1,0,1,0,0,0,0,0 give
        // 0b00000101 = 0x05, and eight ones give 0xFF. Both inner branches set the same bit, since
        // 1 equals 1 << 0 when index % 8 is 0.
        for (int i = 0; i < 8; i++) {
            byte temp = 0;
            for (int j = 0; j < 8; j++) {
                int index = i * 8 + j;
                if (selectedMask.get(index) == 0) {
                    temp = (byte) (temp ^ 0);
                } else {
                    if (index % 8 == 0) {
                        temp = (byte) (temp ^ (1));
                    } else {
                        temp = (byte) (temp ^ (1 << j));
                    }

                }
            }
            result[k] = temp;
            k++;
        }
        Log.i("MaskActivity", "getMask: a " + HexUtils.toHexString(result));
        String rss = HexUtils.toHexString(result);
        String order = "";
        // V-A uses the prefix 00410DC9; every other type, including V-B, uses 00410DCA.
        if (type.equals("V-A")) {
            order = "00410DC9" + rss;
        } else {
            order = "00410DCA" + rss;
        }
        Log.i("MaskActivity", "getMask: data " + order);
        int sum = 0;
        // The checksum is built as in the elevator test frame. It sums the two-digit hex pairs
        // after the first four characters, then cuts the result to its last two hex digits or
        // zero-pads it to two.
        for (int i = 4; i < order.length(); i = i + 2) {
            int a = Integer.parseInt(order.substring(i, i + 2), 16);
            sum = sum + a;
            Log.i("MaskActivity", "getMask: sum " + sum);
        }
        String sumHex = Integer.toHexString(sum);
        int length = sumHex.length();
        if (sumHex.length() > 2) {
            sumHex = sumHex.substring(length - 2, length);
        } else if (sumHex.length() < 2) {
            sumHex = "0" + sumHex;
        }
        Log.i("MaskActivity", "getMask: sumHex " + sumHex);
        // Only V-A and V-B post a frame. Other types reach this point but send nothing, and the
        // screen closes in every case.
        if ((type.equals("V-A")) || (type.equals("V-B"))) {
            String finalFrame = order + sumHex + "4A";
            EventBus.getDefault().post(new FkSendEvent(finalFrame, 1));
        }
        finish();

    }


    /**
     * Starts empty and is replaced by the list from onItemClick. sendMask reads entries 0 to 63,
     * which its own padding guarantees exist.
     */
    ArrayList<Integer> selectedMask = new ArrayList<>();

    /**
     * The list passed in is padded in place to 64 entries with ones and kept by reference, not
     * copied.
     */
    @Override
    public void onItemClick(ArrayList<Integer> list) {
        Log.i("MaskActivity", "123 onItemClick: list.size " + list.size());
        while (list.size() < 64) {
            list.add(1);
        }
        selectedMask = list;
        for (int i = 0; i < selectedMask.size(); i++) {
            Log.i("MaskActivity", i + " 123 onItemClick: maskList " + selectedMask.get(i));
        }

    }
}
