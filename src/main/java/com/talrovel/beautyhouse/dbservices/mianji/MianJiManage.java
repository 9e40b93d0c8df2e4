/*
 * Fetches the area dictionary list and replaces the stored MianJiTypeData rows with it.
 * getInstance hands out a shared MianJiManage, and getMianJiLeiBieFromNet sends the request. On
 * status 1 its callback deletes the old rows and saves result.data inside one SQLite transaction,
 * logging each step through CL.
 */
package com.talrovel.beautyhouse.dbservices.mianji;

import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.mianji.bean.MianJiTypeData;
import com.talrovel.beautyhouse.dbservices.mianji.bean.MianJiTypeDataResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import android.database.sqlite.SQLiteDatabase;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class MianJiManage {
    private String TAG=MianJiManage.class.getSimpleName();
    static MianJiManage instance;

    /**
     * Creates the instance only while none is stored; later calls return the stored one.
     */
    public static MianJiManage getInstance() {
        if (instance == null)
            synchronized (MianJiManage.class) {
                instance = new MianJiManage();
            }
        return instance;
    }

    public void getMianJiLeiBieFromNet() {
        RequestParams params = new RequestParams("https://server.example/api/dictionary/area_list");
        XHttp.get(params, MianJiTypeDataResponse.class, new RequestCallBack<MianJiTypeDataResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(MianJiTypeDataResponse result) {
                if(result.status == 1){
                    SQLiteDatabase database = DBHelper.db.getDatabase();
                    // Opened before the delete so that removing the old rows is undone together
                    // with a failed save.
                    database.beginTransaction();
                    try {
                        DBHelper.db.delete(MianJiTypeData.class);
                        CL.e(TAG,"删除面积数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除面积数据库异常"+e);
                    }
                    // Delete and save share one transaction, committed only once the save
                    // succeeds, so a failed save leaves the previous rows.
                    try {
                        DBHelper.db.save(result.data);
                        database.setTransactionSuccessful();
                        CL.e(TAG,"保存面积数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"保存面积数据库异常");
                    } finally {
                        // Runs on every path and commits only if setTransactionSuccessful was
                        // reached.
                        database.endTransaction();
                    }

                }
            }

            // Request errors are dropped without a log, as is any status other than 1.
            @Override
            public void onError(FailedReason failedReason, String msg) {

            }
        }, "https://server.example/api/dictionary/area_list");
    }

}
