/*
 * Declares six Model requests, each taking a string map and emitting a BaseDataBean-wrapped bean:
 * account info, a record list, cash rules, WeChat auth info, a WeChat bind and share info. Six
 * View callbacks each take the payload type of one of these requests. The rest drive paging,
 * refresh, a status code, the adapter and redrawing.
 */
package cn.melvono.dy.motv.mvp.contract;

import cn.melvono.dy.motv.bean.CashRuleBean;
import cn.melvono.dy.motv.bean.MyPointBean;
import cn.melvono.dy.motv.bean.PointsRecordBean;
import cn.melvono.dy.motv.bean.PointsUserAccountInfoBean;
import cn.melvono.dy.motv.bean.WechatAuthInfoBean;
import cn.melvono.dy.motv.bean.WechatAuthInfoUserinfoBean;
import cn.melvono.dy.motv.mvp.ui.adapter.CLMyPointsAdapter;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface CLMyPointsContract {
    interface Model extends IModel {
        Observable<BaseDataBean<PointsUserAccountInfoBean>> getUserInfo(Map<String,String>param);
        Observable<BaseDataBean<PointsRecordBean>> getRecordList(Map<String,String>param);
        Observable<BaseDataBean<CashRuleBean>> getCashRuleInfo(Map<String,String>param);
        Observable<BaseDataBean<WechatAuthInfoBean>> getWeChatAuthInfo (Map<String,String>param);
        Observable<BaseDataBean<WechatAuthInfoUserinfoBean>> bindWeChat (Map<String,String>param);
        Observable<BaseDataBean<MyPointBean>> getShareInfo(Map<String, String> param);
    }

    interface View extends IView {
        void getUserInfo(PointsUserAccountInfoBean data);
        void getRecordList(PointsRecordBean data);
        void cashRuleInfo(CashRuleBean data);
        void weChatAuthInfo(WechatAuthInfoBean data);
        /**
         * Takes the WechatAuthInfoUserinfoBean that bindWeChat emits, not the WechatAuthInfoBean
         * from getWeChatAuthInfo.
         */
        void bindWeChat(WechatAuthInfoUserinfoBean data);
        void onIsLoadMoreData();
        void onLoadMoreComplete();
        void onNoLoadMoreData();
        void onRefreshComplete();
        void setAdapter(CLMyPointsAdapter adapter);
        void showViteStatus(int code);
        void shareDialog(MyPointBean bean);
        void refreshView();
    }
}
