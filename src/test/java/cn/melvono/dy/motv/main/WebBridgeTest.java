package cn.melvono.dy.motv.main;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.WebActivity;

import com.jess.arms.app.MMDataUtils;
import com.jess.arms.bean.LoginDataBean;
import com.obvano.jsbridge.core.NativeMethodInjectHelper;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.baseui.view.TopBarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.FilmEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19–J30: a page in the web screen calls native handlers through the bridge and gets their answers (the app configuration among them). */
public class WebBridgeTest extends MainTestBase {

    @Test
    public void aPageCallsNativeHandlersThroughTheBridgeAndGetsTheirAnswers() {
        // Logs a user in so getUserInfo has an id and token to return.
        State.User user = logIn("13900000061");
        WebActivity web = start(WebActivity.class, new Intent().putExtra("urls", "https://h5.app.example/event.html").putExtra("title", "活动"));
        WebView page = pageOf(web);
        waitUntil("the page", () -> "https://h5.app.example/event.html".equals(shadowOf(page).getLastLoadedUrl()));
        waitUntil("the handlers", () -> NativeMethodInjectHelper.getInstance().findMethod("WVBaseUI", "setWebViewTitle") != null);

        // call sends the message and returns the answer URL, which must name callback 7 and
        // contain the user's id and token.
        String answer = call(page, "schybrid://SCHYDataInterface:7/getUserInfo?{}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(7,"));
        assertTrue(answer, answer.contains(user.id) && answer.contains(user.token));

        // setWebViewTitle answers at once, but the top bar's title changes later, so it is polled.
        answer = call(page, "schybrid://WVBaseUI:8/setWebViewTitle?{\"webViewTitle\":\"新片首映\"}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(8,"));
        waitUntil("the new title", () -> "新片首映".contentEquals(((TopBarView) web.findViewById(R.id.topbar)).getTopBarTitle().getText()));

        answer = call(page, "schybrid://HYBaseDevice:9/getDeviceInfo?{}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(9,"));
        // A message with no "?json" part is accepted too and answered with success under callback
        // 11.
        answer = call(page, "schybrid://HYBaseDevice:11/getDeviceInfo");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(11,"));

        // A method with no handler is answered with a failure carrying HY_NO_HANDLER rather than
        // ignored.
        answer = call(page, "schybrid://SCHYUIInterface:10/noSuchMethod?{}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onFailure(10,") && answer.contains("HY_NO_HANDLER"));

        String[] answered = {"HYBaseDevice/getPositionInfo?{}", "SCHYDataInterface/queryConfig?{\"queryConfigKey\":\"a\"}",
                "WVBaseUI/getStatusBarInfo?{}", "WVBaseUI/setWebViewBgColor?{\"bgColor\":\"#ffffff\"}",
                "SCHYPoplayerInterface/closePoplayer?{}"};
        for (int i = 0; i < answered.length; i++) {
            String[] parts = answered[i].split("/", 2);
            answer = call(page, "schybrid://" + parts[0] + ":" + (20 + i) + "/" + parts[1]);
            assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(" + (20 + i) + ","));
        }

        forgetStarted();
        answer = call(page, "schybrid://WVBaseUI:30/openNewWebView?{\"urlString\":\"https://h5.app.example/next.html\"}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(30,"));
        assertEquals("https://h5.app.example/next.html", nextScreen().getStringExtra("urls"));
        // Without urlString the call fails with HY_PARAM_ERR and opens nothing.
        answer = call(page, "schybrid://WVBaseUI:31/openNewWebView?{}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onFailure(31,") && answer.contains("HY_PARAM_ERR"));
        // prompt only sends the message and returns nothing; this call is checked by the screen it
        // opens and the couponId passed along.
        prompt(page, "schybrid://SCHYUIInterface:32/openCouponFilmListPage?{\"couponId\":\"C1\"}");
        Intent films = nextScreen();
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.AvailableCouponFilmsActivity", target(films));
        assertEquals("C1", films.getStringExtra("couponId"));
    }

    @Test
    public void theLoginPageCallOpensLoginAndAnswersWithTheUserOnceLoggedIn() {
        // No user is logged in, so showLoginPage must open the login screen and hold its answer.
        WebActivity web = start(WebActivity.class, new Intent().putExtra("urls", "https://h5.app.example/vip.html"));
        WebView page = pageOf(web);
        waitUntil("the handlers", () -> NativeMethodInjectHelper.getInstance().findMethod("SCHYUIInterface", "showLoginPage") != null);
        forgetStarted();
        prompt(page, "schybrid://SCHYUIInterface:3/showLoginPage?{\"refreshWhenLogin\":\"0\"}");
        assertEquals("com.pribenix.passport.mvp.ui.activity.LoginActivity", target(nextScreen()));

        // Creates a session on the stub server and reports it through whenLoginSuccess, as a
        // finished login would; the held call then answers under callback 3 with the new token.
        State.User user = server.state.login(server.state.account("13900000062"));
        LoginDataBean session = new LoginDataBean();
        session.uId = user.id;
        session.uToken = user.token;
        session.refreshToken = user.refreshToken;
        LoginUtil.whenLoginSuccess(app, session);
        waitUntil("the answer", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(3,") && answer.contains(user.token));
    }

    /** The page asks for the comment box; the user types the text and sends it. */
    private void comment(WebView page, String message, String text) {
        // Keeps the last popup so the wait below spots the new comment box by identity, not merely
        // by some popup existing.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        prompt(page, message);
        waitUntil("the comment box", () -> shadowOf(app).getLatestPopupWindow() != before);
        View box = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_content)).setText(text);
        // Loads about:blank before sending so the last URL no longer holds an earlier answer; a
        // later javascript: URL is then this send's answer, and a refused send leaves about:blank.
        page.loadUrl("about:blank");
        tap(box.findViewById(R.id.bt_send));
    }

    @Test
    public void aPageSendsFilmCommentsAndRepliesAndMayEditOnlyItsUsersOwn() {
        State.User user = logIn("13900000063");
        WebActivity web = start(WebActivity.class, new Intent().putExtra("urls", "https://h5.app.example/film.html"));
        WebView page = pageOf(web);
        waitUntil("the handlers", () -> NativeMethodInjectHelper.getInstance().findMethod("SCHYUIInterface", "filmCommentService") != null);
        // The stub server's film area keeps comments by target id, and the assertions read them
        // back from it.
        FilmEndpoints.FilmState films = server.state.area(FilmEndpoints.FilmState.class);

        // commentType 0 comments on target 100; the answer must carry the stored comment's id.
        comment(page, "schybrid://SCHYUIInterface:40/filmCommentService?{\"commentType\":0,\"maxLength\":100,"
                + "\"params\":{\"commentTargetId\":\"100\"}}", "画面很震撼");
        waitUntil("the answer", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        FilmEndpoints.Comment sent = films.commentsOn.get("100").get(0);
        assertEquals(user, sent.author);
        assertEquals("画面很震撼", sent.content);
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(40,") && answer.contains(String.valueOf(sent.commentId)));

        // commentType 1 replies to that comment, which is addressed by its id.
        comment(page, "schybrid://SCHYUIInterface:41/filmCommentService?{\"commentType\":1,\"maxLength\":100,"
                + "\"params\":{\"commentTargetId\":\"" + sent.commentId + "\"}}", "同感");
        waitUntil("the answer", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:WindVane.onSuccess(41,"));
        assertEquals("同感", sent.replies.get(0).content);

        // A comment by another account, made directly in the stub state, is the target of an edit
        // (commentType 2): the app refuses it with a toast, its content stays, and the page gets
        // no answer.
        FilmEndpoints.Comment others = films.comment(server.state, server.state.account("13900000064"), films.commentsOn.get("100"), "一般");
        comment(page, "schybrid://SCHYUIInterface:42/filmCommentService?{\"commentType\":2,\"maxLength\":100,"
                + "\"params\":{\"commentId\":\"" + others.commentId + "\"}}", "改掉");
        waitUntil("the refusal", () -> "只能修改自己的评论".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("一般", others.content);
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPageReadsTheAppConfigurationThatTheStartFetched() {
        logIn("13900000063");
        // A fresh id makes the share title unique, so the check can pass only on the value fetched
        // by this start.
        main().config.put("shareTitle", "一起看" + server.state.nextId());
        start(MainActivity.class, null);
        // Starting the main screen fetches the configuration; waiting until its cached JSON holds
        // the title makes queryConfig read the new value.
        waitUntil("the configuration", () -> MMDataUtils.getInstance().mConfigJson.contains((String) main().config.get("shareTitle")));
        WebActivity web = start(WebActivity.class, new Intent().putExtra("urls", "https://h5.app.example/share.html"));
        WebView page = pageOf(web);
        waitUntil("the handlers", () -> NativeMethodInjectHelper.getInstance().findMethod("SCHYDataInterface", "queryConfig") != null);

        String answer = call(page, "schybrid://SCHYDataInterface:4/queryConfig?{\"queryConfigKey\":\"shareTitle\"}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(4,") && answer.contains("\"value\":\"" + main().config.get("shareTitle")));
        // An unknown key still succeeds, but its answer has no value field.
        answer = call(page, "schybrid://SCHYDataInterface:5/queryConfig?{\"queryConfigKey\":\"noSuchKey\"}");
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(5,") && !answer.contains("value"));
    }

    @Test
    public void aPassedSliderAnswersTheWaitingPageAndClosesWhileARefusedOneStays() {
        logIn("13900000065");
        WebActivity web = start(WebActivity.class, new Intent().putExtra("urls", "https://h5.app.example/buy.html"));
        WebView page = pageOf(web);
        waitUntil("the handlers", () -> NativeMethodInjectHelper.getInstance().findMethod("SCHYSliderInterface", "openSliderWeb") != null);
        forgetStarted();
        // openSliderWeb opens a second web screen on the slider page with its nav bar hidden, and
        // callback 50 stays unanswered until a check passes.
        prompt(page, "schybrid://SCHYSliderInterface:50/openSliderWeb?{}");
        WebActivity slider = start(WebActivity.class, nextScreen());
        assertEquals("https://h5.app.example/app/nc.html?showNavBar=0", slider.getIntent().getStringExtra("urls"));
        WebView sliderPage = pageOf(slider);

        // An empty sig is refused with a toast: the slider screen stays open and the stub server
        // records no check.
        prompt(sliderPage, "schybrid://SCHYSliderInterface:51/sliderCheckFin?{\"sessionid\":\"s-1\",\"sig\":\"\",\"token\":\"t-1\"}");
        waitUntil("the refusal", () -> "缺少参数 sig".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(slider.isFinishing());
        assertTrue(main().sliderChecks.isEmpty());

        // With all three fields the server records session "s-2", the slider screen finishes, and
        // the first page receives its success for callback 50.
        prompt(sliderPage, "schybrid://SCHYSliderInterface:52/sliderCheckFin?{\"sessionid\":\"s-2\",\"sig\":\"g-2\",\"token\":\"t-2\"}");
        waitUntil("the slider page to close", slider::isFinishing);
        assertEquals("s-2", main().sliderChecks.get(0));
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WindVane.onSuccess(50,"));
    }
}
