/*
 * Declares a film search returning MovieSearchBeanList and an untyped save, both taking string
 * maps. The view receives a ready QuerLikeFilmAdapter rather than raw results, plus a success
 * callback.
 */
package com.pribenix.passport.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.passport.bean.MovieSearchBeanList;
import com.pribenix.passport.mvp.ui.adapter.QuerLikeFilmAdapter;

import io.reactivex.Observable;

import java.util.Map;

public interface QueryLikeFilmNameContract {

    interface Model extends IModel {
        Observable<BaseDataBean<MovieSearchBeanList>> movieSearch(Map<String, String> map);

        Observable<BaseDataBean> savePersonalInfo(Map<String, String> options);
    }

    interface View extends IView {
        void setAdapter(QuerLikeFilmAdapter adapter);

        void saveSuccess();
    }
}
