/*
 * Fetches a paged list of diary entries for one uid from the constructorDecorationDiary endpoint
 * and hands each page to the attached view. setID must run before refreshData or loadMoreData,
 * because the id it stores is posted as uid in every request. refreshData resets the shared page
 * counter to 1. loadMoreData advances the counter before posting and winds it back when the
 * request fails or returns a status other than 1, so the next attempt asks for the same page
 * again. Results reach the view only while isViewAttached() holds, so a response that arrives
 * after the view detaches is dropped.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuRIJiBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuRiJiContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class XianZhuangHouFuRiJiPresenter extends BasePresenter<XianZhuangHouFuRiJiContract.View> implements XianZhuangHouFuRiJiContract.Presenter {


    private String TAG = XianZhuangHouFuRiJiPresenter.class.getSimpleName();
    XianZhuangHouFuRiJiContract.View view;
    /**
     * Posted as the uid parameter; it stays 0 until setID is called.
     */
    private long id;

    XianZhuangHouFuRiJiPresenter(XianZhuangHouFuRiJiContract.View view) {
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
     * Page counter shared by refreshData and loadMoreData; the pagesize of 20 is posted with every
     * request from both methods.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    public void refreshData() {
        page = 1;


        RequestParams params = new RequestParams("https://backend.example/api/Member/constructorDecorationDiary");
        // The token is added only when a user is logged in; otherwise the request is posted with
        // uid, page and pagesize alone.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid", id);

        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, XianZhuangHouFuRIJiBean.class, new RequestCallBack<XianZhuangHouFuRIJiBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuRIJiBean result) {
                // Status 1 means success and its data replaces the view's list; any other status
                // passes the server's info text to loadError.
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
    public void loadMoreData(final int _page) {
        // The page advances before the request so that the new value is posted; for example, after
        // a refresh page is 1 and loadMoreData(1) posts page 2.
        page += _page;

        RequestParams params = new RequestParams("https://backend.example/api/Member/constructorDecorationDiary");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        XHttp.post(params, XianZhuangHouFuRIJiBean.class, new RequestCallBack<XianZhuangHouFuRIJiBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuRIJiBean result) {
                // As in refreshData, a status other than 1 goes to loadError; the page steps back.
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
                // A failed page load steps the page back and goes to loadError.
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
