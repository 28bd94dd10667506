package com.pribenix.mainticket.bean;

import java.util.List;

/**
 * Answer of /index/listDrawerArticle: a drawer's name, its optional top image and its articles.
 */
public class ArticlelistBean {
    private String filmDrawerName;
    private String filmDrawerTopImg;
    private List<ArticlelistItemBean> list;

    public String getFilmDrawerName() {
        return filmDrawerName;
    }

    public String getFilmDrawerTopImg() {
        return filmDrawerTopImg;
    }

    public List<ArticlelistItemBean> getList() {
        return list;
    }
}
