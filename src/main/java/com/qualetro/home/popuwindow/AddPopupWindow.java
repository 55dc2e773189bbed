package com.qualetro.home.popuwindow;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualetro.home.R;
import com.qualetro.home.activity.smart.StepStudyTVActivity;

/**
 * Shown under the "add" of an IR blaster's remotes: the kinds of remote that can be learned (a TV
 * remote), each opening its learning screen. The screen closes it when it comes back.
 */
public class AddPopupWindow extends PopupWindow {

    public AddPopupWindow(Context context, View anchor) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_add_remote, null);
        view.findViewById(R.id.add_remote_tv).setOnClickListener(
                v -> context.startActivity(new Intent(context, StepStudyTVActivity.class)));
        ProductPopupWindow.setContent(this, view, ViewGroup.LayoutParams.WRAP_CONTENT, 0x00000000);
        showAsDropDown(anchor);
    }
}
