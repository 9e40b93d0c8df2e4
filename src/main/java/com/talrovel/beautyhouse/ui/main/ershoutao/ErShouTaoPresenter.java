/*
 * Loads paged second-hand listings for an ErShouTaoContract.View, filtered by keyword, city and
 * sort values that the setters store and each request reads. refreshData resets page to 1 and
 * passes results to the view's refreshData. loadMoreData advances page by the given step, passes
 * results to the view's loadMoreData, and undoes the step on failure. A status other than 1 and
 * any transport error reach the view through loadError, and every view call waits for
 * isViewAttached.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao;

import com.talrovel.beautyhouse.ui.main.ershoutao.bean.ErShouTaoBean;
import com.talrovel.beautyhouse.ui.main.ershoutao.contract.ErShouTaoContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ErShouTaoPresenter extends BasePresenter<ErShouTaoContract.View> implements ErShouTaoContract.Presenter {

    private String TAG = ErShouTaoPresenter.class.getSimpleName();
    private int page = 1;
    private int pagesize = 20;
    private String keyword;
    private String city;
    /**
     * sort starts as "all", while keyword and city stay null until their setters run.
     */
    private String sort = "all";

    @Override
    public void refreshData() {
        page = 1;
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/secondhandPanning");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("keyword", keyword);
        params.addParameter("city", city);
        params.addParameter("sort", sort);
        XHttp.get(params, ErShouTaoBean.class, new RequestCallBack<ErShouTaoBean>() {
            @Override
            public void onSuccess(ErShouTaoBean result) {
                // A status other than 1 reaches the view through loadError.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
                    }
                } else if (isViewAttached()) {
                    getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Failures reach the view through loadError, as load-more failures do.
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://shop.example/api/Secondhandpanning/secondhandPanning");

    }

    @Override
    public void loadMoreData(final int _page) {
        // The step is added to the current page. Example: page 1 and loadMoreData(1) request page
        // 2, and a failure sets page back to 1. A step of 2 would skip a page.
        page += _page;
        RequestParams params = new RequestParams("https://shop.example/api/Secondhandpanning/secondhandPanning");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("keyword", keyword);
        params.addParameter("city", city);
        params.addParameter("sort", sort);
        XHttp.get(params, ErShouTaoBean.class, new RequestCallBack<ErShouTaoBean>() {
            @Override
            public void onSuccess(ErShouTaoBean result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // Undoing the step keeps page on the last page that loaded, so a retry asks
                    // for the same page again.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page -= _page;
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://shop.example/api/Secondhandpanning/secondhandPanning");
    }


    /**
     * The setters only store filter values. They take effect on the next refreshData or
     * loadMoreData, since no request is started here.
     */
    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;

    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }


}
