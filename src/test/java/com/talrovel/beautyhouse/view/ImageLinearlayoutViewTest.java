/*
 * Loads whole-house case 301 into ZhengWuAnLiDetailsActivity and waits for its content list. It
 * then lays the list out by hand and taps the second picture of the first row. The tap must open
 * ShowPicActivity with that row's two picture URLs and position 1. The second test builds an
 * ImageLinearlayoutView on a bare activity and sets a one-picture list, then a two-picture list,
 * on the same view. After the second call the second image view must be visible and the third
 * hidden.
 */
package com.talrovel.beautyhouse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.ShowPicActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.Info;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import appserver.AppServer;

/**
 * Tapping a picture in a whole-house case's content row opens all that row's pictures, at the
 * one tapped; a reused row shows as many pictures as its new list holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLinearlayoutViewTest {

    @Test
    public void aTappedPictureOpensTheRowsPicturesAtIt() throws Exception {
        AppServer.start(new File("src/test/resources/shared"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhengWuAnLiDetailsActivity.class).putExtra("ID", 301);
        ZhengWuAnLiDetailsActivity details = Robolectric.buildActivity(ZhengWuAnLiDetailsActivity.class, intent).setup().get();
        RecyclerView rows = details.findViewById(R.id.content_rv);
        long end = System.currentTimeMillis() + 15000;
        // The list starts empty, so the loop idles the main looper and sleeps until at least one
        // row exists, failing after 15 s.
        while (rows.getAdapter().getItemCount() < 1) {
            if (System.currentTimeMillis() > end) {
                fail("no content rows");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Measuring 1080 wide and laying out at the measured height creates the row views, so
        // findViewHolderForAdapterPosition has a holder for position 0 rather than null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The first row holds two pictures, so its third image view is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.item_iv3).getVisibility());
        row.findViewById(R.id.item_iv2).performClick();

        Intent show = shadowOf(details).getNextStartedActivity();
        assertEquals(ShowPicActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(Arrays.asList("http://gallery.example/p/1.jpg", "http://gallery.example/p/2.jpg"), show.getSerializableExtra("DATA"));
        // POSITION is the index of the tapped view among the row's pictures: item_iv2 gives 1.
        assertEquals(1, show.getIntExtra("POSITION", -1));
    }

    @Test
    public void aReusedRowShowsEveryPictureOfItsNewList() {
        ImageLinearlayoutView row = new ImageLinearlayoutView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        Info one = new Info(), two = new Info();
        one.setImgUrl("http://gallery.example/p/1.jpg");
        two.setImgUrl("http://gallery.example/p/2.jpg");
        row.setImages(Arrays.asList(one));
        // Calling setImages again on the same view, as happens to a reused row, must show as many
        // image views as the new list has pictures.
        row.setImages(Arrays.asList(one, two));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_iv2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_iv3).getVisibility());
    }
}
