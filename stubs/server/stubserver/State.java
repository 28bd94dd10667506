/**
 * Stand-in server state (in memory, per server instance): accounts, their sessions and whatever
 * each area of endpoints keeps. Areas add their own fields here.
 */
package stubserver;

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

    private final AtomicLong ids = new AtomicLong(10000);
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

    /** Ends the token's validity, as when it expires; the refresh token stays usable. */
    public void expireToken(User user) {
        usersByToken.remove(user.token);
    }

    public User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }
}
