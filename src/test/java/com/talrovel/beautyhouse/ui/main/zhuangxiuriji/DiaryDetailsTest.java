/*
 * Checks a diary's details screen against the DiaryServer fixtures: the header, the comment page
 * with its paging, sorting, likes and attached cases, the account book, and sharing. Before each
 * test the server starts, a user logs in, and diary 11 opens until its nickname shows, so every
 * test begins on loaded details. page finds an attached fragment by its class, and comments checks
 * that the comment list holds two rows before a test uses it. Several tests call server() again or
 * switch AppServer to another directory before they wait for the next request.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.JiYiBiDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.adapter.JiZhangBenAdapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment.ZhuangxiuRiJiDetailCommentFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment.ZhuangxiuRiJiDetailJIZhangBenFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A diary's details, its entries and comments, its account book, following and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class DiaryDetailsTest {
    /**
     * Set fresh in openDiary before each test and shared by its helpers.
     */
    private ZhuangXiuRiJiDetailsActivity details;

    @Before
    public void openDiary() throws Exception {
        server();
        login();
        Intent intent = new Intent().putExtra("ID", 11);
        details = Robolectric.buildActivity(ZhuangXiuRiJiDetailsActivity.class, intent).setup().get();
        TextView nickname = details.findViewById(R.id.title_tv);
        // Waiting on the title means the header request has been answered before a test starts.
        assertTrue(await(() -> "小王".equals(nickname.getText().toString())));
    }

    private <F extends Fragment> F page(Class<F> type) {
        // Returns the first attached fragment of the given class. If there is none, it throws an
        // AssertionError naming the class, so a missing page fails like an assertion.
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private RecyclerView comments() throws Exception {
        RecyclerView list = page(ZhuangxiuRiJiDetailCommentFragment.class).getView().findViewById(R.id.riji_rv);
        // Both comment rows from the fixture must be bound before a test taps or reads them.
        assertEquals(2, rows(list));
        return list;
    }

    @Test
    public void viewDiaryDetails() {
        // The header request sends the diary id and then the user's token.
        assertTrue(requests().contains("/api/DecorationDiary/decorationDiaryHeadDetails {id=11 token=t7}"));
        // The account book label joins its text and the total of 1200 with a currency sign.
        assertEquals("记账本￥1200", ((TextView) details.findViewById(R.id.tv_jzb)).getText().toString());
        assertEquals("3", ((TextView) details.findViewById(R.id.shoucangshu_tv)).getText().toString());
    }

    @Test
    public void followDiary() throws Exception {
        details.findViewById(R.id.guanzhu_tv).performClick();
        assertTrue(awaitRequest("/api/Decorationdiary/attentionDecorationDiary {token=t7 id=11}"));
        TextView follow = details.findViewById(R.id.guanzhu_tv);
        assertTrue(await(() -> "已关注".equals(follow.getText().toString())));
    }

    @Test
    public void readCommentsInAuthorsOrder() throws Exception {
        RecyclerView list = comments();
        assertEquals("刷墙很顺利", text(list.getLayoutManager().findViewByPosition(0), R.id.item_newcontent_tv));
        // The next-page button asks for page 2 of diary 11.
        details.findViewById(R.id.but_n_page).performClick();
        assertTrue(awaitRequest("{id=11 page=2 "));
        // share_ll opens a sort sheet on this screen, and its rl_zkzz option reloads the comments
        // with uid=7.
        details.findViewById(R.id.share_ll).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rl_zkzz).performClick();
        assertTrue(awaitRequest("uid=7"));
        details.findViewById(R.id.but_p_page).performClick();
        // The previous-page button then gives the first-page toast, so the reload after sorting is
        // back on page 1.
        assertTrue(await(() -> "已经是第一页".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Opens the sheet from share_ll and clicks the given option in it.
     */
    private void sort(int option) {
        details.findViewById(R.id.share_ll).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    @Test
    public void authorsOrderAgainAfterLatestFirst() throws Exception {
        comments();
        // Each sort must send its own parameter in turn: uid=7 for rl_zkzz, orderby=0 for rl_zxck,
        // and uid=7 again afterwards. Calling server() between the sorts starts the fixtures again
        // before each wait.
        sort(R.id.rl_zkzz);
        assertTrue(awaitRequest("uid=7"));
        server();
        sort(R.id.rl_zxck);
        assertTrue(awaitRequest("orderby=0"));
        server();
        sort(R.id.rl_zkzz);
        assertTrue(awaitRequest("uid=7"));
    }

    @Test
    public void commentsReloadedWithNoneLeft() throws Exception {
        // The fragment's view is taken before the reload so the checks below read the same views
        // afterwards.
        View shown = page(ZhuangxiuRiJiDetailCommentFragment.class).getView();
        comments();
        AppServer.start(new File("src/test/resources/diaries-empty"));
        sort(R.id.rl_zxck);
        // With no comments returned, ll_no_pinglun is shown and ll_riji_bikan is hidden.
        assertTrue(await(() -> shown.findViewById(R.id.ll_no_pinglun).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, shown.findViewById(R.id.ll_riji_bikan).getVisibility());
    }

    @Test
    public void failedCommentRefreshStopsTheSpinner() throws Exception {
        SmartRefreshLayout refresh = details.findViewById(R.id.smartRefreshLayout);
        AppServer.start(new File("target/no-data")); // every request answers 404
        refresh.autoRefresh();
        // isRefreshing is true right after autoRefresh, so the later wait shows that the 404
        // answer ended the refresh.
        assertTrue(refresh.isRefreshing());
        assertTrue(await(() -> !refresh.isRefreshing()));
    }

    @Test
    public void likeComment() throws Exception {
        RecyclerView list = comments();
        click(list, 0, R.id.zan_fl);
        // The like sends type=2 with comment id 21, and the first row's count becomes 2.
        assertTrue(awaitRequest("/api/member/up {token=t7 type=2 id=21}"));
        assertTrue(await(() -> "2".equals(text(list.getLayoutManager().findViewByPosition(0), R.id.tv_zan_num))));
    }

    @Test
    public void caseShownInCommentWithItsPublisherAndLike() throws Exception {
        View row = comments().getLayoutManager().findViewByPosition(1);
        // The second row carries a case: zan_iv is drawn from the plain image and zhengwu_zan_iv
        // from the selected one, and the publisher's image is fetched from the server.
        assertEquals(R.mipmap.ic_designerdetails_anli_4, shadowOf(row.findViewById(R.id.zan_iv).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_designerdetails_anli_4_select, shadowOf(row.findViewById(R.id.zhengwu_zan_iv).getBackground()).getCreatedFromResId());
        assertTrue(awaitRequest("/publisher.png"));
    }

    @Test
    public void collectCaseShownInComment() throws Exception {
        RecyclerView list = comments();
        click(list, 1, R.id.shoucang_ll);
        // Collecting the attached case sends type=3 with case 55, and the row's count becomes 3.
        assertTrue(awaitRequest("/api/member/collect {token=t7 type=3 type_id=55}"));
        assertTrue(await(() -> "3".equals(text(list.getLayoutManager().findViewByPosition(1), R.id.collect_num_tv))));
    }

    @Test
    public void openAccountBookEntry() throws Exception {
        details.findViewById(R.id.jizhangben_fl).performClick();
        // The account book loads from the tally endpoint for diary 11 and the user's token.
        assertTrue(awaitRequest("/api/DecorationDiary/decorationDiaryTally {id=11 token=t7}"));
        RecyclerView book = page(ZhuangxiuRiJiDetailJIZhangBenFragment.class).getView().findViewById(R.id.jizhangben_rv);
        assertEquals(1, rows(book));
        RecyclerView entries = book.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_rv);
        // The book has one group holding two entries, each in a nested list.
        assertEquals(2, rows(entries));
        entries.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(JiYiBiDetailActivity.class.getName(), next.getComponent().getClassName());
        // The entry screen receives its id as the string "61", not as an int.
        assertEquals("61", next.getStringExtra("ID"));
    }

    @Test
    public void accountBookReloadedEmpty() throws Exception {
        details.findViewById(R.id.jizhangben_fl).performClick();
        RecyclerView book = page(ZhuangxiuRiJiDetailJIZhangBenFragment.class).getView().findViewById(R.id.jizhangben_rv);
        assertEquals(1, rows(book));
        AppServer.start(new File("src/test/resources/diaries-empty"));
        // A second click on jizhangben_fl reloads the book from diaries-empty, and the same
        // adapter must end with no data.
        details.findViewById(R.id.jizhangben_fl).performClick();
        assertTrue(await(() -> ((JiZhangBenAdapter) book.getAdapter()).getData().isEmpty()));
    }

    @Test
    public void shareDiary() throws Exception {
        details.findViewById(R.id.iv_top_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        View wechat = share.findViewById(R.id.wx_ll);
        wechat.performClick();
        // Sharing to WeChat from the dialog reports back to the share callback endpoint.
        assertTrue(awaitRequest("/api/Member/shareCallback"));
    }
}
