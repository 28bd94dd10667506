/*
 * Drives the three guide screens in order on a logged-in account and checks what the server
 * stored. The first screen proposes a nickname. The second keeps its next button disabled until a
 * film is chosen through the search screen. The third shows the chosen film's light. The test
 * builds each started intent itself, and it hands the search screen's result back by hand.
 */
package cn.melvono.dy.motv.passport;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pribenix.passport.R;
import com.pribenix.passport.mvp.ui.activity.PersonGuideActivity;
import com.pribenix.passport.mvp.ui.activity.PersonGuideFinishActivity;
import com.pribenix.passport.mvp.ui.activity.PersonGuideNextActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * P15: the three guide screens. The first one opens from the personal centre's link (see
 * CentreLinksTest); here it is started by its class, and the next two follow by their routes.
 */
public class GuideTest extends PassportTestBase {

    @Test
    public void newUserGetsANameChoosesAFilmAndSeesItsLight() {
        State.User user = logIn("13500001111");
        PersonGuideActivity guide = open(new Intent(app, PersonGuideActivity.class));
        EditText nickname = guide.findViewById(R.id.person_guide_nickname);
        // The nickname field fills in after the screen opens. Reading it earlier would capture an
        // empty proposal, which user.nickname could never match later.
        waitUntil("a proposed nickname", () -> nickname.getText().length() > 0);
        String proposed = nickname.getText().toString();

        tap(guide.findViewById(R.id.person_guide_next));
        Intent nextIntent = nextStarted(guide);
        assertEquals(PersonGuideNextActivity.class.getName(), nextIntent.getComponent().getClassName());
        PersonGuideNextActivity next = open(nextIntent);
        // The birthday field shows 2000-01-01 before the user touches it, and the server later
        // saves that same value.
        assertEquals("2000-01-01", ((TextView) next.findViewById(R.id.person_guide_next_birthday)).getText().toString());
        assertFalse(next.findViewById(R.id.person_guide_next_next).isEnabled());

        tap(next.findViewById(R.id.person_guide_next_choose_film));
        Intent searchIntent = nextStarted(next);
        Activity search = open(searchIntent);
        pickFilm(search, "流浪", 1, 0);
        assertTrue(search.isFinishing());
        // Robolectric does not deliver a finished screen's result to its caller. The result is
        // therefore passed to next with the intent that started the search. Without this step the
        // next button stays disabled.
        Shadows.shadowOf(next).receiveResult(searchIntent, Shadows.shadowOf(search).getResultCode(),
                Shadows.shadowOf(search).getResultIntent());
        assertTrue(next.findViewById(R.id.person_guide_next_next).isEnabled());

        tap(next.findViewById(R.id.person_guide_next_next));
        Intent finishIntent = nextStarted(next);
        assertEquals(PersonGuideFinishActivity.class.getName(), finishIntent.getComponent().getClassName());
        // The server's user must hold the proposed nickname, because it was never edited.
        assertEquals(proposed, user.nickname);
        assertEquals("2000-01-01", passport().profile(user).birthday);
        // Gender "1" and the 2000-01-01 birthday are saved because neither was changed. Movie 100
        // is the film at position 0 of the 流浪 search.
        assertEquals("1", passport().profile(user).gender);
        assertEquals(100, passport().profile(user).movieId);

        PersonGuideFinishActivity finish = open(finishIntent);
        TextView title = finish.findViewById(R.id.person_guide_finish_light_title);
        waitUntil("the film's light", () -> title.getText().toString().contains("流浪星球之光"));
    }
}
