/*
 * Opens screens reached only through the personal centre's server buttons, whose app links pass
 * through RouterActivity. openButton logs in, waits for the labelled button and taps it. It then
 * checks that the link resolves to RouterActivity, starts the router with that link and starts
 * whatever screen the router sends on to.
 */
package cn.melvono.dy.motv.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.PrivacySettingActivity;
import cn.melvono.dy.motv.mvp.ui.activity.RouterActivity;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment;

import com.pribenix.passport.R;
import com.pribenix.passport.mvp.ui.activity.PersonGuideActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The personal centre's server buttons that carry app links to screens nothing else
 * opens: completing the profile (the guide) and the privacy settings.
 */
public class CentreLinksTest extends MainTestBase {

    /** Taps the "me" tab's button of the title and follows its link as Android does, through RouterActivity. */
    private Activity openButton(String title) {
        logIn("13900000091");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "mine"));
        View root = main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName()).getView();
        waitUntil("the server's buttons", () -> findText(root, title) != null);
        forgetStarted();
        tap(row(root, title));
        Intent link = nextScreen();
        // The package manager resolves the link as the system would, so this checks that the
        // router accepts it.
        assertEquals(RouterActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        start(RouterActivity.class, link);
        Intent screen = nextScreen();
        // The router's forwarded intent names its target class, which is loaded and started.
        return start(activityClass(screen), screen);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(target(intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void profileButtonOpensTheGuideWithAProposedName() {
        PersonGuideActivity guide = (PersonGuideActivity) openButton("完善资料");
        EditText nickname = guide.findViewById(R.id.person_guide_nickname);
        // The guide must request random info from the server and show a non-empty nickname.
        waitUntil("a proposed nickname", () -> !received("/personal/user/getRandomInfo").isEmpty() && nickname.getText().length() > 0);
    }

    @Test
    public void privacyButtonOpensThePrivacySettings() {
        assertTrue(openButton("隐私设置") instanceof PrivacySettingActivity);
        waitUntil("the user's setting", () -> !received("/user/userInfoByToken").isEmpty());
    }
}
