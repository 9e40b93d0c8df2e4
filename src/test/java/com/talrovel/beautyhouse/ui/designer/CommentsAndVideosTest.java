/*
 * Drives the comment, answer-composer, invitation and video-player screens through the inherited
 * launch, waitUntil, textIn, logIn and requested helpers, with AppServer serving the profile data.
 * Most tests open a screen on a fixed id (case 81, comment 302, video 91) and wait until known
 * served text appears. They then tap and check the started intent, a toast, the shown counts or
 * the requests sent. Tests that need a user call logIn before launching, so the screen's first
 * requests already carry it. Tests that point AppServer at another folder switch it back to
 * profiles in finally.
 */
package com.talrovel.beautyhouse.ui.designer;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.allpinglun.AllPingLunActivity;
import com.talrovel.beautyhouse.ui.allpinglun.ShiPinPingLunActivity;
import com.talrovel.beautyhouse.ui.huida.HuiDaActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.fragments.VideoFragment;
import com.talrovel.beautyhouse.ui.huida.yaoqinghuida.YaoQingHuiDaActivity;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import master.flame.danmaku.ui.widget.DanmakuView;
import milarel.ui.PageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Comments, answers, invitations and the video player, against the server stand-in's profile data.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsAndVideosTest extends ProfileScreens {

    /**
     * Opens all comments of case 81 with from 3, the same 3 the reply composer later gets as FROM
     * and a posted comment sends as type=3.
     */
    private AllPingLunActivity caseComments() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 81);
        extras.putInt("from", 3);
        AllPingLunActivity activity = launch(AllPingLunActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Waiting for one known comment's text makes sure the rows are bound before callers reach
        // into getChildAt(0).
        waitUntil(() -> textIn(list, "想要同款"));
        return activity;
    }

    @Test
    public void allCommentsOfACaseShowWithTheirQuotedParent() {
        RecyclerView list = caseComments().findViewById(R.id.recycleview);
        // Both strings are expected from the quoted parent comment shown alongside the list's
        // comments.
        assertTrue(textIn(list, "林设计"));
        assertTrue(textIn(list, "欢迎咨询"));
    }

    @Test
    public void likingACommentCountsIt() {
        logIn();
        RecyclerView list = caseComments().findViewById(R.id.recycleview);
        // The like needs the user signed in before the list loads, and the first row's count must
        // reach 1 after the server answers.
        list.getChildAt(0).findViewById(R.id.zan_fl).performClick();
        waitUntil(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_zan_num)).getText().toString()));
    }

    @Test
    public void replyingToACommentOpensTheComposerForIt() {
        AllPingLunActivity activity = caseComments();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        // Replying opens the composer screen rather than an inline box.
        list.getChildAt(0).findViewById(R.id.pinglun_fl).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HuiDaActivity.class.getName(), started.getComponent().getClassName());
        // PID carries the tapped comment's id 302, and FROM carries the 3 the list was opened
        // with.
        assertEquals(302, started.getIntExtra("PID", 0));
        assertEquals(3, started.getIntExtra("FROM", 0));
    }

    @Test
    public void theComposerPostsTheAnswerAndCloses() {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("ID", 81);
        extras.putInt("PID", 302);
        extras.putInt("FROM", 3);
        // Opens the composer directly with the extras a reply tap would give: case 81, parent 302,
        // source 3.
        Activity activity = launch(HuiDaActivity.class, extras);
        ((EditText) activity.findViewById(R.id.content_et)).setText("可以的");
        activity.findViewById(R.id.commit_btn).performClick();
        // Success shows as the composer finishing plus a 评论成功 toast.
        waitUntil(activity::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoTakenWhileTheComposerWasRecreatedIsAdded() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 81);
        extras.putInt("FROM", 3);
        // Built through a controller so the same composer can be recreated after the camera has
        // been started.
        ActivityController<HuiDaActivity> composer = Robolectric.buildActivity(HuiDaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HuiDaActivity.class).putExtras(extras)).setup();
        RecyclerView tiles = composer.get().findViewById(R.id.item_rv);
        // The tile list is laid out by hand so that its first tile exists as a child and can be
        // tapped.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
        tiles.getChildAt(0).findViewById(R.id.item_iv).performClick();
        // The tile tap shows a dialog, and its camera entry must start an image-capture intent for
        // a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.takecamera_tv).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(composer.get()).getNextStartedActivityForResult().intent.getAction());
        // recreate rebuilds the composer while the capture is pending. The result is then
        // delivered to the new instance with no data intent, and the tile list must grow from one
        // to two.
        composer.recreate();
        shadowOf(composer.get()).callOnActivityResult(HuiDaActivity.REQUEST_CODE_CAMERA, Activity.RESULT_OK, null);
        RecyclerView shown = composer.get().findViewById(R.id.item_rv);
        assertEquals(2, shown.getAdapter().getItemCount());
    }

    @Test
    public void invitingADesignerMarksTheRowInvited() {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("ID", 5);
        Activity activity = launch(YaoQingHuiDaActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "林设计"));
        // The first designer in the invite list for ID 5 is invited. Its row label must change to
        // 已邀请 after the server answers.
        list.getChildAt(0).findViewById(R.id.item_yaoqing_tv).performClick();
        waitUntil(() -> textIn(list, "已邀请"));
    }

    /**
     * Opens the player in single mode on video 91 and waits for the uploader's @ nickname, which
     * shows that the video's details have been applied.
     */
    private PageActivity player() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 91);
        extras.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_SIGNLE);
        PageActivity activity = launch(PageActivity.class, extras);
        TextView nickname = activity.findViewById(R.id.nickname_tv);
        waitUntil(() -> "@林设计".equals(nickname.getText().toString()));
        return activity;
    }

    @Test
    public void thePlayerShowsTheVideoAndItsCounts() {
        PageActivity activity = player();
        // The served counts for video 91 are 5 likes and 2 shares. The like and share tests below
        // expect 6 and 3 from these.
        assertEquals("5", ((TextView) activity.findViewById(R.id.zan_tv)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.share_tv)).getText().toString());
    }

    @Test
    public void likingAVideoCountsIt() {
        logIn();
        PageActivity activity = player();
        activity.findViewById(R.id.zan_fl).performClick();
        TextView likes = activity.findViewById(R.id.zan_tv);
        // The like count must go from 5 to 6 once the signed-in like request answers.
        waitUntil(() -> "6".equals(likes.getText().toString()));
    }

    @Test
    public void aVideosCommentsOpenOnTheirOwnScreen() {
        PageActivity activity = player();
        // The comment button only starts ShiPinPingLunActivity. The test then launches that screen
        // itself with the same extras to check that the video's comments load.
        activity.findViewById(R.id.pinglun_fl).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShiPinPingLunActivity.class.getName(), started.getComponent().getClassName());
        Activity comments = launch(ShiPinPingLunActivity.class, started.getExtras());
        RecyclerView list = comments.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "学到了"));
    }

    @Test
    public void aCommentPostedFromAllCommentsGoesToTheItemAndTheListReloads() {
        logIn();
        AllPingLunActivity activity = caseComments();
        // tv_pl opens a comment dialog, and sending must close it at once, before the request
        // completes.
        activity.findViewById(R.id.tv_pl).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("请问预算多少");
        sheet.findViewById(R.id.send_btn).performClick();
        assertFalse(sheet.isShowing());
        // The comment goes out as type 3 for case 81. The case details are then fetched again with
        // the signed-in token, which reloads the list.
        waitUntil(() -> requested("/api/member/comment", "type=3", "type_id=81", "content=请问预算多少"));
        waitUntil(() -> requested("/api/Wholehouse/wholeHouseDetail", "id=81", "token=token-profiles"));
    }

    @Test
    public void aCommentersAvatarOpensTheirProfile() {
        RecyclerView list = caseComments().findViewById(R.id.recycleview);
        list.getChildAt(0).findViewById(R.id.head_iv).performClick();
        // The avatar starts the profile from the application context, so the intent is read from
        // the application's shadow, not the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), started.getComponent().getClassName());
        // 9 is the commenter's member id from the served data, not the case id.
        assertEquals(9, started.getIntExtra("ID", 0));
    }

    @Test
    public void aCommentOnAVideoIsSentForThatVideo() {
        logIn();
        PageActivity activity = player();
        activity.findViewById(R.id.pinglunclick_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("收藏了");
        sheet.findViewById(R.id.send_btn).performClick();
        assertFalse(sheet.isShowing());
        // A video comment uses type 9, with the video id 91 as type_id.
        waitUntil(() -> requested("/api/member/comment", "type=9", "type_id=91", "content=收藏了"));
    }

    @Test
    public void sharingAVideoHandsItToThePlatformAndCountsIt() {
        logIn();
        PageActivity activity = player();
        activity.findViewById(R.id.share_fl).performClick();
        // The share sheet appears asynchronously, so the test waits for a dialog that is actually
        // showing before tapping its wx_ll entry.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_ll).performClick();
        // The last element of ShareAction.SHARED is taken as the share built by this tap.
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals("林设计作者的视频作品，欢迎观看！", shared.getWeb().getTitle());
        // The share count moves from 2 to 3 in the view right away, while the shareIncrease
        // request is only waited for afterwards.
        assertEquals("3", ((TextView) activity.findViewById(R.id.share_tv)).getText().toString());
        waitUntil(() -> requested("/api/member/shareIncrease", "id=91", "token=token-profiles"));
    }

    @Test
    public void theDanmakuButtonShowsAndHidesEveryComment() {
        PageActivity activity = player();
        DanmakuView danmaku = activity.findViewById(R.id.danmakuView);
        // Video 91's two comments become danmaku items, and the view stays invisible until the
        // button is pressed.
        waitUntil(() -> danmaku.getDanmakus().size() == 2);
        assertEquals(View.INVISIBLE, danmaku.getVisibility());
        activity.findViewById(R.id.close_btn).performClick();
        assertEquals(View.VISIBLE, danmaku.getVisibility());
        // Idling the looper runs ButterKnife's queued re-enable, so the second tap is not ignored
        // as a double click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.close_btn).performClick();
        assertEquals(View.INVISIBLE, danmaku.getVisibility());
    }

    @Test
    public void savingAVideoDownloadsItAndCountsTheDownload() {
        PageActivity activity = player();
        activity.findViewById(R.id.share_fl).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.save_ll).performClick();
        // Saving works without a login. The download ends with 下载完成 and then the download counter
        // request for video 91.
        waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> requested("/api/Video/downloadVideo", "id=91"));
    }

    @Test
    public void collectingAWorksVideoFromTheShareSheet() {
        logIn();
        PageActivity activity = player();
        activity.findViewById(R.id.share_fl).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.shoucang_ll).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Collecting a works video sends type 7. The share count stays at its served 2 because
        // collecting is not a share.
        assertTrue(requested("/api/member/collect", "type=7", "type_id=91"));
        assertEquals("2", ((TextView) activity.findViewById(R.id.share_tv)).getText().toString());
    }

    @Test
    public void theVideosLinkedCaseOpens() {
        PageActivity activity = player();
        activity.findViewById(R.id.zuopinxiangqing_tv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhengWuAnLiDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Video 91 links to case 81, the same case the comment tests use.
        assertEquals(81, started.getIntExtra("ID", 0));
    }

    @Test
    public void theUploadersAvatarOpensTheirProfile() {
        PageActivity activity = player();
        activity.findViewById(R.id.head_iv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), started.getComponent().getClassName());
        // 7 is the uploader's designer id, not the video id.
        assertEquals(7, started.getIntExtra("ID", 0));
    }

    @Test
    public void swipingToTheNextVideoDropsTheDanmakuOfTheLastOne() {
        List<Runnable> avatars = new ArrayList<>();
        // Because the tasks are kept in a list instead of run, nothing they do reaches the screen
        // until the test runs them.
        ShadowPausedAsyncTask.overrideExecutor(avatars::add); // a slow network: the avatars come after the swipe
        PageActivity activity = feedPlayer();
        // Two held tasks appear for the first page, and the swipe to video 92 adds two more.
        waitUntil(() -> avatars.size() == 2);
        ((RecyclerView) activity.findViewById(R.id.recycleview)).smoothScrollToPosition(1);
        waitUntil(() -> avatars.size() == 4);
        // All four tasks run late, after the swipe, yet the danmaku must hold only the 2 items of
        // the video now shown.
        avatars.forEach(Runnable::run);
        assertEquals(2, ((DanmakuView) activity.findViewById(R.id.danmakuView)).getDanmakus().size());
    }

    @Test
    public void pagingTheWholeFeedInThePlayerKeepsItsStageFilter() {
        ((RecyclerView) feedPlayer().findViewById(R.id.recycleview)).smoothScrollToPosition(1);
        // Paging the feed must keep the type=all and decoration 12 it was opened with while asking
        // for page 2.
        waitUntil(() -> requested("/api/Video/AllVideoList", "type=all", "decoration_id=12", "page=2"));
    }

    @Test
    public void aFeedPageThatFailedToLoadLoadsOnTheNextSwipe() throws Exception {
        PageActivity activity = feedPlayer();
        RecyclerView pager = activity.findViewById(R.id.recycleview);
        AppServer.start(new File("src/test/resources/profiles-down")); // no such folder: the server answers 404
        try {
            pager.smoothScrollToPosition(1);
            // The failed page-2 request is recorded with its 404 status.
            waitUntil(() -> requested("/api/Video/AllVideoList", "decoration_id=12", "-> 404"));
        } finally {
            AppServer.start(new File("src/test/resources/profiles"));
        }
        // Scrolling back to page 0 and waiting until the pager is settled there means the next
        // swipe is a fresh attempt at the failed page.
        pager.smoothScrollToPosition(0);
        waitUntil(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && pager.getChildAdapterPosition(pager.getChildAt(0)) == 0);
        pager.smoothScrollToPosition(1);
        // Four items means the failed page was requested again and its videos were appended to the
        // two passed in.
        waitUntil(() -> pager.getAdapter().getItemCount() == 4);
    }

    @Test
    public void sharingTheNextVideoSendsItsOwnShareImage() throws Exception {
        PageActivity activity = feedPlayer();
        TextView nickname = activity.findViewById(R.id.nickname_tv);
        waitUntil(() -> "@林设计".equals(nickname.getText().toString()));
        View share = activity.findViewById(R.id.share_fl);
        share.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The first share is for video 91, so the sheet has already been used once when 92 is
        // shown.
        sheet.findViewById(R.id.wx_ll).performClick();
        ((RecyclerView) activity.findViewById(R.id.recycleview)).smoothScrollToPosition(1);
        // 92's details must have arrived with status 200 before the server is switched to the
        // folder holding 92's share image.
        waitUntil(() -> requested("/api/Video/videoDetail", "id=92", "-> 200"));
        AppServer.start(new File("src/test/resources/profiles-cover")); // the share image made for video 92
        try {
            waitUntil(() -> {
                share.performClick(); // ignored until 92's details are in
                return sheet.isShowing();
            });
            sheet.findViewById(R.id.wx_ll).performClick();
        } finally {
            AppServer.start(new File("src/test/resources/profiles"));
        }
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        // The thumbnail must be 92's own share image, not the one used for 91's share.
        assertEquals("http://img.example/share/92.jpg", shared.getWeb().getThumbImage().asUrlImage());
    }

    /** The player on the whole feed's videos 91 and 92, filtered to stage 12. */
    private PageActivity feedPlayer() {
        // Only ids are set, so every other detail the player shows comes from its own detail
        // requests, such as the videoDetail request for 92.
        ArrayList<Data> feed = new ArrayList<>();
        for (int id : new int[]{91, 92}) {
            Data video = new Data();
            video.setId(id);
            feed.add(video);
        }
        Bundle extras = new Bundle();
        extras.putSerializable("DATA", feed);
        extras.putInt(PageActivity.PLAYMODE, PageActivity.PLAYMODE_MULT);
        extras.putString(PageActivity.FROMTYPE, "all");
        extras.putInt(PageActivity.DECORATION_ID, 12);
        return launch(PageActivity.class, extras);
    }

    @Test
    public void theFeedFiltersToExperienceVideosAndPlaysThemInOrder() {
        // The home screen is built with its default intent. The video feed is found among its
        // fragments by type.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View feed = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) {
                feed = fragment.getView();
            }
        }
        RecyclerView list = feed.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "厨房动线"));
        // Tapping jingyan_tv switches the feed's filter, and the new request must go out as
        // type=experience from page 1.
        feed.findViewById(R.id.jingyan_tv).performClick();
        waitUntil(() -> requested("/api/Video/AllVideoList", "type=experience", "page=1"));
        // Idling lets the filtered page's rows be bound before their text is waited for again.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> textIn(list, "厨房动线"));
        // Tapping the second row starts the player in mode 2 with feed type experience and start
        // position 1 under the key POSTION.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("experience", started.getStringExtra(PageActivity.FROMTYPE));
        assertEquals(2, started.getIntExtra(PageActivity.PLAYMODE, 0));
        assertEquals(1, started.getExtras().getInt("POSTION"));
    }
}
