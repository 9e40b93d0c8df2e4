package com.talrovel.beautyhouse.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import appserver.AppServer;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.user.UserHelper;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * What the tests of the publishing forms share: the server stand-in on their data, the picker
 * stand-ins on their folder, and a wait that lets the main looper run while a request is answered.
 */
public final class FormsServer {
    public static void start() throws Exception {
        // ButterKnife turns clicks back on through a post that an earlier test's end may have dropped.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        AppServer.start(new File("src/test/resources/forms"));
        System.setProperty("picker.dir", new File("src/test/resources/forms-picker").getAbsolutePath());
    }

    /** Stores a user as a login does. */
    public static void login() {
        LoginResponse user = new LoginResponse();
        user.id = 5;
        user.token = "token-forms";
        UserHelper.saveUser(user);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Taps the row of a form that opens a picker, taps the picker's row at position and hands the
     * picker's result back to the form.
     */
    @SuppressWarnings("unchecked")
    public static void pick(Activity form, int row, int position) throws Exception {
        form.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, started.intent).setup().get();
        tap((RecyclerView) picker.findViewById(R.id.recycleview), position);
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out and taps its row at position (none for -1). */
    public static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        if (position >= 0) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
