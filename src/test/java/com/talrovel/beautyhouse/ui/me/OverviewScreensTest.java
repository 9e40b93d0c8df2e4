/*
 * Drives the personal center, its edit form, a provider's review page, the collections and follows
 * overviews and the browsing history, each against AppServer replies. Each test launches one
 * screen with its extras, waits until one field shows a value from the reply, then checks the
 * other fields or the intent a tap starts. The edit test chains two screens: the intent the center
 * records is relaunched with launch, so the form gets the same extras.
 */
package com.talrovel.beautyhouse.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.GeRenZhongXinActivity;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.ModefyGeRenZhongXinActivity;
import com.talrovel.beautyhouse.ui.me.jingyanvideo.JingYanVideoActivity;
import com.talrovel.beautyhouse.ui.me.koubei.KouBeiActivity;
import com.talrovel.beautyhouse.ui.me.mycollection.MyCollectionActivity;
import com.talrovel.beautyhouse.ui.me.wodeguanzhu.WoDeGuanZhuActivity;
import com.talrovel.beautyhouse.ui.me.wokanguode.WoKanGuoDeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal center and editing it, a provider's reviews, the collections and follows overviews
 * and the browsing history.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewScreensTest extends MeScreens {

    /**
     * Reads a view's text as a String; the view at id must be a TextView or the cast throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCenterShowsTheDesignersProfile() {
        logIn();
        Bundle extras = new Bundle();
        // group_id is passed as a String; the fields asserted below are the ones this screen fills
        // for group 2.
        extras.putString("group_id", "2");
        GeRenZhongXinActivity activity = launch(GeRenZhongXinActivity.class, extras);
        // Only the nickname is waited on; sex, address and company are read right after, so they
        // must be set no later than it.
        waitUntil(() -> "李设计".equals(text(activity, R.id.nickname_tv)));
        assertEquals("女", text(activity, R.id.sex_tv));
        assertEquals("杭州", text(activity, R.id.address_tv));
        assertEquals("美家设计", text(activity, R.id.ssgs_tv));
    }

    @Test
    public void theEditedProfileIsSent() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("group_id", "2");
        GeRenZhongXinActivity center = launch(GeRenZhongXinActivity.class, extras);
        waitUntil(() -> "李设计".equals(text(center, R.id.nickname_tv)));
        // Robolectric records the started activity without running it, so the test builds the
        // editor itself from the recorded intent.
        click(center.findViewById(R.id.toolbar_right_tv));
        Intent edit = shadowOf(center).getNextStartedActivity();
        assertEquals(ModefyGeRenZhongXinActivity.class.getName(), edit.getComponent().getClassName());
        ModefyGeRenZhongXinActivity activity = launch(ModefyGeRenZhongXinActivity.class, edit.getExtras());
        // Asserted right after launch with no wait, so the form must fill the nickname from these
        // extras or during setup.
        assertEquals("李设计", text(activity, R.id.nickname_et));
        ((EditText) activity.findViewById(R.id.nickname_et)).setText("李大设计");
        // Save is the toolbar_right_fl frame here, not the toolbar_right_tv view used on the
        // center.
        click(activity.findViewById(R.id.toolbar_right_fl));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewsShowTheAveragesAndTheList() {
        // No logIn here: the page opens with only a TITLE String and a long ID.
        Bundle extras = new Bundle();
        extras.putString("TITLE", "他的口碑");
        extras.putLong("ID", 7);
        KouBeiActivity activity = launch(KouBeiActivity.class, extras);
        // The average and the list are waited on one after the other, so neither is read before it
        // is filled.
        waitUntil(() -> "96".equals(text(activity, R.id.manyidu_tv)));
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(list, "施工很规范"));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.add_rl).getVisibility());
    }

    @Test
    public void collectionsShowEachCountAndOpenTheVideoList() {
        logIn();
        MyCollectionActivity activity = launch(MyCollectionActivity.class, new Bundle());
        // Only this count is waited on; the video count beside it is read afterwards, so both must
        // be set together.
        waitUntil(() -> "8".equals(text(activity, R.id.zhuangxiuhuati_tv)));
        assertEquals("3", text(activity, R.id.zhengtaozuopinshipin_tv));
        click(activity.findViewById(R.id.zuopinshipin_ll));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JingYanVideoActivity.class.getName(), next.getComponent().getClassName());
        // JingYanVideoActivity.FROM carries the label 收藏的作品视频 to the video list it opens.
        assertEquals("收藏的作品视频", next.getStringExtra(JingYanVideoActivity.FROM));
    }

    @Test
    public void followsShowTheDesignerTopicAndDiaryCounts() {
        logIn();
        WoDeGuanZhuActivity activity = launch(WoDeGuanZhuActivity.class, new Bundle());
        // Topics are waited on; the diary and designer counts are read after it without another
        // wait.
        waitUntil(() -> "6".equals(text(activity, R.id.huati_tv)));
        assertEquals("4", text(activity, R.id.riji_tv));
        assertEquals("2", text(activity, R.id.shejishi_tv));
    }

    @Test
    public void historyIsGroupedByDay() {
        logIn();
        WoKanGuoDeActivity activity = launch(WoKanGuoDeActivity.class, new Bundle());
        RecyclerView days = activity.findViewById(R.id.recycleview);
        waitUntil(() -> textIn(days, "小户型收纳指南"));
        assertTrue(textIn(days, "我家的装修日记"));
        // Both titles sit in one day group, so the adapter holds a single item although two
        // entries show.
        assertEquals(1, days.getAdapter().getItemCount());
    }
}
