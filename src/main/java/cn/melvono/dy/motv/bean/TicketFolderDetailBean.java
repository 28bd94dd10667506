/*
 * Models one film's ticket detail as rows of a three-level multi-type list: this bean is the
 * header row, and its GiveListBean and WatchListBean entries are the give and watch rows. Each
 * getItemType returns the matching constant of TicketFolderDetailAdapter, and those constants
 * alone decide which layout each row gets. Fields are set only by deserialization and read through
 * getters, since there are no setters.
 */
package cn.melvono.dy.motv.bean;

import cn.melvono.dy.motv.mvp.ui.adapter.TicketFolderDetailAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Tickets of one film in the folder: the header data, the tickets given away (giveList) and the
 * tickets kept for watching (watchList). Each part is a row type of TicketFolderDetailAdapter.
 */
public class TicketFolderDetailBean implements MultiItemEntity {
    private String spuId;
    private String filmName;
    private String filmPosterUrl;
    private String schedule;
    private int total;
    private String unplayableContent;
    private String content;
    private List<GiveListBean> giveList;
    private List<WatchListBean> watchList;

    public String getSpuId() {
        return spuId;
    }

    public String getFilmName() {
        return filmName;
    }

    public String getFilmPosterUrl() {
        return filmPosterUrl;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getTotal() {
        return total;
    }

    public String getUnplayableContent() {
        return unplayableContent;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returned as stored; null when the reply omits the list, so code that flattens the bean into
     * rows must guard both this and getWatchList.
     */
    public List<GiveListBean> getGiveList() {
        return giveList;
    }

    public List<WatchListBean> getWatchList() {
        return watchList;
    }

    @Override
    public int getItemType() {
        // Marks this bean as the header row, so the same object that holds both ticket lists is
        // itself one of the rows.
        return TicketFolderDetailAdapter.TYPE_LEVEL_HEADER;
    }

    /**
     * A ticket given to someone: who accepted it and when.
     */
    public static class GiveListBean implements MultiItemEntity {
        private String ticketContent;
        private String ticketNo;
        private String createTime;
        private String acceptUser;
        private String profilePhoto;

        public String getTicketContent() {
            return ticketContent;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAcceptUser() {
            return acceptUser;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        @Override
        public int getItemType() {
            // Give rows all share one view type, whatever their content.
            return TicketFolderDetailAdapter.TYPE_LEVEL_GIVE;
        }
    }

    /**
     * A ticket kept for watching. status 0, 1 and 5 can still be played.
     */
    public static class WatchListBean implements MultiItemEntity {
        private String ticketContent;
        private String ticketNo;
        private String createTime;
        private String statusContent;
        /**
         * Numeric ticket state read alongside statusContent, the text the server sends with it.
         */
        private int status;

        public String getTicketContent() {
            return ticketContent;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatusContent() {
            return statusContent;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public int getItemType() {
            // Watch rows get their own type even though they carry the same ticketContent,
            // ticketNo and createTime fields as give rows.
            return TicketFolderDetailAdapter.TYPE_LEVEL_WATCH;
        }
    }
}
