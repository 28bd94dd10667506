package cn.melvono.dy.motv.main;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.ui.activity.SettingActivity;

import com.jess.arms.utils.BaseSystemUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J14e + J11: the offered update downloads the server's APK and opens the installer on it through the app's file provider. */
public class UpdateTest extends MainTestBase {

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        // The downloader's service, which the system would bind for the app (Robolectric binds none by itself).
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(null));
        main().latestVersion = 2;
        SettingActivity settings = start(SettingActivity.class, null);
        waitUntil("the update mark", () -> settings.findViewById(R.id.ll_version_tip).getVisibility() == View.VISIBLE);
        tap(settings.findViewById(R.id.ll_version));
        forgetStarted();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.check_confirm_btn));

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
}
