/*
 * Shows a privacy consent dialog with exit and agree buttons and a tappable, coloured policy link
 * in its bottom text. Agreeing runs the callback, stores a true flag under SHOW_PRIVACE in shared
 * preferences, then dismisses. Exiting, or pressing back, finishes all activities. Touches outside
 * the dialog do not close it, so the user must pick one of these paths.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.Nav;
import com.pribenix.baseui.R;

public class PrivaceDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private TextView mContent;
    private TextView mExit;
    private TextView mAgree;
    private TextView mPrivace;
    /**
     * Preference key that is set to true only after the user taps agree.
     */
    public static String SHOW_PRIVACE  = "show_dialog_privace";
    public interface  CallBackListener{
        void onBackListener();
    }

    private CallBackListener callBackListener;

    public PrivaceDialog(Context context, CallBackListener callBackListener) {
        super(context, R.style.show_dialog_animation);
        this.context = context;
        this.callBackListener = callBackListener;
    }

    /**
     * Default body text that onCreate puts in mContent; setContent replaces it.
     */
    String privaceContent = "   感谢您信任并使用示例应用。\n为了向您提供更好的服务，我们将收集您的设备信息，并获取您的设备的相关权限授权。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privace);
        mContent = findViewById(R.id.tv_content);
        mPrivace =  findViewById(R.id.tv_privace);
        mExit =  findViewById(R.id.tv_privace_exit);
        mAgree =  findViewById(R.id.tv_privace_agree);
        mExit.setOnClickListener(this);
        mAgree.setOnClickListener(this);
        mContent.setText(privaceContent);
        setCanceledOnTouchOutside(false);
        processPrivace();
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick()){
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_privace_exit) {
            // Exit finishes every activity and then still falls through to dismiss below.
            ActivityUtils.finishAllActivities();
        } else if (i == R.id.tv_privace_agree) {
            if (callBackListener != null) {
                callBackListener.onBackListener();
            }
            // The flag is written after the callback has run.
            BaseSharePreferenceUtill.saveBooleanData(context, SHOW_PRIVACE, true);
        }
        dismiss();
    }

    public void setContent(String content) {
        // show() triggers onCreate on first use, which binds mContent and writes the default text.
        // The given content then overwrites that text.
        show();
        mContent.setText(content);
    }

    private void processPrivace() {
        //隐私政策
        String privaceStr = context.getResources().getString(R.string.privace_bottom_text);
        // The two leading spaces shift every index by 2. The span range 39 to 45 therefore covers
        // characters 37 to 42 of the string resource. The resource must be at least 43 characters
        // long, or setSpan throws IndexOutOfBoundsException.
        SpannableString privaceSpanable = new SpannableString("  " + privaceStr);
        // The span's own URL is empty and never used, because onClick is overridden to open the
        // policy page through Nav.
        privaceSpanable.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                //打开隐私协议
                Nav.geToWEB(context, "", "https://app.example/privacy/privacy.html");
            }
        }, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours exactly the same character range as the link, so the tappable part stands out.
        privaceSpanable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_cf9866)), 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPrivace.setText(privaceSpanable);
        // Without LinkMovementMethod the TextView would not pass taps to the URLSpan.
        mPrivace.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        // super cancels the dialog as usual. Every activity is then finished, the same outcome as
        // the exit button.
        super.onBackPressed();
        ActivityUtils.finishAllActivities();
    }
}
