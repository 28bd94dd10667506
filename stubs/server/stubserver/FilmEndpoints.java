/**
 * Stand-in server: the endpoints of films for sale, film detail, likes, comments, sessions, articles and short videos.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FilmEndpoints {
    /** Films a page of the on-sale list holds. */
    static final int PAGE_SIZE = 5;
    /** Most tickets of one sku a single purchase may hold. */
    static final int MAX_BUY = 10;

    /** A comment on a film, or a reply on a comment. */
    public static class Comment {
        public final long commentId;
        public final State.User author;
        public String content;
        long time = System.currentTimeMillis();
        public final List<Comment> replies = new ArrayList<>();

        Comment(long commentId, State.User author, String content) {
            this.commentId = commentId;
            this.author = author;
            this.content = content;
        }
    }

    /**
     * What this area keeps: the users who like each film, the films each user earned share points
     * for, and the comments on each film (by film id; every comment and reply also by its id).
     */
    public static class FilmState {
        public final Map<String, Set<String>> likedBy = new ConcurrentHashMap<>();
        public final Map<String, Set<String>> sharedBy = new ConcurrentHashMap<>();
        public final Map<String, Integer> points = new ConcurrentHashMap<>();
        public final Map<String, List<Comment>> commentsOn = new ConcurrentHashMap<>();
        public final Map<String, Comment> comments = new ConcurrentHashMap<>();

        /** Adds the user's comment to a film's comments or a comment's replies. */
        public synchronized Comment comment(State state, State.User author, List<Comment> on, String content) {
            Comment comment = new Comment(state.nextId(), author, content);
            on.add(comment);
            comments.put(String.valueOf(comment.commentId), comment);
            return comment;
        }

        public boolean likes(State.User user, State.Film film) {
            return user != null && likedBy.getOrDefault(film.filmId, Collections.emptySet()).contains(user.id);
        }
    }

    private FilmEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/index/v3/getIndexInfo", FilmEndpoints::indexPage);
        server.on("/index/v3/getFilmDetail", FilmEndpoints::detail);
        server.on("/index/v3/setFilmAsLiked", req -> {
            State.User user = req.user();
            State.Film film = filmById(req, req.require("filmId"));
            String type = req.require("operationType");
            Set<String> likers = req.state.area(FilmState.class).likedBy
                    .computeIfAbsent(film.filmId, k -> ConcurrentHashMap.newKeySet());
            if ("1".equals(type)) {
                likers.add(user.id);
            } else if ("0".equals(type)) {
                likers.remove(user.id);
            } else {
                throw new StubServer.Fail(100001, "operationType 只能是 0 或 1");
            }
            return map("isLiked", likers.contains(user.id) ? 1 : 0);
        });
        server.on("/points/data/input", req -> {
            State.User user = req.user();
            String code = req.require("code");
            String bizCode = req.require("bizCode");
            FilmState films = req.state.area(FilmState.class);
            int earned = 0;
            if ("FILM_SHARE".equals(code)
                    && films.sharedBy.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet()).add(bizCode)) {
                earned = 10;
            }
            int total = films.points.merge(user.id, earned, Integer::sum);
            return map("points", earned, "totalPoints", total);
        });
        server.on("/ticket/getUserTicketsBySpuId", req -> {
            State.User user = req.user();
            State.Film film = filmBySpu(req, req.require("spuId"));
            List<Object> list = new ArrayList<>();
            for (State.Ticket ticket : req.state.ticketsOf(user)) {
                if (ticket.sku.film == film && "unused".equals(ticket.status)) {
                    list.add(map("ticketNo", ticket.ticketNo));
                }
            }
            return list;
        });
        server.on("/comment/add", req -> {
            State.User user = req.user();
            State.Film film = filmById(req, req.require("commentTargetId"));
            FilmState films = req.state.area(FilmState.class);
            List<Comment> on = films.commentsOn.computeIfAbsent(film.filmId, k -> new ArrayList<>());
            return commentResult(films.comment(req.state, user, on, req.require("content")));
        });
        server.on("/comment/reply", req -> {
            State.User user = req.user();
            FilmState films = req.state.area(FilmState.class);
            Comment parent = commentById(films, req.require("commentTargetId"));
            return commentResult(films.comment(req.state, user, parent.replies, req.require("content")));
        });
        server.on("/comment/update", req -> {
            State.User user = req.user();
            FilmState films = req.state.area(FilmState.class);
            Comment comment = commentById(films, req.require("commentId"));
            if (comment.author != user) {
                throw new StubServer.Fail(108001002, "只能修改自己的评论");
            }
            String content = req.require("content");
            synchronized (films) {
                comment.content = content;
                comment.time = System.currentTimeMillis();
            }
            return commentResult(comment);
        });
        server.on("/sku/getSkuH", FilmEndpoints::skus);
        server.on("/index/v2/getAllFilmRoom", FilmEndpoints::rooms);
        server.on("/index/listDrawerArticle", FilmEndpoints::articles);
        server.on("/index/listDrawerVideo", FilmEndpoints::videos);
        server.on("/index/getDrawerVideo", req -> {
            String id = req.require("drawerId");
            int dash = id.lastIndexOf('-');
            State.Film film = filmById(req, dash < 0 ? id : id.substring(0, dash));
            for (Map<String, Object> video : videoItems(req, film)) {
                if (id.equals(video.get("drawerActId"))) {
                    return map("drawerActId", id, "drawerActTitle", video.get("drawerActTitle"),
                            "drawerActSubtitle", video.get("drawerActSubTitle"),
                            "drawerActContent", "《" + film.name + "》的短片",
                            "drawerActLink", video.get("drawerActLink"),
                            "drawerActVideo", video.get("drawerActVideo"),
                            "drawerActImg", video.get("drawerActImg"),
                            "drawerActThumbnail", video.get("drawerActThumbnail"));
                }
            }
            throw new StubServer.Fail(100002, "视频不存在");
        });
    }

    /** One page of the films on sale, in catalogue order; page 1 also carries the banners. */
    private static Object indexPage(StubServer.Req req) {
        int page = Math.max(1, Integer.parseInt(req.require("page")));
        List<State.Film> films = new ArrayList<>(req.state.films.values());
        int from = Math.min((page - 1) * PAGE_SIZE, films.size());
        int to = Math.min(from + PAGE_SIZE, films.size());
        List<Object> orderBy = new ArrayList<>();
        for (State.Film film : films.subList(from, to)) {
            Map<String, Object> card = map("filmName", film.name, "filmId", film.filmId, "filmSpu", film.spuId,
                    "skuId", film.skus.get(0).skuId, "filmIntroduction", introduction(film),
                    "filmType", typeOf(film), "filmImgPath", image(req, "poster", film.filmId));
            List<Object> list = new ArrayList<>();
            list.add(card);
            orderBy.add(map("filmDrawerType", film.drawerType, "list", list));
        }
        List<Object> banners = new ArrayList<>();
        if (page == 1) {
            for (State.Film film : films.subList(0, Math.min(3, films.size()))) {
                banners.add(map("adId", "ad" + film.filmId, "adName", film.name,
                        "adImage", image(req, "banner", film.filmId), "adJumpLink", page(req, "film", film.filmId)));
            }
            banners.addAll(appLinkBanners(req, films));
        }
        return map("isEnd", to >= films.size() ? 1 : 0, "bannerOnOff", banners.isEmpty() ? 2 : 1,
                "banners", banners, "orderBy", orderBy);
    }

    /** Banners that open app screens by their link hosts: a film's detail, every session, a film's articles and short videos. */
    private static List<Object> appLinkBanners(StubServer.Req req, List<State.Film> films) {
        State.Film detail = films.get(3);
        State.Film articles = films.get(1);
        State.Film videos = films.get(2);
        List<Object> banners = new ArrayList<>();
        banners.add(map("adId", "ad-detail" + detail.filmId, "adName", detail.name, "adImage", image(req, "banner", "detail" + detail.filmId),
                "adJumpLink", "dayoucinema://videoDetail2?film_id=" + detail.filmId + "&film_name_cn=" + encode(detail.name)));
        banners.add(map("adId", "ad-times", "adName", "全部场次", "adImage", image(req, "banner", "times"),
                "adJumpLink", "dayoucinema://allTimes"));
        banners.add(map("adId", "ad-articles" + articles.filmId, "adName", articles.name, "adImage", image(req, "banner", "articles" + articles.filmId),
                "adJumpLink", "dayoucinema://articleList?drawer_id=" + articles.filmId));
        banners.add(map("adId", "ad-videos" + videos.filmId, "adName", videos.name, "adImage", image(req, "banner", "videos" + videos.filmId),
                "adJumpLink", "dayoucinema://mobileMir?drawer_id=" + videos.filmId + "&title=" + encode(videos.name + " 短片")));
        return banners;
    }

    /**
     * The detail's banner: while the user holds tickets of the film, the link to give them; once the
     * user has given some away (a give code), the link to what was given.
     */
    private static List<Object> giveSlides(StubServer.Req req, State.User user, State.Film film) {
        List<Object> slides = new ArrayList<>();
        if (user == null) {
            return slides;
        }
        TicketEndpoints.TicketState given = req.state.area(TicketEndpoints.TicketState.class);
        synchronized (given) {
            for (TicketEndpoints.GiveCode code : given.giveCodes) {
                if (code.giver == user && code.sku.film == film) {
                    slides.add(map("slideShowImg", image(req, "give", film.filmId),
                            "slideShowLink", "dayoucinema://givenTicketDetail?skuId=" + code.sku.skuId));
                    return slides;
                }
            }
        }
        for (State.Ticket ticket : req.state.ticketsOf(user)) {
            if (ticket.sku.film == film && "unused".equals(ticket.status)) {
                slides.add(map("slideShowImg", image(req, "give", film.filmId),
                        "slideShowLink", "dayoucinema://giveTicket?skuId=" + ticket.sku.skuId));
                break;
            }
        }
        return slides;
    }

    private static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The detail of a film, with the asking user's like and tickets when a session is sent. */
    private static Object detail(StubServer.Req req) {
        State.Film film = filmById(req, req.require("filmId"));
        State.User user = req.state.userByToken(req.header("Authorization"));
        List<Object> ticketData = new ArrayList<>();
        if (user != null) {
            for (State.Ticket ticket : req.state.ticketsOf(user)) {
                if (ticket.sku.film == film && "unused".equals(ticket.status)) {
                    ticketData.add(map("ticketNo", ticket.ticketNo, "title", film.name, "subTitle", ticket.sku.name));
                }
            }
        }
        List<Object> photos = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            photos.add(map("imgPath", image(req, "still", film.filmId + "-" + i)));
        }
        List<Object> performers = new ArrayList<>();
        performers.add(map("castName", "导演" + film.filmId, "roleName", "导演", "imgPath", image(req, "cast", film.filmId + "-1")));
        performers.add(map("castName", "主演" + film.filmId, "roleName", "主演", "imgPath", image(req, "cast", film.filmId + "-2")));
        List<Object> video = new ArrayList<>();
        video.add(map("videoUrl", media(req, film.filmId), "videoTitle", "《" + film.name + "》预告片",
                "videoImg", image(req, "trailer", film.filmId)));
        List<Object> skuData = new ArrayList<>();
        for (State.Sku sku : film.skus) {
            skuData.add(map("skuId", sku.skuId, "spuId", film.spuId, "title", sku.name, "price", String.valueOf(sku.price / 100)));
        }
        Map<String, Object> share = map("shareType", 0, "shareTitle", film.name, "shareContent", introduction(film),
                "shareThumImgUrl", image(req, "poster", film.filmId), "shareResourceUrl", page(req, "film", film.filmId));
        return map("filmId", film.filmId, "spuId", film.spuId, "skuId", film.skus.get(0).skuId,
                "filmNameCn", film.name, "filmHeadDesc", typeOf(film) + " / 120分钟", "filmReleaseTime", "2020-01-01 上映",
                "desc", introduction(film), "introduction", introduction(film) + "。" + film.name + "讲述了一个关于远方的故事。",
                "filmReleaseStatus", "1", "filmVersionType", "0", "filmComType", "1",
                "filmHeadImg", image(req, "head", film.filmId),
                "isLiked", req.state.area(FilmState.class).likes(user, film) ? 1 : 0,
                "filmTicketNum", ticketData.size(), "ticketData", ticketData, "skuData", skuData,
                "newPhoto", photos, "performers", performers, "video", video, "slideShow", giveSlides(req, user, film),
                "shareData", film.unshared ? null : share, "videoShareData", film.unshared ? null : share);
    }

    /**
     * The skus of a film as the buy panel offers them: one version, a screen per sku, one language
     * (a silent film's screens have no language list).
     * A skuId narrows the list to that sku (the pay screen reads list[0]).
     */
    private static Object skus(StubServer.Req req) {
        State.Film film = filmBySpu(req, req.require("spuId"));
        String only = req.param("skuId");
        List<Object> screens = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < film.skus.size(); i++) {
            State.Sku sku = film.skus.get(i);
            String screenCode = "s" + sku.skuId;
            List<Object> languages = new ArrayList<>();
            languages.add(map("skuId", sku.skuId, "fileLanguageCode", "zh", "fileLanguageName", "国语"));
            screens.add(map("screenCode", screenCode, "screenName", sku.name, "skuId", sku.skuId,
                    "show", i == 0 ? "1" : "0", "isSupport", false, "fileLanguage", film.silent ? null : languages));
            if (only == null || only.isEmpty() || only.equals(sku.skuId)) {
                String yuan = String.format("%d.%02d", sku.price / 100, sku.price % 100);
                list.add(map("skuId", sku.skuId, "spuId", film.spuId, "filmId", film.filmId, "filmName", film.name,
                        "videoType", "1", "typeString", "正片", "screenType", sku.name, "screenTypeVal", screenCode,
                        "fileLanguage", film.silent ? "" : "国语", "sumPrice", yuan, "basePrice", sku.price / 100.0, "servicePrice", 0.0,
                        "spuDuration", "120分钟", "videoCaption", "中文字幕", "videoClarity", sku.name,
                        "button", "0", "releaseStartTime", "2020-01-01", "releaseEndTime", "2099-12-31",
                        "endTime", 365L * 24 * 3600, "timeExplain", "", "maxNum", String.valueOf(MAX_BUY),
                        "stockNum", String.valueOf(sku.stock), "imgTagImg", image(req, "poster", film.filmId)));
            }
        }
        if (list.isEmpty()) {
            throw new StubServer.Fail(100002, "该版本已下架");
        }
        List<Object> versions = new ArrayList<>();
        versions.add(map("versionCode", "1", "versionName", "正片", "show", "1", "screen", screens));
        return map("imgBgPath", image(req, "head", film.filmId), "versionScreen", versions, "list", list);
    }

    /** Every session: each film on sale plays in one room at 20:00 on two days, the first day marked as today. */
    private static Object rooms(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        int day = 0;
        for (String when : new String[]{"今天", "明天"}) {
            boolean first = true;
            for (State.Film film : req.state.films.values()) {
                int sold = 0;
                for (State.Ticket ticket : req.state.tickets) {
                    if (ticket.sku.film == film) {
                        sold++;
                    }
                }
                list.add(map("roomId", "r" + film.filmId + "-" + day, "filmId", film.filmId, "filmName", film.name,
                        "roomName", film.name + " 放映厅", "roomType", 1, "roomStatus", "1",
                        "roomBeignTime", "20:00", "roomCustomBeignDay", when, "price", film.skus.get(0).price / 100 + "元",
                        "maxUserNum", 100, "currentUserNum", sold, "remainingUserNum", 100 - sold,
                        "hasLine", day == 0 && first ? "1" : "0", "isClose", false, "castData", new ArrayList<>()));
                first = false;
            }
            day++;
        }
        return map("list", list);
    }

    /** The articles of a film's drawer (drawerId = filmId); the first is the pinned one. */
    private static Object articles(StubServer.Req req) {
        State.Film film = filmById(req, req.require("drawerId"));
        List<Object> list = new ArrayList<>();
        String[] titles = {"幕后故事", "导演访谈", "影评精选"};
        for (int i = 0; i < titles.length; i++) {
            list.add(map("drawerActId", film.filmId + "-" + (i + 1), "drawerActTitle", "《" + film.name + "》" + titles[i],
                    "drawerActSubTitle", film.name + " · " + titles[i], "drawerActLink", page(req, "article", film.filmId + "-" + (i + 1)),
                    "drawerActTop", i == 0 ? "1" : "0", "labelId", "1"));
        }
        return map("filmDrawerName", film.name + " 专题", "filmDrawerTopImg", image(req, "drawer", film.filmId), "list", list);
    }

    /** The short videos of a film's drawer (drawerId = filmId). */
    private static Object videos(StubServer.Req req) {
        State.Film film = filmById(req, req.require("drawerId"));
        List<Map<String, Object>> list = videoItems(req, film);
        return map("filmDrawerName", film.name + " 短片", "filmDrawerType", "302",
                "filmDrawerTopImg", image(req, "drawer", film.filmId), "total", list.size(), "list", list);
    }

    private static List<Map<String, Object>> videoItems(StubServer.Req req, State.Film film) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] titles = {"先导预告", "正式预告", "角色特辑"};
        for (int i = 0; i < titles.length; i++) {
            String id = film.filmId + "-" + (i + 1);
            list.add(map("drawerActId", id, "drawerActTitle", "《" + film.name + "》" + titles[i],
                    "drawerActSubTitle", titles[i], "drawerActLink", page(req, "video", id),
                    "drawerActVideo", media(req, id), "drawerActImg", image(req, "video", id),
                    "drawerActThumbnail", image(req, "video", id), "drawerActTop", "0", "labelId", "1"));
        }
        return list;
    }

    private static Comment commentById(FilmState films, String commentId) {
        Comment comment = films.comments.get(commentId);
        if (comment == null) {
            throw new StubServer.Fail(108001001, "评论不存在");
        }
        return comment;
    }

    /** What the app reads of a sent comment: its id and time. */
    private static Map<String, Object> commentResult(Comment comment) {
        return map("commentId", comment.commentId,
                "commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(comment.time)));
    }

    private static State.Film filmById(StubServer.Req req, String filmId) {
        for (State.Film film : req.state.films.values()) {
            if (film.filmId.equals(filmId)) {
                return film;
            }
        }
        throw new StubServer.Fail(100002, "影片不存在");
    }

    private static State.Film filmBySpu(StubServer.Req req, String spuId) {
        State.Film film = req.state.films.get(spuId);
        if (film == null) {
            throw new StubServer.Fail(100002, "影片不存在");
        }
        return film;
    }

    private static String introduction(State.Film film) {
        return film.name + "：" + (film.skus.get(0).price == 0 ? "免费放映" : "正在热映");
    }

    private static String typeOf(State.Film film) {
        return film.skus.get(0).screenType == 1 ? "IMAX" : "剧情";
    }

    private static String image(StubServer.Req req, String kind, String id) {
        return "https://" + req.header("Host") + "/img/" + kind + "/" + id + ".jpg";
    }

    private static String media(StubServer.Req req, String id) {
        return "https://" + req.header("Host") + "/media/" + id + ".mp4";
    }

    private static String page(StubServer.Req req, String kind, String id) {
        return "https://" + req.header("Host") + "/h5/" + kind + "/" + id;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
