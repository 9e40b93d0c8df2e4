/*
 * Runs the HTTP requests behind the topic screen and keeps its paging state. loadTypeList fetches
 * the categories, while refreshData and loadMoreData fetch pages filtered by type_id and pass the
 * results to the view. setTypeStr stores the filter and must come before a refresh, since
 * refreshData reads type_id and resets page to 1. loadMoreData advances page before sending and
 * undoes that step on any failure, so the counter keeps pointing at the last page loaded. Each
 * callback that reaches the view first checks isViewAttached.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati;

import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeListResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.contract.ZhuangXiuHuaTiContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuHuaTiPresenter extends BasePresenter<ZhuangXiuHuaTiContract.View> implements ZhuangXiuHuaTiContract.Presenter {

    private String TAG = ZhuangXiuHuaTiPresenter.class.getSimpleName();

    /**
     * page is the last page requested; the pagesize of 20 is sent with every list request.
     */
    int page = 1;
    int pagesize = 20;
    /**
     * -1 means no type filter: refreshData and loadMoreData leave type_id out of the query only
     * for this value.
     */
    private int type_id=-1;

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }


    /**
     * 获取话题类型
     */
    @Override
    public void loadTypeList() {
        RequestParams params = new RequestParams("https://api.example/api/member/decorationTopicsType");
        XHttp.get(params, ZhuangXiuHuaTiTypeListResponse.class, new RequestCallBack<ZhuangXiuHuaTiTypeListResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiTypeListResponse response) {
                // Only status 1 reaches the view. Other statuses are dropped and network errors
                // are only logged, so in those cases the activity gets no tabs and no error toast.
                if (response.status == 1) {
                    if (isViewAttached()) {
                        getView().loadTypeList(response.getData());
                    }
                }

            }

            @Override
            public void onError(FailedReason type, String message) {
                CL.e(TAG, "请求的错误：" + message);
            }

            @Override
            public void onFinish() {
            }

        }, "https://api.example/api/member/decorationTopicsType");

    }





    @Override
    public void setTypeStr(int type) {
        type_id=type;
        // Sets page to 0, but refreshData sets it back to 1. The value here matters only if
        // loadMoreData runs before a refresh, which would then request page 0 + 1 = 1.
        page=0;
    }

    @Override
    public void refreshData() {
        // Resets paging so a refresh always starts from the first page, whatever loadMoreData had
        // advanced it to.
        page=1;
        RequestParams params = new RequestParams("https://api.example/api/member/decorationTopicsAnswer");
        if(type_id!=-1)
            params.addParameter("type_id", type_id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // The token is added only when UserHelper has a user; otherwise the request goes out
        // without it.
        if(UserHelper.getUser()!=null)
            params.addParameter("token", UserHelper.getUser().token);
        CL.e(TAG, "获取装修话题:type_id=" + type_id + ",page=" + page + ",pagesize=" + pagesize);

        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse response) {
                if (response.status == 1) {
                    if (isViewAttached()) {
                        getView().refreshData(response.getData());
                    }
                } else if (isViewAttached()) {
                    // A status other than 1 reaches the view as an error with the server's info
                    // text and a null failure type, which ends both loading indicators.
                    getView().onError(null, response.info);
                }

            }

            @Override
            public void onError(FailedReason type, String message) {
                CL.e(TAG, "请求的错误：" + message);
                if (isViewAttached()) {
                    getView().onError(type, message);
                }
            }

            @Override
            public void onFinish() {
            }

        }, "https://api.example/api/member/decorationTopicsAnswer");
    }

    @Override
    public void loadMoreData(final int addPage) {
        // The counter moves forward before the request is sent, and it moves back on
        // failure. For example, page 1 with addPage 1 requests page 2.
        page = page + addPage;
        RequestParams params = new RequestParams("https://api.example/api/member/decorationTopicsAnswer");
        if(type_id!=-1)
            params.addParameter("type_id",type_id);
        if(UserHelper.getUser()!=null)
            params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        CL.e(TAG, "获取更多的话题:type_id=" + type_id + ",page=" + page + ",pagesize=" + pagesize);
        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse response) {
                if (response.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(response.getData());
                    }
                } else {
                    // Undoes the advance so the next load-more asks for the same page again: page
                    // 2 falls back to 1, and a retry requests 2.
                    page = page - addPage;
                    if (isViewAttached()) {
                        getView().onError(null, response.info);
                    }
                }

            }

            @Override
            public void onError(FailedReason type, String message) {
                // A network failure rolls the counter back the same way before the error is
                // reported.
                page = page - addPage;
                CL.e(TAG, "请求的错误：" + message);
                if (isViewAttached()) {
                    getView().onError(type, message);
                }
            }

            @Override
            public void onFinish() {
            }

        }, "https://api.example/api/member/decorationTopicsAnswer");
    }



}
