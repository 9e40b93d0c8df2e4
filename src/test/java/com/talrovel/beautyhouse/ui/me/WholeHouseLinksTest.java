package com.talrovel.beautyhouse.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.huati.FaBuZhengWuHuaTi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F11: a video topic is chosen from the server's list for a whole-house case. */
@RunWith(RobolectricTestRunner.class)
public class WholeHouseLinksTest {

    @Test
    public void theTopicPickerHandsBackTheChosenTopic() throws Exception {
        PartF.start();
        PartF.login();
        Activity activity = Robolectric.buildActivity(FaBuZhengWuHuaTi.class).setup().get();
        final RecyclerView grid = activity.findViewById(R.id.rv_view);
        PartF.waitFor(() -> grid.getAdapter().getItemCount() == 3);

        PartF.tap(grid, 0);
        PartF.tap(grid, 1);
        activity.findViewById(R.id.toolbar_right_tv).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("北欧风", shadowOf(activity).getResultIntent().getStringExtra("title"));
    }
}
