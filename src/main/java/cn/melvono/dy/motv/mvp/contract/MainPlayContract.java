/*
 * Pairs a Model and a View that add nothing to IModel and IView.
 */
package cn.melvono.dy.motv.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MainPlayContract {

    interface Model extends IModel {

    }



    interface View extends IView {
    }
}
