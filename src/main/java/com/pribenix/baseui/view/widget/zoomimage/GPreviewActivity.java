/*
 * Reads the picture list, start index, indicator type and single-fling flag from the intent, then
 * builds its views in code: a black backdrop holding the pager, the indicator and any subclass
 * layout, stacked in that order. Each picture gets one BasePhotoFragment, made up front and handed
 * out by the adapter. Page changes update mCurrentIndex and the indicator. Closing goes through
 * transformOut, which hands the shrink to the current page, and exit, which finishes without a
 * window animation.
 */
package com.pribenix.baseui.view.widget.zoomimage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.baseui.R;
import com.pribenix.baseui.view.widget.zoomimage.enitity.IThumbViewInfo;
import com.pribenix.baseui.view.widget.zoomimage.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture preview started by GPreviewBuilder: the pictures side by side in a pager
 * over a black backdrop, with a page indicator (dots or "2/9") at the bottom. A subclass can lay
 * its own views over them by returning a layout from setContentLayout(). Back, or dragging a
 * picture away, shrinks it into its thumbnail and closes the screen.
 */
public class GPreviewActivity extends FragmentActivity {

    /**
     * Names of the intent extras read in readIntent; whoever starts this screen must use the same
     * keys.
     */
    static final String KEY_PHOTO_LIST = "photoList";
    static final String KEY_POSITION = "position";
    static final String KEY_TYPE = "type";
    static final String KEY_SINGLE_FLING = "isSingleFling";

    /** one page per picture, in order */
    protected List<BasePhotoFragment> fragments = new ArrayList<>();
    /** the page indicator */
    protected LinearLayout ltAddDot;

    private List<IThumbViewInfo> mImages;
    private int mCurrentIndex;
    private GPreviewBuilder.IndicatorType mType;
    private boolean mSingleFling;
    private FrameLayout mRoot;
    /**
     * Kept so setBackgroundAlpha can fade only the backdrop while the pictures stay opaque.
     */
    private ColorDrawable mBackdrop;
    private ViewPager mViewPager;
    /**
     * Set when transformOut starts and never cleared here, so later back presses during the shrink
     * are ignored.
     */
    private boolean mTransformingOut;

    /**
     * A layout drawn over the pictures; 0 for none.
     */
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: the fragments, start page and indicator below all depend on what it
        // reads.
        readIntent();

        mRoot = new FrameLayout(this);
        mBackdrop = new ColorDrawable(Color.BLACK);
        mRoot.setBackground(mBackdrop);

        mViewPager = new PhotoViewPager(this);
        // FragmentPagerAdapter names its fragments by the pager's id, so the pager needs one
        // before the adapter is set.
        mViewPager.setId(R.id.baseui_preview_pager);
        mRoot.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ltAddDot = new LinearLayout(this);
        ltAddDot.setOrientation(LinearLayout.HORIZONTAL);
        ltAddDot.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(24);
        mRoot.addView(ltAddDot, indicatorParams);

        // Inflated after the pager and indicator, so the subclass layout draws over both.
        int layout = setContentLayout();
        if (layout != 0) {
            LayoutInflater.from(this).inflate(layout, mRoot, true);
        }
        setContentView(mRoot);

        for (int i = 0; i < mImages.size(); i++) {
            // The second argument is true only for the picture the screen opens on.
            fragments.add(BasePhotoFragment.getInstance(mImages.get(i), i == mCurrentIndex, mSingleFling));
        }
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Set before the page listener is added, so onPageSelected does not fire for the start
        // page; buildIndicator reads mCurrentIndex directly instead.
        mViewPager.setCurrentItem(mCurrentIndex);
        buildIndicator();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                updateIndicator();
            }
        });
    }

    private void readIntent() {
        ArrayList<IThumbViewInfo> images = getIntent().getParcelableArrayListExtra(KEY_PHOTO_LIST);
        mImages = images == null ? new ArrayList<>() : images;
        // Keeps the index inside the list: position 12 with 9 pictures gives 8, and an empty list
        // gives min(p, -1) then max 0, so 0.
        mCurrentIndex = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), mImages.size() - 1));
        mType = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        if (mType == null) {
            mType = GPreviewBuilder.IndicatorType.Dot;
        }
        mSingleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
    }

    private void buildIndicator() {
        ltAddDot.removeAllViews();
        // With zero or one picture an indicator says nothing, so it is hidden.
        if (mImages.size() <= 1) {
            ltAddDot.setVisibility(View.GONE);
            return;
        }
        if (mType == GPreviewBuilder.IndicatorType.Number) {
            TextView number = new TextView(this);
            number.setTextColor(Color.WHITE);
            number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ltAddDot.addView(number);
        } else {
            for (int i = 0; i < mImages.size(); i++) {
                View dot = new View(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                ltAddDot.addView(dot, params);
            }
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (ltAddDot.getChildCount() == 0) {
            return;
        }
        if (mType == GPreviewBuilder.IndicatorType.Number) {
            ((TextView) ltAddDot.getChildAt(0)).setText((mCurrentIndex + 1) + "/" + mImages.size());
            return;
        }
        for (int i = 0; i < ltAddDot.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Each dot gets its own oval; the current one is white and the rest half-transparent
            // white.
            dot.setColor(i == mCurrentIndex ? Color.WHITE : 0x80FFFFFF);
            ltAddDot.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * Alpha (0..255) of the black backdrop, lowered while a picture is dragged away.
     */
    public void setBackgroundAlpha(int alpha) {
        mBackdrop.setAlpha(alpha);
    }

    /**
     * Shrinks the current picture back into its thumbnail and then closes.
     */
    public void transformOut() {
        if (mTransformingOut) {
            return;
        }
        mTransformingOut = true;
        // With no pictures there is nothing to shrink, so the screen closes at once.
        if (fragments.isEmpty()) {
            exit();
            return;
        }
        // The page is taken from the pager itself, and the shrink is left to that page's fragment.
        fragments.get(mViewPager.getCurrentItem()).transformOut();
    }

    /**
     * Closes at once, without a window animation.
     */
    public void exit() {
        finish();
        // Called right after finish so the system's closing animation is replaced by none.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly; it always goes through
        // the shrink.
        transformOut();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Pinch zoom inside a ViewPager can hand it pointer indexes that no longer exist; such events
     * are dropped instead of crashing.
     */
    private static class PhotoViewPager extends ViewPager {

        PhotoViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // A bad pointer index is dropped: the event is treated as not intercepted here and as
            // not handled in onTouchEvent.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
    }
}
