/*
 * Robolectric tests that drive the designer list and the designer review screen through the
 * statically imported DiaryServer helpers. logIn calls server() and then login() before every
 * test, so each test starts against that server with a session. The refusal test points AppServer
 * at another folder and calls server() again in a finally block. Tests poll with await and
 * awaitRequest instead of sleeping, and run queued main-looper work with idle() where a click
 * depends on it.
 */
package com.talrovel.beautyhouse.ui.main.shejishi;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing designers by sort, and writing a review of a designer. */
@RunWith(RobolectricTestRunner.class)
public class DesignerTest {

    /**
     * Runs before every test in the class, so no test depends on the server or session that an
     * earlier test left behind.
     */
    @Before
    public void logIn() throws Exception {
        server();
        login();
    }

    @Test
    public void browseDesignersSorted() throws Exception {
        DesignerActivity screen = Robolectric.buildActivity(DesignerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2)); // the header alone counts 1 until the list comes
        // rows(list) must give 2, the same figure the adapter reached above, before any row
        // position is read.
        assertEquals(2, rows(list));
        // Position 1 is the first designer, because position 0 is the header.
        assertEquals("李设计", text(list.getLayoutManager().findViewByPosition(1), R.id.item_title_tv));
        // Clicking ll_koubei must send a new list request that carries sort_param=2; the test
        // waits for that request, not for the rows.
        screen.findViewById(R.id.ll_koubei).performClick();
        assertTrue(awaitRequest("sort_param=2"));
        rows(list);
        list.getLayoutManager().findViewByPosition(1).performClick();
        // The click on the first designer row must start DesignerDetailsActivity with ID 81, which
        // comes from the row's data.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(81, next.getIntExtra("ID", 0));
    }

    @Test
    public void aRefusedRefreshStopsItsSpinner() throws Exception {
        DesignerActivity screen = Robolectric.buildActivity(DesignerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2)); // the header alone counts 1 until the list comes
        SmartRefreshLayout layout = screen.findViewById(R.id.smartRefreshLayout);
        // From here on the server answers from diaries-refused, so the refresh gets a refusal; the
        // finally block restores the usual answers even when an assertion fails.
        AppServer.start(new File("src/test/resources/diaries-refused"));
        try {
            // autoRefresh returns a boolean, and it is polled until the layout accepts the
            // refresh.
            assertTrue(await(layout::autoRefresh));
            // The refused answer must still stop the spinner and show the toast 服务繁忙.
            assertTrue(await(() -> !layout.isRefreshing()));
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        } finally {
            server();
        }
    }

    @Test
    public void reviewDesigner() throws Exception {
        // Set before the screen is built, so the path is already in place when the gallery entry
        // of the photo dialog is used below.
        System.setProperty("picker.dir", new File("src/test/resources/diaries/gallery").getAbsolutePath());
        // The request expected at the end carries uid=81, the designer ID given here.
        Intent intent = new Intent().putExtra("ID", 81).putExtra("from", "2");
        DesignerCommentActivity screen = Robolectric.buildActivity(DesignerCommentActivity.class, intent).setup().get();
        ViewGroup tags = screen.findViewById(R.id.drag_flowlayout);
        // Waits until the four impression tags have loaded into drag_flowlayout before clicking
        // any of them.
        assertTrue(await(() -> tags.getChildCount() == 4));
        // iv_ht opens the picture-source dialog, and its xiangce_tv entry is clicked to pick from
        // the gallery.
        screen.findViewById(R.id.iv_ht).performClick();
        Dialog source = ShadowDialog.getLatestDialog();
        source.findViewById(R.id.xiangce_tv).performClick();
        ((EditText) screen.findViewById(R.id.et_content)).setText("设计很用心");
        ((EditText) screen.findViewById(R.id.et_pf_01)).setText("5");
        ((EditText) screen.findViewById(R.id.et_pf_02)).setText("4");
        ((EditText) screen.findViewById(R.id.et_pf_03)).setText("5");
        // Selects the first three tags, but the stage switches below rebuild the tags, so these
        // picks do not reach the request: it lists a single impression.
        for (int i = 0; i < 3; i++) {
            tags.getChildAt(i).findViewById(R.id.flow_text).performClick();
        }
        // Switching to stage 1 and back to 0 rebuilds the tags twice, which clears the three picks
        // made above.
        stage(screen, 1);
        stage(screen, 0);
        // This pick, made after the rebuild, is the only impression that the request is expected
        // to carry.
        tags.getChildAt(0).findViewById(R.id.flow_text).performClick();
        idle();
        screen.findViewById(R.id.but_up).performClick();
        idle();
        // The first submit happens before any picture is attached, so it must be refused with the
        // toast 请选择至少1张图片.
        assertEquals("请选择至少1张图片", ShadowToast.getTextOfLatestToast());
        RecyclerView pictures = screen.findViewById(R.id.rv_content_image);
        rows(pictures);
        // The first cell of rv_content_image opens the same source dialog again, this time to
        // attach a picture.
        click(pictures, 0, R.id.item_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        idle();
        screen.findViewById(R.id.but_up).performClick();
        // The expected request holds the token, uid 81, the text and the three scores in field
        // order, type=1, and the one impression left after the rebuild; the match ends at
        // screenshot=, so the value that follows is not checked.
        assertTrue(awaitRequest("https://api.service.example/api/Wordmouth/WordMouthevaluate {token=t7 uid=81 content=设计很用心 satisfation_num=5 service_num=4 heat_num=5 type=1 impression=[{\"name\":\"专业\"}] screenshot="));
        // Success must finish the screen and show the toast 评价成功.
        assertTrue(await(screen::isFinishing));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the review's stage (0 设计阶段, 1 施工阶段), which rebuilds the impression tags. */
    private void stage(DesignerCommentActivity screen, int position) throws Exception {
        idle(); // ButterKnife takes the next click only once the main looper has run
        // ll_pljd opens the stage dialog; its rows are laid out with rows() before the row at
        // position is clicked, and commit_btn confirms the choice.
        screen.findViewById(R.id.ll_pljd).performClick();
        Dialog stages = ShadowDialog.getLatestDialog();
        RecyclerView list = stages.findViewById(R.id.recycleview);
        rows(list);
        list.getLayoutManager().findViewByPosition(position).performClick();
        stages.findViewById(R.id.commit_btn).performClick();
    }
}
