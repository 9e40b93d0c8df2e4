/*
 * Fetches a designer's entries from the designerMito endpoint, 20 per page, and passes them to the
 * attached view. Each request carries a sort_param string and, when a user is signed in, that
 * user's token. There is no constructor taking the view; the callbacks reach it only through
 * getView, and only while it is attached. setID and setSort_param store values that every later
 * request reads. refreshData always requests page 1 and delivers to the view's refreshData, while
 * loadMoreData advances the shared page counter, delivers to the view's loadMoreData and undoes
 * the advance on failure.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.presenter;

import android.util.Log;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsMeiTuResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsMeiTuContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

/**
 * 设计师美图presenter类
 */

public class DesignerDetailsMeiTuPresenter extends BasePresenter<DesignerDetailsMeiTuContract.View>
        implements DesignerDetailsMeiTuContract.Presenter {

    private String TAG = DesignerDetailsMeiTuPresenter.class.getSimpleName();

    /**
     * Sent as uid on every request; it stays 0 until setID is called.
     */
    private int id;
    /**
     * Last requested page number, shared by refreshData and loadMoreData.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Sent unchanged on every request; it starts as "0" until setSort_param replaces it.
     */
    private String sort_param = "0";

    public void setSort_param(String sort_param) {
        // A new sort value does not reset the page; call refreshData afterwards so the next
        // request starts from page 1 with the new value.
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
        // Resetting first means a refresh always requests page 1; a failed refresh leaves the
        // counter there.
        page = 1;

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerMito");

        // The token is added only when a user is signed in; guests are sent uid, paging and
        // sort_param alone.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);
        requestParams.addParameter("sort_param", sort_param);

        // token is left out of the log
        Log.v("设计师美图", "uid=" + id + ", page=" + page + ", pagesize=" + pagesize + ", sort_param=" + sort_param);

        XHttp.post(requestParams, DesignerDetailsMeiTuResponse.class, new RequestCallBack<DesignerDetailsMeiTuResponse>() {
            @Override
            public void onSuccess(DesignerDetailsMeiTuResponse result) {
                // A status of 1 marks success; any other status passes its info message to the
                // view as the error.
                if (result.status == 1) {
                    // The request is asynchronous and the view may have detached meanwhile, so it
                    // is checked before use.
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
        // The counter advances before the request so the new number is the one sent; for example,
        // page 2 with _page 1 requests page 3.
        page += _page;

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerMito");

        // Signed-in state is read again here, so a login between pages changes whether this page
        // carries a token.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);
        requestParams.addParameter("sort_param", sort_param);

        XHttp.post(requestParams, DesignerDetailsMeiTuResponse.class, new RequestCallBack<DesignerDetailsMeiTuResponse>() {
            @Override
            public void onSuccess(DesignerDetailsMeiTuResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // Undo the advance so a retry asks for the same page; in the example the
                    // counter returns to 2.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // _page is final, so the error path subtracts exactly the step added before the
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
