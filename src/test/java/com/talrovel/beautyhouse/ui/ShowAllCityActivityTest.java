/*
 * Opens the city picker straight after starting the server, so the screen is built before the city
 * list comes back, and checks that the letter list still fills to 26 rows. Tapping a letter row
 * shows its nested city list. Tapping a city sets RESULT_OK with the city's name and id, and the
 * 全国 button hands back the whole country instead.
 */
package com.talrovel.beautyhouse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.talrovel.beautyhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city picker, opened before the city list arrives, hands back the tapped city or 全国. */
@RunWith(RobolectricTestRunner.class)
public class ShowAllCityActivityTest {

    @Test
    public void openedBeforeTheListArrivesItHandsBackTheTappedCityOrTheWholeCountry() throws Exception {
        HomeServer.server();
        Intent open = new Intent().putExtra("fwqy", "0");
        ShowAllCityActivity picker = Robolectric.buildActivity(ShowAllCityActivity.class, open).setup().get();
        RecyclerView letters = picker.findViewById(R.id.recycleview);
        HomeServer.until(() -> HomeServer.count(letters) == 26);

        // Row 18 holds the city read below as the second entry of its nested list.
        int s = 18;
        HomeServer.tap(letters, s);
        // The city list sits inside the letter's row, so it is found under that row's view holder
        // after the tap has laid it out.
        RecyclerView cities = letters.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.data_rv);
        HomeServer.tap(cities, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("深圳", shadowOf(picker).getResultIntent().getStringExtra("CITY"));
        assertEquals(440300, shadowOf(picker).getResultIntent().getIntExtra("ID", 0));

        ((ViewGroup) picker.findViewById(R.id.letterview)).getChildAt(1 + s).performClick(); // after the ↑
        // The letter bar's first child is the ↑ entry, so letter s is child 1 + s. Tapping it
        // scrolls the list smoothly instead of jumping.
        assertTrue(letters.getLayoutManager().isSmoothScrolling());
        picker.findViewById(R.id.tv_qg).performClick();
        assertEquals("全国", shadowOf(picker).getResultIntent().getStringExtra("CITY"));
    }
}
