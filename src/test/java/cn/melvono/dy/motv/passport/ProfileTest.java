/*
 * Checks the profile screen against the passport server. The tests cover the gender, birthday and
 * address pickers, the nickname and signature sub-screens, the liked-film search, a gallery avatar
 * and a birthday kept private. Each test logs in, stores the user in the user field, and opens the
 * screen through ARouter. openProfile waits for the server's nickname to appear before returning.
 * pick drives the picker wheels by reflection. subScreen and returnResult build a sub-screen and
 * hand its result back by hand. Saved values are checked on the server and by reopening the
 * screen.
 */
package cn.melvono.dy.motv.passport;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pribenix.baseui.view.TopBarView;
import com.pribenix.baseui.view.utils.LoginUtil;
import com.pribenix.passport.R;
import com.pribenix.passport.mvp.ui.activity.PersonInfoActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubserver.PassportEndpoints;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** P11–P14: the profile screen as the personal centre opens it, its pickers (the address from the app's assets) and sub-screens. */
public class ProfileTest extends PassportTestBase {

    /**
     * Each test sets this before openProfile, whose wait compares the shown nickname with this
     * user's.
     */
    private State.User user;

    private PersonInfoActivity openProfile() {
        // Navigating with the application context puts the intent on the application's
        // started-activity queue, where nextStartedFromApp finds it.
        ARouter.getInstance().build("/passport/PersonInfoActivity").navigation(app);
        PersonInfoActivity profile = open(nextStartedFromApp());
        // The server's nickname appearing marks that the profile data has reached the screen. The
        // tests' later reads of other fields depend on this.
        waitUntil("the profile from the server",
                () -> user.nickname.contentEquals(((TextView) profile.findViewById(R.id.tv_nickname)).getText()));
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the latest picker's wheels to the given positions, as a user's scroll does (telling its listener), and confirms. */
    private static void pick(int... positions) throws ReflectiveOperationException {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Positions are matched to wheels in the order views returns them, so the first position
        // goes to the first wheel found.
        List<NumberPicker> wheels = views(root, NumberPicker.class, new ArrayList<>());
        // setValueInternal with true is the hidden NumberPicker path that also notifies the
        // value-change listener. setValue alone would change the wheel without telling the dialog.
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        for (int i = 0; i < positions.length; i++) {
            scroll.invoke(wheels.get(i), positions[i], true);
        }
        // Each text view reading 确定 is tapped, which confirms the picker.
        for (TextView button : views(root, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(button.getText())) {
                tap(button);
            }
        }
    }

    /** Runs the sub-screen the profile started, hands its result back, returns it. */
    private <T extends Activity> T subScreen(PersonInfoActivity profile, String expected) {
        // The started intent must name the expected sub-screen before it is built.
        Intent started = nextStarted(profile);
        assertEquals(expected, started.getComponent().getClassName());
        return open(started);
    }

    private static void returnResult(PersonInfoActivity profile, Activity child) {
        waitUntil("the sub-screen to finish", child::isFinishing);
        // A copy of the child's starting intent serves as the request the profile is answered for.
        Intent request = new Intent(child.getIntent());
        Shadows.shadowOf(profile).receiveResult(request, Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    @Test
    public void pickersSaveGenderBirthdayAndAddressAndTheServerReturnsThem() throws Exception {
        user = logIn("13600001111");
        PersonInfoActivity profile = openProfile();
        tap(profile.findViewById(R.id.ll_gender));
        // Gender position 1 is saved as "2" and shown as 女 once the screen is reopened.
        pick(1);
        waitForToast("保存成功");
        tap(profile.findViewById(R.id.ll_birth_day));
        // Year position 0 is the private choice (see the last test), so 1990 sits at 1990 - 1900 +
        // 1 = 91. Month position 4 and day position 2 count from zero, which gives 1990-05-03.
        pick(1990 - 1900 + 1, 4, 2);
        waitUntil("the birthday saved", () -> "1990-05-03".equals(passport().profile(user).birthday));
        assertEquals("2", passport().profile(user).gender);
        // The birthday dialog is kept so the wait below can tell when the address picker has
        // replaced it as the latest dialog.
        Dialog birthday = ShadowDialog.getLatestDialog();
        tap(profile.findViewById(R.id.ll_address));
        waitUntil("the address picker with the app's address data", () -> ShadowDialog.getLatestDialog() != birthday);
        // Province position 3 and city position 1 select 广东省 and 深圳市, which are saved with codes
        // 440000 and 440300.
        pick(3, 1);
        waitUntil("the address saved", () -> "440300".equals(passport().profile(user).cityCode));
        PassportEndpoints.Profile saved = passport().profile(user);
        assertEquals("广东省/440000/深圳市", saved.province + "/" + saved.provinceCode + "/" + saved.city);

        // A fresh screen reads every value back from the server, not from the first screen's
        // fields.
        PersonInfoActivity again = openProfile();
        assertEquals("女", text(again, R.id.tv_gender));
        assertEquals("1990-05-03", text(again, R.id.tv_birth_day));
        assertEquals("广东省深圳市", text(again, R.id.tv_address));
    }

    @Test
    public void nicknameAndSignatureAreSavedAndReadBack() {
        user = logIn("13600002222");
        PersonInfoActivity profile = openProfile();
        tap(profile.findViewById(R.id.ll_nickname));
        Activity nickname = subScreen(profile, "com.pribenix.passport.mvp.ui.activity.ChangeNicknameActivity");
        TextView done = ((TopBarView) nickname.findViewById(R.id.topbar)).getRightTextView();
        // An empty nickname triggers the not-empty toast, and the screen stays open.
        type(nickname, R.id.et_nickname, "");
        tap(done);
        waitForToast(app.getString(R.string.my_nickname_not_empty));
        // The space is dropped before saving, so 光影 旅人 is stored and shown as 光影旅人.
        type(nickname, R.id.et_nickname, "光影 旅人");
        tap(done);
        returnResult(profile, nickname);
        assertEquals("光影旅人", user.nickname);
        assertEquals("光影旅人", text(profile, R.id.tv_nickname));
        // The saved nickname is also written to LoginUtil's local session.
        assertEquals("光影旅人", LoginUtil.getUserNickName());

        tap(profile.findViewById(R.id.ll_sign_name));
        Activity signature = subScreen(profile, "com.pribenix.passport.mvp.ui.activity.SignNameActivity");
        type(signature, R.id.et_signname, "只看好电影");
        tap(((TopBarView) signature.findViewById(R.id.topbar)).getRightTextView());
        returnResult(profile, signature);
        assertEquals("只看好电影", passport().profile(user).signature);

        PersonInfoActivity again = openProfile();
        assertEquals("光影旅人", text(again, R.id.tv_nickname));
        assertEquals("只看好电影", text(again, R.id.tv_sign_name));
    }

    @Test
    public void likedFilmIsSearchedPickedAndSavedWithItsLight() {
        user = logIn("13600003333");
        PersonInfoActivity profile = openProfile();
        tap(profile.findViewById(R.id.ll_like_filmName));
        Activity search = subScreen(profile, "com.pribenix.passport.mvp.ui.activity.QueryLikeFilmNameActivity");
        // The search for 海 finds three films. Position 1 is 海边的猫, whose movie id is 103.
        pickFilm(search, "海", 3, 1);
        returnResult(profile, search);
        PassportEndpoints.Profile saved = passport().profile(user);
        assertEquals("海边的猫", saved.favoriteMovie);
        assertEquals(103, saved.movieId);
        assertEquals("海边的猫", text(profile, R.id.tv_like_filmName));
        // The film's light label arrives after the name, so it is waited for.
        waitUntil("the film's light", () -> "海边的猫之光".equals(text(profile, R.id.tv_label_color)));
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndSaved() throws Exception {
        user = logIn("13600004444");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonInfoActivity profile = openProfile();
        tap(profile.findViewById(R.id.ll_head_portrait));
        PopupWindow menu = Shadows.shadowOf(app).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.btn_select_form_album));
        Intent pick = nextStarted(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 64 by 64 PNG is written to the cache, so the upload has bytes to send. The check
        // below requires the stored file to be non-empty.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer is delivered directly, carrying the photo's file URI in the data
        // field.
        Shadows.shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the avatar saved", () -> passport().profile(user).image != null);
        String url = passport().profile(user).image;
        assertNotNull(passport().files.get(url));
        assertTrue(passport().files.get(url).length > 0);
        // The uploaded URL is also copied into LoginUtil's local session.
        waitUntil("the local copy", () -> url.equals(LoginUtil.getUserImage()));
    }

    @Test
    public void aBirthdayKeptPrivateIsSaved() throws Exception {
        user = logIn("13600005555");
        PersonInfoActivity profile = openProfile();
        tap(profile.findViewById(R.id.ll_birth_day));
        // Year position 0 is the private choice, which is saved and shown as 保密.
        pick(0);
        waitUntil("the private birthday saved", () -> "保密".equals(passport().profile(user).birthday));
        assertEquals("保密", text(openProfile(), R.id.tv_birth_day));
    }
}
