/*
 * Opens the full-screen picture viewer with three picture URLs and start position 1, under the
 * library's BaseApp as the application. The counter reads position plus one over the list size, so
 * it starts at 2/3. Calling setCurrentItem(2) must move it to 3/3 through the pager's page-change
 * handling.
 */
package com.talrovel.beautyhouse.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pictures full screen, opened at the picture tapped, the counter following the swipe. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.privarex.library.base.mvp.BaseApp.class)
public class ShowPicActivityTest {

    @Test
    public void opensAtTheTappedPicture() {
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("http://img.example/1.png",
                "http://img.example/2.png", "http://img.example/3.png"));
        // POSITION is zero-based, so 1 opens the second of the three pictures.
        Intent open = new Intent().putExtra("DATA", pictures).putExtra("POSITION", 1);
        ShowPicActivity viewer = Robolectric.buildActivity(ShowPicActivity.class, open).setup().get();
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.center_tv)).getText().toString());
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.center_tv)).getText().toString());
    }
}
