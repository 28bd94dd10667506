package com.pribenix.baseplayer.listener;

import com.jess.arms.bean.BaseDataBean;

/**
 * Result of a player-side request: the server's answer, or the failure with its code.
 */
public interface SCallBack {

    void onSuccess(BaseDataBean dataBean);

    void onFail(int codeline, int subCode);
}
