/*
 * Builds a hex command frame from four radio selections and posts it on the EventBus as an
 * FkSendEvent. A single onCheckedChanged listener serves all four groups and stores the chosen
 * value for direction, floor, command or mask, using only the checked view id. Pressing send runs
 * sendFrame, which builds nothing until all four fields are set, then appends a one-byte checksum
 * and a closing "4A". The activity transmits nothing itself; whatever subscribes to FkSendEvent
 * handles the frame.
 */
package com.qualetro.bleset;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualetro.bleset.event.FkSendEvent;
import com.qualetro.home.activity.MBaseActivity;
import com.qualetro.home.widget.MultiRadioGroup;

import org.greenrobot.eventbus.EventBus;

public class FkElevatorTestActivity extends MBaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.radio_group_type)
    RadioGroup radioGroupType;
    @BindView(R.id.multi_radio_group_cob)
    MultiRadioGroup multiRadioGroupCob;
    @BindView(R.id.radio_group_cmd)
    RadioGroup radioGroupCmd;
    @BindView(R.id.multi_radio_group_mask)
    MultiRadioGroup multiRadioGroupMask;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.back)
    ImageView back;

    /**
     * These four fields hold two-character hex strings and stay null until their group is first
     * checked. sendFrame treats null as "not chosen".
     */
    private String direction;
    private String floor;
    private String command;
    private String mask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fk_elevator_test);
        ButterKnife.bind(this);
        radioGroupType.setOnCheckedChangeListener(this);
        multiRadioGroupCob.setOnCheckedChangeListener(this);
        radioGroupCmd.setOnCheckedChangeListener(this);
        multiRadioGroupMask.setOnCheckedChangeListener(this);
        send.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    /**
     * The group argument is ignored. Each view id is distinct across the four groups, so the id
     * alone decides which field changes. An id with no case, such as -1 when a RadioGroup is
     * cleared, leaves every field as it was.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.in:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: in");
                direction = "01";
                break;
            case R.id.out:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: out");
                direction = "02";
                break;
            case R.id.one:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 1");
                floor = "01";
                break;
            case R.id.two:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 2");
                floor = "02";
                break;
            case R.id.three:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 3");
                floor = "03";
                break;
            case R.id.four:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 4");
                floor = "04";
                break;
            case R.id.five:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 5");
                floor = "05";
                break;
            case R.id.six:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 6");
                floor = "06";
                break;
            case R.id.seven:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 7");
                floor = "07";
                break;
            case R.id.eight:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 8");
                floor = "08";
                break;
            case R.id.one_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 01");
                mask = "01";
                break;
            case R.id.two_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 02");
                mask = "02";
                break;
            case R.id.four_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 04");
                mask = "04";
                break;
            case R.id.eight_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 08");
                mask = "08";
                break;
            // The mask options are single-bit values written in hex: sixteen gives "10",
            // thirty-two "20", sixty-four "40" and one hundred twenty-eight "80".
            case R.id.sixteen_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 10");
                mask = "10";
                break;
            case R.id.thirty_two_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 20");
                mask = "20";
                break;
            case R.id.sixty_four_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 40");
                mask = "40";
                break;
            case R.id.one_hundred_twenty_eight_bit:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: 80");
                mask = "80";
                break;
            case R.id.cmd_a:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: cmd a");
                command = "02";
                break;
            case R.id.cmd_b:
                Log.i("FkElevatorTestActivity", "onCheckedChanged: cmd b");
                command = "05";
                break;
        }

    }

    /**
     * Only send and back are registered with this listener, so any id other than send is the back
     * button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send) {
            sendFrame();
        } else {
            finish();
        }
    }

    private void sendFrame() {
        //数据段
        int sum = 0;
        if (direction == null || floor == null || command == null || mask == null) {
            Toast.makeText(FkElevatorTestActivity.this, "有选项未勾选", Toast.LENGTH_SHORT).show();
        } else {
            // The frame is the fixed prefix "004109D0", then direction, floor, command and mask,
            // then the checksum, then "4A".
            String content = "004109D0" + direction + floor + command + mask;
            // The checksum adds every two-hex-digit byte from character 4 onward, so the leading
            // "0041" is left out. For example, direction 01, floor 02, command 02 and mask 01 give
            // content 004109D001020201. The summed bytes are 09+D0+01+02+02+01 = 223 = 0xdf.
            for (int i = 4; i < content.length(); i = i + 2) {
                int a = Integer.parseInt(content.substring(i, i + 2), 16);
                sum = sum + a;
                Log.i("FkElevatorTestActivity",": sum " + sum);
            }
            // Integer.toHexString gives lowercase digits. The sum is cut to its last two hex
            // digits or left-padded to two, so 419 = 0x1a3 becomes "a3", and the example above
            // ends the frame with "df4A".
            String sumHex = Integer.toHexString(sum);
            int length = sumHex.length();
            if (sumHex.length() > 2) {
                sumHex = sumHex.substring(length - 2, length);
            } else if (sumHex.length() < 2) {
                sumHex = "0" + sumHex;
            }
            String finalFrame = content + sumHex + "4A";
            EventBus.getDefault().post(new FkSendEvent(finalFrame, 1));

        }
    }

}
