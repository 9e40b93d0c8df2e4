/*
 * Starts AppServer on the shared test data, creates HomeActivity, and polls the database until
 * each category table has enough rows, then checks the saved names, ids and parent links. count
 * turns any query error into -1, so a table that does not exist yet reads as empty and the loop
 * keeps waiting.
 */
package com.talrovel.beautyhouse.dbservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrovel.beautyhouse.dbservices.kongjian.bean.KongJianTypeData;
import com.talrovel.beautyhouse.dbservices.mianji.bean.MianJiTypeData;
import com.talrovel.beautyhouse.dbservices.ruanzhuang.bean.Data_RZ;
import com.talrovel.beautyhouse.dbservices.ruanzhuang.bean.NextListBean_RZ;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.Data_YZ;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.NextListBean_YZ;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.OneTypeData;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.OneZuoPinTypeData;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.TwoZuoPinTypeData;
import com.talrovel.beautyhouse.ui.main.main.HomeActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import appserver.AppServer;

/**
 * Opening home fetches the category dictionaries and keeps them in the local database, where the
 * pickers read them. The stand-in answers by path alone, so each second-level request (type_code=
 * parent) gets the first level's list back, saved under that parent.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryCacheTest {

    private static long count(Class<?> table) {
        try {
            return DBHelper.db.selector(table).count();
        } catch (Exception e) {
            // -1 is below every threshold in the wait loop, so a failed query counts as not yet
            // stored.
            return -1;
        }
    }

    @Test
    public void homeStoresEveryCategoryDictionary() throws Exception {
        AppServer.start(new File("src/test/resources/shared"));
        // Created only (its initData sends the requests): the tab pages are not laid out, so none loads.
        Robolectric.buildActivity(HomeActivity.class).create();

        // Each round idles the main looper and sleeps 20 ms, so posted results are delivered while
        // real time passes. After 15 seconds the test fails.
        long end = System.currentTimeMillis() + 15000;
        // The thresholds are the expected row counts per table. For example, TwoTypeData needs 4
        // rows: two parents, each saved with the same two-entry list.
        while (count(TwoTypeData.class) < 4 || count(TwoZuoPinTypeData.class) < 4 || count(MianJiTypeData.class) < 1
                || count(NextListBean_YZ.class) < 2 || count(NextListBean_RZ.class) < 2
                || count(KongJianTypeData.class) < 1 || count(ZhuangXiuHuaTiTypeData.class) < 1) {
            if (System.currentTimeMillis() > end) {
                fail("categories not stored");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("泥瓦", DBHelper.db.selector(OneTypeData.class).where("id", "=", 2).findFirst().dict_name);
        // Each second-level row keeps its parent's name in fatherName, so the rows under one
        // parent match the length of the returned list.
        assertEquals(2, DBHelper.db.selector(TwoTypeData.class).where("fatherName", "=", "水电").count());
        assertEquals(2, DBHelper.db.selector(TwoZuoPinTypeData.class).where("fatherName", "=", "厨房").count());
        assertEquals(2, count(OneZuoPinTypeData.class));
        assertEquals("风格", DBHelper.db.selector(Data_YZ.class).findFirst().dict_name);
        // The two NextListBean_RZ rows must sit under the same first-level name that Data_YZ's
        // first row holds.
        assertEquals(2, DBHelper.db.selector(NextListBean_RZ.class).where("fatherName", "=", "风格").count());
        assertEquals("60-90㎡", DBHelper.db.selector(MianJiTypeData.class).findFirst().dict_name);
        assertEquals("装修问答", DBHelper.db.selector(ZhuangXiuHuaTiTypeData.class).findFirst().getDict_name());
        // The topic dictionary's first row must keep its server id as well as its name.
        assertEquals(4, DBHelper.db.selector(ZhuangXiuHuaTiTypeData.class).findFirst().getId());
    }
}
