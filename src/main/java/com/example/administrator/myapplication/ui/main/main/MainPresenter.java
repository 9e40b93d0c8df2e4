/*
 * Drives the home index screen: each request POSTs the sort value, page number and page size to
 * the index endpoint, and the parsed MainIndexResponse data goes to the view. refreshData starts
 * over at page 1, while loadMoreData moves the shared page counter forward and steps it back when
 * the call fails. start only triggers a refresh. Every callback checks isViewAttached before it
 * reaches the view.
 */
package com.example.administrator.myapplication.ui.main.main;

import com.example.administrator.myapplication.ui.main.main.bean.MainIndexResponse;
import com.example.administrator.myapplication.ui.main.main.contract.MainContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class MainPresenter  extends BasePresenter<MainContract.View> implements MainContract.Presenter{

    /**
     * Label for every CL.e log line written by this presenter.
     */
    private String TAG = com.example.administrator.myapplication.ui.main.main.MainPresenter.class.getSimpleName();

    /**
     * Set only by the constructor; all results and errors are delivered through it.
     */
    MainContract.View view;

    /**
     * Fixed at 20 and sent with every request.
     */
    private int pagesize = 20;

    /**
     * Page counter shared by both request paths; refreshData resets it and loadMoreData moves it.
     */
    private int page = 1;

    /**
     * Sent as "sort" with every request, and null until setSortStr is called.
     */
    private String searchStr;

    /**
     * 构造方法
     *
     * @param view 需要传入实现了View接口的对象
     */
    public MainPresenter(MainContract.View view) {
        this.view = view;
    }


    @Override
    public void setSortStr(String sortStr) {
        // Only stores the value; it is used from the next refreshData or loadMoreData call on.
        this.searchStr = sortStr;
    }

    @Override
    public void start() {
        refreshData();
    }


    @Override
    public void onDestory() {

    }

    @Override
    public void refreshData() {
        // Resetting here lets later loadMoreData calls count on from the first page.
        page = 1;
        CL.e(TAG,"=============start==========");

        RequestParams params = new RequestParams("https://sp.server.example/api/common/index");
        params.addParameter("sort",searchStr);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        // Results arrive later through the callback, after refreshData has returned.
        XHttp.post(params, MainIndexResponse.class, new RequestCallBack<MainIndexResponse>() {
            @Override
            public void onSuccess(MainIndexResponse response) {

                // Status 1 reaches the view's refreshData, any other status its onError.
                if (response.status == 1) {
                    if (isViewAttached()) {
                        view.refreshData(response.data);

                    }
                } else if (isViewAttached()) {
                    // A null reason sets a server refusal apart from a transport failure, which
                    // passes its FailedReason.
                    view.onError(null, response.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                CL.e(TAG, "请求的错误：" + errorMsg);
                if (isViewAttached()) {
                    view.onError(reason, errorMsg);
                }
            }

            @Override
            public void onFinish() {
                CL.e(TAG, "请求完成");
            }
        }) ;
    }

    @Override
    public void loadMoreData(int nextPage ) {
        // nextPage is added to page, not assigned. After a refresh, loadMoreData(1) requests page
        // 2. A failed or refused request steps it back and goes to the view's onError.
        page += nextPage;

        RequestParams params = new RequestParams("https://sp.server.example/api/common/index");
        params.addParameter("sort",searchStr);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        XHttp.post(params, MainIndexResponse.class, new RequestCallBack<MainIndexResponse>() {
            @Override
            public void onSuccess(MainIndexResponse response) {
                if (response.status == 1) {
                    if (isViewAttached()) {
                        view.loadMoreData(response.data);
                    }
                    // Logs how many slides came back on this page.
                    CL.e(TAG, "请求的结果：" + response.data.slide.size());
                } else {
                    // Undoing the step lets the same page be asked again: if page 2 is refused,
                    // page goes back to 1 and the next loadMoreData(1) requests page 2 once more.
                    page -= nextPage;
                    if (isViewAttached()) {
                        view.onError(null, response.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                CL.e(TAG, "请求的错误：" + errorMsg);
                page -= nextPage;
                if (isViewAttached()) {
                    view.onError(reason, errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        }) ;

    }
}
