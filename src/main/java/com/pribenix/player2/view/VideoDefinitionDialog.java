/*
 * Shows a right-side dialog listing video definitions, highlighting the current one and reporting
 * the row the user picks. initList must run before show, because it sets the content view, builds
 * the adapter with the list and sizes the window. Picking a row dismisses the dialog, then passes
 * the position and item to the listener. show adds FLAG_NOT_FOCUSABLE and copies the host
 * activity's system UI visibility before the window appears, then clears the flag.
 */
package com.pribenix.player2.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;
import com.pribenix.baseplayer.business.filminfo.VideoInfoUtil;
import com.pribenix.player.R;

import java.util.List;

public class VideoDefinitionDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {

    private Context mContext = null;

    private RecyclerView recyclerView = null;
    private VideoDefinitionAdapter adapter = null;
    private List<SplayinfoVideoViewBean> datas;

    private OnListItemClickListener onItemClickListener;
    /**
     * The clear type of the definition now playing. Each row's clear type is compared against it,
     * so it must be non-null.
     */
    private String resolution;

    public VideoDefinitionDialog(Context context) {
        super(context, R.style.video_definition_dialog_style);
        this.mContext = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismisses the dialog first, then reports only positions inside the list. The listener
        // given to initList is called without a null check.
        dismiss();
        if (datas != null && datas.size() > 0) {
            if (position < datas.size()) {
                onItemClickListener.onItemClick(position, datas.get(position));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the list, the current resolution and the listener, then inflates the layout and binds
     * a vertical list. The final window attributes use the full display height in pixels and the
     * base224dp width, with RIGHT gravity, so the dialog appears as a panel on the right edge.
     */
    public void initList(List<SplayinfoVideoViewBean> datas, String mCurrResolution, OnListItemClickListener onItemClickListener) {
        this.resolution = mCurrResolution;
        this.onItemClickListener = onItemClickListener;
        this.datas = datas;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.switch_video_dialog_2, null);
        setContentView(view);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, -1);
        recyclerView = (RecyclerView) findViewById(R.id.switch_dialog_list);
        adapter = new VideoDefinitionAdapter(datas);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.height = mContext.getResources().getDisplayMetrics().heightPixels;
        lp.width = (int) mContext.getResources().getDimension(R.dimen.base224dp);
        window.setGravity(Gravity.RIGHT);
        window.setAttributes(lp);
        view.setFocusable(false);
    }

    @Override
    public void show() {
        // The flag is set before super.show and cleared right after it, so the window comes up not
        // focusable and then becomes focusable again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        copySystemUiVisibility();
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void copySystemUiVisibility() {
        // Runs only on KitKat or later and only when the context is an Activity; otherwise the
        // dialog keeps its own system UI state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && mContext instanceof Activity) {
            getWindow().getDecorView().setSystemUiVisibility(((Activity)
                    mContext).getWindow().getDecorView().getSystemUiVisibility());
        }
    }


    public interface OnListItemClickListener {
        void onItemClick(int position, SplayinfoVideoViewBean data);
    }


    public class VideoDefinitionAdapter extends BaseQuickAdapter<SplayinfoVideoViewBean, BaseViewHolder> {

        public VideoDefinitionAdapter(List<SplayinfoVideoViewBean> data) {
            super(R.layout.switch_video_dialog_item_2, data);
        }

        /**
         * Called for each row as it binds. The row whose clear type equals the current resolution
         * gets the golden background, and every other row has its background cleared, so recycled
         * rows do not keep a stale highlight.
         */
        @Override
        protected void convert(BaseViewHolder viewHolder, SplayinfoVideoViewBean item) {
            // 判断当前清晰度所在位置
            //  蓝光2K清晰度显示图标

            TextView videoClearText = viewHolder.getView(R.id.tv_definition);
            RelativeLayout clearTypeItem = viewHolder.getView(R.id.rl_item_root);
            ImageView definitionIV = viewHolder.getView(R.id.iv_definition);

            String clearType = item.getExtras().getClearType();

            if (resolution.equals(clearType)) {
                clearTypeItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_golden_bg));
            } else {
                clearTypeItem.setBackground(null);
            }

            // 2K shows an icon in place of text. Every other definition shows its text and hides
            // the icon.
            if ("2K".equals(clearType)) {
                videoClearText.setVisibility(View.GONE);
                definitionIV.setVisibility(View.VISIBLE);
                definitionIV.setImageResource(R.drawable.ic_2k);
            } else {
                videoClearText.setText(VideoInfoUtil.transformResolution(clearType));
                videoClearText.setVisibility(View.VISIBLE);
                definitionIV.setVisibility(View.GONE);
            }
        }
    }
}
