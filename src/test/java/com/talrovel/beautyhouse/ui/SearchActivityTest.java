/*
 * Each test opens the search screen for one section code, types a keyword, taps search, waits for
 * the served results and checks where a tapped row leads. The code passed as SearchActivity.FROM
 * picks both the rows and their target. Code 6 gives videos that open PageActivity, code 1 gives
 * whole-house cases that open the case details, and code 4 gives group-buy rows whose add button
 * opens the sign-up form.
 */
package com.talrovel.beautyhouse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;

import milarel.ui.PageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching by keyword: videos, whole-house cases, group-buys. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void videoSearchListsTheFoundVideosAndPlaysATappedOne() throws Exception {
        SearchActivity search = search(6, "卧室");
        RecyclerView videos = search.findViewById(R.id.recycleview);
        // Each keyword matches exactly one served item, so the wait is on the adapter's count
        // rather than on laid-out rows.
        HomeServer.until(() -> HomeServer.count(videos) == 1);
        assertTrue(HomeServer.text(videos).contains("卧室软装搭配思路"));

        HomeServer.tap(videos, 0);
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), play.getComponent().getClassName());
        // Besides the video's id, the player is started with play mode 1.
        assertEquals(41, play.getExtras().getInt("ID"));
        assertEquals(1, play.getExtras().getInt(PageActivity.PLAYMODE));
    }

    @Test
    public void caseSearchOpensTheTappedCase() throws Exception {
        SearchActivity search = search(1, "新中式");
        RecyclerView cases = search.findViewById(R.id.recycleview);
        HomeServer.until(() -> HomeServer.count(cases) == 1);
        assertTrue(HomeServer.text(cases).contains("一百二十平新中式四居"));

        HomeServer.tap(cases, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ZhengWuAnLiDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(305, opened.getExtras().getInt("ID"));
    }

    @Test
    public void groupBuySearchSignsUpFromTheFoundRow() throws Exception {
        SearchActivity search = search(4, "卫浴");
        RecyclerView buys = search.findViewById(R.id.recycleview);
        HomeServer.until(() -> HomeServer.count(buys) == 1);
        // The tap goes to the row's add button, not the row itself, because that button starts the
        // sign-up.
        HomeServer.row(buys, 0).findViewById(R.id.add_btn).performClick();
        Intent signUp = shadowOf(search).getNextStartedActivity();
        assertEquals(YuYueGongChangZhiZhuangActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals(33, signUp.getExtras().getInt("ID"));
        assertEquals("报名提交信息", signUp.getExtras().getString("TITLE"));
    }

    /** Opens the search screen for that section and searches keyword. */
    private static SearchActivity search(int from, String keyword) throws Exception {
        // The server restart also re-enables ButterKnife clicks before the activity exists, so the
        // search tap below is not swallowed by a debounce left over from an earlier test.
        HomeServer.server();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra(SearchActivity.FROM, from)).setup().get();
        ((EditText) search.findViewById(R.id.content_et)).setText(keyword);
        // The keyword is already in the field when search is tapped, so the request carries it.
        search.findViewById(R.id.sousuo).performClick();
        return search;
    }
}
