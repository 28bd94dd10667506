/*
 * Presents a right-side, full-height panel for casting video to DLNA render devices. It switches
 * between a search view that lists discovered devices and a cast menu that shows the current
 * device with exit and change buttons. init must run after construction and before show: it builds
 * the view, wires the RecyclerView to the shared data list and starts a one-second poll that asks
 * the ISVideoView for devices. Poll results are copied into data on the UI thread and passed to
 * the OnListItemClickListener, which also receives every user choice. onStop shuts the poller
 * down.
 */
package com.pribenix.player2.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.baseplayer.bean.playbean.RemoteRenderBean;
import com.pribenix.baseplayer.player.interfaces.ISVideoView;
import com.pribenix.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ProjectionScreenDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView recyclerView = null;
    private DeviceListAdapter mAdapter = null;
    /**
     * Backs the adapter directly and is only refilled in place on the UI thread, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<RemoteRenderBean.RenderBean> data = new ArrayList<>();
    private ISVideoView mVideo;
    /**
     * UUID of the device currently cast to. The adapter highlights the row whose UUID matches it,
     * and picking a row updates it.
     */
    private String deviceId;
    private OnListItemClickListener onItemClickListener;
    private LottieAnimationView lottieAnimationView;
    private LinearLayout llSearchDevice;
    private ScheduledExecutorService mScheduledExecutorService;
    private Context mContext;
    /**
     * Counts poll ticks on the executor thread. The first two ticks are skipped, and stopPolling
     * resets the count to zero.
     */
    private int pollingTimes;
    private String deviceName;
    private TextView tvDeviceName;
    private RelativeLayout rlCastMenu, rlSearchDevice;
    private boolean isShowSearch = true;
    private ImageView ivExitCast, ivChangeDevice;
    private TextView tvHelp;

    public ProjectionScreenDialog(Context context) {
        super(context, R.style.video_definition_dialog_style);
        mContext = context;
    }

    /**
     * Closes the panel and remembers the chosen device's name and UUID, so the label and highlight
     * follow it. It then forwards the row, so the listener given to init must be non-null.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dismiss();
        deviceName = data.get(position).getName();
        deviceId = data.get(position).getUuid();
        tvDeviceName.setText(deviceName);
        onItemClickListener.onItemClick(position, mAdapter.getItem(position));
    }

    /**
     * No content is set here, because init builds and attaches the view; the dialog has no layout
     * until init is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void init(ISVideoView mVideo, String deviceId, OnListItemClickListener onItemClickListener) {

        this.deviceId = deviceId;
        this.mVideo = mVideo;
        this.onItemClickListener = onItemClickListener;

        View view = LayoutInflater.from(mContext).inflate(R.layout.projection_screen_dialog, null);
        recyclerView = view.findViewById(R.id.recycler_device);
        lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.lottie_loading);
        llSearchDevice = view.findViewById(R.id.ll_search_device);
        rlSearchDevice = view.findViewById(R.id.rl_search_device);
        rlCastMenu = view.findViewById(R.id.rl_cast_menu);
        tvDeviceName = view.findViewById(R.id.tv_cast_device_name);
        ivExitCast = view.findViewById(R.id.iv_exit_cast);
        ivChangeDevice = view.findViewById(R.id.iv_change_device);
        ivExitCast.setOnClickListener(this);
        ivChangeDevice.setOnClickListener(this);
        tvHelp = view.findViewById(R.id.tv_help);
        tvHelp.setOnClickListener(this);
        setContentView(view);

        mAdapter = new DeviceListAdapter(data);
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // The search animation and polling start as soon as init runs, not when the dialog is
        // shown.
        lottieAnimationView.playAnimation();
        llSearchDevice.setVisibility(View.VISIBLE);
        startTimerTask();

        // The window takes the full display height in pixels and the base224dp dimension as its
        // width, pinned to the right edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        float heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
        float dimension = mContext.getResources().getDimension(R.dimen.base224dp);
        lp.height = (int) heightPixels;
        lp.width = (int) dimension;
        getWindow().setGravity(Gravity.RIGHT);
        getWindow().setAttributes(lp);
        updateView();
    }

    /**
     * Exit reports to the listener and closes the panel. Change device reports to the listener and
     * switches back to the search view, with the panel left open.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_help){
            onItemClickListener.onHelpClick();
        }else if(v.getId() == R.id.iv_exit_cast){
            onItemClickListener.exitCastClick();
            dismiss();
        }else if(v.getId() == R.id.iv_change_device){
            onItemClickListener.changeDeviceClick();
            setCastStatus(true);
        }
    }

    @Override
    public void show() {
        // The window is made non-focusable while it appears, so showing it does not take focus
        // from the activity's window. It receives the activity's system UI flags first, such as
        // hidden bars in full screen, and focusability is restored right after super.show.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        copySystemUiVisibility();
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void copySystemUiVisibility() {
        // The flags are copied only on KitKat or later and only when the context is an Activity;
        // otherwise the dialog keeps its own system UI visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mContext instanceof Activity) {
            Window activityWindow = ((Activity) mContext).getWindow();
            Window dialogWindow = getWindow();
            dialogWindow.getDecorView().setSystemUiVisibility(
                    activityWindow.getDecorView().getSystemUiVisibility());
        }
    }

    /**
     * Runs a single-thread task at once and then every second. Because the first two ticks are
     * skipped, the first device query happens on the third tick, about two seconds after init.
     */
    private void startTimerTask() {
        //1.首先创建一个ScheduledThreadPoolExecutor对象
        mScheduledExecutorService = new ScheduledThreadPoolExecutor(1);
        //2.调用其scheduleAtFixedRate方法开启一个定时任务
        //参数：
        // 1.定时任务对象，
        // 2.开始时间，
        // 3.间隔时间
        // 4.时间单位
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                pollingTimes++;
                if (pollingTimes > 2) {
                    // This runs on the executor thread. The data list, showCastDeviceList and the
                    // view changes are posted to the UI thread.
                    final List<RemoteRenderBean.RenderBean> availableDlnaDevices = mVideo.getAvailableDlnaDevices();
                    // A non-empty result replaces the list. A null or empty one leaves the current
                    // rows and the search animation unchanged.
                    if (availableDlnaDevices != null && availableDlnaDevices.size() > 0) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                data.clear();
                                data.addAll(availableDlnaDevices);
                                if (onItemClickListener != null) {
                                    onItemClickListener.showCastDeviceList(data);
                                }
                                llSearchDevice.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                                lottieAnimationView.cancelAnimation();
                            }
                        });
                    } else {
                        // This call runs directly on the executor thread, so showCastDeviceList
                        // must cope with being called off the UI thread and with a null list.
                        onItemClickListener.showCastDeviceList(null);
                    }
                }
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * shutdownNow interrupts the running tick and cancels future ones. After the counter reset, an
     * executor started by a later init again waits two ticks before querying.
     */
    private void stopPolling() {
        pollingTimes = 0;
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdownNow();
        }
    }

    private void updateView(){
        if(isShowSearch){
            rlCastMenu.setVisibility(View.GONE);
            rlSearchDevice.setVisibility(View.VISIBLE);
        }else{
            rlCastMenu.setVisibility(View.VISIBLE);
            rlSearchDevice.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(deviceName)) {
            tvDeviceName.setText(deviceName);
        }
    }

    public void setCastStatus(boolean isShowSearch){
        this.isShowSearch = isShowSearch;
        updateView();
    }

    /**
     * Only stores the name, which reaches the label on the next updateView, through setCastStatus
     * or init.
     */
    public void setDeviceName(String deviceName){
        this.deviceName = deviceName;
    }


    @Override
    protected void onStop() {
        super.onStop();
        stopPolling();
    }

    public class DeviceListAdapter extends BaseQuickAdapter<RemoteRenderBean.RenderBean, BaseViewHolder> {

        public DeviceListAdapter(List<RemoteRenderBean.RenderBean> data) {
            super(R.layout.device_list_item2, data);
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, RemoteRenderBean.RenderBean item) {
            TextView tvItemDeviceName = baseViewHolder.getView(R.id.tv_item_device_name);
            tvItemDeviceName.setText(item.getName());
            // The item's UUID must be non-null. A null deviceId leaves every row in the default
            // color list.
            if(item.getUuid().equals(deviceId)){
                tvItemDeviceName.setTextColor(mContext.getResources().getColor(R.color.color_E8BF8F));
            }else {
                tvItemDeviceName.setTextColor(mContext.getResources().getColorStateList(R.color.cast_device_text_color));
            }

        }
    }

    /**
     * Host callbacks for device picks, poll results (null when none were found) and the help, exit
     * and change buttons.
     */
    public interface OnListItemClickListener {
        void onItemClick(int position, RemoteRenderBean.RenderBean item);
        void showCastDeviceList(List<RemoteRenderBean.RenderBean> data);
        void onHelpClick();
        void exitCastClick();
        void changeDeviceClick();
    }
}
