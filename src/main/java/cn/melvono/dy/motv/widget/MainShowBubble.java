/*
 * Queues ReadPointBean messages and shows them one at a time in a single PopupWindow placed above
 * an anchor view. pullMessage replaces the queue and addMessage appends to it; either may start
 * loopShowBubble, a background thread that takes one bean every 7 seconds and hands it to the UI
 * thread. On the UI thread, setBubbleData fills the reused views and showBubble opens the popup
 * and schedules its dismissal 5 seconds later. The queue, the isLoop flag and the loopThread
 * reference are shared by callers, the loop thread and the button handlers; clearing isLoop or
 * starting a newer thread makes the running loop exit at its next check. The context must be an
 * Activity, and a BaseActivity for live-room targets, because it is cast to those types.
 */
package cn.melvono.dy.motv.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.ReadPointBean;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.RxScheduler;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.analytics.util.PointMapUtils;
import com.pribenix.passport.scene.LivePlayerRequestCotroller;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Describe: 首页气泡
 */
public class MainShowBubble {


    /**
     * Anchor view; the popup is shown 120dp above its top edge on screen, measured after the
     * anchor has been laid out.
     */
    private View mBtView;
    /**
     * 首页气泡视图
     */
    private ImageView bubbleOther;
    private RelativeLayout bubbleTicketRl;
    private ImageView bubbleTicket;
    private ImageView bubbleTicketMore;
    private RelativeLayout bubbleUserRl;
    private CircleImageView bubbleUser;
    private ImageView bubbleUserMore;
    private TextView bubbleTitle;
    private TextView bubbleDetail;
    private TextView bubbleRightClick;
    private TextView bubbleLeftClick;
    private View popBubbleView;
    private Context mContext;
    /**
     * Read by the loop thread before each message. pauseShowBubble and any button click that
     * navigates set it to false; only startShwoBubble sets it back to true.
     */
    private boolean isLoop = true;
    /**
     * The most recently started loop thread. It is volatile so an older thread sees the
     * replacement and exits when it compares itself with this field.
     */
    private volatile Thread loopThread;
    /**
     * One window is reused for every bubble; its content, size and animation are set again each
     * time it is shown.
     */
    private PopupWindow popupWindow;

    /**
     * Unbounded, so put never waits; messages are added at the tail and the loop takes one from
     * the head per pass.
     */
    private BlockingQueue<ReadPointBean> blockingQueue = new LinkedBlockingDeque<>();


    public MainShowBubble(Context context, View btView) {
        mContext = context;
        mBtView = btView;
        popupWindow = new PopupWindow();

        // Views are inflated once and reused for every message, which is why setBubbleData sets
        // the visibility and text of each section for every bean rather than only what differs.
        initBubbleView();
    }


    private void initBubbleView() {
        popBubbleView = LayoutInflater.from(mContext).inflate(R.layout.main_bubble_layout, null);
        bubbleOther = popBubbleView.findViewById(R.id.bubble_other);
        bubbleTicketRl = popBubbleView.findViewById(R.id.bubble_ticket_rl);
        bubbleTicket = popBubbleView.findViewById(R.id.bubble_ticket);
        bubbleTicketMore = popBubbleView.findViewById(R.id.bubble_ticket_more);
        bubbleUserRl = popBubbleView.findViewById(R.id.bubble_user_rl);
        bubbleUser = popBubbleView.findViewById(R.id.bubble_user);
        bubbleUserMore = popBubbleView.findViewById(R.id.bubble_user_more);
        bubbleTitle = popBubbleView.findViewById(R.id.bubble_title);
        bubbleDetail = popBubbleView.findViewById(R.id.bubble_detail);
        bubbleRightClick = popBubbleView.findViewById(R.id.bubble_right_click);
        bubbleLeftClick = popBubbleView.findViewById(R.id.bubble_left_click);
    }

    /**
     * 加入消息
     * @param readPointBeans 消息列表
     * @param isAutoLoop 是否自动轮播
     */
    public void pullMessage(List<ReadPointBean> readPointBeans, boolean isAutoLoop) {
        // Clearing first makes the new list replace anything still pending, so an empty list just
        // drops pending messages and starts no loop.
        blockingQueue.clear();
        if (readPointBeans.size() < 1) {
            return;
        }
        for (int i = 0; i < readPointBeans.size(); i++) {
            try {
                blockingQueue.put(readPointBeans.get(i));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // isLoop is not changed here, so after a pause or a navigating click the new thread ends
        // at once. Any earlier loop thread stops after its current sleep because loopThread now
        // points at the new one.
        if (isAutoLoop) {
            loopShowBubble();
        }
    }

    /**
     * 轮播显示队列中的气泡
     */
    private void loopShowBubble() {
        loopThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends when a newer thread has replaced this one, the queue is empty or
                // isLoop was cleared. Example with three queued beans: they are shown at about 0,
                // 7 and 14 seconds, and the thread ends at about 21 seconds when it finds the
                // queue empty.
                while (Thread.currentThread() == loopThread && blockingQueue.size() > 0 && isLoop) {
                    try {
                        final ReadPointBean bean = blockingQueue.poll();
                        // poll can return null if the queue was emptied between the size check and
                        // here, for example by clearBubbleList.
                        if (bean == null) {
                            break;
                        }
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setBubbleData(bean);
                                showBubble(bean);
                            }
                        });
                        LogUtils.e("MainShowBubble", "" + blockingQueue.size());
                        // The 7-second period against the 5-second auto-dismiss in showBubble
                        // leaves about 2 seconds with no bubble between messages.
                        Thread.sleep(7 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        loopThread.start();
    }

    /**
     * 设置视图
     * @param readPointBean 气泡信息数据
     */
    private void setBubbleData(final ReadPointBean readPointBean) {
        // iconType 2 shows the circular image row, 3 the ticket image row, and any other value the
        // plain image. In both row cases tipType 2 also shows that row's extra image. The icon URL
        // is loaded into whichever image view is visible.
        switch (readPointBean.iconType) {
            case 2:
                bubbleOther.setVisibility(View.GONE);
                bubbleTicketRl.setVisibility(View.GONE);
                bubbleUserRl.setVisibility(View.VISIBLE);
                if (2 == readPointBean.tipType) {
                    bubbleUserMore.setVisibility(View.VISIBLE);
                } else {
                    bubbleUserMore.setVisibility(View.GONE);
                }
                ImageLoadProxy.into(mContext, readPointBean.iconUrl, null, bubbleUser);
                break;
            case 3:
                bubbleOther.setVisibility(View.GONE);
                bubbleTicketRl.setVisibility(View.VISIBLE);
                bubbleUserRl.setVisibility(View.GONE);
                if (2 == readPointBean.tipType) {
                    bubbleTicketMore.setVisibility(View.VISIBLE);
                } else {
                    bubbleTicketMore.setVisibility(View.GONE);
                }
                ImageLoadProxy.into(mContext, readPointBean.iconUrl, null, bubbleTicket);
                break;
            default:
                bubbleOther.setVisibility(View.VISIBLE);
                bubbleTicketRl.setVisibility(View.GONE);
                bubbleUserRl.setVisibility(View.GONE);
                ImageLoadProxy.into(mContext, readPointBean.iconUrl, null, bubbleOther);
                break;

        }
        // An empty title clears the previous bubble's text, since the view is reused. The
        // same applies to content.
        if (!TextUtils.isEmpty(readPointBean.title)) {
            // On API 24 and later the overload that takes flags is used, on older versions the
            // one-argument form. Both parse the text as HTML, so tags in the title or content are
            // rendered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bubbleTitle.setText(Html.fromHtml(readPointBean.title, 63));
            } else {
                bubbleTitle.setText(Html.fromHtml(readPointBean.title));
            }
        } else {
            bubbleTitle.setText("");
        }
        if (!TextUtils.isEmpty(readPointBean.content)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bubbleDetail.setText(Html.fromHtml(readPointBean.content, 63));
            } else {
                bubbleDetail.setText(Html.fromHtml(readPointBean.content));
            }
        } else {
            bubbleDetail.setText("");
        }
        // Only buttonType 2 shows the secondary button; the main button's text is set for every
        // message.
        if (2 == readPointBean.buttonType) {
            bubbleLeftClick.setVisibility(View.VISIBLE);
            bubbleLeftClick.setText(readPointBean.subButtonText);
        } else {
            bubbleLeftClick.setVisibility(View.GONE);
        }

        bubbleRightClick.setText(readPointBean.mainButtonText);
        // Listeners are replaced on every call so that a click acts on the bean now shown. A fast
        // repeat click is ignored entirely, including the dismiss.
        bubbleLeftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                // Navigation happens only for action 2 with a non-empty target. Clearing isLoop
                // first stops the carousel from showing more bubbles after the user has left. The
                // popup closes in either case.
                if (!TextUtils.isEmpty(readPointBean.subButtonTarget) && 2 == readPointBean.subButtonAction) {
                    isLoop = false;
                    Nav.toUri(mContext, readPointBean.subButtonTarget);
                }
                popupWindow.dismiss();
            }
        });
        bubbleRightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                // The main button goes through parseJumpRoom, which picks the live-room path or
                // plain navigation by the target's host.
                if (!TextUtils.isEmpty(readPointBean.mainButtonTarget) && 2 == readPointBean.mainButtonAction) {
                    isLoop = false;
                    parseJumpRoom(readPointBean.mainButtonTarget);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 处理气泡行为
     * @param target
     */
    private void parseJumpRoom(String target) {
        // Example: a target whose host is kolEcho and whose query has roomId=42 goes to the
        // live-room controller with "42"; a host not listed goes to Nav.toUri with the full
        // target; a target with no host returns here and records no analytics.
        Uri url = Uri.parse(target);
        if (TextUtils.isEmpty(url.getHost())) {
            return;
        }
        switch (url.getHost()){
            case "privateMovieHall":
            case "privateMovieField":

            case "kolMovieField":

            case "kolMovieHall":

            case "kolCelebrate":

            case "kolEcho":

            case "premiereField":

            case "premiereFieldPlayer":

            case "premiereEcho":

            case "specialMovieField":

            case "specialFieldPlayer":

            case "specialCelebrate":

            case "specialMovieFieldEcho":

            case "specialCelebrateEcho":
            case "premiereCelebrate":
                // The context is cast to BaseActivity here, so it must be one whenever a listed
                // host can arrive.
                LivePlayerRequestCotroller livePlayerRequestCotroller = new LivePlayerRequestCotroller((BaseActivity) mContext, url.getQueryParameter("roomId"));
                livePlayerRequestCotroller.roomAccess();
                break;
            default:
                Nav.toUri(mContext, target);
                break;
        }
        // Recorded for every target that has a host, whichever branch handled it.
        PointDataUtils.getInstance().insertPointDataEntity(new PointMapUtils()
                .put("type", "spt")
                .put("start", "spt.xbxxt")
                .put("event", "1")
                .put("end", "0")
                .getMap());
    }

    /**
     * 展示气泡
     * @param readPointBean
     */
    private void showBubble(final ReadPointBean readPointBean) {
        // If the popup is still up, only its contents change (setBubbleData has already run) and
        // no new timer is set, so the earlier timer decides when it closes.
        if (!popBubbleView.isShown()) {
            showMainBubblePopView();
            //5秒后自动消失
            RxScheduler.doOnUIThreadDelay(5 * 1000l, new RxScheduler.UITask<Object>() {
                @Override
                public void doOnUIThread() {
                    // Checked because the user may already have closed the popup with a button.
                    if (popBubbleView.isShown()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
    }

    private void showMainBubblePopView() {
        // Width fills the screen and height follows the content.
        popupWindow.setContentView(popBubbleView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.main_bubble_anim);

        popBubbleView.setPadding(0, BaseSystemUtils.dip2px(mContext, 7), 0, BaseSystemUtils.dip2px(mContext, 25));

        // Posted so the anchor has been laid out and getLocationOnScreen returns its final
        // position. Example: anchor top at 1800px, with 120dp converting to 360px, gives y =
        // 1440px.
        mBtView.post(new Runnable() {


            @Override
            public void run() {
                int[] location = new int[2];
                mBtView.getLocationOnScreen(location);
                popupWindow.showAtLocation(mBtView, Gravity.NO_GRAVITY, 0, location[1] - BaseSystemUtils.dip2px(mContext, 120));
            }
        });
    }


    /**
     * Only clears the flag. A running thread stops at its next check, after any current 7-second
     * sleep, and a visible popup stays until its timer or dismissPopWindow closes it.
     */
    public void pauseShowBubble() {
        this.isLoop = false;
    }

    /**
     * Clearing and then setting isLoop leaves it true. The previous thread is retired by the
     * loopThread identity check, not by the flag, since the flag is true again when it wakes.
     */
    public void startShwoBubble() {
        pauseShowBubble();
        this.isLoop = true;
        loopShowBubble();
    }

    /**
     * 添加消息
     * @param readPointBean
     * @param isAutoShow
     */
    public void addMessage(ReadPointBean readPointBean, boolean isAutoShow) {
        try {
            blockingQueue.put(readPointBean);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (isAutoShow) {
            startShwoBubble();
        } else {
            pauseShowBubble();
        }
    }

    /**
     * A running loop ends at its next check because the queue is empty; a popup already showing is
     * not closed.
     */
    public void clearBubbleList() {
        blockingQueue.clear();
    }

    /**
     * Reports the flag only: a thread may still be sleeping after the flag was cleared, and the
     * flag stays true after the queue runs out.
     */
    public boolean isLooping() {
        return isLoop;
    }

    public void dismissPopWindow() {
        if (popBubbleView.isShown()) {
            popupWindow.dismiss();
        }
    }
}
