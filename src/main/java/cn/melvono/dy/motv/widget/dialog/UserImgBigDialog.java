/*
 * Full-screen viewer for the logged-in user's image in a SmoothImageView. initView, called from
 * onCreate, loads the image from LoginUtil.getUser() and wires the callbacks. Alpha changes
 * repaint the root's black backdrop. The close button, a tap outside the photo and the end of the
 * shrink-out transform each dismiss the dialog. getColorWithAlpha turns a 0–1 alpha into an ARGB
 * int.
 */
package cn.melvono.dy.motv.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvono.dy.motv.R;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.widget.zoomimage.PhotoViewAttacher;
import com.pribenix.baseui.view.widget.zoomimage.wight.SmoothImageView;

public class UserImgBigDialog extends AppCompatDialog implements View.OnClickListener {

    private FrameLayout userRoot;
    private ImageView userClose;
    private SmoothImageView imgPhotoView;
    /**
     * Context from the constructor, used for image loading.
     */
    private Context mContext;

    public UserImgBigDialog(Context context) {
        super(context, R.style.show_dialog_animation_premiere);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_big_img_layout);
        initView();
    }

    private void initView() {
        userRoot = findViewById(R.id.user_root);
        userClose = findViewById(R.id.user_close);
        imgPhotoView = findViewById(R.id.img_photoView);

        userClose.setOnClickListener(this);
        // Expects LoginUtil.getUser() to return a user when the dialog is created.
        ImageLoadProxy.into(mContext, LoginUtil.getUser().getUserImage(), null, imgPhotoView);

        imgPhotoView.setAlphaChangeListener(new SmoothImageView.OnAlphaChangeListener() {
            @Override
            public void onAlphaChange(int alpha) {//当图片放大或缩小时，alpha这个参数在0到255之间变化
                Log.d("onAlphaChange", "alpha:" + alpha);
                // alpha / 255.0f maps the 0–255 value to 0–1. For example, 255 gives 1.0 and an
                // opaque black backdrop, while 0 gives a fully transparent one.
                userRoot.setBackgroundColor(getColorWithAlpha(alpha / 255.0f, Color.BLACK));
            }
        });

        imgPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Log.d("onViewTap", "onViewTap:");
            }
        });

        //SmoothImageView的回调
        imgPhotoView.setTransformOutListener(new SmoothImageView.OnTransformOutListener() {
            @Override
            public void onTransformOut() {
                //图片缩小移出动画结束时关闭弹框
                dismiss();
            }
        });

        // Taps on the photo itself do nothing; only taps outside it close the dialog.
        imgPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
            }

            @Override
            public void onOutsidePhotoTap() {
                //点击到图片外面，关闭当前弹框
                dismiss();
                Log.d("onOutsidePhotoTap", "onOutsidePhotoTap:");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick()) return;
        if (v.getId() == R.id.user_close) {
            dismiss();
        }
    }

    /**
     * Clamps alpha*255 to 0..255 and puts it in the top byte above baseColor's RGB, discarding
     * baseColor's own alpha. Example: alpha 1.0 with Color.BLACK gives 255<<24 plus 0, i.e.
     * 0xFF000000; alpha 1.5 is also clamped to 255. The addition acts like OR because the two
     * parts never overlap.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }
}
