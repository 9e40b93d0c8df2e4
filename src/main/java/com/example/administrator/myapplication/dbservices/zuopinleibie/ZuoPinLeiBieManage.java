/*
 * Fetches first-level categories over HTTP and mirrors them into local tables through DBHelper.db,
 * the only state the two methods share. A successful first-level response replaces the
 * OneZuoPinTypeData table, deletes second-level rows whose fatherName matches none of the returned
 * names, then calls getErJiFromNet once per name. getErJiFromNet replaces the second-level rows
 * for that one parent and stamps each new row with the parent name. Database exceptions are logged
 * and swallowed, so each later step still runs after an earlier one fails. Network errors and any
 * status other than 1 leave the local tables untouched.
 */
package com.example.administrator.myapplication.dbservices.zuopinleibie;

import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.zuopinleibie.bean.OneZuoPinTypeData;
import com.example.administrator.myapplication.dbservices.zuopinleibie.bean.OneZuoPinTypeDataResponse;
import com.example.administrator.myapplication.dbservices.zuopinleibie.bean.TwoZuoPinTypeData;
import com.example.administrator.myapplication.dbservices.zuopinleibie.bean.TwoZuoPinTypeDataResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class ZuoPinLeiBieManage {

    private static String TAG=ZuoPinLeiBieManage.class.getSimpleName();

    /**
     * Shared instance; it stays null until the first getInstance call.
     */
    static ZuoPinLeiBieManage instance;

    /**
     * Returns the stored instance, creating it first while the field is still null.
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
     * 获取一级分类的数据
     */
    public void getZuoPinLeiBieFromNet() {

        // No query parameters are added, so this request returns the first-level list, unlike the
        // type_code request in getErJiFromNet.
        RequestParams params = new RequestParams("https://video.example/api/Video/videoCategory");

        XHttp.get(params, OneZuoPinTypeDataResponse.class, new RequestCallBack<OneZuoPinTypeDataResponse>() {


            @Override
            public void onFinish() {
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
            }

            @Override
            public void onSuccess(final OneZuoPinTypeDataResponse response) {

                // Only status 1 counts as success; any other status skips every database step
                // below.
                if (response.status == 1) {
                    /**
                     * 保存数据到数据库
                     */
                    try {// 删除本地数据
                        // Clears all first-level rows first so the saved table holds exactly this
                        // response, with no rows left over from earlier syncs.
                        DBHelper.db.delete(OneZuoPinTypeData.class);
                        CL.e(TAG,"删除One数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除One数据库异常"+e);
                    }

                    try { // 保存新的数据表到数据库
                        DBHelper.db.save(response.data);
                        CL.e(TAG,"保存One数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"保存One数据库异常");
                    }

                    // Second-level rows whose parent is no longer returned are removed here.
                    WhereBuilder orphans = WhereBuilder.b();
                    // Each returned name adds one "fatherName != name" condition joined with AND.
                    // For example, if names A and B come back, rows under C are deleted, while
                    // rows under A and B stay until their own requests replace them.
                    for (OneZuoPinTypeData data : response.data) {
                        orphans.and("fatherName", "!=", data.dict_name);
                    }
                    try {
                        DBHelper.db.delete(TwoZuoPinTypeData.class, orphans);
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "删除本地two数据异常" + e);
                    }

                    String name;

                    // One second-level request is issued per first-level name, and each is handled
                    // in its own callback.
                    for (OneZuoPinTypeData data : response.data) {
                        name = data.dict_name;
                        getErJiFromNet(name);
                    }
                }
            }
        }, "https://video.example/api/Video/videoCategory");
    }

    /**
     * 根据一级下面的name请求二级数据
     */
    public void getErJiFromNet(final String typeName) {

        // typeName is sent as type_code and is final so the callback can use it both to scope the
        // delete and to tag the saved rows.
        RequestParams params = new RequestParams("https://video.example/api/Video/videoCategory");
        params.addParameter("type_code", typeName);

        XHttp.get(params, TwoZuoPinTypeDataResponse.class, new RequestCallBack<TwoZuoPinTypeDataResponse>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onSuccess(TwoZuoPinTypeDataResponse response) {

                if (response.status == 1) {
                    // 保存数据到数据库
                    try {// 删除本地数据

                        // Deletes only this parent's rows, so results for other parents are left
                        // alone. It runs before the empty check, so an empty response still clears
                        // this parent.
                        DBHelper.db.delete(TwoZuoPinTypeData.class, WhereBuilder.b("fatherName", "=", typeName));

                        CL.e(TAG, "删除本地two数据正常");
                    } catch (DbException e) {
                        e.printStackTrace();

                        CL.e(TAG, typeName + "," + "删除本地two数据异常" + e);
                    }

                    List<TwoZuoPinTypeData> data = response.data;
                    // A null or empty list returns here, leaving this parent with no second-level
                    // rows.
                    if (RuleUtils.isEmptyList(data)) {
                        return;
                    }
                    CL.e(TAG,typeName+"插入了多少数据:"+data.size());

                    // fatherName is set from the requested name, not from the response, so that
                    // later per-parent and orphan deletes can match these rows.
                    for(TwoZuoPinTypeData o:data){
                        o.fatherName=typeName;
                    }

                    try { // 保存新的数据表到数据库
                        DBHelper.db.save(data);
                        CL.e(TAG, "保存数据库TWO成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG, "保存数据库TWO异常");
                    }
                }
            }
        }, "https://video.example/api/Video/videoCategory");
    }
}
