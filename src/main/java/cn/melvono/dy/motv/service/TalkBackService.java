/*
 * ARouter provider contract with an accessibility-enabled check and a push on/off setter.
 */
package cn.melvono.dy.motv.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TalkBackService  extends IProvider {

    boolean isAccessibilityEnabled();

    void isOpenPush(boolean isOpenPush);
}
