/*
 * Serializable holder for the user's token, id, nickname, device id, mobile, image, a type string
 * and a wallet amount. Each field has a getter and a setter that store and return the value
 * unchanged, with no checks.
 */
package com.pribenix.baseui.bean;

import java.io.Serializable;

/**
 * user info
 */
public class UserInfo implements Serializable {

    /**
     * Every field is a String or a float, so Java serialization can write the whole object with no
     * custom code.
     */
    private String u_token;
    private String u_id;
    private String u_nickname;
    private String u_dvcid;
    private String u_mobile;
    private String u_image;
    private String u_mbtpe;
    /**
     * Stored as a float, so the amount carries single-precision rounding: 0.1f reads back as about
     * 0.100000001 when widened to double.
     */
    private float u_wallet;

    public String getU_token() {
        return u_token;
    }

    public void setU_token(String u_token) {
        this.u_token = u_token;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }

    public String getU_dvcid() {
        return u_dvcid;
    }

    public void setU_dvcid(String u_dvcid) {
        this.u_dvcid = u_dvcid;
    }

    public String getU_mobile() {
        return u_mobile;
    }

    public void setU_mobile(String u_mobile) {
        this.u_mobile = u_mobile;
    }

    public String getU_image() {
        return u_image;
    }

    public void setU_image(String u_image) {
        this.u_image = u_image;
    }

    public String getU_mbtpe() {
        return u_mbtpe;
    }

    public void setU_mbtpe(String u_mbtpe) {
        this.u_mbtpe = u_mbtpe;
    }

    public float getU_wallet() {
        return u_wallet;
    }

    public void setU_wallet(float u_wallet) {
        this.u_wallet = u_wallet;
    }

}
