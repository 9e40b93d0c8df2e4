/*
 * Loads a supplier's homepage by POSTing uid, page, pagesize and, when a user is logged in, the
 * token, and parses the reply as a ShangPinHomeBean. A status of 1 means success. refreshData
 * resets paging and delivers both the header and the first list. loadMoreData moves the page
 * forward and delivers only the list, moving the page back if the request fails. setID must be
 * called before either request, because both send the stored id. Each callback checks
 * isViewAttached before it calls the view.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinHomeBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanDetailHomeContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShangPinYanXuanDetailsHomePresenter extends BasePresenter<ShangPinYanXuanDetailHomeContract.View> implements ShangPinYanXuanDetailHomeContract.Presenter {
    /**
     * Tag used when logging request errors.
     */
    private String TAG = ShangPinYanXuanDetailsHomePresenter.class.getSimpleName();
    ShangPinYanXuanDetailHomeContract.View view;

    ShangPinYanXuanDetailsHomePresenter(ShangPinYanXuanDetailHomeContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * The last page requested. It is reset to 1 by refreshData and moved forward by loadMoreData;
     * each request asks for 20 items.
     */
    private int page = 1;
    private int pagesize = 20;
    private long id;

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void refreshData() {
        // Resetting here lets a later loadMoreData(1) continue from page 2, however far paging had
        // gone before.
        page = 1;
        RequestParams requestParams = new RequestParams("https://api.shop.example/api/Member/materialSupplierHomepage");
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);
        // The token is added only for a logged-in user; anonymous requests send no token
        // parameter.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(requestParams, ShangPinHomeBean.class, new RequestCallBack<ShangPinHomeBean>() {
            @Override
            public void onSuccess(ShangPinHomeBean result) {
                // Any status other than 1 is treated as a failure, and the server's info text is
                // passed to loadError.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        // loadData runs first, so the header fields are filled before the list is
                        // replaced.
                        getView().loadData(result);
                        getView().refreshData(result.getData().getList());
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
        // The page is moved forward before the request is sent; for example, page 1 plus a step of
        // 1 sends page=2.
        page += _page;
        RequestParams requestParams = new RequestParams("https://api.shop.example/api/Member/materialSupplierHomepage");
        requestParams.addParameter("uid", id);
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(requestParams, ShangPinHomeBean.class, new RequestCallBack<ShangPinHomeBean>() {
            @Override
            public void onSuccess(ShangPinHomeBean result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        // A successful reply keeps the new page even if its list is empty.
                        getView().loadMoreData(result.getData().getList());
                    }
                } else {
                    // The same step is taken back, so page 2 returns to 1, and the next load-more
                    // asks for page 2 again.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // The same rollback happens on a network or parse error, so a failed page can be
                // requested again.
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
