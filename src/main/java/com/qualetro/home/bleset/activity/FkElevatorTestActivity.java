/*
 * Builds a hex test command from four radio-group choices and posts it on the default EventBus as
 * an FkSendEvent. Each checked radio button stores one two-hex-digit field (type, cob, cmd or
 * mask) through the shared onCheckedChanged listener. The toolbar menu item then calls
 * sendElevatorTest. It refuses to send until all four fields are set, then appends a one-byte
 * checksum and a fixed trailing byte before posting.
 */
package com.qualetro.home.bleset.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.qualetro.home.R;
import com.qualetro.home.activity.BaseActivity;
import com.qualetro.home.bleset.event.FkSendEvent;
import com.qualetro.home.databinding.ActivityFkElevatorTestBinding;
import com.qualetro.home.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A single listener serves all four radio groups. Because every button id is distinct, the checked
 * id alone identifies which field to set.
 */
public class FkElevatorTestActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    ActivityFkElevatorTestBinding binding;
    private static final String TAG = "FkElevatorTestActivity";
    /**
     * The four fields stay null until their group is first checked, and sendElevatorTest will not
     * send while any is null. Each holds two hex digits.
     */
    private String type;
    private String cob;
    private String cmd;
    private String mask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFkElevatorTestBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v->{
            finish();
        });
        binding.toolbar.setOnMenuItemClickListener(item -> {
            sendElevatorTest();
            // Returns false after sending, so the menu click is not reported as consumed.
            return false;
        });
        binding.rgCallType.setOnCheckedChangeListener(this);
        binding.rgCob.setOnCheckedChangeListener(this);
        binding.rgCmd.setOnCheckedChangeListener(this);
        binding.rgMask.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group argument is ignored and only the checked id is matched. An id that matches no
        // case, such as -1 after a group is cleared, leaves every field at its previous value.
        switch (checkedId) {
            case R.id.rb_in:
                LogUtil.e(TAG, "onCheckedChanged: in");
                type = "01";
                break;
            case R.id.rb_out:
                LogUtil.e(TAG, "onCheckedChanged: out");
                type = "02";
                break;
            case R.id.rb_cob_1:
                LogUtil.e(TAG, "onCheckedChanged: 1");
                cob = "01";
                break;
            case R.id.rb_cob_2:
                LogUtil.e(TAG, "onCheckedChanged: 2");
                cob = "02";
                break;
            case R.id.rb_cob_3:
                cob = "03";
                LogUtil.e(TAG, "onCheckedChanged: 3");
                break;
            case R.id.rb_cob_4:
                cob = "04";
                LogUtil.e(TAG, "onCheckedChanged: 4");
                break;
            case R.id.rb_cob_5:
                cob = "05";
                LogUtil.e(TAG, "onCheckedChanged: 5");
                break;
            case R.id.rb_cob_6:
                cob = "06";
                LogUtil.e(TAG, "onCheckedChanged: 6");
                break;
            case R.id.rb_cob_7:
                cob = "07";
                LogUtil.e(TAG, "onCheckedChanged: 7");
                break;
            case R.id.rb_cob_8:
                cob = "08";
                LogUtil.e(TAG, "onCheckedChanged: 8");
                break;
            case R.id.rb_cmd_a:
                LogUtil.e(TAG, "onCheckedChanged: cmd a");
                cmd = "02";
                break;
            case R.id.rb_cmd_b:
                cmd = "05";
                LogUtil.e(TAG, "onCheckedChanged: cmd b");
                break;

            case R.id.rb_mask_01:
                LogUtil.e(TAG, "onCheckedChanged: 01");
                mask = "01";
                break;
            case R.id.rb_mask_02:
                LogUtil.e(TAG, "onCheckedChanged: 02");
                mask = "02";
                break;
            case R.id.rb_mask_04:
                LogUtil.e(TAG, "onCheckedChanged: 04");
                mask = "04";
                break;
            case R.id.rb_mask_08:
                mask = "08";
                LogUtil.e(TAG, "onCheckedChanged: 08");
                break;
            case R.id.rb_mask_10:
                mask = "10";
                LogUtil.e(TAG, "onCheckedChanged: 10");
                break;
            case R.id.rb_mask_20:
                mask = "20";
                LogUtil.e(TAG, "onCheckedChanged: 20");
                break;
            case R.id.rb_mask_40:
                mask = "40";
                LogUtil.e(TAG, "onCheckedChanged: 40");
                break;
            case R.id.rb_mask_80:
                mask = "80";
                LogUtil.e(TAG, "onCheckedChanged: 80");
                break;
        }
    }

    private void sendElevatorTest() {
        // If any group has never been checked, a toast is shown and nothing is posted.
        if (type == null || cob == null || cmd == null || mask == null) {
            Toast.makeText(this, "有选项未勾选", Toast.LENGTH_SHORT).show();
            return;
        }
        // Four fixed bytes are followed by the four chosen bytes, giving 16 hex characters. For
        // example, type 01, cob 03, cmd 02 and mask 04 give "004109D001030204".
        String msg = "004109D0" + type + cob + cmd + mask;
        int sum = 0;
        String hexSum = null;
        // checksum: low byte of the sum of the bytes from index 4 on
        for (int i = 4; i < msg.length(); ) {
            // Reads one byte as two hex characters, starting at index 4, so the first two bytes
            // are left out of the sum.
            String substring = msg.substring(i, i + 2);
            int tmpHex = Integer.parseInt(substring, 16);
            sum = sum + tmpHex;
            LogUtil.e(TAG, ": sum " + sum);
            i = i + 2;
            // Rebuilds the two-digit result after every byte, and only the last value is used.
            // Integer.toHexString gives lowercase digits. For the example above,
            // 0x09+0xD0+0x01+0x03+0x02+0x04 = 227, giving "e3". With mask 80 the sum is 351
            // (0x15f), which is cut to "5f". A sum of 9 would be padded to "09".
            hexSum = Integer.toHexString(sum);
            int len = hexSum.length();
            if (len > 2) {
                hexSum = hexSum.substring(len - 2, len);
            } else if (len < 2) {
                hexSum = "0" + hexSum;
            }
        }
        // The finished message is 10 bytes (20 hex characters): eight data bytes, the checksum,
        // then 4A.
        msg = msg + hexSum + "4A";
        // Hands the message to whatever subscribes to FkSendEvent; this class does no sending
        // itself.
        EventBus.getDefault().post(new FkSendEvent(msg, 1));
    }

}
