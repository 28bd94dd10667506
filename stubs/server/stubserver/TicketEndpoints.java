/**
 * Stand-in server: the endpoints of the ticket folder, giving tickets, coupons and key codes.
 * Tickets are the shared State's; give codes, accept records, coupons and key codes are this
 * area's (TicketState).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class TicketEndpoints {
    /** A kind of coupon: what a key code redeems into. Prices are in fen. */
    public static class CouponKind {
        public final String name;
        /** 0 exchange (the whole ticket), 1 buy at price, 2 price off. */
        public final int couponType;
        /** 1 one film (spuId), 0 every film. */
        public final int discountType;
        public final String spuId;
        public final int price;
        /** Valid only in a film's screening rooms: its films list their room sessions, and no skus. */
        public final boolean roomsOnly;

        public CouponKind(String name, int couponType, int discountType, String spuId, int price) {
            this(name, couponType, discountType, spuId, price, false);
        }

        public CouponKind(String name, int couponType, int discountType, String spuId, int price, boolean roomsOnly) {
            this.name = name;
            this.couponType = couponType;
            this.discountType = discountType;
            this.spuId = spuId;
            this.price = price;
            this.roomsOnly = roomsOnly;
        }

        boolean appliesTo(State.Sku sku) {
            return spuId == null || spuId.equals(sku.film.spuId);
        }

        /** What one ticket of the sku costs with this coupon, in fen. */
        int payFor(State.Sku sku) {
            switch (couponType) {
                case 0:
                    return 0;
                case 1:
                    return Math.min(sku.price, price);
                default:
                    return Math.max(0, sku.price - price);
            }
        }
    }

    /** A user's coupon. status 0 usable, 1 used. */
    public static class Coupon {
        public final String couponId;
        public final State.User owner;
        public final CouponKind kind;
        public int status;
        final long endTime = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;

        Coupon(String couponId, State.User owner, CouponKind kind) {
            this.couponId = couponId;
            this.owner = owner;
            this.kind = kind;
        }

        boolean usableFor(State.User user, State.Sku sku) {
            return owner == user && status == 0 && kind.appliesTo(sku);
        }
    }

    /** Tickets a user put into a give code; each friend who accepts takes one. */
    public static class GiveCode {
        public final String code;
        public final State.User giver;
        public final State.Sku sku;
        public final List<State.Ticket> tickets;
        public final int channel;
        final long createTime = System.currentTimeMillis();

        GiveCode(String code, State.User giver, State.Sku sku, List<State.Ticket> tickets, int channel) {
            this.code = code;
            this.giver = giver;
            this.sku = sku;
            this.tickets = tickets;
            this.channel = channel;
        }
    }

    /** A ticket of a give code that a friend accepted. */
    public static class Accept {
        public final GiveCode giveCode;
        public final State.Ticket ticket;
        public final State.User acceptor;
        final long time = System.currentTimeMillis();

        Accept(GiveCode giveCode, State.Ticket ticket, State.User acceptor) {
            this.giveCode = giveCode;
            this.ticket = ticket;
            this.acceptor = acceptor;
        }
    }

    public static class TicketState {
        public final List<GiveCode> giveCodes = new ArrayList<>();
        public final List<Accept> accepts = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        /** Key codes not yet redeemed, each with the coupon it redeems into. */
        public final Map<String, CouponKind> keyCodes = new LinkedHashMap<>();

        public TicketState() {
            CouponKind[] kinds = {
                    new CouponKind("全场观影兑换券", 0, 0, null, 0),
                    new CouponKind("《山海之间》兑换券", 0, 1, "201", 0),
                    new CouponKind("10元立减券", 2, 0, null, 1000),
                    new CouponKind("放映厅观影兑换券", 0, 0, null, 0, true),
            };
            for (CouponKind kind : kinds) {
                for (int i = 0; i < 2; i++) {
                    keyCodes.put(UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase(Locale.ROOT), kind);
                }
            }
        }

        public synchronized Coupon issueCoupon(State.User owner, CouponKind kind) {
            Coupon coupon = new Coupon("C" + UUID.randomUUID().toString().substring(0, 8), owner, kind);
            coupons.add(0, coupon);
            return coupon;
        }

        public synchronized Coupon coupon(String couponId) {
            for (Coupon coupon : coupons) {
                if (coupon.couponId.equals(couponId)) {
                    return coupon;
                }
            }
            return null;
        }

        synchronized List<Accept> acceptsOf(State.User acceptor) {
            List<Accept> list = new ArrayList<>();
            for (Accept accept : accepts) {
                if (accept.acceptor == acceptor) {
                    list.add(accept);
                }
            }
            return list;
        }

        /** The latest accept of the ticket, from the give code (from any when code is null). */
        synchronized Accept acceptOf(GiveCode code, State.Ticket ticket) {
            for (int i = accepts.size() - 1; i >= 0; i--) {
                Accept accept = accepts.get(i);
                if (accept.ticket == ticket && (code == null || accept.giveCode == code)) {
                    return accept;
                }
            }
            return null;
        }
    }

    private TicketEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/ticket/wallet/films", TicketEndpoints::folder);
        server.on("/ticket/getWalletFilmsDetail", TicketEndpoints::folderDetail);
        server.on("/ticket/getFilmsPlanDetail", TicketEndpoints::giveDetail);
        server.on("/ticket/createGiveCode", TicketEndpoints::createGiveCode);
        server.on("/ticket/releaseGiveCode", TicketEndpoints::releaseGiveCode);
        server.on("/ticket/accept", TicketEndpoints::accept);
        server.on("/ticket/tickets/accept/list", req -> acceptList(req, "skuId"));
        server.on("/ticket/wallet/tickets/accept", req -> acceptList(req, "spuId"));
        server.on("/coupon/list", TicketEndpoints::couponList);
        server.on("/coupon/addCoupon", TicketEndpoints::addCoupon);
        server.on("/coupon/couponFilm/spuList", TicketEndpoints::couponFilms);
        server.on("/coupon/couponFilm/skuList", TicketEndpoints::couponFilmSkus);
    }

    // ---------------- 票夹 ----------------

    /** The tickets the user gave away and that a friend accepted, of one film. */
    private static List<Accept> givenAway(TicketState tickets, State.User user, String spuId) {
        List<Accept> list = new ArrayList<>();
        synchronized (tickets) {
            for (Accept accept : tickets.accepts) {
                if (accept.giveCode.giver == user && accept.giveCode.sku.film.spuId.equals(spuId)) {
                    list.add(accept);
                }
            }
        }
        return list;
    }

    private static Object folder(StubServer.Req req) {
        State.User user = req.user();
        TicketState tickets = req.state.area(TicketState.class);
        Map<String, List<State.Ticket>> byFilm = new LinkedHashMap<>();
        for (State.Ticket ticket : req.state.ticketsOf(user)) {
            byFilm.computeIfAbsent(ticket.sku.film.spuId, k -> new ArrayList<>()).add(ticket);
        }
        for (State.Film film : req.state.films.values()) {
            if (!byFilm.containsKey(film.spuId) && !givenAway(tickets, user, film.spuId).isEmpty()) {
                byFilm.put(film.spuId, new ArrayList<>());
            }
        }
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, List<State.Ticket>> entry : byFilm.entrySet()) {
            State.Film film = req.state.films.get(entry.getKey());
            items.add(map("spuId", film.spuId, "filmName", film.name, "filmPosterUrl", "",
                    "status", 0, "schedule", screen(film.skus.get(0)), "filmVersion", film.skus.get(0).name,
                    "total", entry.getValue().size() + givenAway(tickets, user, film.spuId).size(),
                    "unplayableContent", ""));
        }
        return page(req, items, "item");
    }

    private static Object folderDetail(StubServer.Req req) {
        State.User user = req.user();
        State.Film film = film(req, req.require("spuId"));
        TicketState tickets = req.state.area(TicketState.class);
        List<Object> giveList = new ArrayList<>();
        for (Accept accept : givenAway(tickets, user, film.spuId)) {
            giveList.add(map("ticketContent", ticketContent(accept.ticket.sku), "ticketNo", accept.ticket.ticketNo,
                    "createTime", time(accept.time), "acceptUser", accept.acceptor.nickname, "profilePhoto", ""));
        }
        List<Object> watchList = new ArrayList<>();
        for (State.Ticket ticket : req.state.ticketsOf(user)) {
            if (!ticket.sku.film.spuId.equals(film.spuId)) {
                continue;
            }
            int status = "used".equals(ticket.status) ? 2 : "giving".equals(ticket.status) ? 4 : 0;
            String statusContent = status == 2 ? "已观看" : status == 4 ? "赠送中" : "去观看";
            Accept received = tickets.acceptOf(null, ticket);
            watchList.add(map("ticketContent", ticketContent(ticket.sku), "ticketNo", ticket.ticketNo,
                    "createTime", received == null ? "" : time(received.time), "statusContent", statusContent,
                    "status", status));
        }
        return map("spuId", film.spuId, "filmName", film.name, "filmPosterUrl", "", "schedule", screen(film.skus.get(0)),
                "total", giveList.size() + watchList.size(), "unplayableContent", "", "content", "",
                "giveList", giveList, "watchList", watchList);
    }

    // ---------------- 赠票 ----------------

    private static Object giveDetail(StubServer.Req req) {
        State.User user = req.user();
        State.Sku sku = sku(req, req.require("skuId"));
        TicketState tickets = req.state.area(TicketState.class);
        int available = 0;
        int watched = 0;
        List<Object> watchList = new ArrayList<>();
        for (State.Ticket ticket : req.state.ticketsOf(user)) {
            if (ticket.sku != sku) {
                continue;
            }
            if ("unused".equals(ticket.status)) {
                available++;
            } else if ("used".equals(ticket.status)) {
                watched++;
                watchList.add(map("startTime", "", "status", 2));
            }
        }
        List<Object> giveList = new ArrayList<>();
        int given = 0;
        synchronized (tickets) {
            for (GiveCode code : tickets.giveCodes) {
                if (code.giver != user || code.sku != sku) {
                    continue;
                }
                List<Object> details = new ArrayList<>();
                for (Accept accept : tickets.accepts) {
                    if (accept.giveCode == code) {
                        details.add(map("acceptTime", time(accept.time), "acceptUser", accept.acceptor.nickname,
                                "profilePhoto", "", "ticketNo", accept.ticket.ticketNo));
                    }
                }
                given += code.tickets.size();
                giveList.add(0, map("giveTime", time(code.createTime), "total", code.tickets.size(), "accept", details.size(),
                        "statusContent", details.size() == code.tickets.size() ? "已领完" : "已领取" + details.size() + "/" + code.tickets.size(),
                        "giveCode", code.code, "skuId", Integer.parseInt(sku.skuId),
                        "channel", code.channel == 1 ? "微博" : "微信", "details", details));
            }
        }
        Map<String, Object> skuInfo = map("isNarrator", 0, "spuId", sku.film.spuId, "skuId", Integer.parseInt(sku.skuId),
                "filmName", sku.film.name, "filmVersion", sku.name, "schedule", screen(sku), "filmLength", 120,
                "filmPosterUrl", "", "verticalPosterUrl", "", "playableTime", "", "unplayableTime", "");
        return map("skuInfo", skuInfo, "status", 0, "source", 0, "total", available + watched + given,
                "availableNum", available, "giveNum", given, "watchNum", watched,
                "watchList", watchList, "giveList", giveList);
    }

    private static Object createGiveCode(StubServer.Req req) {
        State.User user = req.user();
        State.Sku sku = sku(req, req.require("skuId"));
        int num = number(req.require("ticketNum"));
        int channel = number(req.require("channelId"));
        if (num <= 0) {
            throw new StubServer.Fail(105001001, "请输入赠送张数");
        }
        List<State.Ticket> picked = new ArrayList<>();
        synchronized (req.state) {
            for (State.Ticket ticket : req.state.ticketsOf(user)) {
                if (ticket.sku == sku && "unused".equals(ticket.status) && picked.size() < num) {
                    picked.add(ticket);
                }
            }
            if (picked.size() < num) {
                throw new StubServer.Fail(105001002, "可赠送的票不足" + num + "张");
            }
            for (State.Ticket ticket : picked) {
                ticket.status = "giving";
            }
        }
        TicketState tickets = req.state.area(TicketState.class);
        GiveCode code = new GiveCode("G" + req.state.nextId(), user, sku, picked, channel);
        synchronized (tickets) {
            tickets.giveCodes.add(code);
        }
        String url = "https://share.invalid/give?code=" + code.code;
        return map("giveCode", code.code, "shareUrl", url, "imageUrl", "",
                "shareContent", user.nickname + "送你" + num + "张《" + sku.film.name + "》");
    }

    private static Object releaseGiveCode(StubServer.Req req) {
        State.User user = req.user();
        TicketState tickets = req.state.area(TicketState.class);
        GiveCode code = giveCode(tickets, req.require("giveCode"));
        if (code.giver != user) {
            throw new StubServer.Fail(105001003, "赠送码不存在");
        }
        synchronized (tickets) {
            for (Accept accept : tickets.accepts) {
                if (accept.giveCode == code) {
                    throw new StubServer.Fail(105001004, "赠票已被领取，不能撤回");
                }
            }
            tickets.giveCodes.remove(code);
        }
        synchronized (req.state) {
            for (State.Ticket ticket : code.tickets) {
                ticket.status = "unused";
            }
        }
        return null;
    }

    /** A friend takes one ticket of a give code. */
    private static Object accept(StubServer.Req req) {
        State.User user = req.user();
        TicketState tickets = req.state.area(TicketState.class);
        GiveCode code = giveCode(tickets, req.require("giveCode"));
        if (code.giver == user) {
            throw new StubServer.Fail(105001005, "不能领取自己赠送的票");
        }
        State.Ticket taken = null;
        synchronized (tickets) {
            for (State.Ticket ticket : code.tickets) {
                Accept accept = tickets.acceptOf(code, ticket);
                if (accept != null && accept.acceptor == user) {
                    throw new StubServer.Fail(105001006, "你已领取过该赠票");
                }
                if (accept == null && taken == null) {
                    taken = ticket;
                }
            }
            if (taken == null) {
                throw new StubServer.Fail(105001007, "赠票已被领完");
            }
            tickets.accepts.add(new Accept(code, taken, user));
        }
        synchronized (req.state) {
            taken.owner = user;
            taken.status = "unused";
        }
        return map("skuId", code.sku.skuId);
    }

    /** The tickets the user accepted from friends, of one sku (key skuId) or one film (key spuId). */
    private static Object acceptList(StubServer.Req req, String key) {
        State.User user = req.user();
        String id = req.require(key);
        List<Object> list = new ArrayList<>();
        for (Accept accept : req.state.area(TicketState.class).acceptsOf(user)) {
            State.Sku sku = accept.ticket.sku;
            if (!id.equals("skuId".equals(key) ? sku.skuId : sku.film.spuId)) {
                continue;
            }
            State.User giver = accept.giveCode.giver;
            list.add(map("acceptTime", time(accept.time), "acceptUser", user.nickname, "giveUser", giver.nickname,
                    "giveUserId", Integer.parseInt(giver.id), "giveUserImg", "",
                    "ticketContent", ticketContent(sku), "ticketNo", accept.ticket.ticketNo));
        }
        return list;
    }

    // ---------------- 优惠券 ----------------

    private static Object couponList(StubServer.Req req) {
        State.User user = req.user();
        TicketState tickets = req.state.area(TicketState.class);
        List<Object> items = new ArrayList<>();
        synchronized (tickets) {
            for (Coupon coupon : tickets.coupons) {
                if (coupon.owner == user) {
                    items.add(coupon(coupon, 0));
                }
            }
        }
        return page(req, items, "item");
    }

    private static Object addCoupon(StubServer.Req req) {
        State.User user = req.user();
        String code = req.require("couponCode");
        TicketState tickets = req.state.area(TicketState.class);
        CouponKind kind;
        synchronized (tickets) {
            kind = tickets.keyCodes.remove(code);
        }
        if (kind == null) {
            throw new StubServer.Fail(106003001, "兑换码无效或已被使用");
        }
        tickets.issueCoupon(user, kind);
        return null;
    }

    private static Object couponFilms(StubServer.Req req) {
        State.User user = req.user();
        Coupon coupon = ownCoupon(req, user, req.require("couponId"));
        String only = req.param("spuId");
        List<Object> films = new ArrayList<>();
        for (State.Film film : req.state.films.values()) {
            if ((coupon.kind.spuId == null || coupon.kind.spuId.equals(film.spuId))
                    && (only == null || only.isEmpty() || only.equals(film.spuId))) {
                List<Map<String, Object>> skus = new ArrayList<>();
                for (State.Sku sku : film.skus) {
                    skus.add(map("skuId", sku.skuId, "filmId", film.filmId, "filmName", film.name, "filmTitle", film.name,
                            "screenType", screen(sku), "screenTypeVal", sku.name + " " + screen(sku), "fileLanguage", "国语",
                            "sumPrice", yuan(sku.price), "basePrice", yuan(sku.price), "isActivity", "0",
                            "isSelect", coupon.status == 0 ? "1" : "0", "videoType", "1", "videoCaption", "中文字幕",
                            "videoClarity", "1080P", "stockNum", String.valueOf(sku.stock), "maxNum", "4", "roomId", "",
                            "imgPath", "", "imgBgPath", "", "onlineEndTimeVal", "", "filmIntroduction", ""));
                }
                // a rooms-only coupon's sessions: the film's rooms as every session lists them (first sku, 20:00, two days)
                List<Object> rooms = new ArrayList<>();
                for (int day = 0; coupon.kind.roomsOnly && day < 2; day++) {
                    Map<String, Object> room = new LinkedHashMap<>(skus.get(0));
                    room.put("roomId", "r" + film.filmId + "-" + day);
                    room.put("roomName", (day == 0 ? "今天" : "明天") + " 20:00");
                    rooms.add(room);
                }
                films.add(map("spuId", film.spuId, "filmId", film.filmId, "filmName", film.name, "filmTitle", film.name,
                        "imgPath", "", "fileLanguage", "国语", "spuDuration", "120分钟",
                        "screenTag", coupon.kind.roomsOnly ? "放映厅" : "",
                        "sku", coupon.kind.roomsOnly ? null : skus, "screenSku", rooms));
            }
        }
        int size = 6;
        int pageNo = Math.max(1, number(req.params.getOrDefault("page", "1")));
        int from = Math.min(films.size(), (pageNo - 1) * size);
        int to = Math.min(films.size(), from + size);
        Map<String, Object> pageBean = map("isEnd", to >= films.size() ? 1 : 0, "item", new ArrayList<>(films.subList(from, to)),
                "pageNum", pageNo, "pageSize", size, "pages", (films.size() + size - 1) / size, "total", films.size());
        return map("couponInfo", coupon(coupon, 0), "pageBean", pageBean);
    }

    private static Object couponFilmSkus(StubServer.Req req) {
        State.User user = req.user();
        Coupon coupon = ownCoupon(req, user, req.require("couponId"));
        State.Film film = film(req, req.require("spuId"));
        if (coupon.status != 0 || (coupon.kind.spuId != null && !coupon.kind.spuId.equals(film.spuId))) {
            throw new StubServer.Fail(106005008, "该优惠券不适用于此影片");
        }
        return skuInfo(film, film.skus);
    }

    // ---------------- 共用 ----------------

    /** A coupon as the app's CouponBean; checked 1 marks the one chosen for an order. */
    static Map<String, Object> coupon(Coupon coupon, int checked) {
        CouponKind kind = coupon.kind;
        String[] typeNames = {"兑换券", "低价购", "立减"};
        return map("couponId", coupon.couponId, "spuId", kind.spuId == null ? "" : kind.spuId,
                "activityName", kind.name, "endTime", "有效期至" + time(coupon.endTime),
                "remarks", kind.spuId == null ? "全场影片可用" : "限指定影片使用",
                "price", yuan(kind.price), "couponPrice", kind.price, "couponStatus", coupon.status,
                "couponType", kind.couponType, "couponTypeName", typeNames[kind.couponType],
                "discountType", kind.discountType, "discountTypeName", kind.discountType == 1 ? "单片" : "通兑",
                "couponScene", 0, "checked", checked, "special", 0, "leftImg", "", "rightImg", "");
    }

    /** A film's skus as the app's SkuInfoBean: the list and the version → screen → language tree. */
    static Map<String, Object> skuInfo(State.Film film, List<State.Sku> skus) {
        List<Object> list = new ArrayList<>();
        List<Object> versions = new ArrayList<>();
        for (State.Sku sku : skus) {
            list.add(map("skuId", sku.skuId, "spuId", film.spuId, "filmId", film.filmId, "filmName", film.name,
                    "videoType", "1", "typeString", sku.name, "screenType", screen(sku), "screenTypeVal", String.valueOf(sku.screenType),
                    "fileLanguage", "国语", "sumPrice", yuan(sku.price), "basePrice", sku.price / 100.0, "servicePrice", 0.0,
                    "spuDuration", "120分钟", "videoCaption", "中文字幕", "videoClarity", "1080P", "button", "0",
                    "releaseStartTime", "", "releaseEndTime", "", "endTime", 30L * 24 * 3600, "timeExplain", "",
                    "maxNum", "4", "stockNum", String.valueOf(sku.stock), "imgTagImg", "", "openTime", ""));
            Map<String, Object> language = map("skuId", sku.skuId, "fileLanguageCode", "zh", "fileLanguageName", "国语");
            Map<String, Object> screen = map("screenCode", String.valueOf(sku.screenType), "screenName", screen(sku),
                    "skuId", sku.skuId, "show", "1", "isSupport", true, "fileLanguage", list(language));
            versions.add(map("versionCode", sku.skuId, "versionName", sku.name, "show", versions.isEmpty() ? "1" : "0",
                    "screen", list(screen)));
        }
        return map("imgBgPath", "", "versionScreen", versions, "list", list);
    }

    private static Coupon ownCoupon(StubServer.Req req, State.User user, String couponId) {
        Coupon coupon = req.state.area(TicketState.class).coupon(couponId);
        if (coupon == null || coupon.owner != user) {
            throw new StubServer.Fail(106003002, "优惠券不存在");
        }
        return coupon;
    }

    private static GiveCode giveCode(TicketState tickets, String code) {
        synchronized (tickets) {
            for (GiveCode giveCode : tickets.giveCodes) {
                if (giveCode.code.equals(code)) {
                    return giveCode;
                }
            }
        }
        throw new StubServer.Fail(105001003, "赠送码不存在");
    }

    static State.Film film(StubServer.Req req, String spuId) {
        State.Film film = req.state.films.get(spuId);
        if (film == null) {
            throw new StubServer.Fail(104001001, "影片不存在");
        }
        return film;
    }

    static State.Sku sku(StubServer.Req req, String skuId) {
        State.Sku sku = req.state.skus.get(skuId);
        if (sku == null) {
            throw new StubServer.Fail(104001002, "商品不存在");
        }
        return sku;
    }

    static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(100001, "参数格式错误 " + value);
        }
    }

    /** One page of a list by the request's page and pageSize (10 by default), with isEnd. */
    static Map<String, Object> page(StubServer.Req req, List<Object> all, String key) {
        int size = Math.max(1, number(req.params.getOrDefault("pageSize", "10")));
        int pageNo = Math.max(1, number(req.params.getOrDefault("page", "1")));
        int from = Math.min(all.size(), (pageNo - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("isEnd", to >= all.size() ? 1 : 0, key, new ArrayList<>(all.subList(from, to)));
    }

    static String screen(State.Sku sku) {
        return sku.screenType == 1 ? "3D" : "2D";
    }

    static String ticketContent(State.Sku sku) {
        return sku.film.name + " " + sku.name + " " + screen(sku);
    }

    static String yuan(int fen) {
        return String.format(Locale.ROOT, "%d.%02d", fen / 100, fen % 100);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ms));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
