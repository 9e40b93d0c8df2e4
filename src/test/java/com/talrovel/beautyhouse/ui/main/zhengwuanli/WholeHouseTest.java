/*
 * Drives the whole-house case screens under Robolectric against the local AppServer, which answers
 * from fixture directories, and checks the screens' text, the intents they start and the requests
 * they log. Most tests use helpers from GalleryScreens: they launch a screen, wait for fixture
 * data to appear, tap a view, and then assert on the next started intent or on the request log for
 * an API path. wholeHouseCase opens case 301 and waits for its title, so each detail test built on
 * it starts from loaded data. The two fragment tests point the server at an empty directory first.
 * They restore the gallery directory in finally, so later tests read the gallery fixtures again.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.fragments.ZhengWuAnLiFragment;
import com.talrovel.beautyhouse.ui.huida.HuiDaActivity;
import com.talrovel.beautyhouse.ui.main.GalleryScreens;
import com.talrovel.beautyhouse.ui.main.zhuangxioubikan.ZhuangXiouBiKanActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Whole-house cases: the filtered list, a case's details and what it leads to, against the gallery data.
 */
@RunWith(RobolectricTestRunner.class)
public class WholeHouseTest extends GalleryScreens {

    @Test
    public void casesAreListedTheirAuthorOpensAndATabOpensItsOptions() {
        Bundle extras = new Bundle();
        extras.putString("TITLE", "整屋案例");
        // The list screen is launched with the same TITLE extra that the other list tests in this
        // class use.
        ZhengWuAnLiActivity activity = launch(ZhengWuAnLiActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // This waits rather than asserting at once, because the list fills only after the server's
        // answer arrives; one row is the single case in the gallery fixtures.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the name in the first row must open the author's designer page.
        tap(row(list, 0).findViewById(R.id.item_name_tv));
        Intent author = started(activity);
        assertEquals(DesignerDetailsActivity.class.getName(), author.getComponent().getClassName());
        // getIntExtra falls back to 0 when ID is absent, so a missing extra fails here, as would
        // any id other than the case's designer 7.
        assertEquals(7, author.getIntExtra("ID", 0));
        // item_rl_1 is the first tab of the filter bar; tapping it must show show_type_rv with the
        // two options from the type endpoint.
        tap(activity.findViewById(R.id.item_rl_1));
        RecyclerView options = activity.findViewById(R.id.show_type_rv);
        waitUntil(() -> options.getVisibility() == View.VISIBLE && options.getAdapter().getItemCount() == 2);
    }

    /** The case list as a fragment, while the server has nothing: its list and its filter groups fail to load. */
    private static View caseListThatFailsToLoad() throws Exception {
        AppServer.start(new File("src/test/resources/gallery-none"));
        // A plain FragmentActivity hosts the fragment, so this path runs without
        // ZhengWuAnLiActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so the fragment's views are inflated
        // under the app theme.
        host.setTheme(R.style.AppTheme);
        ZhengWuAnLiFragment cases = new ZhengWuAnLiFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists and its
        // loading has begun when this call returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cases).commitNow();
        // Returns only after both the list endpoint and the type endpoint have been asked at least
        // once, so both failed loads have happened before the caller goes on.
        waitUntil(() -> !requests("/api/Wholehouse/index").isEmpty() && !requests("/api/Wholehouse/wholeHouseType").isEmpty());
        return cases.getView();
    }

    @Test
    public void theCaseListFragmentsTabOpensItsOptionsEachTime() throws Exception {
        try {
            // The fragment first fails to load its types. The server is then switched to the
            // gallery fixtures, so the two options that appear after the tap can only come from a
            // load made after the switch.
            View cases = caseListThatFailsToLoad();
            AppServer.start(new File("src/test/resources/gallery"));
            RecyclerView options = cases.findViewById(R.id.show_type_rv);
            tap(cases.findViewById(R.id.item_rl_1));
            // The adapter null check keeps the wait from failing while the options list has no
            // adapter yet.
            waitUntil(() -> options.getVisibility() == View.VISIBLE && options.getAdapter() != null && options.getAdapter().getItemCount() == 2);
            // A second tap on the same tab hides the options.
            tap(cases.findViewById(R.id.item_rl_1));
            assertEquals(View.GONE, options.getVisibility());
            // opened again, the tab shows the options it kept
            tap(cases.findViewById(R.id.item_rl_1));
            assertEquals(View.VISIBLE, options.getVisibility());
            // The count is still two, so reopening the tab neither empties the options nor adds
            // them a second time.
            assertEquals(2, options.getAdapter().getItemCount());
        } finally {
            // Restores the gallery fixtures even when an assertion above fails, so later tests do
            // not start on the empty directory.
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }

    @Test
    public void aCaseListFragmentThatFailsToLoadEndsItsRefreshAndSaysWhy() throws Exception {
        try {
            SmartRefreshLayout refresh = caseListThatFailsToLoad().findViewById(R.id.smartRefreshLayout);
            // Both conditions must hold together: the spinner has stopped, and the latest toast
            // carries the error text shown for the failed load.
            waitUntil(() -> !refresh.isRefreshing() && "服务器未知错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }

    /**
     * Opens case 301 and waits until its title arrives; every detail test below depends on this
     * title matching the fixture.
     */
    private ZhengWuAnLiDetailsActivity wholeHouseCase() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 301);
        ZhengWuAnLiDetailsActivity activity = launch(ZhengWuAnLiDetailsActivity.class, extras);
        TextView title = activity.findViewById(R.id.title_tv);
        waitUntil(() -> "九十平北欧三居".equals(title.getText().toString()));
        return activity;
    }

    @Test
    public void caseDetailsShowTheCaseAndItsDesigner() {
        ZhengWuAnLiDetailsActivity activity = wholeHouseCase();
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.address_tv)).getText().toString());
        // cv_sjs must be visible once the case has loaded with its designer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_sjs).getVisibility());
    }

    @Test
    public void collectingACaseInTheListCountsOneMore() {
        // The user is logged in before the list is launched, so the collect tap runs for a
        // signed-in user.
        logIn();
        Bundle extras = new Bundle();
        extras.putString("TITLE", "整屋案例");
        ZhengWuAnLiActivity activity = launch(ZhengWuAnLiActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(row(list, 0).findViewById(R.id.shoucang_ll));
        // The row is looked up again inside the condition because the adapter may rebind it after
        // the update; the count must become 10.
        waitUntil(() -> "10".equals(((TextView) row(list, 0).findViewById(R.id.collect_num_tv)).getText().toString()));
        // type=3 is the kind value sent for a whole-house case; the like and comment tests below
        // check the same value.
        assertTrue(requests("/api/member/collect").contains("type=3"));
    }

    @Test
    public void likingACaseReloadsIt() {
        logIn();
        ZhengWuAnLiDetailsActivity activity = wholeHouseCase();
        tap(activity.findViewById(R.id.zan_ll));
        // requests returns one line per logged request to the path, so two lines mean the details
        // were fetched on open and once more after the like.
        waitUntil(() -> requests("/api/Wholehouse/wholeHouseDetail").split("\n").length == 2);
        String sent = requests("/api/member/up");
        // Passing sent as the message prints the actual request when the check fails.
        assertTrue(sent, sent.contains("type=3") && sent.contains("id=301"));
    }

    @Test
    public void aCommentOnACaseIsSent() {
        logIn();
        ZhengWuAnLiDetailsActivity activity = wholeHouseCase();
        tap(activity.findViewById(R.id.pinglun_ll));
        // follow builds the HuiDaActivity named by the started intent, so the comment form can be
        // filled in and submitted.
        HuiDaActivity form = follow(started(activity), HuiDaActivity.class);
        ((EditText) form.findViewById(R.id.content_et)).setText("nice");
        tap(form.findViewById(R.id.commit_btn));
        // Waiting for the form to finish ensures the comment request has completed before the log
        // is read.
        waitUntil(form::isFinishing);
        String sent = requests("/api/member/comment");
        // The comment names the case through type_id, while the like request names it through id.
        assertTrue(sent, sent.contains("type=3") && sent.contains("type_id=301"));
    }

    @Test
    public void sharingACaseHandsOnItsTitle() {
        ZhengWuAnLiDetailsActivity activity = wholeHouseCase();
        // The ShareAction from right_fl carries a web title that joins a fixed prefix and the case
        // title loaded by wholeHouseCase.
        ShareAction shared = shareToQQ(activity.findViewById(R.id.right_fl));
        assertEquals("推荐给您一个整屋案例:九十平北欧三居", shared.getWeb().getTitle());
        tap(activity.findViewById(R.id.wx_ll));
        // wx_ll shares directly; the last entry in ShareAction.SHARED must be for WEIXIN.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(ShareAction.SHARED.size() - 1).getPlatform());
    }

    @Test
    public void bookingTheDesignerOpensTheBookingForm() {
        logIn();
        ZhengWuAnLiDetailsActivity activity = wholeHouseCase();
        tap(activity.findViewById(R.id.but_yyzx));
        Intent opened = started(activity);
        // The booking form gets designer id 7 as an int and type as the string "1".
        assertEquals(YuYueDesignerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("ID", 0));
        assertEquals("1", opened.getStringExtra("type"));
    }

    @Test
    public void theCasesVideoOpensItsVideoSet() {
        ZhengWuAnLiDetailsActivity activity = wholeHouseCase();
        tap(activity.findViewById(R.id.rl_video));
        Intent opened = started(activity);
        assertEquals(ZhuangXiouBiKanActivity.class.getName(), opened.getComponent().getClassName());
        // The video set receives the case id as the string "301", unlike the int ID extra that
        // opened the details.
        assertEquals("301", opened.getStringExtra("id"));
    }

    @Test
    public void theSearchBarOpensTheWholeHouseSearch() {
        Bundle extras = new Bundle();
        extras.putString("TITLE", "整屋案例");
        ZhengWuAnLiActivity activity = launch(ZhengWuAnLiActivity.class, extras);
        tap(activity.findViewById(R.id.search_fl));
        Intent opened = started(activity);
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        // from is 1 for this list; getIntExtra's default of 0 would show the extra was missing.
        assertEquals(1, opened.getIntExtra("from", 0));
    }
}
