package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The all-rooms page declares no calls of its own.
 */
public interface AllRoomContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
