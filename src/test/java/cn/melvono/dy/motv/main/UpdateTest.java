package cn.melvono.dy.motv.main;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.SettingActivity;

import com.jess.arms.utils.BaseSystemUtils;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J14e + J11: the offered update downloads the server's APK and opens the installer on it through the app's file provider;
 * a failed download closes its dialog, and a forced update is offered again.
 */
public class UpdateTest extends MainTestBase {

    /**
     * Binds the downloader's service, which the system would bind for the app (Robolectric binds none by itself).
     * Its own process would have its own message flow: here it takes the app's over, which goes back to the app.
     */
    private void bindDownloader() {
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(null));
    }

    /** Opens the settings, waits for the server's update and taps it: the update prompt. */
    private Dialog offeredUpdate() {
        SettingActivity settings = start(SettingActivity.class, null);
        waitUntil("the update mark", () -> settings.findViewById(R.id.ll_version_tip).getVisibility() == View.VISIBLE);
        tap(settings.findViewById(R.id.ll_version));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        bindDownloader();
        main().latestVersion = 2;
        Dialog offer = offeredUpdate();
        forgetStarted();
        tap(offer.findViewById(R.id.check_confirm_btn));

        Intent install = nextScreen();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("content", apk.getScheme());
        assertEquals("cn.melvono.dy.motv.installapk", apk.getAuthority());
        // The URI names the downloaded file (reading it through the provider needs a file descriptor the JVM here does not open).
        File file = new File(BaseSystemUtils.getAPKDownloaderCacheDir(app), "smartCinema.apk");
        assertEquals(FileProvider.getUriForFile(app, "cn.melvono.dy.motv.installapk", file), apk);
        assertArrayEquals(main().apk, Files.readAllBytes(file.toPath()));
    }

    /** Confirms the update and waits for its download to fail. */
    private void downloadFails(Dialog offer) {
        int toasts = ShadowToast.shownToastCount();
        tap(offer.findViewById(R.id.check_confirm_btn));
        waitUntil("the failed download", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.version_download_fail), ShadowToast.getTextOfLatestToast());
    }

    private static boolean downloadingShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && findText(d.getWindow().getDecorView(), "下载中...") != null);
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndAForcedUpdateIsOfferedAgain() {
        bindDownloader();
        main().latestVersion = 2;
        main().apk = null;
        Dialog offer = offeredUpdate();
        downloadFails(offer);
        assertFalse(downloadingShown());
        assertFalse(offer.isShowing());

        main().minVersion = 2;
        offer = offeredUpdate();
        downloadFails(offer);
        assertFalse(downloadingShown());
        assertTrue(offer.isShowing());
    }
}
