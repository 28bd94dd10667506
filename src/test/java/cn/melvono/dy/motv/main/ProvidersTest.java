/*
 * Checks two ARouter providers, and checks that two shell fragments can be added without content.
 * The main-service provider names the fragment MainActivity now shows. The talk-back provider
 * writes the notify switch to shared preferences. The shells are added one after another into the
 * content view of a FestivalCommentActivity and must reach the resumed state.
 */
package cn.melvono.dy.motv.main;

import android.content.Intent;
import android.support.v4.app.Fragment;

import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.FestivalCommentActivity;
import cn.melvono.dy.motv.mvp.ui.fragment.DyPlayShowFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.MultiUserBulletFragment;
import cn.melvono.dy.motv.mvp.ui.fragment.main_ticket.TicketFilmFestFragment;
import cn.melvono.dy.motv.service.TalkBackService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.BaseSharePreferenceUtill;
import com.pribenix.module_main.service.ModuleMainService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10 (the app's ARouter providers) and J35 (the shells, as far as their code goes). */
public class ProvidersTest extends MainTestBase {

    @Test
    public void providersAnswerForTheApp() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "showHall"));
        assertEquals(DyPlayShowFragment.class.getName(),
                ARouter.getInstance().navigation(ModuleMainService.class).getCurrentFragementName(main));
        TalkBackService talkBack = ARouter.getInstance().navigation(TalkBackService.class);
        talkBack.isOpenPush(false);
        // Each read uses the opposite default, so it passes only if isOpenPush actually wrote the
        // value.
        assertFalse(BaseSharePreferenceUtill.getBooleanData(app, "IS_ALLOW_NOTIFY", true));
        talkBack.isOpenPush(true);
        assertTrue(BaseSharePreferenceUtill.getBooleanData(app, "IS_ALLOW_NOTIFY", false));
    }

    @Test
    public void shellsOpenWithoutContent() {
        FestivalCommentActivity festival = start(FestivalCommentActivity.class, null);
        for (Fragment shell : new Fragment[]{new TicketFilmFestFragment(), MultiUserBulletFragment.newInstance()}) {
            // commitNow runs the transaction at once, so isResumed can be checked on the next
            // line.
            festival.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shell).commitNow();
            assertTrue(shell.isResumed());
        }
    }
}
