/**
 * Stand-in server: the endpoints of play info, watch progress and analytics uploads.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayerEndpoints {
    /** Code of a progress report behind the progress the server holds; data tells the held one. */
    static final int PROGRESS_BEHIND = 100004004;
    static final int NO_TICKET = 100004001;
    /** Length of every film, in seconds. */
    static final int FILM_LENGTH = 5400;

    /** What the player area keeps: watch progress by ticket, finished tickets, likes, analytics rows. */
    public static class PlayerState {
        /** While set, the progress upload fails on the server (HTTP 500) and keeps nothing. */
        public volatile boolean progressUploadDown;
        /** The progress (seconds) each ticket was last reported at. */
        public final Map<String, Integer> progress = new ConcurrentHashMap<>();
        /** Tickets whose film was watched to the end. */
        public final Set<String> finished = ConcurrentHashMap.newKeySet();
        /** Likes by film id. */
        public final Map<String, Integer> likes = new ConcurrentHashMap<>();
        /** Behaviour points and APM records received, each a JSON object. */
        public final List<JsonElement> points = Collections.synchronizedList(new ArrayList<>());
        public final List<JsonElement> apm = Collections.synchronizedList(new ArrayList<>());
    }

    private PlayerEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/play/getFilmPlayInfo", req -> playInfo(req, ticketOf(req)));
        server.on("/ticket/playFilmProgressUpload", PlayerEndpoints::reportProgress);
        server.on("/comment/getInteractionInfo", req -> {
            Map<String, Object> data = new HashMap<>();
            data.put("praiseNum", req.state.area(PlayerState.class).likes.getOrDefault(req.require("filmId"), 0));
            return data;
        });
        server.on("/comment/interaction", req -> {
            req.user();
            int clicks = Math.max(1, Integer.parseInt(req.require("clickNum")));
            return req.state.area(PlayerState.class).likes.merge(req.require("filmId"), clicks, Integer::sum);
        });
        server.on("/statistics/point/upload", req -> store(req, req.state.area(PlayerState.class).points));
        server.on("/statistics/apm/upload", req -> store(req, req.state.area(PlayerState.class).apm));
    }

    /** The caller's ticket of the request's ticketNo. */
    private static State.Ticket ticketOf(StubServer.Req req) {
        State.User user = req.user();
        String ticketNo = req.require("ticketNo");
        for (State.Ticket ticket : req.state.ticketsOf(user)) {
            if (ticket.ticketNo.equals(ticketNo)) {
                return ticket;
            }
        }
        throw new StubServer.Fail(NO_TICKET, "影票不存在");
    }

    /**
     * The addresses of the ticket's film, one a resolution: saveflow and 1080P, and 2K (H265) for
     * the HD version. Every address streams online.
     */
    private static Object playInfo(StubServer.Req req, State.Ticket ticket) {
        List<String> clearTypes = new ArrayList<>();
        clearTypes.add("saveflow");
        clearTypes.add("1080P");
        if (ticket.sku.price > ticket.sku.film.skus.get(0).price) {
            clearTypes.add("2K");
        }
        List<Map<String, Object>> infos = new ArrayList<>();
        for (int i = 0; i < clearTypes.size(); i++) {
            String clearType = clearTypes.get(i);
            Map<String, Object> extras = new HashMap<>();
            extras.put("skuId", Long.parseLong(ticket.sku.skuId));
            extras.put("filmId", ticket.sku.film.filmId);
            extras.put("filmName", ticket.sku.film.name);
            extras.put("clearType", clearType);
            extras.put("codeType", "2K".equals(clearType) ? "H265" : "H264");
            extras.put("playType", 1);
            extras.put("isNarrator", 0);
            extras.put("screenType", ticket.sku.screenType);
            extras.put("filmLength", FILM_LENGTH);
            extras.put("filmSize", 800 * (i + 1));
            Map<String, Object> info = new HashMap<>();
            info.put("url", "https://" + req.header("Host") + "/media/" + ticket.ticketNo + "/" + clearType + ".m3u8");
            info.put("extras", extras);
            infos.add(info);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("filmInfos", infos);
        return data;
    }

    /**
     * Keeps the reported progress of a ticket. A report behind the held progress (watched further
     * elsewhere) is refused with the held one, except the end of the film; reportType 4 marks the
     * ticket finished.
     */
    private static Object reportProgress(StubServer.Req req) {
        State.Ticket ticket = ticketOf(req);
        PlayerState player = req.state.area(PlayerState.class);
        if (player.progressUploadDown) {
            throw new IllegalStateException("progress store down");
        }
        int type = Integer.parseInt(req.require("reportType"));
        int progress = Integer.parseInt(req.require("playProgress"));
        int held = player.progress.getOrDefault(ticket.ticketNo, 0);
        Map<String, Object> data = new HashMap<>();
        if (progress < held && type != 4) {
            data.put("theLastTimeProgress", held);
            throw new StubServer.Fail(PROGRESS_BEHIND, "更新进度失败", data);
        }
        player.progress.put(ticket.ticketNo, progress);
        if (type == 4) {
            player.finished.add(ticket.ticketNo);
        }
        data.put("theLastTimeProgress", progress);
        return data;
    }

    /** Stores each record of the form field data (a JSON array). */
    private static Object store(StubServer.Req req, List<JsonElement> into) {
        for (JsonElement record : JsonParser.parseString(req.require("data")).getAsJsonArray()) {
            into.add(record);
        }
        return null;
    }
}
