// Stand-in for GSYVideoPlayer (not served): the standard controls of a player: which views show in each state, and a tap that shows or hides the controls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The layout named video_layout_standard when the app has one, else 0 (a built-in surface, cover and start button). */
    @Override
    public int getLayoutId() {
        // Looked up by name and 0 when the app has no such layout; the library returns its own
        // bundled R.layout.video_layout_standard.
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToTopView(int visibility) {
        setViewShowState(mTopContainer, visibility);
    }

    protected void changeUiToBottomView(int visibility) {
        setViewShowState(mBottomContainer, visibility);
    }

    protected void changeProgress(int visibility) {
        setViewShowState(mBottomProgressBar, visibility);
    }

    protected void startButtonState(int visibility) {
        setViewShowState(mStartButton, visibility);
    }

    private int lockVisibility() {
        return (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE;
    }

    @Override
    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    /** Visibility of top bar, bottom bar, start button, loading view (null: unchanged), cover, bottom progress and lock. */
    private void showUi(int top, int bottom, int start, Integer loading, int thumb, int progress, int lock) {
        changeUiToTopView(top);
        changeUiToBottomView(bottom);
        startButtonState(start);
        if (loading != null) {
            setViewShowState(mLoadingProgressBar, loading);
        }
        setViewShowState(mThumbImageViewLayout, thumb);
        changeProgress(progress);
        setViewShowState(mLockScreen, lock);
    }

    protected void changeUiToNormal() {
        showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, lockVisibility());
        updateStartImage();
    }

    protected void changeUiToPreparingShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    protected void changeUiToPrepareingClear() {
        showUi(INVISIBLE, INVISIBLE, INVISIBLE, null, INVISIBLE, INVISIBLE, GONE);
    }

    protected void changeUiToPlayingShow() {
        showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockVisibility());
        updateStartImage();
    }

    protected void changeUiToPlayingClear() {
        showUi(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, GONE);
    }

    protected void changeUiToPauseShow() {
        showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockVisibility());
        updateStartImage();
        updatePauseCover();
    }

    protected void changeUiToPauseClear() {
        showUi(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, GONE);
        updatePauseCover();
    }

    protected void changeUiToPlayingBufferingShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    protected void changeUiToCompleteShow() {
        showUi(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, lockVisibility());
        updateStartImage();
    }

    protected void changeUiToCompleteClear() {
        showUi(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, lockVisibility());
        updateStartImage();
    }

    protected void changeUiToError() {
        showUi(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockVisibility());
        updateStartImage();
    }

    @Override
    protected void hideAllWidget() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingClear();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseClear();
        }
    }

    /** Shows the start icon for the current state. */
    protected void updateStartImage() {
        // The library sets the start icon to its play, pause or error image by state; here no
        // image changes and only the error state has an effect.
        if (mCurrentState == CURRENT_STATE_ERROR) {
            onPlayerError();
        }
    }

    /** Shows the error state: the start button and the cover come back so the user can try again. */
    protected void onPlayerError() {
        if (mCurrentState == CURRENT_STATE_ERROR) {
            startButtonState(VISIBLE);
            setViewShowState(mThumbImageViewLayout, VISIBLE);
        }
    }

    /** Nothing is rendered, so there is no paused frame to put over the surface. */
    protected void updatePauseCover() {
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    /** A tap shows the controls of the current state, or hides them when they show. */
    @Override
    protected void touchSingleTapUp(MotionEvent e) {
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                    startDismissControlViewTimer();
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
                break;
            default:
                break;
        }
    }
}
