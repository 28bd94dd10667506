package cn.melvono.dy.motv.pay.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pribenix.baseui.core.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for WeChat Pay: the order that the server signed is collected by the builder, but no
 * payment can happen through WeChat here, so every request ends as cancelled. The result travels
 * like the real one, as a MessageEvent on the EventBus after the call returns: -103 (failure).
 * Nothing is ever reported as paid.
 */
public class WXPayUtils {
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Sends the already signed order (no signing on the client); here it answers cancelled.
     */
    public void toWXPayNotSign(Context context, String appId) {
        new Handler(Looper.getMainLooper()).post(() ->
                EventBus.getDefault().post(new MessageEvent(-103, null, null)));
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
