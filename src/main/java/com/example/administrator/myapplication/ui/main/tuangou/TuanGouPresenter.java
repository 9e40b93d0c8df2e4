/*
 * Loads a paged group-purchase list from a fixed endpoint and passes each page to the attached
 * view. refreshData resets page to 1 and asks the view to replace its data. loadMoreData moves
 * page by a step and asks the view to append. Both methods share the page and pagesize fields, and
 * both call the view only while one is attached.
 */
package com.example.administrator.myapplication.ui.main.tuangou;

import com.example.administrator.myapplication.ui.main.tuangou.bean.TuanGouResponse;
import com.example.administrator.myapplication.ui.main.tuangou.contract.TuanGouContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class TuanGouPresenter extends BasePresenter<TuanGouContract.View> implements TuanGouContract.Presenter {
    private String TAG=TuanGouPresenter.class.getSimpleName();
    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }
    /**
     * Current 1-based page, shared by refresh and load more. It changes before each request is
     * sent, and only load more undoes its change on error.
     */
    private int page=1;
    private int pagesize=20;
    @Override
    public void refreshData() {

        // Resetting first means a refresh always asks for page 1, whatever load more has reached.
        // A failed refresh leaves it at 1.
        page=1;
        RequestParams params=new RequestParams("https://sp.server.example/api/member/groupPurchase");
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        XHttp.get(params,TuanGouResponse.class, new RequestCallBack<TuanGouResponse>() {
            @Override
            public void onSuccess(TuanGouResponse response) {
                // A status other than 1 produces no view call at all, neither refreshData nor
                // loadError.
                if(response.status==1&&isViewAttached()){
                    getView().refreshData(response.getData());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
                if(isViewAttached()){
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        },"https://sp.server.example/api/member/groupPurchase");
    }

    @Override
    public void loadMoreData(final int dis) {

        // dis is added, not assigned: at page 2 with dis 1 the request asks for page 3.
        page=page+dis;
        RequestParams params=new RequestParams("https://sp.server.example/api/member/groupPurchase");
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        XHttp.get(params,TuanGouResponse.class, new RequestCallBack<TuanGouResponse>() {
            @Override
            public void onSuccess(TuanGouResponse response) {
                if(response.status==1&&isViewAttached()){
                    getView().loadMoreData(response.getData());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
                // Undoes the step so the next load more asks for the same page again, e.g. page 3
                // fails and falls back to 2.
                page=page-dis;
                if(isViewAttached()){
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        },"https://sp.server.example/api/member/groupPurchase");
    }
}
