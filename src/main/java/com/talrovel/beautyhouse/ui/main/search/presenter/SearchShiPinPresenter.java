/*
 * Runs a paged search against the homeSearch endpoint, parses the results as ShiPinResponse and
 * passes them to the view. refreshData starts at page 1 and feeds the view's refreshData.
 * loadMoreData moves page by the given step and feeds the view's loadMoreData. Both send page,
 * pagesize, type and keyword, and both report a status other than 1 or a transport error through
 * loadError. page and keyword are static, so every instance shares one counter and one keyword,
 * while type is kept per instance.
 */
package com.talrovel.beautyhouse.ui.main.search.presenter;

import com.talrovel.beautyhouse.ui.main.search.contract.SearchShiPinContract;
import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class SearchShiPinPresenter extends BasePresenter<SearchShiPinContract.View> implements SearchShiPinContract.Presenter{

    private String TAG = SearchShiPinPresenter.class.getSimpleName();


    //page
    public static int page = 1;

    //pagesize
    private int pagesize = 20;

    /**
     * Kept per instance, unlike page and keyword. It is null until setType is called.
     */
    private String type;

    /**
     * Static and shared like page. setKeyword writes here, so a keyword set through one instance
     * is sent by every instance and can be read from outside the class.
     */
    public static String keyword = "1";


    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Resets the shared counter, which also affects any load-more still waiting for its reply.
        page = 1;
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/homeSearch");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("type", type);
        params.addParameter("keyword", keyword);
        // On status 1 the view's refreshData gets getData(). Any other status sends info to
        // loadError.
        XHttp.post(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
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
        // Snapshots the page before and after the step, so a failure can tell whether page still
        // holds the value this request set.
        final int previousPage = page;
        page = page + _page;
        final int requestedPage = page;
        RequestParams params = new RequestParams("https://api.shop.example/api/Member/homeSearch");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("type", type);
        params.addParameter("keyword", keyword);
        XHttp.post(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                // On load-more, a status other than 1 steps the shared page back, unless a refresh
                // has reset it meanwhile, and passes result.info to loadError.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    if (page == requestedPage) {
                        page = previousPage;
                    }
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Example: with page 1, loadMoreData(1) sets page to 2. If the request fails while
                // page is still 2, page returns to 1. If refreshData has already reset page to 1,
                // the rollback is skipped.
                if (page == requestedPage) {
                    page = previousPage;
                }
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

    @Override
    public void setKeyword(String keyword) {
        // Assigned through the class name because keyword is static.
        SearchShiPinPresenter.keyword = keyword;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }
}
