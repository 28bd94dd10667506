/*
 * Drives a film-name search screen and the saving of a user's profile. initView wires an EditText
 * so that every text change filters the input, resets paging, cancels any pending request and
 * calls movieSearchFilm. That method builds a fresh adapter over the shared result list, gives it
 * to the view, and appends each page the model returns. The mIsRefresh flag, mSearchDisposable and
 * currentPage together keep one search in flight and track which page to request next.
 * savePersonalInfo turns a UserInfoBean into request parameters and sends them through the model;
 * on success it updates the cached user and the stored nickname and avatar.
 */
package com.pribenix.passport.mvp.presenter;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.jess.arms.utils.BaseSystemUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.utils.ToastUtil;
import com.pribenix.analytics.PointDataUtils;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.bean.MovieSearchBeanList;
import com.pribenix.passport.mvp.contract.QueryLikeFilmNameContract;
import com.pribenix.passport.mvp.ui.adapter.QuerLikeFilmAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class QueryLikeFilmNamePresenter extends BasePresenter<QueryLikeFilmNameContract.Model, QueryLikeFilmNameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    /**
     * Result rows shared by every adapter built in movieSearchFilm. It is cleared on each text
     * change and appended to by each successful page, and adapters learn of changes only through
     * notifyDataSetChanged.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    /**
     * The last text seen by the watcher, sent as the search word; an empty field still sends a
     * request with an empty word.
     */
    private String wordStr;
    /**
     * The page to request next. It is reset to 1 for each new word, then set to the server's
     * pageNum plus one after each page; for example, a reply with pageNum 1 moves it to 2.
     */
    private int currentPage = 1;
    /**
     * True while a search request is in flight. It blocks new searches until onNext or onError
     * clears it, or a text change cancels the pending request.
     */
    private boolean mIsRefresh = false;
    /**
     * Replaced on every search that passes the mIsRefresh check; onNext notifies whichever adapter
     * is current when the reply arrives.
     */
    private QuerLikeFilmAdapter mQuerLikeFilmAdapter;
    /**
     * Captured in doOnSubscribe so that afterTextChanged can cancel the previous word's request
     * before starting a new one.
     */
    private Disposable mSearchDisposable;

    @Inject
    public QueryLikeFilmNamePresenter(QueryLikeFilmNameContract.Model model, QueryLikeFilmNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Drops the injected references only after the base class teardown has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void initView(EditText etQueryLikeName) {
        // The field is cleared before the listener is attached, so this reset does not itself
        // start a search.
        etQueryLikeName.setText("");
        if (etQueryLikeName.getText() != null)
            etQueryLikeName.setSelection(etQueryLikeName.getText().length());
        //等于edittext设置输入监听,限制不可以首位空格
        BaseSystemUtils.setEditTextInhibitInputSpace(etQueryLikeName);
        //限制EditText输入的字符长度
        BaseSystemUtils.setEditTextLength(etQueryLikeName, 16);
        // Every edit reaches afterTextChanged, which starts a fresh search for the whole current
        // text.
        etQueryLikeName.addTextChangedListener(new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchWord = etQueryLikeName.getText().toString();
                // If stringFilter removes anything, the nested setText runs this watcher again
                // with the filtered text; that text then matches, which stops the recursion. The
                // cursor is moved to the end because setText moves it.
                str = BaseSystemUtils.stringFilter(searchWord);
                if(!searchWord.equals(str)){
                    etQueryLikeName.setText(str);
                    etQueryLikeName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                wordStr = s.toString();
                // A new word restarts paging at page 1 and empties the shared list, and the old
                // request is disposed so that a late reply cannot append stale rows.
                currentPage = 1;
                list.clear();
                if (mSearchDisposable != null) {
                    mSearchDisposable.dispose();
                }
                // The flag is cleared after disposing, because a disposed request never reaches
                // onNext or onError to clear it; without this step the new search would be
                // skipped.
                mIsRefresh = false;
                movieSearchFilm();
            }
        });
    }

    /**
     * Starts one page request for wordStr at currentPage and returns at once, with results
     * arriving later on the main thread. The view gets the new adapter at the end of this method,
     * before any rows for this request have been added.
     */
    public void movieSearchFilm() {
        // While a request is in flight a repeat call does nothing, so it neither builds another
        // adapter nor asks for the same page twice.
        if (mIsRefresh) {
            return;
        }
        mIsRefresh = true;
        mQuerLikeFilmAdapter = new QuerLikeFilmAdapter(list);
        mQuerLikeFilmAdapter.setWordKey(wordStr);
        mModel.movieSearch(new GetParamsUtill().add("word", wordStr).add("page", "" + currentPage).getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mSearchDisposable = disposable;
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseDataBean<MovieSearchBeanList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean<MovieSearchBeanList> bean) {
                        // Only code 0 changes anything; any other code just clears the flag and
                        // leaves the list and the page unchanged.
                        if (bean.code == 0) {
                            if (bean.data != null && bean.data.getList() != null) {
                                // The page is taken from the server's pageNum rather than counted
                                // locally, then incremented after the rows are shown, so the next
                                // call asks for the page after the one returned.
                                currentPage = bean.data.pageNum;
                                list.addAll(bean.data.getList());
                                mQuerLikeFilmAdapter.notifyDataSetChanged();
                                currentPage++;
                            } else {
                                // An empty payload records an analytics point and leaves the list
                                // as it is.
                                PointDataUtils.getInstance().insertPointDataEntity("dyrs", "dyrs.wsxx.srch", "2","0");
                            }
                        }
                        // Cleared in every onNext branch so the next search or page can start.
                        mIsRefresh = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached once the retries set above are used up; the base subscriber
                        // reports the error through mErrorHandler.
                        super.onError(t);
                        mIsRefresh = false;
                    }
                });
        mRootView.setAdapter(mQuerLikeFilmAdapter);
    }

    public void savePersonalInfo(UserInfoBean personalInfoBean) {
        // Loading is shown first, so each exit path below has to hide it: the null check here,
        // onNext and onError.
        mRootView.showLoading();
        Gson gson = new Gson();
        if (null == personalInfoBean) {
            mRootView.hideLoading();
            return;
        }
        List<UserInfoBean.Label> labels = personalInfoBean.getLabels();
        // Labels are sent as a JSON array string, or as an empty string when the list is null or
        // empty.
        String labelJson = labels != null && personalInfoBean.getLabels().size() > 0 ? gson.toJson(personalInfoBean.getLabels()) : "";
        String labelName = !TextUtils.isEmpty(personalInfoBean.getLabelName()) ? personalInfoBean.getLabelName() : "";
        String uNickname = "";
        if (!TextUtils.isEmpty(personalInfoBean.getUserName())) {
            try {
                //先替换空格，然后在传值
                String strippedName = replaceBlank(personalInfoBean.getUserName());
                // Whitespace is stripped and the result is URL-encoded as UTF-8; for example, "a
                // b\tc" becomes "abc". Any failure sends an empty nickname instead of aborting the
                // save.
                uNickname = URLEncoder.encode(strippedName, "UTF-8");
            } catch (Exception e) {
                uNickname = "";
            }
        }
        String signature = "";
        if (!TextUtils.isEmpty(personalInfoBean.getSignature())) {
            try {
                // The signature follows the same strip-then-encode rule and falls back to an empty
                // string.
                String strippedSignature = replaceBlank(personalInfoBean.getSignature());
                signature = URLEncoder.encode(strippedSignature, "UTF-8");
            } catch (Exception e) {
                signature = "";
            }
        }
        // Every string field that is null on the bean is sent as an empty string, and movieId and
        // labelId are sent only when positive, so each request carries the same set of keys.
        // lightValue takes the bean's aura color.
        mModel
                .savePersonalInfo(new GetParamsUtill()
                        .add("uNickname", uNickname)
                        .add("uImage", personalInfoBean.getUserImage() == null ? "" : personalInfoBean.getUserImage())
                        .add("birthday", personalInfoBean.getBirthday() == null ? "" : personalInfoBean.getBirthday())
                        .add("gender", personalInfoBean.getGender() == null ? "" : personalInfoBean.getGender())
                        .add("province", personalInfoBean.getProvince() == null ? "" : personalInfoBean.getProvince())
                        .add("provinceCode", personalInfoBean.getProvinceCode() == null ? "" : personalInfoBean.getProvinceCode())
                        .add("city", personalInfoBean.getCity() == null ? "" : personalInfoBean.getCity())
                        .add("cityCode", personalInfoBean.getCityCode() == null ? "" : personalInfoBean.getCityCode())
                        .add("movieId", personalInfoBean.getMovieId() > 0 ? "" + personalInfoBean.getMovieId() : "")
                        .add("favoriteMovie", personalInfoBean.getFavoriteMovie() == null ? "" : personalInfoBean.getFavoriteMovie())
                        .add("lightName", personalInfoBean.getLightName() == null ? "" : personalInfoBean.getLightName())
                        .add("lightValue", personalInfoBean.getUserAuraColor() == null ? "" : personalInfoBean.getUserAuraColor())
                        .add("lightIntro", personalInfoBean.getLightIntro() == null ? "" : personalInfoBean.getLightIntro())
                        .add("labels", labelJson)
                        .add("labelId", personalInfoBean.getLabelId() > 0 ? "" + personalInfoBean.getLabelId() : "")
                        .add("labelName", labelName)
                        .add("signature", signature)
                        .getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .retryWhen(new RetryWithDelay(2, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new ErrorHandleSubscriber<BaseDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        // Loading is hidden before the reply is checked, so any code other than
                        // the two handled below ends silently.
                        mRootView.hideLoading();
                        if (bean != null) {
                            if (bean.code == 0) {
                                // The cached user, the stored nickname and the stored avatar get
                                // the values as held on the bean, not the stripped and encoded
                                // forms that were sent.
                                UserInfoBean user = LoginUtil.getUser();
                                if (user != null) {
                                    user.setUserName(personalInfoBean.userName);
                                    LoginUtil.saveUser(user);
                                }
                                //头像保存到本地
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_IMAGE, personalInfoBean.userImage);
                                //昵称保存到本地
                                BaseSharePreferenceUtill.saveStringData(mContext, LoginUtil.U_NICKNAME, personalInfoBean.userName);
                                ToastUtil.showToast(mContext, "保存成功");
                                mRootView.saveSuccess();
                            } else if (bean.code == 139008014) {
                                // For this code the server's own message is shown, and saveSuccess
                                // is not called.
                                ToastUtil.showToast(mContext, bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the retries fail, this hides loading and shows a generic failure
                        // toast on top of the error handler's own reporting.
                        mRootView.hideLoading();
                        ToastUtil.showToast(mContext, "保存失败");
                    }
                });
    }

    /**
     * Removes all whitespace from str, and returns an empty string for empty or null input. The
     * \\s* branch also matches empty positions, which replaceAll replaces with nothing, so only
     * real whitespace disappears; for example, " a\nb " becomes "ab".
     */
    private static String replaceBlank(String str) {
        String dest = "";
        if (TextUtils.isEmpty(str)) {
            return dest;
        }
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
