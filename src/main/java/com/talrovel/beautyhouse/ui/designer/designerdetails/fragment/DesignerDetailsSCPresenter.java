/*
 * Fetches a designer's entries from the designerCollection endpoint, filtered by a type string, 20
 * per page, and passes them to the attached view. setID and setType store the uid and type that
 * every later request sends; type is an empty string until set. refreshData always asks for page 1
 * and delivers to the view's refreshData. loadMoreData advances the shared page counter, delivers
 * to the view's loadMoreData and winds the counter back if the request fails. Callbacks arrive
 * asynchronously and reach the view only while it is attached.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import android.util.Log;

import com.talrovel.beautyhouse.ui.designer.designerdetails.bean.DesignerDetailsSCResponse;
import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsSCContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

/**
 * 设计师收藏presenter类
 */

public class DesignerDetailsSCPresenter extends BasePresenter<DesignerDetailsSCContract.View>
        implements DesignerDetailsSCContract.Presenter{
    /**
     * Sent as the type parameter on each request. It is public, so it can also be assigned
     * directly, and stays "" until something sets it.
     */
    public String type = "";
    private String TAG = DesignerDetailsSCPresenter.class.getSimpleName();

    DesignerDetailsSCContract.View view;
    private long id;
    /**
     * Last requested page number, shared by refreshData and loadMoreData.
     */
    private int page = 1;
    private int pagesize = 20;

    /**
     * Package-private, so only classes in this package can create the presenter.
     */
    DesignerDetailsSCPresenter(DesignerDetailsSCContract.View view) {
        this.view = view;
    }

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Resetting first means a refresh always requests page 1; a failed refresh leaves the
        // counter there.
        page = 1;

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerCollection");
        // The type is read when the request is built, so the value set most recently is the one
        // sent.
        requestParams.addParameter("type", type);
        // 用户id
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        Log.v("设计师收藏", requestParams.toString());

        XHttp.post(requestParams, DesignerDetailsSCResponse.class, new RequestCallBack<DesignerDetailsSCResponse>() {
            @Override
            public void onSuccess(DesignerDetailsSCResponse result) {
                // A status of 1 marks success; any other status passes its info message to the
                // view as the error.
                if (result.status == 1) {
                    // The view may have detached while the request was in flight, so it is checked
                    // before use.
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

        RequestParams requestParams = new RequestParams("https://app.example/api/Member/designerCollection");
        requestParams.addParameter("type", type);
        // 用户id
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        XHttp.post(requestParams, DesignerDetailsSCResponse.class, new RequestCallBack<DesignerDetailsSCResponse>() {
            @Override
            public void onSuccess(DesignerDetailsSCResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // Undo the advance so the next call retries the same page; in the example the
                    // counter returns to 1.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Transport errors roll the counter back exactly as a rejected status does.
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
