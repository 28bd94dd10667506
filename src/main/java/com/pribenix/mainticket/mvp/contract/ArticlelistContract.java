/*
 * Contract for the drawer article list: the Model fetches the drawer's articles as an Observable
 * from a parameter map, and the View sets the title, adds or removes the banner and pinned-article
 * headers on each response, and ends the refresh.
 */
package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.ArticlelistBean;
import com.pribenix.mainticket.bean.ArticlelistItemBean;
import com.pribenix.mainticket.mvp.ui.adapter.ArticlelistAdapter;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Article list of one drawer, with an optional banner and a pinned first article as list
 * headers.
 */
public interface ArticlelistContract {

    interface View extends IView {
        void setFeedlistAdapter(ArticlelistAdapter articlelistAdapter);

        void setDrawTitle(String drawTitle);

        void addFitstItem(ArticlelistAdapter articlelistAdapter, ArticlelistItemBean bean);

        void removeFirstItem(ArticlelistAdapter articlelistAdapter);

        void addHeaderBanner(ArticlelistAdapter articlelistAdapter, String resouce);

        /**
         * title is passed even when the banner goes away; ArticlelistPresenter gives the drawer
         * name, or an empty string when it is null.
         */
        void removeHeaderBanner(ArticlelistAdapter articlelistAdapter, String title);

        void refreshComplete();
    }

    interface Model extends IModel {
        Observable<BaseDataBean<ArticlelistBean>> getLatestFeedlist(Map<String, String> map);
    }
}
