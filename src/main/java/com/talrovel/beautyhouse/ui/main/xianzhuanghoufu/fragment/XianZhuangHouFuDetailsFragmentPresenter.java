/*
 * Loads one id's home page from a single paged POST endpoint, for both refresh and load-more.
 * refreshData resets to page 1 and, on success, sends the whole response to loadData and its list
 * to refreshData; loadMoreData advances the page by the given step and appends the results. The
 * page counter is the state shared between the two, and a failed load-more steps it back. Each
 * callback checks that a view is still attached before touching it.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuHomeBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuDetailHomeContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class XianZhuangHouFuDetailsFragmentPresenter extends BasePresenter<XianZhuangHouFuDetailHomeContract.View> implements XianZhuangHouFuDetailHomeContract.Presenter {

    private String TAG = XianZhuangHouFuDetailsFragmentPresenter.class.getSimpleName();

    XianZhuangHouFuDetailHomeContract.View view;

    /**
     * Page number sent with each request; set to 1 by every refresh and raised only by
     * loadMoreData.
     */
    private int page = 1;
    private int pagesize = 20;

    /**
     * Sent as uid; it stays 0 unless setID is called before a request.
     */
    private long id;

    XianZhuangHouFuDetailsFragmentPresenter(XianZhuangHouFuDetailHomeContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void refreshData() {
        page = 1;
        final RequestParams params = new RequestParams("https://api.backend.example/api/Member/constructorHomepage");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // The token is added only when a user is logged in; otherwise the request goes out without
        // it.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(params, XianZhuangHouFuHomeBean.class, new RequestCallBack<XianZhuangHouFuHomeBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuHomeBean result) {
                // A status of 1 means success; any other value hands the response's info text to
                // loadError.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        // loadData runs before refreshData so the text fields and the list come
                        // from the same response.
                        getView().loadData(result);
                        getView().refreshData(result.getList());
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
        // Adds the step to the page: page 1 with step 1 requests page 2.
        page += _page;

        final RequestParams params = new RequestParams("https://api.backend.example/api/Member/constructorHomepage");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.post(params, XianZhuangHouFuHomeBean.class, new RequestCallBack<XianZhuangHouFuHomeBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuHomeBean result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getList());
                    }
                } else {
                    // Steps the page back so the next load-more asks for the same page again; for
                    // example page 2 falls back to 1.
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
    public void onDestory() {
    }


}
