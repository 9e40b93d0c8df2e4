/*
 * Loads a paged list from the server, plus a banner on refresh, and reports the outcome to the
 * attached view. refreshData resets to page 1 and delivers both list and banner, while
 * loadMoreData advances the shared page counter and delivers only the list for appending. Both
 * post the same page, pagesize and city parameters, so setCity has to be called before loading for
 * the city to be sent. A load-more that fails or returns a non-1 status rolls the counter back, so
 * the next attempt asks for the same page again.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.presenter;

import android.util.Log;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class XianZhuangHouFuPresenter extends BasePresenter<XianZhuangHouFuContract.View> implements XianZhuangHouFuContract.Presenter {

    private String TAG = XianZhuangHouFuPresenter.class.getSimpleName();

    /**
     * Shared by both loads: refreshData sets it to 1 and loadMoreData adds its argument.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Holds null until setCity runs, and each request sends the current value.
     */
    private String city;
    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void refreshData() {
        page = 1;
        RequestParams params = new RequestParams("https://api.decor.example/api/Member/firstThenPay");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("city", city);
        Log.v("先装后付列表",params.toString());
        XHttp.post(params, XianZhuangHouFuBean.class, new RequestCallBack<XianZhuangHouFuBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuBean result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        // A refresh hands over the list together with the banner, while load-more
                        // passes only the list.
                        getView().refreshData(result.getData().getList(),result.getData().getBanner());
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
        // The counter is advanced before the request so the new page is sent. For example, page 1
        // with _page 1 requests page 2.
        page = page + _page;
        RequestParams params = new RequestParams("https://api.decor.example/api/Member/firstThenPay");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        params.addParameter("city", city);
        XHttp.post(params, XianZhuangHouFuBean.class, new RequestCallBack<XianZhuangHouFuBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuBean result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData().getList());
                    }
                } else {
                    // This undoes the advance so the counter points back at the last page
                    // delivered, for example from 2 back to 1. onError below does the same.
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

    @Override
    public void setCity(String city) {
        this.city=city;
    }
}
