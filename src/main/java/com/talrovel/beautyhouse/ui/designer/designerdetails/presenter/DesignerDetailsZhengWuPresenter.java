/*
 * Fetches a designer's whole-house list from the server one page at a time and hands it to the
 * attached view. refreshData starts again from page 1 and passes the rows to the view's
 * refreshData; loadMoreData moves the shared page counter forward and passes the rows to the
 * view's loadMoreData. Both requests are built from the same fields (id, page, pagesize,
 * sort_param), so setID and setSort_param must be called before a request for their values to be
 * sent. Network errors and any status other than 1 go to the view's loadError, and every view call
 * is skipped when no view is attached.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.presenter;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsZhengWuResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsZhengWuContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class DesignerDetailsZhengWuPresenter extends BasePresenter<DesignerDetailsZhengWuContract.View> implements DesignerDetailsZhengWuContract.Presenter {
    private String TAG = DesignerDetailsZhengWuPresenter.class.getSimpleName();

    /**
     * Sent as "uid"; it stays 0 until setID is called.
     */
    private int id;
    /**
     * Current 1-based page, shared by both request methods: refreshData resets it and loadMoreData
     * advances it.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Sent unchanged as "sort_param"; changing it does not refetch by itself, it only affects the
     * next refreshData or loadMoreData.
     */
    private String sort_param = "0";


    public void setSort_param(String sort_param) {
        this.sort_param = sort_param;
    }

    @Override
    public void setID(int id) {
        this.id = id;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Reset before the request is built so a refresh always asks for the first page, and later
        // load-more calls step on from 1.
        page = 1;
        RequestParams params = new RequestParams("https://shop.example/api/Member/designerWholeHouse");
        // The token is added only for a logged-in user; otherwise the request goes out without
        // one.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("sort_param", sort_param);
        CL.e("spms", params.toString());
        XHttp.post(params, DesignerDetailsZhengWuResponse.class, new RequestCallBack<DesignerDetailsZhengWuResponse>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) getView().loadError(errorInfo);
            }

            @Override
            public void onSuccess(DesignerDetailsZhengWuResponse response) {
                // Only status 1 counts as success; any other status passes the server's info text
                // to loadError instead of data.
                if (response.status == 1) {
                    if (isViewAttached()) getView().refreshData(response.getData());
                } else {
                    if (isViewAttached()) getView().loadError(response.info);
                }
            }
        });
    }

    @Override
    public void loadMoreData(int _page) {
        // Both values are captured so the callbacks can undo the step. Example: page is 2 and
        // _page is 1, so page 3 is requested; if it fails, page goes back to 2, but only if page
        // is still 3, so a refresh or a newer load-more that changed page meanwhile is not
        // overwritten.
        final int previousPage = page;
        // _page is a step added to the current page, not an absolute page number.
        page += _page;
        final int requestedPage = page;
        RequestParams params = new RequestParams("https://shop.example/api/Member/designerWholeHouse");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("sort_param", sort_param);
        CL.e("spms", params.toString());
        XHttp.post(params, DesignerDetailsZhengWuResponse.class, new RequestCallBack<DesignerDetailsZhengWuResponse>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // A failed load-more steps the page back and passes the error text to loadError;
                // the view's list is left as it is.
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (page == requestedPage) page = previousPage;
                if (isViewAttached()) getView().loadError(errorInfo);
            }

            @Override
            public void onSuccess(DesignerDetailsZhengWuResponse response) {
                if (response.status == 1) {
                    // On success the advanced page is kept, so the next load-more continues from
                    // it.
                    if (isViewAttached()) getView().loadMoreData(response.getData());
                } else {
                    // A non-1 status is rolled back the same way as a network error.
                    if (page == requestedPage) page = previousPage;
                    if (isViewAttached()) getView().loadError(response.info);
                }
            }
        });

    }

    @Override
    public void onDestory() {

    }
}
