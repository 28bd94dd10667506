package com.pribenix.mainticket.bean;

import java.util.List;

/**
 * Answer of /festival/filmFestivalDetail: the recommended films of a festival and its theme
 * videos.
 */
public class FilmFestivalBean {
    public List<FestivalFilmRecomBean> festivalFilmRecom;
    public List<VideoInfo> videoInfo;

    /**
     * A recommended film, with its trailer.
     */
    public static class FestivalFilmRecomBean {
        public String filmName;
        public String filmType;
        public String videoUrl;
        public String videoImg;
    }

    /**
     * A theme video.
     */
    public static class VideoInfo {
        public String videoUrl;
        public String videoImg;
    }
}
