/*
 * Singleton that queues message-bar notices and shows them one at a time as MessageBarView
 * instances on the current Activity. Each page must call setContext. It records the Activity and
 * checks whether its router host is blacklisted. It also fetches pending notices from the server
 * when moving from a blacklisted page to an allowed one. Fetched notices go through judgeOpenList,
 * which clears both queues and closes the gate for single adds until every fetched notice has
 * called back into calculationSizeOpen. Top notices are shown before normal ones. Each view's
 * listener callback pulls the next notice. Views stay in softList until clearCache removes those
 * belonging to a given Activity.
 */
package com.pribenix.baseui.view.messgebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.LogUtils;
import com.pribenix.baseui.bean.MessageBarBean;
import com.pribenix.baseui.core.BaseUiApi;
import com.pribenix.baseui.core.RouterMap;
import com.pribenix.baseui.view.utils.LoginUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MessageBarController {


    private Context mContext;//当前上下文(用户呈现当前滚动条 用Activit修饰最好)
    /**
     * Volatile, so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile MessageBarController instance = null;

    /**
     * The blacklist result of the previous page, compared in setContext to detect leaving a
     * blacklisted page.
     */
    private boolean fromPageFlag = false;//是否来自状态控制页
    /**
     * True when the current page is blacklisted. While it is true, loopMessageBarList shows
     * nothing and queued notices wait.
     */
    private boolean toPageFlag = false;

    /**
     * Countdown of fetched notices still to report back. The gate reopens when it reaches zero.
     */
    private int tipListSize = 0;//提示list大小

    /**
     * Starts closed, so single addMessage calls are dropped until a fetch, clearBlockingQueueList
     * or the countdown opens the gate.
     */
    private boolean openMessageList = false;//消息队列表开关
    private List<MessageBarBean.NotifiactionListBean> topQueue;//顶置消息
    private List<MessageBarBean.NotifiactionListBean> normalQueue;//普通消息
    private MessageBarBean.NotifiactionListBean bean;//当前呈现的消息
    /**
     * Counts global layouts across every registered listener and is never reset.
     */
    private int invalidateStatusBarHeight = 0;//分批刷新次数计数器
    private List<MessageBarView> softList;//缓存列表，用来清除数据

    public static MessageBarController getInstance(){
        if(instance == null){
            // The Singleton annotation's class object is used only as the lock monitor.
            synchronized (Singleton.class){
                if(instance == null){
                    instance = new MessageBarController();
                }
            }
        }
        return instance;
    }

    private MessageBarController(){
        try {
            topQueue = new ArrayList<>();
            normalQueue = new ArrayList<>();
            softList = new ArrayList();

            topQueue.clear();
            normalQueue.clear();
            softList.clear();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties both queues and opens the gate. judgeOpenList calls this first and then sets the
     * gate from the fetched count.
     */
    public void clearBlockingQueueList() {
        topQueue.clear();
        normalQueue.clear();
        openMessageList = true;
    }


    /**
     * 当前上下文
     * @param activity
     */
    public void setContext(Activity activity) {
        mContext = activity;
        LogUtils.e("MessageBarView","mContext============" + mContext.getClass().getSimpleName());
        toPageFlag = canShowActivity();
        // For example, going from a blacklisted page to an allowed one triggers a fetch, while
        // moving between two allowed pages does not.
        if(fromPageFlag && !toPageFlag) {
            loadMessageBarViewData();//从黑名单页面进入非黑名单页面时，加载一次数据
        }
        fromPageFlag = toPageFlag;

    }

    /**
     *
     * 批量添加消息列表
     * 在首页时，需要等待布局刷新出状态栏高度后再展示
     * @param list
     */
    public void addMessage(List<MessageBarBean.NotifiactionListBean> list) {
        // A null context fails this check and throws. The context must already be set by
        // setContext.
        if(!((Activity) mContext instanceof Activity)){
            throw new IllegalArgumentException("The MessageBar Need Activity Context");
        }
        if(list.size() > 0){
            for(int i = 0 ; i < list.size() ; i ++){
                MessageBarBean.NotifiactionListBean bean = list.get(i);
                // Type 1 is appended to the top queue in arrival order. Others go to the front of
                // the normal queue, so adding normal A then B gives [B, A] and B shows first.
                if(1 == bean.noticeType){
                    topQueue.add(bean);//插队
                }else{
                    normalQueue.add(0,bean);//正常
                }
            }

            // The main page waits for layouts to settle before showing anything. Other pages start
            // showing at once.
            if("main".equals(RouterMap.getHostByClass(mContext.getClass()))) {
                adaptationSomePhoneInvalidate(list);//首页场景
            }else{
                loopMessageBarList();//其他页面
            }

        }
    }

    /**
     * 解决某些手机刷新顶部状态栏不及时的问题，因为根据状态栏的高度，控制消息放置的位置
     */
    private  void adaptationSomePhoneInvalidate(List<MessageBarBean.NotifiactionListBean> list){
        final View decorView = ((Activity) mContext).getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        invalidateStatusBarHeight ++;//刷新多次后，状态栏的高度已经确定
                        Resources runtime = mContext.getResources();
                        // Reads the platform's status_bar_height dimension from the android
                        // package.
                        int statusBarHeight = runtime.getDimensionPixelSize(runtime.getIdentifier("status_bar_height", "dimen", "android"));
                        // Showing starts only once the height is positive and more than three
                        // layouts have been counted. The listener then removes itself so it fires
                        // once.
                        if(statusBarHeight > 0 && invalidateStatusBarHeight > 3){
                            LogUtils.e("MessageBarContoller","height ======"+statusBarHeight);
                            loopMessageBarList();
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    /**
     * 随时添加一条消息，追加到消息队列中
     * 控制消息列表的开关，可以用来拒绝接收后来的消息
     * @param item
     */
    public void addMessage(MessageBarBean.NotifiactionListBean item) {
        if(!openMessageList){
            return;
        }
        if(!((Activity) mContext instanceof Activity)){
            throw new IllegalArgumentException("The MessageBar Need Activity Context");
        }
        // A zero dwell time defaults to 3.
        if(item.dwellTime == 0){
            item.dwellTime = 3;
        }

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(1 == item.noticeType){
                    topQueue.add(item);//插队
                }else{
                    normalQueue.add(0,item);//正常
                }
                // A bar still on screen starts the next one from its own callback.
                for (MessageBarView shown : softList) {
                    if (shown.isShowing()) return;
                }
                loopMessageBarList();
            }
        });
    }

    /**
     * 将对应页面的消息条，从缓存列表中清理掉
     * @param activity
     */
    public void clearCache(Activity activity) {
        try {
            LogUtils.e("MessageBarContoller","start ====" +softList.size());
            for(int i = 0 ; i < softList.size() ; i ++) {
                // Each cached view's tag object is matched by simple class name against the
                // Activity's simple class name.
                String tag =  softList.get(i).getTag().getClass().getSimpleName();
                String activityTag = activity.getClass().getSimpleName();
                boolean isEquals = activityTag.equals(tag);
                LogUtils.e("MessageBarContoller",isEquals+"");
                if(activityTag.equals(tag)) {
                    MessageBarView messageBarView = softList.get(i);
                    if(messageBarView != null && messageBarView.isShowing()){
                        messageBarView.dismiss();
                    }
                    // Stepping i back keeps the index on the element that shifted into this slot,
                    // so consecutive matches are all removed.
                    softList.remove(i);//清除对象
                    i--;
                }
            }
            LogUtils.e("MessageBarContoller","end ====" +softList.size());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 拒绝接收额外的添加事件
     */
    public void refuseAddListModel(){
        // Closes the gate until a fetch or the countdown reopens it. Batch adds from judgeOpenList
        // still get through.
        openMessageList = false;
    }

    /*****************************************内部处理*****************************************/

    /**
     * 消息被关闭后
     * 进行下一条读取
     */
    private void loopMessageBarList(){
        try{
            if(!toPageFlag) {//不能呈现滚动条的页面，不展示消息
                LoopShowMeaagerBar();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void LoopShowMeaagerBar() {

        // With both queues empty, nothing is shown and the chain of callbacks stops.
        if(topQueue.size() <= 0 && normalQueue.size() <= 0){
            return;
        }

        // Top notices always win. A normal notice is taken only when the top queue is empty.
        if(topQueue.size() > 0){
            bean = topQueue.get(0);
            topQueue.remove(0);

        }else if (normalQueue.size() > 0){
            bean = normalQueue.get(0);
            normalQueue.remove(0);
        }


        // Each notice gets a new view, which is cached in softList so clearCache can dismiss it
        // later.
        MessageBarView messageBarView = initMessageBarView();
        messageBarView.setMessageBarViewData(bean);
    }

    /**
     * 创建消息管控对象
     * @return
     */
    private MessageBarView initMessageBarView() {
        MessageBarView messageBarView = new MessageBarView(mContext);
        softList.add(messageBarView);
        // Both callbacks do the same work: they count one fetched notice as done and then show the
        // next queued notice.
        messageBarView.setMessageBarListener(new MessageBarView.MessageBarListener() {
            @Override
            public void isTopClose() {
                Log.e("MessageBarContoller","isTopClose");
                calculationSizeOpen();
                loopMessageBarList();//通知队列
            }

            @Override
            public void isNormalShow() {
                Log.e("MessageBarContoller","isNormalShow");
                calculationSizeOpen();
                loopMessageBarList();//通知队列
            }
        });
        return messageBarView;
    }

    /**
     * 在页面加载的时候，拿到跳转路径，判断当前页面是否在黑名单中（黑名单页面不展示滚动条）
     * @return
     */
    private boolean canShowActivity() {
        String blackList = BaseSharePreferenceUtill.getStringData(mContext,"noticeBlackList","") + ",disabilityZone";
        // The list is the stored comma string plus disabilityZone. Only whole entries match, and a
        // page without a host ("") always counts. True means blacklisted.
        String host = RouterMap.getHostByClass(mContext.getClass());
        if(TextUtils.isEmpty(host)){
            return true;
        }
        // For example, the stored value "home,live" becomes the entries home, live and
        // disabilityZone, so host "live" matches but "liveRoom" does not.
        for(String entry : blackList.split(",")){
            if(entry.trim().equals(host)){
                return true;
            }
        }
        return false;
    }


    /**
     * 对于之前的信息进行获取
     */
    public void loadMessageBarViewData() {
        LogUtils.e("MessageBarContoller","LoadFrist");
        String token = LoginUtil.getUserToken();
        String userId = LoginUtil.getUserId();
        // Without both a token and a user id, nothing is fetched and the queues are left as they
        // are.
        if(TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)){
            return;
        }


        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(BaseUiApi.class)
                .getUserNotificationList(new GetParamsUtill().add("id",BaseSharePreferenceUtill.getStringData(mContext,"noticeId","")).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<MessageBarBean>>(ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseDataBean<MessageBarBean> bean) {
                        // Only a response with code 0 is queued. Any other code is ignored.
                        if(bean.code == 0){
                            judgeOpenList(bean.data.notices);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 判断消息队列，是否放行
     * @param notices
     */
    private void judgeOpenList(List<MessageBarBean.NotifiactionListBean> notices) {
        clearBlockingQueueList();//每一次更新队列之前，都需要清除之前的数据

        tipListSize = notices.size();//记录这一次的提示消息长度
        // For example, 3 notices close the gate and set the count to 3. After three view callbacks
        // the count reaches 0 and the gate reopens. An empty result opens it at once.
        if(tipListSize > 0){
            openMessageList = false;//当前不让开启
        }else{
            openMessageList = true;//开启消息队列进来
        }
        // The batch addMessage does not check the gate, so fetched notices are always queued even
        // though it has just been closed.
        addMessage(notices);//将所有的推送入队
    }

    /**
     * 计算当前展示的提示总量
     * 请求接口的时候，设置相应的总量
     * 每条滚动条消息回调一次，就自减一次
     * 当自减为0后，就开启消息队列
     */
    private void calculationSizeOpen() {
        try{
            // Callbacks that arrive after the count hits zero, or with no fetch pending, change
            // nothing.
            if(tipListSize > 0 ){
                tipListSize--;
                if(tipListSize == 0){
                    openMessageList = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
