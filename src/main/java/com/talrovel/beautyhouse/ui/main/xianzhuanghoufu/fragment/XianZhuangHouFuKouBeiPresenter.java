/*
 * Fetches reviews for one uid from a paged POST endpoint and hands the results to the contract
 * view. The page counter is shared between the two requests. Refresh resets it to 1; load-more
 * adds its step before sending and subtracts it again on failure, so a retry asks for the same
 * page. A response counts as a success only when status is 1; otherwise its info text goes to
 * loadError. Results are delivered only while isViewAttached() holds.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.bean.XianZhuangHouFuKouBeiBean;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.contract.XianZhuangHouFuKouBeiContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class XianZhuangHouFuKouBeiPresenter extends BasePresenter<XianZhuangHouFuKouBeiContract.View> implements XianZhuangHouFuKouBeiContract.Presenter {

    private String TAG = XianZhuangHouFuKouBeiPresenter.class.getSimpleName();

    /**
     * Set in the constructor, but the callbacks below reach the view through getView() guarded by
     * isViewAttached() rather than through this field.
     */
    XianZhuangHouFuKouBeiContract.View view;


    /**
     * Stays 0 until setID is called, and is sent as the uid parameter on every request.
     */
    private long id;

    XianZhuangHouFuKouBeiPresenter(XianZhuangHouFuKouBeiContract.View view) {
        this.view = view;
    }


    @Override
    public void setID(long ID) {
        this.id = ID;
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestory() {

    }

    /**
     * The page number is 1-based and shared by refreshData and loadMoreData; each request asks for
     * pagesize rows.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * 刷新当前列表的内容
     */
    @Override
    public void refreshData() {
        // Resetting before the request means a following load-more continues from page 2.
        page = 1;
        RequestParams params = new RequestParams("https://api.example/api/Member/constructorWordMouth");
        params.addParameter("uid",id );
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, XianZhuangHouFuKouBeiBean.class, new RequestCallBack<XianZhuangHouFuKouBeiBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuKouBeiBean result) {

                // A status of 1 marks success; any other value passes the server's info text to
                // the view as an error.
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
                // The view may have detached while the request was in flight; in that case the
                // result is dropped.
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
     * 加载更多数据
     */
    @Override
    public void loadMoreData(final int _page) {
        // The counter is advanced before sending. For example, after a refresh page is 1;
        // loadMoreData(1) requests page 2, and if that fails page goes back to 1.
        page = page + _page;
        RequestParams params = new RequestParams("https://api.example/api/Member/constructorWordMouth");
        params.addParameter("uid",id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, XianZhuangHouFuKouBeiBean.class, new RequestCallBack<XianZhuangHouFuKouBeiBean>() {
            @Override
            public void onSuccess(XianZhuangHouFuKouBeiBean result) {

                // A non-1 status or a network error steps the page back and goes to loadError.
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
}
