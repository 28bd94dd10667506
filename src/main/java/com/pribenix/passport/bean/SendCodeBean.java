package com.pribenix.passport.bean;

import java.io.Serializable;

/**
 * Answer of /user/sendCode. sendType "1" means the number is new (register), "2" that it has an
 * account (login); for "2", passType "1" or "2" tells how that account signs in.
 */
public class SendCodeBean implements Serializable {
    public String sendType;
    public String passType;
}
