/*
 * Checks two buy buttons. The full-screen trailer's button sends a guest to login and finishes the
 * screen, and for a logged-in user it finishes with a result code. The detail screen's button
 * shows a time warning, then opens payment with the item's ids. Screens are checked through the
 * intents nextScreen returns, so forgetStarted runs before each tap whose next screen matters.
 */
package cn.melvono.dy.motv.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.FullScreenActivity;
import cn.melvono.dy.motv.mvp.ui.activity.VideoCommentaryDetailActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribenix.mainticket.bean.VideoListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32, J33: the full-screen trailer's buy button and the SKU detail's buy button. */
public class VideoScreensTest extends MainTestBase {

    /**
     * Opens the trailer as a film screen would: a bare activity navigates through ARouter for a
     * result, and the intent that navigation recorded is then started as the trailer screen.
     */
    private FullScreenActivity trailer() {
        Activity film = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/video/FullScreenActivity").withString("videoUrl", "https://video.app.example/t.mp4")
                .withString("videoTitle", "预告片").navigation(film, 0x3e9);
        return start(FullScreenActivity.class, nextScreen());
    }

    @Test
    public void trailerBuyReturnsToTheFilmForAUserAndAsksOthersToLogIn() {
        // With no login, the buy button opens the login screen and closes the trailer.
        FullScreenActivity guest = trailer();
        forgetStarted();
        tap(guest.findViewById(R.id.go_buy_ticket));
        assertEquals("com.pribenix.passport.mvp.ui.activity.LoginActivity", target(nextScreen()));
        assertTrue(guest.isFinishing());

        // Once a user is logged in, the same button finishes the trailer with result code 1002
        // instead of opening login.
        logIn("13900000081");
        FullScreenActivity trailer = trailer();
        tap(trailer.findViewById(R.id.go_buy_ticket));
        assertTrue(trailer.isFinishing());
        assertEquals(1002, shadowOf(trailer).getResultCode());
    }

    @Test
    public void skuDetailShowsTheSkuAndItsBuyButtonGoesToPaymentAfterTheLastHoursWarning() {
        // The bean carries what the screen reads back: the title shown at the top, the ids passed
        // on to payment, and the time_explain text shown in the warning dialog.
        VideoListBean sku = new VideoListBean();
        sku.sku_id = "300";
        sku.spu_id = "200";
        sku.spu_name = "流浪星球";
        sku.button = "2";
        sku.end_time = "7200";
        sku.time_explain = "距下架不足3小时";
        sku.sum_price = 45;
        VideoCommentaryDetailActivity detail = start(VideoCommentaryDetailActivity.class,
                new Intent().putExtra("model", sku).putExtra("type", "1"));
        assertEquals("流浪星球", ((TextView) detail.findViewById(R.id.positive_title)).getText().toString());
        TextView buy = detail.findViewById(R.id.commentary_buy);
        assertEquals(detail.getString(R.string.sku_tv_buy), buy.getText().toString());

        forgetStarted();
        tap(buy);
        assertEquals("距下架不足3小时", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The warning's left button is the one that continues to payment.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_left));
        Intent pay = nextScreen();
        assertEquals("cn.melvono.dy.motv.mvp.ui.activity.PayActivity", target(pay));
        // Payment receives the sku and spu ids as separate string extras.
        assertEquals("300", pay.getStringExtra("skuId"));
        assertEquals("200", pay.getStringExtra("spuId"));
    }
}
