/*
 * Builds a configurable two-button dialog. Chained setters only store values in fields; initView
 * copies them onto the views inside onCreate, which runs once on the first show. Settings must
 * therefore be made before that first show, because later changes do not reach the views. Tapping
 * the left button, right button or close icon notifies the listener and then dismisses; the left
 * and right callbacks receive the check box state at the moment of the tap.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

public class SocialDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    public interface OnClickListener {
        void onClickLeft(boolean isCheck);
        void onClickRight(boolean isCheck);
        void onClickClose();
    }
    private OnClickListener onClickListener;
    private String content;
    /**
     * Stays 0 unless setIconResource is called, and is passed to the icon view as is.
     */
    private int iconId;
    private boolean isCheckBox;
    private String tip;
    private String lName, rName;
    private boolean lStatus, rStatus;
    /**
     * The check box is hidden unless showCheckBox(true) is called.
     */
    private boolean showCheckBox = false;
    private CheckBox checkBox;

    public SocialDialog(Context context) {
        super(context, R.style.show_dialog_animation_premiere);
        this.mContext=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_social);
        initView();
    }

    private void initView() {
        ImageView iconView = findViewById(R.id.iv_icon);
        ImageView close = findViewById(R.id.iv_close);
        // The close icon and both buttons may be missing from the layout and are checked for null.
        // The check box is used without a check, so the layout must contain R.id.check.
        if (close != null) {
            close.setOnClickListener(this);
        }
        TextView contentView = findViewById(R.id.tv_content);
        TextView tipView = findViewById(R.id.tv_tip);
        Button leftBtn =  findViewById(R.id.btn_left);
        if (leftBtn != null) {
            leftBtn.setOnClickListener(this);
        }
        Button rightBtn =  findViewById(R.id.btn_right);
        if (rightBtn != null) {
            rightBtn.setOnClickListener(this);
        }
        checkBox =  findViewById(R.id.check);
        // Starting checked state comes from setCheckBox, which defaults to false.
        checkBox.setChecked(isCheckBox);
        if (iconView != null) {
            iconView.setImageResource(iconId);
        }
        // Empty or null content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content) && contentView != null) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(tip) && tipView != null) {
            // The tip view is made visible only when a tip is set; otherwise it keeps the
            // visibility it has in the layout.
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tip);
        }
        if (leftBtn != null) {
            if (!TextUtils.isEmpty(lName)) {
                leftBtn.setText(lName);
            }
            // The selected flag is applied even when no name is given, and defaults to false.
            leftBtn.setSelected(lStatus);
        }
        if (rightBtn != null) {
            if (!TextUtils.isEmpty(rName)) {
                rightBtn.setText(rName);
            }
            rightBtn.setSelected(rStatus);
        }
        checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
    }



    @Override
    public void onClick(View view) {
        if (DoubleClickUtils.isFastClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_left) {
            if (onClickListener != null) {
                // The check box is read at tap time, so any toggling by the user is included.
                onClickListener.onClickLeft(checkBox.isChecked());
            }
            dismiss();

        } else if (id == R.id.btn_right) {
            if (onClickListener != null) {
                onClickListener.onClickRight(checkBox.isChecked());
            }
            dismiss();

        } else if (id == R.id.iv_close) {
            if (onClickListener != null) {
                onClickListener.onClickClose();
            }
            dismiss();

        }
    }

    /**
     * Each setter returns this, so calls can be chained, for example new
     * SocialDialog(ctx).setContent(text).setTip(tip).show().
     */
    public SocialDialog setIconResource(int id) {
        this.iconId = id;
        return this;
    }

    public SocialDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SocialDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public SocialDialog setButtonName(String lName, String rName) {
        this.lName = lName;
        this.rName = rName;
        return this;
    }

    public SocialDialog setButtonStatus(boolean lStatus, boolean rStatus) {
        this.lStatus = lStatus;
        this.rStatus = rStatus;
        return this;
    }


    public SocialDialog showCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        return this;
    }
    /**
     * Sets only the starting checked state. The state the user ends with is read from the view at
     * click time.
     */
    public SocialDialog setCheckBox(boolean isCheck) {
        this.isCheckBox = isCheck;
        return this;
    }

    public SocialDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

}
