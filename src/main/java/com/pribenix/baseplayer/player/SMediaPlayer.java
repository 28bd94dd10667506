/*
 * Adapts an IjkMediaPlayer to the ISMediaPlayer interface. The constructor registers this object
 * as every ijk callback listener, and each callback is forwarded to the single
 * SMediaPlayerListener. Most callbacks pass this wrapper as the source, but onVideoSizeChanged and
 * onCompletion pass the raw ijk player. setData can deliver a KDM message before setting the
 * source, applies MediaOptions and then signals readiness. Control methods pass straight through
 * to the ijk player, and some exceptions are turned into onError codes.
 */
package com.pribenix.baseplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pribenix.baseplayer.bean.Erro;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.bean.playbean.VersionBean;
import com.pribenix.baseplayer.player.interfaces.ISMediaPlayer;
import com.pribenix.baseplayer.player.interfaces.SMediaPlayerListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class SMediaPlayer implements ISMediaPlayer, IMediaPlayer.OnErrorListener
        , IMediaPlayer.OnReportListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener
        , IMediaPlayer.OnPreparedListener,IMediaPlayer.OnVideoSizeChangedListener,IMediaPlayer.OnCompletionListener{

    public static final String TAG = "IJKMEDIA-SMediaPlayer";
    private MediaOptions mMediaOptions;
    /**
     * Playback state derived in onInfo. It starts as IDLE and keeps its value for info codes other
     * than rendering start, buffering start and buffering end.
     */
    SplayState splayState = SplayState.IDLE;

    private IjkMediaPlayer ijkMediaPlayer = null;

    private SMediaPlayerListener sMediaPlayerListener ;

    public SMediaPlayer() {
        // The ijk player is created here and never reassigned, so every pass-through method acts
        // on the same native instance.
        ijkMediaPlayer = new IjkMediaPlayer();
        initListener();
    }

    /**
     * 初始化回调
     */
    private void initListener() {
        // Callbacks that arrive before setSMediaPlayerListener are dropped by the null checks in
        // the forwarding methods.
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setOnReportListener(this);
        ijkMediaPlayer.setOnInfoListener(this);
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnBufferingUpdateListener(this);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void setMediaOptions(MediaOptions MediaOptions) {
        mMediaOptions = MediaOptions;
    }

    @Override
    public void setSMediaPlayerListener(SMediaPlayerListener SMediaPlayerListener) {
        sMediaPlayerListener = SMediaPlayerListener;
    }

    @Override
    public void seekTo(long msec, long offet,int status) {
        ijkMediaPlayer.seekTo(msec,offet,status);
    }

    @Override
    public void prepare() {
        try {
            // Preparation is asynchronous and its completion arrives through onPrepared. An
            // IllegalStateException is routed through onError with what 502003001 and extra 0.
            ijkMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            onError(ijkMediaPlayer,502003001,0);
            e.printStackTrace();
        }

    }

    @Override
    public void start() {
        ijkMediaPlayer.start();
    }

    @Override
    public void pause() {
        // pause catches IllegalStateException, while start and stop let exceptions propagate to
        // the caller.
        try {
            ijkMediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        ijkMediaPlayer.stop();
    }

    @Override
    public void setData(String path, String deviceID, String HDKeys, String kdmMsg,Context context) {
        try {
            int ret = 0;
            // ret stays 0 when kdmMsg is empty, so the source is set without a KDM step; any
            // nonzero ret stops before setDataSource.
            if (!TextUtils.isEmpty(kdmMsg)) {
                ret = ijkMediaPlayer.deliverKdmMsg(deviceID, kdmMsg, HDKeys);
            }

            if (ret != 0) {
                // The native code is reformatted by Erro.formatErroCode and parsed as an int. It
                // is then sent as the onError extra with what 500006000, and as the onReport code
                // with report id 502006001.
                int errorCode = Integer.parseInt(Erro.formatErroCode(ret));
                onError(ijkMediaPlayer, 500006000, errorCode);
                onReport(ijkMediaPlayer,errorCode,502006001,null);

            } else {
                ijkMediaPlayer.setDataSource(path);
                Log.d(TAG, "播放器设置播放地址: " + "对象内存地址 " + ijkMediaPlayer + " " + path);
                // Options are applied after setDataSource, with this wrapper passed in. The
                // success report then reuses report id 502006001 with code 200.
                if(mMediaOptions != null) {
                    mMediaOptions.initMediaOption(this);
                }

                onReport(ijkMediaPlayer, 200, 502006001, null);
                sMediaPlayerListener.onReady(this);
            }
        } catch (Exception e) {
            // Any exception in the block, including a parse failure of the error code or a failure
            // thrown by the listener, is reported as onError with what 1001 and extra 0.
            onError(ijkMediaPlayer,1001,0);
            e.printStackTrace();
        }
    }

    @Override
    public void setData(String path) {
        try {
            // This path sets a plain source with no KDM step or MediaOptions. Only IOException is
            // caught, so other exceptions propagate.
            ijkMediaPlayer.setDataSource(path);
            sMediaPlayerListener.onReady(this);
        } catch (IOException e) {
            e.printStackTrace();
            onError(ijkMediaPlayer,1001,0);
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        ijkMediaPlayer.release();
    }

    /**
     * Static native setup that runs these steps in order: load the libraries once, begin profiling
     * for libijkplayer.so, clean up, then run global init.
     */
    public static void globalInit ()
    {
       IjkMediaPlayer.loadLibrariesOnce(null);

        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        IjkMediaPlayer._cleanUp();

        IjkMediaPlayer._global_init();
    }



    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        if (sMediaPlayerListener != null) {
            sMediaPlayerListener.onBufferingUpdate(this, percent);
        }
    }


    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (sMediaPlayerListener != null) {
            // The listener's return value goes back to the ijk player as this callback's result,
            // and the extra object argument is always null from here.
            return sMediaPlayerListener.onError(this, what, extra, null);
        }else{
            return false;
        }
    }

    @Override
    public boolean isPlayding() {
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void muted(boolean isMute) {
        // Mutes by setting both channel volumes to 0 and unmutes to full volume 1.0, so an earlier
        // lower volume is not restored.
        if (isMute) {
            ijkMediaPlayer.setVolume(0, 0);
        } else {
            ijkMediaPlayer.setVolume(1.0f, 1.0f);
        }
    }

    @Override
    public int getDecodeMode() {
        if (ijkMediaPlayer != null) {
            // The ijk decoder value 1 returns 1 and any other value returns 2; -1 is returned only
            // when there is no player.
            int mediaCodecInfo = ijkMediaPlayer.getVideoDecoder();
            if (mediaCodecInfo == 1) {
                return 1;
            } else {
                return 2;
            }

        }
        return -1;
    }



    @Override
    public boolean onReport(IMediaPlayer iMediaPlayer, int code, int reportId, Object info) {
        if (sMediaPlayerListener != null) {
            return sMediaPlayerListener.onReport(this, code, reportId, info);
        }
        return false;
    }


    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer.getDuration();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (sMediaPlayerListener != null) {
            sMediaPlayerListener.onPrepared(this);
        }
    }



    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {

        Log.d(TAG,"onInfo --> waht :"+what+" / extra :"+extra);

        // Only three info codes change splayState; the state is passed along with the raw what and
        // extra either way.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                splayState = SplayState.RENDERING_START;
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                splayState = SplayState.BUFFERING;

                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                splayState = SplayState.BUFFEREND;
                break;
        }
        if (sMediaPlayerListener != null) {
            return sMediaPlayerListener.onInfo(this, what, extra, splayState);
        }
        return false;
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public long getNetSpeed() {
        // Both getNetSpeed and getBitRate return -1 when the ijk call throws or there is no
        // player, so a failed read is distinct from a reading of zero.
        long speed = -1;
        if (ijkMediaPlayer != null) {
            try {
                speed = ijkMediaPlayer.getTcpSpeed();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return speed;
    }

    @Override
    public long getBitRate() {
        long bitRate = -1;
        if (ijkMediaPlayer != null) {
            try {
                bitRate = ijkMediaPlayer.getBitRate();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitRate;
    }

    @Override
    public long getAudioNormalStream() {
        return ijkMediaPlayer.getAudioNormalStream();
    }

    @Override
    public long getAudioNarrateStream() {
        return ijkMediaPlayer.getAudioNarrateStream();
    }

    @Override
    public void selectTrack(int stream) {
        ijkMediaPlayer.selectTrack(stream);
    }

    @Override
    public int getVideoWidth() {
        return ijkMediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return ijkMediaPlayer.getVideoHeight();
    }

    @Override
    public int getVideoSarNum() {
        return ijkMediaPlayer.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return ijkMediaPlayer.getVideoSarDen();
    }

    /**
     * 配置项
     * ijkMediaPlayer
     */

    @Override
    public void setOption(int category, String name, long value) {
        ijkMediaPlayer.setOption(category,name,value);
    }

    @Override
    public void setOption(int category, String name, String value) {
        ijkMediaPlayer.setOption(category,name,value);
    }

    @Override
    public VersionBean getVersion() {
        if (ijkMediaPlayer != null) {
            String version = ijkMediaPlayer.getVersion();
            try {
                // The native version string is parsed as JSON, and malformed JSON yields null
                // instead of an exception.
                return new Gson().fromJson(version,VersionBean.class);
            }catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        if (sMediaPlayerListener != null) {
            sMediaPlayerListener.onVideoSizeChanged(mp, width, height, sar_num, sar_den);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (sMediaPlayerListener != null) {
            sMediaPlayerListener.onCompletion(mp);
        }
    }
}
