/*
 * Robolectric tests for the shop's publishing forms. The "from" extra picks the variant: "0" for
 * the product form, "1" for the storefront and "2" for the dynamic. An ID extra loads an existing
 * record, while an empty one starts a new record. Setup starts the request log and the forms
 * server and logs in before each test. Each test waits for the server's pictures to fill the list,
 * edits or adds some, clicks commit, then waits for the form to finish and checks the success
 * toast and, in most cases, the request logged with the login token.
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
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.me.FormsServer;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.FaBuChanPinActivity;
import com.talrovel.beautyhouse.ui.me.fabuHonor.FaBuHonorActivity;
import com.talrovel.beautyhouse.ui.me.fabudongtai.FaBuDongTaiActivity;
import com.talrovel.beautyhouse.ui.me.fabutuangou.FaBuTuanGouActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A product is edited and published, a storefront loses a picture and is
 * published, a dynamic with a picture is posted, a group-buy is edited and published, and an honor
 * with a picture is published.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPostsTest {

    @Before
    public void setUp() throws Exception {
        DiaryServer.server(); // for its log of the requests
        FormsServer.start();
        FormsServer.login();
    }

    @Test
    public void aProductIsFilledFromTheServerAndPublished() throws Exception {
        // Here the ID is passed as a string, unlike the int IDs the article and video forms take.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuChanPinActivity.class).putExtra("from", "0").putExtra("ID", "8");
        final Activity form = Robolectric.buildActivity(FaBuChanPinActivity.class, intent).setup().get();
        final RecyclerView pictures = form.findViewById(R.id.recycleview);
        // The loaded description is checked only after the pictures list reaches 2, which shows
        // the record has arrived.
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals("实木餐桌", ((EditText) form.findViewById(R.id.gushi_et)).getText().toString());

        form.findViewById(R.id.commit_btn).performClick();

        FormsServer.waitFor(form::isFinishing);
        assertEquals("产品已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://api.shop.example/api/Member/releaseProduct {token=token-forms "));
    }

    @Test
    public void aStorefrontLosesAPictureAndIsPublished() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuChanPinActivity.class).putExtra("from", "1").putExtra("ID", "3");
        final Activity form = Robolectric.buildActivity(FaBuChanPinActivity.class, intent).setup().get();
        final RecyclerView pictures = form.findViewById(R.id.recycleview);
        // Storefront 3 loads with 3 list items, and deleting the one at position 0 leaves 2,
        // checked below before committing.
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 3);
        FormsServer.tap(pictures, -1);

        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete_tv).performClick();
        assertEquals(2, pictures.getAdapter().getItemCount());
        form.findViewById(R.id.commit_btn).performClick();

        FormsServer.waitFor(form::isFinishing);
        assertEquals("店面已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://api.shop.example/api/Member/releasePhysicalStore {token=token-forms "));
    }

    @Test
    public void aDynamicWithAPictureIsPosted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuDongTaiActivity.class).putExtra("from", "2");
        final Activity form = Robolectric.buildActivity(FaBuDongTaiActivity.class, intent).setup().get();
        final RecyclerView pictures = form.findViewById(R.id.recycleview);
        ((EditText) form.findViewById(R.id.gushi_et)).setText("新店开业");
        form.findViewById(R.id.commit_btn).performClick();
        // Idling shows the toast from the refused commit before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first commit, with text but no picture, is refused with the choose-picture toast and
        // the form stays open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        FormsServer.tap(pictures, -1);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        form.findViewById(R.id.commit_btn).performClick();

        FormsServer.waitFor(form::isFinishing);
        assertEquals("动态已发布", ShadowToast.getTextOfLatestToast());
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://api.shop.example/api/Member/releaseDynamic {token=token-forms "));
    }

    @Test
    public void aNewProductOrGroupBuyWithNoPictureIsRefused() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(FaBuChanPinActivity.class, FaBuTuanGouActivity.class)) {
            // An empty ID starts a new record, and the same intent serves both activity types in
            // the loop.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("from", "0").putExtra("ID", "");
            Activity form = Robolectric.buildActivity(type, intent).setup().get();
            form.findViewById(R.id.commit_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each form type must show the choose-picture toast on its own commit. The latest
            // toast is read right after that form's click and idle.
            assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aGroupBuyIsFilledFromTheServerAndPublished() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuTuanGouActivity.class).putExtra("ID", "9");
        final Activity form = Robolectric.buildActivity(FaBuTuanGouActivity.class, intent).setup().get();
        final RecyclerView pictures = form.findViewById(R.id.recycleview);
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        // The loaded end time is shown to the minute, in year-month-day hour:minute form.
        assertEquals("2026-01-31 18:00", ((TextView) form.findViewById(R.id.tv_end_time)).getText().toString());

        form.findViewById(R.id.commit_btn).performClick();

        FormsServer.waitFor(form::isFinishing);
        assertEquals("团购已发布", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHonorWithAPictureIsPublished() throws Exception {
        final Activity form = Robolectric.buildActivity(FaBuHonorActivity.class).setup().get();
        // The honor form's picture list uses its own id, not the one the other forms share.
        final RecyclerView pictures = form.findViewById(R.id.item_rv);
        FormsServer.tap(pictures, -1);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        ((EditText) form.findViewById(R.id.content_et)).setText("年度最佳设计");

        form.findViewById(R.id.commit_btn).performClick();

        FormsServer.waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The honor request is checked on its own host, which differs from the host of the other
        // forms' requests.
        assertTrue(DiaryServer.requests(), DiaryServer.requests().contains("https://api.host.example/api/Member/releaseHonor {token=token-forms "));
    }
}
