package cn.melvono.dy.motv.film;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.melvono.dy.motv.mvp.ui.activity.GiveTicketActivity;
import cn.melvono.dy.motv.mvp.ui.activity.GivenTicketDetailActivity;
import cn.melvono.dy.motv.mvp.ui.activity.RouterActivity;
import cn.melvono.dy.motv.net.Api;

import com.jess.arms.net.GetParamsUtill;
import com.jess.arms.utils.ArmsUtils;
import com.pribenix.mainticket.R;
import com.pribenix.mainticket.mvp.ui.activity.AllTimesActivity;
import com.pribenix.mainticket.mvp.ui.activity.ArticlelistActivity;
import com.pribenix.mainticket.mvp.ui.activity.MobileMirActivity;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetail2Activity;
import com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import stubserver.State;

import static org.junit.Assert.assertEquals;

/**
 * Screens that only app links open. The buy tab's banners link to a film's new detail,
 * every session, a film's articles and its short videos; a film's detail links to giving the
 * user's tickets of it, then to what was given. Each link goes through RouterActivity.
 */
public class LinkedScreensTest extends FilmTestBase {

    /** What Android does with an app link: RouterActivity takes it and opens the screen of its host. */
    private <T extends Activity> T follow(Intent link) {
        assertEquals(RouterActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity router = launch(new Intent(link).setClass(app, RouterActivity.class));
        return launch(started(router));
    }

    /** On the buy tab, taps the banner whose link has the host, and follows it. */
    private <T extends Activity> T banner(String host) {
        logIn("13900000081");
        openBuyTab();
        ViewPager banners = card(0).findViewById(R.id.sc_top_banner);
        for (int i = 0; i < banners.getChildCount(); i++) {
            tap(banners.getChildAt(i).findViewById(R.id.iv_banner));
            Intent link = started(main);
            if (link.getData() != null && host.equals(link.getData().getHost())) {
                return follow(link);
            }
        }
        throw new AssertionError("no banner links to " + host);
    }

    @Test
    public void bannerOpensAFilmsNewDetail() {
        VideoDetail2Activity detail = banner("videoDetail2");
        TextView title = detail.findViewById(R.id.title);
        waitUntil("the film's detail", () -> "海边的猫".equals(title.getText().toString()));
    }

    @Test
    public void bannerOpensEverySession() {
        AllTimesActivity sessions = banner("allTimes");
        RecyclerView rows = sessions.findViewById(R.id.times_recyclerview);
        waitUntil("the sessions", () -> rows.getAdapter().getItemCount() == 2 * 12);
    }

    @Test
    public void bannerOpensAFilmsArticles() {
        ArticlelistActivity articles = banner("articleList");
        TextView title = articles.findViewById(R.id.toolbar_title);
        waitUntil("the articles", () -> "山海之间 专题".equals(title.getText().toString()));
    }

    @Test
    public void bannerOpensAFilmsShortVideos() {
        MobileMirActivity videos = banner("mobileMir");
        RecyclerView rows = videos.findViewById(R.id.mobile_mir_rv);
        waitUntil("the short videos", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("102", last("/index/listDrawerVideo").param("drawerId"));
    }

    /** Opens the first film's detail from the buy tab, taps the detail's banner and follows its link. */
    private <T extends Activity> T detailBanner() {
        openBuyTab();
        tapCard(1, 0);
        VideoDetailActivity detail = launch(started(main));
        View banner = detail.findViewById(R.id.video_banner_img);
        TextView title = detail.findViewById(R.id.detail_title);
        // The banner shows before the details arrive, and a tap then has no details to follow.
        waitUntil("the detail's banner", () -> title.length() > 0 && banner.getVisibility() == View.VISIBLE);
        tap(banner);
        return follow(started(detail));
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(cn.melvono.dy.motv.R.id.recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void filmDetailOffersToGiveTheTicketsHeld() {
        State.User user = logIn("13900000082");
        server.state.issueTicket(server.state.skus.get("300"), user);
        GiveTicketActivity give = detailBanner();
        waitUntil("the give detail", () -> rows(give) > 0);
        assertEquals("300", last("/ticket/getFilmsPlanDetail").param("skuId"));
    }

    @Test
    public void filmDetailShowsWhatWasGiven() {
        State.User user = logIn("13900000083");
        server.state.issueTicket(server.state.skus.get("300"), user);
        List<Object> answer = Collections.synchronizedList(new ArrayList<>());
        // The user gave the ticket away earlier: the give screen asked the server for a give code.
        ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(Api.class)
                .createGiveCode(new GetParamsUtill().add("skuId", "300").add("ticketNum", "1").add("channelId", "0")
                        .add("ticketType", "0").add("roomId", "0").getParams())
                .subscribeOn(Schedulers.io()).subscribe(answer::add, answer::add);
        waitUntil("the give code", () -> !answer.isEmpty());
        GivenTicketDetailActivity given = detailBanner();
        waitUntil("the given detail", () -> rows(given) > 0);
        assertEquals("300", last("/ticket/getFilmsPlanDetail").param("skuId"));
    }
}
