/*
 * Fetches a designer's entries, 20 per page, as ShiPinResponse from a URL that defaults to the
 * worksVideo endpoint and can be swapped with setUrl. Every request sends the stored id as uid,
 * along with page and pagesize. refreshData always asks for page 1 and delivers to the view's
 * refreshData. loadMoreData advances the shared page counter, delivers to the view's loadMoreData
 * and rolls the counter back on failure. Callbacks arrive asynchronously and reach the view only
 * while it is attached.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.presenter;

import android.util.Log;

import com.talrovel.beautyhouse.ui.designer.designerdetails.contract.DesignerDetailsVideoContract;
import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

/**
 * 设计师视频presenter
 */

public class DesignerDetailsVideoPresenter extends BasePresenter<DesignerDetailsVideoContract.View>
        implements DesignerDetailsVideoContract.Presenter {

    private String TAG = DesignerDetailsVideoPresenter.class.getSimpleName();

    /**
     * Both fields are public, so outside code can read or set them directly; page holds the last
     * requested page number.
     */
    public int id, page = 1;
    private int pagesize = 20;
    /**
     * Read each time a request is built, so setUrl affects every later request, including further
     * pages of a list started on the old URL.
     */
    private String url = "https://app.example/api/Member/worksVideo";

    @Override
    public void setID(int id) {
        this.id = id;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Resetting first means a refresh always asks for page 1; a failed refresh leaves the
        // counter there.
        page = 1;

        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        Log.v("获取视频", requestParams.toString());

        XHttp.post(requestParams, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                // A status of 1 marks success; any other status passes its info message to the
                // view as the error.
                if (result.status == 1) {
                    // The view may have detached while the request was running, so it is checked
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
    public void loadMoreData(int _page) {
        // _page is not declared final but is never reassigned, so the callbacks can still capture
        // it to undo this step; for example, page 3 with _page 1 requests page 4.
        page += _page;

        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        XHttp.post(requestParams, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // Undo the advance so a retry asks for the same page; in the example the
                    // counter returns to 3.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Transport errors roll the counter back the same way as a rejected status.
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
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onDestory() {

    }
}
