/**
 * Stand-in server: the endpoints of login, SMS codes, image captchas, passwords, profiles and room
 * access. Accounts are keyed by phone number (State.usersByPhone); the SMS code and the captcha
 * text that the server issues stay in PassportState, where a test reads them as a user reads the
 * message.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class PassportEndpoints {
    /** Codes after this many sends to one phone need an image captcha first. */
    public static final int FREE_SENDS = 3;
    /** No more codes to one phone after this many. */
    static final int MAX_SENDS = 10;
    /** Wrong codes (or passwords) before the server refuses further tries. */
    static final int MAX_CODE_FAILURES = 5;
    static final int MAX_PASSWORD_FAILURES = 10;
    static final long CODE_VALIDITY_MS = 20 * 60 * 1000;
    /** Display width limits, a character above 255 counting 2 (as the app counts them). */
    static final int MAX_NICKNAME_WIDTH = 30;
    static final int MAX_SIGNATURE_WIDTH = 60;
    /** The birthday a user keeps private (the picker's first year entry), stored as it comes. */
    static final String SECRET_BIRTHDAY = "保密";

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** The app's own rule (LoginUtil.isPwdOkNew). */
    private static final Pattern PASSWORD = Pattern.compile("((?=.*[a-zA-Z])(?=.*\\d)|(?=[a-zA-Z])(?=.*[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/])|(?=.*\\d)(?=.*[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]))[a-zA-Z\\d~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]{8,16}");
    private static final String[] LIGHT_COLORS = {"#E8A33D", "#4A90E2", "#D0021B", "#7ED321", "#9013FE", "#50E3C2"};
    private static final String[] NICK_WORDS = {"追光", "星河", "长夜", "银幕", "晚风", "胶片", "光影", "月台"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();

    /** An SMS code as issued to one phone. */
    public static class SmsCode {
        public final String code;
        public final long sentAt;
        public int failures;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** The profile fields that /user/updateUserData keeps beside State.User. */
    public static class Profile {
        public String image;
        /** Who sees the user's page (0 friends, 1 everyone, 2 fans and friends), kept in "expand". */
        public String indexPermission;
        public String birthday;
        public String gender;
        public String province;
        public String provinceCode;
        public String city;
        public String cityCode;
        public int movieId;
        public String favoriteMovie;
        public String lightName;
        public String lightValue;
        public String lightIntro;
        public List<Map<String, Object>> labels;
        public int labelId;
        public String labelName;
        public String signature;
    }

    /** Passport's state: codes, captchas, counters, profiles, bound third-party ids, uploads. */
    public static class PassportState {
        public final Map<String, SmsCode> codes = new ConcurrentHashMap<>();
        public final Map<String, Integer> sends = new ConcurrentHashMap<>();
        /** The text of the captcha image last shown for a phone. */
        public final Map<String, String> captchas = new ConcurrentHashMap<>();
        public final Map<String, Integer> passwordFailures = new ConcurrentHashMap<>();
        public final Map<String, Profile> profiles = new ConcurrentHashMap<>();
        /** "loginType:identity" of a third-party account → the phone it is bound to. */
        public final Map<String, String> identities = new ConcurrentHashMap<>();
        /** Uploaded images: URL → bytes. */
        public final Map<String, byte[]> files = new ConcurrentHashMap<>();

        /** The code of the last SMS sent to the phone (null when none is pending). */
        public String lastCode(String phone) {
            SmsCode sms = codes.get(phone);
            return sms == null ? null : sms.code;
        }

        public Profile profile(State.User user) {
            return profiles.computeIfAbsent(user.id, id -> new Profile());
        }
    }

    private PassportEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/user/sendCode", req -> {
            PassportState ps = req.state.area(PassportState.class);
            String phone = phone(req.require("mobile"));
            int sent = ps.sends.getOrDefault(phone, 0);
            if (sent >= MAX_SENDS) {
                throw new StubServer.Fail(300000415, "今日验证码发送次数已达上限");
            }
            if (sent >= FREE_SENDS) {
                ps.captchas.put(phone, randomText());
                throw new StubServer.Fail(300000454, "请先输入图形验证码");
            }
            return sendCode(req.state, phone);
        });
        server.on("/user/verifCode", req -> {
            PassportState ps = req.state.area(PassportState.class);
            String phone = phone(req.require("mobile"));
            ps.captchas.put(phone, randomText());
            Map<String, Object> data = new HashMap<>();
            data.put("source", captchaUrl(req, phone));
            return data;
        });
        server.on("/user/checkImgCode", req -> {
            PassportState ps = req.state.area(PassportState.class);
            String phone = phone(req.require("mobile"));
            String expected = ps.captchas.remove(phone);
            Map<String, Object> data = new HashMap<>();
            if (expected == null || !expected.equalsIgnoreCase(req.require("code"))) {
                ps.captchas.put(phone, randomText());
                data.put("status", 1);
                data.put("codeUrl", captchaUrl(req, phone));
                return data;
            }
            data.putAll(sendCode(req.state, phone));
            data.put("status", 0);
            return data;
        });
        server.on("/user/messageLogin", req -> {
            String phone = phone(req.require("mobile"));
            checkCode(req.state, phone, req.require("code"));
            return loginData(req.state, req.state.account(phone));
        });
        server.on("/user/login", req -> {
            if (req.param("password") != null) {
                return passwordLogin(req);
            }
            String type = req.require("uLgtype");
            if ("2".equals(type)) {
                String phone = phone(req.require("uMobile"));
                checkCode(req.state, phone, req.require("uCode"));
                return loginData(req.state, req.state.account(phone));
            }
            if ("6".equals(type)) {
                return bindPhone(req, phone(req.require("uMobile")));
            }
            throw new StubServer.Fail(100002, "不支持的登录方式");
        });
        server.on("/user/code", req -> {
            checkCode(req.state, phone(req.require("mobile")), req.require("code"));
            Map<String, Object> data = new HashMap<>();
            data.put("failNum", 0);
            return data;
        });
        server.on("/user/findPassword", req -> {
            String phone = phone(req.require("mobile"));
            String password = password(req.require("password"));
            checkCode(req.state, phone, req.require("code"));
            State.User user = req.state.account(phone);
            user.password = password;
            req.state.area(PassportState.class).passwordFailures.remove(phone);
            return loginData(req.state, user);
        });
        server.on("/user/updatePassWord", req -> {
            State.User user = req.user();
            user.password = password(req.require("password"));
            req.state.area(PassportState.class).passwordFailures.remove(user.phone);
            return null;
        });
        server.on("/user/userInfoByToken", req -> userInfo(req.state, req.user()));
        server.on("/user/updateUserData", req -> updateUserData(req));
        server.on("/common/uploadImage", req -> {
            req.user();
            String file = req.require("file");
            int comma = file.indexOf(',');
            byte[] bytes;
            try {
                if (!file.startsWith("data:image/") || comma < 0) {
                    throw new IllegalArgumentException();
                }
                bytes = Base64.getMimeDecoder().decode(file.substring(comma + 1));
            } catch (IllegalArgumentException e) {
                throw new StubServer.Fail(100003, "图片格式不正确");
            }
            String url = "https://" + req.header("Host") + "/files/" + req.state.nextId() + ".png";
            req.state.area(PassportState.class).files.put(url, bytes);
            Map<String, Object> data = new HashMap<>();
            data.put("fileUrl", url);
            return data;
        });
        server.on("/personal/movie/search", req -> {
            String word = req.param("word") == null ? "" : req.param("word");
            int page = Math.max(1, parseInt(req.param("page"), 1));
            List<State.Film> found = new ArrayList<>();
            for (State.Film film : req.state.films.values()) {
                if (film.name.contains(word)) {
                    found.add(film);
                }
            }
            int pageSize = 10;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("movieId", Integer.parseInt(found.get(i).filmId));
                item.put("movieName", found.get(i).name);
                list.add(item);
            }
            Map<String, Object> data = new HashMap<>();
            data.put("pageNum", page);
            data.put("list", list);
            return data;
        });
        server.on("/personal/movie/getLightParams", req -> light(req.state, req.require("movieId")));
        server.on("/personal/user/getRandomInfo", req -> {
            req.user();
            Map<String, Object> data = new HashMap<>();
            data.put("userName", NICK_WORDS[RANDOM.nextInt(NICK_WORDS.length)]
                    + NICK_WORDS[RANDOM.nextInt(NICK_WORDS.length)] + (100 + RANDOM.nextInt(900)));
            data.put("userImage", "https://" + req.header("Host") + "/files/head" + RANDOM.nextInt(12) + ".png");
            return data;
        });
        server.on("/activity/room/access", req -> {
            State.User user = req.user();
            String roomId = req.require("roomId");
            State.Film film = filmById(req.state, roomId);
            if (film == null) {
                throw new StubServer.Fail(300000501, "放映厅不存在");
            }
            Map<String, Object> data = new HashMap<>();
            for (State.Ticket ticket : req.state.ticketsOf(user)) {
                if (ticket.sku.film == film && "unused".equals(ticket.status)) {
                    data.put("access", 1);
                    data.put("type", 1);
                    data.put("status", 0);
                    data.put("skuId", ticket.sku.skuId);
                    data.put("interactionType", 0);
                    return data;
                }
            }
            data.put("access", 0);
            data.put("reason", "观看《" + film.name + "》需先购票");
            return data;
        });
    }

    /** The room of a film is the film's own id. */
    private static State.Film filmById(State state, String filmId) {
        for (State.Film film : state.films.values()) {
            if (film.filmId.equals(filmId)) {
                return film;
            }
        }
        return null;
    }

    private static String phone(String phone) {
        if (!PHONE.matcher(phone).matches()) {
            throw new StubServer.Fail(300000401, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(String password) {
        if (!PASSWORD.matcher(password).matches()) {
            throw new StubServer.Fail(300000420, "密码需为8-16位字母、数字、符号的组合");
        }
        return password;
    }

    private static String randomText() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return text.toString();
    }

    private static String captchaUrl(StubServer.Req req, String phone) {
        return "https://" + req.header("Host") + "/user/captcha/" + phone + "/" + req.state.nextId() + ".png";
    }

    /** Issues a new SMS code to the phone; tells whether the number has an account and a password. */
    private static Map<String, Object> sendCode(State state, String phone) {
        PassportState ps = state.area(PassportState.class);
        ps.sends.merge(phone, 1, Integer::sum);
        ps.codes.put(phone, new SmsCode(String.format("%04d", RANDOM.nextInt(10000)), System.currentTimeMillis()));
        State.User user = state.usersByPhone.get(phone);
        Map<String, Object> data = new HashMap<>();
        data.put("sendType", user == null ? "1" : "2");
        data.put("passType", user != null && user.password != null ? "1" : "2");
        return data;
    }

    /** Accepts the phone's pending code once; wrong codes count, too many end the code. */
    private static void checkCode(State state, String phone, String code) {
        PassportState ps = state.area(PassportState.class);
        SmsCode sms = ps.codes.get(phone);
        if (sms == null || System.currentTimeMillis() - sms.sentAt > CODE_VALIDITY_MS) {
            ps.codes.remove(phone);
            throw new StubServer.Fail(300000409, "验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code)) {
            if (++sms.failures >= MAX_CODE_FAILURES) {
                ps.codes.remove(phone);
                throw new StubServer.Fail(300000203, "错误次数过多，请稍后再试");
            }
            throw new StubServer.Fail(300000407, "验证码错误，请重新输入");
        }
        ps.codes.remove(phone);
    }

    private static Object passwordLogin(StubServer.Req req) {
        PassportState ps = req.state.area(PassportState.class);
        String phone = phone(req.require("mobile"));
        String password = req.require("password");
        int failures = ps.passwordFailures.getOrDefault(phone, 0);
        if (failures >= MAX_PASSWORD_FAILURES) {
            throw new StubServer.Fail(300000203, "密码错误次数过多，请稍后再试");
        }
        State.User user = req.state.usersByPhone.get(phone);
        if (user == null || user.password == null || !user.password.equals(password)) {
            ps.passwordFailures.put(phone, failures + 1);
            throw new StubServer.Fail(-1, "账号或密码错误");
        }
        ps.passwordFailures.remove(phone);
        return loginData(req.state, user);
    }

    /** Binds a third-party account to the phone (made on first use) and logs it in. */
    private static Object bindPhone(StubServer.Req req, String phone) {
        PassportState ps = req.state.area(PassportState.class);
        String type = req.require("uType");
        String identity = req.require("uIdentity");
        checkCode(req.state, phone, req.require("uCode"));
        for (Map.Entry<String, String> bound : ps.identities.entrySet()) {
            if (bound.getValue().equals(phone) && bound.getKey().startsWith(type + ":")
                    && !bound.getKey().equals(type + ":" + identity)) {
                throw new StubServer.Fail(300000453, "该手机号已绑定其他账号");
            }
        }
        boolean isNew = !req.state.usersByPhone.containsKey(phone);
        State.User user = req.state.account(phone);
        ps.identities.put(type + ":" + identity, phone);
        if (isNew) {
            if (req.param("uNickname") != null && !req.param("uNickname").isEmpty()) {
                user.nickname = req.param("uNickname");
            }
            ps.profile(user).image = req.param("uImage");
        }
        return loginData(req.state, user);
    }

    /** Starts a session; the answer as LoginDataBean reads it. */
    private static Map<String, Object> loginData(State state, State.User user) {
        boolean first = user.token == null;
        state.login(user);
        Profile profile = state.area(PassportState.class).profile(user);
        Map<String, Object> data = new HashMap<>();
        data.put("userId", user.id);
        data.put("userName", user.nickname);
        data.put("userImage", profile.image);
        data.put("userMobile", user.phone);
        data.put("accessToken", user.token);
        data.put("refreshToken", user.refreshToken);
        data.put("isFirstLogin", first ? 1 : 0);
        return data;
    }

    /** The profile as UserInfoBean reads it. */
    private static Map<String, Object> userInfo(State state, State.User user) {
        Profile p = state.area(PassportState.class).profile(user);
        Map<String, Object> data = new HashMap<>();
        data.put("uId", user.id);
        data.put("userMobile", user.phone);
        data.put("userName", user.nickname);
        data.put("userImage", p.image);
        data.put("gender", p.gender);
        data.put("birthday", p.birthday);
        if (p.birthday != null && !p.birthday.isEmpty() && !SECRET_BIRTHDAY.equals(p.birthday)) {
            LocalDate date = LocalDate.parse(p.birthday);
            data.put("year", date.getYear());
            data.put("month", date.getMonthValue());
            data.put("day", date.getDayOfMonth());
            data.put("age", Period.between(date, LocalDate.now()).getYears());
        }
        data.put("province", p.province);
        data.put("provinceCode", p.provinceCode);
        data.put("city", p.city);
        data.put("cityCode", p.cityCode);
        data.put("movieId", p.movieId);
        data.put("favoriteMovie", p.favoriteMovie);
        data.put("lightName", p.lightName);
        data.put("lightIntro", p.lightIntro);
        data.put("userAuraColor", p.lightValue);
        data.put("labels", p.labels);
        data.put("labelId", p.labelId);
        data.put("labelName", p.labelName);
        data.put("signature", p.signature);
        if (p.indexPermission != null) {
            data.put("expand", "{\"indexPermission\":\"" + p.indexPermission + "\"}");
        }
        return data;
    }

    /** Sets each field the request carries (the full profile, or only "photo"). */
    private static Object updateUserData(StubServer.Req req) {
        State.User user = req.user();
        Profile p = req.state.area(PassportState.class).profile(user);
        String nickname = decoded(req.param("uNickname"));
        String signature = decoded(req.param("signature"));
        if (nickname != null && width(nickname) > MAX_NICKNAME_WIDTH) {
            throw new StubServer.Fail(139008014, "昵称不能超过" + MAX_NICKNAME_WIDTH / 2 + "个汉字");
        }
        if (signature != null && width(signature) > MAX_SIGNATURE_WIDTH) {
            throw new StubServer.Fail(139008014, "签名不能超过" + MAX_SIGNATURE_WIDTH / 2 + "个汉字");
        }
        String birthday = req.param("birthday");
        if (birthday != null && !birthday.isEmpty() && !SECRET_BIRTHDAY.equals(birthday)) {
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                    throw new DateTimeParseException("in the future", birthday, 0);
                }
            } catch (DateTimeParseException e) {
                throw new StubServer.Fail(100004, "生日格式不正确");
            }
        }
        String gender = req.param("gender");
        if (gender != null && !gender.isEmpty() && !gender.matches("[012]")) {
            throw new StubServer.Fail(100005, "性别不正确");
        }
        if (nickname != null && !nickname.isEmpty()) {
            user.nickname = nickname;
        }
        if (req.param("photo") != null) {
            p.image = req.param("photo");
        }
        if (req.param("uImage") != null) {
            p.image = req.param("uImage");
        }
        if (signature != null) {
            p.signature = signature;
        }
        if (birthday != null) {
            p.birthday = birthday;
        }
        if (gender != null) {
            p.gender = gender;
        }
        if (req.param("indexPermission") != null) {
            p.indexPermission = req.param("indexPermission");
        }
        if (req.param("province") != null) {
            p.province = req.param("province");
            p.provinceCode = req.param("provinceCode");
            p.city = req.param("city");
            p.cityCode = req.param("cityCode");
        }
        if (req.param("movieId") != null) {
            p.movieId = parseInt(req.param("movieId"), 0);
            p.favoriteMovie = req.param("favoriteMovie");
        }
        if (req.param("lightName") != null) {
            p.lightName = req.param("lightName");
            p.lightValue = req.param("lightValue");
            p.lightIntro = req.param("lightIntro");
        }
        if (req.param("labels") != null) {
            p.labels = req.param("labels").isEmpty() ? null
                    : GSON.fromJson(req.param("labels"), new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            p.labelId = parseInt(req.param("labelId"), 0);
            p.labelName = req.param("labelName");
        }
        return userInfo(req.state, user);
    }

    /** The light a favourite film gives: derived from the film (name, position, screen type). */
    private static Map<String, Object> light(State state, String movieId) {
        State.Film film = filmById(state, movieId);
        if (film == null) {
            throw new StubServer.Fail(100006, "影片不存在");
        }
        int index = new ArrayList<>(state.films.values()).indexOf(film);
        String color = LIGHT_COLORS[index % LIGHT_COLORS.length];
        List<Map<String, Object>> labels = new ArrayList<>();
        String[] names = {film.skus.get(0).screenType == 1 ? "巨幕控" : "经典派", film.name + "影迷"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> label = new HashMap<>();
            label.put("labelId", Integer.parseInt(film.filmId) * 10 + i);
            label.put("labelName", names[i]);
            labels.add(label);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("lightName", film.name + "之光");
        data.put("lightIntro", "喜欢《" + film.name + "》的你，被这束光照亮");
        data.put("lightValue", color);
        data.put("userAuraColor", color);
        data.put("labels", labels);
        return data;
    }

    /** The app URL-encodes nickname and signature inside the form; undo that layer. */
    private static String decoded(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    private static int width(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) > 255 ? 2 : 1;
        }
        return width;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
