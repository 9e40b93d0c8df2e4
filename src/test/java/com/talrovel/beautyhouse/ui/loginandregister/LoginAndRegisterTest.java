package com.talrovel.beautyhouse.ui.loginandregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.privarex.library.base.utils.SPDB;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;
import com.talrovel.beautyhouse.user.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Login, registration and password reset through their screens, against the server
 * stand-in serving src/test/resources/loginandregister.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndRegisterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(new File("src/test/resources/loginandregister"));
    }

    /**
     * ButterKnife's click debounce is a static flag that the main looper sets back; a test that ended
     * right after a click (its looper reset before it ran) leaves it off, so every click here would be lost.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The signed-in user is cached in a static field: forget it, so that later tests start signed out. */
    @After
    public void signOut() {
        UserHelper.clearUser();
    }

    /**
     * Checks the condition first, so one that already holds returns at once. Otherwise each round
     * idles the main looper, where replies are delivered, then sleeps 20 ms. After 15 s, fail
     * throws and ends the loop.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no reply from the server stand-in");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginSavesTheUserAndRemembersThePasswordThenOpensHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.imageview).performClick();
        type(login, R.id.zhanghao_et, "13800000000");
        type(login, R.id.password_et, "secret");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true, "UTF-8"));
        final ShadowActivity shadow = shadowOf(login);
        // The finally puts the real stream back even when waiting fails. Otherwise later output
        // would go on filling this buffer.
        try {
            login.findViewById(R.id.commit_btn).performClick();
            // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity at
            // the end of the test still finds it.
            waitFor(() -> shadow.peekNextStartedActivity() != null);
        } finally {
            System.setOut(out);
        }
        // Passes the whole log as the message, so a failure shows every logged request. The
        // trailing space after password=secret allows further parameters on the same line.
        assertTrue(log.toString("UTF-8"), log.toString("UTF-8").contains("[server] POST https://api.example/api/common/login {mobile=13800000000 password=secret "));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("token-7", UserHelper.getUser().token);
        // The user id from the reply is stored as a string under UserHelper.USERID, here "7".
        assertEquals("7", SPDB.getInstance().getData(UserHelper.USERID, ""));
        // The remembered password is stored under the phone number itself as key.
        assertEquals("secret", SPDB.getInstance().getData("13800000000", ""));
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerAsDesignerSavesTheUserAndClosesBothSteps() throws Exception {
        // The TITLE extra picks the mode of RegisterActivity: here registration, while the reset
        // test passes its own title to the same screen.
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("TITLE", "注册");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                start.setClassName("com.talrovel.beautyhouse", RegisterActivity.class.getName())).setup().get();
        type(register, R.id.zhanghao_et, "13900000000");
        type(register, R.id.sms_et, "1234");
        type(register, R.id.password_et, "secret");
        ((CheckBox) register.findViewById(R.id.cb_xy)).setChecked(true);
        register.findViewById(R.id.commit_btn).performClick();

        // The first step starts the second one for a result. Its intent is reused to build
        // Register2Activity, so both steps share the same extras.
        Intent second = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(Register2Activity.class.getName(), second.getComponent().getClassName());
        Register2Activity register2 = Robolectric.buildActivity(Register2Activity.class, second).setup().get();
        register2.findViewById(R.id.shejishi_rl).performClick();
        // Idling after the first click lets ButterKnife re-enable clicks. Without it, the commit
        // click would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        register2.findViewById(R.id.commit_btn).performClick();

        // isFinishing becomes true only once the second step handles the server reply and closes.
        waitFor(register2::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(register2).getResultCode());
        assertEquals("token-8", UserHelper.getUser().token);
        // Hands the second step's result back to the first screen by hand, as onActivityResult
        // would receive it. The first screen should then finish with RESULT_OK too.
        shadowOf(register).receiveResult(second, Activity.RESULT_OK, null);
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
    }

    @Test
    public void resetPasswordForgetsTheRememberedOneAndCloses() throws Exception {
        // Seeds a remembered password under the phone number, so that clearing it is visible
        // afterwards.
        SPDB.getInstance().saveData("13700000000", "old");
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("TITLE", "重设密码");
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class,
                start.setClassName("com.talrovel.beautyhouse", RegisterActivity.class.getName())).setup().get();
        type(reset, R.id.zhanghao_et, "13700000000");
        type(reset, R.id.sms_et, "1234");
        type(reset, R.id.password_et, "new-secret");
        reset.findViewById(R.id.commit_btn).performClick();

        waitFor(reset::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Returning the default "" means the entry was removed or overwritten with an empty value.
        assertEquals("", SPDB.getInstance().getData("13700000000", ""));
    }
}
