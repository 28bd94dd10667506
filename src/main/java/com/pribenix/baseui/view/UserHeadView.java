/*
 * Shows a circular avatar inside a bordered container, with a small badge image. The
 * three-argument setData() loads the avatar through ImageLoadProxy, with a default head drawable
 * as the placeholder. It picks the badge and border stroke from the role and aura color, then
 * sizes the badge from the view's measured height. The bean overloads defer that call with post().
 * With null data they instead reset the badge, the border and the avatar.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jess.arms.bean.SessionUserBean;
import com.jess.arms.utils.ColorUtil;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.R;
import com.pribenix.module_passport.bean.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description: 头像view，头像和认证信息以及会根据数据改变
 */
public class UserHeadView extends RelativeLayout {

    private CircleImageView ivHead;
    private ImageView ivAuth;
    private RelativeLayout rlBorder;

    public static final int COMMON_USER = 1;
    public static final int KA_USER = 2;
    public static final int ADMIN_USER = 3;
    public static final int STAR_USER = 4;

    private Context mContext;
    /**
     * Border width in dp, converted with dip2px each time a stroke is applied. Changing it affects
     * only later setData calls.
     */
    private float borderW = 2;

    public UserHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public UserHeadView(Context context) {
        // The two-argument constructor already sets mContext and inflates the layout, so the
        // assignment after it repeats that value.
        this(context, null);
        this.mContext = context;
    }

    private void init() {
        initView();
    }

    private void initView() {
        setClipChildren(false);
        setClipToPadding(false);
        LayoutInflater.from(mContext).inflate(R.layout.view_user_head, this);
        rlBorder = findViewById(R.id.rl_border);
        ivHead = findViewById(R.id.iv_head);
        ivAuth = findViewById(R.id.iv_auth);
    }

    /**
     * 真正的登陆用户信息
     */
    public void setData(UserInfoBean data) {
        if (data != null) {
            // Deferred with post() so the badge sizing, which reads getMeasuredHeight(), runs
            // after the view's queued layout work.
            post(()->{
                setData(data.getUserImage(), data.getUserPanelRole(), data.getUserAuraColor());
            });
        }else {
            ivAuth.setImageDrawable(null);
            // mutate() keeps the stroke change from reaching other views that share the same
            // background drawable state.
            GradientDrawable gradientDrawable = ((GradientDrawable) rlBorder.getBackground().mutate());
            gradientDrawable.setStroke(SystemUtils.dip2px(mContext, borderW),
                    mContext.getResources().getColor(R.color.translucent));
            // An empty URL is passed, so ImageLoadProxy shows the default head drawable.
            ImageLoadProxy.into(mContext, "", ContextCompat.getDrawable(mContext, R.drawable.ic_def_head), ivHead);
        }
    }

    /**
     * 缓存的登陆用户信息
     */
    public void setData(SessionUserBean data) {
        if (data != null) {
            post(()->{
                setData(data.getUserImage(), data.getUserPanelRole(), data.getUserAuraColor());
            });
        }else {
            ivAuth.setImageDrawable(null);
            GradientDrawable gradientDrawable = ((GradientDrawable) rlBorder.getBackground().mutate());
            gradientDrawable.setStroke(SystemUtils.dip2px(mContext, borderW),
                    mContext.getResources().getColor(R.color.translucent));
            ImageLoadProxy.into(mContext, "", ContextCompat.getDrawable(mContext, R.drawable.ic_def_head), ivHead);
        }
    }

    /**
     * @param role      1 普通用户，2 ka用户，3 普通管理员，4 影星
     * @param auraColor 光晕颜色
     */
    public void setData(String imageUrl, int role, String auraColor) {
        // A null URL becomes "" so the loader shows the default head.
        imageUrl = TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
        ImageLoadProxy.into(mContext, imageUrl, ContextCompat.getDrawable(mContext, R.drawable.ic_def_head), ivHead);
        GradientDrawable gradientDrawable = ((GradientDrawable) rlBorder.getBackground().mutate());
        // KA and star users get their badge with a fixed border color. Common, admin and any other
        // role get no badge.
        if (role == KA_USER) {
            ivAuth.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_ka_round));
            gradientDrawable.setStroke(SystemUtils.dip2px(mContext, borderW),
                    mContext.getResources().getColor(R.color.color_C4996E));
        } else if (role == STAR_USER) {
            ivAuth.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_star));
            gradientDrawable.setStroke(SystemUtils.dip2px(mContext, borderW),
                    mContext.getResources().getColor(R.color.color_C4996E));
        } else {
            ivAuth.setImageDrawable(null);
            // With an empty aura color, the border keeps whatever stroke it had before this call.
            if (!TextUtils.isEmpty(auraColor)) {
                gradientDrawable.setStroke(SystemUtils.dip2px(mContext, borderW),
                        ColorUtil.parseColor(auraColor));
            }
        }
        // Shown even when the badge drawable is null. Its side is a third of this view's measured
        // height, for example 90 px gives 30 px, and it is 0 if the view has not been measured
        // yet.
        ivAuth.setVisibility(VISIBLE);
        ViewGroup.LayoutParams layoutParams = ivAuth.getLayoutParams();
        layoutParams.height = this.getMeasuredHeight()/3;
        layoutParams.width = this.getMeasuredHeight()/3;
        ivAuth.setLayoutParams(layoutParams);
    }

    /**
     * 设置边框大小
     */
    public void setBorder(float borderW){
        this.borderW = borderW;
    }

    /**
     * 设置认证标志宽高
     */
    public void setAuthSize(int size){
        // The size is in dp. The next three-argument setData() call overwrites it with the
        // height-based size.
        if (ivAuth != null){
            ivAuth.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = ivAuth.getLayoutParams();
            layoutParams.height = SystemUtils.dip2px(mContext, size);
            layoutParams.width = SystemUtils.dip2px(mContext, size);
            ivAuth.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置头像的margin
     */
    public void setHeadMargin(float size){
        if (ivHead != null){
            // The cast relies on ivHead being a direct child of this RelativeLayout, as the
            // inflation in initView() makes it.
            LayoutParams layoutParams = (LayoutParams) ivHead.getLayoutParams();
            int margin = SystemUtils.dip2px(mContext, size);
            layoutParams.setMargins(margin,margin,margin,margin);
            ivHead.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取认证图标view
     */
    public ImageView getAuthView(){
        return ivAuth;
    }
}
