/*
 * Opens each list of the user's own items (storefronts, products, group-buys, honors, pictures,
 * diaries and whole-house posts) and checks that a row opens its form or detail page and that
 * ticked rows are deleted. show logs in, launches the list with from and type extras, keeps the
 * activity and its recycleview in fields and waits for a known title; tapFirstRow and
 * deleteFirstRow work on those fields, so show must run first in each test. One list class can
 * show different content for different from and type pairs, as MyShopActivity does for storefronts
 * and products.
 */
package com.talrovel.beautyhouse.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.meitudetails.MeiTuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.me.fabuHonor.FaBuHonorActivity;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.FaBuChanPinActivity;
import com.talrovel.beautyhouse.ui.me.fabutuangou.FaBuTuanGouActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.FaBuZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.MyShopActivity;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.MyTuanGouActivity;
import com.talrovel.beautyhouse.ui.me.my.new_shejishi.MyHonorActivity;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.MyRiJiActivity;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.UserMeiTuActivity;
import com.talrovel.beautyhouse.ui.me.my.new_yezhu.UserZhengWuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My own storefronts and products, group-buys, honors, pictures, diaries and whole-house posts: each
 * row opens its edit form, and ticked rows are deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnListsTest extends MeScreens {

    /**
     * Set by show and read by tapFirstRow and the delete steps; JUnit makes a new instance for
     * each test, so nothing carries between tests.
     */
    private Activity activity;
    private RecyclerView rows;

    /**
     * type may be null; putString stores it, and the screen's getString then returns null just as
     * for a missing key.
     */
    private Activity show(Class<? extends Activity> list, String from, String type, String text) {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("from", from);
        extras.putString("type", type);
        activity = launch(list, extras);
        rows = activity.findViewById(R.id.recycleview);
        // The wait also proves the reply has reached the adapter, which row needs, since
        // findViewHolderForAdapterPosition returns null for a position the adapter does not hold.
        waitUntil(() -> textIn(rows, text));
        return activity;
    }

    private Intent tapFirstRow() {
        tap(rows, 0);
        // getNextStartedActivity takes the intent off the shadow's queue, so a second tap needs
        // its own read.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void myProductsOpenTheirForm() {
        // from 4 with type 1 lists products; the row opens the product form with from 0 and the
        // row's ID as a String.
        show(MyShopActivity.class, "4", "1", "仿古砖");
        Intent next = tapFirstRow();
        assertEquals(FaBuChanPinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("from"));
        assertEquals("41", next.getStringExtra("ID"));
    }

    @Test
    public void aTickedStorefrontIsDeleted() {
        // from 3 with type 0 is the pair the me tab sends for the 施工队 group, and it lists
        // storefronts.
        show(MyShopActivity.class, "3", "0", "城南门店");
        deleteFirstRow(activity, rows);
    }

    @Test
    public void myGroupBuysOpenTheirForm() {
        show(MyTuanGouActivity.class, "4", null, "瓷砖团购节");
        Intent next = tapFirstRow();
        assertEquals(FaBuTuanGouActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("33", next.getStringExtra("ID"));
    }

    @Test
    public void aTickedGroupBuyIsDeleted() {
        show(MyTuanGouActivity.class, "4", null, "瓷砖团购节");
        deleteFirstRow(activity, rows);
    }

    @Test
    public void myHonorsOpenTheirForm() {
        show(MyHonorActivity.class, "2", null, "年度最佳设计");
        Intent next = tapFirstRow();
        assertEquals(FaBuHonorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("ID"));
    }

    @Test
    public void aTickedHonorIsDeleted() {
        show(MyHonorActivity.class, "2", null, "年度最佳设计");
        deleteFirstRow(activity, rows);
    }

    @Test
    public void selectAllTicksEveryHonor() {
        show(MyHonorActivity.class, "2", null, "年度最佳设计");
        // After 编辑, the screen's own checkbox ticks the rows at once, and delete sends them in one
        // go.
        click(activity.findViewById(R.id.toolbar_right_tv));
        click(activity.findViewById(R.id.checkbox));
        click(activity.findViewById(R.id.delete_tv));
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editModeEndsWithItsScreen() {
        // Each supplier opens a fresh instance of its list for both calls inside
        // assertEditEndsWithItsScreen, so edit mode left on one instance must not show on the
        // next.
        assertEditEndsWithItsScreen(() -> show(MyShopActivity.class, "3", "0", "城南门店"));
        assertEditEndsWithItsScreen(() -> show(MyTuanGouActivity.class, "4", null, "瓷砖团购节"));
        assertEditEndsWithItsScreen(() -> show(MyHonorActivity.class, "2", null, "年度最佳设计"));
        assertEditEndsWithItsScreen(() -> show(UserMeiTuActivity.class, "1", null, "卧室"));
        assertEditEndsWithItsScreen(() -> show(UserZhengWuActivity.class, "1", null, "三室两厅现代风"));
    }

    @Test
    public void myPicturesOpenTheirDetails() {
        show(UserMeiTuActivity.class, "1", null, "卧室");
        Intent next = tapFirstRow();
        assertEquals(MeiTuDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("ID", 0));
    }

    @Test
    public void aTickedPictureIsDeleted() {
        show(UserMeiTuActivity.class, "1", null, "卧室");
        deleteFirstRow(activity, rows);
    }

    @Test
    public void aPictureWithoutATitleShows() {
        // Reaching the author name 王五 in a row, with no exception during binding, is the whole
        // check for this from value.
        show(UserMeiTuActivity.class, "2", null, "王五");
    }

    @Test
    public void myDiariesOpenTheirForm() throws Exception {
        // DiaryServer is set up before startServer(), and its log is then checked for the
        // ownerDiary call with the token and uid saved by logIn.
        DiaryServer.server();
        startServer();
        show(MyRiJiActivity.class, "1", null, "老房翻新");
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://api.decor.example/api/Member/ownerDiary {token=token-me uid=200 "));
        Intent next = tapFirstRow();
        assertEquals(FaBuZhuangXiuRiJiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(61, next.getIntExtra("ID", 0));
    }

    @Test
    public void myWholeHousePostsOpenTheirFormAndMyProfile() {
        show(UserZhengWuActivity.class, "1", null, "三室两厅现代风");
        Intent next = tapFirstRow();
        assertEquals(FaBuZhengWuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(13, next.getIntExtra("ID", 0));
        // The avatar inside the row has its own click target, apart from the row's, and opens the
        // author's profile with the logged-in id 200.
        row(rows, 0).findViewById(R.id.item_head_iv).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200, next.getIntExtra("ID", 0));
    }

    @Test
    public void aTickedWholeHousePostIsDeleted() {
        show(UserZhengWuActivity.class, "1", null, "三室两厅现代风");
        deleteFirstRow(activity, rows);
    }
}
