/*
 * A countdown shown as a day, hour and minute text that ticks once a minute on a java.util.Timer,
 * with every UI change posted to the main thread. When it reaches zero it hides the time row and
 * posts TimerCompleteEvent on EventBus. Each setTimeData call replaces the timer, and ticks from a
 * replaced timer are ignored through an identity check. endTime holds the elapsed-realtime
 * deadline, so a countdown stopped on detach resumes on reattach.
 */
package cn.melvono.dy.motv.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;

import com.jess.arms.event.TimerCompleteEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class VideoBuyCountDownTimerView extends LinearLayout {

    private LinearLayout llTime;
    private TextView timeTv;
    private Timer timer;
    /**
     * Delay in ms before the first tick; later ticks come every 60 s.
     */
    private int delayTime = 60000;
    /**
     * Deadline on SystemClock.elapsedRealtime, or 0 when no countdown is running.
     */
    private long endTime;

    public VideoBuyCountDownTimerView(Context context) {
        super(context);
        initView(context);
    }

    public VideoBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoBuyCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_sku_timer_view, this, true);
        llTime = view.findViewById(R.id.ll_time);
        timeTv = view.findViewById(R.id.time_tv);
        // Created here so that the first cancel in setTimeData always has a timer to act on.
        timer = new Timer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown stopped by onDetachedFromWindow goes on with the time that is left.
        if (endTime > 0) {
            // Adding 999 rounds partial seconds up: 61,500 ms left gives 62 s, and the result is
            // never below 0.
            setTimeData((int) Math.max(0, (endTime - SystemClock.elapsedRealtime() + 999) / 1000));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the ticks but keeps endTime, which onAttachedToWindow uses to resume.
        timer.cancel();
    }


    public void setTimeData(int seconds) {
        try {
            timer.cancel();
            timer = new Timer();
            // Captured so that a tick already posted by a replaced timer can recognise itself as
            // stale and return.
            final Timer current = timer;
            // An array, so that the anonymous task can change the count.
            final int[] remainingTime = {seconds};
            endTime = SystemClock.elapsedRealtime() + seconds * 1000L;
            llTime.setVisibility(VISIBLE);

            // 数据转化
            if (remainingTime[0] < 60) {
                timeTv.setText(" 小于1分钟");
                // A single tick then ends the countdown. For example, 45 s fires after 45 s,
                // subtracts 45 and reaches 0.
                delayTime = seconds * 1000;
            } else {
                // Otherwise the first tick drops the leftover seconds and later ticks come every
                // 60 s. For example, 150 s shows 2分钟, then 1分钟 at 90 s, and ends at 150 s.
                delayTime = remainingTime[0] % 60 == 0 ? 60000 : remainingTime[0] % 60 * 1000;
                timeTv.setText(getStringTime(remainingTime[0]));
            }

            TimerTask tast = new TimerTask() {
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (timer != current) {
                                return;
                            }
                            int step = remainingTime[0] % 60;
                            remainingTime[0] -= step == 0 ? 60 : step;
                            timeTv.setText(getStringTime(remainingTime[0]));

                            if (remainingTime[0] <= 0) {
                                // A cancelled Timer cannot schedule again, so setTimeData
                                // starts a new one.
                                timer.cancel();
                                endTime = 0;
                                llTime.setVisibility(GONE);
                                EventBus.getDefault().post(new TimerCompleteEvent());
                            }
                        }
                    });
                }
            };
            // The first tick waits delayTime and later ones follow every 60 s, each one posted
            // back to the view's thread.
            timer.schedule(tast, delayTime, 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits seconds into days, hours and minutes, dropping leftover seconds and omitting zero
     * parts. For example, 90061 gives 1天1小时1分钟 and 3600 gives 1小时.
     */
    private String getStringTime(int cnt) {
        int day = cnt / (24 * 60 * 60);
        int hour = (cnt - day * 24 * 60 * 60) / 3600;
        int minute = (cnt - day * 24 * 60 * 60 - hour * 3600) / 60;
        StringBuffer sb = new StringBuffer();
        if (day != 0) {
            sb.append(day);
            sb.append("天");
        }
        if (hour != 0) {
            sb.append(hour);
            sb.append("小时");
        }
        if (minute != 0) {
            sb.append(minute);
            sb.append("分钟");
        }
        return sb.toString();
    }
}
