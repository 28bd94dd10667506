package com.pribenix.mainticket.bean;

import java.util.List;

/**
 * Answer of /index/v2/getAllFilmRoom: every session, in showing order.
 */
public class AllTimesRoomBean {
    public List<FilmRoomByPeriod> list;

    /**
     * A session (and, inside castData, a cast member: image, userPanelRole, color, nickName,
     * description).
     */
    public static class FilmRoomByPeriod {
        public String roomId;
        public String filmId;
        public String filmName;
        public String roomName;
        /**
         * 1 and 2 hall rooms, 3 premiere, 4 open to everyone.
         */
        public int roomType;
        /**
         * "0" sold out when no seat is left; "4" and "10" have ended.
         */
        public String roomStatus;
        public String roomBeignTime;
        public String roomCustomBeignDay;
        public String price;
        public int maxUserNum;
        public int currentUserNum;
        public int remainingUserNum;
        /**
         * "1": the first session of today, drawn with the today divider.
         */
        public String hasLine;
        public boolean isClose;
        public List<FilmRoomByPeriod> castData;

        public String image;
        public int userPanelRole;
        public String color;
        public String nickName;
        public String description;
    }
}
