/*
 * Router interceptor that lets a navigation through unless the first segment of its path, as
 * returned by RouterMap.getFirstHostByPath, is in sHashMap and no user is logged in. In that case
 * it opens a login screen instead, chosen by CommentUtils.isOpenPhoneAuth with the context saved
 * in init. It then finishes a RouterActivity on top and interrupts the original navigation. Any
 * exception during the check lets the navigation continue.
 */
package cn.melvono.dy.motv.interceptor;

import android.content.Context;

import cn.melvono.dy.motv.mvp.ui.activity.RouterActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.pribenix.baseui.core.RouterMap;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.utils.LoginUtil;

import java.util.HashSet;

/**
 * 路由拦截器--判断登录状态，未登录时跳转至登录
 */
@Interceptor(priority = 1)
public class LoginInterceptorImpl implements IInterceptor {
    /**
     * Context handed over in init; process only uses it to pick which login screen to open.
     */
    private Context context;
    // 需要判断登录的路由首段
    public static HashSet<String> sHashMap = new HashSet<>();
    static {
        // Only "privateChat" is gated; a route whose first segment is anything else always
        // continues.
        sHashMap.add("privateChat");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        try {
           String path = postcard.getPath();
            String firstHost = RouterMap.getFirstHostByPath(path);
            if (sHashMap.contains(firstHost)) {
                if (LoginUtil.haveUser()){
                    callback.onContinue(postcard);
                }else {
                    Context topActivityOrApp = ActivityUtils.getTopActivity();
                    // Without a user, the original navigation is interrupted. The login screen
                    // gets the original extras plus "path" so it can resume that route afterwards.
                    ARouter.getInstance().build(CommentUtils.isOpenPhoneAuth(context) ?
                            "/passport/PhoneAuthActivity" : "/passport/LoginActivity")
                            .with(postcard.getExtras())
                            .withInt("fromWhere",2)
                            .withString("path", path)
                            .navigation(topActivityOrApp);
                    // A RouterActivity on top is closed after the login screen has been launched
                    // from it.
                    if (topActivityOrApp instanceof  RouterActivity) {
                        ((RouterActivity) topActivityOrApp).finish();
                    }
                    // Interrupting keeps the original target from opening; the message carries the
                    // requested path.
                    callback.onInterrupt(new IllegalStateException("Login required for " + path));
                }
            } else {
                callback.onContinue(postcard);
            }
        } catch (Exception e) {
            // A failure anywhere in the check falls back to letting the navigation through rather
            // than blocking it.
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
