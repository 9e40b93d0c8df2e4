/*
 * Robolectric tests drive the ledger list, the record form in its edit and new modes, the type
 * picker screen and the record detail, all against HomeServer data with a signed-in user. The ID
 * extra "77" opens an existing record, and an empty ID opens a new one. newForm waits until the
 * type grid and the form's oneTypes list are filled. send fills the required fields, submits the
 * form and returns what was printed to System.out meanwhile, which tests search for the parameters
 * that were sent.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.HomeServer;
import com.talrovel.beautyhouse.ui.main.jizhangben.jiyibi.adapter.PicShowAdapter;
import com.talrovel.beautyhouse.view.bean.PicBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The ledger: its list, a record opened for editing and sent, a record's detail page. */
@RunWith(RobolectricTestRunner.class)
public class JiZhangBenActivityTest {

    @Before
    public void setUp() throws Exception {
        HomeServer.server();
        HomeServer.login();
    }

    @Test
    public void ledgerShowsTotalAndOpensARecordByItsId() {
        JiZhangBenActivity ledger = Robolectric.buildActivity(JiZhangBenActivity.class).setup().get();
        TextView total = ledger.findViewById(R.id.total_money_tv);
        RecyclerView groups = ledger.findViewById(R.id.jizhangben_rv);
        // Once loaded, the ledger holds one group, and the total view shows 3500.
        HomeServer.until(() -> HomeServer.count(groups) == 1);
        assertEquals("3500", total.getText().toString());

        // Tapping the group makes its nested record list reachable. That list holds two records,
        // and its second row must open record "78" as a String ID.
        HomeServer.tap(groups, 0);
        RecyclerView records = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_rv);
        assertEquals(2, HomeServer.count(records));
        HomeServer.tap(records, 1);
        Intent record = shadowOf(ledger).getNextStartedActivity();
        assertEquals(JiYiBiActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("78", record.getStringExtra("ID"));
    }

    @Test
    public void editedRecordIsSentAndTheFormClosesWithOk() {
        // The record ID is a String extra, matching the form the ledger list passes.
        Intent edit = new Intent().putExtra("ID", "77");
        JiYiBiActivity form = Robolectric.buildActivity(JiYiBiActivity.class, edit).setup().get();
        EditText money = form.findViewById(R.id.money_et);
        // The money field shows 3000 only once the record has loaded, and the type view must show
        // the record's stored type text.
        HomeServer.until(() -> "3000".equals(money.getText().toString()));
        assertEquals("材料费-瓷砖", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());

        money.setText("3200");
        // After the amount changes, sending must close the form with RESULT_OK and the success
        // toast.
        form.findViewById(R.id.commit_btn).performClick();
        HomeServer.until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typePickedInTheFormsGridIsSentAsOnTheTypeScreen() throws Exception {
        JiYiBiActivity form = newForm();
        // Picking grid index 1 must put that type's name into the type view.
        HomeServer.tap(form.findViewById(R.id.two_rv), 1); // the stand-in lists 材料费 (5), 施工费 (6) under every tab
        assertEquals("施工费", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        String sent = send(form);
        // The leading spaces and the closing brace in the searched text match whole parameters:
        // cat_name must end right after the name, and status=0 must be the last parameter.
        assertTrue(sent, sent.contains(" cat_one_id=5 cat_name=施工费 ") && sent.contains(" status=0}"));
    }

    @Test
    public void lastTypePickedIsShownAndSentWhetherInTheGridOrOnTheTypeScreen() throws Exception {
        JiYiBiActivity form = newForm();
        TextView type = form.findViewById(R.id.tv_type);
        // Grid index 2 is the third tile, which opens a dialog for typing a type; its OK button
        // puts the typed text into the type view.
        HomeServer.tap(form.findViewById(R.id.two_rv), 2);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edittext)).setText("灯具");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals("灯具", type.getText().toString());

        // The type screen is then opened from ll_type and built from the started intent. Tapping
        // row 1 of its first group's inner list must close it and replace the typed text, so the
        // last pick wins.
        form.findViewById(R.id.ll_type).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(JiZhangBenTypeActivity.class.getName(), pick.getComponent().getClassName());
        JiZhangBenTypeActivity types = Robolectric.buildActivity(JiZhangBenTypeActivity.class, pick).setup().get();
        RecyclerView groups = types.findViewById(R.id.rv_type);
        HomeServer.until(() -> HomeServer.count(groups) == 2);
        HomeServer.tap(HomeServer.row(groups, 0).findViewById(R.id.rv_lv1), 1);
        assertTrue(types.isFinishing());
        assertEquals("水泥", type.getText().toString());
        // Both pick paths must send the same cat_one_id, 5, with the last picked name as cat_name.
        String sent = send(form);
        assertTrue(sent, sent.contains(" cat_one_id=5 cat_name=水泥 ") && sent.contains(" status=0}"));
    }

    /** A new record's form, once its grid (and 自定义) and the first-level list are in. */
    private static JiYiBiActivity newForm() {
        // An empty ID opens the form for a new record.
        JiYiBiActivity form = Robolectric.buildActivity(JiYiBiActivity.class, new Intent().putExtra("ID", "")).setup().get();
        // Three tiles in the grid and a non-empty oneTypes list, read by reflection, mark the form
        // as ready for picks.
        HomeServer.until(() -> HomeServer.count(form.findViewById(R.id.two_rv)) == 3
                && !ReflectionHelpers.<List<?>>getField(form, "oneTypes").isEmpty());
        return form;
    }

    /** Fills what the form requires, sends it and gives the stand-in's log of the sending. */
    private static String send(JiYiBiActivity form) throws Exception {
        ((EditText) form.findViewById(R.id.money_et)).setText("800");
        ((EditText) form.findViewById(R.id.et_pj)).setText("师傅认真");
        ((RatingBar) form.findViewById(R.id.rb_star)).setRating(4);
        // System.out is swapped for an autoflushing UTF-8 stream so non-ASCII text in the printed
        // output is kept, and the finally block restores the old stream even if the wait fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            form.findViewById(R.id.commit_btn).performClick();
            HomeServer.until(form::isFinishing);
        } finally {
            System.setOut(out);
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Decoding with UTF-8 matches the encoding the capturing stream was given above.
        return log.toString("UTF-8");
    }

    @Test
    public void galleryPhotosGoBeforeTheCameraTile() {
        // The picker.dir property is set before the form is built, and a System property stays set
        // for the rest of the JVM run.
        System.setProperty("picker.dir", new File("src/test/resources/home/pictures").getAbsolutePath());
        JiYiBiActivity form = Robolectric.buildActivity(JiYiBiActivity.class, new Intent().putExtra("ID", "")).setup().get();
        RecyclerView photos = form.findViewById(R.id.item_rv);
        // A new form starts with one photo tile, the one whose image opens the photo source
        // dialog.
        assertEquals(1, HomeServer.count(photos));
        HomeServer.row(photos, 0).findViewById(R.id.item_iv).performClick();
        // xiangce_tv in that dialog takes the gallery path.
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();

        HomeServer.until(() -> HomeServer.count(photos) == 2);
        List<PicBean> shown = ((PicShowAdapter) photos.getAdapter()).getData();
        // The picked file goes to index 0, and the tile whose path is "camera" must stay last.
        assertTrue(shown.get(0).filePath.endsWith("ledger.png"));
        assertEquals("camera", shown.get(1).filePath);
    }

    @Test
    public void aPhotoTakenWhileTheFormWasRecreatedIsAdded() {
        // The controller is kept so the same form can be recreated after the camera is chosen.
        ActivityController<JiYiBiActivity> controller = Robolectric.buildActivity(JiYiBiActivity.class, new Intent().putExtra("ID", "")).setup();
        HomeServer.row(controller.get().findViewById(R.id.item_rv), 0).findViewById(R.id.item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.takecamera_tv).performClick();

        // recreate builds a new activity instance, and the camera result below goes to that new
        // instance, so the form must keep its photo state across recreation.
        JiYiBiActivity form = controller.recreate().get(); // e.g. the screen turned while the camera was open
        // The result carries the camera request code and an empty intent. The list must then hold
        // two entries, with the new .jpg first.
        shadowOf(form).callOnActivityResult(JiYiBiActivity.REQUEST_CODE_CAMERA, Activity.RESULT_OK, new Intent());
        List<PicBean> shown = ((PicShowAdapter) ((RecyclerView) form.findViewById(R.id.item_rv)).getAdapter()).getData();
        assertEquals(2, shown.size());
        assertTrue(shown.get(0).filePath.endsWith(".jpg"));
    }

    @Test
    public void recordDetailShowsTheRecord() {
        Intent show = new Intent().putExtra("ID", "77");
        JiYiBiDetailActivity detail = Robolectric.buildActivity(JiYiBiDetailActivity.class, show).setup().get();
        TextView money = detail.findViewById(R.id.tv_money);
        // The detail shows the amount with a ￥ prefix once loaded, and the whole window text must
        // contain the record's other text.
        HomeServer.until(() -> money.getText().toString().equals("￥3000"));
        assertTrue(HomeServer.text(detail.getWindow().getDecorView()).contains("东鹏"));
        assertEquals(1, HomeServer.count(detail.findViewById(R.id.item_rv)));
    }
}
