/*
 * Robolectric tests for the whole-house case form, a view pager whose page 0 holds the cover
 * fields and page 1 the list of spaces. Each test builds the form through the shared controller,
 * and the after method tears it down so the case id held on the activity class does not carry into
 * the next test. Category rows are saved into the local database before a new case is built, and
 * server data folders are switched to cover a case whose category ids are missing.
 */
package com.talrovel.beautyhouse.ui.me.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appserver.AppServer;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.mianji.bean.MianJiTypeData;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.TwoZuoPinTypeData;
import com.talrovel.beautyhouse.ui.me.FormsServer;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.FaBuZhengWuActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bianjitupian.BianJiTuPianActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A whole-house case is started and saved, an existing one is reopened, saved again and published, spaces are added. */
@RunWith(RobolectricTestRunner.class)
public class WholeHouseCaseTest {
    /**
     * Assigned in every test, because the after method uses it to destroy the screen.
     */
    private ActivityController<FaBuZhengWuActivity> controller;

    @Before
    public void setUp() throws Exception {
        FormsServer.start();
        FormsServer.login();
    }

    @After
    public void close() {
        // Closing the screen clears the case's id, as leaving it does in the app.
        controller.pause().stop().destroy();
    }

    private View page(int index) {
        // The pager's fragments are found by the tag FragmentPagerAdapter gives them, built from
        // the pager id and the page index. Only pages the pager has already created can be found,
        // and pages 0 and 1 are created here.
        return controller.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index).getView();
    }

    private void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void aNewCaseIsSavedAndItsSpacesUseTheNewId() throws Exception {
        // Each picker below takes index 0, so the case gets style 4, house type 2 and area 6.
        saveType("风格", 4, "北欧");
        saveType("户型", 2, "三居");
        MianJiTypeData area = new MianJiTypeData();
        area.id = 6;
        area.dict_name = "100㎡";
        DBHelper.db.save(area);
        controller = Robolectric.buildActivity(FaBuZhengWuActivity.class).setup();
        FragmentActivity form = controller.get();
        View cover = page(0);
        ViewPager pages = form.findViewById(R.id.viewPager);
        form.findViewById(R.id.toolbar_right_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // A save without a title shows the enter-title toast and leaves the pager on the cover
        // page.
        assertEquals(0, pages.getCurrentItem());

        cover.findViewById(R.id.addpic_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        // Idling adds the picked cover picture before the category pickers are used.
        shadowOf(Looper.getMainLooper()).idle();
        FormsServer.pick(form, R.id.fengge_ll, 0);
        FormsServer.pick(form, R.id.huxing_ll, 0);
        FormsServer.pick(form, R.id.mianji_ll, 0);
        type(cover, R.id.biaoti_et, "江景三居");
        type(cover, R.id.fengge_et, "简约");
        type(cover, R.id.mianji_et, "三室两厅");
        type(cover, R.id.kongjian_et, "南北通透");
        type(cover, R.id.zaojia_et, "20万");
        type(cover, R.id.weizhi_et, "滨江");
        form.findViewById(R.id.toolbar_right_tv).performClick();

        // The case id is held on the activity class, so it is read there. It becomes "21" once the
        // server's save reply is handled.
        FormsServer.waitFor(() -> "21".equals(FaBuZhengWuActivity.id));
        // A successful save moves the pager to the spaces page.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("4", ((TextView) cover.findViewById(R.id.fengge_tv)).getHint().toString());
        RecyclerView spaces = page(1).findViewById(R.id.recycleview);
        FormsServer.tap(spaces, 3);
        // This is the whole-house picture editor, a different class from the article's editor with
        // the same simple name.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(BianJiTuPianActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("21", started.getStringExtra("ZHENGWUID"));
        // The editor receives the new case id "21" and the name of the tapped space.
        assertEquals("客厅", started.getStringExtra("KONGJIANNAME"));
    }

    @Test
    public void anExistingCaseIsFilledFromTheServerAndPublished() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuZhengWuActivity.class).putExtra("ID", 12);
        controller = Robolectric.buildActivity(FaBuZhengWuActivity.class, intent).setup();
        final View cover = page(0);
        final RecyclerView spaces = page(1).findViewById(R.id.recycleview);
        // Both the single space and the title must be in, because the spaces list and the cover
        // fields fill separately.
        FormsServer.waitFor(() -> spaces.getAdapter().getItemCount() == 1
                && "江景三居".equals(((EditText) cover.findViewById(R.id.biaoti_et)).getText().toString()));
        assertEquals("4", ((TextView) cover.findViewById(R.id.fengge_tv)).getHint().toString());
        assertEquals("2", ((TextView) cover.findViewById(R.id.huxing_tv)).getHint().toString());
        assertEquals("6", ((TextView) cover.findViewById(R.id.mianji_tv)).getHint().toString());
        ViewPager pages = controller.get().findViewById(R.id.viewPager);
        controller.get().findViewById(R.id.toolbar_right_tv).performClick();
        // Saving again moves the pager to page 1 before publishing from the cover.
        FormsServer.waitFor(() -> pages.getCurrentItem() == 1);

        cover.findViewById(R.id.fabu_btn).performClick();

        FormsServer.waitFor(controller.get()::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCaseReopenedWithoutCategoryIdsKeepsThePrompts() throws Exception {
        // With this data the reopened case has no category ids, so each picker keeps its prompt as
        // the hint instead of an id.
        AppServer.start(new File("src/test/resources/forms-noids"));
        controller = Robolectric.buildActivity(FaBuZhengWuActivity.class, new Intent().putExtra("ID", 12)).setup();
        final View cover = page(0);
        FormsServer.waitFor(() -> "江景三居".equals(((EditText) cover.findViewById(R.id.biaoti_et)).getText().toString()));
        for (int field : new int[]{R.id.fengge_tv, R.id.huxing_tv, R.id.mianji_tv}) {
            assertEquals("请选择", ((TextView) cover.findViewById(field)).getHint().toString());
        }
    }

    @Test
    public void aNamedSpaceIsAddedOnceOnly() throws Exception {
        controller = Robolectric.buildActivity(FaBuZhengWuActivity.class).setup();
        View spacesPage = page(1);
        RecyclerView spaces = spacesPage.findViewById(R.id.recycleview);
        // A new case starts with 9 spaces in the list.
        assertEquals(9, spaces.getAdapter().getItemCount());

        addSpace(spacesPage, "客厅");
        // Adding a name already in the list is refused with a toast and changes nothing.
        assertEquals("客厅已经存在", ShadowToast.getTextOfLatestToast());
        addSpace(spacesPage, "衣帽间");

        // Only the new name is added, which takes the count from 9 to 10.
        assertEquals(10, spaces.getAdapter().getItemCount());
    }

    private void addSpace(View spacesPage, String name) {
        spacesPage.findViewById(R.id.add_fl).performClick();
        // Idling shows the name dialog, so the latest dialog below is that one.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.biaoti_et)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves a category row under the given parent name, such as style or house type, so that
     * pickers can offer it.
     */
    private void saveType(String father, int id, String name) throws Exception {
        TwoZuoPinTypeData row = new TwoZuoPinTypeData();
        row.fatherName = father;
        row.id = id;
        row.dict_name = name;
        DBHelper.db.save(row);
    }
}
