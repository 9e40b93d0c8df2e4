/*
 * Refreshes a two-level category hierarchy from one endpoint into the onetypedata and twotypedata
 * tables. getZhuangXiuLeiBieFromNet fetches the first level, replaces all of onetypedata, then
 * calls getErJiFromNet once for each first-level dict_name. Each of those requests sends that name
 * as type_code and replaces only the twotypedata rows whose fatherName equals it. The requests run
 * asynchronously, so the second-level refreshes can finish in any order, and each one touches only
 * its own parent's rows.
 */
package com.example.administrator.myapplication.dbservices.zhuangxiuleibie;

import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.OneTypeData;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.OneTypeDataResponse;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.TwoTypeData;
import com.example.administrator.myapplication.dbservices.zhuangxiuleibie.bean.TwoTypeDataResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class ZhuangXiuLeiBieManage {

    static ZhuangXiuLeiBieManage instance;

    /**
     * Builds the shared instance on the first call and returns it afterwards.
     */
    public static ZhuangXiuLeiBieManage getInstance() {
        if (instance == null) {
            synchronized (ZhuangXiuLeiBieManage.class) {
                instance = new ZhuangXiuLeiBieManage();
            }
        }
        return instance;
    }

    private static String TAG = ZhuangXiuLeiBieManage.class.getSimpleName();

    /**
     * 装修类别数据库保存操作
     */
    public void getZhuangXiuLeiBieFromNet() {
        String url = "https://app.example/api/Video/videoExperienceCategory";
        RequestParams requestParams = new RequestParams(url);
        XHttp.get(requestParams, OneTypeDataResponse.class, new RequestCallBack<OneTypeDataResponse>() {
            @Override
            public void onSuccess(OneTypeDataResponse response) {

                if (response.status==1){
                    try {
                        // The whole table is cleared before saving, so repeated refreshes do not
                        // duplicate rows; a failed delete is logged and saving continues.
                        DBHelper.db.delete(OneTypeData.class);//先清理
                        CL.e(TAG,"删除One数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除One数据库异常"+e);
                    }
                    //保存
                    try {
                        DBHelper.db.save(response.data);
                        CL.e(TAG,"保存One数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"保存One数据库异常");
                    }


                    //保存成功，加载next里面
                    List<OneTypeData> oneTypeDataList = response.data;
                    // Runs after the save attempt whether or not it succeeded; for example, a
                    // response with three entries starts three second-level requests.
                    for (OneTypeData oneTypeData:oneTypeDataList){
                        getErJiFromNet(oneTypeData.dict_name);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String e) {

            }

            @Override
            public void onFinish() {

            }
        },url);
    }

    /**
     * 二级的数据库操作
     */
    public void getErJiFromNet(final String typeName) {
        // Uses the same endpoint as the first-level request and differs from it only by the
        // type_code parameter.
        String url = "https://app.example/api/Video/videoExperienceCategory";
        RequestParams requestParams = new RequestParams(url);
        // typeName is final so the callback can still read it after this method has returned.
        requestParams.addParameter("type_code", typeName);
        XHttp.get(requestParams, TwoTypeDataResponse.class, new RequestCallBack<TwoTypeDataResponse>() {
            @Override
            public void onSuccess(TwoTypeDataResponse response) {
                if (response.status == 1) {
                    //保存至数据库
                    try {
                        // Deletes only this parent's rows, so the data saved for other parents is
                        // kept.
                        DBHelper.db.delete(TwoTypeData.class, WhereBuilder.b().and("fatherName", "=", typeName));
                        CL.e(TAG, typeName + ",删除本地two数据正常");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "删除本地two数据异常" + e);
                    }

                    List<TwoTypeData> dataList = response.data;
                    // On an empty list, the parent's old rows stay deleted and nothing new is
                    // saved.
                    if(RuleUtils.isEmptyList(dataList)){
                        return;
                    }
                    CL.e(TAG, typeName + "保存了多少数据：" + dataList.size());

                    for (TwoTypeData twoTypeData : dataList) {
                        // Stamps each child with its parent name so the filtered delete of the
                        // next refresh can find it; for example, type_code B yields rows with
                        // fatherName B.
                        twoTypeData.fatherName = typeName;
                    }

                    try {
                        DBHelper.db.save(dataList);
                        CL.e(TAG, "保存数据库TWO成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "保存数据库TWO异常");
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
