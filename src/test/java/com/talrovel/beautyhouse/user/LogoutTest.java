/*
 * Before each test, saves a user through UserHelper along with a savepassword flag and a
 * phone-number password entry in SPDB. It then opens HomeActivity, switches to the Me page and
 * polls until the profile name 小王 shows. The test confirms 退出登录 and checks the result: the user
 * and token are gone, the password entry stays, and the pager is back on its first page. After
 * each test clearUser runs, so a failed assertion leaves no user behind for the next test.
 */
package com.talrovel.beautyhouse.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.privarex.library.base.utils.SPDB;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import appserver.AppServer;

/** Me (its profile loaded) → 退出登录 → confirm forgets the user, keeps remembered passwords, and home goes back to its first page. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private HomeActivity home;

    @Before
    public void openMe() throws Exception {
        // The tab and the rows are ButterKnife clicks: their static debounce may have been left off by an earlier test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // A ButterKnife click sets enabled to false and posts a runnable that sets it back, so
        // while it is false, clicks on my_ll and ll_tcdl are ignored.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        AppServer.start(new File("src/test/resources/shared"));
        LoginResponse user = new LoginResponse();
        user.id = 7;
        user.token = "token-7";
        UserHelper.saveUser(user);
        SPDB.getInstance().saveData("savepassword", true);
        // This phone-number entry is what the test later expects to survive logout.
        SPDB.getInstance().saveData("13800000000", "secret");

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.my_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 4 is the Me page; after logout the pager must be back at 0.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        TextView name = home.findViewById(R.id.my_title_tv);
        // Polls for up to 15 s, idling the main looper so posted results are delivered, and sleeps
        // 20 ms between checks to let work off the main thread progress.
        long end = System.currentTimeMillis() + 15000;
        while (!"小王".equals(name.getText().toString())) {
            if (System.currentTimeMillis() > end) {
                fail("profile not loaded");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @After
    public void signOut() {
        UserHelper.clearUser();
    }

    @Test
    public void logoutForgetsTheUserButKeepsRememberedPasswords() {
        home.findViewById(R.id.ll_tcdl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(UserHelper.getUser());
        // The token must fall back to the empty default while the password stays under its phone
        // number.
        assertEquals("", SPDB.getInstance().getData(UserHelper.TOKEN, ""));
        assertEquals("secret", SPDB.getInstance().getData("13800000000", ""));
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
