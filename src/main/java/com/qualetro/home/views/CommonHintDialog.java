package com.qualetro.home.views;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.qualetro.home.R;

/**
 * Asks the user to confirm an action on one list entry. Confirming hands the entry's position
 * back through onCheckedChanged.getChoiceData; cancelling only closes the dialog. The type picks
 * the question (12: delete a downloaded file).
 */
public class CommonHintDialog extends Dialog {

    private final int type;
    private int position;
    private onCheckedChanged onCheckedChanged;

    public CommonHintDialog(Activity activity, int themeResId, int type) {
        super(activity, themeResId);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_hint);
        TextView hint = findViewById(R.id.tv_hint);
        if (type == 12) {
            hint.setText("确定删除该文件吗？");
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (onCheckedChanged != null) {
                onCheckedChanged.getChoiceData(position);
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnCheckedChanged(onCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    public interface onCheckedChanged {
        void getChoiceData(int position);
    }
}
