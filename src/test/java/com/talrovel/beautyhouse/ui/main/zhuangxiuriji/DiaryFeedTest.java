package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.fragments.ZhuangXiuRiJiFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment.ZhuangXiuRiJiAllFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diary feed, its authors, and collecting and liking from a row. */
@RunWith(RobolectricTestRunner.class)
public class DiaryFeedTest {
    private FragmentActivity host;
    private RecyclerView list;

    @Before
    public void showFeed() throws Exception {
        server();
        login();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ZhuangXiuRiJiAllFragment feed = ZhuangXiuRiJiAllFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        list = feed.getView().findViewById(R.id.recycleview);
        assertEquals(2, rows(list));
    }

    @Test
    public void browseFeedAndOpenDiary() throws Exception {
        assertTrue(requests().contains("/api/Decorationdiary/index {city=全部 page=1 pagesize=20 token=t7 orderby=0}"));
        assertEquals("老房翻新记", text(list.getLayoutManager().findViewByPosition(0), R.id.item_title_tv));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZhuangXiuRiJiDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("ID", 0));
    }

    @Test
    public void avatarOpensAuthorProfile() {
        click(list, 0, R.id.item_head_iv);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DesignerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("ID", 0));
    }

    @Test
    public void collectFromRow() throws Exception {
        click(list, 0, R.id.shoucang_ll);
        assertTrue(awaitRequest("/api/member/collect {token=t7 type=4 type_id=11}"));
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", text(list.getLayoutManager().findViewByPosition(0), R.id.item_collect_num_tv));
    }

    @Test
    public void likeFromRow() throws Exception {
        click(list, 0, R.id.zan_ll);
        assertTrue(awaitRequest("/api/member/up {token=t7 type=4"));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        rows(list);
        assertEquals("5", text(list.getLayoutManager().findViewByPosition(0), R.id.item_up_num_tv));
    }

    @Test
    public void theHomeDiaryTabListsTheFirstPage() throws Exception {
        ZhuangXiuRiJiFragment tab = new ZhuangXiuRiJiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewGroup column = (ViewGroup) tab.getView().findViewById(R.id.viewpage).getParent();
        RecyclerView diaries = (RecyclerView) column.getChildAt(column.getChildCount() - 1);
        assertEquals(2, rows(diaries));
        assertEquals("老房翻新记", text(diaries.getLayoutManager().findViewByPosition(0), R.id.item_title_tv));
    }
}
