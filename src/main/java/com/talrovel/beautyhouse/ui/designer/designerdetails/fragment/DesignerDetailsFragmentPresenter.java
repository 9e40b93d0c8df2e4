/*
 * Loads a designer's home page from the server page by page and pushes the results into the home
 * view. setID must be called first, because every request sends the id as uid. refreshData resets
 * to page 1 and delivers both the header data and the first list page, while loadMoreData advances
 * the shared page counter and delivers only the list. Results reach the view only while
 * isViewAttached reports it attached. Failures go to loadError with the server's info text or the
 * request's error text.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsHomeResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsHomeContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class DesignerDetailsFragmentPresenter extends BasePresenter<DesignerDetailsHomeContract.View>
        implements DesignerDetailsHomeContract.Presenter {

    /**
     * Stored by the constructor, but the callbacks reach the view through getView after checking
     * isViewAttached.
     */
    DesignerDetailsHomeContract.View view;

    DesignerDetailsFragmentPresenter(DesignerDetailsHomeContract.View view) {
        this.view = view;
    }

    private String TAG = DesignerDetailsFragmentPresenter.class.getSimpleName();
    private long id;

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }



    /**
     * page holds the last requested page and pagesize the fixed page length sent with each
     * request. refreshData and loadMoreData share page.
     */
    private int page=1;
    private int pagesize=20;

    @Override
    public void refreshData() {
        // Resetting here means a later load-more continues from page 2, whatever page earlier
        // load-mores reached.
        page=1;
        RequestParams requestParams = new RequestParams("https://designer-api.example/api/Member/designerHomepage");
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        CL.e("spms",""+requestParams.toString());

        XHttp.post(requestParams, DesignerDetailsHomeResponse.class, new RequestCallBack<DesignerDetailsHomeResponse>() {
            @Override
            public void onSuccess(DesignerDetailsHomeResponse result) {
                // Status 1 counts as success. loadData runs before refreshData, so the header is
                // filled from the same response before the feed list is replaced.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadData(result);

                        getView().refreshData(result.getData().getList());
                    }
                } else {
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void loadMoreData(final int _page) {
        // The counter moves before the request is sent. With page 2 and a step of 1 the request
        // asks for page 3, and a failure sets the counter back to 2, so the next load-more asks
        // for page 3 again.
        page=page+_page;
        RequestParams requestParams = new RequestParams("https://designer-api.example/api/Member/designerHomepage");
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        XHttp.post(requestParams, DesignerDetailsHomeResponse.class, new RequestCallBack<DesignerDetailsHomeResponse>() {
            @Override
            public void onSuccess(DesignerDetailsHomeResponse result) {
                // A status other than 1, or a request error, steps the page back and passes the
                // error text to loadError.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData().getList());
                    }
                } else {
                    page = page - _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page = page - _page;
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
