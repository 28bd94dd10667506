/**
 * Stand-in server: the endpoints the app's start and its session keeping reach (splash page,
 * token refresh, log-out).
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/index/getStarPage", req -> null);
        server.on("/user/updateAccessToken", req -> {
            State.User user = req.state.usersByRefreshToken.get(req.require("refreshToken"));
            if (user == null) {
                throw new StubServer.Fail(300000219, "刷新令牌无效");
            }
            req.state.renewToken(user);
            Map<String, Object> data = new HashMap<>();
            data.put("token", user.token);
            data.put("refreshToken", user.refreshToken);
            return data;
        });
        server.on("/user/logout", req -> {
            State.User user = req.user();
            req.state.usersByToken.remove(user.token);
            req.state.usersByRefreshToken.remove(user.refreshToken);
            return null;
        });
    }
}
