package com.pribenix.passport.bean;

/**
 * Answer of /user/code: how many wrong codes have been entered so far.
 */
public class VerificationCodeBean {
    public int failNum;
}
