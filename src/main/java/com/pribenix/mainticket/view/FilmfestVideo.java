package com.pribenix.mainticket.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the film festival pages: the standard GSY player.
 */
public class FilmfestVideo extends StandardGSYVideoPlayer {

    public FilmfestVideo(Context context) {
        super(context);
    }

    public FilmfestVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
