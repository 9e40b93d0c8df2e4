/*
 * Robolectric tests for the builder list, the profile of builder 43, and the actions that the
 * profile screens share: follow, share, book, comment and reviews. The server starts once per
 * class, and logout runs after each test. The test that points AppServer at target/no-answers
 * restores the usual server in finally. builder() builds the profile and waits for a title before
 * any click is made. Navigation checks read the next started Intent and compare its class and
 * extras; server actions are checked with requests(path) once waitFor sees the expected change.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu;

import static com.talrovel.beautyhouse.ui.main.ShopScreens.login;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.logout;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.requests;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.row;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.started;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitFor;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.ShowPicActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.DesignerCommentActivity;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.main.ShopScreens;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.talrovel.beautyhouse.ui.me.koubei.KouBeiActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import appserver.AppServer;

/**
 * Builders and the actions that the profile screens share, on the builder's screen, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class XianZhuangHouFuTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ShopScreens.startServer();
    }

    @After
    public void signOut() {
        logout();
    }

    /**
     * Returns only once my_title_tv has any text, so the profile answer is in place before the
     * caller clicks anything.
     */
    private static XianZhuangHouFuDetailsActivity builder() throws Exception {
        Intent intent = new Intent().putExtra("ID", 43);
        XianZhuangHouFuDetailsActivity builder = Robolectric.buildActivity(XianZhuangHouFuDetailsActivity.class,
                intent.setClassName("com.talrovel.beautyhouse", XianZhuangHouFuDetailsActivity.class.getName())).setup().get();
        waitFor(() -> ((TextView) builder.findViewById(R.id.my_title_tv)).getText().length() > 0);
        return builder;
    }

    @Test
    public void listShowsBuildersFiltersByAPickedCityAndOpensOne() throws Exception {
        XianZhuangHouFuActivity list = Robolectric.buildActivity(XianZhuangHouFuActivity.class).setup().get();
        // 装修日记：4套 shows that the list has loaded before qita_tv is clicked.
        waitForText(list, "装修日记：4套");
        list.findViewById(R.id.qita_tv).performClick();
        // qita_tv starts the city picker for a result; the test sends back RESULT_OK with CITY 绵阳
        // itself instead of running the picker.
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ShowAllCityActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("CITY", "绵阳"));
        // The returned city must trigger a reload of firstThenPay that carries city=绵阳.
        waitFor(() -> requests("/api/Member/firstThenPay").contains("city=绵阳"));

        // Waits for the rows again after the reload before clicking 张工长, which opens builder 43.
        waitForText(list, "装修日记：4套");
        row(list, "张工长").performClick();
        Intent opened = started(list);
        assertEquals(XianZhuangHouFuDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(43, opened.getIntExtra("ID", 0));
    }

    @Test
    public void profileShowsItsHomeTab() throws Exception {
        XianZhuangHouFuDetailsActivity builder = builder();
        // 水电验收 shows the home tab has loaded; the score 4.9 and the price 300元/天 are compared as
        // fully formatted text.
        waitForText(builder, "水电验收");
        assertEquals("4.9", ((TextView) builder.findViewById(R.id.tv_kbf)).getText().toString());
        assertEquals("300元/天", ((TextView) builder.findViewById(R.id.tv_zxbj)).getText().toString());
    }

    @Test
    public void storeCardOpensTheViewerAtItsFirstPicture() throws Exception {
        XianZhuangHouFuDetailsActivity builder = builder();
        waitForText(builder, "二号门店");
        // A store card opens the viewer with that store's list of one picture, at POSITION 0; the
        // default of -1 makes a missing extra fail.
        row(builder, "二号门店").performClick();
        Intent opened = started(builder);
        assertEquals(ShowPicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.example/q1.jpg"), opened.getSerializableExtra("DATA"));
        assertEquals(0, opened.getIntExtra("POSITION", -1));
    }

    @Test
    public void reviewsShowScoresAndOpenTheirAuthor() throws Exception {
        XianZhuangHouFuDetailsActivity builder = builder();
        // 施工工艺 5 is a score line in a review, and the head image in the 工期准时 review must open
        // member 52.
        waitForText(builder, "施工工艺 5");
        row(builder, "工期准时").findViewById(R.id.head_iv).performClick();
        Intent opened = started(builder);
        assertEquals(UserDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(52, opened.getIntExtra("ID", 0));
    }

    @Test
    public void diaryOpensAndIsFollowedFromTheList() throws Exception {
        login();
        XianZhuangHouFuDetailsActivity builder = builder();
        waitForText(builder, "老房翻新");
        row(builder, "老房翻新").performClick();
        Intent opened = started(builder);
        assertEquals(ZhuangXiuRiJiDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(61, opened.getIntExtra("ID", 0));

        // Following the diary from its row must change the label to 已关注 and send
        // attentionDecorationDiary with id=61.
        row(builder, "老房翻新").findViewById(R.id.item_guanzhu_tv).performClick();
        waitFor(() -> ((TextView) row(builder, "老房翻新").findViewById(R.id.item_guanzhu_tv)).getText().toString().equals("已关注"));
        assertTrue(requests("/api/Decorationdiary/attentionDecorationDiary").contains("id=61"));
    }

    @Test
    public void followSendsTheBuilderToTheServer() throws Exception {
        login();
        XianZhuangHouFuDetailsActivity builder = builder();
        // guanzhu_tv follows the builder itself, so the attention call must carry designer_uid=43,
        // the profile's ID.
        builder.findViewById(R.id.guanzhu_tv).performClick();
        waitFor(() -> requests("/api/member/attention").contains("designer_uid=43"));
    }

    @Test
    public void shareHandsTheNicknameToWeibo() throws Exception {
        XianZhuangHouFuDetailsActivity builder = builder();
        builder.findViewById(R.id.right_fl).performClick();
        // weibo_ll picks Weibo; the shared title is the prefix followed by the builder's nickname
        // from the profile answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.weibo_ll).performClick();
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals("推荐给您一个施工方:东鹏瓷砖旗舰店", shared.getWeb().getTitle());
    }

    @Test
    public void shareBeforeTheProfileHasLoadedOpensNoShareDialog() throws Exception {
        // Under target/no-answers the profile call is recorded with -> 404, so the share click
        // comes after a failed load rather than while one is still pending.
        AppServer.start(new File("target/no-answers"));
        try {
            Intent intent = new Intent().putExtra("ID", 43);
            XianZhuangHouFuDetailsActivity builder = Robolectric.buildActivity(XianZhuangHouFuDetailsActivity.class,
                    intent.setClassName("com.talrovel.beautyhouse", XianZhuangHouFuDetailsActivity.class.getName())).setup().get();
            waitFor(() -> requests("/api/Member/personalhomepage").contains("-> 404"));
            builder.findViewById(R.id.right_fl).performClick();
            // getLatestDialog may return null or an earlier dialog, so the check passes when there
            // is no dialog or the latest one has no weibo_ll.
            Dialog latest = ShadowDialog.getLatestDialog();
            assertNull(latest == null ? null : latest.findViewById(R.id.weibo_ll));
        } finally {
            ShopScreens.startServer();
        }
    }

    @Test
    public void bookingOpensTheFormForABuilder() throws Exception {
        login();
        XianZhuangHouFuDetailsActivity builder = builder();
        // Booking from a builder passes type "2" and ID 43 to the same form that designers use.
        builder.findViewById(R.id.rl_yy).performClick();
        Intent opened = started(builder);
        assertEquals(YuYueDesignerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("type"));
        assertEquals(43, opened.getIntExtra("ID", 0));
    }

    @Test
    public void commentOpensTheReviewScreenAsABuilders() throws Exception {
        XianZhuangHouFuDetailsActivity builder = builder();
        // rl_pl opens the designer review screen with from set to "3", while the designer test
        // builds it with "2".
        builder.findViewById(R.id.rl_pl).performClick();
        Intent opened = started(builder);
        assertEquals(DesignerCommentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("from"));
    }

    @Test
    public void headerLinkOpensTheOwnersReviews() throws Exception {
        XianZhuangHouFuDetailsActivity builder = builder();
        // KouBeiActivity gets the ID as a long, so it is read with getLongExtra and 43L;
        // getIntExtra would return its default for a long extra.
        builder.findViewById(R.id.koubei_rl).performClick();
        Intent opened = started(builder);
        assertEquals(KouBeiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(43L, opened.getLongExtra("ID", 0));
    }
}
