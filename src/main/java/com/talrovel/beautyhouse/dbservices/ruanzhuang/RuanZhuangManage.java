/*
 * Fetches the gallery type list filtered by type "软装" and replaces both stored tables with it. The
 * list has two levels: Data_RZ parents, each holding NextListBean_RZ children. getInstance hands
 * out a shared RuanZhuangManage. The request callback clears both tables, then saves every child
 * list before the parent list through DBHelper.db, with no transaction around the steps.
 */
package com.talrovel.beautyhouse.dbservices.ruanzhuang;

import com.talrovel.beautyhouse.dbservices.DBHelper;
import com.talrovel.beautyhouse.dbservices.ruanzhuang.bean.Data_RZ;
import com.talrovel.beautyhouse.dbservices.ruanzhuang.bean.NextListBean_RZ;
import com.talrovel.beautyhouse.dbservices.ruanzhuang.bean.RZResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class RuanZhuangManage {
    private String TAG=RuanZhuangManage.class.getSimpleName();
    static RuanZhuangManage instance;

    /**
     * Creates the instance only while none is stored; later calls return the stored one.
     */
    public static RuanZhuangManage getInstance() {
        if (instance == null)
            synchronized (RuanZhuangManage.class) {
                instance = new RuanZhuangManage();
            }
        return instance;
    }

    public void getRuanZhuangLeiBieFromNet() {
        RequestParams params = new RequestParams("https://server.example/api/member/GalleryType");
        params.addParameter("type","软装");
        XHttp.get(params, RZResponse.class, new RequestCallBack<RZResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(RZResponse result) {
                if(result.status == 1){
                    try {
                        // Both deletes share one try: if the Data_RZ delete throws, the
                        // NextListBean_RZ delete is skipped, and saving still follows.
                        DBHelper.db.delete(Data_RZ.class);
                        DBHelper.db.delete(NextListBean_RZ.class);
                        CL.e(TAG,"删除软装数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除软装数据库异常"+e);
                    }
                    List<Data_RZ> data = result.data;
                    try {
                        // When RuleUtils reports the list empty, nothing is saved, so the tables
                        // stay cleared.
                        if(!RuleUtils.isEmptyList(data)){
                            for(Data_RZ data_rz: data){
                                List<NextListBean_RZ> next_list = data_rz.next_list;
                                if(!RuleUtils.isEmptyList(next_list)){
                                    // 子分类记下所属父分类的名称后再保存
                                    for (NextListBean_RZ nextListBean_rz: next_list){
                                        nextListBean_rz.fatherName = data_rz.dict_name;
                                    }
                                    // Each parent's children are saved right after being stamped.
                                    // A DbException here skips the remaining lists and the parent
                                    // save, and rows already written stay.
                                    DBHelper.db.save(next_list);
                                }
                            }
                            // Parents are saved once, after all child lists.
                            DBHelper.db.save(data);
                            CL.e(TAG,"保存软装数据库成功");
                        }

                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"保存软装数据库异常");
                    }

                }
            }

            // Request errors and statuses other than 1 leave the stored rows untouched.
            @Override
            public void onError(FailedReason failedReason, String msg) {

            }
        }, "https://server.example/api/member/GalleryType");
    }

}
