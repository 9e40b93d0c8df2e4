/*
 * Runs a paged search against the homeSearch endpoint and passes the parsed SearchBean data to the
 * attached view. refreshData starts again at page 1 and hands the results to the view's
 * refreshData. loadMoreData moves page forward by a step and hands the results to the view's
 * loadMoreData, moving page back if the request fails. Both paths send page, pagesize, type and
 * keyword, and both report a status other than 1 or a transport error through loadError. setType
 * and setKeyword only store values that the next request reads.
 */
package com.talrovel.beautyhouse.ui.main.search.presenter;

import com.talrovel.beautyhouse.ui.main.search.bean.SearchBean;
import com.talrovel.beautyhouse.ui.main.search.contract.SearchContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class SearchPresenter  extends BasePresenter<SearchContract.View> implements SearchContract.Presenter{

    private String TAG = SearchPresenter.class.getSimpleName();

    //page
    private int page = 1;

    //pagesize
    private int pagesize = 20;

    /**
     * Search category. It is null until setType is called and is sent as it is with every request.
     */
    private String type;

    /**
     * Keyword sent with each request. It stays "1" until setKeyword replaces it.
     */
    private String keyword = "1";


    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // A refresh always restarts paging and discards any load-more progress.
        page = 1;
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/homeSearch");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("type", type);
        params.addParameter("keyword", keyword);
        XHttp.post(params, SearchBean.class, new RequestCallBack<SearchBean>() {
            @Override
            public void onSuccess(SearchBean result) {
                // Status 1 marks success. Any other value passes the server's info text to the
                // view instead of data.
                if (result.status == 1) {
                    // The view may detach while the request is in flight, so every callback checks
                    // that it is still attached before using it.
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
        // _page is a step added to the current page, not an absolute page number. From page 1,
        // loadMoreData(1) requests page 2.
        page = page + _page;
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/homeSearch");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("type", type);
        params.addParameter("keyword", keyword);
        XHttp.post(params, SearchBean.class, new RequestCallBack<SearchBean>() {
            @Override
            public void onSuccess(SearchBean result) {
                // On load-more, a status other than 1 steps the page back and passes result.info
                // to loadError.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Undoing the step on a transport error makes the next load-more ask for the same
                // page again. For example, page goes from 2 back to 1, so the retry requests 2.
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

    /**
     * Only stores the keyword, so call it before refreshData for it to take effect.
     */
    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }
}
