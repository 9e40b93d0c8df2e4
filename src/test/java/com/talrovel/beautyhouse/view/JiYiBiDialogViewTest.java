/*
 * Opens the expense form JiYiBiActivity and waits until its category list has at least two rows.
 * The row at position 1 must read 自定义. Tapping that row shows a dialog: confirming with an empty
 * name gives the toast 请输入自定义名称 and keeps the dialog open. Confirming with the name 灯具 closes the
 * dialog and puts that name in the row. The row helper reads a row's text whether the item view is
 * itself a TextView or holds one under item_tv.
 */
package com.talrovel.beautyhouse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.jizhangben.JiYiBiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

/** Recording an expense, tapping 自定义 asks for a name and renames that category in the list. */
@RunWith(RobolectricTestRunner.class)
public class JiYiBiDialogViewTest {

    private static String row(RecyclerView list, int position) {
        // The list is laid out again on each call, so a read after the rename sees the row as
        // bound from the current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return item instanceof TextView ? ((TextView) item).getText().toString()
                : ((TextView) item.findViewById(R.id.item_tv)).getText().toString();
    }

    @Test
    public void customCategoryIsRenamedThroughTheDialog() throws Exception {
        AppServer.start(new File("src/test/resources/shared"));
        JiYiBiActivity form = Robolectric.buildActivity(JiYiBiActivity.class).setup().get();
        RecyclerView types = form.findViewById(R.id.two_rv);
        long end = System.currentTimeMillis() + 15000;
        // Two rows are needed because the 自定义 row checked next sits at position 1.
        while (types.getAdapter().getItemCount() < 2) {
            if (System.currentTimeMillis() > end) {
                fail("no categories");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("自定义", row(types, 1));
        types.findViewHolderForAdapterPosition(1).itemView.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_btn).performClick();
        // Idling runs what the click posted, such as the toast, before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入自定义名称", ShadowToast.getTextOfLatestToast());
        // An empty name must leave the dialog open, so the same Dialog object takes the second
        // try.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edittext)).setText("灯具");
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("灯具", row(types, 1));
    }
}
