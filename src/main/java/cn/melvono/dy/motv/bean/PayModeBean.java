package cn.melvono.dy.motv.bean;

/**
 * Payment methods the server offers: "1" shows the method's row.
 */
public class PayModeBean {
    private String alipay;
    private String wxpay;

    public String getAlipay() {
        return alipay;
    }

    public String getWxpay() {
        return wxpay;
    }
}
