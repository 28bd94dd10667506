/*
 * getInstance stores the picture, whether to play the entry animation and whether a tap closes the
 * preview in the fragment arguments. onCreateView reads them back and builds a FrameLayout holding
 * a SmoothImageView and a centred ProgressBar. onViewCreated wires the view's alpha, close and tap
 * listeners, starts loading through ZoomMediaLoader and, when asked, plays transformIn. Alpha
 * changes and the end of the close animation go to a GPreviewActivity host; any other attached
 * host is only finished at close.
 */
package com.pribenix.baseui.view.widget.zoomimage.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pribenix.baseui.view.widget.zoomimage.GPreviewActivity;
import com.pribenix.baseui.view.widget.zoomimage.PhotoViewAttacher;
import com.pribenix.baseui.view.widget.zoomimage.ZoomImageLoader;
import com.pribenix.baseui.view.widget.zoomimage.ZoomMediaLoader;
import com.pribenix.baseui.view.widget.zoomimage.enitity.IThumbViewInfo;
import com.pribenix.baseui.view.widget.zoomimage.wight.SmoothImageView;

/**
 * One page of the picture preview: the zoomable picture with a spinner while it loads. The page
 * the preview opened on grows out of its thumbnail. A tap goes to the ImgviewOnClickListener
 * (and closes the preview when single-tap closing is on); dragging the picture away closes it.
 */
public class BasePhotoFragment extends Fragment {

    public interface ImgviewOnClickListener {
        void imgviewClick();
    }

    private static final String KEY_INFO = "key_item";
    private static final String KEY_TRANS_IN = "is_trans_photo";
    private static final String KEY_SINGLE_FLING = "isSingleFling";

    private IThumbViewInfo mInfo;
    private boolean mTransIn;
    private boolean mSingleFling;
    private SmoothImageView mImageView;
    private ProgressBar mLoading;
    private ImgviewOnClickListener mImgviewOnClickListener;

    /**
     * @param transIn     whether this page opens with the grow-out-of-thumbnail animation
     * @param singleFling whether a single tap closes the preview
     */
    public static BasePhotoFragment getInstance(IThumbViewInfo info, boolean transIn, boolean singleFling) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        // The platform keeps arguments across fragment recreation, unlike fields set on the
        // instance.
        args.putParcelable(KEY_INFO, info);
        args.putBoolean(KEY_TRANS_IN, transIn);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    public void setImgviewOnClickListener(ImgviewOnClickListener listener) {
        mImgviewOnClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, mInfo stays null and both flags stay false, so nothing loads and no
        // animation plays.
        if (args != null) {
            mInfo = args.getParcelable(KEY_INFO);
            mTransIn = args.getBoolean(KEY_TRANS_IN);
            mSingleFling = args.getBoolean(KEY_SINGLE_FLING);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        mImageView = new SmoothImageView(inflater.getContext());
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(inflater.getContext());
        root.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mInfo != null) {
            // getBounds may be null; SmoothImageView then animates to and from the view centre at
            // scale 0.
            mImageView.setThumbRect(mInfo.getBounds());
        }
        mImageView.setAlphaChangeListener(alpha -> {
            // The activity may be of another class, or null once detached; the alpha is then
            // dropped.
            FragmentActivity activity = getActivity();
            if (activity instanceof GPreviewActivity) {
                ((GPreviewActivity) activity).setBackgroundAlpha(alpha);
            }
        });
        mImageView.setTransformOutListener(() -> {
            // Runs when transformOut finishes: GPreviewActivity closes through exit(), and any
            // other attached activity is finished.
            FragmentActivity activity = getActivity();
            if (activity instanceof GPreviewActivity) {
                ((GPreviewActivity) activity).exit();
            } else if (activity != null) {
                activity.finish();
            }
        });
        // A tap on the picture and a tap beside it are handled alike.
        mImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                onTap();
            }

            @Override
            public void onOutsidePhotoTap() {
                onTap();
            }
        });
        loadPicture();
        // Runs only on first creation, so a page restored with state does not replay the entry
        // animation. post() waits for layout, so the view has a size and screen position for the
        // thumbnail calculation.
        if (mTransIn && savedInstanceState == null) {
            // Null keeps the rectangle given to setThumbRect.
            mImageView.post(() -> mImageView.transformIn(null));
        }
    }

    private void loadPicture() {
        // With no picture the spinner is hidden and nothing is requested.
        if (mInfo == null) {
            mLoading.setVisibility(View.GONE);
            return;
        }
        ZoomMediaLoader.getInstance().getLoader().displayImage(this, mInfo.getUrl(), mImageView, new ZoomImageLoader.LoadCallback() {
            @Override
            public void onResourceReady() {
                // Both outcomes only hide the spinner; on failure the view shows whatever Glide
                // left in it.
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed() {
                mLoading.setVisibility(View.GONE);
            }
        });
    }

    private void onTap() {
        // The listener is told first, then the page closes if single-tap closing was asked for.
        if (mImgviewOnClickListener != null) {
            mImgviewOnClickListener.imgviewClick();
        }
        if (mSingleFling) {
            transformOut();
        }
    }

    /**
     * Shrinks the picture back into its thumbnail; the preview closes when that ends.
     */
    public void transformOut() {
        // Before onCreateView there is no view to animate, so the preview exits directly.
        if (mImageView != null) {
            mImageView.transformOut();
        } else if (getActivity() instanceof GPreviewActivity) {
            ((GPreviewActivity) getActivity()).exit();
        }
    }
}
