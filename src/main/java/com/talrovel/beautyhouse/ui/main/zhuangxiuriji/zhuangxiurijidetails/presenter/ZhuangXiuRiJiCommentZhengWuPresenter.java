/*
 * Loads a paged list of whole-house diary entries with GET requests to one endpoint, 20 per page,
 * and hands each result to the attached view. start runs a refresh. refreshData and loadMoreData
 * share the page counter: refresh sets it to 1 and load-more advances it. A logged-in user's token
 * is added to every request, and status 1 goes to the view's refreshData or loadMoreData.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.presenter;

import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.bean.CommentZhengWuBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.contract.ZhuangXiuRiJiCommetnZhwngWuContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuRiJiCommentZhengWuPresenter extends BasePresenter<ZhuangXiuRiJiCommetnZhwngWuContract.View> implements ZhuangXiuRiJiCommetnZhwngWuContract.Presenter {

    private String TAG = ZhuangXiuRiJiCommentZhengWuPresenter.class.getSimpleName();

    @Override
    public void start() {
        refreshData();
    }

    @Override
    public void onDestory() {

    }

    String city;

    /**
     * Page last requested. It is 1 after a refresh, raised by loadMoreData, and lowered again when
     * that load fails.
     */
    int page = 1;
    int pagesize = 20;

    @Override
    public void refreshData() {
        // Reset before the request is built, so a refresh always asks for page 1 whatever earlier
        // loads did.
        page = 1;
        RequestParams params = new RequestParams("https://api.example/api/Decorationdiary/getWholeHouse");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // Without a logged-in user the token parameter is left out and the request goes without
        // it.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(params, CommentZhengWuBean.class, new RequestCallBack<CommentZhengWuBean>() {
            @Override
            public void onSuccess(CommentZhengWuBean result) {
                // Status 1 reaches the view's refreshData. Any other status, like a failed
                // request, goes to its onError.
                if (result.status == 1) {
                    CL.e(TAG, "请求成功:" + isViewAttached());
                    // View calls are skipped when no view is attached, so a reply arriving after
                    // detachment changes nothing on screen.
                    if (isViewAttached()) getView().refreshData(result.getData());
                } else {
                    // The reason is null here because the request itself went through; only the
                    // server's info text is passed on.
                    if (isViewAttached()) getView().onError(null, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) getView().onError(reason, errorInfo);
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.example/api/Decorationdiary/getWholeHouse");
    }

    /**
     * _page is an offset added to the current page: page 1 with _page 1 asks for page 2. The
     * counter moves before the request is sent and steps back if the request fails or is refused;
     * only refreshData sets it back to 1.
     */
    @Override
    public void loadMoreData(final int _page) {
        page = page + _page;
        RequestParams params = new RequestParams("https://api.example/api/Decorationdiary/getWholeHouse");
        // Sends the already advanced value, for example 2 on the first load-more after a refresh.
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取更多的日记:" + params.toString());
        XHttp.get(params, CommentZhengWuBean.class, new RequestCallBack<CommentZhengWuBean>() {
            @Override
            public void onSuccess(CommentZhengWuBean result) {
                if (result.status == 1) {
                    if (isViewAttached()) getView().loadMoreData(result.getData());
                } else {
                    // Undoes the advance: page 3, reached from 2, goes back to 2, so the next
                    // load-more asks for 3 again.
                    page -= _page;
                    if (isViewAttached()) getView().onError(null, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                page -= _page;
                if (isViewAttached()) getView().onError(reason, errorInfo);
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.example/api/Decorationdiary/getWholeHouse");
    }
}
