/*
 * Downloads the area category list and replaces the MianJiTypeData table with it inside one SQLite
 * transaction. getMianJiLeiBieFromNet sends the request. For status 1 only, onSuccess opens a
 * transaction on the database behind DBHelper.db, deletes all rows and saves the received list. It
 * marks success only after the save returns.
 */
package com.example.administrator.myapplication.dbservices.mianji;

import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.mianji.bean.MianJiTypeData;
import com.example.administrator.myapplication.dbservices.mianji.bean.MianJiTypeDataResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import android.database.sqlite.SQLiteDatabase;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class MianJiManage {

    static MianJiManage instance;
    private String TAG = MianJiManage.class.getSimpleName();

    /**
     * Creates the instance when none is stored yet and returns it.
     */
    public static MianJiManage getInstance() {
        if(instance == null) {
            synchronized (MianJiManage.class) {
                instance = new MianJiManage();
            }
        }
        return instance;
    }

    /**
     * 获取面积类别数据并存入数据库
     */
    public void getMianJiLeiBieFromNet(){
        String url = "https://app.example/api/dictionary/area_list";
        RequestParams params = new RequestParams(url);
        XHttp.get(params, MianJiTypeDataResponse.class, new RequestCallBack<MianJiTypeDataResponse>() {
            @Override
            public void onSuccess(MianJiTypeDataResponse response) {
                if (response.status == 1) {
                    SQLiteDatabase database = DBHelper.db.getDatabase();
                    // Wrapping both steps in one transaction means the delete only commits if the
                    // save also succeeds.
                    database.beginTransaction();
                    try {
                        DBHelper.db.delete(MianJiTypeData.class);
                        CL.e(TAG,"删除面积数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除面积数据库异常"+ e);
                    }

                    try {
                        DBHelper.db.save(response.data);
                        // Reached only when save returns normally. For example, if save throws,
                        // this is skipped and endTransaction rolls back the delete, leaving the
                        // old area rows in place.
                        database.setTransactionSuccessful();
                        CL.e(TAG,"保存面积数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"保存面积数据库异常");
                    } finally {
                        // This sits in finally so the transaction opened above is closed on both
                        // paths.
                        database.endTransaction();
                    }

                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {

            }

            @Override
            public void onFinish() {

            }
        },"https://app.example/api/dictionary/area_list");
    }

}
