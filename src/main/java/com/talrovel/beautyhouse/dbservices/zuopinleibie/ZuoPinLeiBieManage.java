/*
 * Fetches a two-level category tree from the remote endpoint and mirrors it into local xUtils
 * tables. The first-level response replaces every stored first-level row. It then starts one
 * second-level request per returned category name, and deletes second-level rows whose fatherName
 * matches none of those names. Each second-level callback deletes and re-saves only the rows for
 * its own parent, stamping fatherName so that both deletes can find them. Database failures are
 * logged and not rethrown, the error callbacks do nothing, and the instance keeps no state between
 * calls.
 */
package com.talrovel.beautyhouse.dbservices.zuopinleibie;

import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.OneZuoPinTypeData;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.OneZuoPinTypeDataResponse;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.TwoZuoPinTypeData;
import com.talrovel.beautyhouse.dbservices.zuopinleibie.bean.TwoZuoPinTypeDataResponse;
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

public class ZuoPinLeiBieManage {
    private static String TAG = ZuoPinLeiBieManage.class.getSimpleName();
    static ZuoPinLeiBieManage instance;

    /**
     * Creates the shared instance on a call that finds none stored, otherwise returns the stored
     * one.
     */
    public static ZuoPinLeiBieManage getInstance() {
        if (instance == null) {
            synchronized (ZuoPinLeiBieManage.class) {
                instance = new ZuoPinLeiBieManage();
            }
        }
        return instance;
    }

    /**
     * 获取作品类别
     */
    public void getZuoPinLeiBieFromNet() {
        RequestParams mRequestParams = new RequestParams("https://api.example/api/Video/videoCategory");
        XHttp.get(mRequestParams, OneZuoPinTypeDataResponse.class, new RequestCallBack<OneZuoPinTypeDataResponse>() {
            @Override
            public void onSuccess(OneZuoPinTypeDataResponse dataResponse) {
                // Only status 1 is handled, so any other status leaves both tables as they were.
                if (dataResponse.status == 1) {
                    // A null list becomes empty so that the save and the loop below still run,
                    // which means a response with no categories clears the first-level table.
                    if (dataResponse.data == null) {
                        dataResponse.data = new ArrayList<>();
                    }
                    try {
                        // Clears the whole first-level table so it holds only this response; if
                        // the delete fails, the save still runs.
                        DBHelper.db.delete(OneZuoPinTypeData.class);
                        CL.e(TAG, "删除One数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "删除One数据库异常" + e);
                    }
                    try {
                        DBHelper.db.save(dataResponse.data);
                        CL.e(TAG, "保存One数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "保存One数据库异常");
                    }
                    // Second-level rows whose parent is no longer returned are removed here.
                    WhereBuilder orphans = WhereBuilder.b();
                    //遍历分类名，拿取二级目录
                    for (OneZuoPinTypeData tmpData : dataResponse.data) {
                        // Each name adds one AND term, so categories "A" and "B" give fatherName
                        // != "A" AND fatherName != "B", which matches rows under any other parent.
                        orphans.and("fatherName", "!=", tmpData.dict_name);
                        // Issues one request per first-level name, passing dict_name as the key
                        // for its children.
                        getErJiFromNet(tmpData.dict_name);
                    }
                    try {
                        // Removes second-level rows left from categories that no longer appear in
                        // this response.
                        DBHelper.db.delete(TwoZuoPinTypeData.class, orphans);
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "删除本地two数据异常" + e);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/videoCategory");
    }

    /**
     * 获取二极目录
     *
     * @param typeName 一级分类名
     */
    public void getErJiFromNet(String typeName) {
        RequestParams mRequestParams = new RequestParams("https://api.example/api/Video/videoCategory");
        // The same URL as the first level, narrowed by type_code set to the parent's dict_name.
        mRequestParams.addParameter("type_code", typeName);
        XHttp.get(mRequestParams, TwoZuoPinTypeDataResponse.class, new RequestCallBack<TwoZuoPinTypeDataResponse>() {
            @Override
            public void onSuccess(TwoZuoPinTypeDataResponse dataResponse) {
                if (dataResponse.status == 1) {
                    try {
                        // Deleting this parent's rows first means repeated calls replace its
                        // children instead of adding duplicates; other parents' rows are not
                        // touched.
                        DBHelper.db.delete(TwoZuoPinTypeData.class, WhereBuilder.b().and("fatherName", "=", typeName));
                        CL.e(TAG, "删除本地two数据正常");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, typeName +",删除本地two数据异常"+e);
                    }
                    //保存数据库
                    List<TwoZuoPinTypeData> twoTypeDatas = dataResponse.data;
                    // A null list becomes empty, so the parent's children stay deleted and nothing
                    // is saved.
                    if (twoTypeDatas == null) {
                        twoTypeDatas = new ArrayList<>();
                    }
                    if(!RuleUtils.isEmptyList(twoTypeDatas)){
                        CL.e(TAG, typeName +"插入了多少数据:" + twoTypeDatas.size());
                    }
                    for (TwoZuoPinTypeData twoTypeData : twoTypeDatas) {
                        // Every saved child carries its parent's name, which is the key both the
                        // delete above and the orphan filter in the first-level callback match on.
                        twoTypeData.fatherName = typeName;
                    }

                    //二极目录
                    try {
                        DBHelper.db.save(twoTypeDatas);
                        CL.e(TAG, "保存数据库TWO成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "保存数据库TWO异常");
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/videoCategory");
    }
}
