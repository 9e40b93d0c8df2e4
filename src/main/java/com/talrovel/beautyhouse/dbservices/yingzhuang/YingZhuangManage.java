/*
 * Fetches the hard-decoration category tree from the server and mirrors it into two local xUtils
 * tables, data_yz and nextlistbean_yz. getInstance hands out one shared manager.
 * getYingZhuangLeiBieFromNet sends the request. When the reply has a status of 1, its callback
 * wipes both tables, saves each parent's children tagged with the parent's name, and then saves
 * the parents.
 */
package com.talrovel.beautyhouse.dbservices.yingzhuang;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.Data_YZ;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.NextListBean_YZ;
import com.talrovel.beautyhouse.dbservices.yingzhuang.bean.YZResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

/**
 * 硬装
 */

public class YingZhuangManage {
    private String TAG = YingZhuangManage.class.getSimpleName();
    static YingZhuangManage instance;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static YingZhuangManage getInstance() {
        if (instance == null) {
            synchronized (YingZhuangManage.class) {
                instance = new YingZhuangManage();
            }
        }
        return instance;
    }

    public void getYingZhuangLeiBieFromNet() {
        RequestParams params = new RequestParams("https://app.example/api/member/GalleryType");
        params.addParameter("type", "硬装");
        XHttp.get(params, YZResponse.class, new RequestCallBack<YZResponse>() {
            @Override
            public void onSuccess(YZResponse result) {
                // Any other status leaves the stored tables untouched.
                if (result.status == 1) {
                    try {
                        // Both tables are emptied before saving, so the reply replaces earlier
                        // rows rather than merging with them. A failed delete is only logged, and
                        // saving still runs.
                        DBHelper.db.delete(Data_YZ.class);
                        DBHelper.db.delete(NextListBean_YZ.class);
                        CL.e(TAG, "删除硬装数据库成功");
                    } catch (DbException e) {
                        ThrowableExtension.printStackTrace(e);
                        CL.e(TAG, "删除硬装数据库异常" + e);
                    }
                    List<Data_YZ> data_yzs = result.data;
                    try {
                        // An empty or null list leaves both tables empty after the delete above.
                        if (!RuleUtils.isEmptyList(data_yzs)) {
                            for (Data_YZ data_yz : data_yzs) {
                                List<NextListBean_YZ> nextListBean_yzs = data_yz.next_list;
                                if (!RuleUtils.isEmptyList(nextListBean_yzs)) {
                                    for (NextListBean_YZ nextListBean_yz : nextListBean_yzs) {
                                        // The child table holds no reference to its parent row, so
                                        // the parent's dict_name is copied into fatherName. For
                                        // example, every child of a parent named A gets fatherName
                                        // A.
                                        nextListBean_yz.fatherName = data_yz.dict_name;
                                    }
                                    DBHelper.db.save(nextListBean_yzs);
                                }
                            }
                            DBHelper.db.save(data_yzs);
                            CL.e(TAG, "保存硬装数据库成功");
                        }
                    } catch (DbException e) {
                        ThrowableExtension.printStackTrace(e);
                        CL.e(TAG, "保存硬装数据库异常");
                    }
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://app.example/api/member/GalleryType");
    }
}
