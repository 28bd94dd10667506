package com.pribenix.baseui.core;

import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Deep-link host → ARouter path. A link "scheme://host?a=b" opens the page routed at
 * sHashMap.get(host). Several hosts may share a path (the main screen's tabs); the first one
 * listed is the page's own host.
 */
public class RouterMap {

    public static final HashMap<String, String> sHashMap = new LinkedHashMap<>();

    static {
        // 首页：购票 / 放映厅 / 我的
        sHashMap.put("main", "/app/MainActivity");
        sHashMap.put("showHall", "/app/MainActivity");
        sHashMap.put("mine", "/app/MainActivity");
        // H5 页面
        sHashMap.put("web", "/app/WebActivity");
        // 优惠券列表
        sHashMap.put("couponList", "/user/MyCouponsActivity");
        // 我的订单
        sHashMap.put("ticketList", "/ticket/TicketFolderActivity");
        // 影片详情（新版）、全部场次、片抽文章、片抽短片：购票页 banner 的链接
        sHashMap.put("videoDetail2", "/sellticket/VideoDetail2Activity");
        sHashMap.put("allTimes", "/sellticket/AllTimesActivity");
        sHashMap.put("articleList", "/sellticket/ArticlelistActivity");
        sHashMap.put("mobileMir", "/sellticket/MobileMirActivity");
        // 完善资料引导、隐私设置：个人中心的按钮
        sHashMap.put("personGuide", "/passport/PersonGuideActivity");
        sHashMap.put("privacySetting", "/user/PrivacySettingActivity");
        // 赠票、亲友赠票详情：影片详情的赠票链接
        sHashMap.put("giveTicket", "/ticket/GiveTicketActivity");
        sHashMap.put("givenTicketDetail", "/ticket/GivenTicketDetailActivity");
    }

    private RouterMap() {
    }

    /**
     * First segment of an ARouter path: "/privateChat/ChatActivity" gives "privateChat".
     */
    public static String getFirstHostByPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        int end = trimmed.indexOf('/');
        return end < 0 ? trimmed : trimmed.substring(0, end);
    }

    /**
     * The host naming the page of a class, or "" for a page no host leads to (the message bar
     * counts such a page as one it doesn't show on).
     */
    public static String getHostByClass(Class<?> clazz) {
        Map<String, Class<?>> resolved = new HashMap<>();
        for (Map.Entry<String, String> entry : sHashMap.entrySet()) {
            String path = entry.getValue();
            if (!resolved.containsKey(path)) {
                resolved.put(path, destinationOf(path));
            }
            if (clazz == resolved.get(path)) {
                return entry.getKey();
            }
        }
        return "";
    }

    private static Class<?> destinationOf(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (RuntimeException e) {
            // No route for the path, or ARouter not initialised yet.
            return null;
        }
    }
}
