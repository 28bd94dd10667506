/*
 * Shows a modal prompt with a play button, a close icon and an optional caller-supplied message.
 * The constructor only stores its arguments, and onCreate inflates the layout and wires up the
 * views. Each accepted click calls the listener first and then dismisses the dialog. The listener
 * may be null, in which case the dialog still closes but nothing is notified.
 */
package com.pribenix.mainticket.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.listener.DoubleClickUtils;
import com.pribenix.mainticket.R;

public class WatchFilmDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    private WatchFilmListener watchFilmListener;
    private String ticketNo;
    private String markedWords;
    private String spuId;
    private String skuId;
    private int platformType;

    public WatchFilmDialog(Context context,
                           int platformType,
                           String markedWords,
                           String ticketNo,
                           String skuId,
                           String spuId,
                           WatchFilmListener watchFilmListener
                           ) {
        super(context, R.style.show_dialog_animation_premiere);
        this.mContext = context;
        this.watchFilmListener = watchFilmListener;
        this.ticketNo = ticketNo;
        this.platformType = platformType;
        this.markedWords = markedWords;
        this.skuId = skuId;
        this.spuId = spuId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_film);
        initView();
    }

    /**
     * Every view lookup is null-checked, so a layout that lacks any of these views still opens.
     * When markedWords is null or empty, the layout's own text stays in place.
     */
    private void initView() {
        Button btn_watch_film = findViewById(R.id.btn_watch_film);
        if (btn_watch_film != null) {
            btn_watch_film.setOnClickListener(this);
        }
        ImageView iv_close = findViewById(R.id.iv_close);
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }

        TextView tvMarkedWords = findViewById(R.id.tv_marked_words);
        if (tvMarkedWords != null && markedWords != null
                && !TextUtils.isEmpty(markedWords)) {
            tvMarkedWords.setText(markedWords);
        }
    }

    /**
     * Only onClick calls these methods. toPlay follows the play button and onDismiss follows the
     * close icon, so other ways of closing the dialog report nothing.
     */
    public interface WatchFilmListener {
        void toPlay();
        void onDismiss();
    }

    @Override
    public void onClick(View v) {
        // A tap that DoubleClickUtils reports as a fast click is ignored entirely, with no
        // callback and no dismiss.
        if(DoubleClickUtils.isFastClick()){
            return;
        }
        // R.id values are not constants in a library module, so no switch here
        int id = v.getId();
        if (id == R.id.btn_watch_film) {
            if (watchFilmListener != null) {
                watchFilmListener.toPlay();
            }
            // The callback runs before dismiss, so the listener sees the dialog still showing.
            dismiss();
        } else if (id == R.id.iv_close) {
            if (watchFilmListener != null) {
                watchFilmListener.onDismiss();
            }
            dismiss();
        }
    }
}
