/*
 * Drives the diary comment form with the fixtures and a logged-in user set up before each test,
 * and checks the comment requests it sends. write opens the form with the given intent and types
 * the content. pick clicks a view, checks that it started the expected picker for a result, stores
 * that intent and builds the picker. handBack clicks the picker's confirm view and delivers its
 * result to the form. pick must run before handBack, since handBack answers the intent that pick
 * stored.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.ZhuangXiuRiJiCommentZhengWuAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing an entry or a reply on a diary, with a whole-house case and experience videos. */
@RunWith(RobolectricTestRunner.class)
public class DiaryCommentTest {
    /**
     * The intent of the picker last started by pick; handBack passes it to receiveResult so that
     * the result answers that request.
     */
    private Intent picking;

    @Before
    public void logIn() throws Exception {
        // The fixtures start first, then the login supplies the user whose token t7 appears in the
        // requests.
        server();
        login();
    }

    private ZhuangXiuRiJiCommentActivity write(Intent intent) {
        ZhuangXiuRiJiCommentActivity screen = Robolectric.buildActivity(ZhuangXiuRiJiCommentActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.content_et)).setText("今天水电验收通过了");
        return screen;
    }

    /** Opens the picker that the view starts, lets it run, and hands its result back. */
    private <A extends Activity> A pick(Activity writer, int view, Class<A> type) {
        writer.findViewById(view).performClick();
        ShadowActivity.IntentForResult started = shadowOf(writer).getNextStartedActivityForResult();
        // The form must have started this picker for a result; a different screen fails the class
        // name check.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        picking = started.intent;
        // The picker is built from the same intent, so it sees the extras the form sent.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private void handBack(Activity writer, Activity picker, int view) {
        picker.findViewById(view).performClick();
        // The confirm click must finish the picker before its result code and data are read.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the form as if the picker had returned to it.
        shadowOf(writer).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(); // ButterKnife takes the next click only once the main looper has run
    }

    @Test
    public void writeEntry() throws Exception {
        ZhuangXiuRiJiCommentActivity screen = write(new Intent().putExtra("ID", 11).putExtra("jurisdiction", "1"));
        screen.findViewById(R.id.commit_btn).performClick();
        // With jurisdiction "1" the entry for diary 11 is sent with type=7; the match follows the
        // order in which the log writes the parameters.
        assertTrue(awaitRequest("/api/member/comment {token=t7 type_id=11 type=7"));
        assertTrue(requests().contains("content=今天水电验收通过了"));
        assertTrue(await(screen::isFinishing));
        // After sending, the form closes and shows the success toast.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyToComment() throws Exception {
        ZhuangXiuRiJiCommentActivity screen = write(new Intent().putExtra("ID", 11).putExtra("PID", 21));
        screen.findViewById(R.id.commit_btn).performClick();
        // A PID extra makes the comment a reply, and pid=21 appears between type_id and type.
        assertTrue(awaitRequest("/api/member/comment {token=t7 type_id=11 pid=21 type=7"));
        assertTrue(await(screen::isFinishing));
    }

    @Test
    public void attachWholeHouseCase() throws Exception {
        ZhuangXiuRiJiCommentActivity screen = write(new Intent().putExtra("ID", 11));
        ZhuangXiuRiJiCommentZhengWuActivity cases = pick(screen, R.id.rl_zw, ZhuangXiuRiJiCommentZhengWuActivity.class);
        RecyclerView list = cases.findViewById(R.id.recycleview);
        assertEquals(2, rows(list));
        // Choosing the first case and then confirming makes the entry carry that case's id 55 as
        // wh_id.
        list.getLayoutManager().findViewByPosition(0).performClick();
        handBack(screen, cases, R.id.btn_ok);
        screen.findViewById(R.id.commit_btn).performClick();
        assertTrue(awaitRequest("wh_id=55"));
    }

    @Test
    public void wholeHouseCasesRefreshedToNone() throws Exception {
        ZhuangXiuRiJiCommentActivity screen = write(new Intent().putExtra("ID", 11));
        ZhuangXiuRiJiCommentZhengWuActivity cases = pick(screen, R.id.rl_zw, ZhuangXiuRiJiCommentZhengWuActivity.class);
        RecyclerView list = cases.findViewById(R.id.recycleview);
        assertEquals(2, rows(list));
        AppServer.start(new File("src/test/resources/diaries-empty"));
        ((SmartRefreshLayout) cases.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // After the refresh reloads from diaries-empty, the adapter's data must end up empty
        // rather than keep the two earlier rows.
        assertTrue(await(() -> ((ZhuangXiuRiJiCommentZhengWuAdapter) list.getAdapter()).getData().isEmpty()));
    }

    @Test
    public void refusedOrFailedWholeHouseRefreshStopsTheSpinner() throws Exception {
        ZhuangXiuRiJiCommentActivity screen = write(new Intent().putExtra("ID", 11));
        // The server is switched before the picker opens, so its first load of page 1 gets the
        // refused answer.
        AppServer.start(new File("src/test/resources/diaries-refused"));
        ZhuangXiuRiJiCommentZhengWuActivity cases = pick(screen, R.id.rl_zw, ZhuangXiuRiJiCommentZhengWuActivity.class);
        SmartRefreshLayout refresh = cases.findViewById(R.id.smartRefreshLayout);
        assertTrue(awaitRequest("/api/Decorationdiary/getWholeHouse {page=1"));
        assertTrue(await(() -> !refresh.isRefreshing()));
        AppServer.start(new File("target/no-data")); // every request answers 404
        // autoRefresh returning true confirms that a second refresh started, so the wait below
        // checks that the 404 ended it.
        assertTrue(refresh.autoRefresh());
        assertTrue(await(() -> !refresh.isRefreshing()));
    }

    @Test
    public void attachExperienceVideos() throws Exception {
        ZhuangXiuRiJiCommentActivity screen = write(new Intent().putExtra("ID", 11).putExtra("jurisdiction", "1"));
        ZhuangXiuRiJiVideoActivity videos = pick(screen, R.id.rl_ng, ZhuangXiuRiJiVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycleview);
        assertEquals(2, rows(list));
        // The video list is loaded from the experience endpoint.
        assertTrue(requests().contains("/api/Video/getExperience"));
        // Ticks the checkbox in the second row; that video's id 72 is then sent as ngsg_ids.
        click(list, 1, R.id.cb_xz);
        handBack(screen, videos, R.id.tv_qd_video);
        screen.findViewById(R.id.commit_btn).performClick();
        assertTrue(awaitRequest("ngsg_ids=72"));
    }
}
