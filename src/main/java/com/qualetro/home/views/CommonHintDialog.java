/*
 * Shows a hint dialog whose text depends on the type given at construction. OK dismisses it and
 * hands the stored position to the registered callback; cancel only dismisses it. The position and
 * the callback must be set before the user confirms.
 */
package com.qualetro.home.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.qualetro.home.R;

/**
 * A confirmation dialog for the item at a position; confirming hands the position back.
 */
public class CommonHintDialog extends Dialog {

    /** Type of the dialog that confirms deleting a file. */
    public static final int TYPE_DELETE_FILE = 12;

    private final int type;
    /**
     * Stays 0 if setPosition is never called.
     */
    private int position;
    private onCheckedChanged listener;

    public interface onCheckedChanged {
        void getChoiceData(int position);
    }

    public CommonHintDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnCheckedChanged(onCheckedChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_hint);
        ((TextView) findViewById(R.id.tv_hint)).setText(type == TYPE_DELETE_FILE ? R.string.hint_delete_file : R.string.hint_confirm);
        findViewById(R.id.esc).setOnClickListener(v -> dismiss());
        findViewById(R.id.ok).setOnClickListener(v -> {
            dismiss();
            // With no listener set, OK only closes the dialog.
            if (listener != null) {
                listener.getChoiceData(position);
            }
        });
    }
}
