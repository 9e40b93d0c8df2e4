/*
 * Robolectric tests for the profile of member 52 and the rows in its tabs, using the ShopScreens
 * helpers. The server starts once per class, and logout runs after each test; tests that collect,
 * like or book call login first. member() builds the screen and waits until the title has text.
 * opens() checks the class and ID of the next started Intent, so each click is followed by exactly
 * one opens call. Rows are found by their visible text through row(), which is called again after
 * each update rather than kept.
 */
package com.talrovel.beautyhouse.ui.main.user;

import static com.talrovel.beautyhouse.ui.main.ShopScreens.login;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.logout;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.requests;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.row;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.started;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitFor;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.main.ShopScreens;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.adapter.UserDteailRIjIAdapter;
import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailRiJiBean;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A member's profile and its four tabs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {

    /**
     * Starts the server once for all tests here; no test in this class changes its folder.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ShopScreens.startServer();
    }

    @After
    public void signOut() {
        logout();
    }

    /**
     * Waits for any title text rather than a fixed name, which only proves that the profile answer
     * has arrived.
     */
    private static UserDetailsActivity member() throws Exception {
        Intent intent = new Intent().putExtra("ID", 52);
        UserDetailsActivity member = Robolectric.buildActivity(UserDetailsActivity.class,
                intent.setClassName("com.talrovel.beautyhouse", UserDetailsActivity.class.getName())).setup().get();
        waitFor(() -> ((TextView) member.findViewById(R.id.my_title_tv)).getText().length() > 0);
        return member;
    }

    /**
     * Reads the Intent the member screen started most recently and compares its class and ID
     * extra; a missing ID reads as 0 and fails the check.
     */
    private static void opens(UserDetailsActivity member, Class<?> screen, int id) {
        Intent opened = started(member);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("ID", 0));
    }

    @Test
    public void profileShowsHowManyWatchTheDiaries() throws Exception {
        UserDetailsActivity member = member();
        // The watcher count 88 arrives inside a whole sentence, so waitForText has to match the
        // full string.
        assertNotNull(waitForText(member, "已有88人在围观他的装修日记"));
    }

    @Test
    public void bookingOpensTheFormAsTheDesignerTabDoes() throws Exception {
        login();
        UserDetailsActivity member = member();
        // The booking form is then built from the started Intent itself and must show commit_btn,
        // as it does when opened from the designer tab.
        member.findViewById(R.id.rl_yy).performClick();
        Intent opened = started(member);
        assertEquals(YuYueDesignerActivity.class.getName(), opened.getComponent().getClassName());
        YuYueDesignerActivity form = Robolectric.buildActivity(YuYueDesignerActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.commit_btn).getVisibility());
    }

    @Test
    public void feedItemOpensItsPictureAndIsCollected() throws Exception {
        login();
        UserDetailsActivity member = member();
        waitForText(member, "北欧客厅");
        // Clicking the feed row opens picture 11.
        row(member, "北欧客厅").performClick();
        opens(member, MeiTuDetailsActivity.class, 11);

        row(member, "北欧客厅").findViewById(R.id.shoucang_iv).performClick();
        // row() is called on every poll, so each check looks the row up again instead of keeping a
        // view that may have been rebound.
        waitFor(() -> ((TextView) row(member, "北欧客厅").findViewById(R.id.item_collect_num_tv)).getText().toString().equals("5"));
        // (?s) lets . match across line breaks in the recorded text, and the spaces around type=1
        // keep it from matching a longer value such as type=10.
        assertTrue(requests("/api/member/collect").matches("(?s).* type=1 .*type_id=11.*"));
    }

    @Test
    public void wholeHouseCaseOpensItsAuthorAndIsLiked() throws Exception {
        login();
        UserDetailsActivity member = member();
        waitForText(member, "三室两厅现代风");
        row(member, "三室两厅现代风").performClick();
        opens(member, ZhengWuAnLiDetailsActivity.class, 13);
        // The head image opens the author's profile, 52, the member already being viewed.
        row(member, "三室两厅现代风").findViewById(R.id.item_head_iv).performClick();
        opens(member, UserDetailsActivity.class, 52);

        // Liking case 13 must raise its count to 4 and send type=3 with id=13.
        View zan = row(member, "三室两厅现代风").findViewById(R.id.zan_ll);
        zan.performClick();
        waitFor(() -> ((TextView) row(member, "三室两厅现代风").findViewById(R.id.up_num_tv)).getText().toString().equals("4"));
        assertTrue(requests("/api/member/up").matches("(?s).* type=3 .*id=13.*"));
    }

    @Test
    public void pictureOpensItsDetails() throws Exception {
        UserDetailsActivity member = member();
        waitForText(member, "卧室");
        row(member, "卧室").performClick();
        opens(member, MeiTuDetailsActivity.class, 12);
    }

    @Test
    public void diaryOpensItsDetails() throws Exception {
        UserDetailsActivity member = member();
        waitForText(member, "老房翻新");
        row(member, "老房翻新").performClick();
        opens(member, ZhuangXiuRiJiDetailsActivity.class, 61);
    }

    @Test
    public void aDiaryWithNoPicturesShowsNoneOfThePreviousDiarysPictures() throws Exception {
        UserDetailsActivity member = member();
        waitForText(member, "老房翻新");
        // The diary row's parent is the diary RecyclerView, whose adapter is cast so that a single
        // diary with an empty imgs array can be swapped in.
        RecyclerView diaries = (RecyclerView) row(member, "老房翻新").getParent();
        ((UserDteailRIjIAdapter) diaries.getAdapter()).replaceData(Collections.singletonList(
                new Gson().fromJson("{\"id\":62,\"title\":\"阳台改造\",\"imgs\":[]}", UserDetailRiJiBean.DataBean.class)));
        waitForText(member, "阳台改造");
        // The row is rebound from a diary with no images, so item_iv1 must be INVISIBLE rather
        // than still showing a picture left from the reused view.
        assertEquals(View.INVISIBLE, row(member, "阳台改造").findViewById(R.id.item_iv1).getVisibility());
    }
}
