package com.pribenix.module_passport.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.module_passport.listener.RouterHubPathListener;

/**
 * Login state and room access for other modules, fetched with
 * ARouter.getInstance().navigation(ModulePassportService.class).
 */
public interface ModulePassportService extends IProvider {

    /**
     * The logged-in user as stored, or null.
     */
    UserInfoBean getUser();

    boolean save(UserInfoBean user);

    boolean haveUser();

    String getUserId();

    String getUserToken();

    void loginOut(boolean isShowTip);

    /**
     * The session was refused by the server: clear it and ask for a new login.
     */
    void tokenError();

    /**
     * Whether the logged-in user still has to go through the new-user guide.
     */
    boolean isNeedGuide();

    /**
     * Checks access to a live room and opens it.
     */
    void roomAccess(Activity activity, String liveId, int roomType, String filmId);

    void roomAccess(Activity activity, String id, long type, String targetId, int roomType, RouterHubPathListener listener);

    /**
     * Fetches the play information of a room.
     */
    void getVideoInfo(Activity activity, String id, long type, String targetId, int roomType, RouterHubPathListener listener);
}
