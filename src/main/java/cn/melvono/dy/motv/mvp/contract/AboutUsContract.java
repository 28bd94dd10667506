/*
 * Pairs a View and a Model that add no methods to IView and IModel.
 */
package cn.melvono.dy.motv.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AboutUsContract {
    //对于经常使用的关于View的方法可以定义到BaseView中
    interface View extends IView {

    }

    //Model层定义待实现
    interface Model extends IModel {

    }
}
