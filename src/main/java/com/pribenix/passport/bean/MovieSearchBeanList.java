/*
 * Holds one page of movie search results, each a movie id and name that a multi-item list adapter
 * can show.
 */
package com.pribenix.passport.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of /personal/movie/search. pageNum is the page this answer holds.
 */
public class MovieSearchBeanList {
    public int pageNum;
    private List<MovieSearchBean> list;

    public List<MovieSearchBean> getList() {
        return list;
    }

    public void setList(List<MovieSearchBean> list) {
        this.list = list;
    }

    public static class MovieSearchBean implements MultiItemEntity {
        public int movieId;
        public String movieName;

        @Override
        public int getItemType() {
            // Every result reports item type 0, so a multi-item adapter lays them all out with one
            // layout.
            return 0;
        }
    }
}
