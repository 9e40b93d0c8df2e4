/*
 * Starts the splash screen under Robolectric and follows it to the home screen. In the first test
 * the agreement dialog is accepted and the four requested permissions are granted in the shadow
 * application. They are then passed back to onRequestPermissionsResult, and the screen must start
 * HomeActivity and finish. A second launch in the same test then goes home with no further dialog
 * shown. The other test answers the request with empty arrays, as when the request is interrupted,
 * and expects nothing started and the screen still running after three seconds of looper time.
 * Each test calls HomeServer.server() before building the screen.
 */
package com.talrovel.beautyhouse.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.HomeServer;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;
import com.talrovel.beautyhouse.view.yhxy_DialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The start: agreement, the four permissions, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void acceptedAgreementAndGrantedPermissionsLeadHome() throws Exception {
        HomeServer.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog must be the agreement view; its commit button is what leads to the
        // permission request.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof yhxy_DialogView);
        agreement.findViewById(R.id.commit_btn).performClick();

        // All four permissions are asked in one request, and its code and names are replayed into
        // the result callback below.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(4, asked.requestedPermissions.length);
        // The system's own permission screen is started first (an intent with no component).
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // Granting in the shadow application, not only in the result array, keeps the permissions
        // granted for the second launch below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED per requested name, so names and results line up index by index,
        // as onRequestPermissionsResult expects.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        // peekNextStartedActivity leaves the intent queued, so the line below can still take it
        // with getNextStartedActivity.
        HomeServer.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next launch, with the permissions granted, goes home without the agreement.
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        HomeServer.until(() -> shadowOf(next).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        // The count spans both launches, so a value of 1 means only the first launch's agreement
        // dialog was ever shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anInterruptedPermissionRequestDoesNotLeadHome() throws Exception {
        HomeServer.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Taking the permission screen's intent off the queue leaves it empty, so the assertNull
        // below sees only what the callback might start.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen

        // Android delivers empty permission and result arrays when a permission request is
        // interrupted.
        splash.onRequestPermissionsResult(asked.requestCode, new String[0], new int[0]);
        // Three seconds of main-looper time lets any delayed start run before the test checks that
        // none came.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
