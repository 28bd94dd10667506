/*
 * Exposes passport features to other modules as a service registered with ARouter at the path in
 * its annotation. User and session calls forward to LoginUtil. Each room entry or video info call
 * builds a new LivePlayerRequestCotroller and starts its request, and no state is kept between
 * calls. Only mContext is stored; loginOut and tokenError read it, so init must run first.
 */
package com.pribenix.passport.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.module_passport.listener.RouterHubPathListener;
import com.pribenix.module_passport.service.ModulePassportService;
import com.pribenix.passport.scene.LivePlayerRequestCotroller;

@Route(path = "/passport/ModulePassportService")
public class ModulePassportServiceImp implements ModulePassportService {
    /**
     * Set only by init; until then loginOut and tokenError pass null.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public UserInfoBean getUser() {
        return LoginUtil.getUser();
    }

    @Override
    public boolean save(UserInfoBean user) {
        return LoginUtil.saveUser(user);
    }

    @Override
    public boolean haveUser() {
        return LoginUtil.haveUser();
    }

    @Override
    public String getUserId() {
        return LoginUtil.getUserId();
    }

    @Override
    public String getUserToken() {
        return LoginUtil.getUserToken();
    }

    @Override
    public void loginOut(boolean isshowtip) {
        LoginUtil.loginOut(mContext);
    }

    @Override
    public void tokenError() {
        // Passes false as the second argument on every call.
        LoginUtil.tokenError(mContext, false);
    }

    @Override
    public boolean isNeedGuide() {
        return LoginUtil.isNeedGuide();
    }

    @Override
    public void roomAccess(Activity activity, String liveId, int roomType, String film_id) {
        // A new controller on each call, so calls do not share any request state.
        LivePlayerRequestCotroller cotroller = new LivePlayerRequestCotroller(activity, liveId, roomType, film_id);
        cotroller.roomAccess();
    }

    @Override
    public void roomAccess(Activity activity, String id,long type, String targetId, int roomType, RouterHubPathListener listener) {
        LivePlayerRequestCotroller cotroller = new LivePlayerRequestCotroller(activity, id, type,targetId, roomType, listener);
        cotroller.roomAccess();
    }

    @Override
    public void getVideoInfo(Activity activity, String id,long type, String targetId, int roomType, RouterHubPathListener listener) {
        LivePlayerRequestCotroller cotroller = new LivePlayerRequestCotroller(activity, id, type,targetId, roomType, listener);
        // Gives targetId first and id second, the reverse of the order in which this method
        // receives them.
        cotroller.getVideoInfo(targetId,id);

    }
}
