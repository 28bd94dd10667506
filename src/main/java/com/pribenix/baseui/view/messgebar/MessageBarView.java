/*
 * Shows a single in-app notification as a top-anchored dialog, fills it from a
 * MessageBarBean.NotifiactionListBean, closes it after a set time or on user gestures, and reports
 * display, read and click events. The caller must call setMessageBarViewData, which stores the
 * data and then shows the dialog. Showing the dialog triggers onCreate, then initView and
 * initData, which read msgData, so the data must be set first. show schedules a delayed Handler
 * message whose what code is the notice type, and the gesture listener replaces that message to
 * close the bar early. Every close goes through mHandler, which dismisses the dialog and tells the
 * optional MessageBarListener which kind of close happened.
 */
package com.pribenix.baseui.view.messgebar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.app.AppGlobal;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.SystemUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.R;
import com.pribenix.baseui.bean.MessageBarBean;
import com.pribenix.baseui.core.BaseUiApi;
import com.pribenix.baseui.view.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MessageBarView extends AppCompatDialog {

    private GestureDetector mGestureDetector;
    private RelativeLayout megBarContent, msgBarUserRl, msgBarAll, msgBarAlone;
    private CircleImageView msgBarUserimg;
    private TextView msgBarUsername, msgBarTime, msgBarAllTv, msgBarTitle, msgBarDetail;
    private CardView msgBarCardview;
    private ImageView magBarImg;
    private Context mContext;
    private int downY, upY;
    private MessageBarBean.NotifiactionListBean msgData;
    private MessageBarListener myMessageBarListener;
    /**
     * Every dismissal is routed through this handler, keyed by msgData.noticeType, so
     * removeMessages(noticeType) cancels a pending timed close before an earlier one is sent.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Types 0 and 2 are closed as normal notices and type 1 as a pinned notice closed by
            // the user; any other type only gets the timed message, which matches no case, so the
            // bar is never dismissed here.
            switch (msg.what){
                case 0://普通通知
                case 2://普通通知
                    dismiss();
                    if (myMessageBarListener != null) {
                        myMessageBarListener.isNormalShow();
                    }
                    break;
                case 1://置顶通知 主动关闭
                    dismiss();
                    if (myMessageBarListener != null) {
                        myMessageBarListener.isTopClose();
                    }
                    break;
            }

        }
    };

    /**
     * Builds the gesture detector here rather than in onCreate, because onTouchEvent may be called
     * as soon as the dialog exists.
     */
    public MessageBarView(Context context) {
        super(context, R.style.show_dialog_animation_premiere);
        mContext = context;
        mGestureDetector = new GestureDetector(context, new ViewGestureListener());
    }


    /**
     * Returns the Context given to the constructor, so callers can tell which screen this bar
     * belongs to.
     */
    public Context getTag() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_bar_layout);
        initView();
    }

    private void initView() {
        megBarContent = findViewById(R.id.meg_bar_content);
        msgBarUserRl = findViewById(R.id.msg_bar_user_rl);
        msgBarUserimg = findViewById(R.id.msg_bar_userimg);
        msgBarUsername = findViewById(R.id.msg_bar_username);
        msgBarTime = findViewById(R.id.msg_bar_time);
        msgBarAll = findViewById(R.id.msg_bar_all);
        msgBarAllTv = findViewById(R.id.msg_bar_all_tv);
        msgBarAlone = findViewById(R.id.msg_bar_alone);
        msgBarCardview = findViewById(R.id.msg_bar_cardview);
        magBarImg = findViewById(R.id.mag_bar_img);
        msgBarTitle = findViewById(R.id.msg_bar_title);
        msgBarDetail = findViewById(R.id.msg_bar_detail);
        LogUtils.e("MessageBarView", "initView_End");
        initData();
    }

    /**
     * Runs from onCreate, so msgData must already be set; setMessageBarViewData assigns it before
     * it calls show.
     */
    private void initData() {
        ImageLoadProxy.into(mContext, msgData.senderImage, mContext.getResources().getDrawable(R.drawable.video_buy_commentary_img_def), msgBarUserimg);
        // Uses a fixed fallback sender name when the notice carries none.
        msgBarUsername.setText(TextUtils.isEmpty(msgData.senderName) ? "移动电影院" : msgData.senderName);
        msgBarTime.setText(formatTime(msgData.sendTime));

        // Type 2 uses the single-text layout; every other type uses the title, detail and image
        // layout.
        if (2 == msgData.noticeType) {//通用消息
            msgBarAll.setVisibility(View.VISIBLE);
            msgBarAlone.setVisibility(View.GONE);
            msgBarAllTv.setText(msgData.noticeContent);
        } else {
            msgBarAlone.setVisibility(View.VISIBLE);
            msgBarAll.setVisibility(View.GONE);
            // With no body text, the title may wrap to two lines and the detail row is hidden;
            // otherwise the title is kept to one line so the detail fits.
            if (TextUtils.isEmpty(msgData.noticeContent)) {
                msgBarTitle.setMaxLines(2);
                msgBarDetail.setVisibility(View.GONE);
            }else {
                msgBarTitle.setMaxLines(1);
                msgBarDetail.setVisibility(View.VISIBLE);
            }
            msgBarTitle.setText(msgData.noticeTitle);
            msgBarDetail.setText(msgData.noticeContent);
            ImageLoadProxy.into(mContext, msgData.noticeImage, mContext.getResources().getDrawable(R.drawable.message_bar_normal_img), magBarImg);
        }
        LogUtils.e("MessageBarView", "" + (msgData.dwellTime * 1000));
    }


    private Window window;

    /**
     * Pins the window to the top at full width and content height, then shows it; any exception
     * aborts showing, so no read report is sent.
     */
    private void showMessageBar() {
        try {
            window = getWindow();
            //顶部显示
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Not focusable, so the screen underneath keeps key and input focus while the bar is
            // visible.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setWindowAnimations(R.style.main_bubble_anim);
            show();
            // Reports the notice as delivered but unread ("0"); a tap later reports "1".
            sendMessageBarIsRead("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts id, chatId and the read flag to the read-status endpoint on the io scheduler, retries
     * through RetryWithDelay, and only logs the outcome, so a failure never affects the bar.
     */
    private void sendMessageBarIsRead(String isRead){
        try {
            ArmsUtils.obtainAppComponentFromContext(mContext)
                    .repositoryManager()
                    .obtainRetrofitService(BaseUiApi.class)
                    .setUserNotificationRead(new GetParamsUtill().add("id",msgData.id).add("chatId", msgData.chatId).add("isRead",isRead).getParams())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 2))
                    .subscribe(new ErrorHandleSubscriber<BaseDataBean>(ArmsUtils.obtainAppComponentFromContext(AppGlobal.mApp).rxErrorHandler()) {

                        @Override
                        public void onNext(BaseDataBean baseBean) {
                            LogUtils.e("setUserTipRead", baseBean.msg);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            LogUtils.i("setUserTipRead", t.toString());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats times as epoch seconds. A value of 0 or less, or one within 60 s of now in either
     * direction, shows the "now" label. Less than a day away shows HH:mm, and anything else shows
     * MM-dd HH:mm. For example, a notice sent 3600 s ago shows its HH:mm.
     */
    private String formatTime(long times) {
        if (times <= 0) {
            return "现在";
        }
        // Converts the current milliseconds to seconds so both sides match; Math.abs also lets
        // future timestamps fall into the same buckets.
        long delay = SystemUtils.getCurrentTimeMillis() / 1000;
        delay = Math.abs(times - delay);
        if (delay < 60) {
            return "现在";
        } else if (delay >= 60 && delay < 60 * 60 * 24) {
            return DateUtil.getStringByFormat(times * 1000, "HH:mm");
        } else {
            return DateUtil.getStringByFormat(times * 1000, "MM-dd HH:mm");
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // Schedules the automatic close. For example, dwellTime 5 posts message
            // what=noticeType after 5000 ms.
            mHandler.sendEmptyMessageDelayed(msgData.noticeType, msgData.dwellTime * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        try {
            // Swallows the IllegalArgumentException that dismiss can raise once the window is no
            // longer attached.
            super.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point: storing the data before showMessageBar matters, because show creates the views
     * that read it; afterwards a "message_popup" event records the display and template types.
     */
    public void setMessageBarViewData(MessageBarBean.NotifiactionListBean msgData) {
        try {
            this.msgData = msgData;
            showMessageBar();
            Map<String,String> map = new HashMap<>();
            map.put("display_type", String.valueOf(this.msgData.noticeType));
            map.put("content_type", this.msgData.templateCode);
            PribenixAgent.montiorSensors().track("message_popup", ArmsUtils.warpMap(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Ignores the argument and always passes false, so tapping outside the bar never closes
        // it.
        super.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeds touches only to the gesture detector; returning its result tells the dialog
        // whether the event was consumed.
        return mGestureDetector.onTouchEvent(event);
    }

    public void setMessageBarListener(MessageBarListener listener){
        myMessageBarListener = listener;
    }

    public interface MessageBarListener{
        void isTopClose();
        void isNormalShow();
    }

    /**
     * Turns gestures on the dialog into closes or navigation; the callbacks only log, except
     * fling, scroll and single tap.
     */
    class ViewGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            LogUtils.e("OnGestureListener", "onDown");
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            LogUtils.e("OnGestureListener", "onFling");
            LogUtils.e("OnGestureListener", " e1.getRawY()" + e1.getRawY());
            LogUtils.e("OnGestureListener", " e2.getRawY()" + e2.getRawY());
            // Raw Y shrinking from the first event to the second means an upward swipe, for
            // example 300 to 120.
            if (e1.getRawY() > e2.getRawY()) {
                //向上滑动
                try {
                    // Cancels the pending timed close and sends the same code at once, so the bar
                    // closes immediately with the same listener callback as a timeout.
                    mHandler.removeMessages(msgData.noticeType);
                    mHandler.sendEmptyMessage(msgData.noticeType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            LogUtils.e("OnGestureListener", "onLongPress");
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LogUtils.e("OnGestureListener", "onScroll");
            if (e1.getRawY() > e2.getRawY()) {
                //向上滑动
                try {
                    mHandler.removeMessages(msgData.noticeType);
                    mHandler.sendEmptyMessage(msgData.noticeType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            LogUtils.e("OnGestureListener", "onShowPress");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtils.e("OnGestureListener", "onSingleTapUp");
            // Opens the notice's skip link first, then closes the bar a little later instead of at
            // once.
            Nav.toUri(mContext, msgData.skipLink);
            try {
                mHandler.removeMessages(msgData.noticeType);
                // Replaces the timed close with a 500 ms one, so the bar stays visible briefly
                // while navigation starts.
                mHandler.sendEmptyMessageDelayed(msgData.noticeType,500);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Marks the notice as read ("1") and records a "message_click" event with the same
            // display and content types as the popup event.
            sendMessageBarIsRead("1");
            HashMap<String, String> map = new HashMap<>();
            map.put("display_type", String.valueOf(msgData.noticeType));
            map.put("content_type", msgData.templateCode);
            PribenixAgent.montiorSensors().track("message_click", ArmsUtils.warpMap(map));
            return false;
        }

    }

}
