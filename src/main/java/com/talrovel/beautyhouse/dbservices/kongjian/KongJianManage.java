/*
 * Fetches the decoration topic type list and replaces the stored ZhuangXiuHuaTiTypeData rows with
 * it. getInstance hands out a shared KongJianManage, and getKongJianLeiBieFromNet sends the
 * request. On status 1 its callback deletes and saves through DBHelper.db inside one SQLite
 * transaction on the database behind it.
 */
package com.talrovel.beautyhouse.dbservices.kongjian;

import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeListResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import android.database.sqlite.SQLiteDatabase;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class KongJianManage {
    private String TAG=KongJianManage.class.getSimpleName();
    static KongJianManage instance;

    /**
     * Creates the instance only while none is stored; later calls return the stored one.
     */
    public static KongJianManage getInstance() {
        if (instance == null)
            synchronized (KongJianManage.class) {
                instance = new KongJianManage();
            }
        return instance;
    }

    public void getKongJianLeiBieFromNet() {
        RequestParams params = new RequestParams("https://server.example/api/member/decorationTopicsType");
        XHttp.get(params, ZhuangXiuHuaTiTypeListResponse.class, new RequestCallBack<ZhuangXiuHuaTiTypeListResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ZhuangXiuHuaTiTypeListResponse result) {
                if(result.status == 1){
                    SQLiteDatabase database = DBHelper.db.getDatabase();
                    // The transaction opens before the delete so that the delete is part of it.
                    database.beginTransaction();
                    try {
                        // A failed delete is only printed; the save still runs in the same
                        // transaction.
                        DBHelper.db.delete(ZhuangXiuHuaTiTypeData.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // Delete and save share one transaction, committed only once the save
                    // succeeds, so a failed save leaves the previous rows.
                    try {
                        DBHelper.db.save(result.getData());
                        database.setTransactionSuccessful();
                    } catch (DbException e) {
                        e.printStackTrace();
                    } finally {
                        // Ending in finally closes the transaction on every path; if
                        // setTransactionSuccessful was not reached, SQLite rolls back both the
                        // delete and the save.
                        database.endTransaction();
                    }

                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                // Request errors are only logged; a status other than 1 is ignored without a log.
                CL.e(TAG,"请求的错误："+msg);
            }
        }, "https://server.example/api/member/decorationTopicsType");
    }

}
