/*
 * Robolectric tests that drive the group-buy list, details and comment screens through the
 * ShopScreens helpers. The server is started once for the whole class. Each test that points
 * AppServer at another folder restores it in finally, because the tests after it share that
 * server. logout() runs after every test to drop any session that login() opened. Most checks
 * click a view and then read the Intent that the screen started next with started(), or poll with
 * waitFor and waitForText for answers that arrive asynchronously; requests(path) is matched as
 * text against the calls made to one path.
 */
package com.talrovel.beautyhouse.ui.main.tuangou;

import static com.talrovel.beautyhouse.ui.main.ShopScreens.login;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.logout;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.requests;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.started;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.text;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitFor;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.main.ShopScreens;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import appserver.AppServer;

/** Group-buys through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TuanGouTest {

    /**
     * Runs once per class, not once per test, so a test that swaps the server's folder must put it
     * back itself.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ShopScreens.startServer();
    }

    /**
     * Runs after every test so that a login made in one test does not carry into the next.
     */
    @After
    public void signOut() {
        logout();
    }

    /**
     * Builds the details screen for group-buy 31 and returns only once the title shows 瓷砖团购节,
     * which proves the details answer has been applied.
     */
    private static TuanGouDetailsActivity details() throws Exception {
        Intent intent = new Intent().putExtra("ID", 31);
        TuanGouDetailsActivity details = Robolectric.buildActivity(TuanGouDetailsActivity.class,
                intent.setClassName("com.talrovel.beautyhouse", TuanGouDetailsActivity.class.getName())).setup().get();
        // Polls the title text, so callers can read the other detail fields right away without
        // waiting again.
        waitFor(() -> ((TextView) details.findViewById(R.id.title_tv)).getText().toString().equals("瓷砖团购节"));
        return details;
    }

    @Test
    public void listShowsTheCitysGroupBuysAndOpensOneAndTheSearch() throws Exception {
        TuanGouActivity list = Robolectric.buildActivity(TuanGouActivity.class).setup().get();
        waitForText(list, "地板团购");
        assertNotNull(text(list.findViewById(R.id.recycleview), "5人报名参加"));
        // The first load must ask for every city by sending city=all.
        assertTrue(requests("/api/member/groupBuyingList").contains("city=all"));

        RecyclerView rows = list.findViewById(R.id.recycleview);
        // Row 1 is the second group-buy, whose ID is 32; clicking the whole row opens its details.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = started(list);
        assertEquals(TuanGouDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(32, opened.getIntExtra("ID", 0));

        // The add_btn inside row 0 opens the booking form with that row's ID, 31, not the details
        // screen.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_btn).performClick();
        opened = started(list);
        assertEquals(YuYueGongChangZhiZhuangActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(31, opened.getIntExtra("ID", 0));

        // top_ll opens the search screen with the int extra from set to 4.
        list.findViewById(R.id.top_ll).performClick();
        opened = started(list);
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("from", 0));
    }

    @Test
    public void anEmptyAnswerForTheCityClearsTheRows() throws Exception {
        TuanGouActivity list = Robolectric.buildActivity(TuanGouActivity.class).setup().get();
        waitForText(list, "地板团购");
        // The server switches to shops-empty before ll_city is clicked, so the reload for the city
        // gets an empty answer, and the old 地板团购 row must then disappear instead of staying.
        AppServer.start(new File("src/test/resources/shops-empty"));
        try {
            list.findViewById(R.id.ll_city).performClick();
            waitFor(() -> text(list.findViewById(R.id.recycleview), "地板团购") == null);
        } finally {
            // Restores the class's usual server even if the wait above fails.
            ShopScreens.startServer();
        }
    }

    @Test
    public void aFailedLoadStopsTheRefreshSpinner() throws Exception {
        // The server reads from target/no-answers before the screen is built, so the first load
        // fails; the test passes only if the refresh spinner stops anyway.
        AppServer.start(new File("target/no-answers"));
        try {
            TuanGouActivity list = Robolectric.buildActivity(TuanGouActivity.class).setup().get();
            SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            ShopScreens.startServer();
        }
    }

    @Test
    public void detailsShowTheGroupBuyItsPicturesCommentsAndRulesAndLeadToTheShop() throws Exception {
        TuanGouDetailsActivity details = details();
        // Brand, address and sign-up count come from the details answer as fully formatted text,
        // so each check compares the whole label.
        assertEquals("商品品牌：东鹏", ((TextView) details.findViewById(R.id.pinpai_tv)).getText().toString());
        assertEquals("成都市高新区", ((TextView) details.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("12人报名", ((TextView) details.findViewById(R.id.item_group_count_tv)).getText().toString());
        // Two pictures and one comment arrive, so the no-comment note xiangqing_zanwupinglun_tv
        // must stay GONE.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.xiangqing_pinglun_rv)).getAdapter().getItemCount());
        assertEquals(View.GONE, details.findViewById(R.id.xiangqing_zanwupinglun_tv).getVisibility());

        // guize_rl switches to the rules tab: guize_ll becomes visible and xiangqing_ll is hidden.
        details.findViewById(R.id.guize_rl).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.guize_ll).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.xiangqing_ll).getVisibility());

        // Runs the pending main-looper tasks so that the next click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        // ll_go_shop opens the shop details with ID 41, taken from the group-buy's answer rather
        // than from its own ID, 31.
        details.findViewById(R.id.ll_go_shop).performClick();
        Intent opened = started(details);
        assertEquals(ShangPinYanXuanDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(41, opened.getIntExtra("ID", 0));
    }

    @Test
    public void theRulesTabsMoreCommentsLinkOpensTheComments() throws Exception {
        TuanGouDetailsActivity details = details();
        details.findViewById(R.id.guize_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more-comments link on the rules tab must open TuanGouPingLun for the same group-buy,
        // 31.
        details.findViewById(R.id.more_guize_pinglun_tv).performClick();
        Intent opened = started(details);
        assertEquals(TuanGouPingLun.class.getName(), opened.getComponent().getClassName());
        assertEquals(31, opened.getIntExtra("ID", 0));
    }

    @Test
    public void signUpOpensTheFormForThisGroupBuy() throws Exception {
        TuanGouDetailsActivity details = details();
        // Opens the same booking form that the list's add_btn opens, but with the TITLE extra
        // 报名提交信息.
        details.findViewById(R.id.add_btn).performClick();
        Intent opened = started(details);
        assertEquals(YuYueGongChangZhiZhuangActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(31, opened.getIntExtra("ID", 0));
        assertEquals("报名提交信息", opened.getStringExtra("TITLE"));
    }

    @Test
    public void shareHandsTheTitleToWeChat() throws Exception {
        TuanGouDetailsActivity details = details();
        // right_fl opens the share dialog and wx_ll picks WeChat; the last ShareAction in SHARED
        // must carry the prefix followed by the group-buy's title.
        details.findViewById(R.id.right_fl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_ll).performClick();
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals("推荐给您一个团购:瓷砖团购节", shared.getWeb().getTitle());
    }

    @Test
    public void commentsListAndAPostedCommentGoesToTheServer() throws Exception {
        // Posting a comment needs a session, so this test logs in first; the request it expects
        // carries token-shops.
        login();
        Intent intent = new Intent().putExtra("ID", 31);
        TuanGouPingLun comments = Robolectric.buildActivity(TuanGouPingLun.class,
                intent.setClassName("com.talrovel.beautyhouse", TuanGouPingLun.class.getName())).setup().get();
        waitForText(comments, "什么时候发货？");
        // Each row shows the commenter and the text joined by a colon, with a leading "| ".
        assertNotNull(text(comments.findViewById(R.id.recycleview), "| 王五建材:什么时候发货？"));

        // tv_pl opens the comment sheet; the typed text is sent with send_btn.
        comments.findViewById(R.id.tv_pl).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("还有货吗");
        sheet.findViewById(R.id.send_btn).performClick();
        // Polls until the posted text shows up among the recorded calls, then checks that the call
        // begins with the login's token.
        waitFor(() -> requests("/api/Member/commentGroupBuying").contains("content=还有货吗"));
        assertTrue(requests("/api/Member/commentGroupBuying").contains("https://api.shop.example/api/Member/commentGroupBuying {token=token-shops"));
    }

    @Test
    public void aFailedCommentLoadStopsTheRefreshSpinner() throws Exception {
        // The comment screen gets the same failed first load as the list test above, and its
        // spinner must stop as well.
        AppServer.start(new File("target/no-answers"));
        try {
            Intent intent = new Intent().putExtra("ID", 31);
            TuanGouPingLun comments = Robolectric.buildActivity(TuanGouPingLun.class,
                    intent.setClassName("com.talrovel.beautyhouse", TuanGouPingLun.class.getName())).setup().get();
            SmartRefreshLayout refresh = comments.findViewById(R.id.smartRefreshLayout);
            waitFor(() -> !refresh.isRefreshing());
        } finally {
            ShopScreens.startServer();
        }
    }
}
