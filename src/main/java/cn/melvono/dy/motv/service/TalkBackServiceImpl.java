/*
 * Implements TalkBackService as an ARouter provider at "/app/TalkBackService", passing each call
 * to a static helper.
 */
package cn.melvono.dy.motv.service;

import android.content.Context;

import cn.melvono.dy.motv.utils.AccessibilityUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribenix.baseui.view.utils.LoginUtil;

@Route(path = "/app/TalkBackService")
public class TalkBackServiceImpl implements TalkBackService {

    private Context mContext;

    @Override
    public void init(Context context) {
        // isAccessibilityEnabled passes this stored context, so it depends on init having run
        // first.
        this.mContext = context;
    }

    @Override
    public boolean isAccessibilityEnabled() {
        return AccessibilityUtils.isAccessibilityEnabled(mContext);
    }

    @Override
    public void isOpenPush(boolean isOpenPush) {
        // Passes the flag straight to LoginUtil without any check.
        LoginUtil.isOpenPush(isOpenPush);
    }
}
