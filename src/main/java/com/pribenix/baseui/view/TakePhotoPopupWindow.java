/*
 * Shows a full-width popup at the bottom of the screen with take-photo, album and cancel buttons.
 * The constructor inflates the layout and makes this window the click handler for all three
 * buttons. showPopup displays the window and stores the caller's listener. onClick forwards a
 * photo or album choice to that listener and dismisses the window after any button.
 */
package com.pribenix.baseui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.pribenix.baseui.R;

public class TakePhotoPopupWindow extends PopupWindow implements View.OnClickListener {

    private Button buttonCancel;
    private ClickListener clickListener;
    private Context context;
    private Button takePhoto;
    private Button fromAlbum;
    public TakePhotoPopupWindow(Context context){
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.select_image_pop,null,false);
        buttonCancel = rootView.findViewById(R.id.btn_cancel);
        takePhoto = rootView.findViewById(R.id.btn_take_photo);
        fromAlbum = rootView.findViewById(R.id.btn_select_form_album);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setContentView(rootView);
        buttonCancel.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        fromAlbum.setOnClickListener(this);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    public void showPopup(View view,ClickListener clickListener){

        showAtLocation(view, Gravity.BOTTOM, 0,
                0);
        // A null argument keeps the listener from an earlier call, so a reused window still
        // reports to that earlier caller.
        if(clickListener != null){
            this.clickListener = clickListener;
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Cancel matches neither id, so it only reaches dismiss.
        if (id == R.id.btn_take_photo) {
            //点击拍照
            if (clickListener != null) {
                clickListener.clickTakePhoto();
            }
        }

        if (id == R.id.btn_select_form_album) {
            //点击相册
            if (clickListener != null) {
                clickListener.clickUseAlbumPhoto();
            }
        }
        // Runs after the listener, so every button closes the window.
        dismiss();
    }

    public interface ClickListener{
        void clickTakePhoto();

        void clickUseAlbumPhoto();
    }
}
