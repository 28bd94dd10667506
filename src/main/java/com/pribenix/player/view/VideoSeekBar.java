/*
 * Adapts the platform seek bar listener to a smaller interface. Touch start and stop become
 * onProgressBefore and onProgressAfter, and each progress change is passed on together with this
 * bar. Passing null removes the listener.
 */
package com.pribenix.player.view;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The seek bar of the VR settings (pupil distance): reports when a drag begins and ends, and
 * every change of the value.
 */
public class VideoSeekBar extends AppCompatSeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressAfter();

        void onProgressChanged(VideoSeekBar seekBar, int progress);
    }

    public VideoSeekBar(Context context) {
        super(context);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is dropped, so changes made by setProgress in code reach the listener
                // as well as drags.
                listener.onProgressChanged(VideoSeekBar.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onProgressBefore();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onProgressAfter();
            }
        });
    }
}
