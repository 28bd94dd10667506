/*
 * Binds each path constant, all from MMUrls except one from DYUrls, to a Map<String, String> of
 * parameters that the caller builds and to the bean its payload is parsed into. The Observable is
 * cold: nothing is sent until it is subscribed, and each subscription sends the request anew.
 * Retrofit rejects a null map, or a null key or value in it, with IllegalArgumentException, so
 * optional parameters must be left out of the map rather than set to null. A call declared with a
 * raw BaseDataBean gives the caller only the envelope and no typed payload.
 */
package cn.melvono.dy.motv.net;

import cn.melvono.dy.motv.bean.AcceptTicketBean;
import cn.melvono.dy.motv.bean.AcceptTicketRecordBean;
import cn.melvono.dy.motv.bean.AliPayOrderInfoBean;
import cn.melvono.dy.motv.bean.AvailableCouponBean;
import cn.melvono.dy.motv.bean.CashRuleBean;
import cn.melvono.dy.motv.bean.CashWithdrawalBean;
import cn.melvono.dy.motv.bean.CommentResult;
import cn.melvono.dy.motv.bean.CouponBudgetBean;
import cn.melvono.dy.motv.bean.CouponListBean;
import cn.melvono.dy.motv.bean.DirectPayBean;
import cn.melvono.dy.motv.bean.DrawerListBean;
import cn.melvono.dy.motv.bean.DyPlayShowBean;
import cn.melvono.dy.motv.bean.GiveCodeBean;
import cn.melvono.dy.motv.bean.GiveTicketDetailBean;
import cn.melvono.dy.motv.bean.MobileMirInfoBean;
import cn.melvono.dy.motv.bean.MyPointBean;
import cn.melvono.dy.motv.bean.OhterCouponBean;
import cn.melvono.dy.motv.bean.OrderCreateBean;
import cn.melvono.dy.motv.bean.OrderListBean;
import cn.melvono.dy.motv.bean.PayModeBean;
import cn.melvono.dy.motv.bean.PayVerifyBean;
import cn.melvono.dy.motv.bean.PersonalCenterBean;
import cn.melvono.dy.motv.bean.PointsRecordBean;
import cn.melvono.dy.motv.bean.PointsUserAccountInfoBean;
import cn.melvono.dy.motv.bean.PopLayerConfigBean;
import cn.melvono.dy.motv.bean.PremiereCommentLikeBean;
import cn.melvono.dy.motv.bean.PremiereCommentStarDetailBean;
import cn.melvono.dy.motv.bean.SplashAdBean;
import cn.melvono.dy.motv.bean.TicketFolderBean;
import cn.melvono.dy.motv.bean.TicketFolderDetailBean;
import cn.melvono.dy.motv.bean.VRDeviceBean;
import cn.melvono.dy.motv.bean.VideoListBean;
import cn.melvono.dy.motv.bean.WXPayOrderInfoBean;
import cn.melvono.dy.motv.bean.WechatAuthInfoBean;
import cn.melvono.dy.motv.bean.WechatAuthInfoUserinfoBean;
import cn.melvono.dy.motv.mvp.model.ThirdAccountListBean;

import com.google.gson.JsonObject;
import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.UpdateDataBean;
import com.jess.arms.bean.VersionBean;
import com.pribenix.baseui.core.DYUrls;
import com.pribenix.baseui.core.MMUrls;
import com.pribenix.baseui.view.widget.webview.H5CacheConfigBean;
import com.pribenix.mainticket.bean.SkuInfoBean;
import com.pribenix.module_passport.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The app's Retrofit service. Reads are GET with the parameters as the query string; writes are
 * form-encoded POSTs. Every call answers a BaseDataBean whose code 0 means success.
 */
public interface Api {

    // ---------------- 应用 ----------------

    @GET(MMUrls.CHECK_VERSION)
    Observable<BaseDataBean<VersionBean>> checkVersion(@QueryMap Map<String, String> params);

    /**
     * The config arrives as a raw JsonObject, so its keys are read by hand and no bean checks
     * their shape.
     */
    @GET(MMUrls.SERVICE_CONFIG)
    Observable<BaseDataBean<JsonObject>> getConfig(@QueryMap Map<String, String> params);

    /**
     * The H5CacheConfigBean it yields comes from the web-view widget library, not from this app's
     * bean package.
     */
    @GET(MMUrls.WEB_CACHE)
    Observable<BaseDataBean<H5CacheConfigBean>> getWebView(@QueryMap Map<String, String> params);

    @GET(MMUrls.SPLASH_IMAGE_RUL)
    Observable<BaseDataBean<SplashAdBean>> getSplashImageUrl(@QueryMap Map<String, String> params);

    @GET(MMUrls.POPLAYER_CONFIG)
    Observable<BaseDataBean<PopLayerConfigBean>> getPoplayerConfig(@QueryMap Map<String, String> params);

    /**
     * A form POST whose answer carries an UpdateDataBean from the shared arms library.
     */
    @FormUrlEncoded
    @POST(MMUrls.UPLOAD_TOKEN)
    Observable<BaseDataBean<UpdateDataBean>> updateToken(@FieldMap Map<String, String> params);

    /**
     * Raw envelope: the caller learns success or failure from the code alone.
     */
    @FormUrlEncoded
    @POST(MMUrls.FEED_BACK)
    Observable<BaseDataBean> feedBack(@FieldMap Map<String, String> params);

    /**
     * Also a raw envelope, so the check's outcome is read only from the code.
     */
    @FormUrlEncoded
    @POST(MMUrls.SLIDER_CHECK)
    Observable<BaseDataBean> getAfsResult(@FieldMap Map<String, String> params);

    // ---------------- 消息 ----------------

    @FormUrlEncoded
    @POST(MMUrls.SET_RED_POINT)
    Observable<BaseDataBean> setReadPoint(@FieldMap Map<String, String> params);

    /**
     * Raw envelope, like setReadPoint above it.
     */
    @FormUrlEncoded
    @POST(MMUrls.MSG_READ_SINGLE)
    Observable<BaseDataBean> msgReadSingle(@FieldMap Map<String, String> params);

    // ---------------- 用户 ----------------

    @GET(MMUrls.PERSONAL_USER_INFO)
    Observable<BaseDataBean<UserInfoBean>> getPersonalUserInfo(@QueryMap Map<String, String> params);

    /**
     * As a GET, its parameters are visible in the request URL.
     */
    @GET(MMUrls.PERSONAL_NAVIGATION_GETLIST)
    Observable<BaseDataBean<PersonalCenterBean>> getPersonalCenterData(@QueryMap Map<String, String> params);

    /**
     * ThirdAccountListBean comes from the mvp.model package, unlike the other beans here.
     */
    @GET(MMUrls.THIRD_ACCOUNT_BIND_STATUS)
    Observable<BaseDataBean<ThirdAccountListBean>> thirdAccountBindStatus(@QueryMap Map<String, String> params);

    /**
     * Bind and unbind both answer with the envelope only, so the new status has to be fetched
     * again with thirdAccountBindStatus.
     */
    @FormUrlEncoded
    @POST(MMUrls.THIRD_ACCOUNT_BIND)
    Observable<BaseDataBean> thirdAccountBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.THIRD_ACCOUNT_UNBIND)
    Observable<BaseDataBean> thirdAccountUnbind(@FieldMap Map<String, String> params);

    @GET(MMUrls.QUERY_VR_DEVICE)
    Observable<BaseDataBean<VRDeviceBean>> queryMyVRDevice(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.BIND_VR_DEVICE)
    Observable<BaseDataBean> bindVRDevice(@FieldMap Map<String, String> params);

    /**
     * bindVRDevice answers with the envelope only, while relieveVRDevice also carries a
     * VRDeviceBean.
     */
    @FormUrlEncoded
    @POST(MMUrls.RELIEVE_VR_DEVICE)
    Observable<BaseDataBean<VRDeviceBean>> relieveVRDevice(@FieldMap Map<String, String> params);

    // ---------------- 积分 ----------------

    @GET(MMUrls.GET_POINTS_USER_ACCOUNT_INFO)
    Observable<BaseDataBean<PointsUserAccountInfoBean>> getPointsUserAccountInfo(@QueryMap Map<String, String> params);

    @GET(MMUrls.GET_POINTS_RECORD_CDPF)
    Observable<BaseDataBean<PointsRecordBean>> getPointsRecordList(@QueryMap Map<String, String> params);

    @GET(MMUrls.GET_CASH_RULE)
    Observable<BaseDataBean<CashRuleBean>> getCashRule(@QueryMap Map<String, String> params);

    /**
     * Despite its get prefix, getCashWithdrawal is a form POST, so its parameters travel in the
     * body and not in the URL.
     */
    @FormUrlEncoded
    @POST(MMUrls.GET_CASH_WITHDRAWAL)
    Observable<BaseDataBean<CashWithdrawalBean>> getCashWithdrawal(@FieldMap Map<String, String> params);

    @GET(MMUrls.MY_SHARE_INVITE)
    Observable<BaseDataBean<MyPointBean>> getInviteCode(@QueryMap Map<String, String> params);

    @GET(MMUrls.GET_WECHAT_AUTH_INFO)
    Observable<BaseDataBean<WechatAuthInfoBean>> getWeChatAuthInfo(@QueryMap Map<String, String> params);

    /**
     * bindWeChat is a form POST to the GET_WECHAT_AUTH path and answers
     * WechatAuthInfoUserinfoBean, while getWeChatAuthInfo reads the auth info by GET.
     */
    @FormUrlEncoded
    @POST(MMUrls.GET_WECHAT_AUTH)
    Observable<BaseDataBean<WechatAuthInfoUserinfoBean>> bindWeChat(@FieldMap Map<String, String> params);

    // ---------------- 影片 ----------------

    @GET(MMUrls.GET_SKU_INFO)
    Observable<BaseDataBean<SkuInfoBean>> getSKUInfo(@QueryMap Map<String, String> params);

    @GET(MMUrls.DRAWER_LISTRING)
    Observable<BaseDataBean<DrawerListBean>> getDrawerList(@QueryMap Map<String, String> params);

    /**
     * Here the payload is a JSON array, so it maps to a List of VideoListBean rather than a
     * wrapper bean; an empty array yields an empty list.
     */
    @GET(MMUrls.VIDEO_LIST_SKU)
    Observable<BaseDataBean<List<VideoListBean>>> getVideoListSku(@QueryMap Map<String, String> params);

    @GET(MMUrls.MOBILE_MIR_INFO)
    Observable<BaseDataBean<MobileMirInfoBean>> getMobileMirInfo(@QueryMap Map<String, String> params);

    /**
     * The only path taken from DYUrls instead of MMUrls, so changes to MMUrls do not move it.
     */
    @GET(DYUrls.PLAY_HALL_TICKET_LIST)
    Observable<BaseDataBean<DyPlayShowBean>> getTicketList(@QueryMap Map<String, String> params);

    // ---------------- 评论 ----------------

    @GET(MMUrls.PREMIERE_COMMENT_STAR_DETAIL)
    Observable<BaseDataBean<PremiereCommentStarDetailBean>> getPremiereCommentStarDetail(@QueryMap Map<String, String> params);

    /**
     * Like and unlike both answer PremiereCommentLikeBean, so one handler can read either.
     */
    @FormUrlEncoded
    @POST(MMUrls.PREMIERE_COMMENT_LIKE)
    Observable<BaseDataBean<PremiereCommentLikeBean>> premiereCommentLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.PREMIERE_COMMENT_UNLIKE)
    Observable<BaseDataBean<PremiereCommentLikeBean>> premiereCommentUnlike(@FieldMap Map<String, String> params);

    /**
     * commentAdd, commentReply and commentUpdata all answer CommentResult.
     */
    @FormUrlEncoded
    @POST(MMUrls.JS_COMMENT_ADD)
    Observable<BaseDataBean<CommentResult>> commentAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.JS_COMMENT_REPLY)
    Observable<BaseDataBean<CommentResult>> commentReply(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.JS_COMMENT_UPDATA)
    Observable<BaseDataBean<CommentResult>> commentUpdata(@FieldMap Map<String, String> params);

    // ---------------- 票夹 ----------------

    @GET(MMUrls.TICKET_FOLDER_LIST)
    Observable<BaseDataBean<TicketFolderBean>> getTicketFolderList(@QueryMap Map<String, String> params);

    @GET(MMUrls.TICKET_FOLDER_DETAIL)
    Observable<BaseDataBean<TicketFolderDetailBean>> ticketFolderDetail(@QueryMap Map<String, String> params);

    /**
     * Both accept-ticket calls come back as bare JSON arrays mapped to Lists.
     */
    @GET(MMUrls.ACCEPT_TICKET_LIST)
    Observable<BaseDataBean<List<AcceptTicketBean>>> acceptTicketList(@QueryMap Map<String, String> params);

    @GET(MMUrls.ACCEPT_TICKET_RECORD_LIST)
    Observable<BaseDataBean<List<AcceptTicketRecordBean>>> acceptTicketRecordList(@QueryMap Map<String, String> params);

    @GET(MMUrls.GIVE_TICKET_DETAIL)
    Observable<BaseDataBean<GiveTicketDetailBean>> giveTicketDetail(@QueryMap Map<String, String> params);

    /**
     * createGiveCode answers a GiveCodeBean, whereas destroyGiveCode answers with the envelope
     * only.
     */
    @FormUrlEncoded
    @POST(MMUrls.CREATE_GIVE_CODE)
    Observable<BaseDataBean<GiveCodeBean>> createGiveCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.DESTROY_GIVE_CODE)
    Observable<BaseDataBean> destroyGiveCode(@FieldMap Map<String, String> params);

    // ---------------- 优惠券 ----------------

    @GET(MMUrls.MY_COUPONS_LIST)
    Observable<BaseDataBean<CouponListBean>> getCardRollList(@QueryMap Map<String, String> params);

    /**
     * Raw envelope: whether the coupon was added is read from the code.
     */
    @FormUrlEncoded
    @POST(MMUrls.ADD_COUPON)
    Observable<BaseDataBean> addCoupon(@FieldMap Map<String, String> params);

    @GET(MMUrls.AVAILABLE_COUPONS_PAGE_LIST)
    Observable<BaseDataBean<AvailableCouponBean>> getAvailableCouponBeanList(@QueryMap Map<String, String> params);

    /**
     * Same SkuInfoBean type as getSKUInfo, but fetched from COUPON_FILM_SKU.
     */
    @GET(MMUrls.COUPON_FILM_SKU)
    Observable<BaseDataBean<SkuInfoBean>> getAvailableFilmSku(@QueryMap Map<String, String> params);

    /**
     * Same CouponListBean type as getCardRollList.
     */
    @GET(MMUrls.QUERY_COUPON_BY_FILE)
    Observable<BaseDataBean<CouponListBean>> getCouponByFilm(@QueryMap Map<String, String> params);

    @GET(MMUrls.BUDGET_PRICE)
    Observable<BaseDataBean<CouponBudgetBean>> getCouponBudgetPrice(@QueryMap Map<String, String> params);

    /**
     * Despite its get prefix, getPrizeRecord is a form POST; it answers OhterCouponBean.
     */
    @FormUrlEncoded
    @POST(MMUrls.POST_PRIZERECORD)
    Observable<BaseDataBean<OhterCouponBean>> getPrizeRecord(@FieldMap Map<String, String> params);

    // ---------------- 订单与支付 ----------------

    @GET(MMUrls.ORDER_LIST)
    Observable<BaseDataBean<OrderListBean>> getOrderList(@QueryMap Map<String, String> params);

    /**
     * A retry or second subscription on this Observable posts the create request again.
     */
    @FormUrlEncoded
    @POST(MMUrls.CREATE_ORDER)
    Observable<BaseDataBean<OrderCreateBean>> createOrder(@FieldMap Map<String, String> params);

    @GET(MMUrls.PAY_MODE)
    Observable<BaseDataBean<PayModeBean>> getPayMode(@QueryMap Map<String, String> params);

    /**
     * payDirectPay and crowdBillPay share DirectPayBean as their answer.
     */
    @FormUrlEncoded
    @POST(MMUrls.PAY_DIRECTPAY)
    Observable<BaseDataBean<DirectPayBean>> payDirectPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.PAY_CROWD)
    Observable<BaseDataBean<DirectPayBean>> crowdBillPay(@FieldMap Map<String, String> params);

    /**
     * payZero answers PayVerifyBean directly, the same type that the Alipay and WeChat verify
     * calls return.
     */
    @FormUrlEncoded
    @POST(MMUrls.PAY_ZERO)
    Observable<BaseDataBean<PayVerifyBean>> payZero(@FieldMap Map<String, String> params);

    /**
     * A POST whose answer is an AliPayOrderInfoBean.
     */
    @FormUrlEncoded
    @POST(MMUrls.PAY_ALI_INFO)
    Observable<BaseDataBean<AliPayOrderInfoBean>> getAliPayInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.PAY_ALI_VERIFY)
    Observable<BaseDataBean<PayVerifyBean>> verifyPayAli(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(MMUrls.PAY_WECHAT_VERIFY)
    Observable<BaseDataBean<PayVerifyBean>> verifyPayWechat(@FieldMap Map<String, String> params);

    /**
     * payReward is the only call here that answers a WXPayOrderInfoBean.
     */
    @FormUrlEncoded
    @POST(MMUrls.PAY_REWARD)
    Observable<BaseDataBean<WXPayOrderInfoBean>> payReward(@FieldMap Map<String, String> params);
}
