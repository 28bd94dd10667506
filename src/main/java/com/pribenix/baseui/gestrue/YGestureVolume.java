/*
 * Shows the volume level as a progress bar in a floating dialog that takes neither focus nor
 * touches. initSettingVolume builds the dialog once, anchored at the top-left corner of the root
 * view's screen position. initVolume sets the bar's range and starting value, onVolumeChange moves
 * the bar within that range, and show and hide toggle the dialog. Every method after construction
 * first checks for the dialog or bar, so calls made before initSettingVolume succeeds change
 * nothing on screen.
 */
package com.pribenix.baseui.gestrue;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.jess.arms.utils.LogUtils;
import com.pribenix.baseplayer.player.gesture.GestureManager;
import com.pribenix.baseplayer.player.gesture.IGestureVolume;
import com.pribenix.baseui.R;

public class YGestureVolume implements IGestureVolume {

    public static final String TAG = GestureManager.TAG;

    /**
     * 音量
     */
    protected Dialog mVolumeDialog;

    /**
     * Its range comes from initVolume; onVolumeChange passes raw values into that range with no
     * percentage conversion.
     */
    protected ProgressBar mDialogVolumeProgressBar;

    private Context mContext;

    @Override
    public void initSettingVolume(ViewGroup mRootView) {
        LogUtils.d(TAG, "YGestureVolume --> initSettingVolume");
        // The dialog is built only once, so later calls keep the first dialog and its first
        // position.
        if (mVolumeDialog != null) {
            return;
        }

        // A missing context or root view leaves the dialog null, so the other methods do nothing.
        if (mContext == null || mRootView == null) {
            return;
        }

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.video_volume_dialog, null);
        mDialogVolumeProgressBar = (ProgressBar) dialogView.findViewById(R.id.volume_progressbar);
        mVolumeDialog = new Dialog(mContext, R.style.Y_video_style_dialog_progress);
        // The fullscreen flag keeps the status bar hidden while the overlay is shown.
        mVolumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mVolumeDialog.setContentView(dialogView);
        // These flags keep the overlay from taking focus or touches, so gestures still reach the
        // windows underneath.
        mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        mVolumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        mVolumeDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = mVolumeDialog.getWindow().getAttributes();
        // TOP | LEFT gravity makes x and y plain offsets from the top-left corner of the screen.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        int[] location = new int[2];
        mRootView.getLocationOnScreen(location);

        // The dialog sits at the root view's screen position, so a root view at (0, 80) places it
        // at x 0, y 80.
        layoutParams.x = location[0];
        layoutParams.y = location[1];
        mVolumeDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onVolumeChange(int volume) {
        LogUtils.d(TAG, "YGestureVolume --> onVolumeChange"
                + " , volume :" + volume);
        if (mDialogVolumeProgressBar != null) {

            // ProgressBar clamps the value to its range, so any value above max shows a full bar.
            mDialogVolumeProgressBar.setProgress(volume);
        }
    }

    @Override
    public void show() {
        LogUtils.d(TAG, "YGestureVolume --> show");
        // The isShowing check keeps repeated calls from showing the dialog again.
        if (mVolumeDialog != null && !mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
    }

    @Override
    public void hide() {
        LogUtils.d(TAG, "YGestureVolume --> hide");
        if (mVolumeDialog != null && mVolumeDialog.isShowing()) {
            mVolumeDialog.dismiss();
        }
    }

    @Override
    public void initVolume(int max, int progress) {
        LogUtils.d(TAG, "YGestureVolume --> initVolume"
                + " , max :" + max + " / cur :" + progress);

        if (mDialogVolumeProgressBar != null) {
            // The range is set before the progress, so the new value is checked against the new
            // max; max 15 and progress 7 fill seven fifteenths of the bar.
            mDialogVolumeProgressBar.setMax(max);
            mDialogVolumeProgressBar.setProgress(progress);
        }
    }

    /**
     * The context is kept for inflating the layout and creating the dialog later in
     * initSettingVolume.
     */
    public YGestureVolume(Context imContext) {
        this.mContext = imContext;
    }
}
