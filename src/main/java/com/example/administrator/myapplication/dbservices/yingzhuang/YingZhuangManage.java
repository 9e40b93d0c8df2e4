/*
 * Downloads a two-level category list from a fixed endpoint and replaces the local data_yz and
 * nextlistbean_yz tables with it. getInstance hands out one shared instance.
 * getYingZhuangLeiBieFromNet issues an asynchronous GET through XHttp and does all database work
 * inside the success callback, using the shared DBHelper.db. Before saving, each child is tagged
 * in fatherName with its parent's dict_name, because the child table has no other link to its
 * parent.
 */
package com.example.administrator.myapplication.dbservices.yingzhuang;

import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.yingzhuang.bean.Data_YZ;
import com.example.administrator.myapplication.dbservices.yingzhuang.bean.NextListBean_YZ;
import com.example.administrator.myapplication.dbservices.yingzhuang.bean.YZResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class YingZhuangManage {
    private String TAG = YingZhuangManage.class.getSimpleName();

    static YingZhuangManage instance;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static YingZhuangManage getInstance() {
        if (instance == null) {
            synchronized (YingZhuangManage.class) {
                instance = new YingZhuangManage();
            }
        }
        return instance;
    }

    public YingZhuangManage() {
    }

    /**
     * 硬装信息保存数据库操作
     */
    public void getYingZhuangLeiBieFromNet() {
        String url = "https://app.example/api/member/GalleryType";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("type","硬装");

        XHttp.get(requestParams, YZResponse.class, new RequestCallBack<YZResponse>() {
            @Override
            public void onSuccess(YZResponse response) {
                if (response.status == 1) {
                    try {
                        // Both tables are emptied first, so each successful response replaces
                        // earlier rows instead of adding duplicates; if the delete throws, the
                        // error is only logged and saving still runs.
                        DBHelper.db.delete(Data_YZ.class);//先清理
                        DBHelper.db.delete(NextListBean_YZ.class);//才能保存
                        CL.e(TAG, "删除硬装数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "删除硬装数据库异常" + e);
                    }

                    List<Data_YZ> dataList = response.data;
                    // When RuleUtils reports the list empty, nothing is saved and both tables stay
                    // cleared.
                    if (!RuleUtils.isEmptyList(dataList)) {
                        try {
                            for (Data_YZ data : dataList) {
                                List<NextListBean_YZ> nextDataList = data.next_list;
                                if (!RuleUtils.isEmptyList(nextDataList)) {
                                    for (NextListBean_YZ nextListBean : nextDataList) {
                                        // For example, the children of a parent whose dict_name is
                                        // A get fatherName A, which is their only stored link to
                                        // that parent.
                                        nextListBean.fatherName = data.dict_name;
                                    }

                                    DBHelper.db.save(nextDataList);
                                }
                            }
                            // Parents are saved after all of the children, and every save shares
                            // one try block, so an exception stops the saves that remain.
                            DBHelper.db.save(dataList);
                            CL.e(TAG, "保存硬装数据库成功");
                        } catch (DbException e) {
                            e.printStackTrace();
                            CL.e(TAG, "保存硬装数据库异常");
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String e) {

            }

            @Override
            public void onFinish() {

            }
        }, url);
    }
}
