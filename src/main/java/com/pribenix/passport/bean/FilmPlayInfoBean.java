package com.pribenix.passport.bean;

/**
 * Answer of /play/getFilmPlayInfo. Its caller only checks that the request succeeded, so no field
 * of the payload is read.
 */
public class FilmPlayInfoBean {
}
