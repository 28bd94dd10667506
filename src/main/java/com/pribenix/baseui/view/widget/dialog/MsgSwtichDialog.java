/*
 * Shows a dialog with a close icon and an open action, and reports the open tap to a listener. On
 * every show it tries two vendor-specific window flags through reflection, so the dialog can lay
 * out under a display cutout on devices whose system offers those APIs. On other devices the
 * reflective calls fail, are caught and logged, and the dialog still shows normally.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MsgSwtichDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    private View view;
    private ImageView ivClose;
    private TextView tvOpentMsg;

    public MsgSwtichDialog(Context context) {
        super(context, R.style.show_dialog_main_page_animation);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so the root view's own layout_ attributes are not
        // applied.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_msg_switch, null);
        setContentView(view);
        initView();
    }

    public void close(){
        dismiss();
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close_dialog);
        tvOpentMsg = findViewById(R.id.tv_open_msg);
        ivClose.setOnClickListener(this);
        tvOpentMsg.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The flags are applied after super.show(), on each show, so the window already exists and
        // the content has been created.
        super.show();
        setMIUINotchFlag();
        setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 设置全面屏showDialog（华为刘海屏标志）
     *
     * @param window
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        // With no window there is nothing to flag, so the method returns quietly.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            // The class is looked up by name at runtime. Where it is absent, the
            // ClassNotFoundException is logged and the window stays untouched.
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            // The wrapper is built around the window's own LayoutParams. Writing them back with
            // setAttributes afterwards makes the window pick up any change made through the
            // wrapper.
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, 0x00010000);
            window.setAttributes(layoutParams);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
        } catch (Exception e) {
            // Any other failure is also swallowed after a log line, so showing the dialog never
            // fails here.
            Log.e("test", "other Exception");
        }
    }

    /**
     * Looks up addExtraFlags on Window by reflection. Where the method does not exist, the
     * exception is caught and logged, and show() carries on.
     */
    private void setMIUINotchFlag() {
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(getWindow(), 1792);
        } catch (Exception e) {
            Log.i("AdDialog", "addExtraFlags not found.");
        }
    }



    @Override
    public void onClick(View view) {
        if (DoubleClickUtils.isFastClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_close_dialog) {
            close();
        } else if (id == R.id.tv_open_msg) {
            // The open tap only notifies the listener. Unlike the close icon, it does not dismiss
            // the dialog; the caller can do that through close().
            onClickListener.onClickOpen();
        }
    }


    /**
     * This nested interface shares its name with View.OnClickListener, so inside this class the
     * plain name means this interface. That is why the class declaration spells out
     * View.OnClickListener.
     */
    public interface OnClickListener {
        void onClickOpen();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
