/*
 * Serializable pair of film ID and expiry time behind plain getters and setters. Both are stored
 * as strings, so the expiry must be parsed before any time comparison.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;

public class WechatPayVerifyBean implements Serializable {

    /**
     * exp_time : 1515564692
     * film_id : 12172P1A-12172AAE-44F2FFBF-7486D5B2
     */
    private String exp_time;
    private String film_id;

    public String getFilm_id() {
        return film_id;
    }

    public void setFilm_id(String film_id) {
        this.film_id = film_id;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }
}
