package com.pribenix.passport.bean;

/**
 * Head image and nickname proposed by /personal/user/getRandomInfo for the new-user guide.
 */
public class SimplePersonInfo {
    public String userImage;
    public String userName;
}
