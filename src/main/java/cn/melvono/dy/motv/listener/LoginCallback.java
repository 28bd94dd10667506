/*
 * Receives the outcome of a login attempt: success, error or cancel.
 */
package cn.melvono.dy.motv.listener;

/**
 * 登录回调
 */

public interface LoginCallback {
    void success();
    void error();
    void cancel();
}
