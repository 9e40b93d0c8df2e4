/*
 * Loads pages of designers for a chosen area from the designerList endpoint with XHttp POST
 * requests that send area, page and pagesize. It keeps the current city and page between calls.
 * setCityStr and refreshData reset the page to 1, and refresh results go to the view's
 * refreshData. loadMoreData moves the page forward by its step and sends results to the view's
 * loadMoreData, moving the page back again on failure. start triggers the first refresh, and
 * onDestory passes the endpoint URL to XHttp.cancelByTag.
 */
package com.talrovel.beautyhouse.ui.designer;

import com.talrovel.beautyhouse.ui.designer.bean.DesignerResponse;
import com.talrovel.beautyhouse.ui.designer.contract.DesignerContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class DesignerPresenter extends BasePresenter<DesignerContract.View> implements DesignerContract.Presenter{
    public static String TAG = DesignerPresenter.class.getSimpleName();
    String city;
    /**
     * Pages count from 1, and each request asks for pagesize items, 20 here.
     */
    int page =1;
    int pagesize=20;
    @Override
    public void setCityStr(String city) {
        CL.e(TAG,"设置了城市");
        this.city = city;
        // The page is reset so the next load for the new city starts at page 1.
        page = 1;
    }

    @Override
    public void refreshData() {
        CL.e(TAG,"在这里调接口");
        page = 1;
        RequestParams params = new RequestParams("https://api.designer-service.example/api/member/designerList");
        params.addParameter("area",city);
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        XHttp.post(params, DesignerResponse.class, new RequestCallBack<DesignerResponse>() {
            @Override
            public void onSuccess(DesignerResponse result) {
                // Status 1 reaches the view as data; any other status is reported through
                // showError.
                if (result.status == 1) {
                    // The view is checked again when the response arrives, because the callback
                    // can run after the view has detached.
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
                    }
                } else if (isViewAttached()) {
                    getView().showError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    getView().showError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMoreData(int _page) {
        // The page is advanced before the request is sent, and the values are captured so the
        // callbacks can undo exactly this step.
        page += _page;
        final int requestedPage = page;
        final int step = _page;
        RequestParams params = new RequestParams("https://api.designer-service.example/api/member/designerList");
        params.addParameter("area",city);
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        XHttp.post(params, DesignerResponse.class, new RequestCallBack<DesignerResponse>() {
            @Override
            public void onSuccess(DesignerResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // The page is rolled back only if no other call changed it in the meantime.
                    // For example, page 1 becomes 2 and the request fails, so page goes back to 1.
                    // If a refresh had already reset page to 1, it would stay at 1 and not drop to
                    // 0.
                    if (page == requestedPage) {
                        page -= step;
                    }
                    if (isViewAttached()) {
                        getView().showError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Same rollback as for a non-1 status, so a transport error leaves the page where
                // it was before this call.
                if (page == requestedPage) {
                    page -= step;
                }
                if (isViewAttached()) {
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
        // The first load uses whatever city has been set so far.
        refreshData();
    }

    @Override
    public void onDestory() {
        XHttp.cancelByTag("https://api.designer-service.example/api/member/designerList");
    }
}
