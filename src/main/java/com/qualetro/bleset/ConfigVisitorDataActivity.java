/*
 * Parses a floor configuration string passed in the intent into one or two lists of hex byte
 * strings and shows them in a list. On send, it builds a fixed-length hex frame from those lists
 * and posts it on the EventBus. onCreate reads the extras, runs parseConfigData to fill the static
 * dataListA and dataListB, and hands those same list objects to the adapter. sendFloorData pads
 * the list entries in place, so after a send the lists themselves hold the padded values. Because
 * the lists are static, every instance and any outside caller of sendFloorData share them.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.adapter.DisplayVisitorDataAdapter;
import com.qualetro.bleset.event.FkSendEvent;
import com.qualetro.home.activity.MBaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ConfigVisitorDataActivity extends MBaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.tvMaskB)
    TextView tvMaskB;

    /**
     * Static so that the static sendFloorData can reach them; parseConfigData clears and refills
     * them each time an instance is created.
     */
    public static ArrayList<String> dataListA = new ArrayList<>();
    public static ArrayList<String> dataListB = new ArrayList<>();
    private RecyclerView recyclerView;

    private DisplayVisitorDataAdapter adapter;

    private String floorConfigData;
    private String registerType;
    private String elevatorType;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back){
            finish();
        }else if (v.getId() == R.id.send){
            onSendClicked();
        }
    }

    private void onSendClicked(){
        // registerType "1" sends with type code C4 and any other value sends with C6; a missing
        // registerType extra makes equals throw NullPointerException.
        if (registerType.equals("1")) {
            sendFloorData("C4");
        }else
            sendFloorData("C6");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_visitor_data);
        ButterKnife.bind(this);
        floorConfigData = getIntent().getStringExtra("floorConfigData");
        registerType = getIntent().getStringExtra("registerType");
        elevatorType = getIntent().getStringExtra("elevatorType");
        // elevatorType "1" hides the second column header with INVISIBLE, which keeps its space in
        // the layout.
        if (elevatorType.equals("1")){
            tvMaskB.setVisibility(View.INVISIBLE);
        }
        back.setOnClickListener(this);
        send.setOnClickListener(this);
        parseConfigData();
        recyclerView = findViewById(R.id.recycleView);
        // The adapter receives the static lists themselves, just filled by parseConfigData.
        adapter = new DisplayVisitorDataAdapter(this,dataListA,dataListB);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void parseConfigData(){
        try {
            dataListA.clear();
            dataListB.clear();
            String str = floorConfigData;
            // Entries are separated by & and the fields inside an entry by #. Field 1 goes to list
            // A and, only for elevatorType "2", field 2 goes to list B. Example: "x#5#A&y#12#B"
            // gives A = [5, 12] and B = [A, B].
            String[] parts = str.split("\\&");
            for (int i = 0; i < parts.length; ++i) {
                String s = parts[i];
                String s1[] = s.split("\\#");
                String s2 = s1[1];
                dataListA.add(s2);
                if (elevatorType.equals("2")){
                    String s3 = s1[2];
                    dataListB.add(s3);
                    Log.i("ConfigVisitorDataActiv", "parseConfigData: data a -->"+s2+"  B-->"+s3+" -->");
                }
            }
        }catch (Exception e){
            // Any failure, such as an entry with too few # fields or a null floorConfigData, stops
            // parsing at that point and keeps the entries added so far.
            e.printStackTrace();
        }
    }

    /**
     * Uses list B for type C5 or C7 and list A otherwise. The frame is "4145", then the type, then
     * 64 two-digit hex bytes, then a two-digit checksum, then "4A"; with a two-character type that
     * is 138 characters.
     */
    public static void sendFloorData(String type){
        ArrayList<String> data = dataListA;
        int sum = 0;
         if (type.equals("C5") || type.equals("C7")){
             data = dataListB;
         }
        // Brings the list to at least 64 entries in place: one-character entries get a leading 0
        // ("5" becomes "05"), and missing positions are appended as "00". Longer entries are left
        // as they are.
        for (int i=0; i<64; i++){
            if (data.size()>i){
                if (data.get(i).length() == 1){
                    data.set(i,"0"+data.get(i));
                }
            }else {
                data.add("00");
            }
            Log.i("ConfigVisitorDataActiv", type+"-->sendFloorData: "+data.get(i));
        }

        //校验和：只累加偶数下标的字节
        for (int i=0;i<64;i++){
            // The loop's own increment plus i = j advances i by two, so only indexes 0, 2, ..., 62
            // are summed. Each entry is parsed as hex, and a non-hex entry throws
            // NumberFormatException out of the method.
            int j = i+1;
            int qq = Integer.parseInt(data.get(i),16);
            sum = sum + qq;
            i = j;
        }
        // Example: "FF" at index 0 and "10" at index 2 sum to 0x10F; toHexString gives "10f", and
        // only the last two digits "0f" are kept. The digits are lowercase.
        String sumString = Integer.toHexString(sum);
        int s = sumString.length();
        if (s > 2) {//大于两位，取最后两位
            sumString = sumString.substring(s - 2, s);
        } else if (s < 2) {//小于两位，补零
            sumString = "0" + sumString;
        }
        Log.i("ConfigVisitorDataActiv", "sendFloorData: sumhex "+sumString);

        String dataStr = "";
        // Only the first 64 entries are joined, so entries past index 63 never reach the frame.
        for (int i = 0; i < 64; i++) {
            dataStr = dataStr + data.get(i);
        }
        String sendString = "4145" + type + dataStr + sumString+"4A";
        Log.i("ConfigVisitorDataActiv", "sendFloorData: type data "+sendString);
        EventBus.getDefault().post(new FkSendEvent(sendString,2));
    }
}
