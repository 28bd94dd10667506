/**
 * Stand-in server: the endpoints of the main screen, personal centre, settings, feedback, account binding, web pages,
 * messages, the app's configuration, its general pop layers and the slider check.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MainEndpoints {
    private MainEndpoints() {
    }

    /** What this area keeps: the published app version, feedback, third-party bindings, prizes and read messages. */
    public static class MainState {
        /** Newest version code on offer; installs below minVersion must update. */
        public int latestVersion = 1;
        public int minVersion = 1;
        public String tips = "修复已知问题";
        /** The update's APK, served by this server itself; apk null: taken off, its download answers 404. */
        public String downloadUrl = "https://" + System.getProperty("motv.host") + "/app/download/motv.apk";
        public byte[] apk = "PK\u0003\u0004 motv update".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        /** The titles of the personal centre's top ad (a type-2 navigation entry), when the server has one. */
        public String[] topAd;
        public final List<Feedback> feedbacks = new ArrayList<>();
        /** user id → uType (3 WeChat, 4 QQ, 5 Weibo) → binding. */
        public final Map<String, Map<Integer, Binding>> bindings = new ConcurrentHashMap<>();
        /** user id → prize records, newest first. */
        public final Map<String, List<Prize>> prizes = new ConcurrentHashMap<>();
        /** "userId/msgId" of the messages each user has read. */
        public final Set<String> readMessages = ConcurrentHashMap.newKeySet();
        /** user id → the notices (message bars) held for the user, oldest first. */
        public final Map<String, List<Notice>> notices = new ConcurrentHashMap<>();
        /**
         * The app's configuration (/app/config): key → value, as ConfigBean's fields (servicePhone,
         * userAgreementUrl, privacyAgreementUrl, feedbackUrl, playReport, vrButton, ...) and any other.
         */
        public final Map<String, Object> config = new ConcurrentHashMap<>();
        /** The general pop layers (/app/getGeneralPopPlayer), served whatever their time; the app picks the valid ones. */
        public final List<Pop> pops = new CopyOnWriteArrayList<>();
        /** The session ids of the slider checks that passed. */
        public final List<String> sliderChecks = new CopyOnWriteArrayList<>();

        public Pop addPop(State state, String url, long startTime, long endTime, int popNumType, int popNum, int priority, String... hosts) {
            Pop pop = new Pop((int) state.nextId(), hosts, url, startTime, endTime, popNumType, popNum, priority);
            pops.add(pop);
            return pop;
        }

        public synchronized Notice addNotice(State state, State.User user, String chatId, String title, String content, String skipLink) {
            Notice notice = new Notice(String.valueOf(state.nextId()), chatId, title, content, skipLink);
            notices.computeIfAbsent(user.id, k -> new ArrayList<>()).add(notice);
            return notice;
        }

        public synchronized Prize addPrize(State state, State.User user, String type, String name, String code, String targetUrl,
                                           String sourceName) {
            Prize prize = new Prize(String.valueOf(state.nextId()), type, name, code, targetUrl, sourceName);
            prizes.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, prize);
            return prize;
        }
    }

    public static class Feedback {
        public final String userId;
        public final String contact;
        public final String content;

        Feedback(String userId, String contact, String content) {
            this.userId = userId;
            this.contact = contact;
            this.content = content;
        }
    }

    public static class Binding {
        public final String id;
        public final String identity;
        public final String nickName;

        Binding(String id, String identity, String nickName) {
            this.id = id;
            this.identity = identity;
            this.nickName = nickName;
        }
    }

    public static class Prize {
        public final String id;
        public final String type;
        public final String prizeName;
        public final String code;
        /** Where "use" takes the user (an app link). */
        public final String targetUrl;
        /** The activity that gave the prize. */
        public final String sourceName;
        /** When the prize can be used, from its award for 30 days (ms); past endTime it is invalid. */
        public final long startTime = System.currentTimeMillis();
        public long endTime = startTime + 30L * 24 * 3600 * 1000;

        Prize(String id, String type, String prizeName, String code, String targetUrl, String sourceName) {
            this.id = id;
            this.type = type;
            this.prizeName = prizeName;
            this.code = code;
            this.targetUrl = targetUrl;
            this.sourceName = sourceName;
        }
    }

    /** A system notice in a chat, as the message bar reads it; isRead is what the app last reported ("0" shown, "1" opened). */
    public static class Notice {
        public final String id;
        public final String chatId;
        public final String noticeTitle;
        public final String noticeContent;
        public final String skipLink;
        public final int noticeType = 2;
        public final int dwellTime = 3;
        public final long sendTime = System.currentTimeMillis() / 1000;
        public String isRead;

        Notice(String id, String chatId, String noticeTitle, String noticeContent, String skipLink) {
            this.id = id;
            this.chatId = chatId;
            this.noticeTitle = noticeTitle;
            this.noticeContent = noticeContent;
            this.skipLink = skipLink;
        }
    }

    /**
     * A pop layer page shown on the listed page hosts between startTime and endTime (ms): popNumType 1
     * each time, 2 until the app has counted popNum shows; higher priority first.
     */
    public static class Pop {
        public final int id;
        public final String[] hosts;
        public final String url;
        public final long startTime;
        public final long endTime;
        public final int popNumType;
        public final int popNum;
        public final int priority;

        Pop(int id, String[] hosts, String url, long startTime, long endTime, int popNumType, int popNum, int priority) {
            this.id = id;
            this.hosts = hosts;
            this.url = url;
            this.startTime = startTime;
            this.endTime = endTime;
            this.popNumType = popNumType;
            this.popNum = popNum;
            this.priority = priority;
        }
    }

    private static final int[] THIRD_TYPES = {3, 4, 5};

    static void register(StubServer server) {
        server.onFile("/app/download/motv.apk", req -> req.state.area(MainState.class).apk);
        server.on("/app/version", req -> {
            MainState main = req.state.area(MainState.class);
            int installed = Integer.parseInt(req.require("version"));
            req.require("appId");
            Map<String, Object> data = new HashMap<>();
            data.put("updateType", installed >= main.latestVersion ? 0 : installed < main.minVersion ? 2 : 1);
            data.put("latestVersion", main.latestVersion);
            data.put("downloadUrl", main.downloadUrl);
            data.put("tips", main.tips);
            return data;
        });
        server.on("/personal/navigation/v1/getList", MainEndpoints::navigation);
        server.on("/screenRoom/ticketList", req -> {
            List<State.Ticket> playable = new ArrayList<>();
            for (State.Ticket ticket : req.state.ticketsOf(req.user())) {
                if ("unused".equals(ticket.status)) {
                    playable.add(ticket);
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            boolean end = page(req, playable, ticket -> {
                Map<String, Object> sku = new HashMap<>();
                sku.put("skuId", ticket.sku.skuId);
                sku.put("filmName", ticket.sku.film.name);
                Map<String, Object> item = new HashMap<>();
                item.put("ticketNo", ticket.ticketNo);
                item.put("skuInfo", sku);
                page.add(item);
            });
            Map<String, Object> data = new HashMap<>();
            data.put("isEnd", end ? 1 : 0);
            data.put("list", page);
            return data;
        });
        server.on("/app/issue", req -> {
            String content = req.require("content");
            String contact = req.param("contact") == null ? "" : req.param("contact");
            if (content.length() > 1000 || contact.length() > 50) {
                throw new StubServer.Fail(100002, "内容过长");
            }
            State.User user = req.state.userByToken(req.header("Authorization"));
            MainState main = req.state.area(MainState.class);
            synchronized (main) {
                main.feedbacks.add(new Feedback(user == null ? null : user.id, contact, content));
            }
            return null;
        });
        server.on("/user/getAuthListByUserId", req -> {
            Map<Integer, Binding> bound = bindingsOf(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type : THIRD_TYPES) {
                Binding binding = bound.get(type);
                Map<String, Object> slot = new HashMap<>();
                slot.put("uType", type);
                slot.put("bindStatus", binding == null ? 0 : 1);
                slot.put("id", binding == null ? null : binding.id);
                slot.put("nickName", binding == null ? null : binding.nickName);
                list.add(slot);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", list);
            return data;
        });
        server.on("/user/bindingByToken", req -> {
            Map<Integer, Binding> bound = bindingsOf(req);
            int type = Integer.parseInt(req.require("uType"));
            String identity = req.require("uIdentity");
            if (Arrays.stream(THIRD_TYPES).noneMatch(t -> t == type)) {
                throw new StubServer.Fail(100003, "不支持的账号类型");
            }
            synchronized (req.state.area(MainState.class)) {
                for (Map<Integer, Binding> other : req.state.area(MainState.class).bindings.values()) {
                    Binding taken = other.get(type);
                    if (taken != null && taken.identity.equals(identity)) {
                        throw new StubServer.Fail(300000301, "该账号已绑定其他用户");
                    }
                }
                bound.put(type, new Binding(String.valueOf(req.state.nextId()), identity, req.param("uNickname")));
            }
            return null;
        });
        server.on("/user/releaseAuthBinding", req -> {
            Map<Integer, Binding> bound = bindingsOf(req);
            String id = req.require("id");
            if (!bound.entrySet().removeIf(e -> e.getValue().id.equals(id))) {
                throw new StubServer.Fail(300000302, "未绑定该账号");
            }
            return null;
        });
        server.on("/prizeActivity/prizeRecord", req -> {
            String type = req.param("type");
            List<Prize> mine = new ArrayList<>();
            MainState main = req.state.area(MainState.class);
            synchronized (main) {
                for (Prize prize : main.prizes.getOrDefault(req.user().id, new ArrayList<>())) {
                    if (type == null || type.equals(prize.type)) {
                        mine.add(prize);
                    }
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
            boolean end = page(req, mine, prize -> {
                Map<String, Object> item = new HashMap<>();
                item.put("id", prize.id);
                item.put("prizeName", prize.prizeName);
                item.put("code", prize.code);
                item.put("targetUrl", prize.targetUrl);
                item.put("sourceName", prize.sourceName);
                item.put("startTime", day.format(new Date(prize.startTime)));
                item.put("endTime", day.format(new Date(prize.endTime)));
                item.put("status", prize.endTime < System.currentTimeMillis() ? 1 : 0);
                page.add(item);
            });
            Map<String, Object> data = new HashMap<>();
            data.put("isEnd", end ? 1 : 0);
            data.put("list", page);
            return data;
        });
        server.on("/message/setMsgRead", req -> {
            req.state.area(MainState.class).readMessages.add(req.user().id + "/" + req.require("msgId"));
            return null;
        });
        server.on("/message/notification/list", req -> {
            MainState main = req.state.area(MainState.class);
            List<Notice> newer = new ArrayList<>();
            synchronized (main) {
                // The notices after the one with the given id (the last the app has seen); all of them for an id it doesn't hold.
                for (Notice notice : main.notices.getOrDefault(req.user().id, new ArrayList<>())) {
                    newer.add(notice);
                    if (notice.id.equals(req.param("id"))) {
                        newer.clear();
                    }
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("notices", newer);
            return data;
        });
        server.on("/message/notification/read", req -> {
            MainState main = req.state.area(MainState.class);
            String isRead = req.require("isRead");
            synchronized (main) {
                for (Notice notice : main.notices.getOrDefault(req.user().id, new ArrayList<>())) {
                    if (notice.id.equals(req.require("id")) && notice.chatId.equals(req.require("chatId"))) {
                        // An opened notice stays opened.
                        notice.isRead = "1".equals(notice.isRead) ? notice.isRead : isRead;
                        return null;
                    }
                }
            }
            throw new StubServer.Fail(100002, "消息不存在");
        });
        server.on("/app/config", req -> req.state.area(MainState.class).config);
        server.on("/app/getGeneralPopPlayer", req -> req.state.area(MainState.class).pops);
        // A plain stand-in of the bot-check service: a finished slider carries its session, signature and token.
        server.on("/app/sliderCheck", req -> {
            String sessionId = req.require("sessionId");
            req.require("sig");
            req.require("token");
            req.state.area(MainState.class).sliderChecks.add(sessionId);
            return null;
        });
    }

    /**
     * The personal centre's buttons: the top ad when there is one, the asset group, the social group and
     * settings, with the logged-in user's usable ticket count as an asset.
     */
    private static Object navigation(StubServer.Req req) {
        List<Map<String, Object>> navigation = new ArrayList<>();
        String[] topAd = req.state.area(MainState.class).topAd;
        if (topAd != null) {
            navigation.add(group(2, topAd));
        }
        navigation.add(group(1, "票夹", "卡券", "我的订单"));
        navigation.add(group(1, "消息", "通讯录", "VR设备"));
        navigation.add(group(1, "完善资料", "隐私设置"));
        navigation.add(group(1, "设置"));
        List<Map<String, Object>> assets = new ArrayList<>();
        State.User user = req.state.userByToken(req.header("Authorization"));
        if (user != null) {
            long usable = req.state.ticketsOf(user).stream().filter(t -> "unused".equals(t.status)).count();
            Map<String, Object> tickets = new LinkedHashMap<>();
            tickets.put("key", "待入场门票");
            tickets.put("val", String.valueOf(usable));
            assets.add(tickets);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("navigationList", navigation);
        data.put("assets", assets);
        return data;
    }

    private static Map<String, Object> group(int type, String... titles) {
        List<Map<String, Object>> buttons = new ArrayList<>();
        for (String title : titles) {
            Map<String, Object> button = new HashMap<>();
            button.put("title", title);
            if ("票夹".equals(title)) {
                button.put("url", "dayoucinema://ticketList");
            } else if ("完善资料".equals(title)) {
                button.put("url", "dayoucinema://personGuide");
            } else if ("隐私设置".equals(title)) {
                button.put("url", "dayoucinema://privacySetting");
            }
            buttons.add(button);
        }
        Map<String, Object> group = new HashMap<>();
        group.put("type", type);
        group.put("data", buttons);
        return group;
    }

    private static Map<Integer, Binding> bindingsOf(StubServer.Req req) {
        return req.state.area(MainState.class).bindings.computeIfAbsent(req.user().id, k -> new ConcurrentHashMap<>());
    }

    /** Hands the items of the requested page (page from 1, pageSize) to the sink; true when it is the last page. */
    private static <T> boolean page(StubServer.Req req, List<T> all, java.util.function.Consumer<T> sink) {
        int page = Integer.parseInt(req.require("page"));
        int size = Integer.parseInt(req.require("pageSize"));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        all.subList(from, to).forEach(sink);
        return to >= all.size();
    }
}
