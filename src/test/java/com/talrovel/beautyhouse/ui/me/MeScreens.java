package com.talrovel.beautyhouse.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.user.UserHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the "me" screen tests share: the server stand-in on src/test/resources/me,
 * starting a screen, waiting for its replies, finding shown text, and logging in.
 */
public abstract class MeScreens {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(new File("src/test/resources/me"));
    }

    /**
     * ButterKnife ignores clicks until the runnable a click posts has run; a test that ended
     * before the main looper ran it (in any class of this run) leaves bound clicks off for good.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static <T extends Activity> T launch(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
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

    /** Lays the list out and gives its row at position. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tap(android.support.v7.widget.RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Taps a view and runs the main looper, where toasts show and a bound click is enabled again. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 编辑, tick the first row, 删除: the server's answer shows; then 完成. */
    protected static void deleteFirstRow(Activity activity, android.support.v7.widget.RecyclerView rows) {
        click(activity.findViewById(R.id.toolbar_right_tv));
        click(row(rows, 0).findViewById(R.id.checkbox_tv));
        click(activity.findViewById(R.id.delete_tv));
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.toolbar_right_tv));
    }

    /** 编辑 on a list (opened by open), then the list opened anew: its first row shows no box. */
    protected static void assertEditEndsWithItsScreen(java.util.function.Supplier<Activity> open) {
        click(open.get().findViewById(R.id.toolbar_right_tv));
        assertEquals(View.GONE, row(open.get().findViewById(R.id.recycleview), 0).findViewById(R.id.checkbox_tv).getVisibility());
    }

    protected static void logIn() {
        LoginResponse login = new LoginResponse();
        login.id = 200;
        login.token = "token-me";
        UserHelper.saveUser(login);
    }
}
