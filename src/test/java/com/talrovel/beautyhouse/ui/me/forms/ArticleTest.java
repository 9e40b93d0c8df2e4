/*
 * Robolectric tests that open the article form on draft 61 against the local test servers, then
 * drive it by clicks and check toasts, the request log and the form's section list. Setup waits
 * until the draft's single section is built, so each test starts from a loaded form. The second
 * test builds the section editor by hand from the intent the form started, then passes the
 * editor's result back to the form.
 */
package com.talrovel.beautyhouse.ui.me.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.me.FormsServer;
import com.talrovel.beautyhouse.ui.me.fabuwenzhang.BianJiTuPianActivity;
import com.talrovel.beautyhouse.ui.me.fabuwenzhang.FaBuWenZhangActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A guide article draft is reopened and published with its type, and a picture section is added to it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Set again before every test, since JUnit runs each test method on a fresh instance.
     */
    private Activity article;
    private LinearLayout sections;

    @Before
    public void open() throws Exception {
        DiaryServer.server(); // for its log of the requests
        FormsServer.start();
        FormsServer.login();
        // The ID goes in as the int 61, yet the section editor later receives it as the string
        // "61".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuWenZhangActivity.class).putExtra("ID", 61);
        article = Robolectric.buildActivity(FaBuWenZhangActivity.class, intent).setup().get();
        sections = article.findViewById(R.id.linearlayout_bottom);
        // One child means the draft's only section is built, so the section added in the second
        // test lands at index 1.
        FormsServer.waitFor(() -> sections.getChildCount() == 1);
    }

    @Test
    public void theDraftIsFilledFromTheServerAndPublished() throws Exception {
        assertEquals("小户型收纳", ((EditText) article.findViewById(R.id.biaoti_et)).getText().toString());

        article.findViewById(R.id.fabu_btn).performClick();

        FormsServer.waitFor(article::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The leading space matches a whole type parameter of 3, not a value that merely ends in
        // 3. The request log is the failure message.
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains(" type=3"));
    }

    @Test
    public void aNewSectionIsFilledWithTheUploadedPicturesAndStory() throws Exception {
        article.findViewById(R.id.add_fl).performClick();
        sections.getChildAt(1).findViewById(R.id.linearlayout_ll).performClick();
        // Robolectric records the launch without starting it, so the editor is built by hand from
        // this intent.
        ShadowActivity.IntentForResult started = shadowOf(article).getNextStartedActivityForResult();
        assertEquals("61", started.intent.getStringExtra("WENZHANGID"));
        final Activity section = Robolectric.buildActivity(BianJiTuPianActivity.class, started.intent).setup().get();
        final RecyclerView pictures = section.findViewById(R.id.recycleview);
        FormsServer.tap(pictures, -1);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        // The story is typed only after the album pick has been added, with the count at 2.
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        ((EditText) section.findViewById(R.id.gushi_et)).setText("床下抽屉");
        section.findViewById(R.id.toolbar_right_tv).performClick();
        FormsServer.waitFor(section::isFinishing);

        // The result goes back with the same intent that started the editor. Idling the main
        // looper then runs whatever the form posts while handling it, before the new section's
        // text is checked.
        shadowOf(article).receiveResult(started.intent, shadowOf(section).getResultCode(), shadowOf(section).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("床下抽屉", ((TextView) sections.getChildAt(1).findViewById(R.id.item_tv)).getText().toString());
    }
}
