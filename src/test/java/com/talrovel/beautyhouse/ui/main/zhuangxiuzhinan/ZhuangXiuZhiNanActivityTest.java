/*
 * Robolectric tests of the decoration-guide screens: the article list, the article details screen
 * and the screen listing all of an article's comments. Each test starts from HomeServer.server()
 * and waits with HomeServer.until, which lets the app's responses reach the views. The tests check
 * the intents the screens start, the counts and texts they show, the toasts after collecting or
 * liking, and the share that ShareAction records for the moments option. The failure tests move
 * AppServer to target/no-answers and put the home data back in a finally block.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.config.APIConfig;
import com.talrovel.beautyhouse.ui.HomeServer;
import com.talrovel.beautyhouse.ui.huida.HuiDaActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.WenZhangPingLun;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.ZhuangXiuZhiNanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

/** Decoration guides: the article list, an article, all of its comments. */
@RunWith(RobolectricTestRunner.class)
public class ZhuangXiuZhiNanActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts on the home data, including after a failure test has switched data
        // directories.
        HomeServer.server();
    }

    @Test
    public void guideListOpensTheTappedArticle() {
        // The list screen is opened with a "TITLE" extra, as the guide entry would open it.
        Intent guides = new Intent().putExtra("TITLE", "装修指南");
        ZhuangXiuZhiNanActivity list = Robolectric.buildActivity(ZhuangXiuZhiNanActivity.class, guides).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // The list is read only once both rows from the data are in the adapter.
        HomeServer.until(() -> HomeServer.count(rows) == 2);
        assertTrue(HomeServer.text(rows).contains("瓷砖铺贴验收"));

        // Tapping row 1 opens its article, whose id there is 10.
        HomeServer.tap(rows, 1);
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(ZhuangXiuZhiNanDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The id is read from the extras with getInt, so it must be put as an int.
        assertEquals(10, article.getExtras().getInt("ID"));
    }

    @Test
    public void aGuideListRefreshOrLoadMoreThatFailsStopsItsSpinner() throws Exception {
        Intent guides = new Intent().putExtra("TITLE", "装修指南");
        ZhuangXiuZhiNanActivity list = Robolectric.buildActivity(ZhuangXiuZhiNanActivity.class, guides).setup().get();
        HomeServer.until(() -> HomeServer.count(list.findViewById(R.id.recycleview)) == 2);
        SmartRefreshLayout layout = list.findViewById(R.id.smartRefreshLayout);
        // From here the refresh and load-more run against target/no-answers instead of the home
        // data; the test only needs both spinners to stop.
        AppServer.start(new File("target/no-answers"));
        try {
            // autoRefresh returns true only if the layout actually started a refresh.
            assertTrue(layout.autoRefresh());
            HomeServer.until(() -> !layout.isRefreshing());
            // Dragged up past the list's end and let go, which asks for the next page.
            for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
                // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the
                // four events make an 800px upward drag from y 1000 to 200 that ends in a release.
                layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 500, touch[1], 0));
            }
            // The release starts loading straight away, so isLoading is true before the failed
            // answer is handled.
            assertTrue(layout.isLoading());
            HomeServer.until(() -> !layout.isLoading());
        } finally {
            // Restores the home data even when an assertion above fails.
            HomeServer.server();
        }
    }

    @Test
    public void starOnAGuideRowCollectsIt() {
        // Collecting needs a logged-in user, which plain setUp does not provide.
        HomeServer.login();
        Intent guides = new Intent().putExtra("TITLE", "装修指南");
        ZhuangXiuZhiNanActivity list = Robolectric.buildActivity(ZhuangXiuZhiNanActivity.class, guides).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        HomeServer.until(() -> HomeServer.count(rows) == 2);
        HomeServer.row(rows, 0).findViewById(R.id.shoucang_iv).performClick();
        HomeServer.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter's own data object is read, so the assertions show the row bean was updated
        // in place after the success.
        ListBean row = ((Adapter) rows.getAdapter()).getData().get(0);
        assertEquals("1", row.getIs_collect());
        // Collecting marks the row as collected ("1") and raises its count to 4.
        assertEquals(4, row.getCollect_num());
    }

    @Test
    public void articleShowsItsTextCountsAndFirstComments() {
        // Article 9 is the article in the home data whose title, like count and comments are
        // checked.
        Intent open = new Intent().putExtra("ID", 9);
        ZhuangXiuZhiNanDetailsActivity article = Robolectric.buildActivity(ZhuangXiuZhiNanDetailsActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.title_tv);
        HomeServer.until(() -> title.getText().toString().equals("水电改造要点"));
        assertEquals("5", ((TextView) article.findViewById(R.id.zanshu_tv)).getText().toString());
        // The details screen shows a single comment, while the full list below shows two.
        assertEquals(1, HomeServer.count(article.findViewById(R.id.pinglun_rv)));

        // The more-comments link passes the same article id to WenZhangPingLun.
        article.findViewById(R.id.more_pinglun_tv).performClick();
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(WenZhangPingLun.class.getName(), comments.getComponent().getClassName());
        assertEquals(9, comments.getExtras().getInt("ID"));
    }

    @Test
    public void likingAnArticleCountsTheLike() {
        // Liking needs a logged-in user.
        HomeServer.login();
        Intent open = new Intent().putExtra("ID", 9);
        ZhuangXiuZhiNanDetailsActivity article = Robolectric.buildActivity(ZhuangXiuZhiNanDetailsActivity.class, open).setup().get();
        TextView likes = article.findViewById(R.id.zanshu_tv);
        // Waiting for the starting count of 5 keeps the click from racing the first load.
        HomeServer.until(() -> likes.getText().toString().equals("5"));

        article.findViewById(R.id.zan_ll).performClick();
        // A successful like raises the shown count by one, from 5 to 6.
        HomeServer.until(() -> likes.getText().toString().equals("6"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void articleIsSharedToMomentsWithItsLinkAndTitle() {
        Intent open = new Intent().putExtra("ID", 9);
        ZhuangXiuZhiNanDetailsActivity article = Robolectric.buildActivity(ZhuangXiuZhiNanDetailsActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.title_tv);
        // The title must be loaded first, because the share title below is built from it.
        HomeServer.until(() -> title.getText().toString().equals("水电改造要点"));

        article.findViewById(R.id.share_ll).performClick();
        // The share button opens a dialog, and its moments option sends the share.
        ShadowDialog.getLatestDialog().findViewById(R.id.pengyouquan_ll).performClick();
        // ShareAction.SHARED keeps the shares made, and the last one is the share from this click.
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        assertEquals(APIConfig.getWenZhangDetails(9), shared.getWeb().toUrl());
        // The share title is the fixed prefix followed by the article's title.
        assertEquals("推荐给您一篇文章:水电改造要点", shared.getWeb().getTitle());
    }

    @Test
    public void replyOnACommentOpensTheAnswerScreenForIt() {
        Intent open = new Intent().putExtra("ID", 9);
        ZhuangXiuZhiNanDetailsActivity article = Robolectric.buildActivity(ZhuangXiuZhiNanDetailsActivity.class, open).setup().get();
        RecyclerView comments = article.findViewById(R.id.pinglun_rv);
        HomeServer.until(() -> HomeServer.count(comments) == 1);

        // Tapping a comment's area starts a reply to that comment.
        HomeServer.row(comments, 0).findViewById(R.id.pinglun_fl).performClick();
        Intent reply = shadowOf(article).getNextStartedActivity();
        assertEquals(HuiDaActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(9, reply.getExtras().getInt("ID"));
        // ID is the article (9), PID is the tapped comment's id (301) and FROM is 1 for a reply
        // started from an article.
        assertEquals(301, reply.getExtras().getInt("PID"));
        assertEquals(1, reply.getExtras().getInt("FROM"));
    }

    @Test
    public void aCommentsRefreshThatFailsStopsItsSpinner() throws Exception {
        Intent open = new Intent().putExtra("ID", 9);
        WenZhangPingLun comments = Robolectric.buildActivity(WenZhangPingLun.class, open).setup().get();
        // Both comments must be listed before the refresh, so the refresh replaces an
        // already-filled list.
        HomeServer.until(() -> HomeServer.count(comments.findViewById(R.id.recycleview)) == 2);
        SmartRefreshLayout layout = comments.findViewById(R.id.smartRefreshLayout);
        AppServer.start(new File("target/no-answers"));
        try {
            // Only the refresh is driven here; the test checks that its spinner stops after the
            // failed request.
            assertTrue(layout.autoRefresh());
            HomeServer.until(() -> !layout.isRefreshing());
        } finally {
            HomeServer.server();
        }
    }

    @Test
    public void allCommentsOfAnArticleAreListed() {
        Intent open = new Intent().putExtra("ID", 9);
        WenZhangPingLun comments = Robolectric.buildActivity(WenZhangPingLun.class, open).setup().get();
        RecyclerView rows = comments.findViewById(R.id.recycleview);
        HomeServer.until(() -> HomeServer.count(rows) == 2);
        // The second comment row is tapped before the row texts are read.
        HomeServer.tap(rows, 1);
        // The expected text contains the commenter's name and words joined by a colon.
        assertTrue(HomeServer.text(rows).contains("| 小王:很实用"));
    }
}
