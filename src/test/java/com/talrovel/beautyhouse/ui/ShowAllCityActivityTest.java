package com.talrovel.beautyhouse.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city picker hands back the tapped city. */
@RunWith(RobolectricTestRunner.class)
public class ShowAllCityActivityTest {

    @Test
    public void tappedCityIsHandedBack() throws Exception {
        PartD.server();
        ShowAllCityActivity picker = Robolectric.buildActivity(ShowAllCityActivity.class).setup().get();
        RecyclerView letters = picker.findViewById(R.id.recycleview);
        PartD.until(() -> PartD.count(letters) == 26);

        int s = 18;
        PartD.tap(letters, s);
        RecyclerView cities = letters.findViewHolderForAdapterPosition(s).itemView.findViewById(R.id.data_rv);
        PartD.tap(cities, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("深圳", shadowOf(picker).getResultIntent().getStringExtra("CITY"));
        assertEquals(440300, shadowOf(picker).getResultIntent().getIntExtra("ID", 0));
    }
}
