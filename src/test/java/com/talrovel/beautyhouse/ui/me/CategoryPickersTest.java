/*
 * A Robolectric test of the multi-select spaces picker. It saves three space types to the local
 * database through DBHelper.db and opens KongJianType_Select_Mult, which lists them. It ticks the
 * last two rows, taps commit and then reads the result intent: DATA holds the first ticked name
 * and ID holds every ticked id joined with commas.
 */
package com.talrovel.beautyhouse.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.kongjian.bean.KongJianTypeData;
import com.talrovel.beautyhouse.ui.me.typeselect.KongJianType_Select_Mult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category pickers list the local tables and hand back what is ticked. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPickersTest {

    @Test
    public void theSpacesPickerHandsBackTheFirstTickedNameAndEveryTickedId() throws Exception {
        // FormsServer.start runs first so that DBHelper.db is ready for the saves below.
        FormsServer.start();
        String[] names = {"客厅", "卧室", "厨房"};
        int[] ids = {3, 7, 12};
        // The rows saved here are listed in that order: 客厅 with id 3, 卧室 with id 7 and 厨房 with id
        // 12.
        for (int i = 0; i < names.length; i++) {
            KongJianTypeData row = new KongJianTypeData();
            row.id = ids[i];
            row.dict_name = names[i];
            DBHelper.db.save(row);
        }
        Activity activity = Robolectric.buildActivity(KongJianType_Select_Mult.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);

        // Ticks rows 1 and 2, 卧室 and 厨房, and leaves 客厅 unticked.
        FormsServer.tap(list, 1);
        FormsServer.tap(list, 2);
        activity.findViewById(R.id.commit_btn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("卧室", result.getStringExtra("DATA"));
        // The ids of the ticked rows are joined in list order with a comma and no spaces: 7 and 12
        // give "7,12".
        assertEquals("7,12", result.getStringExtra("ID"));
    }
}
