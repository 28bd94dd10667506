/*
 * Runs the network work for a web screen. It requests a gift code, checks a slider verification
 * result, and passes requests from the embedded page back to that page as JSON text through the
 * view's backH5Request. The Rx paths build an observable from the model, run it on an io thread
 * and deliver it on the main thread. They also bind it to the view's lifecycle and retry on error.
 * The NoSDN paths use OkHttp3Util callbacks instead, and every page reply carries the request's
 * mH5Sid. The four injected fields are set after the constructor runs and are cleared in
 * onDestroy.
 */
package cn.melvono.dy.motv.mvp.presenter;

import android.app.Application;
import android.util.Log;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.hybrid.SCHYSliderInterface;
import cn.melvono.dy.motv.mvp.contract.WebContract;

import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.bean.H5RequestParamsBean;
import com.pribenix.baseui.core.MessageEvent;
import com.pribenix.baseui.utils.OkHttp3Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * One presenter per activity scope. The model and view come through the constructor, and the other
 * collaborators arrive by field injection after construction.
 */
@ActivityScope
public class WebPresenter extends BasePresenter<WebContract.Model, WebContract.View> {
    /**
     * Each ErrorHandleSubscriber is given this handler when it is built. The handler is null
     * inside the constructor because field injection happens only after the constructor returns.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WebPresenter(WebContract.Model model, WebContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after super.onDestroy leaves the presenter holding no injected objects. A
        // request method called after this point would hand a null handler to its subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks for a gift code for exactly one ticket of skuId in the given channel and room. platform
     * is not sent to the server; it is only carried through to whenGetCode. Loading is shown here
     * and is hidden on both the onNext and onError paths.
     */
    public void createGiveCode(final int platform, String skuId,String channelId,String roomId) {
        Log.i(TAG,"createGiveCode_skuId="+skuId);
        mRootView.showLoading();
        // Observing on the main thread lets the subscriber touch the view. Binding to the view's
        // lifecycle ends the request once the view goes away.
        mModel.createGiveCode(new GetParamsUtill().add("skuId", skuId).add("ticketNum", String.valueOf(1)).add("channelId",channelId).add("roomId",roomId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<GiveCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<GiveCodeBean> bean) {
                        mRootView.hideLoading();
                        // Code 0 counts as success. A success with null data still hides loading,
                        // but it posts no event and never calls whenGetCode.
                        if (bean.code == 0) {
                            Log.i(TAG,"createGiveCode_onNext_code="+bean.code+",msg="+bean.msg+",givecode="+(bean.data!=null?bean.data.giveCode:null));
                            if (bean.data!=null){
                                EventBus.getDefault().post(new MessageEvent(119,null,null));
                                mRootView.whenGetCode(platform,bean.data);
                            }
                        } else {
                            Log.i(TAG,"createGiveCode_onNext_code="+bean.code+",msg="+bean.msg);
                            // Any non-zero code is reported to the user only through the server's
                            // message in a toast.
                            ToastUtil.showToast(mContext, bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the injected error handler before
                        // loading is cleared.
                        super.onError(t);
                        Log.i(TAG, "createGiveCode_error_t="+t.getMessage());
                        mRootView.hideLoading();
                        LogUtils.d("=====","发送失败");
                    }
                });
    }

    public void uploadToOSS(String objectKey, String filePath,String typeFlag) {
        mRootView.showLoading();
        Log.d(TAG,"uploadToOSS: "+objectKey+" "+filePath);
    }

    /**
     * Relays a GET from the page through the model. The whole BaseDataBean is serialized by Gson
     * whatever its code, so the page has to check success itself.
     */
    public void getH5Request(final H5RequestParamsBean pBean) {
        mModel.getH5Request(pBean.headers, pBean.url, pBean.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        mRootView.backH5Request(pBean.mH5Sid, new Gson().toJson(bean));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The page receives {code, msg}, with the throwable message parsed as
                        // the code. A non-numeric or null message leaves the code unset, and
                        // the reply is still sent.
                        ErrorMsg msg = new ErrorMsg();
                        msg.msg = t.getMessage();
                        try {
                            msg.code = Integer.parseInt(t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRootView.backH5Request(pBean.mH5Sid, new Gson().toJson(msg));

                    }
                });
    }

    /**
     * POST version of getH5Request with the same reply rules.
     */
    public void postH5Request(final H5RequestParamsBean pBean) {

        mModel.postH5Request(pBean.headers, pBean.url, pBean.data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        mRootView.backH5Request(pBean.mH5Sid, new Gson().toJson(bean));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Example: a failure whose message is "404" gives code 404, while a
                        // message of "timeout" leaves code at its int default of 0.
                        ErrorMsg msg = new ErrorMsg();
                        msg.msg = t.getMessage();
                        try {
                            msg.code = Integer.parseInt(t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRootView.backH5Request(pBean.mH5Sid, new Gson().toJson(msg));
                    }
                });
    }

    /**
     * Sends the page's GET through OkHttp3Util rather than the model, so no Rx retry, lifecycle
     * binding or error handler applies. A 200 status passes the raw body text to the page
     * unchanged. Any other status becomes an ErrorMsg, so a 500 gives {"code":500,"msg":""}.
     */
    public void getH5RequestNoSDN(final H5RequestParamsBean jBean) {

        OkHttp3Util.doGet(jBean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // A transport failure fills only msg, and code stays 0.
                    ErrorMsg msg = new ErrorMsg();
                    msg.msg = e.getMessage();
                    mRootView.backH5Request(jBean.mH5Sid, new Gson().toJson(msg));
                } catch (Exception ex) {
                    // If building or sending the reply throws, the exception is printed and
                    // dropped, and the page gets no answer.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 200) {
                        mRootView.backH5Request(jBean.mH5Sid, response.body().string());
                    } else {
                        ErrorMsg msg = new ErrorMsg();
                        msg.code = response.code();
                        msg.msg = "";
                        mRootView.backH5Request(jBean.mH5Sid, new Gson().toJson(msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the response even when reading the body or
                    // replying throws.
                    response.close();
                }
            }
        });
    }

    /**
     * POST version of getH5RequestNoSDN with identical status handling and reply rules.
     */
    public void postH5RequestNoSDN(final H5RequestParamsBean pBean) {

        OkHttp3Util.doPost(pBean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    ErrorMsg msg = new ErrorMsg();
                    msg.msg = e.getMessage();
                    mRootView.backH5Request(pBean.mH5Sid, new Gson().toJson(msg));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 200) {
                        mRootView.backH5Request(pBean.mH5Sid, response.body().string());
                    } else {
                        ErrorMsg msg = new ErrorMsg();
                        msg.code = response.code();
                        msg.msg = "";
                        mRootView.backH5Request(pBean.mH5Sid, new Gson().toJson(msg));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * The shape of every error reply sent to the page. Gson writes it as {"code":…,"msg":…} and
     * leaves out a null msg, because by default Gson does not serialize nulls.
     */
    class ErrorMsg {
        public int code;
        public String msg;
    }

    /**
     * Submits sessionId, sig and token for checking. A successful reply, or code 10600702, which
     * is handled the same way, calls SCHYSliderInterface.sliderCallBack, posts event 14001 and
     * closes the view. Any other reply only shows its message and leaves the screen open.
     */
    public void getAfsResult(String sessionId, String sig, String token) {
        mRootView.showLoading();
        // The capacity of 3 matches the three entries put in below.
        HashMap<String, String> map = new HashMap<>(3);
        map.put("sessionId", sessionId);
        map.put("sig", sig);
        map.put("token", token);

        mModel.getAfsResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        mRootView.hideLoading();
                        // The server message is toasted on every reply, whether it passes or
                        // fails.
                        ToastUtil.showToast(mContext, bean.msg);
                        if(bean.success() || bean.code==10600702) {
                            SCHYSliderInterface.sliderCallBack();
                            EventBus.getDefault().post(new MessageEvent(14001,null,null));
                            mRootView.killMyself();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failures show a fixed no-network string rather than the throwable's own
                        // message.
                        ToastUtil.showToast(mContext, mContext.getString(R.string.no_available_net));
                        mRootView.hideLoading();
                    }
                });
    }
}
