package com.talrovel.beautyhouse.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import appserver.AppServer;

import com.privarex.library.base.utils.SPDB;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.ui.loginandregister.LoginResponse;
import com.talrovel.beautyhouse.user.UserHelper;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

/**
 * What the tests of the publishing forms share: the server stand-in on their data, xUtils, the
 * key-value store and the database set up as MyApp does, and a wait that lets the main looper run
 * while a request is answered.
 */
final class PartF {
    static void start() throws Exception {
        AppServer.start(new File("src/test/resources/server-partf"));
        x.Ext.init(RuntimeEnvironment.getApplication());
        SPDB.init(RuntimeEnvironment.getApplication());
        DBHelper.init("partf.db", 1, null);
    }

    /** Stores a user as a login does. */
    static void login() {
        LoginResponse user = new LoginResponse();
        user.id = 5;
        user.token = "token-partf";
        UserHelper.saveUser(user);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Taps the row at position of a list that has been laid out. */
    static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
