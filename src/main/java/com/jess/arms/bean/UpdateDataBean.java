package com.jess.arms.bean;

import java.io.Serializable;

/**
 * data of POST /user/updateAccessToken: the new access token.
 */
public class UpdateDataBean implements Serializable {
    public String token;
}
