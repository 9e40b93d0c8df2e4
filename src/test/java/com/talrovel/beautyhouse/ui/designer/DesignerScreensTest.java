/*
 * Drives the designer profile and the screens it leads to, through the same inherited launch and
 * wait helpers as the comment tests, with AppServer serving the profile data. profile() opens
 * designer 7 and waits for the name, so tests that use it start from a loaded header. They then
 * check tab labels, nested lists, dialogs, started intents and sent requests. Tests that change
 * shared state, the hot-city list or the server folder, put it back in finally so later tests see
 * the normal setup.
 */
package com.talrovel.beautyhouse.ui.designer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.talrovel.beautyhouse.dbservices.address.bean.Hot_city;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailMeiTuActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailVideoActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailZhengWuActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.main.shejishi.DesignerCommentActivity;
import com.talrovel.beautyhouse.ui.me.my.wodetupian.MyPicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;
import milarel.ui.PageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The designer's profile and the lists it leads to, against the server stand-in's profile data.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignerScreensTest extends ProfileScreens {

    /**
     * Waiting on the name makes sure the profile response has been applied before any tab, count
     * or list is read.
     */
    private DesignerDetailsActivity profile() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 7);
        DesignerDetailsActivity activity = launch(DesignerDetailsActivity.class, extras);
        TextView name = activity.findViewById(R.id.my_title_tv);
        waitUntil(() -> "林设计".equals(name.getText().toString()));
        return activity;
    }

    @Test
    public void designerListShowsTheDesignersOfTheCitysTab() {
        // A 杭州 hot city is added to the AddressManage singleton before DesignerActivity is
        // launched, because the test expects that city's tab to list 林设计.
        Hot_city city = new Hot_city();
        city.region_name = "杭州";
        AddressManage.getInstance().getHotCities().add(city);
        try {
            Activity activity = launch(DesignerActivity.class, new Bundle());
            RecyclerView list = activity.findViewById(R.id.recycleview);
            waitUntil(() -> textIn(list, "林设计"));
        } finally {
            // The added city is cleared even if the wait fails, so the singleton does not carry it
            // into other tests.
            AddressManage.getInstance().getHotCities().clear();
        }
    }

    @Test
    public void profileShowsTheDesignerAndItsCounts() {
        DesignerDetailsActivity activity = profile();
        TabLayout tabs = activity.findViewById(R.id.tablyout);
        // Tab labels hold a title and a count on two lines: 2 reviews, 4 collections.
        assertEquals("口碑\n2", tabs.getTabAt(1).getText().toString());
        assertEquals("收藏\n4", tabs.getTabAt(3).getText().toString());
        // 8 is the served picture count shown in the profile header.
        assertEquals("8", ((TextView) activity.findViewById(R.id.tv_sjs_detail_tp)).getText().toString());
    }

    @Test
    public void profileShowsEightOfThePicturesAndTheCases() {
        DesignerDetailsActivity activity = profile();
        RecyclerView pictures = activity.findViewById(R.id.image_rv);
        RecyclerView cases = activity.findViewById(R.id.anli_rv);
        // The picture grid and the case list load separately, so both are waited on together. The
        // grid must hold exactly eight children.
        waitUntil(() -> textIn(cases, "北欧三居") && pictures.getChildCount() == 8);
        // the eighth leads to all of the designer's pictures
        pictures.getChildAt(7).findViewById(R.id.item_img).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPicActivity.class.getName(), started.getComponent().getClassName());
        // The full picture list is opened for designer 7, the profile's own id.
        assertEquals(7, started.getIntExtra("ID", 0));
    }

    @Test
    public void theMoreButtonShowsTheDesignersIntroduction() {
        DesignerDetailsActivity activity = profile();
        activity.findViewById(R.id.more_gerenjianjie_tv).performClick();
        Dialog intro = ShadowDialog.getLatestDialog();
        // The dialog must show both the introduction and the price per square metre from the
        // profile data.
        assertTrue(textIn(intro.findViewById(R.id.jianjie_tv), "十年住宅设计"));
        assertTrue(textIn(intro.findViewById(R.id.danjia_tv), "200元/平"));
    }

    /** A second designer opened from the first leaves the first's screens on the first designer. */
    @Test
    public void theFirstDesignersScreensKeepTheirDesignerWhenASecondIsOpened() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 7);
        extras.putString("from", "他的作品视频");
        // Designer 7's video list is opened before any other designer's screens exist.
        Activity videos = launch(DesignerDetailVideoActivity.class, extras);
        RecyclerView list = videos.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "厨房动线"));
        DesignerDetailsActivity profile = profile();
        RecyclerView collected = profile.findViewById(R.id.rv_shoucang);
        waitUntil(() -> textIn(collected, "收藏的美图"));
        collected.findViewById(R.id.tv_shipin).performClick();
        // Switching the collections tab to videos asks for type 2 collections. The second row
        // tapped below is one of them.
        waitUntil(() -> requested("/api/Member/designerCollection", "type=2"));

        // The same bundle is reused with ID 8, so the second designer's screens differ from the
        // first only by id.
        extras.putInt("ID", 8);
        RecyclerView secondList = launch(DesignerDetailVideoActivity.class, extras).findViewById(R.id.recycleview);
        waitUntil(() -> textIn(secondList, "厨房动线"));
        RecyclerView secondCollected = launch(DesignerDetailsActivity.class, extras).findViewById(R.id.rv_shoucang);
        waitUntil(() -> textIn(secondCollected, "收藏的美图"));

        list.getChildAt(0).performClick();
        // The first screen's row must still pass designer 7 as playOtherId, even though designer
        // 8's list was opened after it.
        assertEquals(7, shadowOf(videos).getNextStartedActivity().getExtras().getInt("playOtherId"));
        collected.getChildAt(1).performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), started.getComponent().getClassName());
        // 61 is a video from designer 7's collections, so the player opens that collected video.
        assertEquals(61, started.getExtras().getInt("ID"));
    }

    @Test
    public void followingADesignerAsksTheServerAndReloads() {
        logIn();
        DesignerDetailsActivity activity = profile();
        activity.findViewById(R.id.guanzhu_tv).performClick();
        // Following needs a signed-in user and ends with the 关注成功 toast.
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeTabShowsTheDesignersInfoAndFeed() {
        DesignerDetailsActivity activity = profile();
        TextView intro = activity.findViewById(R.id.tv_grjs);
        waitUntil(() -> "十年住宅设计".equals(intro.getText().toString()));
        RecyclerView feed = activity.findViewById(R.id.rv_dt);
        // The feed must hold at least three items.
        waitUntil(() -> feed.getAdapter().getItemCount() >= 3);
        assertEquals("美家设计", ((TextView) activity.findViewById(R.id.tv_ssgs)).getText().toString());
    }

    @Test
    public void reviewsTabListsTheReviews() {
        DesignerDetailsActivity activity = profile();
        RecyclerView reviews = activity.findViewById(R.id.rv_view);
        // Reviews load on their own list, so the wait is on the list's text rather than on the
        // header.
        waitUntil(() -> textIn(reviews, "方案很用心"));
    }

    @Test
    public void diariesTabListsTheDiaries() {
        DesignerDetailsActivity activity = profile();
        RecyclerView diaries = activity.findViewById(R.id.rv_riji);
        waitUntil(() -> textIn(diaries, "老房翻新日记"));
    }

    @Test
    public void collectionsTabListsWhatTheDesignerCollected() {
        DesignerDetailsActivity activity = profile();
        RecyclerView collected = activity.findViewById(R.id.rv_shoucang);
        waitUntil(() -> textIn(collected, "收藏的美图"));
    }

    @Test
    public void picturesScreenListsTheDesignersPictures() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 7);
        Activity activity = launch(DesignerDetailMeiTuActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Waiting on a picture's text makes sure the first page has loaded before its request
        // parameters are checked.
        waitUntil(() -> textIn(list, "玄关效果图"));
        // opens sorted by 最新, the tab it highlights
        assertTrue(requested("/api/Member/designerMito", "sort_param=0"));
    }

    @Test
    public void casesScreenListsTheDesignersCasesAndItsAvatarOpensTheDesigner() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 7);
        Activity activity = launch(DesignerDetailZhengWuActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "现代简约两居"));
        // A case row's avatar opens that case's designer, here 7 again.
        list.getChildAt(0).findViewById(R.id.item_head_iv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("ID", 0));
    }

    @Test
    public void aFailedLoadMoreOfCasesEndsAndIsAskedForAgain() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("ID", 7);
        Activity activity = launch(DesignerDetailZhengWuActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "现代简约两居"));
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        AppServer.start(new File("src/test/resources/profiles-absent")); // the server answers 404
        try {
            // The load-more from scrolling fails. The wait covers both the refresh layout leaving
            // its loading state and the list's offset returning to 0.
            scrollToEnd(list);
            waitUntil(() -> !refresh.isLoading() && list.getTranslationY() == 0);
        } finally {
            AppServer.start(new File("src/test/resources/profiles"));
        }
        // With the server back, scrolling to the end again must ask for the failed page once more.
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The retry must have gone out as page 2 and filled the list to 2 items, never skipping on
        // to page 3.
        assertFalse(requested("/api/Member/designerWholeHouse", "page=3"));
    }

    /** Scrolls the list to its end, where it asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling up by more than the content and then down again makes a real scroll to the end
        // even when the list is already there, so the end-of-list check runs again.
        list.scrollBy(0, -10_000);
        list.scrollBy(0, 10_000);
    }

    @Test
    public void aWorksVideoOpensThePlayerWithTheList() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 7);
        extras.putString("from", "他的作品视频");
        Activity activity = launch(DesignerDetailVideoActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "厨房动线"));
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the second works video opens the player at start position 1.
        assertEquals(1, started.getExtras().getInt("POSTION"));
    }

    @Test
    public void bookingADesignerSendsTheForm() {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("ID", 7);
        // Type "1" makes the city row visible, which is checked before the form is filled.
        extras.putString("type", "1");
        Activity activity = launch(YuYueDesignerActivity.class, extras);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_city).getVisibility());
        ((TextView) activity.findViewById(R.id.tv_city)).setText("杭州");
        ((TextView) activity.findViewById(R.id.tv_hx)).setText("三室");
        ((TextView) activity.findViewById(R.id.tv_fwzt)).setText("毛坯");
        ((EditText) activity.findViewById(R.id.et_mfmj)).setText("90");
        ((EditText) activity.findViewById(R.id.et_czrk)).setText("3");
        ((EditText) activity.findViewById(R.id.et_zxys)).setText("20万");
        ((EditText) activity.findViewById(R.id.et_zxsj)).setText("下月");
        ((EditText) activity.findViewById(R.id.et_sjh)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_wx)).setText("wx1");
        // The form fields are set directly instead of through pickers. Submitting must finish the
        // screen.
        activity.findViewById(R.id.commit_btn).performClick();
        waitUntil(activity::isFinishing);
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("预约成功"));
    }

    @Test
    public void sharingTheProfileHandsTheDesignerToThePlatform() {
        DesignerDetailsActivity activity = profile();
        activity.findViewById(R.id.right_fl).performClick();
        // right_fl opens the share sheet. Its wx_ll entry builds a share whose title must contain
        // the designer's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_ll).performClick();
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertTrue(shared.getWeb().getTitle().contains("林设计"));
    }

    @Test
    public void collectingADiaryFromTheDesignersListCountsIt() {
        logIn();
        DesignerDetailsActivity activity = profile();
        RecyclerView diaries = activity.findViewById(R.id.rv_riji);
        waitUntil(() -> textIn(diaries, "老房翻新日记"));
        diaries.getChildAt(0).findViewById(R.id.shoucang_ll).performClick();
        // Collecting the first diary must move its collect count to 3 and send type 4 for diary
        // 51.
        waitUntil(() -> textIn(diaries.getChildAt(0).findViewById(R.id.item_collect_num_tv), "3"));
        assertTrue(requested("/api/member/collect", "type=4", "type_id=51"));
    }

    @Test
    public void theReviewRowOpensTheReviewFormForThisDesigner() {
        DesignerDetailsActivity activity = profile();
        activity.findViewById(R.id.rl_pl).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignerCommentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("ID", 0));
        // The review row passes designer 7 as an int ID and from as the string "2".
        assertEquals("2", started.getStringExtra("from"));
    }

    @Test
    public void deletingMyCheckedVideoAsksTheServerAndReloads() {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("ID", 100);
        // ID 100 with from 我的作品视频 opens the video list that allows editing and deleting.
        extras.putString("from", "我的作品视频");
        Activity activity = launch(DesignerDetailVideoActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "厨房动线"));
        list.getChildAt(0).findViewById(R.id.item_head_iv).performClick();
        activity.findViewById(R.id.toolbar_right_tv).performClick();
        // Idling runs the queued work, including ButterKnife's click re-enable, before the edit
        // bar's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bianji_ll).getVisibility());
        list.getChildAt(1).findViewById(R.id.item_nickname_tv).performClick();
        // In edit mode the second row is checked, so video 92 is the id the delete request must
        // carry with the signed-in token.
        list.getChildAt(1).findViewById(R.id.checkbox_tv).performClick();
        activity.findViewById(R.id.delete_tv).performClick();
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(requested("/api/Video/deleteVideo", "token=token-profiles", "id=92"));
    }

    @Test
    public void pickingOneOfMyVideosReturnsItsId() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 100);
        extras.putString("from", "视频列表");
        Activity activity = launch(DesignerDetailVideoActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Any bound row is enough here, because no particular text is needed.
        waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // In 视频列表 mode a tap finishes with RESULT_OK and returns the video's id as a string under
        // the key title, here "94".
        assertEquals("94", shadowOf(activity).getResultIntent().getStringExtra("title"));
    }
}
