/*
 * Exercises the decoration-topic list, a topic's details and one answer's details under
 * Robolectric against the local AppServer fixtures. The tests check screen text, started intents
 * and the request log. topic() opens topic 701 and waits for its title. answer() logs in, opens
 * that topic, taps its first answer and waits for the answer text, so most tests start from loaded
 * data. The paging test points the server at a directory with no answers, restores the gallery
 * directory in finally, and then pages on. pullUp feeds raw touch events to the refresh layout to
 * trigger a load of the next page.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.huida.HuiDaActivity;
import com.talrovel.beautyhouse.ui.huida.yaoqinghuida.YaoQingHuiDaActivity;
import com.talrovel.beautyhouse.ui.main.GalleryScreens;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.HuaTiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails.HuaTiHuiDaDetailsActivity;
import com.talrovel.beautyhouse.user.UserHelper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Decoration topics: the typed list, a topic with its answers, following, answering and sharing it,
 * and an answer with its likes, comments, author and shares.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest extends GalleryScreens {

    /**
     * Opens topic 701 and returns only once its title has loaded, so the callers can tap rows and
     * labels at once.
     */
    private HuaTiDetailsActivity topic() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 701);
        HuaTiDetailsActivity activity = launch(HuaTiDetailsActivity.class, extras);
        TextView title = activity.findViewById(R.id.title_tv);
        waitUntil(() -> "小户型怎么显大".equals(title.getText().toString()));
        return activity;
    }

    @Test
    public void topicsAreListedUnderTheirTypes() {
        ZhuangXiuHuaTiActivity activity = launch(ZhuangXiuHuaTiActivity.class, new Bundle());
        TabLayout tabs = activity.findViewById(R.id.tablyout);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Both conditions are awaited together: two type tabs and one topic row from the gallery
        // fixtures.
        waitUntil(() -> tabs.getTabCount() == 2 && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRefreshOrLoadMoreThatFailsEndsAndTheSamePageIsAskedForAgain() throws Exception {
        ZhuangXiuHuaTiActivity activity = launch(ZhuangXiuHuaTiActivity.class, new Bundle());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
        // From here the refresh and the load-more fail, because the server answers from a
        // directory without topic answers.
        AppServer.start(new File("target/no-answers"));
        try {
            // autoRefresh returns false when a refresh cannot start, so waitUntil retries it until
            // one begins.
            waitUntil(layout::autoRefresh);
            waitUntil(() -> !layout.isRefreshing());
            pullUp(layout);
            // The failed load-more has asked for page 2; the trailing space keeps "page=2" from
            // matching "page=20" or similar.
            waitUntil(() -> requests("/api/member/decorationTopicsAnswer").contains("page=2 ") && !layout.isLoading());
        } finally {
            AppServer.start(new File("src/test/resources/gallery"));
        }
        // With the gallery fixtures back, a second pull must ask for page 2 again, since the
        // failed attempt did not advance the page, and its item grows the list from one row to
        // two.
        pullUp(layout);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // No request for page 3 may have been made, which shows the failure did not count as a
        // loaded page.
        assertFalse(requests("/api/member/decorationTopicsAnswer").contains("page=3 "));
    }

    /** Drags the list up past its end and lets go, which asks for the next page. */
    private static void pullUp(View layout) {
        // Each pair is an action and a y coordinate at x 500: press at 1000, move to 600 and then
        // 200, and release at 200. That is an 800-pixel upward drag.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 500, touch[1], 0));
        }
        // Idling the main looper lets the layout handle the release and start loading before the
        // caller waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topicShowsItsCountsAndAnswers() {
        HuaTiDetailsActivity activity = topic();
        // The answer count label must match the single answer row in content_rv.
        assertEquals("1 回答", ((TextView) activity.findViewById(R.id.answer_num_tv)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.content_rv)).getAdapter().getItemCount());
    }

    @Test
    public void followingATopicTurnsTheLabel() {
        logIn();
        HuaTiDetailsActivity activity = topic();
        tap(activity.findViewById(R.id.guanzhu_tv));
        TextView label = activity.findViewById(R.id.guanzhu_tv);
        // The follow label changes after the server accepts the follow, and a toast confirms it.
        waitUntil(() -> "已关注".equals(label.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answeringATopicOpensTheAnswerForm() {
        logIn();
        HuaTiDetailsActivity activity = topic();
        tap(activity.findViewById(R.id.xiehuida_fl));
        Intent opened = started(activity);
        assertEquals(HuiDaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(701, opened.getIntExtra("ID", 0));
        // FROM is 121 here; the answer-comment test below opens the same form with FROM 4 and a
        // PID, so the two openings differ.
        assertEquals(121, opened.getIntExtra("FROM", 0));
    }

    @Test
    public void aTopicUnderAnotherStillAnswersItself() {
        logIn();
        HuaTiDetailsActivity first = topic();
        Bundle extras = new Bundle();
        extras.putInt("ID", 702);
        // Topic 702 is launched after 701, yet the first screen must still send 701, so each
        // screen keeps its own id.
        launch(HuaTiDetailsActivity.class, extras);
        tap(first.findViewById(R.id.xiehuida_fl));
        assertEquals(701, started(first).getIntExtra("ID", 0));
    }

    @Test
    public void invitingAnAnswerOpensTheDesignerList() {
        logIn();
        HuaTiDetailsActivity activity = topic();
        tap(activity.findViewById(R.id.yaoqinghuida_fl));
        Intent opened = started(activity);
        assertEquals(YaoQingHuiDaActivity.class.getName(), opened.getComponent().getClassName());
        // The invite screen receives the topic id 701.
        assertEquals(701, opened.getIntExtra("ID", 0));
    }

    @Test
    public void sharingATopicHandsOnItsTitle() {
        // The shared title is a fixed prefix with the topic title appended directly, with no
        // separator.
        assertEquals("推荐给您一个话题小户型怎么显大", shareToQQ(topic().findViewById(R.id.right_fl)).getWeb().getTitle());
    }

    private HuaTiHuiDaDetailsActivity answer() {
        logIn();
        HuaTiDetailsActivity activity = topic();
        // Tapping the first answer row starts the answer details, which follow builds from the
        // started intent.
        tap(row(activity.findViewById(R.id.content_rv), 0));
        HuaTiHuiDaDetailsActivity answer = follow(started(activity), HuaTiHuiDaDetailsActivity.class);
        TextView text = answer.findViewById(R.id.answer_content_tv);
        waitUntil(() -> "多用浅色".equals(text.getText().toString()));
        return answer;
    }

    @Test
    public void anAnswerShowsItsTopicAndAuthor() {
        HuaTiHuiDaDetailsActivity answer = answer();
        assertEquals("小户型怎么显大", ((TextView) answer.findViewById(R.id.title_tv)).getText().toString());
        // The author's follow label shows the not-yet-followed text.
        assertEquals("关注", ((TextView) answer.findViewById(R.id.guanzhu_tv)).getText().toString());
    }

    @Test
    public void likingAnAnswerCountsOneMore() {
        logIn();
        RecyclerView answers = topic().findViewById(R.id.content_rv);
        tap(row(answers, 0).findViewById(R.id.zan_ll));
        waitUntil(() -> "2".equals(((TextView) row(answers, 0).findViewById(R.id.item_up_num_tv)).getText().toString()));
        // Liking an answer sends type=2, and the first row's count must rise to 2.
        assertTrue(requests("/api/member/up").contains("type=2"));
    }

    @Test
    public void commentingOnAnAnswerNamesTheTopicAndTheAnswer() {
        logIn();
        HuaTiDetailsActivity activity = topic();
        tap(row(activity.findViewById(R.id.content_rv), 0).findViewById(R.id.pinglun_ll));
        Intent opened = started(activity);
        assertEquals(HuiDaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(701, opened.getIntExtra("ID", 0));
        // The comment form gets topic 701 as ID and answer 801 as PID.
        assertEquals(801, opened.getIntExtra("PID", 0));
        assertEquals(4, opened.getIntExtra("FROM", 0));
    }

    @Test
    public void followingAnAnswersAuthorReloadsTheAnswer() {
        HuaTiHuiDaDetailsActivity answer = answer();
        tap(answer.findViewById(R.id.guanzhu_ll));
        // Following the author must fetch the answer details a second time, which the two-line log
        // shows, and it sends the author as designer_uid=7.
        waitUntil(() -> requests("/api/member/topicAnswerCommentDetail").split("\n").length == 2);
        assertTrue(requests("/api/member/attention").contains("designer_uid=7"));
    }

    @Test
    public void sharingAnAnswerThatHasNotLoadedOpensNothing() {
        // No user is signed in, and the screen is launched without waiting for its data. A share
        // tap before anything has loaded must therefore open no dialog.
        UserHelper.clearUser();
        Bundle extras = new Bundle();
        extras.putInt("ID", 801);
        HuaTiHuiDaDetailsActivity answer = launch(HuaTiHuiDaDetailsActivity.class, extras);
        tap(answer.findViewById(R.id.share_ll));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sharingAnAnswerHandsOnTheSharePage() {
        ShareAction shared = shareToQQ(answer().findViewById(R.id.share_ll));
        // The shared web target is the share page URL from the fixture.
        assertEquals("http://share.example/share.html", shared.getWeb().toUrl());
    }
}
