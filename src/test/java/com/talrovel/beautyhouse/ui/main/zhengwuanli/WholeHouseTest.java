package com.talrovel.beautyhouse.ui.main.zhengwuanli;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.PartBScreens;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.ZhengWuAnLiDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Whole-house cases: the filtered list and a case's details, against the part B data.
 */
@RunWith(RobolectricTestRunner.class)
public class WholeHouseTest extends PartBScreens {

    @Test
    public void casesAreListedAndATabOpensItsOptions() {
        Bundle extras = new Bundle();
        extras.putString("TITLE", "整屋案例");
        ZhengWuAnLiActivity activity = launch(ZhengWuAnLiActivity.class, extras);
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.item_rl_1).performClick();
        RecyclerView options = activity.findViewById(R.id.show_type_rv);
        waitUntil(() -> options.getVisibility() == View.VISIBLE && options.getAdapter().getItemCount() == 2);
    }

    @Test
    public void caseDetailsShowTheCaseAndItsDesigner() {
        Bundle extras = new Bundle();
        extras.putInt("ID", 301);
        ZhengWuAnLiDetailsActivity activity = launch(ZhengWuAnLiDetailsActivity.class, extras);
        TextView title = activity.findViewById(R.id.title_tv);
        waitUntil(() -> "九十平北欧三居".equals(title.getText().toString()));
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.address_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_sjs).getVisibility());
    }
}
