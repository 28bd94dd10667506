/*
 * A reusable title bar inflated from a layout, with a left button, a title, an optional center
 * icon, right text, a right image and a bottom divider. initTopbar() configures visibility and
 * stores a TopbarClick callback. The onClick() method routes clicks from the left button, the
 * right text and the right image to that callback, and routes title clicks to titleClick. The
 * other public methods adjust single child views after setup.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.baseui.R;

public class TopBarView extends LinearLayout implements View.OnClickListener {


    private ImageButton topBarLeft;
    private TextView topBarTitle;
    private TextView topBarRight;
    private LinearLayout llLoginLook;
    private View bottomDivider;
    /**
     * Callback for the left, right-text and right-image clicks, and also the source of the divider
     * setting; it may be null.
     */
    private TopbarClick clickListener;
    private RelativeLayout rlBg;
    private View.OnClickListener titleClick;
    private ImageView topBarRightImg;
    private View bg;
    private ImageView topBarCenterImg;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.top_bar, this, true);
        topBarLeft = findViewById(R.id.top_bar_left);
        topBarTitle = findViewById(R.id.top_bar_title);
        topBarCenterImg = findViewById(R.id.top_bar_center_img);
        topBarRight = findViewById(R.id.top_bar_right);
        llLoginLook = findViewById(R.id.ll_login_look);
        bottomDivider = findViewById(R.id.bottom_divider);
        rlBg = findViewById(R.id.rl_bg);
        topBarRightImg = findViewById(R.id.top_bar_right_img);
        bg = findViewById(R.id.view_bg);
        // The background and login-look views also get this listener, but onClick() has no branch
        // for their ids. showLoginLookView() replaces the login-look listener.
        topBarLeft.setOnClickListener(this);
        topBarTitle.setOnClickListener(this);
        topBarRight.setOnClickListener(this);
        llLoginLook.setOnClickListener(this);
        rlBg.setOnClickListener(this);
        topBarRightImg.setOnClickListener(this);
    }

    /**
     * lfetResId 0 leaves the left button as the layout defines it, -1 hides it, and any other
     * value becomes its background. An empty title or empty right text hides that view. The
     * divider is changed only when a listener is given, using its shwoDivider() answer.
     */
    public void initTopbar(int lfetResId, String title, String rightText, TopbarClick clickListener) {
        this.clickListener = clickListener;
        if (0 != lfetResId) {
            if (-1 != lfetResId) {
                topBarLeft.setBackgroundResource(lfetResId);
            } else {
                topBarLeft.setVisibility(GONE);
            }

        }
        if (!TextUtils.isEmpty(title)) {
            topBarTitle.setVisibility(VISIBLE);
            topBarTitle.setText(title);
        } else {
            topBarTitle.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(rightText)) {
            topBarRight.setVisibility(VISIBLE);
            topBarRight.setText(rightText);
        } else {
            topBarRight.setVisibility(GONE);
        }
        if (null != this.clickListener) {
            if (this.clickListener.shwoDivider()) {
                bottomDivider.setVisibility(VISIBLE);
            } else {
                bottomDivider.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置topbar title
     */
    public void setTopBarTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            topBarTitle.setVisibility(VISIBLE);
            topBarTitle.setText(title);
        } else {
            topBarTitle.setVisibility(GONE);
        }
    }

    /**
     * 设置topbar 右侧图标
     */
    public void setTopBarRightImg(int resId) {
        // A 0 id leaves the right image's visibility and picture unchanged.
        if (0 != resId) {
            topBarRightImg.setVisibility(VISIBLE);
            topBarRightImg.setImageResource(resId);
        }
    }

    /**
     * 获取topbar 右侧图标控件
     */
    public ImageView getTopBarRightImg() {
        return topBarRightImg;
    }

    public void setTopBarCenterTitleLeftImg(int topBarCenterTitleLeftImg) {
        // Always makes the center icon visible, whatever id is passed.
        topBarCenterImg.setVisibility(View.VISIBLE);
        topBarCenterImg.setImageResource(topBarCenterTitleLeftImg);
    }

    public void setTopBarRightImgVisible(boolean visible) {
        topBarRightImg.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getRightTextView() {
        return topBarRight;
    }

    public void setTitleMaxLength(int maxLength) {
        // The limit is in ems, not characters.
        topBarTitle.setMaxEms(maxLength);
    }

    public void showLoginLookView(View.OnClickListener listener) {
        View loginLookView = findViewById(R.id.ll_login_look);
        loginLookView.setVisibility(View.VISIBLE);
        loginLookView.setOnClickListener(listener);
    }

    public void hideCloseIcon() {
        topBarLeft.setVisibility(GONE);
    }

    public void showCloseIcon() {
        topBarLeft.setVisibility(VISIBLE);
    }

    /**
     * Takes a color resource id, resolved through getResources().getColor(), not a packed ARGB
     * value. It colors both the bg view and the rlBg container.
     */
    public void setBgColor(int color) {
        bg.setBackgroundColor(getResources().getColor(color));
        rlBg.setBackgroundColor(getResources().getColor(color));
    }

    public void setBgRes(int resId) {
        rlBg.setBackgroundResource(resId);
    }

    public void setTitleColor(int color) {
        topBarTitle.setTextColor(getResources().getColor(color));
    }

    /**
     * Sets the listener directly on the bg view, which bypasses the fast-click check in onClick().
     */
    public void setBankClick(OnClickListener onClickListener){
        bg.setOnClickListener(onClickListener);
    }
    @Override
    public void onClick(View v) {
        // Drops rapid repeat clicks before any callback runs.
        if (DoubleClickUtils.isFastClick()) return;
        if (v.getId() == R.id.top_bar_left) {
            if (null != clickListener) {
                clickListener.leftImgClick();
            }

        } else if (v.getId() == R.id.top_bar_title) {
            if (null != titleClick) {
                titleClick.onClick(v);
            }

        } else if (v.getId() == R.id.top_bar_right) {
            if (null != clickListener) {
                clickListener.rightClick();
            }
        } else if (v.getId() == R.id.top_bar_right_img) {
            if (null != clickListener) {
                clickListener.rightImgClick();
            }
        }
    }

    public TextView getTopBarTitle() {
        return topBarTitle;
    }
}
