package cn.melvono.dy.motv.bean;

/**
 * Reply of the direct-pay order call. A zero-priced order comes back paid (zeroPay with
 * payVerifyBean); otherwise one of the Alipay or WeChat orders is filled for the pay SDK.
 */
public class DirectPayBean {
    public String id;
    public String orderId;
    public String orderNo;
    private boolean zeroPay;
    private PayVerifyBean payVerifyBean;
    private AliPayOrderInfoBean aliPayOrderInfoBean;
    private WXPayOrderInfoBean wxPayOrderInfoBean;

    public String getId() {
        return id;
    }

    public boolean isZeroPay() {
        return zeroPay;
    }

    public PayVerifyBean getPayVerifyBean() {
        return payVerifyBean;
    }

    public AliPayOrderInfoBean getAliPayOrderInfoBean() {
        return aliPayOrderInfoBean;
    }

    public WXPayOrderInfoBean getWxPayOrderInfoBean() {
        return wxPayOrderInfoBean;
    }
}
