package com.talrovel.beautyhouse.ui.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privarex.library.base.utils.SPDB;
import com.talrovel.beautyhouse.user.UserHelper;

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

/**
 * The shop screens' tests: the server stand-in on src/test/resources/shops, waiting for its
 * answers, text on screen, the activity a screen starts and the requests the stand-in logged.
 */
public final class ShopScreens {

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static boolean teed;

    private ShopScreens() {
    }

    public static void startServer() throws Exception {
        AppServer.start(new File("src/test/resources/shops"));
        // A click that an earlier test class left unidled keeps ButterKnife's clicks off for good,
        // since Robolectric drops the main looper's queue, and with it the re-enabling, between tests.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        if (teed) {
            return;
        }
        teed = true;
        final PrintStream out = System.out;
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

    /** What the stand-in logged for requests to this path (method, host, path, parameters). */
    public static String requests(String path) {
        StringBuilder found = new StringBuilder();
        synchronized (LOG) {
            for (String line : LOG.toString().split("\n")) {
                if (line.startsWith("[server]") && line.contains(path + " ")) {
                    found.append(line).append('\n');
                }
            }
        }
        return found.toString();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the screen did not get there");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The first TextView under root whose text contains text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        waitFor(() -> text(activity.getWindow().getDecorView(), text) != null);
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The list row (RecyclerView item) that holds the first text containing text. */
    public static View row(Activity activity, String text) {
        View view = text(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The activity that the screen, or anything under the application, started last. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void login() {
        SPDB.getInstance().saveData(UserHelper.USERID, "52");
        SPDB.getInstance().saveData(UserHelper.TOKEN, "token-shops");
    }

    /** Also idles the main looper, so that ButterKnife takes clicks again in the next test. */
    public static void logout() {
        UserHelper.clearUser();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
