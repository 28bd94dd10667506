/*
 * Declares a detail request plus like and unlike requests, and both like and unlike emit
 * PremiereCommentLikeBean. The View is given a plain List of PremiereStarBean, not the
 * PremiereCommentStarDetailBean the detail request emits. It also gets a status code and hooks for
 * ending load-more and refresh.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.PremiereCommentLikeBean;
import cn.melvono.dy.motv.bean.PremiereCommentStarDetailBean;
import cn.melvono.dy.motv.bean.PremiereStarBean;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommentStarListContract {
    interface Model extends IModel {
        Observable<BaseDataBean<PremiereCommentStarDetailBean>> getPremiereCommentStarDetail(Map<String, String> param);
        Observable<BaseDataBean<PremiereCommentLikeBean>> premiereCommentLike(Map<String, String> param);
        Observable<BaseDataBean<PremiereCommentLikeBean>> premiereCommentUnlike(Map<String, String> param);
    }

    interface View extends IView {
        void showViteStatus(int code);

        void setCommentStarDetail(List<PremiereStarBean> commentStarList);
        void finishLoadMore();
        void finishRefresh();
    }
}
