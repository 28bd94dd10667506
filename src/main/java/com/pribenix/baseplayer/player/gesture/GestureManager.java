/*
 * Turns touches on a player's container view into taps and vertical swipes. A swipe on the left
 * half changes this window's screen brightness and a swipe on the right half changes the music
 * stream volume. The constructor takes the container from IGestureListener, and setGestureBright
 * and setGestureVolume attach indicator UIs. Those UIs should be attached before initData, which
 * reads the starting levels, hands them to the UIs and installs the touch listener. Every touch
 * then goes through the GestureDetector to the inner listener, which reloads levels on each press,
 * moves the shared offsets while scrolling and passes taps back to IGestureListener.
 */
package com.pribenix.baseplayer.player.gesture;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jess.arms.utils.LogUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/**
 * 手势管理器
 */

public class GestureManager {
    public static final String TAG = GestureManager.class.getSimpleName();

    private final int _zoom = 1;
    /**
     * Volume offsets use fifteen units per volume step, so a vertical drag of fifteen pixels moves
     * the volume by one step. Brightness uses a factor of 1, one unit per level.
     */
    private final int zoom = 3 * 5;

    /**
     * A scroll counts as vertical only when its Y movement is more than four times its X movement.
     */
    private float portraitLimitSlope = 4f;//竖选限制斜率
    private float landscapeLimitSlope = 1 / 4f;//横选限制斜率

    private int curBrightness;//当前亮度
    /**
     * 255 is the top of the system brightness setting's 0 to 255 range.
     */
    private int maxVolume, maxBrightness = 255;//最大音量/亮度
    /**
     * Running positions of the volume drag (offsetY) and the brightness drag (_offsetY) in scaled
     * units. onDown resets both from the live levels and onScroll moves them.
     */
    private float offsetY = 0, _offsetY = 0; //记录Y的偏移量 --> 滑动Y轴产生的位移
    private Context mContext;//context
    private Activity mActivity;

    private ViewGroup mContainerView;
    private IGestureBright mGestureBright = null;//手势滑动亮度UI接口
    private IGestureVolume mGestureVolume = null;//手势滑动音量UI接口
    private IGestureListener mGestureListener;//手势状态回调接口
    private AudioManager mAudioManager;//音频管理器
    private GestureDetector mGestureDetector;//手势检测


    public interface IGestureListener {
        ViewGroup getContainer();

        boolean isLockCurscreen();

        boolean onDoubleTap();
        boolean onSingleTapConfirmed();
        boolean onSingleTapUp();
    }

    /**
     * The container is read only here, so the listener must already return it. A null container
     * means no indicator setup and no touch listener.
     */
    public GestureManager(Context context, IGestureListener gestureListener) {
        this.mContext = context;
        this.mGestureListener = gestureListener;
        this.mContainerView = mGestureListener.getContainer();
        this.mActivity = CommonUtil.getActivityContext(context);
    }

    /**
     * A null argument keeps the previous UI, and the UI gets its setup call only when a container
     * exists.
     */
    public void setGestureBright(IGestureBright gestureBright) {
        if (gestureBright != null) {
            mGestureBright = gestureBright;
            if (mContainerView != null) {
                mGestureBright.initSettingBright(mContainerView);
            }
        }
    }

    public void setGestureVolume(IGestureVolume gestureVolume) {
        if (gestureVolume != null) {
            mGestureVolume = gestureVolume;
            if (mContainerView != null) {
                mGestureVolume.initSettingVolume(mContainerView);
            }
        }
    }

    /**
     * Call this after attaching the indicator UIs, since initBrightness and initVolume reach only
     * UIs that are already set.
     */
    public void initData() {
        mGestureDetector = new GestureDetector(mContext, new SimpleOnGestureListener());//设置为手势监听器
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);//获取音频管理器
        //音频模式无效时重置为普通模式
        if (mAudioManager != null && mAudioManager.getMode() == AudioManager.MODE_INVALID) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
        //初始化亮度
        float brightness = mActivity.getWindow().getAttributes().screenBrightness * maxBrightness;
        // When the window value times 255 is zero or less, as with the unset value -1, the system
        // setting is read instead, falling back to 255 if it is missing. A window value of 0.5
        // gives 127.
        curBrightness = (int) (brightness <= 0
                ? Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, maxBrightness) : brightness);
        if (mGestureBright != null) {
            mGestureBright.initBrightness(maxBrightness * _zoom, curBrightness * _zoom);
        }
        _offsetY = curBrightness * _zoom;

        //初始化音量
        int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // 获取系统最大音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (mGestureVolume != null) {
            mGestureVolume.initVolume(maxVolume * zoom, curVolume * zoom);
        }
        // For example, a current volume of 7 starts the offset at 105, and a maximum of 15 caps it
        // at 225.
        offsetY = curVolume * zoom;

        // Without a listener or a container, no touches are handled at all.
        if (mGestureListener != null && mContainerView != null) {
            mContainerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {//在这个里面进行手势处理
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {

                    } else if (action == MotionEvent.ACTION_UP) {//手指抬起时隐藏提示
                        hideGestureView();
                    } else if (action == MotionEvent.ACTION_MOVE) {

                    } else if (action == MotionEvent.ACTION_CANCEL) {
                        hideGestureView();
                    }
                    // Every event, including UP and CANCEL after the indicators are hidden, still
                    // goes to the detector. The detector's result decides whether this view keeps
                    // receiving the gesture.
                    return mGestureDetector.onTouchEvent(event);//返回手势结果
                }
            });
        }
    }

    /**
     * 隐藏手势提示控件
     */
    private void hideGestureView() {
        if (mGestureBright != null) {
            mGestureBright.hide();
        }
        if (mGestureVolume != null) {
            mGestureVolume.hide();
        }
    }


    /**
     * 手势监听逻辑处理类
     */
    private class SimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true marks the press as handled, so the view keeps receiving the move and up
         * events of this touch.
         */
        @Override
        public boolean onDown(MotionEvent e) {//在屏幕上按下时触发
            LogUtils.d(TAG, "SimpleOnGestureListener --> onDown");
            // Offsets are reloaded from the live volume and brightness on each press, so a change
            // made outside this gesture is not overwritten by a stale drag position.
            if (mActivity != null) {
                //取得音量
                maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                offsetY = curVolume * zoom;
                //取得亮度
                float f = mActivity.getWindow().getAttributes().screenBrightness * maxBrightness;
                float brightness = f > 0 ? f : Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, maxBrightness);
                _offsetY = brightness;
            }
            return true;
        }

        @Override
        public boolean onContextClick(MotionEvent e) {
            return super.onContextClick(e);
        }

        @Override
        public void onShowPress(MotionEvent e) {//按下后短时间内未移动或抬起时触发
            LogUtils.d(TAG, "SimpleOnGestureListener --> onShowPress");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {//用户（轻触触摸屏后）松开时，由一个1个MotionEvent ACTION_UP 触发
            LogUtils.d(TAG, "SimpleOnGestureListener --> onSingleTapUp");
            if (mGestureListener != null) {

                // Whether a tap is consumed is left to IGestureListener.
                return mGestureListener.onSingleTapUp();
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent curMotionEvent, float distanceX, float distanceY) {//按住拖拽时触发， e2是当前位置
            LogUtils.d(TAG, "SimpleOnGestureListener --> onScroll, e2 :" + curMotionEvent.getAction());
            // distanceY is the previous Y minus the current Y, so it is positive when the finger
            // moves up, and adding it raises the level. A move of 10 up and 2 sideways passes this
            // test; 10 up and 3 sideways does not.
            if (Math.abs(distanceY) > portraitLimitSlope * Math.abs(distanceX)) {//竖直方向滑动时调节音量/亮度
                float brightOffset = 0, volumeOffset = 0; //重置偏移值
                // A touch exactly on the midline, taken as the integer half width, changes neither
                // level. The container width is read again on each scroll.
                if (mGestureBright != null && curMotionEvent.getX() < mGestureListener.getContainer().getWidth() / 2) {//左半边调节亮度
                    brightOffset = _offsetY;//重置offset
                    _offsetY += distanceY;//重新计算亮度offset
                    if (_offsetY < 0) _offsetY = 0;//下限
                    if (_offsetY > maxBrightness * _zoom) _offsetY = maxBrightness * _zoom;//上限
                    if (_offsetY >= 0 && _offsetY <= maxBrightness * _zoom) {
                        mGestureBright.onBrightChange((int) (_offsetY / _zoom));//数据初步补位
                        mGestureBright.show();//显示
                        if (mGestureVolume != null)
                            mGestureVolume.hide();//隐藏掉对面的提示
                        // Window brightness is written only when the integer level changes, which
                        // avoids a setAttributes call for every fractional move.
                        int percent = (int) (_offsetY / _zoom);
                        int percentOld = (int) (brightOffset / _zoom);
                        if (percent != percentOld) {
                            //计算百分比
                            float progress = ((float) percent) / maxBrightness;
                            if (progress > 1) progress = 1;
                            // The 0.1 floor keeps the screen from going fully dark. A level of 10
                            // gives 10/255, about 0.04, which is raised to 0.1, and the bar is
                            // then updated with 25.
                            if (progress < 0.1f) progress = 0.1f;
                            //获取window对象
                            Window window = mActivity.getWindow();
                            // Only this window's attributes change; the system brightness setting
                            // is left as it is.
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            //设置屏幕最新亮度
                            attributes.screenBrightness = progress;
                            //重新设置Window属性
                            window.setAttributes(attributes);
                            //更新亮度
                            mGestureBright.updateBrightBar((int) (progress * maxBrightness));
                        }
                    }
                } else if (mGestureVolume != null && curMotionEvent.getX() > mGestureListener.getContainer().getWidth() / 2) {
                    volumeOffset = offsetY;//重置offset
                    offsetY += distanceY;//重新计算音量offset
                    if (offsetY < 0) offsetY = 0;//下限
                    if (offsetY > maxVolume * zoom) offsetY = maxVolume * zoom;//上限
                    if (offsetY >= 0 && offsetY <= maxVolume * zoom) {
                        // The UI receives the raw offset on the same fifteen-per-step scale as
                        // initVolume.
                        mGestureVolume.onVolumeChange((int) (offsetY));//数据初步补位
                        mGestureVolume.show();//显示
                        if (mGestureBright != null)
                            mGestureBright.hide();//隐藏掉对面的提示
                        int percent = (int) (offsetY / zoom);
                        int percentOld = (int) (volumeOffset / zoom);
                        // The stream is set only when the whole step changes. Starting from 105, a
                        // 20-pixel drag up gives 125, so step 8 replaces 7. Flags 0 means no
                        // system volume panel and no sound.
                        if (percent != percentOld) {
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percent, 0);//AudioManager.FLAG_PLAY_SOUND或0
                        }
                    }
                }
            }
            // Returning false reports the scroll as not consumed, so the touch listener returns
            // false for moves and the container's own onTouchEvent also runs.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {//长按时触发
            LogUtils.d(TAG, "SimpleOnGestureListener --> onLongPress");
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {//有1个MotionEvent ACTION_UP触发 用户按下触摸屏、快速滑动后松开
            LogUtils.d(TAG, "SimpleOnGestureListener --> onFling");
            // A fling ends the drag, so the indicators are hidden here as well as on UP.
            hideGestureView();
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {//用户双击时触发
            LogUtils.d(TAG, "SimpleOnGestureListener --> onDoubleTap");
            if (mGestureListener != null) {
                // The inner listener also serves as the detector's double-tap listener, which is
                // what makes onDoubleTap and onSingleTapConfirmed fire. The container's listener
                // decides whether they are consumed.
                return mGestureListener.onDoubleTap();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {//用户轻触一次触摸屏
            LogUtils.d(TAG, "SimpleOnGestureListener --> onSingleTapConfirmed");
            if (mGestureListener != null) {
                return mGestureListener.onSingleTapConfirmed();
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
