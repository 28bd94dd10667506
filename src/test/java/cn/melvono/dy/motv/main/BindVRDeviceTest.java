/*
 * Follows one path from the personal centre to binding a VR headset and releasing it, against the
 * stub's device list. The screen swaps between the bind form and the bound panel. Each step waits
 * for the panel it expects, then checks the headset's owner in the stub's state.
 */
package cn.melvono.dy.motv.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvono.dy.motv.R;
import cn.melvono.dy.motv.mvp.MainActivity;
import cn.melvono.dy.motv.mvp.ui.activity.BindVRDeviceActivity;
import cn.melvono.dy.motv.mvp.ui.fragment.main.PersonalCenterFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.VrEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The personal centre's VR button opens the VR device screen: bind by the headset's code, release. */
public class BindVRDeviceTest extends MainTestBase {

    @Test
    public void bindsByTheHeadsetsCodeRefusesAWrongOneAndReleases() {
        State.User user = logIn("13900000071");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("host_type", "mine"));
        View root = main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName()).getView();
        // The centre's buttons come from the server, so the row is found by its label once they
        // have loaded.
        waitUntil("the server's buttons", () -> findText(root, "VR设备") != null);
        // Clears recorded starts so nextScreen returns the screen this tap opened.
        forgetStarted();
        tap(row(root, "VR设备"));
        Intent opened = nextScreen();
        assertEquals(BindVRDeviceActivity.class.getName(), target(opened));
        // The captured intent is then used to start the screen for real.
        BindVRDeviceActivity screen = start(BindVRDeviceActivity.class, opened);
        View bindForm = screen.findViewById(R.id.ll_vr_bind);
        View bound = screen.findViewById(R.id.ll_vr_bound);
        waitUntil("the bind form", () -> bindForm.getVisibility() == View.VISIBLE);

        // The user reads the code off the headset; a code no headset shows is refused.
        VrEndpoints.Device headset = server.state.area(VrEndpoints.VrState.class).devices.get(0);
        EditText code = screen.findViewById(R.id.et_vr_code);
        // Appending a digit gives a code no headset shows: the refusal toast appears and the
        // headset stays unowned.
        code.setText(headset.code + "0");
        tap(screen.findViewById(R.id.tv_vr_bind));
        waitUntil("the refusal", () -> app.getString(R.string.vr_code_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(headset.owner);

        // The exact code binds. The bound panel shows the headset's title, the form hides, and the
        // owner is this same user object.
        code.setText(headset.code);
        tap(screen.findViewById(R.id.tv_vr_bind));
        waitUntil("the bound headset", () -> bound.getVisibility() == View.VISIBLE);
        assertEquals(headset.title, ((TextView) screen.findViewById(R.id.tv_vr_title)).getText().toString());
        assertEquals(View.GONE, bindForm.getVisibility());
        assertSame(user, headset.owner);

        // Releasing clears the owner and brings the form back.
        tap(screen.findViewById(R.id.tv_vr_relieve));
        waitUntil("the bind form again", () -> bindForm.getVisibility() == View.VISIBLE);
        assertNull(headset.owner);
        assertEquals(View.GONE, bound.getVisibility());
    }
}
