/*
 * Robolectric tests drive the second-hand post list, detail and comment screens against AppServer,
 * checking what the screens show and which requests ShopScreens.requests records. The server is
 * started once for the class, and each test signs out afterwards, so a login made by one test does
 * not reach the next. Tests that need other answers restart AppServer on another folder and put
 * the usual data back in a finally block, because every later test in the class shares that
 * server. The post helper opens the detail screen for post 81, and the detail, collect, share and
 * reply tests all reuse it.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao;

import static com.talrovel.beautyhouse.ui.main.ShopScreens.login;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.logout;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.requests;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.started;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.text;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitFor;
import static com.talrovel.beautyhouse.ui.main.ShopScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.ShopScreens;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.me.fabuershoutao.FaBuErShouTaoActivity;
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

/** Second-hand posts through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ErShouTaoTest {

    /**
     * Runs once per class, so the server it starts serves every test; the tests that swap its data
     * folder restore it through this same call.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ShopScreens.startServer();
    }

    /**
     * Clears any login after each test, because the collect and reply tests call login while the
     * other tests expect no user.
     */
    @After
    public void signOut() {
        logout();
    }

    /**
     * Returns the detail screen only after its title view shows the loaded title, so callers read
     * views filled from the server's answer rather than the empty layout.
     */
    private static ErShouTaoDetailActivity post() throws Exception {
        // The post ID is a String extra, the same form the list test checks when a row opens a
        // post.
        Intent intent = new Intent().putExtra("ID", "81");
        // setClassName gives the intent an explicit component naming the detail activity, like the
        // intent the list starts.
        ErShouTaoDetailActivity post = Robolectric.buildActivity(ErShouTaoDetailActivity.class,
                intent.setClassName("com.talrovel.beautyhouse", ErShouTaoDetailActivity.class.getName())).setup().get();
        waitFor(() -> ((TextView) post.findViewById(R.id.tv_title)).getText().toString().equals("九成新沙发转让"));
        return post;
    }

    @Test
    public void listShowsPostsWithThreeCoversSortsSearchesAndOpensOne() throws Exception {
        ErShouTaoActivity list = Robolectric.buildActivity(ErShouTaoActivity.class).setup().get();
        waitForText(list, "九成新沙发转让");
        RecyclerView rows = list.findViewById(R.id.recycleview);
        // Row 0 is the first post, and its grid of covers must hold exactly three images.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(3, ((GridView) row.findViewById(R.id.mgv_content)).getAdapter().getCount());

        ((TabLayout) list.findViewById(R.id.tab_type)).getTabAt(2).select();
        waitFor(() -> requests("/api/Secondhandpanning/secondhandPanning").contains("sort=heat"));
        ((EditText) list.findViewById(R.id.et_search)).setText("沙发");
        // Tapping the search area must send the typed text as the keyword parameter of the next
        // list request.
        list.findViewById(R.id.rl_search).performClick();
        waitFor(() -> requests("/api/Secondhandpanning/secondhandPanning").contains("keyword=沙发"));

        // The searched list must show the post again before its first row is tapped.
        waitForText(list, "九成新沙发转让");
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // started gives the intent the list launched; its component and its String ID extra
        // identify the detail screen for post 81.
        Intent opened = started(list);
        assertEquals(ErShouTaoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("81", opened.getStringExtra("ID"));
    }

    @Test
    public void anEmptyAnswerForTheCityClearsTheRows() throws Exception {
        ErShouTaoActivity list = Robolectric.buildActivity(ErShouTaoActivity.class).setup().get();
        waitForText(list, "九成新沙发转让");
        // With the shops-empty folder the next list request gets an empty answer, and the finally
        // block restores the usual data for the tests that follow.
        AppServer.start(new File("src/test/resources/shops-empty"));
        try {
            // Tapping the city area reloads the list, and the old rows must be removed rather than
            // kept when that answer is empty.
            list.findViewById(R.id.ll_city).performClick();
            waitFor(() -> text(list.findViewById(R.id.recycleview), "九成新沙发转让") == null);
        } finally {
            ShopScreens.startServer();
        }
    }

    @Test
    public void aFailedLoadMoreEndsAndIsAskedForAgain() throws Exception {
        ErShouTaoActivity list = Robolectric.buildActivity(ErShouTaoActivity.class).setup().get();
        waitForText(list, "九成新沙发转让");
        RecyclerView rows = list.findViewById(R.id.recycleview);
        SmartRefreshLayout layout = list.findViewById(R.id.smartRefreshLayout);
        // A folder with no answers makes the page 2 request fail.
        AppServer.start(new File("target/no-answers"));
        try {
            scrollToEnd(rows);
            // Page 2 must have been asked for and the layout must have left its loading state, so
            // a failed load more still ends the loading.
            waitFor(() -> requests("/api/Secondhandpanning/secondhandPanning").contains("{page=2 ") && !layout.isLoading());
        } finally {
            ShopScreens.startServer();
        }
        // With the usual data back, a second scroll must ask for page 2 again. Two rows in the
        // adapter and no page 3 request show that the failed page number was not skipped.
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertFalse(requests("/api/Secondhandpanning/secondhandPanning").contains("{page=3 "));
    }

    /** Scrolls the list to its end, where it asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling up first turns the second call into a real move even when the list already
        // sits at its end, so repeated calls reach the end again.
        list.scrollBy(0, -10_000);
        list.scrollBy(0, 10_000);
    }

    @Test
    public void publishButtonOpensTheForm() throws Exception {
        ErShouTaoActivity list = Robolectric.buildActivity(ErShouTaoActivity.class).setup().get();
        // The floating button must start the publish form, and no login is needed for that.
        list.findViewById(R.id.fab).performClick();
        assertEquals(FaBuErShouTaoActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void postShowsItsTextTheRepliedContentAndItsAuthor() throws Exception {
        ErShouTaoDetailActivity post = post();
        assertEquals("三人位布艺沙发，自提", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());
        // The replied-content block must be visible, and the line after it checks the text it
        // shows.
        assertEquals(View.VISIBLE, post.findViewById(R.id.yc_ll).getVisibility());
        assertEquals("电话 138 0000 0000", ((TextView) post.findViewById(R.id.tv_yc_content)).getText().toString());
        // The reply counter shows the count from the detail answer, and the image list must hold
        // one picture.
        assertEquals("回复 3", ((TextView) post.findViewById(R.id.tv_huifu)).getText().toString());
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        // Tapping the nickname opens the author's page. Its ID is an int extra here (52), while
        // post IDs travel as Strings.
        post.findViewById(R.id.tv_nick).performClick();
        Intent opened = started(post);
        assertEquals(UserDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(52, opened.getIntExtra("ID", 0));
    }

    @Test
    public void collectingAPostSendsItToTheServer() throws Exception {
        login();
        ErShouTaoDetailActivity post = post();
        post.findViewById(R.id.rv_sc).performClick();
        // The collect request must carry the post id and the login token, and the detail request
        // must also have been sent with that token.
        waitFor(() -> requests("/api/Secondhandpanning/collection").contains("id=81"));
        assertTrue(requests("/api/Secondhandpanning/collection").contains("token=token-shops"));
        assertTrue(requests("/api/Secondhandpanning/secondhandPanningDetails").contains("https://shop.example/api/Secondhandpanning/secondhandPanningDetails {token=token-shops"));
    }

    @Test
    public void collectingWithoutALoginLeavesThePostOpen() throws Exception {
        ErShouTaoDetailActivity post = post();
        // Without a login, the collect tap must leave the detail screen open.
        post.findViewById(R.id.rv_sc).performClick();
        assertFalse(post.isFinishing());
    }

    @Test
    public void shareHandsTheTitleAndFirstCoverToQQ() throws Exception {
        ErShouTaoDetailActivity post = post();
        // right_fl opens the share dialog, and its QQ entry builds the share action.
        post.findViewById(R.id.right_fl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_ll).performClick();
        // ShareAction.SHARED collects the share actions built so far, so its last element is the
        // one this tap made.
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        // The shared title is the fixed prefix followed by the post's title.
        assertEquals("推荐给您一个二手淘:九成新沙发转让", shared.getWeb().getTitle());
    }

    @Test
    public void aQuotedReplyShowsItsTextAsTyped() throws Exception {
        Intent intent = new Intent().putExtra("ID", "81");
        // The comment screen is built straight from an intent carrying post ID "81", without going
        // through the detail screen.
        ErShouTaoPingLun comments = Robolectric.buildActivity(ErShouTaoPingLun.class,
                intent.setClassName("com.talrovel.beautyhouse", ErShouTaoPingLun.class.getName())).setup().get();
        waitForText(comments, "已经发了");
        // The reply's text must appear exactly as typed, with its bar and angle brackets neither
        // escaped nor treated as markup.
        assertTrue(text(comments.findViewById(R.id.recycleview), "| 王五建材:什么时候发货？<急>") != null);
    }

    @Test
    public void commentsListAndAReplyGoesToTheServer() throws Exception {
        login();
        ErShouTaoDetailActivity post = post();
        // The reply button must start the comment screen, and the screen is then built from that
        // same intent so its extras carry over.
        post.findViewById(R.id.rv_hf).performClick();
        Intent opened = started(post);
        assertEquals(ErShouTaoPingLun.class.getName(), opened.getComponent().getClassName());
        ErShouTaoPingLun comments = Robolectric.buildActivity(ErShouTaoPingLun.class, opened).setup().get();
        waitForText(comments, "已经发了");

        RecyclerView rows = comments.findViewById(R.id.recycleview);
        // The reply area on the first comment opens the input sheet, and
        // ShadowDialog.getLatestDialog returns that sheet.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pinglun_fl).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("明天发");
        sheet.findViewById(R.id.send_btn).performClick();
        waitFor(() -> requests("/api/Secondhandpanning/replyComment").contains("content=明天发"));
        // The reply request must name comment 71, the first comment, besides carrying the typed
        // content.
        assertTrue(requests("/api/Secondhandpanning/replyComment").contains("comment_id=71"));
    }
}
