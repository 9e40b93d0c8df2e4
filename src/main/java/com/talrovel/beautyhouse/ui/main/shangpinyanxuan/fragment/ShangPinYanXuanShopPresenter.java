/*
 * Loads a paged list of ShangPinShopBean data for one id from a server endpoint and passes each
 * page to the attached view. setID has to come first, since the id goes out as "uid". refreshData
 * sets the page back to 1 so the view replaces its list. loadMoreData steps the shared page
 * forward and the view appends what comes back. Every post carries uid, page and a fixed pagesize
 * of 20. A non-1 status or a network error goes to the view's loadError.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinShopBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanShopContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShangPinYanXuanShopPresenter extends BasePresenter<ShangPinYanXuanShopContract.View> implements ShangPinYanXuanShopContract.Presenter {
    /**
     * Sent as "uid"; it stays at the long default of 0 until setID is called.
     */
    private long id;
    private String TAG = ShangPinYanXuanShopPresenter.class.getSimpleName();

    ShangPinYanXuanShopContract.View view;
    /**
     * Refresh resets it to 1, and load-more adds its step before posting and takes it back off
     * when the request fails.
     */
    private int page = 1;//赋值页码
    /**
     * Fixed page size sent with each request.
     */
    private int pagesize = 20;

    public ShangPinYanXuanShopPresenter(ShangPinYanXuanShopContract.View view) {
        this.view = view;
    }


    /**
     * 商品公司ID
     */
    @Override
    public void setID(long ID) {
        // Only stores the id; the next request sends it.
        this.id = ID;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Resetting here means the next loadMoreData(1) asks for page 2.
        page = 1;
        RequestParams params = new RequestParams("https://shop.example/api/Member/materialDealerStore");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // XHttp parses the response into ShangPinShopBean; status 1 means success, and any other
        // status passes the server's info text to loadError.
        XHttp.post(params, ShangPinShopBean.class, new RequestCallBack<ShangPinShopBean>() {

            @Override
            public void onSuccess(ShangPinShopBean result) {
                if (result.status == 1) {
                    // Guarded because the response can come back after the view has detached.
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
                // Network failures are logged and then handled like a non-1 status.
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
        // Worked example: after a refresh page is 1, so loadMoreData(1) posts page 2; on failure
        // page returns to 1, and a retry asks for page 2 again.
        page = page + _page;
        RequestParams params = new RequestParams("https://shop.example/api/Member/materialDealerStore");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, ShangPinShopBean.class, new RequestCallBack<ShangPinShopBean>() {

            @Override
            public void onSuccess(ShangPinShopBean result) {
                // Appended data reaches the view only on status 1. Any failure steps the page back
                // and goes to loadError.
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


    /**
     * Nothing to release; replies still in flight are only kept off a detached view by the
     * isViewAttached checks.
     */
    @Override
    public void onDestory() {

    }
}
