/*
 * Downloads the soft furnishing categories as a two-level tree, storing parents in the Data_RZ
 * table and children in the NextListBean_RZ table. getRuanZhuangLeiBieFromNet queries the
 * GalleryType endpoint with its own type value. For status 1, onSuccess clears both tables and
 * walks each parent, copying its dict_name into each child's fatherName and saving that parent's
 * children. It then saves all parents in one call. The fatherName copy gives each stored child the
 * name of the parent it came under.
 */
package com.example.administrator.myapplication.dbservices.ruanzhuang;

import com.example.administrator.myapplication.dbservices.DBHelper;
import com.example.administrator.myapplication.dbservices.ruanzhuang.bean.Data_RZ;
import com.example.administrator.myapplication.dbservices.ruanzhuang.bean.NextListBean_RZ;
import com.example.administrator.myapplication.dbservices.ruanzhuang.bean.RZResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.Iterator;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class RuanZhuangManage {

    static RuanZhuangManage instance;
    private String TAG = RuanZhuangManage.class.getSimpleName();

    public static RuanZhuangManage getInstance() {
        if (instance == null) {
            synchronized (RuanZhuangManage.class) {
                instance = new RuanZhuangManage();
            }
        }
        return instance;
    }

    public void getRuanZhuangLeiBieFromNet() {
        String url = "https://app.example/api/member/GalleryType";
        RequestParams params = new RequestParams(url);
        params.addParameter("type", "软装");
        XHttp.get(params, RZResponse.class, new RequestCallBack<RZResponse>() {
            @Override
            public void onSuccess(RZResponse response) {
                if (response.status == 1) {
                    try {
                        // Children are cleared along with parents because the saves below write
                        // both levels again.
                        DBHelper.db.delete(Data_RZ.class);
                        DBHelper.db.delete(NextListBean_RZ.class);
                        CL.e(TAG,"删除软装数据库成功");
                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"删除软装数据库异常"+ e);
                    }

                    List<Data_RZ> data = response.data;
                    try {
                        // When RuleUtils.isEmptyList reports the list empty, nothing is saved and
                        // both tables stay cleared.
                        if (!RuleUtils.isEmptyList(data)){
                            for (Data_RZ dataRZ : data){
                                List<NextListBean_RZ> next_list = dataRZ.next_list;
                                if (!RuleUtils.isEmptyList(next_list)){
                                    Iterator<NextListBean_RZ> iterator = next_list.iterator();
                                    while (iterator.hasNext()){
                                        NextListBean_RZ nextListBean = iterator.next();
                                        // For example, a parent named A with children x and y
                                        // stores x and y with fatherName A.
                                        nextListBean.fatherName = dataRZ.dict_name;
                                    }
                                    DBHelper.db.save(next_list);
                                }

                            }
                            // Parents are saved after every child list. All saves share one try,
                            // so an exception stops the remaining saves and keeps whatever
                            // children were already written.
                            DBHelper.db.save(data);
                            CL.e(TAG,"保存软装数据库成功");
                        }

                    } catch (DbException e) {
                        e.printStackTrace();
                        CL.e(TAG,"保存软装数据库异常");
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
