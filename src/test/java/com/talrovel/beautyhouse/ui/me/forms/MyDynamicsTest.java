/*
 * Robolectric tests for the screen listing the user's dynamics, built after the request log, the
 * forms server and the login are set up. Setup waits until the server's two items are in the grid.
 * Edit mode is turned on with the toolbar's right button, an item is ticked by its checkbox, and
 * the delete button sends the request. The request log shows which endpoint was called with the
 * login token.
 */
package com.talrovel.beautyhouse.ui.me.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.me.FormsServer;
import com.talrovel.beautyhouse.ui.me.fabudongtai.MyDongTaiActivity;
import com.talrovel.beautyhouse.user.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My dynamics are listed from the server, and the ticked ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicsTest {
    private Activity screen;
    private RecyclerView grid;

    @Before
    public void open() throws Exception {
        DiaryServer.server(); // for its log of the requests
        FormsServer.start();
        FormsServer.login();
        screen = Robolectric.buildActivity(MyDongTaiActivity.class).setup().get();
        grid = screen.findViewById(R.id.recycleview);
        // Both list items must be bound before any test reads a view holder or ticks a checkbox.
        FormsServer.waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void myDynamicsAreListed() {
        FormsServer.tap(grid, -1);
        TextView text = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_title_tv);
        assertEquals("样板间完工", text.getText().toString());
        // The list request must carry the token set by login. The log is printed if the assertion
        // fails.
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://shop.example/api/Member/dynamicList {token=token-forms "));
    }

    @Test
    public void editModeEndsWithTheScreen() throws Exception {
        screen.findViewById(R.id.toolbar_right_tv).performClick();
        // The first screen is left in edit mode, and a new one is built and loaded here. A hidden
        // checkbox on the new screen shows that edit mode was not carried over.
        open();
        FormsServer.tap(grid, -1);
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_tv).getVisibility());
    }

    @Test
    public void theTickedDynamicIsDeleted() throws Exception {
        screen.findViewById(R.id.toolbar_right_tv).performClick();
        FormsServer.tap(grid, -1);
        // Ticks the second dynamic, the one titled 样板间完工 in the first test.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_tv).performClick();
        screen.findViewById(R.id.delete_tv).performClick();

        FormsServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://shop.example/api/Member/deleteDynamic {token=token-forms "));
    }

    @Test
    public void aDeleteAfterTheSessionWasClearedDoesNotCrash() throws Exception {
        screen.findViewById(R.id.toolbar_right_tv).performClick();
        FormsServer.tap(grid, -1);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_tv).performClick();
        // The session is cleared after ticking but before deleting, and the test only requires
        // that the success toast still appears.
        UserHelper.clearUser();
        screen.findViewById(R.id.delete_tv).performClick();

        FormsServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
