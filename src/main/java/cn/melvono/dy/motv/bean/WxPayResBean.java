/*
 * WeChat pay result: film ID plus expiry time stored as a long.
 */
package cn.melvono.dy.motv.bean;

public class WxPayResBean {
    /**
     * film_id : 5T5121D6-4B27C1C4-C9BDC046-409CC043
     * exp_time : 1576745133
     */
    public String film_id;
    public long exp_time;
}
