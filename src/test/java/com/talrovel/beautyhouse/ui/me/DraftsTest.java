/*
 * Exercises the drafts box and the publishing forms reopened from it, with FormsServer starting
 * AppServer on the forms folders. The drafts box keeps one RecyclerView per kind and shows a
 * kind's header only when that kind has drafts. Tapping a draft opens its form with the draft's
 * ID, and the form loads it from the server. A reopened form puts each chosen category's id into
 * that field's hint, and keeps the prompt hint when the draft has no ids. Saving a new diary twice
 * must send the id from the first save with the second save.
 */
package com.talrovel.beautyhouse.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import appserver.AppServer;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.CaoGaoXiangActivity;
import com.talrovel.beautyhouse.ui.me.caogaoxiang.adapter.RiJiAdapter;
import com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji.FaBuZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.fabuzuopinshipin.FaBuZuoPinShiPinActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drafts are listed by kind, a works video draft reopens in its own form, a house draft's avatar opens its author, a diary draft keeps its category ids, while drafts without ids keep the prompts, and a new diary saved twice as a draft stays one draft. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    @Test
    public void draftsAreListedByKindAVideoDraftReopensInItsFormAndAHouseDraftOpensItsAuthor() throws Exception {
        FormsServer.start();
        // The drafts box is opened with user 5 stored, as after a login.
        FormsServer.login();
        Activity screen = Robolectric.buildActivity(CaoGaoXiangActivity.class).setup().get();
        final RecyclerView videos = screen.findViewById(R.id.shipin_rv);
        FormsServer.waitFor(() -> videos.getAdapter().getItemCount() == 1);

        // On the forms data there are house drafts and no diary drafts, so only the house header
        // is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.zhengwu_tv).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.riji_tv).getVisibility());
        FormsServer.tap(videos, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(FaBuZuoPinShiPinActivity.class.getName(), started.getComponent().getClassName());
        // The video draft's id 44 is passed as ID so its form can reload that draft.
        assertEquals(44, started.getIntExtra("ID", 0));

        RecyclerView houses = screen.findViewById(R.id.zhengwu_rv);
        // Position -1 only lays the house list out, so the first holder exists before its avatar
        // is clicked directly.
        FormsServer.tap(houses, -1);
        houses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_head_iv).performClick();
        started = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The avatar opens the user page for id 5, the author of the house draft.
        assertEquals(5, started.getIntExtra("ID", 0));
    }

    @Test
    public void draftsReloadedWithoutSomeListsHideTheirHeaders() throws Exception {
        FormsServer.start();
        FormsServer.login();
        ActivityController<CaoGaoXiangActivity> controller = Robolectric.buildActivity(CaoGaoXiangActivity.class).setup();
        final Activity screen = controller.get();
        FormsServer.waitFor(() -> screen.findViewById(R.id.zhengwu_tv).getVisibility() == View.VISIBLE);

        // forms-noids has no house drafts. Pausing and resuming the screen reloads the box, which
        // must then hide the house header while keeping the video header.
        AppServer.start(new File("src/test/resources/forms-noids"));
        controller.pause().resume();
        FormsServer.waitFor(() -> screen.findViewById(R.id.zhengwu_tv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.shipin_tv).getVisibility());
    }

    @Test
    public void aReopenedDiaryDraftKeepsItsCategoryIds() throws Exception {
        FormsServer.start();
        // Opening the diary form with ID 11 loads that draft, and the wait on the title shows the
        // load has been applied.
        final Activity form = Robolectric.buildActivity(FaBuZhuangXiuRiJiActivity.class, new Intent().putExtra("ID", 11)).setup().get();
        FormsServer.waitFor(() -> "老房翻新".equals(((EditText) form.findViewById(R.id.titile_et)).getText().toString()));

        // The category ids of this draft, 2 and 4, are kept as the hints of huxing_tv and
        // fengge_tv.
        assertEquals("2", ((TextView) form.findViewById(R.id.huxing_tv)).getHint().toString());
        assertEquals("4", ((TextView) form.findViewById(R.id.fengge_tv)).getHint().toString());
    }

    @Test
    public void aNewDiarySavedTwiceAsADraftUpdatesTheDraftTheFirstSaveMade() throws Exception {
        DiaryServer.server(); // for its log of the requests
        FormsServer.start();
        FormsServer.login();
        // Three copies of one picture in target/picker-diary give the picker three files to
        // return, and picker.dir points the picker at that folder.
        File folder = new File("target/picker-diary");
        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            Files.copy(new File("src/test/resources/forms-picker/room.png").toPath(), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("picker.dir", folder.getAbsolutePath());
        final Activity form = Robolectric.buildActivity(FaBuZhuangXiuRiJiActivity.class).setup().get();
        final RecyclerView pictures = form.findViewById(R.id.item_rv);
        // Position -1 lays the list out so item 0's holder exists. Its image then opens a chooser
        // dialog, whose xiangce_tv option is clicked.
        FormsServer.tap(pictures, -1);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        // The list holds item 0 plus the three picked files, which makes 4.
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 4);
        ((EditText) form.findViewById(R.id.titile_et)).setText("老房翻新");
        ((EditText) form.findViewById(R.id.xiaoqumingcheng_et)).setText("阳光小区");
        // each row's picker hands back its choice
        int[] rows = {R.id.jingdu_ll, R.id.huxing_ll, R.id.fengge_ll, R.id.zhuangxiumoshi_ll, R.id.address_ll, R.id.shejishi_tv, R.id.shigongdui_tv};
        // Each answer pairs with the row at the same index. huxing_ll and fengge_ll also get an
        // ID, the address row gets CITY, and shejishi_tv gets designer and nick.
        Intent[] answers = {new Intent().putExtra("DATA", "水电"), new Intent().putExtra("DATA", "三居").putExtra("ID", 2),
                new Intent().putExtra("DATA", "北欧").putExtra("ID", 4), new Intent().putExtra("DATA", "全包"), new Intent().putExtra("CITY", "杭州"),
                new Intent().putExtra("designer", "7").putExtra("nick", "林设计"), new Intent().putExtra("designer", "安居施工队")};
        for (int i = 0; i < rows.length; i++) {
            form.findViewById(rows[i]).performClick();
            // Each row's request is answered with RESULT_OK and its answer. Idling the looper then
            // runs anything the result posted before the next row is clicked.
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answers[i]);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Waiting for the success toast makes sure the first save's answer is handled before the
        // second save is sent.
        form.findViewById(R.id.toolbar_right_tv).performClick();
        FormsServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.toolbar_right_tv).performClick();
        // Splitting on releaseDecorationDiary gives 3 parts once two saves are logged: the text
        // before the first save, then one part for each save.
        FormsServer.waitFor(() -> DiaryServer.requests().split("releaseDecorationDiary").length == 3);

        String[] saves = DiaryServer.requests().split("releaseDecorationDiary");
        // The first save carries no id. The second carries id=12, the draft the first save made,
        // so the draft is updated and no second draft is created.
        assertFalse(saves[1], saves[1].contains(" id="));
        assertTrue(saves[2], saves[2].contains(" id=12 "));
    }

    @Test
    public void draftsReopenedWithoutCategoryIdsKeepThePrompts() throws Exception {
        FormsServer.start();
        // FormsServer.start still sets the debounce flag and picker.dir. AppServer is then
        // restarted on forms-noids, whose drafts carry no category ids.
        AppServer.start(new File("src/test/resources/forms-noids"));
        final Activity diary = Robolectric.buildActivity(FaBuZhuangXiuRiJiActivity.class, new Intent().putExtra("ID", 11)).setup().get();
        final Activity video = Robolectric.buildActivity(FaBuZuoPinShiPinActivity.class, new Intent().putExtra("ID", 44)).setup().get();
        FormsServer.waitFor(() -> "老房翻新".equals(((EditText) diary.findViewById(R.id.titile_et)).getText().toString())
                && "客厅改造".equals(((EditText) video.findViewById(R.id.miaoshu_et)).getText().toString()));

        // Every category field in both forms must still show the prompt "请选择" as its hint.
        for (TextView field : new TextView[]{diary.findViewById(R.id.huxing_tv), diary.findViewById(R.id.fengge_tv),
                video.findViewById(R.id.fengge_tv), video.findViewById(R.id.kongjian_tv), video.findViewById(R.id.huxing_tv)}) {
            assertEquals("请选择", field.getHint().toString());
        }
    }

    @Test
    public void aDiaryDraftWithoutStageImagesShowsNoneOfTheRowsEarlierImages() throws Exception {
        FormsServer.start();
        FormsServer.login();
        Activity screen = Robolectric.buildActivity(CaoGaoXiangActivity.class).setup().get();
        final RecyclerView videos = screen.findViewById(R.id.shipin_rv);
        FormsServer.waitFor(() -> videos.getAdapter().getItemCount() == 1);
        RecyclerView diaries = screen.findViewById(R.id.riji_rv);
        // The diary adapter's data is replaced directly. First comes an item with a stage image,
        // then a bare ListBean. Each tap with -1 binds the list without clicking anything.
        RiJiAdapter adapter = (RiJiAdapter) diaries.getAdapter();
        ListBean withImages = new ListBean();
        withImages.setStage_images(Arrays.asList("http://img.example/stage.jpg"));
        adapter.replaceData(Arrays.asList(withImages));
        FormsServer.tap(diaries, -1);

        adapter.replaceData(Arrays.asList(new ListBean()));
        FormsServer.tap(diaries, -1);

        // Rebinding holder 0 with an item that has no stage images must make item_iv1 INVISIBLE,
        // instead of leaving the earlier image showing.
        assertEquals(View.INVISIBLE, diaries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv1).getVisibility());
    }
}
