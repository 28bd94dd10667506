package cn.melvono.dy.motv.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 节目点评
 */
public interface FestivalCommentContract {


    //对于经常使用的关于View的方法可以定义到BaseView中
    interface View extends IView {

    }

    //Model层定义待实现
    interface Model extends IModel {

    }
}
