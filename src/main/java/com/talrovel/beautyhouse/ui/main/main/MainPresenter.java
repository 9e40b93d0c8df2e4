/*
 * Loads the index data from one endpoint for MainActivity, page by page. refreshData resets to
 * page 1 and loadMoreData moves forward. Both send the same uid, sort, page, pagesize and type
 * parameters, so setSortStr and setType take effect only on the next request. Results go to the
 * view only while it is attached, and failures go to its onError.
 */
package com.talrovel.beautyhouse.ui.main.main;

import android.util.Log;

import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexResponse;
import com.talrovel.beautyhouse.ui.main.main.contract.MainContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private String TAG = MainPresenter.class.getSimpleName();

    /**
     * A fixed page size sent with every request.
     */
    private int pagesize = 20;
    /**
     * The current page, shared by refresh and load-more, so the next load-more builds on whatever
     * page the last call left.
     */
    private int page = 1;
    private String type = "1";

    /**
     * Sent as the sort parameter; it stays null until setSortStr is called.
     */
    private String searchStr;

    /**
     * Kept apart from the base presenter and used for callbacks, each of which checks
     * isViewAttached first.
     */
    MainContract.View view;

    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void setSortStr(String sort) {
        this.searchStr = sort;
    }

    @Override
    public void start() {
        // start() is the same as a refresh.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Resetting page here means that a later loadMoreData(1) asks for page 2.
        page = 1;
        CL.e(TAG, "=============start==========");
        RequestParams params = new RequestParams("https://api.example/api/common/index");
        // uid is added only when UserHelper has a user. Otherwise the request carries no uid.
        if (UserHelper.getUser() != null) {
            params.addParameter("uid", UserHelper.getUser().userID);
        }
        params.addParameter("sort", searchStr);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("type", type);
        Log.v("首页", params.toString());
        XHttp.post(params, MainIndexResponse.class, new RequestCallBack<MainIndexResponse>() {

            @Override
            public void onSuccess(MainIndexResponse result) {
                // Status 1 reaches the view's refreshData, any other status its onError, only while
                // it is attached.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        view.refreshData(result.getData());
                    }
                } else if (isViewAttached()) {
                    view.onError(null, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    view.onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {
                CL.e(TAG, "请求完成");
            }
        });
    }

    @Override
    public void loadMoreData(final int _page) {
        // page is advanced before the request is built: from page 1, loadMoreData(1) requests page
        // 2. A failed or refused request steps it back and goes to the view's onError.
        page += _page;
        RequestParams params = new RequestParams("https://api.example/api/common/index");
        if (UserHelper.getUser() != null) {
            params.addParameter("uid", UserHelper.getUser().userID);
        }
        params.addParameter("sort", searchStr);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("type", type);
        Log.v("首页", params.toString());
        XHttp.post(params, MainIndexResponse.class, new RequestCallBack<MainIndexResponse>() {

            @Override
            public void onSuccess(MainIndexResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        view.loadMoreData(result.getData());
                    }
                    // This log line runs even when the view is gone, and it needs
                    // getData().getTopic() to be non-null.
                    CL.e(TAG, "请求的结果：" + result.getData().getTopic().size());
                } else {
                    // For example, a refused request for page 2 puts page back to 1, so the next
                    // pull-up asks for page 2 again.
                    page -= _page;
                    if (isViewAttached()) {
                        view.onError(null, result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page -= _page;
                if (isViewAttached()) {
                    view.onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void setType(String type) {
        // Only stores the type; nothing is reloaded until the next request.
        this.type = type;
    }

    @Override
    public void onDestory() {

    }
}
