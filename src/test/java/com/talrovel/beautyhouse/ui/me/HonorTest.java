/*
 * Tests HonorDetailActivity for honor "55", its comments screen HonorPingLun, and the
 * HonorHuidaActivity form that writes a comment. The screens are given the honor id by honor().
 * shown() waits until a list's first row shows an expected text before a test clicks inside that
 * row. Collecting and liking call logIn first. Each is checked by its toast and then by the row's
 * updated count.
 */
package com.talrovel.beautyhouse.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.HonorDetailActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.HonorHuidaActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.HonorPingLun;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An honor's details, collecting it, its comments, liking a comment and commenting on it.
 */
@RunWith(RobolectricTestRunner.class)
public class HonorTest extends MeScreens {

    /**
     * The honor id goes in as a String extra, and the details screen passes it on as the String
     * "55" to the comments screen.
     */
    private static Bundle honor() {
        Bundle extras = new Bundle();
        extras.putString("ID", "55");
        return extras;
    }

    /**
     * Waits for any row, then asserts that the first row holds the text, so a wrong first row
     * fails at once instead of timing out.
     */
    private static RecyclerView shown(android.app.Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(textIn(row(list, 0), text));
        return list;
    }

    @Test
    public void detailsShowTheHonorAndOpenItsComments() {
        HonorDetailActivity activity = launch(HonorDetailActivity.class, honor());
        RecyclerView list = shown(activity, "年度最佳设计");
        click(row(list, 0).findViewById(R.id.ll_pinlun));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HonorPingLun.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("ID"));
    }

    @Test
    public void collectingTheHonorCountsIt() {
        logIn();
        HonorDetailActivity activity = launch(HonorDetailActivity.class, honor());
        RecyclerView list = shown(activity, "年度最佳设计");
        click(row(list, 0).findViewById(R.id.sc_iv));
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "4".equals(((TextView) row(list, 0).findViewById(R.id.tv_shoucang)).getText().toString()));
    }

    @Test
    public void commentsOpenTheCommentersProfile() {
        HonorPingLun activity = launch(HonorPingLun.class, honor());
        RecyclerView list = shown(activity, "恭喜获奖");
        click(row(list, 0).findViewById(R.id.head_iv));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("ID", 0));
    }

    @Test
    public void commentsRefreshedToNoneShowNoneOfTheOldOnes() throws Exception {
        HonorPingLun activity = launch(HonorPingLun.class, honor());
        RecyclerView list = shown(activity, "恭喜获奖");
        // me-empty serves no comments. After the refresh, the first row must no longer show the
        // old comment, and startServer in finally brings the usual data back.
        AppServer.start(new File("src/test/resources/me-empty"));
        try {
            SmartRefreshLayout layout = activity.findViewById(R.id.smartRefreshLayout);
            // autoRefresh returns false when the layout cannot start a refresh yet, so waitUntil
            // retries it until a refresh starts.
            waitUntil(layout::autoRefresh);
            waitUntil(() -> !textIn(row(list, 0), "恭喜获奖"));
        } finally {
            startServer();
        }
    }

    @Test
    public void likingACommentCountsIt() {
        logIn();
        HonorPingLun activity = launch(HonorPingLun.class, honor());
        RecyclerView list = shown(activity, "恭喜获奖");
        click(row(list, 0).findViewById(R.id.zan_fl));
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "2".equals(((TextView) row(list, 0).findViewById(R.id.tv_zan_num)).getText().toString()));
    }

    @Test
    public void aCommentIsSentAndTheScreenCloses() {
        logIn();
        HonorPingLun comments = launch(HonorPingLun.class, honor());
        click(comments.findViewById(R.id.tv_pl));
        Intent write = shadowOf(comments).getNextStartedActivity();
        assertEquals(HonorHuidaActivity.class.getName(), write.getComponent().getClassName());
        // The comment button opens the writer with PID -1. Its extras are then used to launch the
        // writer directly.
        assertEquals(-1, write.getIntExtra("PID", 0));
        HonorHuidaActivity activity = launch(HonorHuidaActivity.class, write.getExtras());
        ((EditText) activity.findViewById(R.id.content_et)).setText("实至名归");
        click(activity.findViewById(R.id.commit_btn));
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the comment is accepted, the writer finishes itself.
        assertTrue(activity.isFinishing());
    }
}
