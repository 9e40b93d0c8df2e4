/*
 * Downloads the decoration topic categories and replaces the local ZhuangXiuHuaTiTypeData rows
 * with them. getInstance hands out the shared manager, and getKongJianLeiBieFromNet starts the
 * asynchronous request. The work happens in onSuccess, and only when status is 1. The current rows
 * are read into a snapshot before the table is cleared, so a failed save can put them back.
 */
package com.example.administrator.myapplication.dbservices.kongjian;

import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeData;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeListResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

import java.util.List;

public class KongJianManage {

    static KongJianManage instance;
    private String TAG = KongJianManage.class.getSimpleName();

    public static KongJianManage getInstance() {
        if(instance == null) {
            synchronized (KongJianManage.class) {
                instance = new KongJianManage();
            }
        }
        return instance;
    }

    /**
     * 从网络获取装修话题类别信息
     */
    public void getKongJianLeiBieFromNet(){
        String url = "https://app.example/api/member/decorationTopicsType";
        RequestParams params = new RequestParams(url);
        XHttp.get(params, ZhuangXiuHuaTiTypeListResponse.class, new RequestCallBack<ZhuangXiuHuaTiTypeListResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiTypeListResponse response) {
                if (response.status == 1) {
                    List<ZhuangXiuHuaTiTypeData> old;
                    try {
                        // The snapshot is taken before the delete; if either call throws, the
                        // method returns without saving and leaves the table as it stood after the
                        // failure.
                        old = DBHelper.db.findAll(ZhuangXiuHuaTiTypeData.class);
                        DBHelper.db.delete(ZhuangXiuHuaTiTypeData.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                        return;
                    }

                    try {
                        DBHelper.db.save(response.getData());
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "保存失败：" + e.getMessage());
                        // Restores the snapshot: for example, three old rows and a save that
                        // throws end with those three rows saved again. A failure here is only
                        // printed.
                        try {
                            if (old != null) {
                                DBHelper.db.save(old);
                            }
                        } catch (DbException e2) {
                            e2.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                // Request errors are logged with their message, and the table is left unchanged.
                CL.e(TAG,"请求的错误："+msg);
            }

            @Override
            public void onFinish() {

            }
        },"https://app.example/api/member/decorationTopicsType");
    }

}
