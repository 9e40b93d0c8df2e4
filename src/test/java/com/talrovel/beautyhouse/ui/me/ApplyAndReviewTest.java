/*
 * Robolectric tests of two forms in the me screens, each run by a logged-in user through helpers
 * inherited from MeScreens: the review of a provider (KouBeiPingJiaActivity) and the
 * member-upgrade application (UpVIPActivity). The review tests fill in the text and score fields
 * and check the toast for each refusal. One test then picks a picture from a local folder and sees
 * the review sent and the screen finish. The upgrade tests load an earlier refused application,
 * which comes prefilled, and either send it again or delete its picture and check the refusal.
 */
package com.talrovel.beautyhouse.ui.me;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.koubei.KouBeiPingJiaActivity;
import com.talrovel.beautyhouse.ui.me.vip.UpVIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Writing a review for a provider and applying for a member upgrade, each refused with no picture. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAndReviewTest extends MeScreens {

    @Test
    public void aReviewWithAScoreOver100IsRefusedThenSent() {
        logIn();
        Bundle extras = new Bundle();
        // The reviewed provider's id is passed as a long under "ID".
        extras.putLong("ID", 7);
        KouBeiPingJiaActivity activity = launch(KouBeiPingJiaActivity.class, extras);
        ((EditText) activity.findViewById(R.id.content_et)).setText("设计师很负责");
        ((EditText) activity.findViewById(R.id.manyidu_et)).setText("101");
        ((EditText) activity.findViewById(R.id.taidu_et)).setText("90");
        ((EditText) activity.findViewById(R.id.hudong_et)).setText("80");
        // 101 is refused with the satisfaction-score message, while 90 and 80 in the other fields
        // raise no message.
        click(activity.findViewById(R.id.commit_btn));
        assertEquals("请输入正确的满意度分数", ShadowToast.getTextOfLatestToast());
        // A refused review leaves the screen open.
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.manyidu_et)).setText("95");
        click(activity.findViewById(R.id.commit_btn));
        assertEquals("请选择至少1张图片", ShadowToast.getTextOfLatestToast());
        // The picker.dir property points the picture picker at the test pictures folder.
        System.setProperty("picker.dir", new File("src/test/resources/me/pictures").getAbsolutePath());
        RecyclerView pictures = activity.findViewById(R.id.selectpicview).findViewById(R.id.item_rv);
        // The first cell of the picture grid opens the choice dialog, and its album option picks
        // from picker.dir.
        click(row(pictures, 0).findViewById(R.id.item_iv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv));
        // The grid grows to two cells once the pick arrives on the main looper.
        waitUntil(() -> pictures.getAdapter().getItemCount() == 2);
        click(activity.findViewById(R.id.commit_btn));
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // A review sent with a success toast closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReviewWithAScoreInWordsIsRefused() {
        logIn();
        Bundle extras = new Bundle();
        extras.putLong("ID", 7);
        KouBeiPingJiaActivity activity = launch(KouBeiPingJiaActivity.class, extras);
        ((EditText) activity.findViewById(R.id.content_et)).setText("设计师很负责");
        ((EditText) activity.findViewById(R.id.manyidu_et)).setText("九十");
        click(activity.findViewById(R.id.commit_btn));
        assertEquals("请输入正确的满意度分数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedUpgradeIsPrefilledAndSentAgain() {
        logIn();
        Bundle extras = new Bundle();
        // The group id is passed as a String, not an int.
        extras.putString("group_id", "3");
        UpVIPActivity activity = launch(UpVIPActivity.class, extras);
        TextView commit = activity.findViewById(R.id.commit_btn);
        // An application refused earlier changes the commit button to this resend text once its
        // data arrives.
        waitUntil(() -> "审核未通过(可重新提交)".equals(commit.getText().toString()));
        // The form is prefilled from the earlier application, so commit can send it without new
        // input.
        assertEquals("杭州西湖区", ((TextView) activity.findViewById(R.id.et_address)).getText().toString());
        click(commit);
        waitUntil(() -> "提交成功,等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUpgradeWhosePictureIsDeletedIsRefused() {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("group_id", "3");
        UpVIPActivity activity = launch(UpVIPActivity.class, extras);
        RecyclerView pictures = activity.findViewById(R.id.recycleview);
        // The earlier application's pictures load into this grid, two cells in all.
        waitUntil(() -> pictures.getAdapter().getItemCount() == 2);
        click(row(pictures, 0).findViewById(R.id.item_delete_tv));
        click(activity.findViewById(R.id.commit_btn));
        // With its picture deleted the application is refused before anything is sent.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
