/*
 * Shows a paused-stream notice over the live player and keeps the player's start or pause in step
 * with a state string. State "1" resumes playback and hides both texts; state "2" pauses playback
 * and shows a headline with a tip. For userType 1 the tip comes from getOwnerFarm, and for any
 * other user type it comes from getNormalUserTips, each chosen by payment type codes. The
 * overridden setVisibility lets the view appear only while the stored state is "2". Any other
 * state therefore keeps it GONE, whatever callers request.
 */
package com.pribenix.player2.video_live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.SystemUtils;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.player.R;

public class LiveControlStateView extends LinearLayout {

    private String curPlayState;

    private TextView text;

    private TextView tipText;

    String TAG = "LiveControlStateView";



    public LiveControlStateView(Context context) {
        super(context);
    }

    public LiveControlStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child lookups run only here, after XML inflation. A view built directly through a
        // constructor never runs this step and keeps null text views, so setCurrentState needs an
        // inflated instance.
        initView();
    }

    private void initView() {
        text = (TextView) findViewById(R.id.live_state_text);
        tipText = (TextView) findViewById(R.id.live_state_tips);
    }

    public void setCurrentState(String currentState, int userType, SVideoView videoView, int livePaymentType, int ownerRelation) {
        // Stored before setVisibility is called so that the override sees the new state; for
        // example, passing "1" ends with the view GONE.
        curPlayState = currentState;
        setVisibility(View.VISIBLE);
        // Both branches handle "1" the same way and differ only in the tip for "2". Any other
        // state leaves the texts and playback untouched, and the view ends up GONE.
        if (userType == 1) {
            if ("1".equals(currentState)) {
                text.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                videoView.start();
            } else if ("2".equals(currentState)) {
                text.setText(getString(R.string.live_already_pause));
                tipText.setText(getOwnerFarm(livePaymentType, ownerRelation));
                text.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                videoView.pause();
            }

        } else {
            if ("1".equals(currentState)) {
                text.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                videoView.start();
            } else if ("2".equals(currentState)) {
                text.setText(getString(R.string.live_already_pause));
                tipText.setText(getNormalUserTips(livePaymentType));
                text.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                videoView.pause();
            }
        }
    }

    /**
     * 普通用户停播提示
     */
    private String getNormalUserTips(int payMentType) {
        // Example: payment types 1, 2 and 4 give the first tip; 3, or any other value, gives the
        // second.
        return payMentType == 2 || payMentType == 1 || payMentType == 4
                ? getString(R.string.live_kol_user_pause_tips)
                : getString(R.string.live_premiere_user_pause_tips);
    }

    /**
     * 主播用户停播提示
     */
    private String getOwnerFarm(int livePaymentType, int ownerRelation) {
        // Only payment type 2 looks at ownerRelation: 1 selects one tip and any other value
        // selects the other. Every other payment type shares a single tip.
        if (livePaymentType == 2) {
            return ownerRelation == 1 ? getString(R.string.live_owner_fans_pause_tips) : getString(R.string.live_owner_friend_pause_tips);
        } else {
            return getString(R.string.live_premiere_owner_pause_tips);
        }
    }


    @Override
    public void setVisibility(int visibility) {
        // Only shown while the live stream is paused
        LogUtils.i(TAG, "changeUiToBottomView visible = " + visibility + ",currPlayState = " + curPlayState);
        // Both conditions must hold, so a caller asking for INVISIBLE also gets GONE.
        if (visibility == View.VISIBLE && "2".equals(curPlayState)) {
            super.setVisibility(View.VISIBLE);
        } else {
            super.setVisibility(View.GONE);
        }

    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    private int getTextSize(int sp) {
        return SystemUtils.dip2px(getContext(), sp);
    }

}
