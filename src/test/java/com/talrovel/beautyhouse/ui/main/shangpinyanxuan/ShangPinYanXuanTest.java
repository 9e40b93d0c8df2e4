/*
 * Robolectric tests that walk the merchant list, a merchant's profile page and a post's comment
 * screen, using ShopScreens' static helpers for login, request logs, row and text lookup and
 * polling. The server is started once for the class and each test ends by logging out, so no test
 * inherits another's session. Activities are built with Robolectric from explicit intents. Each
 * test waits for known text before clicking, then checks the started intents' targets and extras
 * or the logged request parameters.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan;

import static com.talrovel.beautyhouse.ui.main.ShopScreens.login;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.logout;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.requests;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.row;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.started;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.text;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitFor;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.DongTaiPicActivity;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.ShowPicActivity;
import com.talrovel.beautyhouse.ui.main.ShopScreens;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.TuanGouDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/** Merchants through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShangPinYanXuanTest {

    /**
     * Once per class is enough because the empty-refresh test is the only one here that switches
     * the data, and it restarts the default in finally.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ShopScreens.startServer();
    }

    @After
    public void signOut() {
        // Logging out after every test keeps the comment test's login from reaching the others.
        logout();
    }

    private static ShangPinYanXuanDetailsActivity merchant() throws Exception {
        // Merchant 41 is the one the default data serves; its title text marks the end of the
        // profile load.
        Intent intent = new Intent().putExtra("ID", 41);
        ShangPinYanXuanDetailsActivity merchant = Robolectric.buildActivity(ShangPinYanXuanDetailsActivity.class,
                intent.setClassName("com.talrovel.beautyhouse", ShangPinYanXuanDetailsActivity.class.getName())).setup().get();
        waitFor(() -> ((TextView) merchant.findViewById(R.id.my_title_tv)).getText().toString().equals("东鹏瓷砖旗舰店"));
        return merchant;
    }

    @Test
    public void listShowsMerchantsFiltersByAPickedCityAndOpensOne() throws Exception {
        ShangPinYanXuanActivity list = Robolectric.buildActivity(ShangPinYanXuanActivity.class).setup().get();
        waitForText(list, "东鹏瓷砖旗舰店");
        assertNotNull(text(list.findViewById(R.id.recycleview), "送货快"));
        // Before any pick, the list asks for every city with city=all.
        assertTrue(requests("/api/Member/topGradeYanXuan").contains("city=all"));

        list.findViewById(R.id.qita_tv).performClick();
        // The qita_tv label opens the city picker for a result, captured here instead of being
        // run.
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ShowAllCityActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Returning RESULT_OK with a CITY extra plays the user's choice; the list must then reload
        // for that city.
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("CITY", "绵阳"));
        waitFor(() -> requests("/api/Member/topGradeYanXuan").contains("city=绵阳"));

        // The reloaded rows are awaited before clicking, so the click hits a row from the filtered
        // load.
        waitForText(list, "东鹏瓷砖旗舰店");
        row(list, "东鹏瓷砖旗舰店").performClick();
        Intent opened = started(list);
        assertEquals(ShangPinYanXuanDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(41, opened.getIntExtra("ID", 0));
    }

    @Test
    public void profileShowsTheHeaderTabCountsAndTheHomeTabsPosts() throws Exception {
        ShangPinYanXuanDetailsActivity merchant = merchant();
        assertEquals("金牌商家", ((TextView) merchant.findViewById(R.id.type_iv)).getText().toString());
        assertEquals("已有15人评论了他的服务", ((TextView) merchant.findViewById(R.id.tv_pl_num)).getText().toString());
        // The tab text holds its label and count separated by a line break.
        assertNotNull(text(merchant.findViewById(R.id.tablyout), "实体店面\n2"));
        // The home tab's posts are awaited on their own before the detail fields are read.
        waitForText(merchant, "新品到店");
        assertEquals("4.8", ((TextView) merchant.findViewById(R.id.tv_kbf)).getText().toString());
        assertEquals("028-00000000", ((TextView) merchant.findViewById(R.id.tv_lxdh)).getText().toString());

        GridView pictures = row(merchant, "新品到店").findViewById(R.id.gv_image);
        assertEquals(2, pictures.getAdapter().getCount());
        // Clicking the first grid picture opens the post viewer with the post's id as the String
        // 91.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        Intent opened = started(merchant);
        assertEquals(DongTaiPicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("91", opened.getStringExtra("id"));
    }

    @Test
    public void storeCardOpensTheViewerAtItsFirstPicture() throws Exception {
        ShangPinYanXuanDetailsActivity merchant = merchant();
        waitForText(merchant, "二号店");
        row(merchant, "二号店").performClick();
        Intent opened = started(merchant);
        assertEquals(ShowPicActivity.class.getName(), opened.getComponent().getClassName());
        // The card hands on its picture list and starts the viewer at index 0.
        assertEquals(Arrays.asList("http://img.example/q1.jpg"), opened.getSerializableExtra("DATA"));
        assertEquals(0, opened.getIntExtra("POSITION", -1));
    }

    @Test
    public void productCardOpensTheViewerAtItsFirstPicture() throws Exception {
        ShangPinYanXuanDetailsActivity merchant = merchant();
        waitForText(merchant, "釉面砖");
        // The product card behaves like the store card: the same picture list and position 0.
        row(merchant, "釉面砖").performClick();
        Intent opened = started(merchant);
        assertEquals(Arrays.asList("http://img.example/q1.jpg"), opened.getSerializableExtra("DATA"));
        assertEquals(0, opened.getIntExtra("POSITION", -1));
    }

    @Test
    public void reviewsShowScoresOpenPicturesAndTheirAuthor() throws Exception {
        ShangPinYanXuanDetailsActivity merchant = merchant();
        waitForText(merchant, "砖很好");
        // Score labels are searched across the whole window's view tree.
        assertNotNull(text(merchant.getWindow().getDecorView(), "材料质量 5"));
        RecyclerView pictures = row(merchant, "砖很好").findViewById(R.id.recycleview);
        // Clicking the review's second picture sends POSITION 1, so the viewer opens on the tapped
        // picture.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = started(merchant);
        assertEquals(ShowPicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("POSITION", -1));

        // The review's title opens the reviewer's profile, user 52.
        row(merchant, "砖很好").findViewById(R.id.title_tv).performClick();
        opened = started(merchant);
        assertEquals(UserDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(52, opened.getIntExtra("ID", 0));
    }

    @Test
    public void groupBuyOpensItsDetailsAndItsSignUp() throws Exception {
        ShangPinYanXuanDetailsActivity merchant = merchant();
        waitForText(merchant, "商品品牌：东鹏");
        // The row itself opens group buy 33; its add_btn below opens the sign-up form for the same
        // id with a fixed title.
        row(merchant, "商品品牌：东鹏").performClick();
        Intent opened = started(merchant);
        assertEquals(TuanGouDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(33, opened.getIntExtra("ID", 0));

        row(merchant, "商品品牌：东鹏").findViewById(R.id.add_btn).performClick();
        opened = started(merchant);
        assertEquals(YuYueGongChangZhiZhuangActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(33, opened.getIntExtra("ID", 0));
        assertEquals("报名提交信息", opened.getStringExtra("TITLE"));
    }

    @Test
    public void postCommentGoesToTheServer() throws Exception {
        // Logs in first; signOut undoes it after the test.
        login();
        Intent intent = new Intent().putExtra("id", "91");
        // The comment screen takes its post id as a lowercase id String, unlike the profile's int
        // ID.
        DongTaiPingLun comments = Robolectric.buildActivity(DongTaiPingLun.class,
                intent.setClassName("com.talrovel.beautyhouse", DongTaiPingLun.class.getName())).setup().get();
        waitForText(comments, "已经发了");
        comments.findViewById(R.id.tv_pl).performClick();
        // tv_pl opens a dialog rather than an activity, so the latest dialog is where the text is
        // typed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("有白色的吗");
        sheet.findViewById(R.id.send_btn).performClick();
        // The request goes out asynchronously, so the test polls the log before checking the post
        // id.
        waitFor(() -> requests("/api/Member/commentDynamic").contains("content=有白色的吗"));
        assertTrue(requests("/api/Member/commentDynamic").contains("id=91"));
    }

    @Test
    public void anEmptyRefreshClearsTheComments() throws Exception {
        Intent intent = new Intent().putExtra("id", "91");
        DongTaiPingLun comments = Robolectric.buildActivity(DongTaiPingLun.class,
                intent.setClassName("com.talrovel.beautyhouse", DongTaiPingLun.class.getName())).setup().get();
        waitForText(comments, "已经发了");
        AppServer.start(new File("src/test/resources/shops-empty"));
        try {
            SmartRefreshLayout layout = comments.findViewById(R.id.smartRefreshLayout);
            // autoRefresh reports whether it started, so this retries until the layout takes the
            // refresh.
            waitFor(layout::autoRefresh);
            // A null lookup means the old comment row is gone from the list.
            waitFor(() -> text(comments.findViewById(R.id.recycleview), "已经发了") == null);
        } finally {
            // ShopScreens.startServer puts back the default data for later tests even if the wait
            // fails.
            ShopScreens.startServer();
        }
    }
}
