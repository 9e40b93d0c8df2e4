/*
 * Downloads the two-level renovation category list and caches it in the xUtils tables onetypedata
 * and twotypedata. getZhuangXiuLeiBieFromNet fetches the first level and replaces every stored
 * first-level row. It then calls getErJiFromNet once per category name, and each call sends its
 * own request to the same endpoint with a type_code parameter. Each second-level reply replaces
 * only the rows whose fatherName equals that name, so the per-category replies can arrive in any
 * order without touching each other's rows.
 */
package com.talrovel.beautyhouse.dbservices.zhuangxiuleibie;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.OneTypeData;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.OneTypeDataResponse;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.talrovel.beautyhouse.dbservices.zhuangxiuleibie.bean.TwoTypeDataResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

/**
 * 装修类别
 */

public class ZhuangXiuLeiBieManage {
    static ZhuangXiuLeiBieManage instance;
    private static String TAG = ZhuangXiuLeiBieManage.class.getSimpleName();

    /**
     * Lazily creates one shared manager and returns it on later calls.
     */
    public static ZhuangXiuLeiBieManage getInstance() {
        if (instance == null) {
            synchronized (ZhuangXiuLeiBieManage.class) {
                instance = new ZhuangXiuLeiBieManage();
            }
        }
        return instance;
    }

    /**
     * 从网络获取所有装修类别[包括一级和二级],所以分两步来
     */
    public void getZhuangXiuLeiBieFromNet() {
        RequestParams params = new RequestParams("https://app.example/api/Video/videoExperienceCategory");
        XHttp.get(params, OneTypeDataResponse.class, new RequestCallBack<OneTypeDataResponse>() {
            @Override
            public void onSuccess(OneTypeDataResponse result) {
                if (result.status == 1) {
                    // A null list becomes empty so the save and the loop below still run; the
                    // table then ends up empty and no second-level request is sent.
                    if (result.data == null) {
                        result.data = new ArrayList<>();
                    }
                    try {
                        // A failed delete is only logged; the save still runs, so the new rows are
                        // added beside the old ones.
                        DBHelper.db.delete(OneTypeData.class);
                        CL.e(TAG, "删除One数据库成功");
                    } catch (DbException e) {
                        ThrowableExtension.printStackTrace(e);
                        CL.e(TAG, "删除One数据库异常" + e);
                    }
                    try {
                        DBHelper.db.save(result.data);
                        CL.e(TAG, "保存One数据库成功");
                    } catch (DbException e) {
                        ThrowableExtension.printStackTrace(e);
                        CL.e(TAG, "保存One数据库异常");
                    }
                    // Sends one second-level request per category. For example, three categories
                    // give three further requests.
                    for (OneTypeData typeData : result.data) {
                        getErJiFromNet(typeData.dict_name);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://app.example/api/Video/videoExperienceCategory");
    }

    /**
     * 获取二级
     */
    public void getErJiFromNet(String typeName) {
        // typeName is sent as type_code and is reused as the fatherName key for deleting and
        // tagging rows.
        RequestParams params = new RequestParams("https://app.example/api/Video/videoExperienceCategory");
        params.addParameter("type_code", typeName);
        XHttp.get(params, TwoTypeDataResponse.class, new RequestCallBack<TwoTypeDataResponse>() {
            @Override
            public void onSuccess(TwoTypeDataResponse result) {
                if (result.status == 1) {
                    try {
                        // Deletes only this parent's old children, so other categories' rows stay.
                        // A failed delete is only logged, and saving continues.
                        DBHelper.db.delete(TwoTypeData.class, WhereBuilder.b().and("fatherName", "=", typeName));
                        CL.e(TAG, typeName + ",删除本地two数据正常");
                    } catch (DbException e) {
                        ThrowableExtension.printStackTrace(e);
                        CL.e(TAG, "删除本地two数据异常" + e);
                    }
                    List<TwoTypeData> twoTypeDatas = result.data;
                    // An empty or null reply leaves this parent with no stored children.
                    if (!RuleUtils.isEmptyList(twoTypeDatas)) {
                        CL.e(TAG, typeName + "保存了多少数据：" + twoTypeDatas.size());
                        for (TwoTypeData twoTypeData : twoTypeDatas) {
                            // Tags each child with its parent. For example, children fetched for
                            // name A get fatherName A.
                            twoTypeData.fatherName = typeName;
                        }
                        try {
                            DBHelper.db.save(twoTypeDatas);
                            CL.e(TAG, "保存数据库TWO成功");
                        } catch (DbException e) {
                            ThrowableExtension.printStackTrace(e);
                            CL.e(TAG, "保存数据库TWO异常");
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://app.example/api/Video/videoExperienceCategory");
    }


}
