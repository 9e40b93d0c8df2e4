/*
 * Checks two pickers that hand a choice back: a topic for a whole-house case and one of the user's
 * cases for a video. Unlike the other me tests it does not extend MeScreens and uses FormsServer
 * for the server, login, waiting and row taps; each test starts the server and logs in itself
 * before building its screen.
 */
package com.talrovel.beautyhouse.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.huati.FaBuZhengWuHuaTi;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.LianJieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A video topic is chosen for a whole-house case, and one of my cases for a video. */
@RunWith(RobolectricTestRunner.class)
public class WholeHouseLinksTest {

    @Test
    public void theTopicPickerHandsBackTheChosenTopic() throws Exception {
        FormsServer.start();
        FormsServer.login();
        Activity activity = Robolectric.buildActivity(FaBuZhengWuHuaTi.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.rv_view);
        // Exactly three topics must be loaded before tapping, since taps go by position.
        FormsServer.waitFor(() -> grid.getAdapter().getItemCount() == 3);

        FormsServer.tap(grid, 0);
        // After two taps the result carries a single title, 北欧风, under the key title.
        FormsServer.tap(grid, 1);
        activity.findViewById(R.id.toolbar_right_tv).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("北欧风", shadowOf(activity).getResultIntent().getStringExtra("title"));
    }

    @Test
    public void theCasePickerHandsBackTheTickedCase() throws Exception {
        FormsServer.start();
        FormsServer.login();
        Activity activity = Robolectric.buildActivity(LianJieActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycleview);
        FormsServer.waitFor(() -> list.getAdapter().getItemCount() == 2);

        FormsServer.tap(list, -1);
        // The case is ticked through the checkbox inside the row at position 1, and commit returns
        // its ID 21 as an int.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_tv).performClick();
        activity.findViewById(R.id.commit_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(21, shadowOf(activity).getResultIntent().getIntExtra("ID", 0));
    }
}
