/*
 * Fetches the designer list page by page from one POST endpoint and hands each result to the
 * attached view. refreshData resets the shared page counter to 1 and delivers to the view's
 * refreshData. loadMoreData moves that counter forward and delivers to the view's loadMoreData.
 * Both send page, pagesize and, only when it is non-empty, sort_param, and both drop results once
 * the view has detached. start runs the first refresh, and onDestory cancels requests tagged with
 * the endpoint URL.
 */
package com.talrovel.beautyhouse.ui.main.shejishi.presenter;

import android.text.TextUtils;

import com.talrovel.beautyhouse.ui.main.shejishi.bean.DesugnerListBean;
import com.talrovel.beautyhouse.ui.main.shejishi.contract.DesignerListContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class DesignerListPresenter extends BasePresenter<DesignerListContract.View> implements DesignerListContract.Presenter{

    public static String TAG = DesignerListPresenter.class.getSimpleName();
    /**
     * Last requested page, shared by both requests, so a refresh in the middle of paging also
     * restarts the count that later load-more calls build on.
     */
    int page=1;
    int pagesize=20;
    /**
     * Sort key sent with each following request; set it through setSort_param before calling
     * refreshData, and leave it empty to omit the parameter entirely.
     */
    String sort_param="";//排序


    public void setSort_param(String sort_param) {
        this.sort_param = sort_param;
    }

    public String getSort_param() {
        return sort_param;
    }

    @Override
    public void refreshData() {
        page=1;
        RequestParams params=new RequestParams("https://api.example/api/Member/designerList");
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        if (!TextUtils.isEmpty(sort_param)){
            params.addParameter("sort_param",sort_param);
        }
        CL.e("spms",""+params.toString());
        XHttp.post(params, DesugnerListBean.class, new RequestCallBack<DesugnerListBean>() {
            @Override
            public void onSuccess(DesugnerListBean result) {
                // Status 1 reaches refreshData. Any other status calls showError.
                if (result.status==1) {
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
                    }
                } else if (isViewAttached()) {
                    getView().showError(result.info);
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
                if (isViewAttached()){
                    getView().showError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMoreData(final int _page) {
        // The page advances before the request is sent, and steps back if the request fails.
        page+=_page;
        RequestParams params=new RequestParams("https://api.example/api/Member/designerList");
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        if (!TextUtils.isEmpty(sort_param)){
            params.addParameter("sort_param",sort_param);
        }
        XHttp.post(params, DesugnerListBean.class, new RequestCallBack<DesugnerListBean>() {
            @Override
            public void onSuccess(DesugnerListBean result) {
                if (result.status==1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    page-=_page;
                    if (isViewAttached()){
                        getView().showError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
                page-=_page;
                if (isViewAttached()){
                    getView().showError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }




    @Override
    public void start() {
        CL.e(TAG,"start");
        refreshData();
    }

    @Override
    public void onDestory() {
        // Cancellation uses the endpoint URL as its tag, the same string both requests are built
        // with.
        XHttp.cancelByTag("https://api.example/api/Member/designerList");


    }
}
