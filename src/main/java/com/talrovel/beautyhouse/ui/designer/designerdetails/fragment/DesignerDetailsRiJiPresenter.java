/*
 * Fetches one designer's entries from the designerDiary endpoint, 20 per page, adds the signed-in
 * user's token when there is one, and passes the results to the attached view. Call setID before
 * loading, because every request sends the stored id as uid; without it uid is 0. refreshData
 * always requests page 1 and delivers to the view's refreshData. loadMoreData steps the shared
 * page counter forward, requests that page and delivers to the view's loadMoreData, stepping back
 * if the request fails. Callbacks run asynchronously and touch the view only while it is attached.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsRiJiResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsRiJiContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

/**
 * 设计师日记presenter
 */

public class DesignerDetailsRiJiPresenter extends BasePresenter<DesignerDetailsRiJiContract.View>
        implements DesignerDetailsRiJiContract.Presenter{

    private String TAG = DesignerDetailsRiJiPresenter.class.getSimpleName();

    DesignerDetailsRiJiContract.View view;
    private long id;
    /**
     * Last requested page number, shared by refreshData and loadMoreData.
     */
    private int page = 1;
    private int pagesize = 20;

    /**
     * Package-private, so only classes in this package can create the presenter.
     */
    DesignerDetailsRiJiPresenter(DesignerDetailsRiJiContract.View view) {
        this.view = view;
    }

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Resetting first makes a refresh request page 1 whatever loadMoreData had reached; a
        // failed refresh leaves the counter at 1.
        page = 1;

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerDiary");
        // The token is sent only when a user is signed in; a guest request goes out without it.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        // token is left out of the log
        CL.e("spms", "uid=" + id + ", page=" + page + ", pagesize=" + pagesize);

        XHttp.post(requestParams, DesignerDetailsRiJiResponse.class, new RequestCallBack<DesignerDetailsRiJiResponse>() {
            @Override
            public void onSuccess(DesignerDetailsRiJiResponse result) {
                // A status of 1 marks success; any other status passes its info message to the
                // view as the error.
                if (result.status == 1) {
                    // The request is asynchronous and the view may be gone by now, so each
                    // callback checks attachment before using it.
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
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
        // The counter advances before the request so the new number is sent; for example, page 1
        // with _page 1 requests page 2.
        page += _page;

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerDiary");
        // Signed-in state is read again on each call, so a login or logout between pages changes
        // whether the next page carries a token.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        XHttp.post(requestParams, DesignerDetailsRiJiResponse.class, new RequestCallBack<DesignerDetailsRiJiResponse>() {
            @Override
            public void onSuccess(DesignerDetailsRiJiResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // Undo the advance so a retry asks for the same page again; in the example the
                    // counter drops back to 1.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // _page is final so this callback subtracts exactly what was added before the
                // request.
                page -= _page;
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
    public void onDestory() {

    }
}
