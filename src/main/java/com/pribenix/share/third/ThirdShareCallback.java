package com.pribenix.share.third;

/**
 * Result of a share to a third-party platform started through ThirdUtil.
 */
public interface ThirdShareCallback {

    void onSuccess();

    void onCancel();

    void onError();
}
