package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.user.UserHelper;

import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Test helper of the diary tests: the server stand-in on their data, a log of its requests, a wait that
 * runs the main looper while the app's requests travel, and a login.
 */
public final class DiaryServer {
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    private DiaryServer() {
    }

    /** Starts the stand-in on src/test/resources/diaries and forgets the requests seen so far. */
    public static void server() throws Exception {
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        AppServer.start(new File("src/test/resources/diaries"));
        synchronized (log) {
            log.reset();
        }
    }

    /** The stand-in's log lines since server(). */
    public static String requests() {
        synchronized (log) {
            return new String(log.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (or some 15 s of its clock pass) and returns whether it does. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs what is waiting on the main looper, such as a picker's result. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the stand-in has logged a request with this text. */
    public static boolean awaitRequest(String text) throws InterruptedException {
        return await(() -> requests().contains(text));
    }

    public static void login() {
        LoginResponse response = new LoginResponse();
        response.id = 7;
        response.token = "t7";
        UserHelper.saveUser(response);
    }

    /** The list's row count once its adapter holds rows. */
    public static int rows(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The shown text of a view found by id in a list's row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks a view found by id in the list's row at this position. */
    public static void click(RecyclerView list, int position, int id) {
        ViewGroup row = (ViewGroup) list.getLayoutManager().findViewByPosition(position);
        row.findViewById(id).performClick();
    }

    private static final class Tee extends PrintStream {
        Tee(OutputStream out) {
            super(out, true);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            super.write(b, off, len);
            synchronized (log) {
                log.write(b, off, len);
            }
        }

        @Override
        public void write(int b) {
            super.write(b);
            synchronized (log) {
                log.write(b);
            }
        }
    }
}
