/*
 * Decides where a room entry leads. It checks for a signed-in user, asks the server whether the
 * room may be entered, and then routes to a page picked by room type and status. roomAccess is the
 * entry point: with no user it opens phone auth or login, otherwise it shows a loading dialog and
 * calls the access API, and startActivity turns an allowed result into a hub path and a parameter
 * map for ARouter. getVideoInfo checks a ticket first and, on a certificate error, re-uploads and
 * retries before making the same access request. The activity, the loading dialog, the callbacks
 * and the ticket fields are shared by all these steps.
 */
package com.pribenix.passport.scene;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Nav;
import com.jess.arms.utils.ToastUtil;
import com.shuyu.gsyvideoplayer.model.SwitchVideoModel;
import com.pribenix.baseplayer.business.certuplaod.PubCertUploadUtill;
import com.pribenix.baseplayer.business.report.ReportUtill;
import com.pribenix.baseplayer.listener.SCallBack;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.core.RouterMap;
import com.pribenix.baseui.utils.CommentUtils;
import com.pribenix.baseui.view.utils.LoadingDialogUtils;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.module_passport.listener.RouterHubPathListener;
import com.pribenix.module_passport.service.ModulePassportService;
import com.pribenix.passport.R;
import com.pribenix.passport.bean.FilmPlayInfoBean;
import com.pribenix.passport.bean.RoomAccess;
import com.pribenix.passport.core.PassportApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

/**
 * 影片播放之前的状态判断，如登录后会返回activity或者
 * key不对，会重新跳转或者提示失败
 */
public class LivePlayerRequestCotroller {
    /**
     * When fromFlag equals this value and no user is signed in, the phone auth page gets a scheme
     * URL built from pageType and roomId.
     */
    public static final int FROM_FLAG_OUTSIDE = 1;
    private String TAG ="LivePlayerRequestCotroller";
    /**
     * 确认隐藏
     */
    public static final int SHOW_INVITE_NO = 0;
    /**
     * 未确认隐藏
     */
    public static final int SHOW_INVITE_YES = 1;
    protected String filmName;
    private List<SwitchVideoModel> list;
    private Dialog loadingDialog;
    private Activity activity;
    private String roomId;
    private Callback mCallback;
    private PlayHandleListener handleListener;
    private String ticketNo;
    /**
     * Forwarded as showInvite only for type 2 rooms whose status is 0, 4 or 10. It defaults to 0,
     * which is SHOW_INVITE_NO.
     */
    private int showInvite;
    private String pageType;
    /**
     * Only the five-argument constructor sets this, so every other constructor leaves it at 0 and
     * roomAccess never takes the outside branch for them.
     */
    private int fromFlag;
    private String fromType="0";
    private RouterHubPathListener mRouterHubPathListener;
    /**
     * Zero means no playback record. In that case an ended room (status 4) of type 1, 3 or 4 goes
     * to the field echo page instead of the echo page.
     */
    private long myPlayProgress;//已經播放的影片位置，用於判斷是繼續，還是圓周年回味,
    /**
     * Resolved through ARouter by every constructor except the no-argument one, which also leaves
     * activity unset. haveUser, startActivity and dispatchVideoLiveRoom all read it.
     */
    private ModulePassportService mModulePassportService;
    public LivePlayerRequestCotroller() {
    }

    public LivePlayerRequestCotroller(Activity activity, String roomId, String pageType, int fromFlag, String fromType) {
        this.activity = activity;
        this.roomId = roomId;
        this.pageType = pageType;
        this.fromFlag = fromFlag;
        this.fromType = fromType;
        mModulePassportService = (ModulePassportService) ARouter.getInstance().navigation(ModulePassportService.class);
    }

    public LivePlayerRequestCotroller(Activity activity, String roomId) {
        this.activity = activity;
        this.roomId = roomId;
        mModulePassportService = (ModulePassportService) ARouter.getInstance().navigation(ModulePassportService.class);

    }


    public LivePlayerRequestCotroller(Activity activity, String roomId, RouterHubPathListener mRouterHubPathListener) {
        this.activity = activity;
        this.roomId = roomId;
        this.mRouterHubPathListener = mRouterHubPathListener;
        mModulePassportService = (ModulePassportService) ARouter.getInstance().navigation(ModulePassportService.class);
    }

    public LivePlayerRequestCotroller(Activity activity, String roomId, int showInvite, String ticketNo) {
        this.activity = activity;
        this.roomId = roomId;
        this.ticketNo = ticketNo;
        this.showInvite = showInvite;
        mModulePassportService = (ModulePassportService) ARouter.getInstance().navigation(ModulePassportService.class);
    }

    /**
     * ticketNo and myPlayProgress together decide between the echo and field echo targets in
     * startActivity.
     */
    public LivePlayerRequestCotroller(Activity activity, String roomId, long myPlayProgress, String ticketNo, RouterHubPathListener mRouterHubPathListener) {
        this.activity = activity;
        this.roomId = roomId;
        this.ticketNo = ticketNo;
        this.myPlayProgress = myPlayProgress;
        this.mRouterHubPathListener = mRouterHubPathListener;
        mModulePassportService = (ModulePassportService) ARouter.getInstance().navigation(ModulePassportService.class);
    }

    public LivePlayerRequestCotroller(Activity activity, String roomId, long myPlayProgress, String ticketNo, int showInvite, RouterHubPathListener mRouterHubPathListener) {
        this.activity = activity;
        this.roomId = roomId;
        this.ticketNo = ticketNo;
        this.showInvite = showInvite;
        this.myPlayProgress = myPlayProgress;
        this.mRouterHubPathListener = mRouterHubPathListener;
        mModulePassportService = (ModulePassportService) ARouter.getInstance().navigation(ModulePassportService.class);
    }
    /**
     * 是否有过观看的记录
     * @return
     */
    private boolean isAlreadyPlayFilm(){
        return 0 != myPlayProgress;
    }
    private boolean haveUser(){
        return mModulePassportService.haveUser();
    }


    /**
     * With no user it only opens login, making no request. A host activity whose class name
     * contains RouterActivity is finished after the login page is launched.
     */
    public void roomAccess() {
        if (!haveUser()) {
            if (fromFlag == FROM_FLAG_OUTSIDE) {
                if(CommentUtils.isOpenPhoneAuth(activity)){
                    ARouter.getInstance()//启动登录页面
                            .build("/passport/PhoneAuthActivity")
                            .withInt("fromWhere", 2)
                            .withString("schemeUrl", String.format(activity.getString(R.string.scheme_url), pageType, roomId))
                            .navigation(activity);
                }else {
                    Nav.toLogin(activity, 2);
                }
            } else {
                if(CommentUtils.isOpenPhoneAuth(activity)){
                    ARouter.getInstance()//启动登录页面
                            .build("/passport/PhoneAuthActivity")
                            .withInt("fromWhere", 2)
                            .navigation(activity);
                }else {
                    Nav.toLogin(activity, 2);
                }
            }
            if (activity.getClass().getSimpleName().contains("RouterActivity")) {
                activity.finish();
            }
        } else {
            // The dialog shown here is closed by hideLoading, which the request's doFinally calls.
            showLoading();
            roomAccess(roomId);
        }
    }

    /**
     * Stores the callback before starting, so both onNext and startActivity can report to it. It
     * stays set for later calls on this controller.
     */
    public void roomAccess(Callback mCallback) {
        this.mCallback = mCallback;
        roomAccess();
    }

    /**
     * Each call creates a new dialog and replaces loadingDialog, so hideLoading closes only the
     * most recent one.
     */
    public void showLoading() {
        loadingDialog = LoadingDialogUtils.getInstance().createLoadingDialog(activity.getString(R.string.loading_wait_tip));
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }
    /**
     * Does nothing while the activity is finishing. A single request can reach it more than once
     * (from startActivity, onError and doFinally), so RouterActivity finishing and
     * handleListener.onComplete can also repeat.
     */
    public void hideLoading() {
        if (!activity.isFinishing()) {
            LoadingDialogUtils.getInstance().closeDialog(loadingDialog);
            if (activity.getClass().getSimpleName().contains("RouterActivity")) {
                activity.finish();
            }
            if (handleListener != null) {
                handleListener.onComplete();
            }
        }
    }

    private void roomAccess(String roomId) {
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        // Sends roomId as the only parameter. RetryWithDelay(2, 2) retries a failed request up to
        // two times, two seconds apart, before onError runs.
        ArmsUtils.obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(PassportApi.class)
                .roomAccess(getParamsUtill.add("roomId", roomId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // doFinally runs on completion, error or disposal, so the dialog closes even
                    // when onNext handles nothing, for example when code is 0 but data is null.
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                }).retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<RoomAccess>>(ArmsUtils.obtainAppComponentFromContext(activity.getApplicationContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<RoomAccess> dataBean) {
                        // Code 0 with access 0 means entry is refused: the reason is toasted, the
                        // callback gets -1 with the data, and toMainFans runs. Any other access
                        // value goes to startActivity.
                        if (dataBean.code == 0) {
                            if (dataBean.data != null) {
                                if (dataBean.data.getAccess() == 0) {//限制访问
                                    if (!TextUtils.isEmpty(dataBean.data.getReason())) {
                                        ToastUtil.showToast(activity.getBaseContext(), dataBean.data.getReason());
                                    }
                                    if (mCallback != null) {
                                        mCallback.roomAccessResult(-1, dataBean.data);
                                    }
                                    toMainFans();
                                } else {
                                    startActivity(dataBean.data);
                                    // Posted only after startActivity returns, so it follows
                                    // whatever navigation that call started.
                                    EventBus.getDefault().post(new MessageEvent(171, null));
                                }
                            }
                        }else{
                            // A non-zero code shows the server message in a long toast and reports
                            // -1 with a null room to the callback.
                            Toast.makeText(activity.getBaseContext(), dataBean.msg, Toast.LENGTH_LONG).show();
                            toMainFans();
                            if (mCallback != null) {
                                mCallback.roomAccessResult(-1, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the app's rxErrorHandler. The local
                        // steps then add the hide, the redirect and a network-error toast.
                        super.onError(t);
                        hideLoading();
                        toMainFans();
                        ToastUtil.showToast(activity.getBaseContext(), activity.getResources().getString(R.string.network_error));
                        LogUtils.i("PlayVideoPresenter","dataBean = onError"+t.toString());
                    }
                });
    }

    /**
     * 校验访问失败会跳转到首页
     */
    private void toMainFans() {
        // Depends on the shared CommentUtils.mFromType. Any value other than "2" leaves the user
        // on the current page.
        if("2".equals(CommentUtils.mFromType)){
            ARouter.getInstance().build("/app/MainActivity").withString("host_type","movieFan").navigation(activity);
        }
    }

    /**
     * 视频跳转，按不同状态跳转不同的页面
     *
     * @param access
     */
    public void startActivity(RoomAccess access) {
        hideLoading();
        // If no type branch matches, champPath keeps this field path and routerName stays empty.
        String champPath = "smartcinema://kolMovieField?roomId=" + roomId, routerName="";
        // roomId, skuId and interactionType go to every target. Branches add ticketNo, showInvite,
        // scheduleId or fromType.
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId",roomId);
        params.put("skuId",String.valueOf(access.getSkuId()));
        params.put("interactionType",String.valueOf(access.getInteractionType()));
        // The order of checks matters. For type 1, status 4 with progress 1200 goes to kolEcho,
        // but status 4 with progress 0 falls through to the 4-or-10 branch and goes to
        // kolMovieFieldEcho.
        if (1 == access.getType()) {//连续放映
            if (access.getStatus() == 4 && isAlreadyPlayFilm()) {//已结束有过播放记录
                champPath = "smartcinema://kolEcho?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="kolEcho";
            } else if (access.getStatus() == 0) {//待开场
                champPath = "smartcinema://kolMovieField?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="kolMovieField";
                // Interactive rooms leave here, before the hub path listener, the second user
                // check and the RouterMap lookup below.
                if(access.getInteractionType()==1){
                    //跳转视频互动直播间
                    dispatchVideoLiveRoom(true,champPath,"/videosession/SpecialVideoLiveActivity",params);
                    return;
                }
            } else if (access.getStatus() == 4 || access.getStatus() == 10) {
                champPath = "smartcinema://kolMovieFieldEcho?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="kolMovieFieldEcho";
            } else if (access.getStatus() == 3) {//待圆周年
                // The celebrate targets carry no ticketNo, either in the path or in params.
                champPath = "smartcinema://kolCelebrate?roomId=" + roomId;
                if(access.getInteractionType()==1){
                    //跳转视频互动直播间
                    dispatchVideoLiveRoom(true,champPath,"/videosession/SpecialVideoLiveActivity",params);
                    return;
                }
                routerName ="kolCelebrate";
            } else {
                champPath = "smartcinema://kolMovieHall?roomId=" + roomId;
                routerName ="kolMovieHall";
            }
        } else if (4 == access.getType()) {//包场特价
            if (access.getStatus() == 4 && isAlreadyPlayFilm()) {//已结束
                champPath = "smartcinema://crowdEcho?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="crowdEcho";
            }  else if (access.getStatus() == 4 || access.getStatus() == 10) {
                champPath = "smartcinema://specialMovieFieldEcho?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="specialMovieFieldEcho";
            } else if(access.getStatus() == 0) {//待开场
                champPath = "smartcinema://specialMovieField?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="specialMovieField";
            } else if (access.getStatus() == 3) {//待圆周年
                champPath = "smartcinema://specialCelebrate?roomId=" + roomId;
                routerName ="specialCelebrate";
            } else {
                champPath = "smartcinema://specialFieldPlayer?roomId=" + roomId;
                routerName ="specialFieldPlayer";
            }
        } else if (2 == access.getType()) {//自主拼电影房间
            // Statuses 0, 4 and 10 all report 1 to the callback before navigation and before the
            // user check below.
            if (0 == access.getStatus() || access.getStatus() == 4 ||
                    access.getStatus() == 10) {//待开场
                champPath = "smartcinema://privateMovieField?roomId=" + roomId + "&ticketNo=" + ticketNo + "&showInvite=" + showInvite;
                params.put("ticketNo",ticketNo);
                params.put("showInvite",String.valueOf(showInvite));
                if (mCallback != null) {
                    mCallback.roomAccessResult(1, access);
                }
                routerName ="privateMovieField";
            } else if (access.getStatus() == 3) { //待圆周年单独处理
            } else {
                champPath = "smartcinema://privateMovieHall?roomId=" + roomId;
                if (mCallback != null) {
                    mCallback.roomAccessResult(2, access);
                }
                routerName ="privateMovieHall";
            }
        } else if (3 == access.getType()) {//首映礼
            if (access.getStatus() == 4 && isAlreadyPlayFilm()) {//已结束有过播放记录
                champPath = "smartcinema://premiereEcho?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="premiereEcho";
            } else if (access.getStatus() == 0) {//待开场
                champPath = "smartcinema://premiereBeforeLive?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="premiereBeforeLive";
                if(access.getInteractionType()==1){
                    //跳转视频互动直播间
                    dispatchVideoLiveRoom(true,champPath,"/videosession/PremiereVideoLiveActivity",params);
                    return;
                }
            } else if (access.getStatus() == 4 || access.getStatus() == 10) {
                champPath = "smartcinema://premiereBeforeRepeat?roomId=" + roomId + "&ticketNo=" + ticketNo;
                params.put("ticketNo",ticketNo);
                routerName ="premiereBeforeRepeat";
            }  else if (access.getStatus() == 3) {//待圆周年
                champPath = "smartcinema://premiereAfterLive?roomId=" + roomId;
                routerName ="premiereAfterLive";
                if(access.getInteractionType()==1){
                    //跳转视频互动直播间
                    dispatchVideoLiveRoom(true,champPath,"/videosession/PremiereVideoLiveActivity",params);
                    return;
                }
            } else {
                champPath = "smartcinema://premiereFieldPlayer?roomId=" + roomId;
                routerName ="premiereFieldPlayer";
            }
        } else if (5 == access.getType()) {//新版自主拼房间
            // Type 5 ignores status and takes fromType from the shared CommentUtils.mFromType
            // rather than from the field.
            champPath = "smartcinema://newPrivatePlayWarm?roomId=" + roomId + "&fromType=" + CommentUtils.mFromType+"&scheduleId="+access.getScheduleId();
            params.put("scheduleId",String.valueOf(access.getScheduleId()));
            params.put("fromType",CommentUtils.mFromType);
            routerName ="newPrivatePlayWarm";
        }
        champPath = champPath + "&skuId="+access.getSkuId();
        if (mRouterHubPathListener != null) {
            // The listener gets the path even when the login or RouterMap checks below stop
            // navigation.
            mRouterHubPathListener.getHubPath(champPath);
        }
        LogUtils.i(TAG,"path = "+champPath);
        // Re-checks the user here because startActivity is public and can be called without going
        // through roomAccess.
        if(!mModulePassportService.haveUser()){
            if(CommentUtils.isOpenPhoneAuth(activity)){
                ARouter.getInstance()//启动登录页面
                        .build("/passport/PhoneAuthActivity")
                        .withInt("fromWhere", 2)
                        .navigation(activity);
            }else {
                Nav.toLogin(activity, 2);
            }
            return;
        }
        // RouterMap translates routerName into an ARouter path. When it has no entry, the method
        // returns without navigating or reporting anything.
        if(TextUtils.isEmpty(RouterMap.sHashMap.get(routerName))){
            return;
        }
        Postcard postcard = ARouter.getInstance().build(RouterMap.sHashMap.get(routerName));
        // Each parameter is passed as a string extra, so numeric values such as skuId arrive as
        // text.
        for(Map.Entry<String,String> map:params.entrySet()){
            postcard.withString(map.getKey(),map.getValue());
        }
        postcard.navigation(activity);
    }

    /**
     * 跳转视频直播页面
     * @param interationEnbale 视频能否开启互动
     * @param champPath hub路径
     * @param path 常量路径
     * @param param 携带的参数
     */
    public void dispatchVideoLiveRoom(boolean interationEnbale,String champPath,String path,HashMap<String,String> param){
        // Navigates straight to the fixed live-room route with the given params.
        // mRouterHubPathListener is not called on this path.
        if(mModulePassportService.haveUser()){
            Postcard postcard = ARouter.getInstance().build(path);
            for(Map.Entry<String,String> map:param.entrySet()){
                postcard.withString(map.getKey(),map.getValue());
            }
           postcard.navigation(activity);
        }else {
            if(CommentUtils.isOpenPhoneAuth(activity)){
                ARouter.getInstance()//启动登录页面
                        .build("/passport/PhoneAuthActivity")
                        .withInt("fromWhere", 2)
                        .navigation(activity);
            }else {
                Nav.toLogin(activity, 2);
            }
        }
    }
    /**
     * 校验完券号请求影片信息,主要用以校验证书是否能解密
     */
    public void getVideoInfo(String ticketNo,String roomId) {
        // The loading dialog stays open on success until the chained access request finishes,
        // since that request's doFinally closes it.
        showLoading();
        GetParamsUtill getParamsUtill = new GetParamsUtill();
        // An empty or null roomId is sent as "0".
        if(!TextUtils.isEmpty(roomId)){
            getParamsUtill.add("roomId",roomId);
        }else{
            getParamsUtill.add("roomId","0");
        }
        ArmsUtils.obtainAppComponentFromContext(activity)
                .repositoryManager()
                .obtainRetrofitService(PassportApi.class)
                .getFilmInfos(getParamsUtill.add("ticketNo", ticketNo).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<FilmPlayInfoBean>>(ArmsUtils.obtainAppComponentFromContext(activity.getApplicationContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<FilmPlayInfoBean> dataBean) {
                        // On success the private access request is sent for this method's roomId
                        // argument, without a second user check or loading dialog.
                        if (dataBean.success()) {
                            roomAccess(roomId);
                        } else {
                            if (dataBean != null) {
                                // Reports the request's parameter string together with the server
                                // code.
                                new ReportUtill(activity.getApplicationContext()).reportServerErro(getParamsUtill.getStrParams(), dataBean.code);
                                // This code triggers handlePubKeyErro, which retries with this
                                // method's ticketNo and the field roomId.
                                if (dataBean.codeStr().equals("135081001")) {//证书失效
                                    handlePubKeyErro(ticketNo);
                                } else {
                                    // Other failure codes are shown in a dialog with the code
                                    // appended.
                                    showDialog(dataBean.msg,dataBean.codeStr());
                                }
                            }
                            // Runs after a certificate error too. The retry in handlePubKeyErro
                            // then opens its own dialog through getVideoInfo.
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i("PlayVideoPresenter","dataBean = onError"+t.toString());
                        hideLoading();
                        // Network failures show a generic dialog with no code suffix.
                        showDialog("请稍后再试","");
                    }
                });
    }

    private void handlePubKeyErro(final String ticketNo) {
        // Uploads the public certificate. A successful upload re-runs the ticket check, and each
        // repeat of the certificate error code starts another upload and retry.
        new PubCertUploadUtill(activity.getApplicationContext()).uploadPubCert(true, new SCallBack() {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                if (dataBean.success()) {//证书校验成功，直接跳过，校验券号
                    getVideoInfo(ticketNo,roomId);
                } else {
                    showDialog(dataBean.msg,dataBean.codeStr());
                }
            }
            @Override
            public void onFail(int codeline, int subCode) {
                // The failure codes are not shown. The user sees the generic retry message only.
                showDialog("请稍后再试","");
            }
        });
    }

    private void showDialog(String msg,String code){
        // For msg "Ticket used" and code "1001" the dialog text is "Ticket used" on one line and
        // "(1001)" on the next. An empty code leaves msg alone.
        String tipMsg = msg;
        if(!TextUtils.isEmpty(code)){
            tipMsg = msg+"\n("+code+")";
        }
        DialogUtils.showDialog(activity,
                new AlertDialog(activity,
                        tipMsg,
                        activity.getString(R.string.alert_ok),
                        "",
                        true,
                        null));
    }
    /**
     * access is -1 when entry is refused or the request fails (roomAccess may be null), 1 for a
     * private field room and 2 for a private hall.
     */
    public interface Callback {
        void roomAccessResult(int access, RoomAccess roomAccess);
    }

    /**
     * Notified from hideLoading, so it can fire more than once for one request.
     */
    public interface PlayHandleListener {
        void onComplete();
    }
}
