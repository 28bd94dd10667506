package cn.melvono.dy.motv.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pribenix.baseui.core.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the Alipay client (its SDK is not served, and no payment can be made through it
 * here): every order handed over ends as cancelled by the user. The result travels like the real
 * one, as a MessageEvent on the EventBus after the call returns: -102 (failure) with the Alipay
 * result status "6001" (user cancelled) in arg2. Nothing is ever reported as paid.
 */
public class ALiPayUtils {
    /**
     * Alipay's result status for "cancelled by the user".
     */
    public static final String RESULT_STATUS_CANCELED = "6001";

    private ALiPayUtils() {
    }

    /**
     * Hands the server-signed order string to the payment client; here it answers cancelled.
     */
    public void toALiPay(Activity activity, String orderInfo) {
        new Handler(Looper.getMainLooper()).post(() ->
                EventBus.getDefault().post(new MessageEvent(-102, "", RESULT_STATUS_CANCELED)));
    }

    public static class ALiPayBuilder {
        public ALiPayUtils build() {
            return new ALiPayUtils();
        }
    }
}
