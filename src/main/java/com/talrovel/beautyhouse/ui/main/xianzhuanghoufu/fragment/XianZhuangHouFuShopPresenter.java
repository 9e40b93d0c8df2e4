/*
 * Fetches a paged list of stores for one uid from the constructorPhysicalStore endpoint and passes
 * each page to the attached view. Requests carry only uid, page and pagesize, with no login token.
 * setID must run before refreshData or loadMoreData. refreshData resets the shared page counter to
 * 1, and loadMoreData advances it before posting and rolls it back on failure or on a status other
 * than 1, so a retry requests the same page. Callbacks reach the view only while it is attached.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuShopBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuShopContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class XianZhuangHouFuShopPresenter extends BasePresenter<XianZhuangHouFuShopContract.View> implements XianZhuangHouFuShopContract.Presenter {


    private String TAG = XianZhuangHouFuShopPresenter.class.getSimpleName();
    XianZhuangHouFuShopContract.View view;
    /**
     * Posted as uid; it stays 0 until setID is called.
     */
    private long id;

    XianZhuangHouFuShopPresenter(XianZhuangHouFuShopContract.View view) {
        this.view = view;
    }

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void start() {

    }

    /**
     * Page counter shared by both load methods; a pagesize of 20 is posted with every request.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    public void refreshData() {
        page = 1;
        RequestParams params = new RequestParams("https://backend.example/api/Member/constructorPhysicalStore");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        XHttp.post(params, XianZhuangHouFuShopBean.class, new RequestCallBack<XianZhuangHouFuShopBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuShopBean result) {
                // Status 1 means success and its data replaces the view's list; any other status
                // sends the server's info text to loadError.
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
                // Network or parse failures reach the view through the same loadError path as a
                // bad status.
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
        // For example, after a refresh page is 1, loadMoreData(1) posts page 2, and if that
        // request fails page goes back to 1.
        page += _page;

        RequestParams params = new RequestParams("https://backend.example/api/Member/constructorPhysicalStore");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        XHttp.post(params, XianZhuangHouFuShopBean.class, new RequestCallBack<XianZhuangHouFuShopBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuShopBean result) {
                // A status other than 1 steps the page back and, as in refreshData, goes to
                // loadError.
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
                // The counter is also rolled back on a network failure, so it matches the last
                // page the view actually received.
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
}
