/*
 * Tests the share panel on a film's detail page. The tests cover copying the link, the toasts
 * shown when WeChat or Weibo is missing, and a film with no share data, which toasts and opens no
 * panel. openDetail builds the page with the extras a buy-tab card passes and waits for the
 * server's title. openPanel taps share and returns the popup that is showing.
 */
package cn.melvono.dy.motv.passport;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvono.dy.motv.R;

import com.pribenix.mainticket.mvp.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * S4: the share panel, from a film's detail page as the buy tab opens it. WeChat's SDK is served
 * but WeChat is not installed here; Weibo and QQ are stand-ins.
 */
public class ShareTest extends PassportTestBase {

    /**
     * Reads the latest toast's text from its TextView when the toast has a custom view, and
     * otherwise from Robolectric's recorded text. A toast built either way can then be compared.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private PopupWindow openPanel(VideoDetailActivity detail) {
        tap(detail.findViewById(R.id.video_bar_share));
        // The panel is found as the application's latest popup window.
        PopupWindow panel = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        return panel;
    }

    /** A film's detail page as a card of the buy tab opens it, once the server's detail is shown. */
    private VideoDetailActivity openDetail(String filmId, String name, String spuId) {
        // The film id, Chinese name and SPU id are the extras the detail page reads.
        Intent intent = new Intent(app, VideoDetailActivity.class)
                .putExtra("film_id", filmId).putExtra("film_name_cn", name).putExtra("film_spu", spuId);
        VideoDetailActivity detail = open(intent);
        TextView title = detail.findViewById(R.id.detail_title);
        // The shown title matching the name marks that the server's detail has loaded, which the
        // share data comes with.
        waitUntil("the film's detail", () -> name.contentEquals(title.getText()));
        return detail;
    }

    @Test
    public void panelCopiesTheLinkAndTellsWhichAppsAreMissing() {
        VideoDetailActivity detail = openDetail("105", "雪国来信", "205");

        PopupWindow panel = openPanel(detail);
        tap(panel.getContentView().findViewById(R.id.ll_copy_link));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must contain the film id, 105.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("105"));
        assertEquals(app.getString(R.string.webview_copy_url), ShadowToast.getTextOfLatestToast());
        // Copying closes the panel, which is why it is opened again below.
        assertFalse(panel.isShowing());

        panel = openPanel(detail);
        tap(panel.getContentView().findViewById(R.id.ll_wechat));
        // WeChat and Weibo are each missing here, and each gets its own toast text.
        assertEquals(app.getString(R.string.uninstall_wechat), toastText());
        tap(panel.getContentView().findViewById(R.id.ll_weibo));
        assertEquals(app.getString(R.string.uninstall_weibo), toastText());
    }

    @Test
    public void aFilmWithoutShareDataSaysSoAndOpensNoPanel() {
        VideoDetailActivity detail = openDetail("109", "沙漠玫瑰", "209");
        tap(detail.findViewById(R.id.video_bar_share));
        assertEquals(app.getString(R.string.share_empty_data), toastText());
        // No popup was ever shown in this test, so the latest popup is null.
        assertNull(Shadows.shadowOf(app).getLatestPopupWindow());
    }
}
