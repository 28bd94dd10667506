/*
 * Shows a centred custom toast, single-line white text on a black rounded rectangle, replacing any
 * toast this class showed before. A static Toast and a static TextView are shared by all calls:
 * show cancels the last toast, wraps the cached view in a new Toast, sets the duration and shows
 * it.
 */
package com.pribenix.share.third;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ShareToastUtil {

    /**
     * Cancelled and replaced on every show call.
     */
    private static Toast toast; //重复显示不会再次加入队列
    private static TextView textView;

    /**
     * 显示toast
     *
     * @param context  上下文
     * @param text     显示内容（为空时不显示）
     * @param duration 显示时长
     */
    public static void show(Context context, final String text, final int duration) {

        // Null or empty text returns early and leaves any earlier toast visible.
        if(TextUtils.isEmpty(text)) return;

        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // The application context is used so the static fields keep no activity alive.
        final Context applicationContext = context.getApplicationContext();

        ShareToastUtil.toast = getCustomToast(applicationContext, text);
        ShareToastUtil.toast.setDuration(duration);
        ShareToastUtil.toast.show();

    }

    /**
     * 显示短时间的toast
     *
     * @param context
     * @param text
     */
    public static void showToast(Context context, final String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * textId must name a string resource; otherwise getString throws Resources.NotFoundException.
     */
    public static void showToast(Context context, final int textId) {
        String text = context.getString(textId);
        showToast(context,text);
    }

    private static Toast getCustomToast(Context context, String text) {
        Toast toast = new Toast(context);
        // The TextView is built once, with the application context, and reused. Later toasts
        // only change its text.
        if (textView == null) {
            textView = generateView(context);
        }
        textView.setText(text);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    /**
     * 动态生成控件，不设置宽高
     *
     * @param context
     * @return
     */
    private static TextView generateView(Context context) {
        // Eight values, an x and y radius for each corner, given in raw pixels, not dp.
        float[] outerRadii = new float[]{20, 20, 20, 20, 20, 20, 20, 20};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Color.BLACK);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        // The size is already converted to pixels, so COMPLEX_UNIT_PX prevents it from being
        // scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dptoPx(context,16));
        textView.setBackground(shapeDrawable);
        textView.setTextColor(Color.WHITE);
        int horPadding = dptoPx(context,30);
        int verPadding = dptoPx(context,21);
        textView.setPadding(horPadding, verPadding, horPadding, verPadding);
        return textView;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 21 dp at density 1.5 gives 31.5
     * + 0.5 = 32.
     */
    private static int dptoPx(Context context, float dpValue) {
        Resources res = context.getResources();
        float px = res.getDisplayMetrics().density;
        float pxValue = dpValue * px + 0.5f;
        return (int) pxValue;
    }
}
