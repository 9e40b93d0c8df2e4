/*
 * Drives the collected lists, the followed topics and the followed diaries against AppServer. Most
 * tests check that tapping a row starts the right details screen with the right ID; others cover
 * uncollecting, deleting ticked rows, edit mode, failed refreshes, a refused load-more and the
 * works-video player. The helpers show and tapFirstRow share the activity and rows fields. show
 * logs in, launches a list with a TITLE extra and waits for an expected text. tapFirstRow then
 * taps row 0 and returns the intent that tap started. Any test that restarts AppServer on another
 * folder restarts it on src/test/resources/me in a finally block, so later tests still get the
 * usual data.
 */
package com.talrovel.beautyhouse.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.TopDialogToVideoEvent02;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhengtaozuopin.ZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.ZhuangXiuZhiNanDetailsActivity;
import com.talrovel.beautyhouse.ui.me.jingyanvideo.JingYanVideoActivity;
import com.talrovel.beautyhouse.ui.me.my.wodehuida.MyHuiDaActivity;
import com.talrovel.beautyhouse.ui.me.my.wodetupian.MyPicActivity;
import com.talrovel.beautyhouse.ui.me.my.wodewenzhang.MyWenZhangActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhengtao.MyZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhengwu.MyZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.guanzhuhuati.GuanZhuDeHuaTiActivity;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.guanzhuriji.GuanZhuDeZhuangXiuRiJiActivity;

import milarel.ui.PageActivity;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collected lists and the followed topics and diaries: each shows what the server lists and
 * opens the tapped item. Uncollecting from a list, and deleting answers and articles.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectedListsTest extends MeScreens {

    /**
     * These fields are set by show and read by the tests that call it. JUnit builds a new instance
     * for each test, so nothing carries over from one test to the next.
     */
    private Activity activity;
    private RecyclerView rows;

    /** Opens the list with the given title and waits for the row showing text. */
    private Activity show(Class<? extends Activity> list, String title, String text) {
        // The title decides what the screen lists and whether it offers editing.
        // othersListsOfferNoEdit shows this with titles that belong to another person. The
        // followed-topics and followed-diaries tests pass null here.
        logIn();
        Bundle extras = new Bundle();
        extras.putString("TITLE", title);
        activity = launch(list, extras);
        rows = activity.findViewById(R.id.recycleview);
        // Waiting for one exact text, not just a non-empty adapter, makes sure the server's rows
        // are bound before any row is tapped or read.
        waitUntil(() -> textIn(rows, text));
        return activity;
    }

    private Intent tapFirstRow(Class<? extends Activity> list, String title, String text) {
        show(list, title, text);
        tap(rows, 0);
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so a
        // later call in the same test only sees starts made after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares the started component by class name and reads the int extra ID with a default of 0,
     * so a missing ID fails every assertion here, because none expects 0.
     */
    private void assertOpens(Class<?> screen, int id, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("ID", 0));
    }

    @Test
    public void collectedPictures() {
        assertOpens(MeiTuDetailsActivity.class, 101, tapFirstRow(MyPicActivity.class, "收藏的图片", "暖色客厅"));
        assertEquals("林设计", ((TextView) row(rows, 0).findViewById(R.id.item_nickname_tv)).getText().toString());
    }

    @Test
    public void uncollectingAPictureCountsItDown() {
        show(MyPicActivity.class, "收藏的图片", "暖色客厅");
        // Clicking the collect icon of a collected picture sends an uncollect request.
        click(row(rows, 0).findViewById(R.id.shoucang_iv));
        // The first wait confirms the expected toast appeared. The second waits until the row's
        // collect count has been rewritten to 2.
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "2".equals(((TextView) row(rows, 0).findViewById(R.id.item_collect_num_tv)).getText().toString()));
    }

    @Test
    public void collectedArticles() {
        assertOpens(ZhuangXiuZhiNanDetailsActivity.class, 9, tapFirstRow(MyWenZhangActivity.class, "收藏的文章", "水电改造要点"));
    }

    @Test
    public void aTickedArticleIsDeleted() {
        show(MyWenZhangActivity.class, "收藏的文章", "水电改造要点");
        // show must come first so that deleteFirstRow works on rows that are already bound.
        deleteFirstRow(activity, rows);
    }

    @Test
    public void collectedWholeHousesOpenThemselvesAndTheirAuthor() {
        assertOpens(ZhengWuAnLiDetailsActivity.class, 301, tapFirstRow(MyZhengWuActivity.class, "收藏的整屋", "九十平北欧三居"));
        // Here the avatar inside the row is clicked, not the whole row. Because the row's start
        // was already consumed above, getNextStartedActivity now returns the designer screen, with
        // ID 7.
        row(rows, 0).findViewById(R.id.item_head_iv).performClick();
        assertOpens(DesignerDetailsActivity.class, 7, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void collectedDiaries() {
        assertOpens(ZhuangXiuRiJiDetailsActivity.class, 11, tapFirstRow(MyZhuangXiuRiJiActivity.class, "收藏的日记", "老房翻新记"));
    }

    @Test
    public void collectedTopics() {
        assertOpens(HuaTiDetailsActivity.class, 701, tapFirstRow(MyHuiDaActivity.class, "收藏的话题", "小户型怎么显大"));
    }

    @Test
    public void aTickedAnswerIsDeleted() {
        show(MyHuiDaActivity.class, "收藏的话题", "小户型怎么显大");
        deleteFirstRow(activity, rows);
    }

    @Test
    public void aRefreshThatFailsStopsItsSpinner() throws Exception {
        show(MyHuiDaActivity.class, "收藏的话题", "小户型怎么显大");
        SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
        // Restarting AppServer on target/no-answers makes the refresh fail, as the test name says.
        // The wait passes only if the failure path still ends the refresh spinner.
        AppServer.start(new File("target/no-answers"));
        try {
            layout.autoRefresh();
            waitUntil(() -> !layout.isRefreshing());
        } finally {
            // This sits in finally so the me folder is restored even when the wait times out.
            AppServer.start(new File("src/test/resources/me"));
        }
    }

    @Test
    public void aRefusedLoadMoreOfWholeHousesSkipsNoPage() throws Exception {
        // System.out is captured because the request lines, with their page=N query, are printed
        // there. The autoflushing UTF-8 stream lets the wait read log while the test is running.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            show(MyZhengWuActivity.class, "收藏的整屋", "九十平北欧三居");
            SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
            // On this folder the load-more request is refused, and the screen must not count that
            // page as loaded.
            AppServer.start(new File("src/test/resources/me-refused-wholehouses"));
            try {
                pullUp(layout);
                // Seeing page=2 in the log and the loading flag cleared shows that the refused
                // request for page 2 was sent and handled.
                waitUntil(() -> log.toString().contains("page=2") && !layout.isLoading());
            } finally {
                AppServer.start(new File("src/test/resources/me"));
            }
            // With the usual data back, the next pull asks again for page 2. It succeeds and the
            // list grows to 2 rows.
            pullUp(layout);
            waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        } finally {
            // Standard output is put back in finally, so a timeout cannot leave it captured for
            // later tests.
            System.setOut(out);
        }
        // Trace: page 1 gives the first row, page 2 is refused, then page 2 is asked for again and
        // gives the second row. Had the refused page been counted, the second pull would have sent
        // page=3, and this assertion rules that out.
        assertFalse(log.toString("UTF-8").contains("page=3"));
    }

    /** Drags the list up past its end and lets go, which asks for the next page. */
    private static void pullUp(View layout) {
        // Each pair is an action and a y coordinate at x 500: down at 1000, moves to 600 and 200,
        // then up at 200. That is an 800-pixel upward drag, which the layout takes as a pull for
        // the next page.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 500, touch[1], 0));
        }
        // Idling the main looper runs what the release posted before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void othersListsOfferNoEdit() {
        // With titles for another person's lists, the same data is shown but the toolbar's
        // right-hand text, the edit control, is GONE.
        assertEquals(View.GONE, show(MyHuiDaActivity.class, "他的回答", "小户型怎么显大").findViewById(R.id.toolbar_right_tv).getVisibility());
        assertEquals(View.GONE, show(MyWenZhangActivity.class, "他的文章", "水电改造要点").findViewById(R.id.toolbar_right_tv).getVisibility());
    }

    @Test
    public void editModeEndsWithItsScreen() {
        // Each lambda reopens a list in its collected mode, so assertEditEndsWithItsScreen can
        // check edit mode afresh on each of the four screens.
        assertEditEndsWithItsScreen(() -> show(MyPicActivity.class, "收藏的图片", "暖色客厅"));
        assertEditEndsWithItsScreen(() -> show(MyWenZhangActivity.class, "收藏的文章", "水电改造要点"));
        assertEditEndsWithItsScreen(() -> show(MyZhengWuActivity.class, "收藏的整屋", "九十平北欧三居"));
        assertEditEndsWithItsScreen(() -> show(MyHuiDaActivity.class, "收藏的话题", "小户型怎么显大"));
    }

    @Test
    public void collectedFullSetWorks() {
        Intent next = tapFirstRow(MyZhengTaoZuoPinActivity.class, "收藏的整套作品", "北欧风");
        // Collected full sets open ZhengTaoZuoPinActivity and pass the row's title under TITLE
        // rather than an int ID.
        assertEquals(ZhengTaoZuoPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("北欧风", next.getStringExtra("TITLE"));
    }

    @Test
    public void collectedWorkVideosPlay() {
        logIn();
        Bundle extras = new Bundle();
        // JingYanVideoActivity takes its mode from the JingYanVideoActivity.FROM key, not from
        // TITLE.
        extras.putString(JingYanVideoActivity.FROM, "收藏的作品视频");
        JingYanVideoActivity activity = launch(JingYanVideoActivity.class, extras);
        RecyclerView rows = activity.findViewById(R.id.recycleview);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertTrue(textIn(row(rows, 0), "客厅改造实拍"));
        tap(rows, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
        // The player gets play mode 3 and, as playTitle, the same title the list was opened with.
        assertEquals(3, next.getIntExtra(PageActivity.PLAYMODE, 0));
        assertEquals("收藏的作品视频", next.getStringExtra("playTitle"));
    }

    /**
     * Opens the other-person works-video list for the designer id given under ID and waits until
     * its first page has at least one row.
     */
    private static JingYanVideoActivity worksVideosOf(int designer) {
        Bundle extras = new Bundle();
        extras.putString(JingYanVideoActivity.FROM, "他的作品视频");
        extras.putInt("ID", designer);
        JingYanVideoActivity activity = launch(JingYanVideoActivity.class, extras);
        RecyclerView rows = activity.findViewById(R.id.recycleview);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void aVideoFromTheFirstOfTwoDesignersPlaysWithThatDesignersVideos() {
        JingYanVideoActivity first = worksVideosOf(7);
        // A second screen for designer 8 is opened after the first one. Tapping the first screen's
        // row must still send 7 as playOtherId, so the id is held per screen and the later launch
        // does not overwrite it.
        worksVideosOf(8);
        tap(first.findViewById(R.id.recycleview), 0);
        assertEquals(7, shadowOf(first).getNextStartedActivity().getIntExtra("playOtherId", 0));
    }

    @Test
    public void aFilterChosenAfterMorePagesPlaysFromTheFirstPage() {
        JingYanVideoActivity activity = worksVideosOf(7);
        RecyclerView rows = activity.findViewById(R.id.recycleview);
        View layout = activity.findViewById(R.id.smartRefreshLayout);
        // A drag up past the end of the list loads page 2.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 400, 0));
        // The count reaching 2 shows that page 2 arrived and was appended.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The filter event goes straight to the screen's subscriber method, and the list reloads
        // to a single filtered row.
        activity.onEventBus(new TopDialogToVideoEvent02("风格", 3, true));
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        tap(rows, 0);
        // PAGE 1 shows that the filtered reload started paging again, instead of carrying on from
        // page 2.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(PageActivity.PAGE, 0));
    }

    @Test
    public void aRefusedRefreshOfFollowedTopicsStopsItsSpinner() throws Exception {
        show(GuanZhuDeHuaTiActivity.class, null, "小户型怎么显大");
        SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
        // On this folder the followed-topics refresh is refused, and the spinner must still stop.
        AppServer.start(new File("src/test/resources/me-refused-topics"));
        try {
            layout.autoRefresh();
            waitUntil(() -> !layout.isRefreshing());
        } finally {
            AppServer.start(new File("src/test/resources/me"));
        }
    }

    @Test
    public void followedTopics() throws Exception {
        // DiaryServer is set up for the request log read at the end, and startServer is called
        // after it.
        DiaryServer.server();
        startServer();
        assertOpens(HuaTiDetailsActivity.class, 701, tapFirstRow(GuanZhuDeHuaTiActivity.class, null, "小户型怎么显大"));
        // The whole request log is the assertion message, so a failure prints every request. It
        // must contain attentionTopic sent with the logged-in user's token.
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://app.example/api/member/attentionTopic {token=token-me}"));
    }

    @Test
    public void followedDiaries() {
        assertOpens(ZhuangXiuRiJiDetailsActivity.class, 11, tapFirstRow(GuanZhuDeZhuangXiuRiJiActivity.class, null, "老房翻新记"));
    }
}
