package com.talrovel.beautyhouse.ui.me.forms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.me.PartF;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.FaBuChanPinActivity;
import com.talrovel.beautyhouse.ui.me.fabudongtai.FaBuDongTaiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F21 and F23: a product is edited and published, and a dynamic with a picture is posted. */
@RunWith(RobolectricTestRunner.class)
public class ShopPostsTest {

    @Before
    public void setUp() throws Exception {
        PartF.start();
        PartF.login();
    }

    @Test
    public void aProductIsFilledFromTheServerAndPublished() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuChanPinActivity.class).putExtra("from", "0").putExtra("ID", "8");
        final Activity form = Robolectric.buildActivity(FaBuChanPinActivity.class, intent).setup().get();
        final RecyclerView pictures = form.findViewById(R.id.recycleview);
        PartF.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals("实木餐桌", ((EditText) form.findViewById(R.id.gushi_et)).getText().toString());

        form.findViewById(R.id.commit_btn).performClick();

        PartF.waitFor(form::isFinishing);
        assertEquals("产品已发布", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDynamicWithAPictureIsPosted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaBuDongTaiActivity.class).putExtra("from", "2");
        final Activity form = Robolectric.buildActivity(FaBuDongTaiActivity.class, intent).setup().get();
        final RecyclerView pictures = form.findViewById(R.id.recycleview);
        PartF.tap(pictures, -1);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_tv).performClick();
        PartF.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        ((EditText) form.findViewById(R.id.gushi_et)).setText("新店开业");

        form.findViewById(R.id.commit_btn).performClick();

        PartF.waitFor(form::isFinishing);
        assertEquals("动态已发布", ShadowToast.getTextOfLatestToast());
    }
}
