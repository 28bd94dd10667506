/*
 * Binds a vertical list of short videos, each with a title, a subtitle and a lazily loaded player,
 * and decides when each video plays. convert fills the row, configures its player through
 * initVideo and registers an activity callback through onChangeItem. Playback starts from four
 * paths: a delayed auto-play of the first row on the first bind, the start button, auto-advance to
 * the next fully visible player when one finishes, and a row becoming active. Automatic paths go
 * through autoPlay, which checks the auto-play setting and the network type, while the start
 * button goes through start, which can show a toast or a mobile-data dialog. Tapping a row logs an
 * event and opens the detail screen with the current playback state.
 */
package com.pribenix.mainticket.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.app.AppGlobal;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.StringUtill;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.utils.Utils;
import com.jess.arms.utils.ViewUtils;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.pribenix.analytics.PribenixAgent;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.bean.MobileMirBean;
import com.pribenix.mainticket.bean.NormalVisibilityItem;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirDetailActivity;
import com.pribenix.mainticket.player.MobileMirVideo;
import com.pribenix.mainticket.view.RichTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileMirAdapter extends BaseQuickAdapter<MobileMirBean.ListBean, BaseViewHolder> {

    public static final String TAG = "MobileMirAdapter";
    RecyclerView recyclerView;
    Context context;
    /**
     * Compared against "NETWORK_WIFI" and "NETWORK_NO"; any other value is treated as a metered
     * network. Callers update it through changetNetWorkType.
     */
    protected String netWorkType;
    /**
     * Sent as "vid" in every analytics event this adapter logs; null until setDrawerId is called.
     */
    private String drawerId;
    protected int curPosition = 0;


    /**
     * Cleared after the first bind of row 0, so the delayed auto-play happens at most once per
     * adapter.
     */
    private boolean isFirstLoad = true;

    public MobileMirAdapter(RecyclerView recyclerView, Context context, List<MobileMirBean.ListBean> data, String wifiType) {
        super(R.layout.act_mobile_mir_item, data);
        this.recyclerView = recyclerView;
        this.context = context;
        this.netWorkType = wifiType;
    }

    public void setDrawerId(String drawerId) {
        this.drawerId = drawerId;
    }

    public void changetNetWorkType(String type) {
        this.netWorkType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileMirBean.ListBean item) {
        // The title is set as plain text first, then again through the RichTextView call, which
        // also takes the item's label id.
        helper.setText(R.id.act_mobile_item_title, item.getDrawer_act_title());
        helper.setText(R.id.act_mobile_item_content, item.getDrawer_act_subtitle());
        RichTextView vh_tv_title = (RichTextView)helper.getView(R.id.act_mobile_item_title);
        vh_tv_title.setText(item.getLabel_id(), item.getDrawer_act_title());


        final MobileMirVideo sampleCoverVideo = (MobileMirVideo) helper.getView(R.id.act_mobile_item_video);
        // The row position is kept on the player so that onAutoComplete can find the player in the
        // row after it.
        sampleCoverVideo.setCurPosition(helper.getLayoutPosition());
        initVideo(sampleCoverVideo,item);
        onChangeItem(sampleCoverVideo, helper, item);
        //自动播放第一个
        if (helper.getLayoutPosition() == 0 && isFirstLoad) {
            // The 500 ms delay gives the first row time to be laid out before autoPlay starts it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoPlay(sampleCoverVideo);
                }
            }, 500);
            isFirstLoad = false;
        }
        helper.getView(R.id.act_mobile_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so the detail screen is not opened twice.
                if (DoubleClickUtils.isFastClick()) {
                    return;
                }
                Map<String, String> p = new HashMap<>();
                p.put("type", "spt");
                p.put("start", "vlist.con");
                p.put("event", "1");
                p.put("end", "con");
                p.put("vid", drawerId);
                p.put("did", item.getDrawer_act_id());
                PribenixAgent.montiorYT().onEvent(p);

                Intent intent = new Intent(context, MobileMirDetailActivity.class);
                // The detail screen gets the playback position in milliseconds and whether the
                // video was playing, so it can continue from the same point.
                intent.putExtra("msec", sampleCoverVideo.getCurrentPositionWhenPlaying());
                intent.putExtra("url", item.getDrawer_act_video());
                intent.putExtra("drawer_id", item.getDrawer_act_id());
                intent.putExtra("isplaying", sampleCoverVideo.isInPlaying());
                context.startActivity(intent);
            }
        });

    }


    /**
     * Configures one row's player: the URL is set lazily, the thumbnail is loaded into the
     * player's background image, and the callbacks log a prepared event, show the start button
     * again after a stop, and advance to the next video when this one ends.
     */
    private void initVideo(MobileMirVideo sampleCoverVideo,MobileMirBean.ListBean item){
        final View startBtn=sampleCoverVideo.getStartButton();
        sampleCoverVideo.setShowFullAnimation(true);

        final String videoUrl = item.getDrawer_act_video();
        //初始化视频地址
        sampleCoverVideo.setUpLazy(videoUrl, false, null, null, "");
        //设置缩略图
        ImageLoadProxy.into(
            sampleCoverVideo.getContext(),
            item.getDrawer_act_img(),
            sampleCoverVideo.getContext().getResources().getDrawable(R.drawable.default_banner),
            sampleCoverVideo.getThumbImageBg());

        //监听视频的相关操作
        sampleCoverVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Event "3" is logged once the player reports the video is prepared.
                super.onPrepared(url, objects);
                Map<String, String> p = new HashMap<>();
                p.put("type", "spt");
                p.put("start", "vlist.ind=0");
                p.put("event", "3");
                p.put("end", "0");
                p.put("vid", drawerId);
                p.put("did", item.getDrawer_act_id());
                PribenixAgent.montiorYT().onEvent(p);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                startBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Looks for the player in the row after this one; it is played only when it is
                // fully shown in the list, and autoPlay still applies its own checks.
                View nextVideoView = ViewUtils.getNextVideoView(recyclerView, sampleCoverVideo.getCurPosition(), R.id.act_mobile_item_video);
                if (nextVideoView != null && ViewUtils.isFullDisplay(recyclerView, nextVideoView)) {
                    autoPlay((MobileMirVideo) nextVideoView);
                }
            }
        });
        startBtn.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastClick()) {
                return;
            }
            // An empty URL leaves the start button with no effect.
            if (!StringUtill.isEmpty(videoUrl)) {
                //暂停状态下继续播放
                if (sampleCoverVideo.getCurrentState() == 5) {
                    sampleCoverVideo.clickStart();
                } else {
                    start(sampleCoverVideo, item);
                }
            }
        });
    }

    private void startPlayLogic(MobileMirVideo sampleCoverVideo) {
        sampleCoverVideo.startPlayLogic();
    }


    /**
     * 自动播放
     */
    private void autoPlay(MobileMirVideo sampleCoverVideo) {
        // Auto-play is allowed only when the global setting is on and the network type is Wi-Fi or
        // none; on any other type it returns without playing.
        if (!AppGlobal.isAutoPlay) {
            return;
        }
        if (!"NETWORK_WIFI".equals(netWorkType) && !"NETWORK_NO".equals(netWorkType)) {
            return;
        }
        startPlayLogic(sampleCoverVideo);
    }

    /**
     * Handles a user start: logs event "2", then with no network shows a toast and stops, on Wi-Fi
     * plays at once, and on any other network goes through the mobile-data dialog.
     */
    private void start(MobileMirVideo sampleCoverVideo, MobileMirBean.ListBean bean) {
        Map<String, String> p = new HashMap<>();
        p.put("type", "spt");
        p.put("start", "vlist.ind=0");
        p.put("event", "2");
        p.put("end", "0");
        p.put("vid", drawerId);
        p.put("did", bean.getDrawer_act_id());
        PribenixAgent.montiorYT().onEvent(p);

        if ("NETWORK_NO".equals(netWorkType)) {
            // The cast requires the player's context to be an Activity.
            ToastUtil.showUIToast((Activity) sampleCoverVideo.getContext(), sampleCoverVideo.getContext().getResources().getString(R.string.no_available_net));
            return;
        } else if ("NETWORK_WIFI".equals(netWorkType) || "NETWORK_NO".equals(netWorkType)) {
            startPlayLogic(sampleCoverVideo);
        } else {
            showWifiDialog(sampleCoverVideo, bean);
        }
    }


    /**
     * 在viewHolder绑定的时候增加监听
     */

    private void onChangeItem(final MobileMirVideo sampleCoverVideo, BaseViewHolder holder, MobileMirBean.ListBean album) {
        // The callback is handed to the bean together with the holder and its position; when the
        // row becomes active and is fully visible, a player that is not already playing is
        // auto-played. Deactivation does nothing.
        album.onBindViewHolder(holder, holder.getLayoutPosition(), new NormalVisibilityItem.ItemCallback() {
            @Override
            public void onActiveViewChangedActive(View newActiveView, int newActiveViewPosition) {
                LogUtils.i(TAG + "newActiveViewPosition = " + newActiveViewPosition);
                if (ViewUtils.isFullDisplay(recyclerView, newActiveView) && !sampleCoverVideo.isInPlaying()) {
                    autoPlay(sampleCoverVideo);
                }
            }

            @Override
            public void onDeactivateViewChangedDeactivate(View newDeactivateView, int newDeactivateViewPosition) {

            }
        });
    }

    //释放所有视频
    public void onVideoRecycle() {
        // Releases every video held by the global video manager, not just this list's players.
        GSYVideoManager.releaseAllVideos();
    }

    protected void showWifiDialog(final MobileMirVideo sampleCoverVideo, MobileMirBean.ListBean bean) {
        // While the flag from Utils is set, playback needs the user to confirm; otherwise it
        // starts without asking.
        if (Utils.isSureMobileNet(sampleCoverVideo.getContext())) {
            AlertDialog dialog = new AlertDialog(sampleCoverVideo.getContext(), mContext.getResources().getString(R.string.tips_not_wifi), mContext.getString(R.string.tips_not_wifi_cancel), mContext.getResources().getString(R.string.tips_not_wifi_confirm), false, new AlertDialog.ClickListener() {
                @Override
                public void onRightClick() {
                    startPlayLogic(sampleCoverVideo);
                    // Confirming plays the video and clears the flag this method checks, so later
                    // starts skip the dialog while it stays cleared. Cancelling does nothing.
                    Utils.setSureMobileNet(false);
                }

                @Override
                public void onLeftClick() {
                }
            });
            // The player's context must be an Activity for this cast.
            DialogUtils.showDialog((Activity) sampleCoverVideo.getContext(), dialog);
        } else {
            startPlayLogic(sampleCoverVideo);
        }
    }
}
