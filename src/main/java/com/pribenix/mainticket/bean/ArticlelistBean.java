package com.pribenix.mainticket.bean;

import java.util.List;

/**
 * There is no no-argument constructor, so every instance starts from a total and a list.
 */
public class ArticlelistBean {
    private String filmDrawerName;
    private String filmDrawerTopImg;
    private String filmDrawerType;
    private List<ArticlelistItemBean> list;
    private int total;

    /**
     * The drawer name, type and top image stay null until they are set separately.
     */
    public ArticlelistBean(int total, List<ArticlelistItemBean> list) {
        this.total = total;
        this.list = list;
    }

    public String getFilmDrawerName() {
        return this.filmDrawerName;
    }

    public void setFilmDrawerName(String filmDrawerName) {
        this.filmDrawerName = filmDrawerName;
    }

    public String getFilmDrawerType() {
        return this.filmDrawerType;
    }

    public void setFilmDrawerType(String filmDrawerType) {
        this.filmDrawerType = filmDrawerType;
    }

    public String getFilmDrawerTopImg() {
        return this.filmDrawerTopImg;
    }

    public void setFilmDrawerTopImg(String filmDrawerTopImg) {
        this.filmDrawerTopImg = filmDrawerTopImg;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ArticlelistItemBean> getList() {
        return this.list;
    }

    public void setList(List<ArticlelistItemBean> list) {
        this.list = list;
    }
}
