/*
 * Covers screens that hand a choice back to their caller, plus clearing the history and the points
 * page. Pickers are read through the activity's shadow: after a row is tapped and the confirm
 * button clicked, getResultCode and getResultIntent show what the caller would receive. shown
 * waits until a list holds a row and checks the first row's text, since the pickers are tapped by
 * position. The review adapter is also driven directly, changing a bean's group_id and rebinding
 * row 0 to check the score row follows it.
 */
package com.talrovel.beautyhouse.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.me.my.wodezhuangxiuriji.MyZhuangXiuRiJiActivity_LianJie;
import com.talrovel.beautyhouse.ui.me.wodekoubei.MyKouBeiActivity;
import com.talrovel.beautyhouse.ui.me.wodekoubei.adapter.MyKouBeiAdapter;
import com.talrovel.beautyhouse.ui.me.wodekoubei.bean.MyKouBeiBean;
import com.talrovel.beautyhouse.ui.me.wokanguode.WoKanGuoDeActivity;
import com.talrovel.beautyhouse.ui.me.xiaoxi.XiaoXiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a review or a diary for a whole-house post, the review linked to a case, clearing the
 * browsing history and my points with their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersAndHistoryTest extends MeScreens {

    /**
     * Waits until the adapter holds at least one item, then lays the list out and checks the text
     * of row 0 only.
     */
    private static RecyclerView shown(Activity activity, int id, String text) {
        RecyclerView list = activity.findViewById(id);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(textIn(row(list, 0), text));
        return list;
    }

    @Test
    public void aPickedReviewGoesBack() {
        logIn();
        Bundle extras = new Bundle();
        // from 0 opens the reviews so that a tapped row and tv_qd return its id 17 under the
        // lowercase key id.
        extras.putString("from", "0");
        MyKouBeiActivity activity = launch(MyKouBeiActivity.class, extras);
        RecyclerView list = shown(activity, R.id.rv_view, "工地很整洁");
        tap(list, 0);
        click(activity.findViewById(R.id.tv_qd));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(17, shadowOf(activity).getResultIntent().getIntExtra("id", 0));
    }

    @Test
    public void aCasesReviewShowsWithTheConstructorsScores() {
        // Opened without logIn, with from 1 and the case and review ids as String extras.
        Bundle extras = new Bundle();
        extras.putString("from", "1");
        extras.putString("publish_id", "3");
        extras.putString("mouth_id", "17");
        MyKouBeiActivity activity = launch(MyKouBeiActivity.class, extras);
        RecyclerView list = shown(activity, R.id.rv_view, "工地很整洁");
        assertTrue(textIn(row(list, 0), "施工工艺 90"));
        // The row, reused after an owner's review, shows the scores again.
        MyKouBeiBean.DataBean review = ((MyKouBeiAdapter) list.getAdapter()).getData().get(0);
        // notifyDataSetChanged rebinds row 0 in place, so each visibility read reflects only the
        // group_id just set: 1 hides zhuanye_tv, 3 shows it.
        review.setGroup_id("1");
        list.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.zhuanye_tv).getVisibility());
        review.setGroup_id("3");
        list.getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.zhuanye_tv).getVisibility());
    }

    @Test
    public void aPickedDiaryGoesBack() throws Exception {
        DiaryServer.server();
        startServer();
        logIn();
        Bundle extras = new Bundle();
        extras.putString("TITLE", "选择的日记");
        extras.putString("diary_id", "");
        MyZhuangXiuRiJiActivity_LianJie activity = launch(MyZhuangXiuRiJiActivity_LianJie.class, extras);
        RecyclerView list = shown(activity, R.id.recycleview, "老房翻新记");
        // The diary list call must carry uid 200 from logIn; the log is the failure message, so a
        // miss prints every request.
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("/api/Decorationdiary/index {uid=200 "));
        tap(list, 0);
        click(activity.findViewById(R.id.commit_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Unlike the review picker, this one returns its pick under the key ID.
        assertEquals(11, shadowOf(activity).getResultIntent().getIntExtra("ID", 0));
    }

    @Test
    public void historyIsClearedOnceConfirmed() {
        logIn();
        WoKanGuoDeActivity activity = launch(WoKanGuoDeActivity.class, new Bundle());
        click(activity.findViewById(R.id.menu_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The clear goes through a confirm dialog; its positive button is clicked and the 删除成功
        // toast is waited for.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pointsShowWithTheirRules() throws Exception {
        DiaryServer.server();
        startServer();
        logIn();
        Bundle extras = new Bundle();
        extras.putString("type", "9");
        XiaoXiActivity activity = launch(XiaoXiActivity.class, extras);
        TextView points = activity.findViewById(R.id.tv_jf);
        waitUntil(() -> "120".equals(points.getText().toString()));
        // The points call is logged with the token as its only parameter, unlike the list calls
        // that also send uid.
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://api.example/api/Member/myScore {token=token-me}"));
        click(activity.findViewById(R.id.toolbar_right_tv));
        // Waits until a dialog exists and is showing, as getLatestDialog can be null or an earlier
        // dialog right after the click.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog rules = ShadowDialog.getLatestDialog();
        RecyclerView list = rules.findViewById(R.id.rv_jifen);
        assertTrue(textIn(row(list, 0), "每日签到"));
    }
}
