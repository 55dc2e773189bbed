/*
 * Controls a single on/off device, or a shade when DEVICEID is 512 or 514, passed in as the "info"
 * SmartControl extra. The open, close and stop handlers each send a "smart.control" broadcast of
 * type 2 within the app. For shades they also swap in the shade artwork instead of the switch
 * artwork.
 */
package com.qualetro.home.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;
import com.qualetro.home.vo.SmartControl;

public class SwitchActivity extends BaseActivity {
	private SmartControl control;
	private ImageView statusImage;
	private Button extraButton;
	private int state = 0;// 1打开 0关闭

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switch);
		control = (SmartControl) getIntent().getSerializableExtra("info");
		// Integer.parseInt throws NumberFormatException if DEVICESTATE or DEVICEID is not a plain
		// integer string, so both must be numeric.
		state = Integer.parseInt(control.getDEVICESTATE());
		statusImage = (ImageView) findViewById(R.id.stateimg);
		extraButton = (Button) findViewById(R.id.extraBtn);
		int deviceId = Integer.parseInt(control.getDEVICEID());
		// Only device ids 512 and 514 show the extra button, and they are the same ids that select
		// the shade images in open() and close().
		if (deviceId == 512 || deviceId == 514) {
			extraButton.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Public with a single View parameter, the signature that android:onClick in a layout
	 * requires.
	 */
	public void open(View view) {
		state = 1;
		sendControl(1);
		int deviceId = Integer.parseInt(control.getDEVICEID());
		if (deviceId == 512 || deviceId == 514) {
			statusImage.setImageResource(R.drawable.com_shade_state_open);
		} else {
			statusImage.setImageResource(R.drawable.com_switch_state_on);
		}
	}

	public void close(View view) {
		state = 0;
		sendControl(0);
		System.out.println("close" + state);
		int deviceId = Integer.parseInt(control.getDEVICEID());
		if (deviceId == 512 || deviceId == 514) {
			statusImage.setImageResource(R.drawable.com_shade_state_close);
		} else {
			statusImage.setImageResource(R.drawable.com_switch_state_off);
		}
	}

	/**
	 * Sends status 2 without changing state or the status image, so the image keeps showing the
	 * last open or close command.
	 */
	public void stop(View view) {
		sendControl(2);
		Toast.makeText(this,"窗帘停止",Toast.LENGTH_SHORT).show();
	}

	/**
	 * Broadcasts the device's uid and the requested status, which is 1 for open, 0 for close and 2
	 * for stop, with senceId fixed at 0.
	 */
	private void sendControl(int status) {
		Intent intent = new Intent();
		intent.setAction("smart.control");
		intent.putExtra("type", 2);
		intent.putExtra("senceId", 0);
		intent.putExtra("uid", control.getUID());
		intent.putExtra("status", status);
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}
}
