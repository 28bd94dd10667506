/*
 * Shows the current brightness as a percentage in a floating dialog that takes neither focus nor
 * touches while a brightness gesture runs. initSettingBright builds that dialog once from the
 * Context given at construction and places it using the root view's screen location.
 * initBrightness stores the maximum and shows the starting percentage, onBrightChange reformats
 * later values against that stored maximum, and show and hide toggle the dialog. initSettingBright
 * must succeed first, because every later method checks for the dialog or its text view and does
 * nothing without them.
 */
package com.pribenix.baseui.gestrue;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.gesture.IGestureBright;
import com.pribenix.baseui.R;

public class YGestureBright implements IGestureBright {

    public static final String TAG = GestureManager.TAG;

    private TextView mBrightnessDialogTv;

    private Dialog mBrightnessDialog;

    private Context mContext;

    @Override
    public void initSettingBright(ViewGroup mRootView) {
        // The dialog is built only once, so later calls keep the first dialog and its first
        // position.
        if (mBrightnessDialog != null) {
            return;
        }

        // Without a context or root view the dialog stays null, so show, hide and the text updates
        // all do nothing.
        if (mContext == null || mRootView == null) {
            return;
        }

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.video_brightness, null);
        mBrightnessDialogTv = (TextView) dialogView.findViewById(R.id.app_video_brightness);
        mBrightnessDialog = new Dialog(mContext, R.style.Y_video_style_dialog_progress);
        View decorView = mBrightnessDialog.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mBrightnessDialog.setContentView(dialogView);
        // Together these three flags keep the overlay from taking focus or touches, so gestures
        // still reach the windows underneath.
        mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        mBrightnessDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        mBrightnessDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = mBrightnessDialog.getWindow().getAttributes();
        // With RIGHT gravity the x offset counts inward from the right screen edge rather than
        // from the left.
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // Once setAttributes applies them, these MATCH_PARENT values replace the WRAP_CONTENT size
        // set just above.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        int[] location = new int[2];
        mRootView.getLocationOnScreen(location);

        // For a root view at screen position (0, 80), the offsets become x = -200 and y = 80.
        layoutParams.x = location[0] - 200;
        layoutParams.y = location[1];
        mBrightnessDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onBrightChange(int brightness) {
        LogUtils.d(TAG, "YGestureBright --> onBrightChange"
        + " : " + brightness);

        if (mBrightnessDialogTv != null) {
            // A zero value is written directly as "0%".
            if (brightness == 0) {
                mBrightnessDialogTv.setText("0%");
            } else {
                // The float division keeps the fraction and the int cast truncates it, so max 255
                // and brightness 128 give 0.502 * 100 = 50.19, shown as "50%".
                mBrightnessDialogTv.setText((int) (((float) brightness / max) * 100) + "%");
            }

        }
    }

    /**
     * Only logs the value and changes no view.
     */
    @Override
    public void updateBrightBar(int brightness) {
        LogUtils.d(TAG, "YGestureBright --> updateBrightBar"
                + " , cur : " + brightness);
    }

    @Override
    public void show() {
        LogUtils.d(TAG, "YGestureBright --> show");
        // The isShowing check keeps repeated calls during a gesture from showing the dialog again.
        if (mBrightnessDialog != null && !mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
    }

    @Override
    public void hide() {
        LogUtils.d(TAG, "YGestureBright --> hide");
        if (mBrightnessDialog != null && mBrightnessDialog.isShowing()) {
            mBrightnessDialog.dismiss();
        }
    }

    /**
     * Set by initBrightness and read by onBrightChange; it stays 0 until initBrightness runs while
     * the text view exists.
     */
    private int max;

    @Override
    public void initBrightness(int max, int progress) {
        LogUtils.d(TAG, "YGestureBright --> initBrightness"
                + " , max : " + max + " / cur :" + progress);

        if (mBrightnessDialogTv != null) {
            // The maximum is stored only when the text view exists, so a call made before
            // initSettingBright leaves it unchanged.
            YGestureBright.this.max = max;
            // For example, max 100 and progress 37 show "37%".
            mBrightnessDialogTv.setText((int) (((float) progress / max) * 100) + "%");
        }
    }

    /**
     * The context is kept for inflating the layout and creating the dialog later in
     * initSettingBright.
     */
    public YGestureBright(Context imContext) {
        this.mContext = imContext;
    }
}
