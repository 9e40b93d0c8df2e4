/*
 * Robolectric tests that drive the gallery list, a picture set's detail page and its comment
 * screens against the data folders AppServer serves, using the launch, wait, tap and request-log
 * helpers inherited from GalleryScreens. Each test launches its screen and polls with waitUntil
 * until the asynchronous load has filled the views. Only then does it act and check both the views
 * and the logged requests. Tests that switch AppServer to another folder (empty, refused or no
 * answer) put the default gallery folder back in a finally block, so later tests start from the
 * normal data. Tests that like, collect, follow or comment call logIn first so their requests
 * carry a token.
 */
package com.talrovel.beautyhouse.ui.main.meituku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.ShowPicActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.GalleryScreens;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.MeiTuTypeAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuHuidaActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuPingLun;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery, a picture set with its author, counts and shares, and its comments, against the server stand-in's gallery data.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends GalleryScreens {

    /**
     * Opens set 101 and waits until its description shows the expected text, which marks the end
     * of the detail load; callers rely on the views being filled before they read or tap.
     */
    private MeiTuDetailsActivity pictureSet() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 101);
        MeiTuDetailsActivity activity = launch(MeiTuDetailsActivity.class, extras);
        TextView content = activity.findViewById(R.id.content_tv);
        waitUntil(() -> "暖色客厅".equals(content.getText().toString()));
        return activity;
    }

    /** The related sets' list, the page's last view (a comment row holds a recycleview too). */
    private static RecyclerView related(MeiTuDetailsActivity activity) {
        // Returns the last child of the comment list's parent, so the related list has to stay the
        // last view in that container; appending another view there would make this cast fail.
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.pinglun_rv).getParent();
        return (RecyclerView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void galleryListsPicturesUnderTheFilterGroups() {
        Bundle extras = new Bundle();
        extras.putString("TITLE", "美图库");
        MeiTuKuActivity activity = launch(MeiTuKuActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        RecyclerView types = activity.findViewById(R.id.select_type_rv);
        // The pictures and the filter groups load asynchronously, so the test polls until each
        // adapter holds the two rows of the default data.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && types.getAdapter().getItemCount() == 2);
        // the group's own 全部 header stands for the 全部 option, which is taken out of its chips
        assertEquals(2, ((MeiTuTypeAdapter) types.getAdapter()).getData().get(0).getChild().size());
        assertEquals("林设计", ((TextView) row(list, 0).findViewById(R.id.item_nickname_tv)).getText().toString());
        // The request log must record the list call with its full address followed by its
        // parameter block.
        assertTrue(requests("/api/member/galleryList").contains("https://api.gallery.example/api/member/galleryList {"));
    }

    @Test
    public void aFilterOrARefreshThatFindsNothingClearsTheRowsForTheEmptyView() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("TITLE", "美图库");
        MeiTuKuActivity gallery = launch(MeiTuKuActivity.class, extras);
        RecyclerView pictures = gallery.findViewById(R.id.recycleview);
        RecyclerView types = gallery.findViewById(R.id.select_type_rv);
        waitUntil(() -> pictures.getAdapter().getItemCount() == 2 && types.getAdapter().getItemCount() == 2);
        // The comment screen is opened while the default data still serves, so it starts with its
        // one comment; only its later refresh meets the empty folder.
        MeiTuPingLun comments = comments();
        // From here AppServer answers from the empty folder, so both the filter and the refresh
        // below get no rows back.
        AppServer.start(new File("src/test/resources/gallery-empty"));
        try {
            // Taps the first chip in the first filter group's nested type list, which reloads the
            // pictures for that filter.
            tap(row(row(types, 0).findViewById(R.id.rv_type), 0));
            ((SmartRefreshLayout) comments.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            // Both adapters' data must become empty rather than keep the old rows, which means
            // each reload replaces its list instead of merely adding nothing.
            waitUntil(() -> ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().isEmpty()
                    && ((BaseQuickAdapter<?, ?>) ((RecyclerView) comments.findViewById(R.id.recycleview)).getAdapter()).getData().isEmpty());
        } finally {
            // Restoring the default folder in finally keeps later tests on the normal data even if
            // the wait times out.
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }

    @Test
    public void aRefusedOrFailedGalleryRefreshStopsItsSpinnerAndSaysWhy() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("TITLE", "美图库");
        MeiTuKuActivity gallery = launch(MeiTuKuActivity.class, extras);
        RecyclerView pictures = gallery.findViewById(R.id.recycleview);
        waitUntil(() -> pictures.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = gallery.findViewById(R.id.smartRefreshLayout);
        AppServer.start(new File("src/test/resources/gallery-refused"));
        try {
            // SmartRefreshLayout.autoRefresh returns whether it started a refresh, so this retries
            // until the layout accepts one instead of firing once and possibly being ignored.
            waitUntil(refresh::autoRefresh);
            // Passes only when the refusal's message is the latest toast and the spinner has
            // stopped, so a refresh that never ends fails the test.
            waitUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()) && !refresh.isRefreshing());
            // no answer at all: the request itself fails
            AppServer.start(new File("src/test/resources/gallery-none"));
            waitUntil(refresh::autoRefresh);
            // A request that fails outright gets a different message from a refused answer, and
            // again the spinner must stop.
            waitUntil(() -> "服务器未知错误".equals(ShadowToast.getTextOfLatestToast()) && !refresh.isRefreshing());
        } finally {
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }

    @Test
    public void pictureSetShowsItsAuthorCountsAndRelatedSets() {
        MeiTuDetailsActivity activity = pictureSet();
        assertEquals("林设计", ((TextView) activity.findViewById(R.id.nickname_tv)).getText().toString());
        // Without a follow the label shows its not-followed text; the follow test below turns it.
        assertEquals("未关注", ((TextView) activity.findViewById(R.id.item_guanzhu_tv)).getText().toString());
        // the related rows hold a tv_zan and a tv_shoucang too: read the bottom bar's own
        assertEquals("5", ((TextView) activity.findViewById(R.id.ll_zan).findViewById(R.id.tv_zan)).getText().toString());
        RecyclerView related = related(activity);
        // The default data gives this set exactly one related set.
        assertEquals(1, related.getAdapter().getItemCount());
        // the counters read "1 / n" before any swipe, the page's and the related row's
        assertEquals("1 / 2", ((TextView) activity.findViewById(R.id.tv_image_num)).getText().toString());
        assertEquals("1 / 2", ((TextView) row(related, 0).findViewById(R.id.tv_image_num)).getText().toString());
        // the comment block lists the set's comments, with no 暂无评论
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.pinglun_rv)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.zanwupinglun_tv).getVisibility());
    }

    @Test
    public void collectingAPictureSetCountsOneMore() {
        // Logging in first makes the collect request carry the session token checked below.
        logIn();
        MeiTuDetailsActivity activity = pictureSet();
        tap(activity.findViewById(R.id.ll_shoucang));
        TextView count = activity.findViewById(R.id.ll_shoucang).findViewById(R.id.tv_shoucang);
        // The count changes asynchronously after the tap, so the test polls for the raised value
        // instead of reading it once.
        waitUntil(() -> "4".equals(count.getText().toString()));
        // The logged request names set 101 and the logged-in token.
        assertTrue(requests("/api/member/GalleryInfo").contains("https://app.example/api/member/GalleryInfo {id=101 token=token-gallery"));
    }

    @Test
    public void commentsOfAPictureAreListed() {
        Bundle extras = new Bundle();
        // This screen takes its ID as a String, while the detail page takes an int.
        extras.putString("ID", "101");
        MeiTuPingLun activity = launch(MeiTuPingLun.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        TextView counter = activity.findViewById(R.id.tv_image_num);
        // The counter is waited on separately since it may fill after the list.
        waitUntil(() -> "1 / 2".equals(counter.getText().toString()));
    }

    @Test
    public void followingTheAuthorTurnsTheLabel() {
        logIn();
        MeiTuDetailsActivity activity = pictureSet();
        TextView label = activity.findViewById(R.id.item_guanzhu_tv);
        tap(label);
        // The label changes asynchronously after the tap, so the test polls for the followed text.
        waitUntil(() -> "已关注".equals(label.getText().toString()));
        // The follow request carries the author's uid, 7, the same ID the avatar tap below hands
        // to the designer page.
        assertTrue(requests("/api/member/attention").contains("designer_uid=7"));
    }

    @Test
    public void likingAPictureSetCountsOneMore() {
        logIn();
        MeiTuDetailsActivity activity = pictureSet();
        tap(activity.findViewById(R.id.ll_zan));
        TextView count = activity.findViewById(R.id.ll_zan).findViewById(R.id.tv_zan);
        // The bottom bar read 5 before the tap, so one like must make it 6.
        waitUntil(() -> "6".equals(count.getText().toString()));
        // type=1 marks a like on a set; the comment like further down sends type=2.
        assertTrue(requests("/api/member/up").contains("type=1"));
    }

    @Test
    public void sharingAPictureSetHandsOnItsDescriptionAndAuthor() {
        MeiTuDetailsActivity activity = pictureSet();
        // The helper taps the given view and returns the resulting ShareAction, so its title,
        // description and platform can be read.
        ShareAction shared = shareToQQ(activity.findViewById(R.id.right_fl));
        // The title is the author's nickname followed by a fixed phrase, and the description is
        // the set's own text.
        assertEquals("林设计作者发布的美图，欢迎观看！", shared.getWeb().getTitle());
        assertEquals("暖色客厅", shared.getWeb().getDescription());
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        // a related row's share button hands on that row's set
        shared = shareToQQ(row(related(activity), 0).findViewById(R.id.iv_share));
        assertEquals("阿青作者发布的美图，欢迎观看！", shared.getWeb().getTitle());
        assertEquals("白色厨房", shared.getWeb().getDescription());
        // The link ends in the related set's own id, 103, not the page's 101.
        assertTrue(shared.getWeb().toUrl().endsWith("id=103"));
    }

    @Test
    public void theAuthorsAvatarOpensTheDesignersProfile() {
        MeiTuDetailsActivity activity = pictureSet();
        tap(activity.findViewById(R.id.head_iv));
        Intent opened = started(activity);
        assertEquals(DesignerDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The designer page gets the author's uid 7 as an int ID.
        assertEquals(7, opened.getIntExtra("ID", 0));
    }

    @Test
    public void theAuthorOfAPictureSetThatFailedToLoadOpensNothing() throws Exception {
        // Switching before launch makes the detail load itself fail, so the page never learns its
        // author.
        AppServer.start(new File("src/test/resources/gallery-none"));
        try {
            Bundle extras = new Bundle();
            extras.putInt("ID", 101);
            MeiTuDetailsActivity activity = launch(MeiTuDetailsActivity.class, extras);
            // Any toast is taken as the sign the failed load has been handled; tapping before it
            // would race the request.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            tap(activity.findViewById(R.id.head_iv));
            // With no loaded data the avatar tap must start no activity at all.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }

    @Test
    public void aRelatedSetWithNoPicturesAndNoFollowFlagIsListed() throws Exception {
        // The empty folder still holds one related set, with no pictures and no follow flag, and
        // the page must list it.
        AppServer.start(new File("src/test/resources/gallery-empty"));
        try {
            View related = row(related(pictureSet()), 0);
            assertEquals("白色厨房", ((TextView) related.findViewById(R.id.content_tv)).getText().toString());
            // A missing follow flag shows as not followed.
            assertEquals("未关注", ((TextView) related.findViewById(R.id.item_guanzhu_tv)).getText().toString());
        } finally {
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }

    @Test
    public void aBannerPictureOpensAllThePicturesFullScreen() {
        ViewGroup banner = pictureSet().findViewById(R.id.flybanner);
        // The banner's context is the detail activity itself, read back for the started-intent
        // check.
        MeiTuDetailsActivity activity = (MeiTuDetailsActivity) banner.getContext();
        // The banner's first child holds the picture views, and its first child is the first
        // picture.
        tap(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        Intent opened = started(activity);
        assertEquals(ShowPicActivity.class.getName(), opened.getComponent().getClassName());
        // All the set's pictures are handed over, with POSITION 0 for the tapped first one.
        assertEquals(Arrays.asList("pic/a.png", "pic/b.png"), opened.getSerializableExtra("DATA"));
        assertEquals(0, opened.getIntExtra("POSITION", -1));
    }

    /**
     * Opens the comment screen for set 101 and waits for its single default comment, leaving a
     * loaded list for the tests below.
     */
    private MeiTuPingLun comments() {
        Bundle extras = new Bundle();
        extras.putString("ID", "101");
        MeiTuPingLun activity = launch(MeiTuPingLun.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void aCommentOnAPictureIsSentAndTheFormCloses() {
        logIn();
        MeiTuPingLun list = comments();
        // tv_pl opens the comment form, and follow launches the intent it started as a
        // MeiTuHuidaActivity.
        tap(list.findViewById(R.id.tv_pl));
        MeiTuHuidaActivity form = follow(started(list), MeiTuHuidaActivity.class);
        TextView counter = form.findViewById(R.id.tv_image_num);
        // Waiting for the counter makes sure the form has loaded before text is typed.
        waitUntil(() -> "1 / 2".equals(counter.getText().toString()));
        ((EditText) form.findViewById(R.id.content_et)).setText("nice");
        tap(form.findViewById(R.id.commit_btn));
        // The form finishes itself once the comment goes through; polling isFinishing catches
        // that.
        waitUntil(form::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        String sent = requests("/api/member/comment");
        // type=0 marks a comment on a set and type_id names set 101; the log is the failure
        // message, so a mismatch shows what was sent.
        assertTrue(sent, sent.contains("type=0") && sent.contains("type_id=101") && sent.contains("content=nice"));
    }

    @Test
    public void aCommentListThatFailsToLoadEndsItsRefresh() throws Exception {
        // The list loads from the default data first; only the refresh below meets the no-answer
        // folder.
        SmartRefreshLayout refresh = comments().findViewById(R.id.smartRefreshLayout);
        AppServer.start(new File("src/test/resources/gallery-none"));
        try {
            refresh.autoRefresh();
            // The failed request must still end the refresh, or isRefreshing stays true and the
            // wait times out.
            waitUntil(() -> !refresh.isRefreshing());
        } finally {
            AppServer.start(new File("src/test/resources/gallery"));
        }
    }

    @Test
    public void replyingToACommentNamesIt() {
        MeiTuPingLun list = comments();
        // pinglun_fl in the first row opens the reply form.
        tap(row(list.findViewById(R.id.recycleview), 0).findViewById(R.id.pinglun_fl));
        Intent opened = started(list);
        assertEquals(MeiTuHuidaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("ID", 0));
        // PID is the comment's own id, 501, sent alongside the set's ID 101.
        assertEquals(501, opened.getIntExtra("PID", 0));
    }

    @Test
    public void likingACommentCountsOneMore() {
        logIn();
        MeiTuPingLun list = comments();
        RecyclerView rows = list.findViewById(R.id.recycleview);
        tap(row(rows, 0).findViewById(R.id.zan_fl));
        // The row is looked up again on each check so a view rebound after the like is still read;
        // the comment's count must reach 3.
        waitUntil(() -> "3".equals(((TextView) row(rows, 0).findViewById(R.id.tv_zan_num)).getText().toString()));
        assertTrue(requests("/api/member/up").contains("type=2"));
    }
}
