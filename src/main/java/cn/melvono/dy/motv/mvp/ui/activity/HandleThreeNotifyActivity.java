/*
 * Handles a pushed message passed as JSON in the "pushMsg" extra. It parses the extra with Gson,
 * stores the notice id in shared preferences and hands the message id and URL to
 * NotificationTransport when they are present. It then opens the main screen and finishes, so this
 * activity never shows content of its own.
 */
package cn.melvono.dy.motv.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import cn.melvono.dy.motv.bean.GTTransmitMsgBean;
import cn.melvono.dy.motv.utils.NotificationTransport;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jess.arms.app.BaseApplication;
import com.jess.arms.utils.BaseSharePreferenceUtill;

/**
 * 描述：处理第三方的透传信息
 */
public class HandleThreeNotifyActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handling runs before navigation; a missing or empty extra returns early and goes
        // straight to the main screen.
        handleData();
        ARouter.getInstance().build("/app/MainActivity").navigation(HandleThreeNotifyActivity.this);
        finish();
    }


    private void handleData() {
        String pushMsgStr = getIntent().getStringExtra("pushMsg");
        Log.i("pushMsg",">>>>"+pushMsgStr);
        if(TextUtils.isEmpty(pushMsgStr)){
            return;
        }

        GTTransmitMsgBean bean = new Gson().fromJson(pushMsgStr, GTTransmitMsgBean.class);

        // Each step checks only its own fields, so a message with a URL but no notice id is still
        // passed on for transport.
        if(bean != null && bean.notice != null && !TextUtils.isEmpty(bean.notice.id)){
            BaseSharePreferenceUtill.saveStringData(BaseApplication.getInstance().getApplicationContext(), "noticeId", bean.notice.id);
        }

        if(bean != null && !TextUtils.isEmpty(bean.getUrl())){
            NotificationTransport.getInstance(HandleThreeNotifyActivity.this).transport(bean.getMsgId(),bean.getUrl());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
