package com.pribenix.mainticket.mvp.contract;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pribenix.mainticket.bean.MobileMirBean;
import com.pribenix.mainticket.mvp.ui.adapter.MobileMirAdapter;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Short-video list of one drawer; videos may start by themselves on Wi-Fi.
 */
public interface MobileMirContract {

    interface View extends IView {
        void setMobileMirAdapter(MobileMirAdapter mobileMirAdapter);

        void setData(MobileMirBean mobileMirBean);

        /**
         * StateLayout state: 0 content, 1 empty, 2 error.
         */
        void showViteStatus(int status);

        void onRefreshComplete();

        /**
         * false skips pausing the videos at the next onPause.
         */
        void setPause(boolean pause);

        /**
         * Network type name as NetUtils gives it ("NETWORK_WIFI", "NETWORK_NO", ...).
         */
        String getNetWorkType();
    }

    interface Model extends IModel {
        Observable<BaseDataBean<MobileMirBean>> getMobileMirList(Map<String, String> map);
    }
}
