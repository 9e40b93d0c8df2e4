/*
 * Fetches pages of a supplier's products over HTTP POST and hands them to the view, keeping the
 * current page number between calls. Both requests send uid, page and pagesize to the same
 * endpoint. refreshData always asks for page 1, while loadMoreData asks for the page after the
 * last one requested. A status of 1 passes result.getData() to the view's refreshData or
 * loadMoreData; any other status, or a network error, passes a message to loadError. View calls
 * run only while isViewAttached is true, so a reply that arrives after the view detaches is
 * dropped.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinShopBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanGoodsContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

@SuppressWarnings("unchecked")
public class ShangPinYanXuanGoodsPresenter extends BasePresenter<ShangPinYanXuanGoodsContract.View> implements ShangPinYanXuanGoodsContract.Presenter {
    ShangPinYanXuanGoodsContract.View view;
    private String TAG = ShangPinYanXuanGoodsPresenter.class.getSimpleName();
    /**
     * Last requested page, starting at 1; refreshData resets it and loadMoreData advances it
     * before sending.
     */
    private int page = 1;
    /**
     * Fixed number of items asked for per page.
     */
    private int pagesize = 20;
    /**
     * Sent as uid; it stays 0 until setID runs, so setID must come before the first request.
     */
    private long id;
    ShangPinYanXuanGoodsPresenter(ShangPinYanXuanGoodsContract.View _view) {
        view = _view;
    }

    @Override
    public void setID(long _id) {
        id = _id;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        // Reset before the params are built, so the request asks for page 1 and later load-more
        // calls count on from it.
        page = 1;
        RequestParams params = new RequestParams("https://shop.example/api/Member/materialSupplierProducts");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, ShangPinShopBean.class, new RequestCallBack<ShangPinShopBean>() {
            @Override
            public void onSuccess(ShangPinShopBean result) {
                if (result.status == 1) {
                    //业务逻辑成功
                    if (isViewAttached())
                        getView().refreshData(result.getData());
                } else {
                    //业务逻辑失败
                    if (isViewAttached())
                        getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                //网络请求错误
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached())
                    getView().loadError(errorInfo);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMoreData(final int page1) {
        // Advanced before the request so the new number is sent. For example, after a refresh page
        // is 1, loadMoreData(1) sends page 2, and a failure below subtracts page1 again, leaving
        // 1, so the next attempt asks for page 2 once more.
        page = page + page1;
        RequestParams params = new RequestParams("https://shop.example/api/Member/materialSupplierProducts");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, ShangPinShopBean.class, new RequestCallBack<ShangPinShopBean>() {
            @Override
            public void onSuccess(ShangPinShopBean result) {
                if (result.status == 1) {
                    //业务逻辑成功
                    if (isViewAttached())
                        getView().loadMoreData(result.getData());
                } else {
                    //业务逻辑失败
                    page -= page1;
                    if (isViewAttached())
                        getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                //网络请求错误
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Same rollback as for a non-1 status, so a network error does not skip a page.
                page -= page1;
                if (isViewAttached())
                    getView().loadError(errorInfo);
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
