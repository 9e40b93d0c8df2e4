/*
 * Fetches the gallery type list filtered by type "空间" and replaces the stored KongJianTypeData
 * rows with it. getInstance hands out a shared HuaTiManage, and gethuatiLeiBieFromNet sends the
 * request. Its callback then clears the table through DBHelper.db and saves the returned data.
 */
package com.talrovel.beautyhouse.dbservices.huatileibie;

import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.kongjian.bean.KongJianResponse;
import com.talrovel.beautyhouse.dbservices.kongjian.bean.KongJianTypeData;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class HuaTiManage {
    private String TAG=HuaTiManage.class.getSimpleName();
    static HuaTiManage instance;

    /**
     * Creates the instance only while none is stored, so later calls return the stored one.
     */
    public static HuaTiManage getInstance() {
        if (instance == null)
            synchronized (HuaTiManage.class) {
                instance = new HuaTiManage();
            }
        return instance;
    }

    public void gethuatiLeiBieFromNet() {
        RequestParams params = new RequestParams("https://server.example/api/member/GalleryType");
        params.addParameter("type","空间");
        CL.e(TAG,"空间params==="+params.toString());
        XHttp.get(params, KongJianResponse.class, new RequestCallBack<KongJianResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(KongJianResponse result) {
                // Only status 1 touches the database; any other status, like a request error,
                // leaves the stored rows as they were.
                if(result.status == 1){
                    try {
                        DBHelper.db.delete(KongJianTypeData.class);
                        CL.e(TAG,"删除空间数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除空间数据库异常"+e);
                    }
                    // The save has its own try, so it still runs when the delete failed; the two
                    // steps share no transaction.
                    try {
                        DBHelper.db.save(result.data);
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
        }, "https://server.example/api/member/GalleryType");
    }

}
