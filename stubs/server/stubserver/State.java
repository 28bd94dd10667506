/**
 * Stand-in server state (in memory, per server instance): accounts, their sessions and whatever
 * each area of endpoints keeps. Areas add their own fields here.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class State {
    public static class User {
        public final String id;
        public final String phone;
        public String password;
        public String nickname;
        public String token;
        public String refreshToken;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    /** A film on sale (an SPU) with its sellable versions. */
    public static class Film {
        public final String filmId;
        public final String spuId;
        public final String name;
        public final List<Sku> skus = new ArrayList<>();
        /** A silent film: its versions name no language. */
        public boolean silent;
        /** The film has no share page: its detail carries no share data. */
        public boolean unshared;
        /** The kind of entry the film list shows the film in (300, a film card). */
        public int drawerType = 300;

        Film(String filmId, String spuId, String name) {
            this.filmId = filmId;
            this.spuId = spuId;
            this.name = name;
        }
    }

    /** A sellable version of a film: price in fen, stock, screen type. */
    public static class Sku {
        public final String skuId;
        public final Film film;
        public final String name;
        public final int price;
        public int stock;
        public final int screenType;

        Sku(String skuId, Film film, String name, int price, int stock, int screenType) {
            this.skuId = skuId;
            this.film = film;
            this.name = name;
            this.price = price;
            this.stock = stock;
            this.screenType = screenType;
        }
    }

    /** A ticket for one sku, owned by a user. */
    public static class Ticket {
        public final String ticketNo;
        public final Sku sku;
        public User owner;
        /** "unused", "giving" (in a give code), "used". */
        public String status = "unused";

        Ticket(String ticketNo, Sku sku, User owner) {
            this.ticketNo = ticketNo;
            this.sku = sku;
            this.owner = owner;
        }
    }

    private final AtomicLong ids = new AtomicLong(10000);
    /** The films on sale, in listing order, keyed by spuId. */
    public final Map<String, Film> films = new LinkedHashMap<>();
    public final Map<String, Sku> skus = new ConcurrentHashMap<>();
    public final List<Ticket> tickets = new ArrayList<>();
    private final Map<Class<?>, Object> areas = new ConcurrentHashMap<>();

    public State() {
        String[][] catalog = {
                {"流浪星球", "4500", "0"}, {"山海之间", "3900", "1"}, {"午夜列车", "0", "0"},
                {"海边的猫", "2900", "0"}, {"长城谜案", "4900", "1"}, {"雪国来信", "3500", "0"},
                {"钢铁之心", "5900", "1"}, {"春日序曲", "1900", "0"}, {"深海回声", "3300", "0"},
                {"沙漠玫瑰", "2500", "0"}, {"城市之光", "4200", "1"}, {"最后一课", "1500", "0"},
        };
        for (int i = 0; i < catalog.length; i++) {
            Film film = new Film(String.valueOf(100 + i), String.valueOf(200 + i), catalog[i][0]);
            int price = Integer.parseInt(catalog[i][1]);
            int screenType = Integer.parseInt(catalog[i][2]);
            addSku(new Sku(String.valueOf(300 + 2 * i), film, "标准版", price, 100, screenType));
            addSku(new Sku(String.valueOf(301 + 2 * i), film, "高清版", price + 1000, 2, screenType));
            films.put(film.spuId, film);
        }
        films.get("210").silent = true;
        films.get("209").unshared = true;
    }

    private void addSku(Sku sku) {
        sku.film.skus.add(sku);
        skus.put(sku.skuId, sku);
    }

    /** The state an area of endpoints keeps, made on first use (the class needs a public no-arg constructor). */
    @SuppressWarnings("unchecked")
    public <T> T area(Class<T> type) {
        return (T) areas.computeIfAbsent(type, t -> {
            try {
                return t.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Issues a new ticket of the sku to the user. */
    public synchronized Ticket issueTicket(Sku sku, User owner) {
        Ticket ticket = new Ticket("T" + nextId(), sku, owner);
        tickets.add(ticket);
        return ticket;
    }

    /** The user's tickets, oldest first. */
    public synchronized List<Ticket> ticketsOf(User owner) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.owner == owner) {
                list.add(ticket);
            }
        }
        return list;
    }

    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    public final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    public final Map<String, User> usersByRefreshToken = new ConcurrentHashMap<>();

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** The account of a phone number, made on first use. */
    public User account(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> new User(String.valueOf(nextId()), p));
    }

    /** Starts a session: a new token and refresh token replace the user's old ones. */
    public User login(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        if (user.refreshToken != null) {
            usersByRefreshToken.remove(user.refreshToken);
        }
        user.token = UUID.randomUUID().toString();
        user.refreshToken = UUID.randomUUID().toString();
        usersByToken.put(user.token, user);
        usersByRefreshToken.put(user.refreshToken, user);
        return user;
    }

    /** Replaces an expired token with a new one; the refresh token stays as it is. */
    public User renewToken(User user) {
        usersByToken.remove(user.token);
        user.token = UUID.randomUUID().toString();
        usersByToken.put(user.token, user);
        return user;
    }

    /** Ends the token's validity, as when it expires; the refresh token stays usable. */
    public void expireToken(User user) {
        usersByToken.remove(user.token);
    }

    public User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }
}
