/*
 * Drives two screens for one space of a whole-house case under Robolectric. Both tests start their
 * screen with an intent that setUp builds after calling FormsServer.start and login; it carries a
 * case id and a space name. The first test adds a picture through the first tile's album choice,
 * types a story, publishes, and reads the space list the screen returns as its result. The second
 * test lists a space's pictures and deletes one, expecting the screen's success toast. Each test
 * gives the shared intent its own activity class through setClass.
 */
package com.talrovel.beautyhouse.ui.me.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.FormsServer;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bean.KongJianData;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.bianjitupian.BianJiTuPianActivity;
import com.talrovel.beautyhouse.ui.me.fabuzhengwu.tupiandetails.TuPianDetalisActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pictures of one space of a whole-house case are uploaded and managed. */
@RunWith(RobolectricTestRunner.class)
public class WholeHouseSpacesTest {
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        FormsServer.start();
        FormsServer.login();
        // setUp runs before each test, so each test gets a fresh Intent and one test's setClass
        // never carries into another.
        intent = new Intent().putExtra("ZHENGWUID", "12").putExtra("KONGJIANNAME", "客厅");
    }

    @Test
    public void picturesAndAStoryAreUploadedAndTheSpacesGoBack() throws Exception {
        final Activity screen = Robolectric.buildActivity(BianJiTuPianActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), BianJiTuPianActivity.class)).setup().get();
        final RecyclerView pictures = screen.findViewById(R.id.recycleview);
        FormsServer.tap(pictures, -1);
        // Tapping the first tile's image shows a dialog, and the album entry xiangce_tv in that
        // dialog is clicked next.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        // Waiting for a count of 2 keeps the story from being typed and published before the album
        // picture is in the list.
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        ((EditText) screen.findViewById(R.id.gushi_et)).setText("朝南的客厅");
        screen.findViewById(R.id.but_fabu02).performClick();

        // Publishing ends with the screen finishing, and its result intent carries the spaces
        // under DATAS as a serializable List.
        FormsServer.waitFor(screen::isFinishing);
        List<KongJianData> spaces = (List<KongJianData>) shadowOf(screen).getResultIntent().getSerializableExtra("DATAS");
        // The first returned space must count exactly the one picture added above.
        assertEquals(1, spaces.get(0).img_count);
    }

    @Test
    public void aSpacesPicturesAreListedAndOneIsDeleted() throws Exception {
        final Activity screen = Robolectric.buildActivity(TuPianDetalisActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), TuPianDetalisActivity.class)).setup().get();
        final RecyclerView pictures = screen.findViewById(R.id.recycleview);
        // This case and space give two pictures, so both rows exist before anything is tapped.
        FormsServer.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        FormsServer.tap(pictures, -1);
        assertEquals(View.GONE, pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_fabu_tv).getVisibility());

        // Deletion is checked only through the toast text below, not through the row count.
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_shanchu_tv).performClick();

        FormsServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
