/*
 * Loads a paged list of ShangPinKouBeiBean data for one id from a server endpoint and hands each
 * page to the attached view. The id must be set through setID before any request, because it is
 * sent as "uid". refreshData always starts again from page 1 and replaces the view's list.
 * loadMoreData moves a shared page counter forward before posting, and sends the result to be
 * appended. Each request posts uid, page and a fixed pagesize of 20, and sends server or network
 * failures to the view's loadError.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinKouBeiBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanKouBeiContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShangPinYanXuanKouBeiPresenter extends BasePresenter<ShangPinYanXuanKouBeiContract.View> implements ShangPinYanXuanKouBeiContract.Presenter {
    /**
     * Sent as the "uid" parameter on every request; it stays at the long default of 0 until setID
     * is called.
     */
    private long id;
    private String TAG = ShangPinYanXuanKouBeiPresenter.class.getSimpleName();
    ShangPinYanXuanKouBeiContract.View view;
    /**
     * Shared by both request methods: refreshData resets it to 1, and loadMoreData adds its step
     * before posting and subtracts it again on failure.
     */
    private int page = 1;//赋值页码
    /**
     * Page size sent with every request; it never changes.
     */
    private int pagesize = 20;
    ShangPinYanXuanKouBeiPresenter(ShangPinYanXuanKouBeiContract.View view) {
        this.view = view;
    }


    /**
     * 商品公司ID
     */
    @Override
    public void setID(long ID) {
    // Only stores the id; the next refreshData or loadMoreData call sends it.
    this.id = ID;
    }
    @Override
    public void start() {

    }
    @Override
    public void refreshData() {
        // Resetting here makes the next loadMoreData(1) ask for page 2, whatever pages were loaded
        // before.
        page = 1;
        RequestParams params = new RequestParams("https://shop.example/api/Member/materialBusinessMonument");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // XHttp parses the response into ShangPinKouBeiBean; only status 1 counts as success, and
        // any other status passes the server's info text to loadError.
        XHttp.post(params, ShangPinKouBeiBean.class, new RequestCallBack<ShangPinKouBeiBean>() {

            @Override
            public void onSuccess(ShangPinKouBeiBean result) {
                if (result.status == 1) {
                    // The response can arrive after the view has detached, so every view call is
                    // guarded by isViewAttached.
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
                // Network failures are logged and shown the same way as a non-1 status, through
                // loadError.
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
        // Worked example: after a refresh page is 1, so loadMoreData(1) posts page 2; if that
        // fails page drops back to 1, and the next load-more asks for page 2 again.
        page = page +_page;
        RequestParams params = new RequestParams("https://shop.example/api/Member/materialBusinessMonument");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, ShangPinKouBeiBean.class, new RequestCallBack<ShangPinKouBeiBean>() {

            @Override
            public void onSuccess(ShangPinKouBeiBean result) {
                // Load-more results reach the view only on status 1. Any failure steps the page
                // back and goes to loadError.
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
     * Holds nothing to release; requests already in flight are only kept off a detached view by
     * the isViewAttached checks.
     */
    @Override
    public void onDestory() {

    }
}
