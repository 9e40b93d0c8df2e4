/*
 * Loads a paged article list for one of four sources and passes the results to the attached view.
 * setFrom picks the source (and a designer id) from a title, and setguide_type sets the guide
 * type; both only store fields, so they affect the next request built. refreshData resets the page
 * to 1 and loadMoreData advances it. Both build the same query from guide_type, the source filter,
 * the user's token, page and pagesize, issue a GET, and send the data to the view's refreshData or
 * loadMoreData, or its onError. Load-more failures undo the page advance so a retry asks for the
 * same page.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan;

import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.bean.ZhuangXiuZhiNanResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.contract.ZhuangXiuZhiNanContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuZhiNanPresenter extends BasePresenter<ZhuangXiuZhiNanContract.View> implements ZhuangXiuZhiNanContract.Presenter {
    private String TAG = ZhuangXiuZhiNanPresenter.class.getSimpleName();
    /**
     * Sent on every refresh, but on load-more only when it is not 0.
     */
    int guide_type=0;
    /**
     * Current page. Refresh sets it to 1, and load-more adds its argument before requesting and
     * subtracts it again on failure.
     */
    int page = 1;
    int pagesize = 20;
    int FROM = 0;//0装修指南 1我的文章 2收藏的文章 3设计师的文章
    /**
     * Only sent when FROM is 3, as the designer_uid filter.
     */
    int id = 0;

    /**
     * Any title other than the three fixed ones selects source 3, where id is the designer filter.
     * title must not be null, because switching on a null String throws NullPointerException.
     */
    @Override
    public void setFrom(String title, int id) {
        this.id = id;
        switch (title) {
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
                FROM = 3;
                break;
        }
    }

    @Override
    public void setguide_type(int guide_type) {
        this.guide_type=guide_type;
        CL.e(TAG,"guide_type==="+guide_type);
    }

    @Override
    public void start() {

    }
    @Override
    public void onDestory() {

    }

    @Override
    public void refreshData() {
        // A refresh always starts again at the first page.
        page = 1;
        RequestParams params = new RequestParams("https://api.example/api/Decorationguide/articleList");
        params.addParameter("guide_type",guide_type);
        // Source 0 adds no filter. Source 1 filters by the logged-in user's own userID as
        // designer_uid, source 2 asks for collected articles, and source 3 filters by the stored
        // id.
        switch (FROM) {
            case 1:
                if (UserHelper.getUser() != null)
                    params.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                if (UserHelper.getUser() != null)
                    params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("type", "collect");
                break;
            case 3:
                params.addParameter("designer_uid", id);
                break;
        }

        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        CL.e(TAG, "获取装修指南列表:page=" + page);

        XHttp.get(params, ZhuangXiuZhiNanResponse.class, new RequestCallBack<ZhuangXiuZhiNanResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanResponse result) {
                // A status other than 1 goes to the view's onError, which ends the refresh.
                if (result.status == 1) {
                    CL.e(TAG, "请求成功:" + isViewAttached());
                    if (isViewAttached()) {
                        // Results are dropped if the view has been detached while the request was
                        // in flight.
                        getView().refreshData(result.getData());
                    }
                } else if (isViewAttached()) {
                    getView().onError(null, result.info);
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Decorationguide/articleList");

    }

    @Override
    public void loadMoreData(final int _page) {
        // The page moves forward before the request is sent; for example page 1 with _page 1
        // requests page 2.
        page = page + _page;


        RequestParams params = new RequestParams("https://api.example/api/Decorationguide/articleList");
        // Unlike refreshData, a guide_type of 0 is left out of load-more requests.
        if (guide_type!=0)
        params.addParameter("guide_type",guide_type);
        switch (FROM) {
            case 1:
                if (UserHelper.getUser() != null)
                    params.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                if (UserHelper.getUser() != null)
                    params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("type", "collect");
                break;
            case 3:
                params.addParameter("designer_uid", id);
                break;
        }
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        CL.e(TAG, "获取更多装修指南:page=" + page);

        XHttp.get(params, ZhuangXiuZhiNanResponse.class, new RequestCallBack<ZhuangXiuZhiNanResponse>() {
            @Override
            public void onSuccess(ZhuangXiuZhiNanResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "请求成功:" + isViewAttached());
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // A non-success status undoes the advance, so with page 2 and _page 1 the next
                    // load-more asks for page 2 again.
                    page -= _page;
                    if (isViewAttached()) {
                        getView().onError(null, result.info);
                    }
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // A transport failure rolls the page back the same way before the view is told.
                page -= _page;
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Decorationguide/articleList");
    }


}
