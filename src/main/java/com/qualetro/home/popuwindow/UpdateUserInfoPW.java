/*
 * Builds and at once shows a bottom popup with a list of choices for one profile field, dimming
 * the host activity while it is open. The constructor inflates the layout and initView picks the
 * option list from index and wires the click handler. The window is then sized, shown at the
 * bottom of parent and given a dismiss listener that restores full brightness. Picking an item
 * writes it into the given UserInfo, hands that object to the Editor and closes the popup.
 */
package com.qualetro.home.popuwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualetro.home.R;
import com.qualetro.home.util.Utils;
import com.qualetro.home.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** 弹出框工具类 */
public class UpdateUserInfoPW extends PopupWindow {

    /** The screen that saves the profile with the picked value. */
    public interface Editor {
        void updateUserInfo(UserInfo userInfo);
    }

    private final View view;
    private ListView lvPW;
    private final Activity context;
    private final Editor editor;
    private final UserInfo userInfo;
    private final int index;
    private List<String> list;

    /**
     * The bound A extends Activity & Editor makes one object serve both as the window whose alpha
     * changes and as the receiver of the chosen value. Constructing the popup is enough to show
     * it; no separate show call is needed.
     */
    public <A extends Activity & Editor> UpdateUserInfoPW(A context, View parent, int index,
                            UserInfo userInfo) {
        this.context = context;
        this.editor = context;
        this.index = index;
        this.userInfo = userInfo;
        view = LayoutInflater.from(context).inflate(R.layout.update_userinfo,
                null);
        initView();
        // 设置按钮弹出窗口大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);// 设置view
        this.setAnimationStyle(R.style.AnimationPreview);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置背景透明
        this.setOutsideTouchable(true);
        // Dims the activity to 60% opacity; the dismiss listener set below puts it back to 1
        // however the popup closes, including outside touches.
        backgroundAlpha(0.6f);
        this.setFocusable(true);
        // 在底部显示
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // 更新背景透明度
        this.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * index selects the field: 1 gives three sex options, 2 gives seven education levels and 3
     * gives thirteen occupation categories. Other values leave list unset, so callers pass 1 to 3.
     */
    private void initView() {
        lvPW = (ListView) view.findViewById(R.id.lv_pw);
        View ll_pw = (View) view.findViewById(R.id.ll_pw);
        if (index==1) {
            list = new ArrayList<String>();
            list.add("男");
            list.add("女");
            list.add("保密");
            // Only the three-item list fixes the container height, to 135dp converted to pixels by
            // Utils.dp2px; the longer lists keep the layout's own height.
            ViewGroup.LayoutParams params = ll_pw.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = Utils.dp2px(135);
            ll_pw.setLayoutParams(params);
        } else if (index == 2) {
            list = new ArrayList<String>();
            list.add("博士");
            list.add("研究生");
            list.add("本科");
            list.add("大专");
            list.add("高中");
            list.add("中学");
            list.add("小学及以下");
        } else if (index == 3) {
            list = new ArrayList<String>();
            list.add("计算机/互联网/通信");
            list.add("生产/工艺/制造");
            list.add("医疗/护理/制药");
            list.add("金融/银行/投资/保险");
            list.add("商业/服务业/个体经营");
            list.add("文化/广告/传媒");
            list.add("律师/法务");
            list.add("教育/培训");
            list.add("公务员/行政/事业单位");
            list.add("模特");
            list.add("空姐");
            list.add("学生");
            list.add("其他职业");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.textview, list);
        lvPW.setAdapter(adapter);
        lvPW.setOnItemClickListener((adapterView, view1, i, l) -> {
            // i is the clicked row position, so it indexes the same list the adapter shows.
            String choice = list.get(i);
            if (index == 1) {
                userInfo.setSex(choice);
            } else if (index == 2) {
                userInfo.setSchool(choice);
            } else {
                userInfo.setJob(choice);
            }
            // The UserInfo passed to the constructor is changed in place before the Editor
            // receives it, so the caller's own reference already holds the new value.
            editor.updateUserInfo(userInfo);
            backgroundAlpha(1f);
            dismiss();
        });
    }

    /** 设置添加屏幕的背景透明度：[0.0-1.0] */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the host activity's window, not the popup's, which is why the whole screen
        // behind the list darkens.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
