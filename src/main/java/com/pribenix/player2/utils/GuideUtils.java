package com.pribenix.player2.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.player.R;

/**
 * The player's first-use guide (gestures of the landscape player): a mask over the player with the
 * hints, shown once per install; a tap closes it.
 */
public class GuideUtils {

    private static final String KEY_SHOWN = "player_guide_shown";

    public interface OnGuideListener {
        /** The guide covers the player. */
        void show();

        /** The guide was closed. */
        void hide();
    }

    public static void show(ViewGroup parent, OnGuideListener listener) {
        if (BaseSharePreferenceUtill.getBooleanData(parent.getContext(), KEY_SHOWN, false)) {
            return;
        }
        BaseSharePreferenceUtill.saveBooleanData(parent.getContext(), KEY_SHOWN, true);
        TextView mask = new TextView(parent.getContext());
        mask.setBackgroundColor(0xB3000000);
        mask.setTextColor(Color.WHITE);
        mask.setTextSize(16);
        mask.setGravity(Gravity.CENTER);
        mask.setText(R.string.player_guide_tip);
        mask.setOnClickListener(v -> {
            parent.removeView(mask);
            if (listener != null) {
                listener.hide();
            }
        });
        parent.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.show();
        }
    }
}
