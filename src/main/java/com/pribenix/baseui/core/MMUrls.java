/*
 * Holds the app's server endpoints as public static final String constants, mostly bare paths with
 * no host, plus a few absolute page addresses that are either joined to H5_BASE_URL or written out
 * in full. Every field initializer is a constant expression, including concatenations such as
 * FILM_SHOWING, so javac inlines each value into the classes that read it, and an edit here
 * reaches them only after they are recompiled. Several constants carry the same path under
 * different names. Editing one leaves the others untouched. The two static methods are the only
 * members that read runtime state: at each call they switch on UrlMode.defaultMode to pick a share
 * address.
 */
package com.pribenix.baseui.core;

import com.jess.arms.net.UrlMode;

/**
 * ================================================
 * 描述:
 * 项目的所有请求Url
 * <p>
 * ================================================
 */
public class MMUrls {

    /**
     * Test host. Constants built from it with + at their declaration, such as FILM_SHOWING, take
     * this text at compile time, so changing it also changes them, but other classes keep the old
     * inlined text until recompiled.
     */
    public static final String ALIYUN_BASE_URL = "https://api-test.service.example";
    /**
     * FILM_SHOWING concatenates ALIYUN_BASE_URL rather than this value, and nothing in this class
     * chooses between the two hosts at runtime, so pointing FILM_SHOWING at this host means
     * editing FILM_SHOWING's own initializer.
     */
    public static final String OFFICIAL_ALIYUN_BASE_URL = "https://api.service.example";
    /**
     * Page host joined at compile time to the paths in PRIVACY_AGGREMENT, SERVICE_AGGREMENT and
     * MY_COUPONS_INSTRUCTION_WEB_URL, so all three move together when this value changes.
     */
    public static final String H5_BASE_URL = "https://share-test.service.example";
    /**
     * Unlike the bare paths that follow, this value already includes a host: it is ALIYUN_BASE_URL
     * followed by "/index/v3/getIndexInfo". Because the concatenation happens at compile time, the
     * result stays on that host whatever UrlMode.defaultMode holds.
     */
    public static final String FILM_SHOWING = ALIYUN_BASE_URL + "/index/v3/getIndexInfo";
    @Deprecated
    public static final String FILM_SUBJECT = "v3/ClientFilm/getGroupInfo";
    /**
     * Paired with VIDEO_DETAIL_SPU_V3 on the next line; the two paths differ only in the version
     * segment, v2 against v3, so a caller chooses the API version by which constant it references.
     */
    public static final String VIDEO_DETAIL_SPU = "/index/v2/getFilmDetail";
    public static final String VIDEO_DETAIL_SPU_V3 = "/index/v3/getFilmDetail";
    /**
     * Shares the /index/v3 prefix with VIDEO_DETAIL_SPU_V3 and FILM_SHOWING's path, so a change to
     * that version segment has to be made in each of these constants separately.
     */
    public static final String VIDEO_DETAIL_ISLIKE = "/index/v3/setFilmAsLiked";
    public static final String VIDEO_LIST_SKU = "/goods/getGoodsBoughtList";

    // 房间列表
    public static final String ROOM_CREATE = "/activity/room/create";
    public static final String ROOM_DISMISS = "/activity/room/dismiss";
    /**
     * Holds exactly the same path as FILM_OPENING_DELETEE further down. They are separate
     * constants, so changing one leaves callers of the other on the old path.
     */
    public static final String ROOM_DELETE = "/activity/room/delete";
    public static final String ROOM_ACCESS = "/activity/room/access";
    public static final String ROOM_EXIT = "/activity/exitRoom";
    public static final String ROOM_MODIFY_INFO = "/activity/room/updateAppointRoomInfo";
    public static final String ROOM_KICK = "/activity/room/kickRoom";
    public static final String ROOM_BASE_DATA = "/activity/room/getBaseData";
    public static final String ROOM_APPLY_LIST = "/activity/room/getApplyList";
    public static final String ROOM_AGREE_APPLY = "/activity/room/aggreApply";
    public static final String ROOM_REJECT_APPLY = "/activity/room/rejectApply";
    public static final String ROOM_APPOINT_INFO = "/activity/room/getAppointRoomInfo";
    /**
     * Ends in getWarmUpInfo like WARMUP_INFO, but this path starts with /activity/room while
     * WARMUP_INFO starts with /room, so the two strings are different and cannot be swapped for
     * each other.
     */
    public static final String ROOM_1V1 = "/activity/room/getWarmUpInfo";
    /**
     * Shares the /activity/room prefix with every ROOM_ constant from ROOM_CREATE down to here.
     * Each keeps its full path, so moving that prefix means editing each line.
     */
    public static final String ROOMLIST_1V1 = "/activity/room/getNoShowRoomList";
    //iov获取播放信息
    public static final String GET_PLAY_INFO = "/play/getFilmPlayInfo";
    //还没过片的播放信息
    public static final String GET_FILMINFOS_AND_KDM = "/play/getFilmPlayInfo";
    // 房间内预约开演
    public static final String ROOM_PLAY_INFO = "/activity/room/getRoomPlayInfo";
    // 房间内预约开演
    public static final String ROOM_PLAY_REMIND = "/activity/room/playRemind";
    // 直播操作
    public static final String LIVE_OPERATION = "/activity/room/updatePlayStatus";
    // 趣直播 图文直播用
    public static final String ROOM_PICANDTEXT_LIVE = "/activity/room/getLiveContent";
    /**
     * Sits under /goods like VIDEO_LIST_SKU, not under /activity/room like the room paths around
     * it, so its grouping in the file does not follow its path.
     */
    public static final String JUDGE_LOCATION = "/goods/isCanBuy";

    //直播状态
    public static final String REPORT_STATUS = "/activity/room/connectRecord";
    /**
     * Same path as GET_LIGHT_INFO further down. The two are independent, so updating one leaves
     * code that reads the other on the previous value.
     */
    public static final String GET_LIGHTPARAMS = "/personal/movie/getLightParams";
    public static final String COMMENT_COMMENT_RECEIPTLIKE = "/comment/receiptLike";

    // 直播历史聊天记录
    public static final String CHAT_HISTORY = "/message/chatContentList";
    /**
     * Shares the /message prefix with CHAT_HISTORY above but ends in chatList, so the two
     * constants address different paths.
     */
    public static final String CHAT_LIST = "/message/chatList";
    //发送弹幕
    public static final String MULTI_WATCH_SEND_MESSAGE = "/message/sendMessage";
    /**
     * Lives under /activity/studio rather than /activity/room, the same as COUNT_DOWN and
     * PREMIERE_STATUS below.
     */
    public static final String MULTI_WATCH_USER_LIST = "/activity/studio/getUserList";
    public static final String ROOM_REJECT_TIMEOUT = "/activity/room/sendInvalidAppointMsg";
    //从影厅退出
    public static final String ROOM_FROM_SCREEN_EXIT = "/activity/room/exitRoomFromScreen";

    public static final String RANDOM_PERSONINFO = "/personal/user/getRandomInfo";

    // 倒计时
    public static final String COUNT_DOWN = "/activity/studio/countDown";
    //这是直播倒计时（无票）
    public static final String WARMUP_INFO = "/room/getWarmUpInfo";
    //首映礼获取在线人数
    public static final String PREMIERE_STATUS = "/activity/studio/getStatusAndLiveNum";
    public static final String GET_ROOM_ANIMATION = "/activity/room/getRoomAnimation";
    public static final String GET_STAR_CHAT_CONTENT = "/activity/room/getStarChatContent";
    //首映礼播放日志
    public static final String TICKET_PROGRESS = "/ticket/playFilmProgressUpload";
    // 群聊---历史记录
    public static final String MULTI_WATCH_PULL_MESSAGE = "/activity/room/getChatContent";
    /**
     * Under /comment, not /activity, even though it sits among the room and premiere constants;
     * what a constant addresses follows from its path, not from its place in the file.
     */
    public static final String GET_SHARE_VIDEO_INFO = "/comment/getYunyingShareData";
    // 同步时间
    public static final String MULTI_WATCH_SYNC = "/ticket/playTime";
    //首映礼获取场次状态
    public static final String GET_ROOM_STATUS = "/activity/room/getRoomStatus";


    // 精编内容 - 获取模板图列表
    public static final String GET_MAGIC_TEMPLATE_LIST = "/comment/topic/getTemplateList";
    //精编内容 - 查询模板详情
    public static final String QUERY_TEMPLATE_DETAIL = "/comment/topic/getTemplateDetail";
    //精编内容 - 获得正在生成魔法脸的列表
    public static final String GET_UPLOAD_MAGIC_STATE = "/comment/queryMagicFaceTask";
    //精编内容 - 上传魔法脸配置文件
    public static final String UPLOAD_MAGIC_FACE = "/comment/createMagicFaceTask";

    // 首页
    public static final String PERSONAL_NAVIGATION_GETLIST = "personal/navigation/v1/getList";
    // 消息
    public static final String NOTIFICATION_LIST = "/message/getMsg";
    /**
     * The version marker is the final segment here ("/setRead/V2"), unlike the /index paths that
     * put v2 or v3 in the middle, so a version change means editing the end of the string.
     */
    public static final String SET_RED_POINT = "/message/redpoint/setRead/V2";
    public static final String SET_READ_INFO = "/message/redpoint/setReadInfo";
    /**
     * Placed among the /message constants but its path is under /activity/room.
     */
    public static final String GET_EXIST_MULTI_ROOM = "/activity/room/getExistMostRoom";
    public static final String GET_TOTAL_UNREAD = "/message/getTotalUnReadCount";
    public static final String MSG_READ = "/message/setAllMsgRead";
    public static final String MSG_READ_SINGLE = "/message/setMsgRead";
    public static final String GET_NEW_CHAT = "/message/selectNewChatContentNum";
    public static final String MSG_UNREAD_NUM = "/message/getUnreadMsgCount";
    public static final String CLEAR_UNREAD = "/message/markAllUnRead";
    //魔法圈-全部已读
    public static final String CLEAR_UNREAD_COMMENT = "/comment/receiptRead";
    public static final String COMMENT_GET_REPLY_COMMENTS = "/comment/getReceivedComments";
    public static final String COMMENT_GET_SEND_COMMENTS = "/comment/getMyComments";
    public static final String DELETE_MSG = "/message/delMsg";
    //好友
    public static final String GET_FRIENDLIST = "/fans/addressBook/getFriendList";
    public static final String GET_FRIENDAPPLYLIST = "/ucenter/friends/friendList";
    /**
     * Uses the v2 disability route of getIndexInfo, while FILM_SHOWING holds the v3 route with the
     * test host in front; this one is a bare path like most others.
     */
    public static final String GETINDEXINFO_DATA = "/index/v2/disability/getIndexInfo" ;
    //文案列表
    public static final String ARTICLE_LIST = "/index/listDrawerArticle";
    public static final String DRAWER_LISTRING = "/index/filmList";
    public static final String SEND_INVITE = "/activity/room/sendInvite";
    public static final String REMIND_COMMENT_LIST = "/comment/getComments";
    //粉丝列表
    public static final String CROWDLIST = "/fans/crowd/getUserCrowdList";
    public static final String CROWDDETIAL = "/fans/crowd/getUserCrowdInfo";
    public static final String PRIVATE_ROOM_LIST = "/activity/room/getPackRoomList";
    public static final String PRIVATE_CHAT_ROOMLIST = "/activity/room/getPackCardList";
    public static final String PRIVATE_HALL_VUDEO_REPORT= "/activity/room/reportViewHallVideo";
    //获取订单列表
    public static final String ORDER_LIST = "/order/flow/flowList";
    //获取获取用户积分相关信息
    public static final String GET_POINTS_USER_ACCOUNT_INFO = "/points/user/accountInfo";
    public static final String GET_POINTS_RECORD_CDPF = "/points/record/cdpf";
    //获取提现规则
    public static final String GET_CASH_RULE = "/points/cash/rule";
    //提现
    public static final String GET_CASH_WITHDRAWAL = "/points/cash/withdrawal";
    public static final String STAR_CROWD_LIST = "/fans/crowd/getStarFieldList";
    //付费加入粉丝群
    public static final String PAY_CROWD = "/activity/crowdBillPay";
    //社区公共点赞
    public static final String COMMUNITY_COMMENT_LIKE = "/comment/like";
    //社区公共取消点赞
    public static final String COMMUNITY_COMMENT_UNLIKE = "/comment/unLike";
    //首页-获取社区首页推荐内容
    public static final String NEW_VERSION_HOME_RECOMMEND = "/comment/community/recommand";
    //首页-享影专家种草
    public static final String COMMUNITY_EXPERT_PRODUCTION_LIST = "/comment/topic/getCommentsByUserId";
    //首页-享影专家
    public static final String COMMUNITY_EXPERT_LIST = "/comment/community/masterList";
    //粉丝首页
    public static final String NEW_VERSION_FAN_HOME = "/comment/community/index";
    //粉丝首页-沉浸式话题-列表
    public static final String COMMUNITY_IMMERSIVE_TOPIC_LIST = "/comment/topic/getLimmersiveTopicList";
    //粉丝首页-发声话题-列表
    public static final String COMMUNITY_SPEAK_TOPIC_LIST = "/comment/topic/getFilmTheoryTopicList";
    //粉丝首页-缥缈影解话题-列表
    public static final String COMMUNITY_INTERPRETATION_TOPIC_LIST = "/comment/topic/getLightShadowInterpretTopicList";
    //社区个人我的点赞
    public static final String CIRCLE_LIKE = "/comment/getMyLike";
    /**
     * Holds the same path as CIRCLE_LIKE two lines up. Either name yields the same string today,
     * but editing one does not change the other.
     */
    public static final String CIRCLE_MY_LIKE_MODEL = "/comment/getMyLike";
    //社区个人我的话题
    public static final String CIRCLE_MY_TOPIC_LIST = "/comment/topic/getMyFollow";
    //社区个人我的评论
    public static final String CIRCLE_MY_POST = "/comment/topic/getMyTopicComment";
    //社区个人我的关注
    public static final String CIRCLE_MY_FANS = "/comment/topic/getMyFans";
    //社区个人获取我的视频列表
    public static final String CIRCLE_MY_VIDEO_LIST = "/comment/topic/getMyVideos";
    //社区获取图片模版列表
    public static final String COMMUNITY_TOPIC_TEMPLATE_LIST = "/comment/topic/getAllTemplateScene";
    //社区话题关注
    public static final String COMMUNITY_TOPIC_FOLLOW = "/comment/topic/followTopic";
    //社区话题取消关注
    public static final String COMMUNITY_TOPIC_UNFOLLOW = "/comment/topic/unFollowTopic";
    //社区添加话题评论，带视频、图片和评论
    public static final String COMMUNITY_ADD_TOPICCOMMENT = "/comment/topic/addTopicComment";
    //社区话题中心获取内容详情
    public static final String COMMUNITY_TOPIC_DETAIL = "/comment/topic/topicDetail";
    //社区话题列表
    public static final String COMMUNITY_TOPIC_HOME_POST_LIST = "/comment/topic/commentList";
    //社区话题列表
    public static final String COMMUNITY_TOPIC_HOME = "/comment/topic/index";
    //社区帖子详情
    public static final String COMMUNITY_POSTER_DETAIL = "/comment/topic/topicCommentDetail";
    //社区榜单列表
    public static final String FILM_ROOM_LIST = "/index/v2/getAllFilmRoom";
    /**
     * Not only a version bump of FILM_ROOM_LIST: the last segment changes as well, from
     * getAllFilmRoom to getPackRoomByFilmId, so the two constants name different operations.
     */
    public static final String FILM_ROOM_LIST_V3 = "/index/v3/getPackRoomByFilmId";
    //社区专题文章
    public static final String COMMUNITY_TOPIC_POST_LIST = "/comment/topic/getTopicComments";
    //我的评论
    public static final String COMMENT_COMPLIMENT_LIST = "/comment/getLikeComments";
    //帖子评论列表
    public static final String COMMENT_POSTER_COMMENT_LIST = "/comment/topic/getCommentList";
    /**
     * Stands alone under /preload, a prefix no other constant in this class uses.
     */
    public static final String WEB_CACHE = "/preload/scapp";
    public static final String MOBILE_MIR_LIST = "/index/listDrawerVideo";
    public static final String HOTOWRDS_LIST = "/activity/wordsInfo";
    /**
     * Sits under /pay/account, while PAY_MODE on the next line uses /pay/payment; the two share
     * only the /pay root.
     */
    public static final String PAY_ZERO = "/pay/account/zeroBuy";
    public static final String PAY_MODE = "/pay/payment/get";
    public static final String CHECK_VERSION = "/app/version";
    //上传图片
    public static final String UPLOAD_IMG = "/common/uploadImage";
    /**
     * Together with DELETE_USED_IMAGE_LIST on the next line, it works on the image list under
     * /comment/topic, while UPLOAD_IMG above is under /common.
     */
    public static final String QUERY_USED_IMAGE_LIST = "/comment/topic/getUseImageList";
    public static final String DELETE_USED_IMAGE_LIST = "/comment/topic/delPhoto";
    //社区删除话题
    public static final String POST_DELETE = "/comment/topic/delTopicComment";
    //社区删除视频模板
    public static final String TOPIC_DEL_VIDEO = "/comment/topic/delTemplateVideo";
    //社区话题分享
    public static final String TOPIC_GET_SHARE = "/comment/topic/getShareData";
    /**
     * One of three /report paths, with REPORT_USER and REPORT_COMMENT further down; REPORT_ERROR
     * uses /app instead.
     */
    public static final String REPORT_SCENE = "/report/reportScene";

    //隐私协议
    public static final String PRIVACY_AGGREMENT = H5_BASE_URL + "/register_greement/index.html";

    public static final String FILM_CACHE_URL = "/play/getFilmCacheUrl";
    /**
     * The three FILM_CACHE constants share the /play prefix and differ only in their last segment
     * (getFilmCacheUrl, deleteCacheByApp, getFilmCacheDone).
     */
    public static final String FILM_CACHE_DEL_URL = "/play/deleteCacheByApp";
    public static final String FILM_CACHE_DONE_URL = "/play/getFilmCacheDone";
    public static final String PLAYER_BURIAL_URL = "/statistics/playSuccess";
    //上报通过统计播放流量
    public static final String REPORT_STREM_BATCHE = "statistics/playFlow";
    public static final String REPORT_ERROR = "/app/report";
    /**
     * Pairs with REPORT_ERROR on the line above: both are under /app, and this one ends in
     * reportList instead of report.
     */
    public static final String REPORT_ERROR_BATCHE = "/app/reportList";
    public static final String ADD_COUPON = "/coupon/addCoupon";
    public static final String MY_COUPONS_LIST = "/coupon/list";
    public static final String QUERY_COUPON_BY_FILE = "/coupon/film/list";
    public static final String SPECIAL_COUPON = "/coupon/indexSpecialCoupon";
    /**
     * AVAILABLE_COUPONS_LIST, AVAILABLE_COUPONS_PAGE_LIST and COUPON_FILM_SKU all share
     * /coupon/couponFilm and differ only in the last segment (list, spuList, skuList).
     */
    public static final String AVAILABLE_COUPONS_LIST = "/coupon/couponFilm/list";
    public static final String AVAILABLE_COUPONS_PAGE_LIST = "/coupon/couponFilm/spuList";
    /**
     * Extends MY_COUPONS_LIST's path by one segment ("/coupon/list" plus "/count"), so a change to
     * the /coupon/list part has to be made in both constants.
     */
    public static final String AVAILABLE_COUPON_NUM = "/coupon/list/count";
    public static final String COUPON_FILM_SKU = "/coupon/couponFilm/skuList";
    public static final String BUDGET_PRICE = "/coupon/budget";

    /**
     * 用户
     */
    public static final String MOBILE_MIR_INFO = "/index/getDrawerVideo";
    public static final String SERVICE_CONFIG = "/app/config";
    public static final String LOGIN_OUT = "/user/logout";
    public static final String INVITE_SEAT = "/activity/room/inviteSeat";
    public static final String HALL_CREATE_ROOM = "/activity/room/createHallRoom";
    public static final String HALL_GETHALL_LIST = "/activity/room/getFilmHallList";
    public static final String PRIVATE_CREATED_ROOMLIST = "/fans/packroom/getUserPackRoomList";
    public static final String PRIVATE_JOIN_ROOLST = "/fans/packroom/geJointPackRoomList";
    public static final String FILM_OPENING_LIST = "/activity/room/getMyRoomList";
    /**
     * Holds the same path as ROOM_DELETE near the top of the file; the two names stay independent
     * constants.
     */
    public static final String FILM_OPENING_DELETEE = "/activity/room/delete";
    public static final String PRIVATE_ROOM_LATELY_LIST = "/fans/user/getLatelyPackUserList";
    public static final String PRIVATE_ROOM_INVITE_LIST = "/fans/packroom/getInviteUserList";
    public static final String PRIVATE_ROOM_INFO = "/activity/room/getPackRoomInfo";
    public static final String PRIVATE_ROOM_CHECK = "/activity/room/checkCreateNewPack";
    /**
     * The /fans/packroom constants (PRIVATE_CREATED_ROOMLIST, PRIVATE_ROOM_INVITE_LIST, this one)
     * live under a different root from the /activity/room pack constants such as
     * PRIVATE_ROOM_INFO.
     */
    public static final String PRIVATE_ROOM_FIRST_PAGE = "/fans/packroom/square";
    public static final String PRIVATE_ROOM_UPDATE_INFO = "/activity/room/updatePackInfo";
    public static final String PRIVATE_ROOM_CREATE_FILM_LIST = "/activity/room/getFilmList";
    public static final String PRIVATE_ROOM_FRIEND_LIST = "/fans/addressBook/getFansUserFriendList";
    public static final String PRIVATE_FANS_HOR_REPORT = "/activity/room/reportFansHorPlay";
    //图片验证码
    public static final String RETRIECE_CODE = "/user/code";
    public static final String CHECK_IMG_CODE = "/user/checkImgCode";
    public static final String USER_LOGIN = "/user/login";
    public static final String USER_IDENTITY = "/user/identity";
    public static final String PREMIERE_PLAY = "/ticket/tickets/premiere";
    /**
     * CHECK_TICKET and PLAY_SHOW_CHECK_TICKET on the next line hold the identical path. They are
     * separate constants, so they can drift apart if only one is edited.
     */
    public static final String CHECK_TICKET = "/ticket/room/checkTicket";
    public static final String PLAY_SHOW_CHECK_TICKET = "/ticket/room/checkTicket";
    public static final String PLAY_SHOW_LIST = "/videoHall/list";
    public static final String THIRD_ACCOUNT_BIND_STATUS = "/user/getAuthListByUserId";
    public static final String THIRD_ACCOUNT_UNBIND = "/user/releaseAuthBinding";
    public static final String FRIEND_APPLY = "/ucenter/friends/apply";
    public static final String THIRD_ACCOUNT_BIND = "/user/bindingByToken";

    /**
     * This constant and the three speak paths below sit under /activity, while APPLY_SEAT_FRIEND
     * adds /room after it.
     */
    public static final String IM_REGISTER = "/activity/studio/register";
    public static final String APPLY_MICROPHONE = "/activity/applySpeak";
    public static final String AGREE_APPLY_MICROPHONE = "/activity/agreeSpeak";
    public static final String CLOSE_MICROPHONE = "/activity/closeSpeak";
    public static final String APPLY_SEAT_FRIEND = "/activity/room/applySeatFriend";

    //首映礼场次信息
    public static final String GET_SKU_INFO = "/sku/getSkuH";

    /**
     * Under /ticket like PREMIERE_PLAY and CHECK_TICKET, although it is placed apart from them.
     */
    public static final String PLAY_SHOW_TICKET_DELETE = "/ticket/delete";

    /**
     * 消息通知
     */
    public static final String IMG_CODE = "/user/verifCode";
    public static final String RETRIECE_PASSWORD = "/user/findPassword";
    public static final String SEND_CODE = "/user/sendCode";
    /**
     * Same path as SAVE_PERSONAL_INFO further down; each name is its own constant.
     */
    public static final String SAVE_USER_INFO = "/user/updateUserData";
    public static final String AGREE_ADD_FRIEND = "/ucenter/friends/addFriends";
    public static final String PAY_REWARD = "/pay/wxpay/reward/confirm";

    //新推送的通知
    public static final String USER_NOTIFICATION_LIST = "/message/notification/list";
    /**
     * Shares /message/notification with USER_NOTIFICATION_LIST above and ends in read instead of
     * list.
     */
    public static final String USER_NOTIFICATION_READ = "/message/notification/read";

    /**
     * 聊天
     */
    public static final String CHAT_RECEIPT = "/message/receipt";
    public static final String DEL_CHAT = "/message/delChat";
    public static final String GET_LARGE_HALL_LIST = "/screenRoom/displayInfo";
    public static final String GET_SCENCE_COMPLETED_LIST = "/screenRoom/completedList";
    public static final String SUBMIT_ANSWER = "/festival/themeWeekSubmit";
    //心跳
    public static final String HEARTBEAT = "/fans/status/heartbeat";
    /**
     * Shares /fans/status with HEARTBEAT on the line above.
     */
    public static final String USER_LIVE_STATUS = "/fans/status/reportUserStatus";
    //我的查询列表
    public static final String BOOK_APPLY_FRIEND = "/ucenter/book/applyFriends";
    public static final String USER_ADD_ADDRESS = "/ucenter/book/addUserAddress";
    public static final String GET_SEARCH_LIST = "/ucenter/friends/searchUserFriend";
    public static final String ROOM_CHATLAYER_USER_LIST = "/activity/getRoomViewingUserList";
    //大影厅观众list
    public static final String SELECT_ROOMUSER_LIST = "/activity/selectRoomUserList";
    public static final String FRIENDS_SHARE_INFO = "/ucenter/friends/getShareData";
    /**
     * Holds exactly the same path as GET_ONLINE_NUM further down; the two are independent
     * constants.
     */
    public static final String KOL_ONLINE_NUM = "/activity/getOnlineNum";
    public static final String KOL_VIEWING_USER_LIST = "/activity/getViewingUserList";
    public static final String SHARE_GET_POINTS = "/points/data/input";
    public static final String GET_HALL_GETALLSHOT_LIST = "/fans/square/getAllShotList";
    //首映评论
    public static final String PREMIERE_COMMENT_LIKE = "/comment/like";
    /**
     * "/comment/unLike" is also held by COMMUNITY_COMMENT_UNLIKE and CROWD_COMMENT_UNLIKE, and
     * "/comment/like" by PREMIERE_COMMENT_LIKE, COMMUNITY_COMMENT_LIKE and CROWD_COMMENT_LIKE;
     * changing the path means changing each constant.
     */
    public static final String PREMIERE_COMMENT_UNLIKE = "/comment/unLike";
    /**
     * "/comment/add" is also held by JS_COMMENT_ADD and CROWD_COMMENT_ADD.
     */
    public static final String PREMIERE_COMMENT_ADD = "/comment/add";
    public static final String PREMIERE_COMMENT_AUDIENCE = "/comment/list";
    public static final String FROWD_GET_CROWD_BY_COUPON = "/fans/special/getShotsByCoupon";
    public static final String GET_SHOTLIST = "/fans/square/v1/getSquareShotList";
    public static final String GET_SQUARELIST = "/fans/square/v1/getSquareList";
    public static final String GET_STARLIST = "/fans/square/getSquareStarList";
    public static final String GET_ONLINE_NUM = "/activity/getOnlineNum";
    public static final String GET_VR_ADVERTISE = "/vr/advertise";
    public static final String GET_LIVE_KDMCONTENT = "/play/getLivePlayInfo";


    /**
     * 首映礼
     */
    public static final String PREMIERE_GET_SHARE_INFO = "/activity/room/getShareInfo";
    public static final String POST_PRIZERECORD = "/prizeActivity/prizeRecord";
    public static final String PREMIERE_GET_TEMPLATE = "/activity/getTemplate";
    /**
     * Ends in createMagicFaceTask like UPLOAD_MAGIC_FACE, but this one is under /activity and that
     * one under /comment, so they are different paths.
     */
    public static final String PREMIERE_CREATE_MAGIC_FACE_TASK = "/activity/createMagicFaceTask";
    /**
     * Likewise differs from GET_UPLOAD_MAGIC_STATE only in the /activity root versus /comment.
     */
    public static final String PREMIERE_QUERY_FACE_TASK = "/activity/queryMagicFaceTask";
    public static final String VIDEO_HALL_SHARE = "/activity/room/shareSendTicket";
    public static final String PREMIERE_CAST_TYPE_LIST = "/activity/userType";
    public static final String PREMIERE_CLOSE_CHAMPAGNE = "/activity/studio/closeChampagne";
    public static final String PREMIERE_STAR_LIST = "/activity/castList";
    public static final String PREMIERE_COMMENT_DELETE = "/comment/delete";
    //首映礼评论
    public static final String PREMIERE_COMMENT_STAR_DETAIL = "/comment/premiere/mainCommentList";
    /**
     * Shares /comment with PREMIERE_COMMENT_STAR_DETAIL above but lacks its /premiere segment.
     */
    public static final String PREMIERE_STAR_COMMENT_LIST = "/comment/mainList";
    public static final String TICKET_SHOW = "/ticket/specialActivityAccept";
    public static final String POPLAYER_CONFIG = "/app/popplayer";

    public static final String DESTROY_GIVE_CODE = "/ticket/releaseGiveCode";
    public static final String GET_CROWD_INFO = "/fans/special/info";
    public static final String GIVE_TICKET_DETAIL = "/ticket/getFilmsPlanDetail";
    public static final String GET_INTERACTION_INFO = "/comment/getInteractionInfo";
    public static final String CROWD_CAN_JOIN = "/fans/special/canJoin";

    // 首映礼 - 获取所有演员图标
    public static final String PREMIERE_CAST_INFO_LIST = "/activity/getCastInfoList";
    // 首映礼 - 获取房间的演员数组
    public static final String PREMIERE_ROOL_CAST_LIST = "/activity/getRoomCastList";
    // 首映礼 - 获取下线用户列表
    public static final String PRIVATE_ROOM_USER_LIST = "/activity/getPackRoomUserList";
    // 首映礼 - 获取上线用户列表
    public static final String ROOM_STARANDOWN_LIST = "/activity/getRoomStarAndOwnList";
    // 跳转互动
    public static final String GO_TO_INTERACTION = "/comment/interaction";

    public static final String GET_PRIVACY_TIPS = "/comment/getPrivacyTips";

    public static final String GO_TO_SCORE = "/play/getActivityInfo";

    /**
     * 票夹
     */
    public static final String TICKET_ACCEPT = "/ticket/accept";
    /**
     * Uses the /ticketScreen root, unlike the other ticket constants here, which are all under
     * /ticket.
     */
    public static final String TICKET_RECORD_LIST_NEW = "/ticketScreen/shadowDetails";
    public static final String TICKET_FOLDER_LIST = "/ticket/wallet/films";
    public static final String TICKET_FOLDER_DETAIL = "/ticket/getWalletFilmsDetail";
    public static final String ACCEPT_TICKET_LIST = "/ticket/tickets/accept/list";
    public static final String ACCEPT_TICKET_RECORD_LIST = "/ticket/wallet/tickets/accept";
    //售卖机
    public static final String CREATE_GIVE_CODE = "/ticket/createGiveCode";
    public static final String JS_COMMENT_ADD = "/comment/add";
    public static final String JS_COMMENT_UPDATA = "/comment/update";
    /**
     * Same path as CROWD_COMMENT_REPLY further down, just as JS_COMMENT_ADD matches
     * CROWD_COMMENT_ADD.
     */
    public static final String JS_COMMENT_REPLY = "/comment/reply";

    public static final String REFUND_TICKET = "/pay/hdc/refund";
    public static final String CREATE_ORDER = "/order/flow/flowAdd";
    public static final String APP_SCENE_POPPLAYER = "/app/getSpecialPopPlayer";
    public static final String APP_GENERAL_POPPLAYER = "/app/getGeneralPopPlayer";

    public static final String GET_AVAILABLE_TICKET_NUM = "/ticket/getTicketNumBySpu";

    //附近的人
    public static final String GET_NEARBYLIST = "/fans/near/getNearList";
    //获取用户信息
    public static final String GET_USER_INFO_SESSION = "/fans/user/getUserInfo";
    /**
     * Ends in getUserInfo like GET_USER_INFO_SESSION on the line above, but sits under
     * /ucenter/friends rather than /fans/user, so the two are not the same path.
     */
    public static final String GET_USER_INFO = "/ucenter/friends/getUserInfo";
    //获取赠票页分享的数据
    public static final String CROWD_SHARE_DATA = "/activity/room/getShareData";
    public static final String CROWD_COMMENTLIST = "/comment/getCrowdCommentList";
    public static final String CROWD_COMMENTDETIAL = "/comment/detail";
    /**
     * CROWD_COMMENT_LIKE and CROWD_COMMENT_UNLIKE repeat the /comment/like and /comment/unLike
     * values held by the COMMUNITY_ and PREMIERE_ constants.
     */
    public static final String CROWD_COMMENT_LIKE = "/comment/like";
    public static final String CROWD_COMMENT_UNLIKE = "/comment/unLike";
    //回复评论
    public static final String CROWD_COMMENT_ADD = "/comment/add";
    //回复我的留影
    public static final String CROWD_COMMENT_REPLY = "/comment/reply";

    /**
     * 分享
     */
    public static final String MY_SHARE_INVITE = "/points/share/getInviteCode";
    public static final String SET_MY_SLOGAN = "/points/share/saveSlogan";
    public static final String GET_WECHAT_AUTH = "/points/wechat/auth";
    public static final String GET_WECHAT_AUTH_INFO = "/points/wechat/authInfo";

    /**
     * 设置备注
     */
    public static final String SET_FRIEND_REMARK = "/ucenter/friends/setRemark";
    public static final String GET_FRIEND_INFO = "/ucenter/friends/getFriendInfo";

    public static final String APPLY_SEAT = "/activity/room/applySeat";
    public static final String PULL_FRIEND_BLACK = "/ucenter/friends/pullBlack";


    public static final String USER_INFO = "/user/userInfo";
    public static final String GET_PERSON_INFO = "activity/getUserInfo";
    public static final String GET_PERSONAL_INFO = "user/userInfoByToken";
    public static final String UPLOAD_TOKEN = "/user/updateAccessToken";
    public static final String UPDATE_PASSWORD = "user/updatePassWord";
    /**
     * Same value as SAVE_USER_INFO; editing either leaves the other unchanged.
     */
    public static final String SAVE_PERSONAL_INFO  ="/user/updateUserData";

    public static final String PERSONAL_USER_INFO = "/user/userInfoByToken";
    public static final String USER_MESSAGE_LOGIN = "/user/messageLogin";
    /**
     * Built exactly like PRIVACY_AGGREMENT, H5_BASE_URL plus the same page path, so both hold the
     * same text, yet they are separate constants.
     */
    public static final String SERVICE_AGGREMENT = H5_BASE_URL + "/register_greement/index.html";
    public static final String LOGIN_MSG = "/user/getLoginMsg";

    public static final String FEED_BACK = "/app/issue";

    public static final String SYSTEM_MAINTENANCE = "/app/systemSwitch";
    /**
     * Same path as GET_LIGHTPARAMS near the top of the file.
     */
    public static final String GET_LIGHT_INFO = "/personal/movie/getLightParams";
    public static final String GET_PERSONAL_MOVIE_INFO = "/personal/movie/search";

    public static final String USER_FRIEND_LIST = "/fans/addressBook/getBookUserFriendList";

    public static final String REPORT_USER = "/report/reportUser";
    public static final String REPORT_COMMENT = "/report/reportFans";
    /**
     * REPORT_CHANGE_PLACE and FORBIDDEN_USER are under /activity/room, unlike REPORT_USER and
     * REPORT_COMMENT, which use /report.
     */
    public static final String REPORT_CHANGE_PLACE = "/activity/room/reportChangePlace";
    public static final String FORBIDDEN_USER = "/activity/room/updateForbidStatus";

    /**
     * 支付
     */
    public static final String PAY_WECHAT_INFO = "/pay/wxpay/confirm";
    public static final String PAY_WECHAT_VERIFY = "/pay/wxpay/notify";
    public static final String PAY_ALI_INFO =  "/pay/alipay/payOrderInfo";
    public static final String PAY_ALI_VERIFY =  "/pay/alipay/verifyPayment";

   public static final String UPLOAD_CID  = "/user/setUserCid";

    public static final String SPLASH_IMAGE_RUL = "/index/getStarPage";

    //上传日志信息
    public static final String UPLOAD_POINT_INFO = "/statistics/addData";

    public static final String UPLOAD_PUBLIC_KEY = "/play/uploadPublicKey";

    public static final String FILM_FESTIVAL = "/festival/filmFestivalDetail";

    public static final String QUERY_VR_DEVICE = "/vr/myDevice";
    public static final String BIND_VR_DEVICE = "/vr/connection";
    public static final String RELIEVE_VR_DEVICE = "/user/setTokenExp";
    public static final String GET_CERTIFICATE_URL = "/play/kdmAuth";
    public static final String AUTH_AND_REGIST = "/kdm/registerAndGetAuth";

    public static final String MY_TICKETS_LIST = "/screenRoom/playableTicketList";
    public static final String TICKET_STUB = "";

    /**
     * PRIVACY, AGREEMENT and URL_SLIDER are written out in full and take no part from H5_BASE_URL
     * or ALIYUN_BASE_URL, so changing those hosts does not move them.
     */
    public static final String PRIVACY = "https://web.service.example/privacy/privacy.html";
    public static final String AGREEMENT = "https://h5.service.example/agreement/index.html";
    /**
     * This address already carries a query string, so any extra parameter added to it must be
     * joined with "&" rather than "?".
     */
    public static final String URL_SLIDER = "https://h5.service.example/app/nc.html?showNavBar=0";
    //滑块验证结果校验
    public static final String SLIDER_CHECK = "/app/sliderCheck";
    /**
     * H5_BASE_URL plus a page one directory below the one in PRIVACY_AGGREMENT.
     */
    public static final String MY_COUPONS_INSTRUCTION_WEB_URL = H5_BASE_URL + "/register_greement/explain/index.html";

    public static final String ROOM_APPLAUD = "/activity/room/applaud";
    public static final String APPLY_READ = "/ucenter/friends/applyRead";


    public static final String PAY_DIRECTPAY = "/pay/directPay";  //预约订单创建


    //微信、微博的分享地址，未知环境返回空串
    public static String getShareWxUrl(){
        // Stays at this initial value when defaultMode matches none of the four case labels, and
        // that value is then returned unchanged.
        String url = "";
        // A switch on a String compares with equals, so matching is exact and case-sensitive. For
        // example, "official" matches but "Official" falls through every label. A null defaultMode
        // throws NullPointerException here. The field is read on every call, so changing the mode
        // at runtime affects the next call.
        switch (UrlMode.defaultMode){
            // Each case ends in break. Without it, control would fall through into the following
            // case's assignment, so for "beta" url would end up with the "test" case's value.
            case "beta":
                url = "https://api-test.service.example/web/getWeChat";
                break;
            case "test":
                url = "https://api-test.service.example/web/getWeChat";
                break;
            case "pre":
                url = "https://api-test.service.example/web/getWeChat";
                break;
            // All four labels assign the same address, so for any recognized mode the result does
            // not depend on which mode it is. Giving one mode its own host means editing only that
            // case.
            case "official":
                url = "https://api-test.service.example/web/getWeChat";
                break;
        }

        return url;
    }

    /**
     * Follows the same pattern as getShareWxUrl: the same four case labels, the same exact,
     * case-sensitive matching, the same NullPointerException on a null mode, and the same initial
     * value for an unmatched mode. Only the returned path differs.
     */
    public static String getShareSinaUrl(){
        String url = "";
        switch (UrlMode.defaultMode){
            case "beta":
                url = "https://api-test.service.example/ShareFilm/wbLogin";
                break;
            case "test":
                url = "https://api-test.service.example/ShareFilm/wbLogin";
                break;
            case "pre":
                url = "https://api-test.service.example/ShareFilm/wbLogin";
                break;
            case "official":
                // As in getShareWxUrl, every label here assigns one identical address, so the mode
                // only decides whether that address or the initial value is returned.
                url = "https://api-test.service.example/ShareFilm/wbLogin";
                break;
        }
        return url;
    }

}
