/*
 * Robolectric tests of the decoration-diary lists, run against AppServer on the diaries data with
 * a user saved as id 7 and token t7. showFeed hosts the all-diaries fragment in a bare
 * FragmentActivity and waits for its two rows. The tests then tap rows and row buttons and check
 * the started intent, the request text that DiaryServer logs, the toasts and the row counts. The
 * failure tests restart AppServer on other data directories and drive refresh and load-more
 * through SmartRefreshLayout, scrolling or touches. A finally block puts the default data back
 * each time. DiaryServer.await runs the main looper so that responses reach the views.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import appserver.AppServer;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.fragments.ZhuangXiuRiJiFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment.ZhuangXiuRiJiAllFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment.ZhuangXiuRiJiJingFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment.ZhuangXiuRiJiNewFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diary feed, its authors, collecting and liking from a row, and refused or failed loads of the diary lists. */
@RunWith(RobolectricTestRunner.class)
public class DiaryFeedTest {
    /**
     * Set anew in showFeed before each test; list is the feed's own RecyclerView, already holding
     * rows.
     */
    private FragmentActivity host;
    private ZhuangXiuRiJiAllFragment feed;
    private RecyclerView list;

    @Before
    public void showFeed() throws Exception {
        // server() goes first because it also clears the request log, so the checks below see only
        // requests made from here on.
        server();
        login();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before the fragment inflates its views in the same activity.
        host.setTheme(R.style.AppTheme);
        feed = ZhuangXiuRiJiAllFragment.newInstance();
        // commitNow runs the transaction at once, so getView() on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        list = feed.getView().findViewById(R.id.recycleview);
        // rows() waits for the adapter to fill and lays the list out at 1080x1920, so
        // findViewByPosition can return rows in the tests.
        assertEquals(2, rows(list));
    }

    @Test
    public void browseFeedAndOpenDiary() throws Exception {
        // The first load asks for page 1 with orderby 0 and carries the token t7 saved by login().
        assertTrue(requests().contains("/api/Decorationdiary/index {city=全部 page=1 pagesize=20 token=t7 orderby=0}"));
        assertEquals("老房翻新记", text(list.getLayoutManager().findViewByPosition(0), R.id.item_title_tv));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZhuangXiuRiJiDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row's diary id, 11 in the diaries data, is passed under the key "ID".
        assertEquals(11, next.getIntExtra("ID", 0));
    }

    @Test
    public void avatarOpensAuthorProfile() {
        click(list, 0, R.id.item_head_iv);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The avatar opens the author's profile, passing the author's id (7 in row 0) under "ID".
        assertEquals(7, next.getIntExtra("ID", 0));
    }

    @Test
    public void collectFromRow() throws Exception {
        click(list, 0, R.id.shoucang_ll);
        assertTrue(awaitRequest("/api/member/collect {token=t7 type=4 type_id=11}"));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the row's collect count reads 4, so the row is redrawn without
        // reloading the list.
        assertEquals("4", text(list.getLayoutManager().findViewByPosition(0), R.id.item_collect_num_tv));
    }

    @Test
    public void likeFromRow() throws Exception {
        click(list, 0, R.id.zan_ll);
        // The text stops before type_id, so a like request for any id matches.
        assertTrue(awaitRequest("/api/member/up {token=t7 type=4"));
        // This waits for any toast, not a particular text, before reading the count.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Measuring and laying out again rebinds the row, so the view read below shows the updated
        // like count.
        rows(list);
        assertEquals("5", text(list.getLayoutManager().findViewByPosition(0), R.id.item_up_num_tv));
    }

    @Test
    public void theHomeDiaryTabListsTheFirstPage() throws Exception {
        ZhuangXiuRiJiFragment tab = new ZhuangXiuRiJiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewGroup column = (ViewGroup) tab.getView().findViewById(R.id.viewpage).getParent();
        // The diary list is taken as the last child of the view pager's parent.
        RecyclerView diaries = (RecyclerView) column.getChildAt(column.getChildCount() - 1);
        assertEquals(2, rows(diaries));
        assertEquals("老房翻新记", text(diaries.getLayoutManager().findViewByPosition(0), R.id.item_title_tv));
    }

    @Test
    public void aRefusedOrFailedRefreshOfEachDiaryListOrLoadMoreOfTheNewListEndsAndSaysWhy() throws Exception {
        ZhuangXiuRiJiFragment tab = new ZhuangXiuRiJiFragment();
        // feed is already attached from showFeed, so only tab and the two newInstance fragments
        // are added here; lists[3] is the 最新 list used for load-more.
        Fragment[] lists = {tab, feed, ZhuangXiuRiJiJingFragment.newInstance(), ZhuangXiuRiJiNewFragment.newInstance()};
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab)
                .add(android.R.id.content, lists[2]).add(android.R.id.content, lists[3]).commitNow();
        SmartRefreshLayout newest = lists[3].getView().findViewById(R.id.smartRefreshLayout);
        // This waits until the orderby=1 and orderby=2 first loads are logged, so they finish on
        // the default data before AppServer is switched.
        assertTrue(awaitRequest("orderby=1}") && awaitRequest("orderby=2}"));
        try {
            for (String data : new String[]{"diaries-refused", "diaries-empty"}) { // the second holds no list: the server answers 404
                // AppServer.start does not clear the log, so requests() still holds everything
                // since showFeed when checked below.
                AppServer.start(new File("src/test/resources/" + data));
                for (Fragment diaries : lists) {
                    SmartRefreshLayout refresh = diaries.getView().findViewById(R.id.smartRefreshLayout);
                    // Resetting makes the next wait see only a toast raised by this refresh.
                    ShadowToast.reset();
                    // await keeps calling autoRefresh until it returns true, which covers a layout
                    // that is not yet ready to start a refresh.
                    assertTrue(await(refresh::autoRefresh));
                    assertTrue(data + " " + diaries, await(() -> !refresh.isRefreshing() && ShadowToast.getTextOfLatestToast() != null));
                }
                for (int twice = 0; twice < 2; twice++) {
                    ShadowToast.reset();
                    // Each pass starts a new load-more; the check below relies on a failed page
                    // not being counted as loaded.
                    assertTrue(await(() -> loadMore(newest)));
                    assertTrue(data, await(() -> !newest.isLoading() && ShadowToast.getTextOfLatestToast() != null));
                }
                // the second load-more of the 最新 list asked again for the page the first could not get
                assertFalse(data, requests().contains("page=3 pagesize=20 token=t7 orderby=1}"));
            }
        } finally {
            // Restores the diaries data and clears the log whether or not an assertion failed.
            server();
        }
        // The last toast comes from the final load-more on diaries-empty, so this is the message
        // shown when the server answers 404.
        assertEquals("服务器未知错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedLoadMoreOfTheHomeDiaryTabEndsAndSaysWhy() throws Exception {
        ZhuangXiuRiJiFragment tab = new ZhuangXiuRiJiFragment();
        // replace removes the feed added in showFeed, so the view lookups below find the tab's
        // views.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        // The view pager's grandparent is the NestedScrollView that holds the tab's content.
        NestedScrollView column = (NestedScrollView) tab.getView().findViewById(R.id.viewpage).getParent().getParent();
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.smartRefreshLayout);
        // Both first loads finish on the default data before the refusing data is served.
        assertTrue(awaitRequest("orderby=1}") && awaitRequest("orderby=2}"));
        AppServer.start(new File("src/test/resources/diaries-refused"));
        try {
            // scrolled to its end and dragged further up, the tab asks for the next page
            column.scrollTo(0, column.getChildAt(0).getHeight());
            // Each pair is an action and a y position at x = 500: a press at 1000 and moves to 600
            // and 200, an 800px upward drag past the end, then a release.
            for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 500, touch[1], 0));
            }
            // Loading starts as soon as the release is handled, before any response arrives.
            assertTrue(refresh.isLoading());
            assertTrue(await(() -> !refresh.isLoading() && "服务繁忙".equals(ShadowToast.getTextOfLatestToast())));
            // The refused request was for page 2 of the orderby 0 list, so the tab had its first
            // page and asked for the next.
            assertTrue(requests().contains("{city=全部 page=2 pagesize=20 token=t7 orderby=0}"));
        } finally {
            server();
        }
    }

    /** Scrolls the layout's list to its end, where it asks for the next page, and tells whether it does. */
    private static boolean loadMore(SmartRefreshLayout layout) {
        // The RecyclerView is looked up inside the given refresh layout, so each list's own rows
        // scroll.
        RecyclerView list = layout.findViewById(R.id.recycleview);
        // Scrolling far up first gives a real scroll down to the end on every call, even when the
        // list already sits at its end.
        list.scrollBy(0, -10_000);
        list.scrollBy(0, 10_000);
        // The result tells whether reaching the end started a load-more, which await retries until
        // true.
        return layout.isLoading();
    }
}
