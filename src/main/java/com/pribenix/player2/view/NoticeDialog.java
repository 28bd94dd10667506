/*
 * Shows a notice dialog with a confirm button and a close icon. Its confirm text and side margins
 * must be set through the setters before the dialog is first shown, because onCreate reads them
 * once when it builds the view. Confirm dismisses the dialog and notifies the registered
 * OnClickListener, while the close icon only dismisses.
 */
package com.pribenix.player2.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.ScreentUtils;
import com.pribenix.player.R;

public class NoticeDialog extends AppCompatDialog implements View.OnClickListener {
    private TextView tvConfirm;
    private Context mContext;
    private RelativeLayout rlParent;
    private ImageView ivClose;
    private String text;
    private int margin;
    private OnClickListener onClickListener;

    public NoticeDialog(Context context) {
        super(context, R.style.show_dialog_animation_premiere);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_dialog);
        rlParent = findViewById(R.id.rl_parent);
        tvConfirm = findViewById(R.id.tv_i_know);
        ivClose = findViewById(R.id.iv_close);
        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        if (!TextUtils.isEmpty(text)) {
            tvConfirm.setText(text);
        }
        // Zero keeps the layout's own parameters. Any other value, in dp, replaces rl_parent's
        // params with full width, wrapped height and equal side margins; for example, 20 gives
        // 20dp on each side.
        if (margin!=0){
            RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreentUtils.dip2px(mContext,margin);
            params.rightMargin = ScreentUtils.dip2px(mContext,margin);
            rlParent.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that DoubleClickUtils reports as too fast are dropped, so one tap cannot dismiss
        // twice or fire the callback twice.
        if (DoubleClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.tv_i_know) {
            // Without a listener, the confirm button neither dismisses nor calls back.
            if (onClickListener!=null){
                dismiss();
                onClickListener.onClickConfirm();
            }
        }  else if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public void setTvConfirm(String text){
        this.text = text;
    }

    public void setRlParentMargin(int margin){
        this.margin = margin;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public NoticeDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickListener{
        void onClickConfirm();
    }
}
