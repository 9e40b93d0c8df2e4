/*
 * Downloads the space category list from the GalleryType endpoint and replaces the local
 * KongJianTypeData table with it. getInstance hands out the shared manager, and
 * gethuatiLeiBieFromNet starts the asynchronous request. The callback's onSuccess does the
 * database work once the response arrives. Only a status of 1 touches the table: all rows are
 * deleted first, then the received list is saved.
 */
package com.example.administrator.myapplication.dbservices.huatileibie;

import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.kongjian.bean.KongJianResponse;
import com.example.administrator.myapplication.dbservices.kongjian.bean.KongJianTypeData;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class HuaTiManage {

    static HuaTiManage instance;
    private String TAG = HuaTiManage.class.getSimpleName();

    /**
     * Builds the instance on a call that finds none stored, then returns the stored one.
     */
    public static HuaTiManage getInstance() {
        if(instance == null) {
            synchronized (HuaTiManage.class) {
                instance = new HuaTiManage();
            }
        }
        return instance;
    }

    /**
     * 获取空间类别数据并存入数据库
     */
    public void gethuatiLeiBieFromNet(){
        String url = "https://app.example/api/member/GalleryType";
        RequestParams params = new RequestParams(url);
        // The type parameter picks which category group the GalleryType endpoint returns;
        // RuanZhuangManage queries the same URL with a different value.
        params.addParameter("type","空间");
        CL.e(TAG,"空间params==="+params.toString());
        XHttp.get(params, KongJianResponse.class, new RequestCallBack<KongJianResponse>() {
            @Override
            public void onSuccess(KongJianResponse response) {
                if (response.status == 1) {
                    try {
                        DBHelper.db.delete(KongJianTypeData.class);
                        CL.e(TAG,"删除空间数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除空间数据库异常"+ e);
                    }

                    // This is a separate try block, so a failed delete is only logged and the save
                    // still runs.
                    try {
                        DBHelper.db.save(response.data);
                        CL.e(TAG,"保存空间数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"保存空间数据库异常");
                    }

                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {

            }

            @Override
            public void onFinish() {

            }
        },"https://app.example/api/member/GalleryType");
    }

}
