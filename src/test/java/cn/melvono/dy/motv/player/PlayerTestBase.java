package cn.melvono.dy.motv.player;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.melvono.dy.motv.AppTestBase;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribenix.baseplayer.bean.playbean.SplayState;
import com.pribenix.baseplayer.player.SVideoView;
import com.pribenix.localdata.greendao.DaoManager;
import com.pribenix.player.R;
import com.pribenix.player2.VideoDetailActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import stubserver.PlayerEndpoints;
import stubserver.State;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the player tests: the network, a ticket opened as the play tab opens it, the local database. */
public abstract class PlayerTestBase extends AppTestBase {
    protected State.Ticket ticket;
    protected ActivityController<VideoDetailActivity> screen;
    protected VideoDetailActivity player;
    protected SVideoView video;

    @Before
    public void onWifi() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
    }

    /** Connects the given network type, or none for null. */
    protected void network(Integer type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    protected PlayerEndpoints.PlayerState played() {
        return server.state.area(PlayerEndpoints.PlayerState.class);
    }

    /** Logs in and buys a ticket of the sku. */
    protected State.Ticket buy(String phone, String skuId) {
        return ticket = server.state.issueTicket(server.state.skus.get(skuId), logIn(phone));
    }

    /** Opens the ticket as the play tab does. */
    protected void open(State.Ticket ticket) {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/player/VideoDetailActivity")
                .withString("ticketNum", ticket.ticketNo)
                .withString("filmName", ticket.sku.film.name)
                .withString("skuId", ticket.sku.skuId)
                .navigation(tab);
        screen = Robolectric.buildActivity(VideoDetailActivity.class, nextStarted(tab)).setup();
        player = screen.get();
        video = player.findViewById(R.id.sVideo);
    }

    /** Buys a ticket and plays it until the picture shows. */
    protected void watch(String phone, String skuId) {
        open(buy(phone, skuId));
        waitUntil("the film rendering", () -> video.getPlayState() == SplayState.RENDERING_START);
    }

    protected <T> List<T> rows(Class<T> entity) {
        return DaoManager.getInstance().getDaoSession().loadAll(entity);
    }
}
