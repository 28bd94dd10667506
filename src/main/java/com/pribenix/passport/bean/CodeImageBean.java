package com.pribenix.passport.bean;

/**
 * Image captcha. /user/verifCode fills source (the image); /user/checkImgCode fills status
 * (0 passed, 1 wrong), codeUrl (a new image after a wrong answer) and, once passed, sendType and
 * passType as in SendCodeBean.
 */
public class CodeImageBean {
    public int status;
    public String codeUrl;
    public String source;
    public String sendType;
    public String passType;
}
