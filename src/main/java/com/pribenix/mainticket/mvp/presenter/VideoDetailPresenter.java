/*
 * Runs the video detail screen. It loads film details, SKU info, share points and likes through
 * the model; each request runs on an I/O thread, is delivered on the main thread, is tied to the
 * view's lifecycle and is retried on failure. The photo wall is held as rows in newPhoto, the list
 * behind the adapter made by initAdapter. formatDataMin builds the two collapsed rows from
 * newPhotoAll, and expandPhoto adds or rebuilds rows. isExpand reads expanded from the row count.
 * onDestroy notifies the view and drops the injected references.
 */
package com.pribenix.mainticket.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.NetUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.baseui.view.widget.dialog.AlertDialog;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.mainticket.bean.VideoDetailBean;
import com.pribenix.mainticket.mvp.contract.VideoDetailContract;
import com.pribenix.mainticket.mvp.ui.adapter.DetailPagerAdapter;
import com.pribenix.mainticket.mvp.ui.adapter.EasyViewPager;
import com.pribenix.mainticket.mvp.ui.adapter.VideoDetailPhotoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description: 视频详情
 */
@ActivityScope
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.Model, VideoDetailContract.View> {
    /**
     * The four injected fields are written by the members injector after construction, so they are
     * still null inside the constructor. onDestroy sets them to null again.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Created once in initAdapter and passed to the view each time details load. It shows the
     * items held in pagerList.
     */
    private DetailPagerAdapter ticketTopPagerAdapter;
    /**
     * Row list behind the photo adapter. It is changed in place and the adapter is then notified,
     * never swapped for a new list, so the adapter keeps reading this same object.
     */
    private List<VideoDetailBean.VideoSonBean> newPhoto = new ArrayList<>();
    //没有数据格式化的数据标题
    private List<VideoDetailBean.VideoSonBean> newPhotoAll = new ArrayList<>();
    /**
     * Video items for the top pager. They are replaced in place on each successful detail load
     * that carries videos.
     */
    private List<VideoDetailBean.VideoSonBean> pagerList = new ArrayList<>();
    private VideoDetailPhotoAdapter adapter;//图片预告适配器

    private String film_name_cn;
    // 电影商品编号
    private String film_spu;

    @Inject
    public VideoDetailPresenter(VideoDetailContract.Model model, VideoDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 必须在presenter中缓存
     */

    public void initAdapter(EasyViewPager videopager) {
        // The null checks make repeat calls harmless. Each adapter is created once and keeps its
        // list across reloads. This must run before getDetailInfo delivers, because onNext uses
        // adapter without a null check.
        if (adapter == null) {
            adapter = new VideoDetailPhotoAdapter(newPhoto);
            adapter.removeAllHeaderView();
            mRootView.setAdapter(adapter);
        }
        if (ticketTopPagerAdapter == null) {
            ticketTopPagerAdapter = new DetailPagerAdapter(mContext, videopager, pagerList);
        }
    }

    /**
     * Loads film details. On success it fills the photo rows, the pager list and the view.
     * showViewStatus gets 0 when data is present, 1 when data is null and 2 on error. A response
     * with a nonzero code only shows its message as a toast.
     */
    public void getDetailInfo(String filmId, final boolean loadFlag) {
        // loadFlag decides whether a loading indicator is shown. The same flag controls whether
        // doFinally hides it, so the show and hide calls stay paired.
        if (loadFlag) {
            mRootView.showLoading();
        }
        mModel.getVideoDetail(new GetParamsUtill().add("filmId", filmId).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The view is checked for null here because this runs after the stream
                        // ends, which may come after the screen is gone.
                        if (loadFlag && mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<VideoDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<VideoDetailBean> bean) {
                        if (bean.code == 0) {
                            mRootView.showViewStatus(0);
                            if (bean.data != null) {
                                // Cleared first because formatDataMin only appends and stops
                                // adding once two rows exist. Without this, a reload would keep
                                // the old rows and block the new ones.
                                newPhoto.clear();
                                //添加照片墙
                                if (bean.data.newPhoto != null) {
                                    // Appends the new photos to new_photo_original before the view
                                    // receives bean.data, so the view sees the combined list.
                                    bean.data.new_photo_original.addAll(bean.data.newPhoto);
                                }
                                mRootView.setVideoDetailInfo(bean.data);
                                //获取预告照
                                VideoDetailPresenter.this.newPhotoAll = bean.data.newPhoto;
                                formatDataMin(newPhotoAll);
                                // For example, 5 photos fill exactly the two collapsed rows (0–2
                                // and 3–4). A sixth photo needs a third row, so the footer is
                                // added.
                                if (newPhotoAll != null && newPhotoAll.size() > 5)//大于5张，那就是要展开折叠
                                    mRootView.addPhotoFooter(adapter);
                                adapter.notifyDataSetChanged();
                                if (bean.data.video != null) {
                                    // When video is null the previous pager items are kept rather
                                    // than cleared.
                                    pagerList.clear();
                                    pagerList.addAll(bean.data.video);
                                }
                                mRootView.setTicketPagerAdapter(ticketTopPagerAdapter, bean.data.videoShareData);

                            } else {
                                mRootView.showViewStatus(1);
                            }
                        } else {
                            ToastUtil.showToast(mContext, bean.msg);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The superclass call passes the error to the RxErrorHandler first. The
                        // view is then switched to status 2.
                        mRootView.showViewStatus(2);
                    }
                });
    }


    /**
     * 获取sku
     *
     * @param spuId
     */
    public void getSKUInfo(Activity activity, String spuId, boolean loadFlag) {
        // Unlike getDetailInfo, the loading indicator is hidden inside onNext and onError rather
        // than in doFinally.
        if (loadFlag)
            mRootView.showLoading();
        // Sends the spuId together with a fixed apiVersion parameter of 1.1.
        mModel.getSKUInfo(new GetParamsUtill().add("spuId", spuId).add("apiVersion", "1.1").getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<SkuInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<SkuInfoBean> skuInfoBeanBaseDataBean) {
                        // On code 0 the SKU data goes to the view. Any other code hides the
                        // loading indicator and shows the server message in a one-button dialog
                        // tied to the given activity.
                        if (skuInfoBeanBaseDataBean.code == 0) {
                            mRootView.setSKUInfo(skuInfoBeanBaseDataBean.data);
                            if (loadFlag && mRootView != null) {
                                mRootView.hideLoading();
                            }
                        } else {
                            if (loadFlag && mRootView != null) {
                                mRootView.hideLoading();
                            }
                            DialogUtils.showDialog(activity, new AlertDialog(activity, skuInfoBeanBaseDataBean.msg, "我知道了", "", true, null));

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (loadFlag && mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });

    }


    /**
     * Builds at most two rows from the first five photos. The first five photos give [type 1
     * (0,1,2), type 2 (3,4)]. Positions past the end of the list are left unset, so rows are built
     * even when there are fewer than five photos. A null list is caught.
     */
    public void formatDataMin(List<VideoDetailBean.VideoSonBean> datas) {
        try {
            // Only indices 0–4 are used, so the branches below are reached only at i = 0 (type 1
            // row) and i = 3 (type 2 row). For example, with 4 photos: i = 0 fills myImg1–3 from
            // photos 0, 1 and 2. Then i = 3 fills myImg4 from photo 3, and myImg5 stays unset
            // because index 4 is not below size 4.
            for (int i = 0; i < datas.size(); i++) {
                if (i < 5) {
                    if (i % 5 == 0) {
                        VideoDetailBean.VideoSonBean info = new VideoDetailBean.VideoSonBean();
                        info.myType = 1;

                        if (datas.get(i) != null)
                            info.myImg1 = datas.get(i).imgPath;
                        // The bounds checks let a row be built even when fewer photos remain than
                        // the row has slots.
                        if (i + 1 < datas.size() && datas.get(i + 1) != null)
                            info.myImg2 = datas.get(i + 1).imgPath;
                        if (i + 2 < datas.size() && datas.get(i + 2) != null)
                            info.myImg3 = datas.get(i + 2).imgPath;
                        // The two-row limit holds even if this is called without clearing newPhoto
                        // first.
                        if (newPhoto.size() < 2) {
                            newPhoto.add(info);
                        }
                    } else if (i % 5 == 3) {
                        VideoDetailBean.VideoSonBean info = new VideoDetailBean.VideoSonBean();
                        info.myType = 2;
                        if (datas.get(i) != null)
                            info.myImg4 = datas.get(i).imgPath;
                        if (i + 1 < datas.size() && datas.get(i + 1) != null)
                            info.myImg5 = datas.get(i + 1).imgPath;

                        if (newPhoto.size() < 2) {
                            newPhoto.add(info);
                        }
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true appends rows for photos from index 5 onward and leaves the two collapsed rows in place.
     * false clears everything and rebuilds only the collapsed rows.
     */
    public void expandPhoto(boolean expand) {
        if (expand) {
            if (newPhotoAll.size() > 5) {
                // Uses the same pattern of five as formatDataMin: a type 1 row starts at each
                // multiple of 5 and a type 2 row at each index ending in 3 or 8. For example, 12
                // photos give rows at i = 5 (photos 5–7), i = 8 (photos 8–9) and i = 10 (photos
                // 10–11), for 5 rows in total.
                for (int i = 5; i < newPhotoAll.size(); i++) {
                    if (i % 5 == 0) {
                        VideoDetailBean.VideoSonBean info = new VideoDetailBean.VideoSonBean();
                        info.myType = 1;
                        if (newPhotoAll.get(i) != null)
                            info.myImg1 = newPhotoAll.get(i).imgPath;
                        if (i + 1 < newPhotoAll.size() && newPhotoAll.get(i + 1) != null)
                            info.myImg2 = newPhotoAll.get(i + 1).imgPath;
                        if (i + 2 < newPhotoAll.size() && newPhotoAll.get(i + 2) != null)
                            info.myImg3 = newPhotoAll.get(i + 2).imgPath;
                        newPhoto.add(info);
                    } else if (i % 5 == 3) {
                        VideoDetailBean.VideoSonBean info = new VideoDetailBean.VideoSonBean();
                        info.myType = 2;
                        if (newPhotoAll.get(i) != null)
                            info.myImg4 = newPhotoAll.get(i).imgPath;
                        if (i + 1 < newPhotoAll.size() && newPhotoAll.get(i + 1) != null)
                            info.myImg5 = newPhotoAll.get(i + 1).imgPath;

                        newPhoto.add(info);
                    }
                }
                adapter.notifyDataSetChanged();
            }

        } else {
            // Collapsing rebuilds from newPhotoAll instead of trimming the list. The clear is
            // needed because formatDataMin adds nothing once two rows exist.
            newPhoto.clear();
            formatDataMin(newPhotoAll);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isExpand() {//现在是展开状态
        // The collapsed view holds at most two rows, so more than two can only come from
        // expandPhoto(true). For example, 6 photos reach 3 rows when expanded.
        return newPhoto.size() > 2;
    }

    /**
     * 填充cycleViewPager初始化数据
     */
    private List<VideoDetailBean.VideoSonBean> getIndexBean(List<VideoDetailBean.VideoSonBean> pagerList) {
        //第一项重复三次
        List<VideoDetailBean.VideoSonBean> mIndexList = new ArrayList<>();
        // Requires a non-empty list, since element 0 is read without a check. The result holds the
        // same object three times.
        for (int j = 0; j < 3; j++) {
            mIndexList.add(pagerList.get(0));
        }
        return mIndexList;
    }


    /**
     * 分享电影后获取积分
     *
     * @param filmid
     */
    public void shareFilmGetPoint(String filmid) {
        // Uses the fixed code FILM_SHARE with the film id as bizCode. The response body is not
        // used, and failures only reach the error handler.
        mModel.shareFilmGetPoint(new GetParamsUtill().add("code", "FILM_SHARE").add("bizCode", filmid).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean dataBean) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }


    /**
     * 喜欢电影
     *
     * @param filmid
     */
    public void likeFilm(String filmid, int type) {
        // Without a network connection it returns silently, so no loading indicator appears and no
        // request is made.
        if (!NetUtils.isAvailable(mContext))
            return;
        mRootView.showLoading();
        // The type is sent as operationType and is passed back unchanged to setLikeSuccess, so the
        // view learns which operation succeeded.
        mModel.likeFilmDetail(new GetParamsUtill().add("filmId", filmid).add("operationType", type + "").getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .retryWhen(new RetryWithDelay(2, 2))
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        // The view is told only when the response reports success and carries
                        // non-null data. Otherwise nothing visible happens beyond hiding the
                        // loader.
                        if (baseDataBean.success() && baseDataBean.data != null) {
                            mRootView.setLikeSuccess(type);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is notified after the base cleanup. The injected references are then set to
        // null, so no other method should run after this.
        if (mRootView != null) {
            mRootView.onVideoDestroy();
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

    }
}
