/*
 * Robolectric tests build the home activity anew before each test and drive its five-page pager,
 * its tab bar, the home page lists and menu tiles, and the video, diary, designer and me pages.
 * DiaryServer is started first only for its request log, then HomeServer for the served data, and
 * UserHelper is cleared so each test starts signed out unless it calls HomeServer.login. The page
 * helper finds a page's view through the fragment manager by fragment class, and pullUp sends a
 * drag gesture that asks for the next page. A test that switches AppServer to another folder
 * either restores HomeServer in a finally block or relies on the next setUp to do so.
 */
package com.talrovel.beautyhouse.ui.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.talrovel.beautyhouse.ui.HomeServer;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.fragments.DesignerFragment;
import com.talrovel.beautyhouse.ui.fragments.MainFragment;
import com.talrovel.beautyhouse.ui.fragments.MyFragment;
import com.talrovel.beautyhouse.ui.fragments.VideoFragment;
import com.talrovel.beautyhouse.ui.fragments.ZhuangXiuRiJiFragment;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.GongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.jizhangben.JiZhangBenActivity;
import com.talrovel.beautyhouse.ui.main.meituku.MeiTuKuActivity;
import com.talrovel.beautyhouse.ui.main.zhengtaozuopin.ZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.ZhengWuAnLiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails.ZhuangXiuZhiNanDetailsActivity;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.view.Share_DialogView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;

import appserver.AppServer;
import milarel.ui.PageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: its five tabs, the lookups it caches, the home page and its menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Built in setUp after both servers start and the user is cleared, so each test sees a
     * signed-out home screen from its first load.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        DiaryServer.server(); // for its log of the stand-in's requests; HomeServer's data is served from the next line on
        HomeServer.server();
        UserHelper.clearUser(); // a user signed in by an earlier test stays cached in UserHelper
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchPagesShowTheSelectedOneAndMeAsksForLogin() {
        ViewPager pages = home.findViewById(R.id.viewPager);
        // The pager holds five pages and starts on page 0.
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        // The main_ll tab must move the pager to page 2 and mark itself selected.
        home.findViewById(R.id.main_ll).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(home.findViewById(R.id.main_ll).isSelected());
        ViewGroup on = home.findViewById(R.id.main_ll), off = home.findViewById(R.id.shipin_ll);
        // The selected tab's icon, read through getCurrent because its drawable can change with
        // state, and its label must be green, while another tab's label must not be.
        int green = home.getResources().getColor(R.color.green);
        assertEquals(green, ((ColorDrawable) ((ImageView) on.getChildAt(0)).getDrawable().getCurrent()).getColor());
        assertEquals(green, ((TextView) on.getChildAt(1)).getCurrentTextColor());
        assertNotEquals(green, ((TextView) off.getChildAt(1)).getCurrentTextColor());

        // When signed out, the me tab must start the login screen and leave the pager on page 2.
        home.findViewById(R.id.my_ll).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void startCachesTheCityList() {
        // The city list is fetched while the home screen starts and is cached in AddressManage,
        // where 26 cities are expected from the served data.
        HomeServer.until(() -> AddressManage.getInstance().getAllCityLists().size() == 26);
    }

    @Test
    public void homePageShowsItsEntriesAndTopicsAndOpensThem() {
        home.findViewById(R.id.main_ll).performClick();
        RecyclerView entries = home.findViewById(R.id.main_center_rv);
        RecyclerView topics = home.findViewById(R.id.bottom_rv);
        // Both the entry list and the topic list must fill with two rows before the sort is
        // changed.
        HomeServer.until(() -> HomeServer.count(entries) == 2 && HomeServer.count(topics) == 2);
        assertTrue(HomeServer.text(topics).contains("北欧风小户型"));
        // dianzan_ll changes the topic sort, so the next index request must ask for sort=up from
        // page 1.
        home.findViewById(R.id.dianzan_ll).performClick();
        HomeServer.until(() -> DiaryServer.requests().contains("/api/common/index {sort=up page=1"));

        // Entry row 0 must open the case screen, and topic row 0 below must pass its own title as
        // TITLE.
        HomeServer.tap(entries, 0);
        Intent cases = shadowOf(home).getNextStartedActivity();
        assertEquals(ZhengWuAnLiActivity.class.getName(), cases.getComponent().getClassName());
        assertEquals("整屋案例", cases.getExtras().getString("TITLE"));

        HomeServer.tap(topics, 0);
        Intent topic = shadowOf(home).getNextStartedActivity();
        assertEquals(ZhengTaoZuoPinActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("北欧风小户型", topic.getExtras().getString("TITLE"));
    }

    @Test
    public void aFailedHomeRefreshOrLoadMoreEndsAndTheSamePageIsAskedForAgain() throws Exception {
        home.findViewById(R.id.main_ll).performClick();
        // The refresh layout belongs to the home page fragment and is found by its class, while
        // the topic list is looked up from the activity.
        SmartRefreshLayout refresh = page(MainFragment.class).findViewById(R.id.smartRefreshLayout);
        RecyclerView topics = home.findViewById(R.id.bottom_rv);
        // The first load must end before the server goes silent, so the failing refresh starts
        // from an idle layout.
        HomeServer.until(() -> !refresh.isRefreshing() && HomeServer.count(topics) == 2);
        AppServer.start(new File("target/no-answers"));
        try {
            // The refresh must start and, with no answers served, still end.
            assertTrue(refresh.autoRefresh());
            HomeServer.until(() -> !refresh.isRefreshing());
            // Load more then fails for page 2 of sort=comment, and the wait also requires the
            // loading state to end.
            pullUp(refresh);
            HomeServer.until(() -> DiaryServer.requests().contains("/api/common/index {sort=comment page=2 ") && !refresh.isLoading());
        } finally {
            HomeServer.server();
        }
        // With data back, the next pull must load page 2 again. Four topics means a second page of
        // two rows was appended, and no page 3 request may appear.
        pullUp(refresh);
        HomeServer.until(() -> HomeServer.count(topics) == 4);
        assertFalse(DiaryServer.requests().contains("/api/common/index {sort=comment page=3 "));
    }

    @Test
    public void menuTilesOpenTheirSections() {
        home.findViewById(R.id.main_ll).performClick();
        // The menu tiles appear only after the home page has loaded, so the test waits for the
        // first tile before tapping it.
        HomeServer.until(() -> home.findViewById(R.id.meituku_ll) != null);
        home.findViewById(R.id.meituku_ll).performClick();
        assertEquals(MeiTuKuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) home.findViewById(R.id.main_vp)).setCurrentItem(1);
        HomeServer.until(() -> home.findViewById(R.id.gongchangzhizhuang_ll) != null);
        home.findViewById(R.id.gongchangzhizhuang_ll).performClick();
        Intent direct = shadowOf(home).getNextStartedActivity();
        assertEquals(GongChangZhiZhuangActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(home.getString(R.string.gongchangzhizhuang), direct.getExtras().getString("TITLE"));
    }

    @Test
    public void videoTabShowsTheFeedAndPlaysATappedVideo() {
        // The video page is reached without tapping its tab, because page searches every fragment
        // the activity holds.
        RecyclerView videos = page(VideoFragment.class).findViewById(R.id.recycleview);
        HomeServer.until(() -> HomeServer.count(videos) == 2);
        assertTrue(HomeServer.text(videos).contains("厨房翻新前后对比"));

        // Tapping row 1 must start the player with position 1, from-type "all" and the whole list
        // of two videos.
        HomeServer.tap(videos, 1);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getExtras().getInt("POSTION"));
        assertEquals("all", play.getExtras().getString(PageActivity.FROMTYPE));
        assertEquals(2, ((List<?>) play.getExtras().getSerializable("DATA")).size());
    }

    @Test
    public void meTabShowsTheSignedInProfileAndOpensTheLedger() {
        // The login is made before the tab is tapped, so the me tab opens its page instead of the
        // login screen and the pager lands on page 4.
        HomeServer.login();
        home.findViewById(R.id.my_ll).performClick();
        assertEquals(4, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        View me = page(MyFragment.class);
        TextView name = me.findViewById(R.id.my_title_tv);
        HomeServer.until(() -> name.getText().toString().equals("业主小李"));
        GridView tiles = me.findViewById(R.id.mgv_my);
        assertEquals(6, tiles.getAdapter().getCount());

        // performItemClick passes a null view and 3 as both position and id, so the grid's
        // listener must act on the position alone to open the ledger.
        tiles.performItemClick(null, 3, 3);
        assertEquals(JiZhangBenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutFromTheMeTabReturnsToTheFirstTab() {
        HomeServer.login();
        home.findViewById(R.id.my_ll).performClick();
        View me = page(MyFragment.class);
        HomeServer.until(() -> ((TextView) me.findViewById(R.id.my_title_tv)).getText().toString().equals("业主小李"));

        // The logout tile opens a confirm dialog. Confirming must clear the cached user and send
        // the pager back to page 0.
        me.findViewById(R.id.ll_tcdl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
        assertNull(UserHelper.getUser());
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void recommendingTheAppSharesTheServersLink() {
        HomeServer.login();
        home.findViewById(R.id.my_ll).performClick();
        View me = page(MyFragment.class);
        HomeServer.until(() -> ((TextView) me.findViewById(R.id.my_title_tv)).getText().toString().equals("业主小李"));

        // The test waits for a Share_DialogView rather than taking the latest dialog at once,
        // because the dialog may open some time after the tap.
        me.findViewById(R.id.ll_xpytj).performClick();
        HomeServer.until(() -> ShadowDialog.getLatestDialog() instanceof Share_DialogView);
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_ll).performClick();
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        // The shared web link must be the one from the served data.
        assertEquals("http://share.example/app12.html", shared.getWeb().toUrl());
    }

    @Test
    public void diaryTabOpensItsBannerArticleRefreshesAndSendsThePickedCity() {
        home.findViewById(R.id.zhuangxiuriji_ll).performClick();
        View diaries = page(ZhuangXiuRiJiFragment.class);
        XBanner banner = diaries.findViewById(R.id.flybanner);
        // The banner's first child is taken as its ViewPager, which holds one slide once the
        // banner has loaded.
        ViewPager slides = (ViewPager) banner.getChildAt(0);
        HomeServer.until(() -> slides.getAdapter().getCount() == 1);
        SmartRefreshLayout refresh = diaries.findViewById(R.id.smartRefreshLayout);
        // A manual refresh must also end before the slide is clicked.
        refresh.autoRefresh();
        HomeServer.until(() -> !refresh.isRefreshing());
        // The banner is measured and laid out at 1080 by 400 so its pager has placed a slide view
        // before getChildAt(0) is clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        slides.getChildAt(0).performClick();
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(ZhuangXiuZhiNanDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The banner slide must open the article screen with int ID 9.
        assertEquals(9, article.getExtras().getInt("ID"));

        diaries.findViewById(R.id.iv_other_city).performClick();
        // The other-city button must start the city picker for a result, and the result is then
        // delivered to that same request.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ShowAllCityActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The picked city reloads the tab once; 同城 then asks for it again.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("CITY", "深圳").putExtra("ID", 440300));
        // The expected request holds the picked city name, page 1, page size 20 and orderby 0; the
        // ID 440300 returned with the city is not part of it.
        String sent = "diary.example/api/Decorationdiary/index {city=深圳 page=1 pagesize=20 orderby=0}";
        HomeServer.until(() -> DiaryServer.requests().contains(sent));
        diaries.findViewById(R.id.ll_city).performClick();
        // indexOf differing from lastIndexOf means the same request text is in the log at least
        // twice: once from the reload after the pick and once from the city tap.
        HomeServer.until(() -> DiaryServer.requests().indexOf(sent) != DiaryServer.requests().lastIndexOf(sent));
    }

    @Test
    public void designerTabListsADesignerWithNoFollowFlag() throws Exception {
        home.findViewById(R.id.designer_ll).performClick();
        View designers = page(DesignerFragment.class);
        SmartRefreshLayout refresh = designers.findViewById(R.id.smartRefreshLayout);
        // The first designer list load must end before AppServer switches to the designers folder,
        // so the refresh below reads the new data.
        HomeServer.until(() -> DiaryServer.requests().contains("/api/member/designerList") && !refresh.isRefreshing());
        AppServer.start(new File("src/test/resources/home-designers"));
        refresh.autoRefresh();
        RecyclerView list = designers.findViewById(R.id.recycleview);
        HomeServer.until(() -> HomeServer.count(list) == 1);
        // A designer without a follow flag must show the follow label on its row.
        assertEquals("关注", ((TextView) HomeServer.row(list, 0).findViewById(R.id.item_guanzhu_tv)).getText().toString());
    }

    /** Scrolls the home page to its end, drags it up past there and lets go, which asks for the next page. */
    private static void pullUp(SmartRefreshLayout layout) {
        // The content is scrolled as far as it will go, so the drag starts at the bottom of the
        // page.
        layout.getChildAt(0).scrollTo(0, Integer.MAX_VALUE);
        // Each pair is an action and a y position at x 500: down at 1000, moves to 600 and then
        // 200, and up at 200, an upward drag of 800 pixels.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state, and
            // both times are 0 here.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 500, touch[1], 0));
        }
        // Idling the main looper runs the work the layout posted during the gesture before control
        // returns to the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the home screen's page of that fragment class (all five pages stay alive). */
    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given class that the activity's fragment
        // manager holds.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // If no such fragment exists, the test fails with the class name.
        throw new AssertionError(type.getName());
    }
}
