/*
 * Opens the diary list against the DiaryServer fixtures and checks that it loads two city tabs and
 * asks for the first city's diaries, then asks again for the second city once its tab is selected.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.talrovel.beautyhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talrovel.beautyhouse.ui.main.zhuangxiuriji.DiaryServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Diaries by hot-city tabs. */
@RunWith(RobolectricTestRunner.class)
public class DiaryCitiesTest {

    @Test
    public void browseDiariesByCity() throws Exception {
        server();
        ZhuangXiuRiJiActivity screen = Robolectric.buildActivity(ZhuangXiuRiJiActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablyout);
        assertTrue(await(() -> tabs.getTabCount() == 2));
        // The match covers the path and the start of the parameters, so the first tab's city must
        // come first in the request.
        assertTrue(awaitRequest("/api/Decorationdiary/index {city=上海"));
        RecyclerView list = screen.findViewById(R.id.recycleview);
        assertEquals(2, rows(list));
        tabs.getTabAt(1).select();
        assertTrue(awaitRequest("/api/Decorationdiary/index {city=北京"));
    }
}
