/*
 * Turns a server-supplied FilmBean into a user action. actionType 0 opens its jump URL. actionType
 * 1 shows either a two-button AlertDialog, when the alert has exactly one button, or a centered
 * popup list of its buttons. Any other type does nothing. Choosing a button feeds that button's
 * own FilmBean back into controlShow, so actions can nest. Every dialog and popup callback reads
 * the listener from one static field when it fires, so the listener from the latest controlShow
 * call is the one notified.
 */
package com.pribenix.player2.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jess.arms.utils.ColorUtil;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.Nav;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.player.R;
import com.pribenix.player2.bean.ScoreBean;

import java.util.List;

public class ControlScoreBeanShow {


    /**
     * The callback is stored before dispatching so that dialogs opened further down report to it.
     * mPlayId is not read here, and nested calls pass null for it. For actionType 1 the context is
     * cast to Activity, so callers must pass an Activity.
     */
    public static void controlShow(Context context, ScoreBean.FilmBean filmBean, String mPlayId, IButtonClick buttonClick){
        int actionType = filmBean.actionType;
        buttonClick1 = buttonClick;
        switch (actionType){
            case 0:// 跳转
                ScoreBean.SimpleBean simple = filmBean.simple;
                if (simple != null && !TextUtils.isEmpty(simple.jumpUrl)){
                    Nav.toUri(context, simple.jumpUrl);
                }
                break;
            case 1://弹出alert
                showAlert((Activity) context, filmBean, mPlayId);
                break;
            default:
                break;

        }
    }

    /**
     * Requires filmBean.alert to be non-null. With one button, the left side shows the cancel text
     * and the right side the button title, each falling back to a string resource when empty. A
     * null, empty or longer list goes to the popup instead; two buttons, for example, skip the
     * dialog entirely.
     */
    private static void showAlert(Activity context, ScoreBean.FilmBean filmBean, String playId){
        ScoreBean.AlertBean alert = filmBean.alert;
        List<ScoreBean.FilmBean> buttons = alert.buttons;
        String description = alert.title;
        String text = alert.content;
        String cancelText = alert.cancelText;
        if (buttons != null && buttons.size() == 1){
            ScoreBean.FilmBean buttonBean = buttons.get(0);
            AlertDialog alertDialog = new AlertDialog(context, text, TextUtils.isEmpty(cancelText)? context.getString(R.string.alert_cancel):cancelText,
                    buttonBean != null && !TextUtils.isEmpty(buttonBean.title) ? buttonBean.title:context.getString(R.string.alert_ok), false, new AlertDialog.ClickListener() {
                @Override
                public void onLeftClick() {
                    DialogUtils.dismissDialog();
                    if (buttonClick1 != null){
                        buttonClick1.onAlertCancelClick();
                    }
                }

                @Override
                public void onRightClick() {
                    if (buttons.size() == 1){// 跳转
                        // The right button runs the single button's own action, so it may navigate
                        // or open another alert.
                        controlShow(context, buttonBean, null, buttonClick1);
                    } else {// 弹窗展示多个button
                        showListButton(context, filmBean);
                    }
                }
            },TextUtils.isEmpty(description)?"":description);

            DialogUtils.showDialog(context, alertDialog);
        } else {// 弹窗展示多个button
            showListButton(context, filmBean);
        }

    }

    /**
     * 显示多个button
     * @param context
     * @param filmBean
     */
    private static void showListButton(Context context, ScoreBean.FilmBean filmBean){
        PopupWindow popupWindow = new PopupWindow(context);
        ScoreBean.AlertBean alert = filmBean.alert;
        List<ScoreBean.FilmBean> buttons = alert.buttons;
        View view = LayoutInflater.from(context).inflate(R.layout.video_button_list_layout,null);
        ListView listView = view.findViewById(R.id.lv_buttons);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(alert.cancelText)){
            tvCancel.setText(alert.cancelText);
        }
        tvCancel.setOnClickListener(v->{
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        });
        // Each row is inflated fresh for its position rather than reusing convertView. The first
        // row is styled at 20dip in its own color to stand out, and later rows at 16dip in a
        // second color. A null bean or empty title keeps the layout's default text.
        ArrayAdapter<ScoreBean.FilmBean> adapter = new ArrayAdapter<ScoreBean.FilmBean>(context, R.layout.video_button_item){
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View item = LayoutInflater.from(context).inflate(R.layout.video_button_item, null);
                TextView tvButton = item.findViewById(R.id.tv_button);
                ScoreBean.FilmBean filmBean = buttons.get(position);
                if (filmBean != null && !TextUtils.isEmpty(filmBean.title)){
                    tvButton.setText(filmBean.title);
                }
                if (position==0){
                    tvButton.setTextColor(Color.parseColor("#FF314A"));
                    tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                } else {
                    tvButton.setTextColor(ColorUtil.parseColor("#999999"));
                    tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                }
                return item;
            }
        };
        // A null list leaves the adapter empty, so the popup shows only the cancel row.
        if (buttons != null){
            adapter.addAll(buttons);
        }
        // Picking row N first runs that button's action, then reports N as a decimal string with
        // its title (row 2 gives "2"), and then closes the popup.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            ScoreBean.FilmBean filmBean1 = buttons.get(position);
            controlShow(context, filmBean1, null, buttonClick1);
            if (buttonClick1 != null){
                buttonClick1.onClick(position+"",filmBean1.title);
            }
            if (popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(adapter);
        popupWindow.setBackgroundDrawable(null);
        // 点击popwindow序外消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(DensityUtil.dp2px(330));
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // The popup is anchored at screen center on the activity's decor view, which again
        // requires an Activity context.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }
    /**
     * Shared by all open dialogs and popups. Each controlShow call overwrites it, and nested calls
     * pass it back in unchanged.
     */
    private static IButtonClick buttonClick1;

    /**
     * onAlertCancelClick fires from the single-button dialog's left button, and onClick from a row
     * in the multi-button popup.
     */
    public interface IButtonClick{
        /**
         * 弹窗dialog的取消按钮
         */
        void onAlertCancelClick();

        /**
         * 多个button的点击
         * @param position
         * @param title
         */
        void onClick(String position, String title);
    }
}
