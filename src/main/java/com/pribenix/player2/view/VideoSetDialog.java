/*
 * Right-docked settings panel for video playback that lets the user pick a device mode and, in the
 * advanced mode, adjust picture scale, a pupil-distance value and aspect ratio. initList must run
 * before show: it inflates the layout, sizes the window, applies the starting mode through
 * deviceSelect and only then attaches the radio and seek bar listeners. Scale and pupil distance
 * are written to SharedPreferences whenever their views are set, and ratio only while advanced
 * mode is checked. Every change is also forwarded to the OnClickListener, so the caller sees each
 * update as it happens.
 */
package com.pribenix.player2.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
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
import com.pribenix.baseplayer.player.vr.GravityMode;
import com.pribenix.player.R;
import com.pribenix.player.view.VideoSeekBar;

public class VideoSetDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tvReset,tvScaleProgress,tvTjProgress;
    private RadioGroup rgVersion,rgRatio;
    private SeekBar seekbarScale;
    private VideoSeekBar seekbarTongjv;
    private OnClickListener onClickListener;
    private RelativeLayout rlSeniorSet;

    public VideoSetDialog(Context context) {
        super(context, R.style.video_definition_dialog_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The listener is stored first so the deviceSelect call below can already report the starting
     * values; defaultDevice 2 selects advanced mode, and 0 or 1 selects one of the two presets.
     */
    public void initList(int defaultDevice,OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_set_dialog_2, null);
        seekbarTongjv = view.findViewById(R.id.seekbar_tongjv);
        rgVersion = view.findViewById(R.id.rg_version);
        rgRatio = view.findViewById(R.id.rg_ratio);
        seekbarScale = view.findViewById(R.id.seekbar_scale);
        tvReset = view.findViewById(R.id.tv_reset);
        tvScaleProgress = view.findViewById(R.id.tv_scale_progress);
        tvTjProgress = view.findViewById(R.id.tv_tj_progress);
        rlSeniorSet = view.findViewById(R.id.rl_senior_set);


        this.setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display height, a fixed width and right gravity make the dialog a vertical strip
        // along the right edge of the screen.
        lp.height = mContext.getResources().getDisplayMetrics().heightPixels;
        lp.width = (int) mContext.getResources().getDimension(R.dimen.base224dp);
        window.setGravity(Gravity.RIGHT);
        window.setAttributes(lp);
        tvReset.setOnClickListener(this);

        //初始化选中项
        deviceSelect(defaultDevice);

        // These listeners are attached only after the initial deviceSelect, so its rgVersion.check
        // and rgRatio.check calls do not run these handlers during setup. Switching mode reapplies
        // that mode's values: advanced reloads the saved ones, and the presets push fixed ones.
        rgVersion.setOnCheckedChangeListener((group, checkId) -> {
             if (checkId == R.id.rb_version_2) {
                 deviceSelect(2);
             } else if (checkId == R.id.rb_version_0) {
                 deviceSelect(0);
             } else if (checkId == R.id.rb_version_1) {
                 deviceSelect(1);
             }
        });

        // Unknown ids fall back to GRAVITY_RESIZE_ASPECT. The ratio is persisted only while
        // advanced mode is checked, so preset modes do not overwrite the saved advanced ratio.
        rgRatio.setOnCheckedChangeListener((group, checkId) -> {
            GravityMode mode = GravityMode.GRAVITY_RESIZE_ASPECT;
            if (checkId == R.id.rb_ratio_0) {
                mode = GravityMode.GRAVITY_RESIZE_ASPECT;
            } else if (checkId == R.id.rb_ratio_1) {
                mode = GravityMode.GRAVITY_RESIZE_16_9;
            } else if (checkId == R.id.rb_ratio_2) {
                mode = GravityMode.GRAVITY_RESIZE_4_3;
            }

            if (rgVersion.getCheckedRadioButtonId()==R.id.rb_version_2){
                BaseSharePreferenceUtill.saveStringData(mContext, "sp_key_vieo_ratio", mode.name());
            }
            if (this.onClickListener != null) {
                this.onClickListener.onUpdateRatio(mode);
            }
        });

        // Seek bar positions 0 to 3 map to scales of 60 to 90 percent through getRelProgress, and
        // any other position maps to 100; for example, position 2 gives 80.
        seekbarScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setScaleView(getRelProgress(progress));
                if (VideoSetDialog.this.onClickListener!=null){
                    VideoSetDialog.this.onClickListener.onUpdateScale(getRelProgress(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The VideoSeekBar progress is used directly as the pupil-distance value, where 100 is the
        // default and is shown as 默认.
        seekbarTongjv.setOnSeekBarChangeListener(new VideoSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }

            @Override
            public void onProgressChanged(VideoSeekBar videoSeekBar, int progress) {
                setTJProgress(progress);
                if (VideoSetDialog.this.onClickListener != null){
                    VideoSetDialog.this.onClickListener.onUpdateTPD(progress);
                }

            }
        });
    }

    /**
     * 设置瞳距progress
     */
    private void setTJProgress(int progress) {
        // Unlike setTJView, this leaves the seek bar untouched, since it runs from that bar's own
        // change callback.
        BaseSharePreferenceUtill.saveIntegerData(mContext, "sp_key_video_tj", progress);
        tvTjProgress.setText(getTvTjProgress(progress));
        if (onClickListener != null){
            onClickListener.onUpdateTPD(progress);
        }
    }

    /**
     * 设置比例
     */
    private void setScaleView(int scale) {
        // Moving the seek bar to the matching position keeps the slider and label in step when the
        // scale comes from preferences or reset; a scale outside 60 to 90, such as 100, lands on
        // position 4.
        BaseSharePreferenceUtill.saveIntegerData(mContext, "sp_key_video_scale", scale);
        tvScaleProgress.setText(scale+"%");
        seekbarScale.setProgress(getScaleProgress(scale));
        if (onClickListener != null){
            onClickListener.onUpdateScale(scale);
        }
    }

    /**
     * 设置瞳距数值
     */
    private void setTJView(int progress){
        BaseSharePreferenceUtill.saveIntegerData(mContext, "sp_key_video_tj", progress);
        tvTjProgress.setText(getTvTjProgress(progress));
        seekbarTongjv.setProgress(progress);
        if (onClickListener != null){
            onClickListener.onUpdateTPD(progress);
        }
    }

    /**
     * 设置画面比例
     */
    private void setVideoRatio(GravityMode ratio){
        // Any mode other than ASPECT or 16:9 selects the third button, so 4:3 ends up there. Once
        // the ratio listener is attached, this check call also fires it.
        if (ratio == GravityMode.GRAVITY_RESIZE_ASPECT) {
            rgRatio.check(R.id.rb_ratio_0);
        } else if (ratio == GravityMode.GRAVITY_RESIZE_16_9) {
            rgRatio.check(R.id.rb_ratio_1);
        } else {
            rgRatio.check(R.id.rb_ratio_2);
        }
        if (onClickListener != null){
            onClickListener.onUpdateRatio(ratio);
        }
    }

    /**
     * 恢复默认
     */
    private void resetData(){
        // Restores 100 percent scale, pupil distance 100 and the aspect-fit ratio, each saved and
        // reported through its own setter.
        setScaleView(100);
        setTJView(100);
        setVideoRatio(GravityMode.GRAVITY_RESIZE_ASPECT);
    }

    /**
     * 设备选中 -和默认值设置
     */
    private void deviceSelect(int defaultItem){
        // Advanced mode shows the extra controls and restores the saved scale, pupil distance and
        // ratio, which default to 100, 100 and aspect-fit. GravityMode.valueOf needs the stored
        // text to be a constant name, which holds for values this class writes via name().
        if (defaultItem == 2) {//高级
            rgVersion.check(R.id.rb_version_2);
            rlSeniorSet.setVisibility(View.VISIBLE);
            int scale = BaseSharePreferenceUtill.getIntegerData(mContext, "sp_key_video_scale", 100);
            int tj = BaseSharePreferenceUtill.getIntegerData(mContext, "sp_key_video_tj", 100);
            String ratio = BaseSharePreferenceUtill.getStringData(mContext, "sp_key_vieo_ratio", GravityMode.GRAVITY_RESIZE_ASPECT.name());
            setScaleView(scale);
            setTJView(tj);
            setVideoRatio(GravityMode.valueOf(ratio));
        } else {
            // Any value other than 0 or 2 is treated as mode 1. The presets hide the advanced
            // controls and report fixed values without saving them: scale 60 for mode 0 and 80
            // otherwise, pupil distance 100, and the aspect-fit ratio.
            rgVersion.check(defaultItem == 0 ? R.id.rb_version_0:R.id.rb_version_1);
            rlSeniorSet.setVisibility(View.GONE);
            int scale = defaultItem == 0?60:80;
            if (onClickListener != null){
                onClickListener.onUpdateScale(scale);
            }
            if (onClickListener != null){
                onClickListener.onUpdateTPD(100);
            }
            setVideoRatio(GravityMode.GRAVITY_RESIZE_ASPECT);
        }

        // The device index is reported last, after the values for that mode have been sent.
        if (onClickListener != null){
            onClickListener.onUpdateDevice(defaultItem);
        }
    }

    private  String getTvTjProgress(int progress){
        // Shows the offset from 100: 100 gives 默认, 112 gives +12, and 95 gives -5, where the minus
        // sign comes from the negative number itself.
        if (progress == 100){
            return "默认";
        }else if (progress > 100){
            return "+"+(progress-100);
        }else {
            return String.valueOf(progress-100);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that DoubleClickUtils reports as fast clicks are ignored.
        if (DoubleClickUtils.isFastClick()) {// 判断是否是快速点击
            return;
        }
        if (view.getId() == R.id.tv_reset){
            resetData();
        }
    }

    @Override
    public void show() {
        // Setting the flag before show and clearing it afterwards lets the dialog appear without
        // taking focus while carrying the host activity's system UI visibility, and then accept
        // input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        copySystemUiVisibility();
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void copySystemUiVisibility() {
        // The copy happens only when the dialog was built with an Activity context; other contexts
        // keep the dialog's default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mContext instanceof Activity) {
            getWindow().getDecorView().setSystemUiVisibility(((Activity) mContext).getWindow().getDecorView().getSystemUiVisibility());
        }
    }


    /**
     * Scale arrives as a percent, pupil distance as the raw value around 100, and the device as
     * the index passed to deviceSelect.
     */
    public interface OnClickListener {
        void onUpdateDevice(int itemIndex);

        void onUpdateScale(int progress);

        void onUpdateRatio(GravityMode ratio);

        /**
         * 设置瞳距
         */
        void onUpdateTPD(int num);

        void onReset();
    }

    /**
     * 获取关联进度
     */
    private int getRelProgress(int progress){
        // This is the inverse of getScaleProgress for positions 0 to 3; position 4 and any other
        // value map to 100.
        int relProgress = 100;
        if (progress == 0){
            relProgress = 60;
        }else if (progress == 1){
            relProgress = 70;
        }else if (progress == 2){
            relProgress = 80;
        }else if (progress == 3){
            relProgress = 90;
        }
        return relProgress;
    }

    private int getScaleProgress(int scale){
        // Returns position 4 for 100 or any value other than 60, 70, 80 or 90; for example, 75
        // becomes position 4.
        int progress = 4;
        if (scale == 60){
            progress = 0;
        }else if (scale == 70){
            progress = 1;
        }else if (scale == 80){
            progress = 2;
        }else if (scale == 90){
            progress = 3;
        }
        return progress;

    }
}
