/*
 * Handles audio focus for playback. requestFocus asks for lasting focus on the music stream and
 * abandonFocus gives it back. An internal listener forwards focus gain and permanent loss to the
 * caller's OnAudioFocusChangeListener and only logs transient losses. isRequestFocusSuccess
 * records whether focus is thought to be held.
 */
package com.pribenix.baseplayer.player;

import android.content.Context;
import android.media.AudioManager;

import com.jess.arms.utils.LogUtils;

public class PlayerAudioManager {

    private static final String TAG = "AudioManager";
    private Context mContext;
    private OnAudioFocusChangeListener mListener;
    private AudioManager mAudioManager;
    private boolean isRequestFocusSuccess = false;

    public PlayerAudioManager(Context context, OnAudioFocusChangeListener listener){
        // Keeps the application context, so holding this object does not keep the caller's
        // Activity alive.
        this.mContext = context.getApplicationContext();
        this.mListener = listener;
    }

    public boolean requestFocus(){
        try{
            // AudioManager is looked up on the first request and its mode is set to MODE_NORMAL
            // only then; abandonFocus returns false until this has happened.
            if(mAudioManager == null && mContext != null){
                mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
            }
            if(mOnAudioFocusChangeListener == null || mAudioManager == null){
                return false;
            }
            // Only AUDIOFOCUS_REQUEST_GRANTED counts as success; any other result leaves the flag
            // false.
            isRequestFocusSuccess = (AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN));
            LogUtils.d(TAG, "requestFocus --> " + isRequestFocusSuccess);
            return isRequestFocusSuccess;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    public boolean abandonFocus(){
        if(mOnAudioFocusChangeListener == null || mAudioManager == null){
            return false;
        }
        // The flag is set true when the abandon is not granted, meaning focus is still held. The
        // method returns true when focus was released.
        isRequestFocusSuccess = (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener));
        LogUtils.d(TAG, "abandonFocus --> " + isRequestFocusSuccess);
        return !isRequestFocusSuccess;
    }

    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange){
                case AudioManager.AUDIOFOCUS_GAIN:
                    LogUtils.d(TAG, "AUDIOFOCUS_GAIN");
                    if(mListener != null){
                        mListener.onFocusGain();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    LogUtils.d(TAG, "AUDIOFOCUS_LOSS");
                    if(mListener != null){
                        mListener.onFocusLoss();
                    }
                    break;
                // Transient losses are only logged and reach no listener method, so nothing is
                // paused from here.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    LogUtils.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    LogUtils.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;
            }
        }
    };

    public boolean isRequestFocusSuccess(){
        return isRequestFocusSuccess;
    }

    public interface OnAudioFocusChangeListener{
        void onFocusGain();
        void onFocusLoss();
    }
}
