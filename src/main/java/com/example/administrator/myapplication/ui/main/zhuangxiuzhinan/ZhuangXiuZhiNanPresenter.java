/*
 * Builds paged requests for an article list endpoint and passes the parsed results to an attached
 * view. setFrom and setguide_type store the list source and the category in fields. refreshData
 * and loadMoreData read those fields later, so the setters must run before a request is made for
 * it to use them. refreshData restarts at page one, while loadMoreData moves the shared page
 * counter forward and moves it back when the request fails. Results reach the view only while
 * isViewAttached is true, so a response that arrives after the view detaches is dropped.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan;

import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.bean.ZhuangXiuZhiNanResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.contract.ZhuangXiuZhiNanContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuZhiNanPresenter extends BasePresenter<ZhuangXiuZhiNanContract.View> implements ZhuangXiuZhiNanContract.Presenter {
    private String TAG = ZhuangXiuZhiNanPresenter.class.getSimpleName();
    int guide_type = 0;
    int page = 1;
    int pagesize = 20;
    /**
     * The field can hold 0 to 3; setFrom stores 3 for any label it does not recognise.
     */
    int FROM = 0; //0 装修指南， 1我的文章，2收藏的文章
    int id = 0;

    @Override
    public void setFrom(String fromWhere, int id) {
        //从哪里来
        this.id = id;
        // A switch on a String compares with equals, so a null fromWhere throws
        // NullPointerException here, after id has already been stored.
        switch (fromWhere) {
            case "装修指南":
                FROM = 0;
                break;
            case "我的文章":
                FROM = 1;
                break;
            case "收藏的文章":
                FROM = 2;
                break;
            default:
                // Mode 3 makes both request methods send the id stored above as designer_uid.
                FROM = 3;
                break;

        }
    }

    @Override
    public void setguide_type(int guide_type) {
        this.guide_type = guide_type;
        CL.e(TAG, "guide_type===" + guide_type);
    }

    @Override
    public void refreshData() {
        // A refresh always starts again from the first page, whatever page loadMoreData had
        // reached.
        page = 1;
        RequestParams requestParams = new RequestParams("https://api.example/api/Decorationguide/articleList");
        requestParams.addParameter("guide_type", guide_type);
        // Mode 0 adds no source-specific parameter, so that list is filtered only by guide_type.
        switch (FROM) {
            case 1:
                requestParams.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                requestParams.addParameter("token", UserHelper.getUser().token);
                requestParams.addParameter("type", "collect");
                break;
            case 3:
                requestParams.addParameter("designer_uid", id);
                break;

        }
        // A token is added whenever a user is logged in, whatever the mode.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);
        // The parameters carry the user token, so only non-secret values are logged
        CL.e(TAG, "获取装修指南列表:" + "guide_type=" + guide_type + ", page=" + page);
        XHttp.get(requestParams, ZhuangXiuZhiNanResponse.class, new RequestCallBack<ZhuangXiuZhiNanResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanResponse response) {
                // Status 1 reaches the view's refreshData; other statuses and network errors go to
                // its onError, which ends the refresh and keeps the current list.
                if (response.status == 1) {
                    CL.e(TAG, "请求成功:" + isViewAttached());
                    if (isViewAttached()) {
                        getView().refreshData(response.getData());

                    }
                } else if (isViewAttached()) {
                    getView().onError(null, response.info);
                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                CL.e(TAG, "请求的错误：" + msg);
                if (isViewAttached()) {
                    getView().onError(failedReason, msg);
                }
            }

            // Nothing runs when the request finishes; view updates come only from onSuccess and
            // onError.
            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Decorationguide/articleList");
    }

    @Override
    public void loadMoreData(final int index) {
        // The page advances before the request is sent. For example, with page 1 and index 1, page
        // 2 is requested; if that request fails, page goes back to 1.
        page += index;
        RequestParams requestParams = new RequestParams("https://api.example/api/Decorationguide/articleList");
        // Unlike refreshData, this method omits the category parameter when guide_type is 0.
        if (guide_type != 0) {
            requestParams.addParameter("guide_type", guide_type);
        }

        switch (FROM) {
            case 1:
                requestParams.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                requestParams.addParameter("token", UserHelper.getUser().token);
                requestParams.addParameter("type", "collect");
                break;
            case 3:
                requestParams.addParameter("designer_uid", id);
                break;

        }
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }

        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        // The parameters carry the user token, so only non-secret values are logged
        CL.e(TAG, "获取更多装修指南:" + "guide_type=" + guide_type + ", page=" + page);
        XHttp.get(requestParams, ZhuangXiuZhiNanResponse.class, new RequestCallBack<ZhuangXiuZhiNanResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanResponse response) {
                if (response.status == 1) {
                    CL.e(TAG, "请求成功:" + isViewAttached());
                    if (isViewAttached()) {
                        getView().loadMoreData(response.getData());

                    }
                } else {
                    // The step added above is rolled back, so the next attempt asks for the same
                    // page again.
                    page -= index;
                    if (isViewAttached()) {
                        getView().onError(null, response.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String msg) {
                // A network failure rolls back the page in the same way as a non-1 status.
                page -= index;
                CL.e(TAG, "请求的错误：" + msg);
                if (isViewAttached()) {
                    getView().onError(failedReason, msg);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Decorationguide/articleList");
    }

    /**
     * No cleanup is done here; late responses are already ignored by the isViewAttached checks.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void start() {

    }
}
