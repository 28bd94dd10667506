/*
 * Recycler video player that keeps its own list position, can take back playback from a small
 * floating player, frees its pause bitmap, and sizes its height from its width.
 */
package com.pribenix.mainticket.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class MobileMirVideo extends TicketRecyclerVideo {
    public MobileMirVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MobileMirVideo(Context context) {
        super(context);
    }

    public MobileMirVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * -1 means no position has been assigned; the overrides below make both getter and setter use
     * this field, not the parent's private one.
     */
    private int curPosition = -1;

    @Override
    public void setCurPosition(int pos) {
        curPosition = pos;
    }

    @Override
    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Restores play here from the small player found in rvCon. It removes that view, takes the
     * manager's last state, copies its params when it was found, restores the listener, redraws
     * for that state and re-adds the texture view.
     */
    public void backNormalPlayer(ViewGroup rvCon) {
        GSYVideoPlayer smallVideo = rvCon.findViewById(getSmallId());
        removeVideo(rvCon, getSmallId());
        mCurrentState = getGSYVideoManager().getLastState();
        if (smallVideo != null)
            cloneParams(smallVideo, this);
        // The saved listener must be read back before setLastListener(null) clears it, so these
        // two lines cannot swap order.
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();

        // Records the time of the view switch in mSaveChangeViewTIme.
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onQuitSmallWidget");
            mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
        }
    }

    /**
     * Recycles the bitmap, then nulls the field and clears the image view, so neither can touch a
     * recycled bitmap again.
     */
    public void recyclerBitMap() {
        if (mFullPauseBitmap != null) {
            mFullPauseBitmap.recycle();
            mFullPauseBitmap = null;
            thumbImageBg.setImageBitmap(null);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width*40/71 in integer math: width 710 gives 400, and width 1080 gives 608
        // (43200/71 rounded down).
        int height = width * 40 / 71;//按照16:9进行进行预设高度
        int mode = MeasureSpec.EXACTLY;
        int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec);
        // Set after super so the final size is exactly width by height, whatever the parent
        // measured.
        setMeasuredDimension(width, height);

    }
}
