package com.qualetro.home.view;

import android.content.Context;

import com.qualetro.home.views.CommonHintDialog;

/**
 * The confirmation dialog under the name the older screens use: CommonHintDialog, confirming hands
 * the record id (or the position) to the listener's onConfirm.
 */
public class ActionDialog extends CommonHintDialog {

    public interface ActionDialogListener {
        default void onConfirm(int id) {
        }

        default void onItemEdit(int position) {
        }

        default void onPermissionDenied(int action) {
        }
    }

    public ActionDialog(Context context, int themeResId, int type) {
        super(context, themeResId, type);
    }

    public void setRecordId(int id) {
        setPosition(id);
    }

    public void setListener(ActionDialogListener listener) {
        setOnCheckedChanged(listener::onConfirm);
    }
}
