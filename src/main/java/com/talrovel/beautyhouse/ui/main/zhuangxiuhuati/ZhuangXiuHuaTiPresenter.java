/*
 * Fetches decoration topic types and paged topic lists over HTTP and pushes the results to the
 * attached View. The type chosen through setTypeStr filters the list requests. page tracks the
 * last page requested: refreshData resets it to 1, and loadMoreData advances it before sending and
 * rolls it back on failure. Callbacks check isViewAttached before touching the View, so replies
 * that arrive after the View detaches are dropped.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati;

import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeListResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.contract.ZhuangXiuHuaTiContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuHuaTiPresenter extends BasePresenter<ZhuangXiuHuaTiContract.View> implements ZhuangXiuHuaTiContract.Presenter {

    private String TAG = ZhuangXiuHuaTiPresenter.class.getSimpleName();
    /**
     * Last page requested, counted from 1. pagesize is sent with every list request.
     */
    int page = 1;
    int pagesize = 20;

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void loadTypeList() {
        String url = "https://api.example/api/member/decorationTopicsType";
        RequestParams params = new RequestParams(url);
        XHttp.get(params, ZhuangXiuHuaTiTypeListResponse.class, new RequestCallBack<ZhuangXiuHuaTiTypeListResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiTypeListResponse result) {
                // Only status 1 reaches the View. Other statuses and network errors, which are
                // logged below, produce no callback, so no tabs appear.
                if (result.status == 1 && isViewAttached()) {
                    getView().loadTypeList(result.getData());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, url);
    }
    /**
     * -1 means no type filter, and the type_id parameter is then left out of list requests.
     */
    private int type_id = -1;

    @Override
    public void setTypeStr(int type_id) {
        this.type_id = type_id;
        // refreshData sets page to 1 again, so the refresh that follows a type change still starts
        // at page 1.
        page = 0;
    }

    @Override
    public void refreshData() {
        page = 1;
        String url = "https://api.example/api/member/decorationTopicsAnswer";
        RequestParams params = new RequestParams(url);
        if (type_id != -1) {
            params.addParameter("type_id", type_id);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // The token is attached only when a user is logged in; the list is requested either way.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取装修话题:" + "type_id=" + type_id + ", page=" + page + ", pagesize=" + pagesize);
        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse result) {
                if (result.status == 1 && isViewAttached()) {
                    getView().refreshData(result.getData());
                } else if (result.status != 1 && isViewAttached()) {
                    getView().onError(null, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, url);
    }

    @Override
    public void loadMoreData(final int pageNum) {
        // Advanced before the request so the parameters carry the new page. For example, page 1
        // with pageNum 1 asks for page 2.
        page += pageNum;
        String url = "https://api.example/api/member/decorationTopicsAnswer";
        RequestParams params = new RequestParams(url);
        if (type_id != -1) {
            params.addParameter("type_id", type_id);
        }

        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        CL.e(TAG, "获取更多的话题:" + "type_id=" + type_id + ", page=" + page + ", pagesize=" + pagesize);
        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse result) {
                if (result.status == 1 && isViewAttached()) {
                    getView().loadMoreData(result.getData());
                } else if (result.status != 1) {
                    // On a non-1 status the increment is undone even when the View is gone, so a
                    // retry asks for the same page. A success with a detached View keeps the new
                    // page.
                    page -= pageNum;
                    if (isViewAttached()) {
                        getView().onError(null, result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // A network failure also undoes the increment; for example, page 2 falls back to
                // 1.
                page -= pageNum;
                CL.e(TAG,"请求的错误："+errorInfo);
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, url);
    }
}
