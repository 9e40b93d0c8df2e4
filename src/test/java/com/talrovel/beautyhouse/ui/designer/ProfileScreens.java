package com.talrovel.beautyhouse.ui.designer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.user.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the profile screen tests share: the server stand-in on src/test/resources/profiles, starting a
 * screen, waiting for its replies, finding shown text, and logging in.
 */
public abstract class ProfileScreens {

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static boolean teed;

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(new File("src/test/resources/profiles"));
        if (teed) {
            return;
        }
        teed = true;
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (LOG) {
                    LOG.write(b);
                }
            }
        }, true));
    }

    /** Whether the stand-in logged a request to this path whose parameters include every given one. */
    protected static boolean requested(String path, String... parameters) {
        String log;
        synchronized (LOG) {
            log = new String(LOG.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
        for (String line : log.split("\n")) {
            boolean all = line.startsWith("[server]") && line.contains(path + " ");
            for (String parameter : parameters) {
                all &= line.contains(parameter);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /**
     * ButterKnife ignores clicks until the main looper runs the re-enable that a click posts; an earlier
     * test that ended right after a click left it pending, and Robolectric clears the looper between tests.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main thread, where the replies arrive, until the condition holds (10 s at most).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the screen did not get there in 10 s");
    }

    protected static boolean textIn(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (textIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** UserHelper keeps the user in a static field, which outlives the test. */
    @After
    public void logOut() {
        UserHelper.clearUser();
    }

    protected static void logIn() {
        LoginResponse login = new LoginResponse();
        login.id = 100;
        login.token = "token-profiles";
        UserHelper.saveUser(login);
    }
}
