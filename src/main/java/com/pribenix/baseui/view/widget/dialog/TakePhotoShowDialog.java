/*
 * Shows a notice dialog with four circular avatar views, each loaded from the same image URL. When
 * it shows, it also saves today's date under TAKE_PHOTO_DIALOG_SHOW in shared preferences. The
 * confirm view is the only clickable element and just dismisses. setContent does nothing at all
 * for an empty URL: no dialog and no saved date.
 */
package com.pribenix.baseui.view.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.listener.DoubleClickUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.glide.ImageLoadProxy;
import com.pribenix.baseui.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

public class TakePhotoShowDialog extends AppCompatDialog implements View.OnClickListener{

    private Context context;
    private TextView mTvconfirm;
    private CircleImageView circleHeader1;
    private CircleImageView circleHeader2;
    private CircleImageView circleHeader3;
    private CircleImageView circleHeader4;
    /**
     * Preference key whose value is the date of the last show, as a yyyy-MM-dd string.
     */
    public static String TAKE_PHOTO_DIALOG_SHOW  = "take_photo_note_dialog_show";

    public TakePhotoShowDialog(Context context) {
        super(context, R.style.show_dialog_animation);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_photo_note);
        mTvconfirm = findViewById(R.id.tv_know);
        circleHeader1 = findViewById(R.id.circle_header1);
        circleHeader2 = findViewById(R.id.circle_header2);
        circleHeader3 = findViewById(R.id.circle_header3);
        circleHeader4 = findViewById(R.id.circle_header4);
        mTvconfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtils.isFastClick()){
            return;
        }
        // Only tv_know has this listener attached, so this is the only path that closes the dialog
        // from inside it.
        if (v.getId() == R.id.tv_know ){
            dismiss();
        }
    }

    public void setContent(String iconUrl) {
        // A null or empty URL skips everything below, so no dialog appears and no date is stored.
        if (!TextUtils.isEmpty(iconUrl)) {
            // show() comes first so that onCreate assigns the four avatar views before any image
            // is loaded into them.
            show();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The current time is formatted with the device's default time zone, so the stored day
            // follows local time.
            String date = TimeUtils.getNowString(sdf);
            BaseSharePreferenceUtill.saveStringData(context, TAKE_PHOTO_DIALOG_SHOW, date);
            // Each view gets the default head drawable as a placeholder while the shared URL
            // loads.
            ImageLoadProxy.into(context, iconUrl,context.getResources().getDrawable(R.drawable.ic_def_head), circleHeader1);
            ImageLoadProxy.into(context, iconUrl,context.getResources().getDrawable(R.drawable.ic_def_head), circleHeader2);
            ImageLoadProxy.into(context, iconUrl,context.getResources().getDrawable(R.drawable.ic_def_head), circleHeader3);
            ImageLoadProxy.into(context, iconUrl,context.getResources().getDrawable(R.drawable.ic_def_head), circleHeader4);
        }
    }
}
