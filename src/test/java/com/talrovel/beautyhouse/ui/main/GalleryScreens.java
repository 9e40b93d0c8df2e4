package com.talrovel.beautyhouse.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.user.UserHelper;

import com.umeng.socialize.ShareAction;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the gallery screen tests share: the server stand-in on src/test/resources/gallery, starting a
 * screen, waiting for its replies, the requests it sent, the screens it opened, and logging in.
 */
public abstract class GalleryScreens {

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(new File("src/test/resources/gallery"));
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
    }

    @Before
    public void forgetRequests() throws Exception {
        synchronized (LOG) {
            LOG.reset();
        }
        // ButterKnife ignores clicks until a message on the main looper lets them in again; a test
        // that ended before that message ran (Robolectric drops it) leaves every later click dead
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Clicks the view, then runs the main thread so that the next click counts too. */
    protected static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps a copy of what the server stand-in logs (method, host, path, parameters). */
    private static final class Tee extends PrintStream {
        Tee(PrintStream out) {
            super(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (LOG) {
                        LOG.write(b);
                    }
                }
            }, true);
        }
    }

    /** The logged requests to the path, one a line. */
    protected static String requests(String path) {
        StringBuilder found = new StringBuilder();
        synchronized (LOG) {
            for (String line : new String(LOG.toByteArray(), StandardCharsets.UTF_8).split("\n")) {
                if (line.startsWith("[server]") && line.contains(path + " ")) {
                    found.append(line).append('\n');
                }
            }
        }
        return found.toString();
    }

    /** The screen that the activity started last. */
    protected static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started");
        }
        return intent;
    }

    /** Opens the share dialog with the view that the screen gives it and shares to QQ. */
    protected static ShareAction shareToQQ(android.view.View shareButton) {
        tap(shareButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq_ll));
        return ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that the intent names, which must be the given one. */
    protected static <T extends Activity> T follow(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main thread, where the replies arrive, until the condition holds (10 s at most). */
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

    /** Lays the list out so that its rows are bound, and returns the row at the position. */
    protected static android.view.View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void logIn() {
        LoginResponse login = new LoginResponse();
        login.id = 100;
        login.token = "token-gallery";
        UserHelper.saveUser(login);
    }
}
