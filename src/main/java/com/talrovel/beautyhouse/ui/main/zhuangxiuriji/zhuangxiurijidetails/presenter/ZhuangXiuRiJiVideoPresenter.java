/*
 * Fetches a paged, searchable video list by POSTing page, pagesize 20 and a search term to one
 * endpoint, and forwards results to the attached view. start sends nothing, so the first load
 * comes from a refreshData call. refreshData resets the page to 1 and hands rows to the view's
 * refreshData; loadMoreData advances the page and hands rows to its loadMoreData. Statuses other
 * than 1 and failed requests both reach loadError with a message string.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.presenter;

import android.util.Log;

import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.contract.ZhuangXiuRiJiVideoContract;
import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuRiJiVideoPresenter extends BasePresenter<ZhuangXiuRiJiVideoContract.View> implements ZhuangXiuRiJiVideoContract.Presenter {
    private String TAG = ZhuangXiuRiJiVideoPresenter.class.getSimpleName();


    @Override
    public void start() {

    }

    /**
     * Static, so every instance of this presenter shares one page counter.
     */
    public static int page = 1;
    private int pagesize = 20;
    /**
     * Starts empty, so requests go out with an empty search until setSearch is called.
     */
    private String search = "";

    @Override
    public void refreshData() {
        page = 1;
        RequestParams params = new RequestParams("https://api.example/api/Video/getExperience");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("search", search);
        Log.v("获取视频", params.toString());
        XHttp.post(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {

            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) getView().refreshData(result.getData());
                } else {
                    // The server's info text is shown as the error; this view is given no failure
                    // reason object.
                    if (isViewAttached()) getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) getView().loadError(errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMoreData(int _page) {
        // Same offset rule as refresh: page 1 with _page 1 requests page 2. A failure steps the page
        // back, unless a refresh has reset it meanwhile, and goes to loadError.
        final int previousPage = page;
        page = page + _page;
        // Captured so the failure handlers can tell whether page still holds this request's value.
        final int requestedPage = page;
        RequestParams params = new RequestParams("https://api.example/api/Video/getExperience");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("search", search);
        XHttp.post(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {

            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) getView().loadMoreData(result.getData());
                } else {
                    // Example: previous 2, requested 3. If a refresh set page to 1 while this
                    // request was in flight, page is not 3, so the 1 stays.
                    if (page == requestedPage) page = previousPage;
                    if (isViewAttached()) getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (page == requestedPage) page = previousPage;
                if (isViewAttached()) getView().loadError(errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void setSearch(String search) {
        // Only stored; it takes effect on the next refreshData or loadMoreData, which the caller
        // must start.
        this.search = search;
    }

    @Override
    public void onDestory() {

    }
}
