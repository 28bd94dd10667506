package com.pribenix.passport.bean;

import com.pribenix.baseplayer.bean.playbean.SplayinfoVideoViewBean;

import java.util.List;

/**
 * Answer of /play/getFilmPlayInfo: the playable versions of a ticket's film.
 */
public class FilmPlayInfoBean {
    public List<SplayinfoVideoViewBean> filmInfos;
}
