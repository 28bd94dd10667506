// Stand-in for the Aliyun YunCeng security SDK (not served): there is no security engine here, so init reports failure.
package com.aliyun.security.yunceng.android.sdk;

public final class YunCeng {
    /** Returned by initEx: the engine is not available in this build. */
    public static final int SDK_NOT_AVAILABLE = -1;

    private YunCeng() {
    }

    public static int initEx(String appKey, String token) {
        return SDK_NOT_AVAILABLE;
    }
}
