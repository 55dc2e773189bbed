/*
 * Shows a dialog with a title and one text field prefilled with a given value and limited to a
 * maximum length. It hands the edited text to a listener when the write button is pressed. The
 * constructor only stores its arguments; onCreate sizes and styles the window and then initView
 * binds the views, so the views exist only after the dialog is created. Pressing the button passes
 * the current text to okBtnClick and then always dismisses the dialog.
 */
package com.qualetro.home.bleset.popuwindow;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualetro.home.R;
import com.qualetro.home.bleset.util.KeyboardManager;

import java.util.regex.Pattern;

public class GroupPopuWindow extends Dialog implements View.OnClickListener {


    private TextView title;
    private EditText input;
    private Button write;
    private OnDialogButtonClickListener buttonClickListener;

    private KeyboardManager keyboardManager;

    /**
     * Read in onCreate to get the screen width that sets the window size.
     */
    private final Activity mContext;
    /**
     * 标题栏内容
     */
    private final String mTitle;

    /**
     * 输入框最大长度
     */
    private final int length;


    /**
     * 编辑框 值
     */
    private final String mWritedata;
    private static final String TAG = "GroupPopuWindow";




    /**
     * @param context    contex上下文
     * @param title      标题栏
     * @param length     输入框最大长度
     * @param writedata  写入内容
     * @param listener   点击事件
     */
    public GroupPopuWindow(Activity context,
                             String title, int length,String writedata,
                            OnDialogButtonClickListener listener) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.length = length;
        this.mWritedata = writedata;
        this.buttonClickListener = listener;
    }

    /**
     * 输入过滤
     *
     * @param editText
     */
    public static void setEditTextInputFilter(EditText editText) {
        // setFilters replaces the whole filter array, so calling this drops any length limit set
        // earlier, such as the one from initView. Returning empty text discards the inserted
        // characters, while returning null accepts them unchanged.
        InputFilter filter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //禁止输入空格
                if (source.equals(" ")) return "";
                //与该正则匹配的输入被丢弃
                if (Pattern.compile("/^[0-9a-fA-F]$/").matcher(source.toString()).find()) return "";
                return null;
            }
        };
        //给editText设置Filters
        editText.setFilters(new InputFilter[]{filter});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置布局
        setContentView(R.layout.group_popwindow);
        //点击外部false不可使消失，true可消失
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        // 获取屏幕宽高替代DisplayMetrics
        Display d = mContext.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        //设置宽高
        lp.width = (int) (d.getWidth() * 0.75); //宽度为屏幕宽度的75%
        // Both sizes come from the screen width: a 1080-pixel-wide screen gives a dialog 810 wide
        // and 648 high.
        lp.height = (int) (d.getWidth() * 0.6); //高度为屏幕宽度的60%
        window.setAttributes(lp);

        //设置dialog动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置居中
        window.setGravity(Gravity.CENTER);

        initView();
    }


    private void initView() {
        title = findViewById(R.id.tv_title);
        input = findViewById(R.id.et_input);

        title.setText(mTitle);

        // The length filter is set before setText, and TextView applies input filters to setText
        // too, so a longer prefill is cut: with length 4, ABCDEF shows as ABCD.
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        input.setFilters(filters);
        input.setText(mWritedata);

        write = findViewById(R.id.btnWrite);
        write.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {

        // With no listener the button still dismisses the dialog and the typed text is discarded.
        if (buttonClickListener != null) {
            buttonClickListener.okBtnClick(input.getText().toString());
        }
        dismiss();

    }

    /**
     * Replaces the listener given to the constructor and takes effect on the next click.
     */
    public void setOnBtnClickListener(OnDialogButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public interface OnDialogButtonClickListener {
        void okBtnClick(String text);

        void cancelBtnClick();
    }
}
