package com.pribenix.mainticket.bean;

import java.util.List;

/**
 * Answer of /index/v3/getPackRoomByFilmId: the rooms showing one film.
 */
public class FilmRoomResult {
    public List<FilmRoom> list;
}
