/*
 * Page container for the ticket folder list: isEnd marks the last page and item carries the films
 * on this page. Unlike most beans here, ItemBean has setters for every field, so entries can be
 * built or changed locally as well as parsed. ItemBean is a MultiItemEntity, but its getItemType
 * returns 0 in every case, so all films share one row layout.
 */
package cn.melvono.dy.motv.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of the ticket folder: one entry per film. isEnd is 1 on the last page.
 */
public class TicketFolderBean {
    /**
     * A reply that omits this field leaves it at 0, which reads as "more pages follow"; only the
     * value 1 ends paging.
     */
    public int isEnd;
    /**
     * Left null when the reply has no item array, so code that appends a page must check for null
     * before iterating.
     */
    public List<ItemBean> item;

    /**
     * A film in the folder. status 3 is overdue; total is the number of tickets held.
     */
    public static class ItemBean implements MultiItemEntity {
        private String spuId;
        private String filmName;
        private String filmPosterUrl;
        private int status;
        private String schedule;
        private String filmVersion;
        private int total;
        private String unplayableContent;

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getFilmName() {
            return filmName;
        }

        public void setFilmName(String filmName) {
            this.filmName = filmName;
        }

        public String getFilmPosterUrl() {
            return filmPosterUrl;
        }

        public void setFilmPosterUrl(String filmPosterUrl) {
            this.filmPosterUrl = filmPosterUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public String getFilmVersion() {
            return filmVersion;
        }

        public void setFilmVersion(String filmVersion) {
            this.filmVersion = filmVersion;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getUnplayableContent() {
            return unplayableContent;
        }

        public void setUnplayableContent(String unplayableContent) {
            this.unplayableContent = unplayableContent;
        }

        /**
         * Constant 0: every folder entry uses the same view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
