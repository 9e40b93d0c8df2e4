/*
 * Fetches pages of video data over HTTP POST and passes each result to the attached view.
 * refreshData starts again from page 1 and replaces the list. loadMoreData moves the page counter
 * forward and appends the new items. The URL and id are fields set by the activity and read each
 * time a request is built. The page counter is static, so every instance shares it, and the
 * activity reads it when it opens the player.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxioubikan.presenter;

import com.talrovel.beautyhouse.ui.main.zhuangxioubikan.contract.ZhuangXiouBiKanShiPinContract;
import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiouBiKanShiPinPresenter extends BasePresenter<ZhuangXiouBiKanShiPinContract.View> implements ZhuangXiouBiKanShiPinContract.Presenter {

    private String TAG = ZhuangXiouBiKanShiPinPresenter.class.getSimpleName();
    /**
     * Static and public: shared by all instances of this presenter and read directly by the
     * activity. refreshData resets it to 1, and loadMoreData moves it forward or back.
     */
    public static int page = 1;
    /**
     * Every request asks for 20 items.
     */
    private int pagesize = 20;
    /**
     * Used whenever setUrl has not been called, for example when the activity's "from" extra is
     * neither "0" nor "1".
     */
    private String url = "https://api.decor.example/api/Decorationdiary/decorationMustSee";
    private String id = "";

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void refreshData() {
        // Resetting before the request means a load-more that fails later finds the page changed
        // and does not step it back.
        page = 1;
        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        // An exact string match: only this endpoint gets the id parameter, and any other spelling
        // of the URL leaves it out.
        if (url.equals("https://api.decor.example/api/WholeHouse/shortVideo")) {
            params.addParameter("id", id);
        }

        XHttp.post(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {

            @Override
            public void onSuccess(ShiPinResponse result) {
                // Status 1 means success; any other status passes the server's info text to
                // loadError.
                if (result.status == 1) {
                    // The response can arrive after the view has detached, so each callback checks
                    // before using it.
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
        // The page advances before the request is sent and steps back if the request fails,
        // unless a refresh has reset the shared page meanwhile.
        final int previousPage = page;
        // Example: after a refresh the page is 1, so loadMoreData(1) sends page 2. If that request
        // fails while the page is still 2, the page goes back to 1. If a refresh has already set
        // it to 1, the check fails and the page stays 1.
        page += _page;
        final int requestedPage = page;

        RequestParams params = new RequestParams(url);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        if (url.equals("https://api.decor.example/api/WholeHouse/shortVideo")) {
            params.addParameter("id", id);
        }

        XHttp.post(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {

            @Override
            public void onSuccess(ShiPinResponse result) {
                // A non-1 status shows the server's info text through loadError, as an error does.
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
    public void setUrl(String url) {
        // Read when the next request is built, so a change takes effect from the next refresh or
        // load-more.
        this.url = url;
    }

    @Override
    public void setId(String id) {
        // Sent only to the short-video endpoint, as checked when each request is built.
        this.id = id;
    }
}
