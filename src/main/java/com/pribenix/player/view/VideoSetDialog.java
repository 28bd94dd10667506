/*
 * Builds a settings panel docked to the right of the screen where the user picks one of three
 * device modes. In mode 2 the user can also tune scale, the tongjv slider and an aspect ratio.
 * Callers construct the dialog and must call initList before showing it, because that method
 * inflates the layout, binds the views, wires the listeners and applies the starting mode. Each
 * change is passed to the caller through the nested OnClickListener. Mode-2 values are written to
 * shared preferences so that deviceSelect can restore them the next time mode 2 is chosen.
 */
package com.pribenix.player.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.shuyu.gsyvideoplayer.vr.GravityMode;
import com.pribenix.player.R;

public class VideoSetDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rlSeniorSet;
    private VideoSeekBar seekbarTongjv;
    private SeekBar seekbarScale;
    private RadioGroup rgVersion,rgRatio;
    private TextView tvVrName,tvTjProgress,tvScaleProgress,tvReset;
    private Context mContext;
    private VideoSetDialog.OnClickListener onClickListener;

    /**
     * Receives each setting change: scale as a percent, ratio as a GravityMode constant and device
     * as the mode number 0, 1 or 2.
     */
    public interface OnClickListener {
        void onUpdateTPD(int progress);
        void onUpdateScale(int progress);
        void onUpdateRatio(GravityMode ratio);
        void onUpdateDevice(int device);
        void onReset();
    }

    public VideoSetDialog(Context context) {
        super(context, R.style.video_definition_dialog_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run once before use, because views are bound only here and every private setter uses
     * them. The listener is stored before deviceSelect so that the starting mode is reported to
     * it.
     */
    public void initList(final int type, final VideoSetDialog.OnClickListener listener) {
        onClickListener = listener;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View contentView = inflater.inflate(R.layout.video_set_dialog, null);
        seekbarTongjv = contentView.findViewById(R.id.seekbar_tongjv);
        rgVersion = contentView.findViewById(R.id.rg_version);
        rgRatio = contentView.findViewById(R.id.rg_ratio);
        seekbarScale = contentView.findViewById(R.id.seekbar_scale);
        tvReset = contentView.findViewById(R.id.tv_reset);
        tvScaleProgress = contentView.findViewById(R.id.tv_scale_progress);
        tvTjProgress = contentView.findViewById(R.id.tv_tj_progress);
        rlSeniorSet = contentView.findViewById(R.id.rl_senior_set);
        setContentView(contentView);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sizing the window to the full display height and pinning it to the right makes the
        // dialog a side panel.
        int heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
        lp.height = heightPixels;
        dialogWindow.setGravity(Gravity.RIGHT);
        dialogWindow.setAttributes(lp);
        tvReset.setOnClickListener(this);

        // Runs before the group and slider listeners are attached, so the check and setProgress
        // calls it makes do not re-enter those listeners.
        deviceSelect(type);

        // When deviceSelect checks the button that is already checked, this listener does not fire
        // again, because RadioGroup reports only a change of checked id.
        rgVersion.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_version_2){
                deviceSelect(2);
            }else if (checkedId == R.id.rb_version_0){
                deviceSelect(0);
            }else if (checkedId == R.id.rb_version_1){
                deviceSelect(1);
            }
        });

        rgRatio.setOnCheckedChangeListener((group, checkedId) -> {
            // Falls back to keep-aspect for an unknown id. The choice is stored only in mode 2,
            // since that is the only mode whose values deviceSelect restores.
            GravityMode mode = GravityMode.GRAVITY_RESIZE_ASPECT;
            if (checkedId == R.id.rb_ratio_0){
                mode = GravityMode.GRAVITY_RESIZE_ASPECT;
            }else if (checkedId == R.id.rb_ratio_1){
                mode = GravityMode.GRAVITY_RESIZE_16_9;
            }else if (checkedId == R.id.rb_ratio_2){
                mode = GravityMode.GRAVITY_RESIZE_4_3;
            }
            if (rgVersion.getCheckedRadioButtonId() == R.id.rb_version_2){
                BaseSharePreferenceUtill.saveStringData(mContext,"sp_key_vieo_ratio",mode.name());
            }
            if (onClickListener != null){
                onClickListener.onUpdateRatio(mode);
            }
        });

        seekbarScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider position is converted to a percent first. setScaleView then calls
                // setProgress with the same position, which changes nothing, so the round trip
                // stops after one pass.
                setScaleView(getRelProgress(progress));
                if (onClickListener != null){
                    onClickListener.onUpdateScale(getRelProgress(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbarTongjv.setOnSeekBarChangeListener(new VideoSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(VideoSeekBar seekBar, int progress) {
                setTJProgress(progress);
                if (onClickListener != null){
                    onClickListener.onUpdateTPD(progress);
                }
            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    private void setTJProgress(int progress) {
        BaseSharePreferenceUtill.saveIntegerData(mContext,"sp_key_video_tj",progress);
        tvTjProgress.setText(getTvTjProgress(progress));
        if (onClickListener != null){
            onClickListener.onUpdateTPD(progress);
        }
    }

    /**
     * Takes a percent, not a slider position: 80 is stored, labelled "80%" and moves the slider to
     * position 2.
     */
    private void setScaleView(int progress) {
        BaseSharePreferenceUtill.saveIntegerData(mContext,"sp_key_video_scale",progress);
        tvScaleProgress.setText(progress+"%");
        seekbarScale.setProgress(getScaleProgress(progress));
        if (onClickListener != null){
            onClickListener.onUpdateScale(progress);
        }
    }

    /**
     * Unlike setTJProgress, this also moves the slider, because it serves changes that come from
     * code, such as reset or restore.
     */
    private void setTJView(int progress) {
        BaseSharePreferenceUtill.saveIntegerData(mContext,"sp_key_video_tj",progress);
        tvTjProgress.setText(getTvTjProgress(progress));
        seekbarTongjv.setProgress(progress);
        if (onClickListener != null){
            onClickListener.onUpdateTPD(progress);
        }
    }

    /**
     * Any mode other than keep-aspect or 16:9 selects the 4:3 button. Once the ratio listener is
     * attached, a change of checked button also runs that listener, which reports the mode as
     * well.
     */
    private void setVideoRatio(GravityMode ratio) {
        if (ratio == GravityMode.GRAVITY_RESIZE_ASPECT){
            rgRatio.check(R.id.rb_ratio_0);
        }else if (ratio == GravityMode.GRAVITY_RESIZE_16_9){
            rgRatio.check(R.id.rb_ratio_1);
        }else {
            rgRatio.check(R.id.rb_ratio_2);
        }
        if (onClickListener != null){
            onClickListener.onUpdateRatio(ratio);
        }
    }

    /**
     * Applies the mode-2 defaults: 100 percent scale, 100 on the tongjv slider and keep-aspect.
     * Each setter overwrites the matching stored value.
     */
    private void resetData() {
        setScaleView(100);
        setTJView(100);
        setVideoRatio(GravityMode.GRAVITY_RESIZE_ASPECT);
    }

    /**
     * Mode 2 shows the advanced panel and restores stored values, defaulting to 100, 100 and
     * keep-aspect. Any other type hides the panel and reports fixed values: scale 60 for type 0,
     * scale 80 otherwise, and 100 for tongjv. Every path ends by reporting the type.
     */
    private void deviceSelect(int type){
        if (type == 2){
            rgVersion.check(R.id.rb_version_2);
            rlSeniorSet.setVisibility(View.VISIBLE);
            int scale = BaseSharePreferenceUtill.getIntegerData(mContext,"sp_key_video_scale",100);
            int tj = BaseSharePreferenceUtill.getIntegerData(mContext,"sp_key_video_tj",100);
            String ratio = BaseSharePreferenceUtill.getStringData(mContext,"sp_key_vieo_ratio", GravityMode.GRAVITY_RESIZE_ASPECT.name());
            setScaleView(scale);
            setTJView(tj);
            // GravityMode.valueOf needs the stored string to be an exact constant name, as written
            // by the ratio listener through name().
            setVideoRatio(GravityMode.valueOf(ratio));
        }else {
            rgVersion.check(type == 0 ? R.id.rb_version_0 : R.id.rb_version_1);
            rlSeniorSet.setVisibility(View.GONE);
            int scale = type == 0 ? 60 : 80;
            if (onClickListener != null){
                onClickListener.onUpdateScale(scale);
            }
            if (onClickListener != null){
                onClickListener.onUpdateTPD(100);
            }
            setVideoRatio(GravityMode.GRAVITY_RESIZE_ASPECT);
        }
        if (onClickListener != null){
            onClickListener.onUpdateDevice(type);
        }
    }

    /**
     * 100 shows the default label. Other values show the signed offset from 100, so 130 gives
     * "+30" and 85 gives "-15".
     */
    private String getTvTjProgress(int progress) {
        if (progress == 100){
            return "默认";
        }
        if (progress > 100){
            return "+"+(progress - 100);
        }
        return String.valueOf((progress - 100));
    }

    @Override
    public void onClick(View v) {
        // Returns early when isFastClick reports a fast click, so resetData is not run for such
        // taps.
        if (DoubleClickUtils.isFastClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_reset){
            resetData();
        }
    }

    /**
     * Maps slider positions 0 to 3 to 60, 70, 80 and 90 percent. Any other position, such as the
     * top position 4, means 100.
     */
    private int getRelProgress(int progress){
        int k = 100;
        if (progress == 0){
            k = 60;
        }else if (progress == 1){
            k = 70;
        }else if (progress == 2){
            k = 80;
        }else if (progress == 3){
            k = 90;
        }
        return k;
    }

    /**
     * Inverse of getRelProgress: 60, 70, 80 and 90 give positions 0 to 3, and any other percent,
     * 100 included, gives position 4.
     */
    private int getScaleProgress(int progress){
        int p = 4;
        if (progress == 60){
            p = 0;
        }else if (progress == 70){
            p = 1;
        }else if (progress == 80){
            p = 2;
        }else if (progress == 90){
            p = 3;
        }
        return p;
    }
}
