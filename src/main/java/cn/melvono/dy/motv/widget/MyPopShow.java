/*
 * Builds two PopupWindows. giveTicketPop assembles its channel row in code and returns the window
 * so the caller can dismiss it; SelectImagePopShow inflates pop_image_select_menu over the top
 * activity and dismisses itself. Every tap handler first asks DoubleClickUtils.isFastClick and
 * drops the tap when it answers true. onDismiss is the give popup's only report back, while the
 * image popup reports through TakePhoto.
 */
package cn.melvono.dy.motv.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melvono.dy.motv.R;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.uitl.TakePhotoUtil;

/**
 * The app's bottom popups: the channel chooser for giving tickets, and the camera / album
 * chooser for a picture a web page asks for.
 */
public class MyPopShow {
    /**
     * Sources SelectImagePopShow offers: the camera only, the album only, or both.
     */
    public static final int SELECT_CAMERA = 0;
    public static final int SELECT_ALBUM = 1;
    /**
     * SelectImagePopShow tests only for SELECT_CAMERA and SELECT_ALBUM, so this value, like any
     * other, shows both buttons.
     */
    public static final int SELECT_ALL = 2;

    /**
     * Milliseconds for the image popup's fade and slide; giveTicketPop has no animation of its
     * own.
     */
    private static final long ANIMATION_DURATION = 250;

    /**
     * Taps on the give-ticket popup's channels, and its closing.
     */
    public interface OnShareClickListener {
        void onWx();

        void onSina();

        /**
         * Reached through the window's dismiss listener, so it also runs when the caller dismisses
         * the returned window.
         */
        void onDismiss();
    }

    /**
     * Shows the WeChat and Weibo channels (ids give_wechat and give_sina) at the bottom of the
     * activity. The popup stays open while a channel is used, so the caller can lock or unlock
     * the channels; it closes on a tap outside it, which reaches onDismiss. Without WeChat
     * installed its channel is greyed out and does nothing.
     */
    public static PopupWindow giveTicketPop(Activity activity, boolean isWxInstalled, OnShareClickListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.WHITE);
        // 24 dp above and below the row, converted to pixels by dp.
        int padding = dp(activity, 24);
        content.setPadding(0, padding, 0, padding);

        ImageView weChat = addChannel(content, R.id.give_wechat,
                isWxInstalled ? R.drawable.iv_share_wx : R.drawable.iv_share_wx_false, activity.getString(R.string.bind_wx));
        weChat.setEnabled(isWxInstalled);
        weChat.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            listener.onWx();
        });
        ImageView sina = addChannel(content, R.id.give_sina, R.drawable.iv_share_sina, activity.getString(R.string.bind_weibo));
        sina.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            listener.onSina();
        });

        // Focusable, so the back key closes it; the background drawable is what lets older Android
        // versions close a PopupWindow on an outside tap.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(listener::onDismiss);
        // Anchored to the activity's decor view, whose window must already be attached, or
        // PopupWindow fails with a bad-token error.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * Returns the icon rather than the whole item, so listeners fire on the icon and a tap on the
     * label does nothing. Weight 1 with width 0 splits the row evenly, so two channels get half
     * each.
     */
    private static ImageView addChannel(LinearLayout parent, int id, int iconRes, String name) {
        Context context = parent.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setId(id);
        icon.setImageResource(iconRes);
        int size = dp(context, 48);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setText(name);
        label.setTextColor(Color.parseColor("#666666"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(context, 8);
        item.addView(label, labelParams);
        parent.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return icon;
    }

    /**
     * Lets the user take a photo or pick one from the album (see SELECT_*) over the top activity;
     * the picture is cropped and delivered through the TakePhoto result of that activity.
     */
    public static void SelectImagePopShow(Context context, TakePhoto takePhoto, int selectType) {
        // The popup attaches to AppManager's top activity rather than to context, so an
        // application context works too; with no top activity nothing is shown and takePhoto goes
        // unused.
        Activity activity = ArmsUtils.obtainAppComponentFromContext(context).appManager().getTopActivity();
        if (activity == null) {
            return;
        }
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_image_select_menu, null);
        View menusView = root.findViewById(R.id.menus_view);
        View backgroundView = root.findViewById(R.id.btn_background);
        View takePhotoButton = root.findViewById(R.id.btn_take_photo);
        View albumButton = root.findViewById(R.id.btn_select_form_album);
        takePhotoButton.setVisibility(selectType == SELECT_ALBUM ? View.GONE : View.VISIBLE);
        albumButton.setVisibility(selectType == SELECT_CAMERA ? View.GONE : View.VISIBLE);

        // Full-screen and focusable; with clipping off the window may extend past the screen
        // bounds.
        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);

        backgroundView.setAlpha(0);
        // The background fades in from 0 while the menu moves up by a fixed 200 dp, whatever its
        // height.
        backgroundView.animate().alpha(1).setDuration(ANIMATION_DURATION).start();
        menusView.animate().translationY(-dp(activity, 200)).setDuration(ANIMATION_DURATION).start();

        takePhotoButton.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            // Starts capture with crop into TakePhotoUtil's file path, then closes at once,
            // without the exit animation that cancel plays.
            takePhoto.onPickFromCaptureWithCrop(TakePhotoUtil.getFilePath(), TakePhotoUtil.getCropOptions());
            popupWindow.dismiss();
        });
        albumButton.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            takePhoto.onPickFromGalleryWithCrop(TakePhotoUtil.getFilePath(), TakePhotoUtil.getCropOptions());
            popupWindow.dismiss();
        });
        View.OnClickListener cancel = v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            backgroundView.animate().alpha(0).setDuration(ANIMATION_DURATION).start();
            // Cancel fades the background out and slides the menu down by its measured height,
            // dismissing only when that slide ends.
            menusView.animate().translationY(menusView.getMeasuredHeight()).setDuration(ANIMATION_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            popupWindow.dismiss();
                        }
                    }).start();
        };
        root.findViewById(R.id.btn_cancel).setOnClickListener(cancel);
        // Since the window fills the screen, it is a tap on the dim background, not an outside
        // touch, that closes it.
        backgroundView.setOnClickListener(cancel);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.FILL, 0, 0);
    }

    private static int dp(Context context, float value) {
        // Rounds to whole pixels: 24 dp at density 2.0 gives 48 px, and 48 dp at density 3.0 gives
        // 144 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }
}
