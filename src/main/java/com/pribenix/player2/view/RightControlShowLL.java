/*
 * Builds a column of action icons down the right edge from a list of action entries, and gives the
 * like entry (actionType 2) a count label plus touch handling for single taps, rapid repeat taps
 * and holds. A static handler drives the repeated like bursts on the shared like layout and ends a
 * tap streak one second after the last quick tap, while every release reports a like through
 * addPraise. setData must run first, since it creates the handler, stores the film id and player,
 * and starts a timer that refreshes the count every five seconds; onDetachedFromWindow stops both.
 * Icon clicks go to the registered IClickRepportData callback and open a score panel.
 */
package com.pribenix.player2.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ColorUtil;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.ScreentUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.baseui.view.slike.SuperLikeLayout;
import com.pribenix.player.R;
import com.pribenix.player2.bean.PraiseNumBean;
import com.pribenix.player2.bean.ScoreBean;
import com.pribenix.service.Api;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 右侧的控制层，大拇指等按钮
 */
public class RightControlShowLL extends RelativeLayout {
    /**
     * FIRST_DOWN keeps re-posting itself while a finger stays on the like icon, and LONG_DOWN
     * marks the end of a tap streak.
     */
    private static final int FIRST_DOWN = 1;
    private static final int LONG_DOWN = 2;
    private ImageView action2;
    private ImageView action3;
    private TextView praiseNumTv;
    private Context context;
    /**
     * Static so the static handler can reach it, which means all instances share one reference and
     * the latest setData call replaces it.
     */
    private static SuperLikeLayout superLikeLayout;
    private long downTime, upTime;
    /**
     * True means the next quick tap starts a new streak and shows the big popup. It stays false
     * until LONG_DOWN resets it, and as a static it is shared by every instance.
     */
    private static boolean isClick = true;
    private MyHandler myHandler;
    /**
     * Serves both as the hold threshold and as the delay before the first hold burst, so a press
     * shorter than 500 ms counts as a tap.
     */
    private static long interval = 500;             //最后判定为长点击的时间
    /**
     * Starts at 1 and gains one per quick tap before addPraise sends it as clickNum, so the first
     * tap of a streak reports 2.
     */
    private static int clickContinueNum = 1;    //点击次数
    private String filmId;
    private SVideoView sVideoView;
    private Timer timer;

    private ScoreBean.FilmBean filmBean2, filmBean3;
    private int selectStatus;

    public RightControlShowLL(Context context) {
        this(context, null);
    }

    public RightControlShowLL(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns before building anything on a null or empty list, which leaves myHandler and timer
     * null. Each entry gets a 38dp-tall icon on the right, with a 20dp gap above every icon except
     * the first.
     */
    public void setData(List<ScoreBean.FilmBean> actionList, SuperLikeLayout superLikeLayout, String filmId, SVideoView sVideoView) {
        if (actionList == null || actionList.size() <= 0) return;
        myHandler = new MyHandler();
        this.filmId = filmId;
        this.sVideoView = sVideoView;
        RightControlShowLL.superLikeLayout = superLikeLayout;
        for (int i = 0; i < actionList.size(); i++) {
            ScoreBean.FilmBean filmBean = actionList.get(i);
            ImageView imageView = new ImageView(context);
            int selector = DensityUtil.dp2px(38f);

            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, selector);
            if (i != 0) {
                layoutParams.topMargin = DensityUtil.dp2px(20f);
            }
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            // Once the like entry has created praiseNumTv, every later icon is placed below that
            // label; icons added before it get no BELOW rule.
            if (praiseNumTv != null && praiseNumTv.getId() != 0) {
                layoutParams.addRule(BELOW, praiseNumTv.getId());
            }
            addView(imageView, layoutParams);
            imageView.setOnClickListener(new IconClick(filmBean));
            if (filmBean.actionType == 2) {
                ImageLoadProxy.into(context, filmBean.iconSelected, null, imageView);
                action2 = imageView;
                // The fixed id 2 is what the label's BELOW rule points at, so the count sits under
                // this icon.
                action2.setId(2);
                filmBean2 = filmBean;
                //在大拇指按钮下面添加文字Textview
                praiseNumTv = new TextView(context);
                praiseNumTv.setTextSize(10);
                praiseNumTv.setTextColor(ColorUtil.parseColor("#E8BF8F"));
                LayoutParams textParams = new LayoutParams(selector, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.topMargin = DensityUtil.dp2px(4f);
                praiseNumTv.setSingleLine(true);
                praiseNumTv.setGravity(Gravity.CENTER);
                textParams.addRule(BELOW, 2);
                textParams.addRule(ALIGN_PARENT_RIGHT);
                // Later icons read this id through getId() for their BELOW rule, so it must stay
                // non-zero.
                praiseNumTv.setId(17);
                addView(praiseNumTv, textParams);
                //按钮长点击判断
                imageView.setOnTouchListener(new OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        //控件对应的屏幕坐标
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        // Bursts start 30 px left of and 20 px above the icon's screen position;
                        // an icon at (1000, 600) launches from (970, 580).
                        int x = location[0] - 30;
                        int y = location[1] - 20;
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                LogUtils.i("onTouch", "--->ActionDown");
                                //手指按下 开始计时 并记录相对屏幕的坐标
                                downTime = System.currentTimeMillis();
                                Message message = myHandler.obtainMessage();
                                message.arg1 = x;
                                message.arg2 = y;
                                message.what = FIRST_DOWN;
                                // If the finger is still down after 500 ms, FIRST_DOWN fires and
                                // starts the repeating burst; release or cancel removes it.
                                myHandler.sendMessageDelayed(message, interval);
                                if (clickRepportData != null)
                                    clickRepportData.showControlView(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                LogUtils.i("onTouch", "--->ACTION_UP");
                                upTime = System.currentTimeMillis();
                                long value = upTime - downTime;
                                // Quick-tap path. The first tap of a streak shows the popup, and
                                // later taps each launch one burst and drop the pending LONG_DOWN,
                                // so the one-second end-of-streak timer restarts from this tap.
                                if (value < interval) {
                                    if (isClick) {
                                        //首次点击弹出大拇指，之后标记为连击
                                        isClick = false;
                                        showPraisePop();
                                        clickContinueNum++;
                                    } else {
                                        //直接点击坐标相对于整个屏幕
                                        superLikeLayout.launch(x, y);
                                        clickContinueNum++;
                                        myHandler.removeMessages(LONG_DOWN);
                                    }
                                    //判定点击结束时间
                                    myHandler.sendEmptyMessageDelayed(LONG_DOWN, 1000);
                                }
                                // Stops any hold loop. addPraise then runs on every release,
                                // whether it was a quick tap or a hold.
                                myHandler.removeMessages(FIRST_DOWN);
                                addPraise();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                myHandler.removeMessages(FIRST_DOWN);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the IconClick listener
                        // also receives the click.
                        return false;
                    }
                });
            } else {
                ImageLoadProxy.into(context, filmBean.icon, null, imageView);
            }
        }
        // The timer fires at once and then every 5 s on its own thread; getPraiseNum moves the
        // request to the io scheduler and delivers the result on the main thread.
        timer = new Timer();
        //定时请求点赞数
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getPraiseNum();
            }
        }, new Date(), 5 * 1000);
    }


    /**
     * Uses the looper of the thread that called setData and works only through the static fields,
     * so it holds no reference to the view.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FIRST_DOWN:
                    LogUtils.i("MyHandler", "--->FIRST_DOWN");
                    int x = msg.arg1;
                    int y = msg.arg2;
                    //在规定时长之前没有抬起手指，之后持续发射点赞动画
                    superLikeLayout.launch(x, y);
                    // Re-posts the same coordinates every 100 ms, so a hold keeps launching bursts
                    // until FIRST_DOWN is removed by release, cancel or detach.
                    Message message = obtainMessage();
                    message.what = msg.what;
                    message.arg1 = msg.arg1;
                    message.arg2 = msg.arg2;
                    //规定点击间隔为0.1秒
                    sendMessageDelayed(message, 100);
                    break;
                case LONG_DOWN:
                    //连击结束，重置点击状态和次数
                    isClick = true;
                    clickContinueNum = 1;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Optional. Every use checks it for null first.
     */
    private IClickRepportData clickRepportData;

    public void setChildClickListener(IClickRepportData clickRepportData) {
        this.clickRepportData = clickRepportData;
    }

    public interface IClickRepportData {
        void clickEdgeChildButton(String btn_name, String result);

        void clickRightEdgeButton(String btn_name);

        /**
         * 是大拇指事件
         */
        void clickGoodOrBad(String title1);

        void showControlView(boolean clickShow);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping all pending messages ends a running hold loop and any pending streak reset
        // before the handler is released.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
            // Only the like layout of this view's own screen is cleared; a newer screen may have
            // set its own.
            if (superLikeLayout != null && superLikeLayout.getContext() == context) {
                superLikeLayout = null;
            }
        }
        // Cancelling stops the five-second polling, which otherwise keeps calling getPraiseNum
        // after the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Each icon gets its own listener holding its entry. Fast repeat clicks are ignored, and the
     * like entry reports its title to clickGoodOrBad while other entries report an empty string.
     */
    class IconClick implements OnClickListener {
        private ScoreBean.FilmBean filmBean;

        public IconClick(ScoreBean.FilmBean filmBean) {
            this.filmBean = filmBean;
        }

        @Override
        public void onClick(View v) {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            if (clickRepportData != null) {
                clickRepportData.clickRightEdgeButton(filmBean.title);
                if (filmBean.actionType == 2) {  // actionType2--->点赞
                    clickRepportData.clickGoodOrBad(filmBean.title);
                } else {
                    clickRepportData.clickGoodOrBad("");
                }
            }
            // The score panel opens whether or not a callback is set. Only a confirmed choice is
            // reported, together with the entry title.
            ControlScoreBeanShow.controlShow(context, filmBean, null, new ControlScoreBeanShow.IButtonClick() {
                @Override
                public void onAlertCancelClick() {

                }

                @Override
                public void onClick(String clickData, String alertData) {
                    if (clickRepportData != null)
                        clickRepportData.clickEdgeChildButton(filmBean.title, alertData);
                }
            });
        }
    }


    /**
     * 获取点赞量
     */
    public void getPraiseNum() {
        // Requests the interaction info for filmId and retries failed attempts through
        // RetryWithDelay(2, 2). Errors go to the app's rxErrorHandler and leave the label
        // unchanged.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .getInteractionInfo(new GetParamsUtill().add("filmId", filmId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<PraiseNumBean>>(ArmsUtils
                        .obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<PraiseNumBean> praiseNumBeanBaseDataBean) {
                        if (praiseNumBeanBaseDataBean != null && praiseNumBeanBaseDataBean.success()) {
                            int praiseNum = praiseNumBeanBaseDataBean.data.praiseNum;
                            if (praiseNumTv != null) {
                                // Counts above 9999 are shown in units of ten thousand with one
                                // truncated decimal: 25340 gives 2 and 5, shown as "2.5w+", and
                                // 20400 gives a zero thousands digit, shown as "2w+".
                                if (praiseNum > 9999) {
                                    int tenThousands = praiseNum / 10000;
                                    int thousands = praiseNum % 10000 / 1000;
                                    if (thousands == 0) {
                                        praiseNumTv.setText(String.format("%dw+", tenThousands));
                                    } else {
                                        praiseNumTv.setText(String.format("%d.%dw+", tenThousands, thousands));
                                    }
                                } else {
                                    praiseNumTv.setText(String.valueOf(praiseNum));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //上报点赞，成功后点赞数加1
    public void addPraise() {
        // The player position is divided by 1000 and sent as progress. It stays 0 when no player
        // was passed to setData.
        long playTime = 0;
        if (sVideoView != null) {
            playTime = sVideoView.getCurrentPosition() / 1000;
        }
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(Api.class)
                .goToInteraction(new GetParamsUtill().add("filmId", filmId).add("type", "1").add("progress", playTime + "").add("clickNum", clickContinueNum + "").getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils
                        .obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean praiseBeanBaseDataBean) {
                        // Bumps the label by one only while it holds a plain number. "w" forms
                        // wait for the next poll, and empty or non-numeric text throws
                        // NumberFormatException, which is caught.
                        if (praiseNumTv != null) {
                            String s = praiseNumTv.getText().toString();
                            if (!s.contains("w")) {
                                try {
                                    int i = Integer.valueOf(s) + 1;
                                    praiseNumTv.setText("" + i);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void showPraisePop() {
        // A new popup is created on each first tap. It is shown only when the like icon exists,
        // and it anchors on the shared like layout, so setData must have supplied one.
        final PopupWindow praiseWindow = new PopupWindow(context);
        final ImageView ivPraise = new ImageView(context);
        ivPraise.setImageResource(R.drawable.big_praise);
        AnimatorSet set = new AnimatorSet();
        // Scale runs 0 → 1 → 1.2 → 1 while alpha runs 0 → 1 → 0, together over 1500 ms.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ivPraise, "scaleX", 0, 1f, 1.2f, 1);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ivPraise, "scaleY", 0, 1f, 1.2f, 1);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ivPraise, "alpha", 0, 1f, 0f);
        praiseWindow.setBackgroundDrawable(null);
        praiseWindow.setContentView(ivPraise);
        praiseWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        praiseWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (action2 != null) {
            int[] pos = new int[2];
            action2.getLocationInWindow(pos);//获取在当前窗体内的绝对坐标
            final int x = pos[0];
            //放大至1.2 再缩回，同时alpha 从0到1再到0
            ObjectAnimator.ofFloat(ivPraise, "translationX", 0f, -400, -300);
            set.setDuration(1500);
            set.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
            LogUtils.e("pos", action2.getMeasuredWidth() + "--->" + pos[0] + "--->" + pos[1] + "---" + ScreentUtils.getScreenWidth(context));
            // With RIGHT gravity, the x offset is measured from the anchor window's right edge, so
            // the popup sits this view's measured width plus 100 px in from the right, at the
            // icon's window y.
            praiseWindow.showAtLocation(superLikeLayout, Gravity.RIGHT | Gravity.TOP, getMeasuredWidth() + 100, pos[1]);
            set.start();
            // The listener is attached right after start on the same thread, so it still receives
            // the end and dismisses the popup.
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (praiseWindow != null && praiseWindow.isShowing()) {
                        praiseWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (praiseWindow != null && praiseWindow.isShowing()) {
                        praiseWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }
}
