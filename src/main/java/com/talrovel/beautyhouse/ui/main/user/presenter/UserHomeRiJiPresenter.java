/*
 * Requests one user's entries for UserHomeRiJiContract.View in pages of 20, posting uid, page and
 * pagesize, plus a token when a user is logged in, and reading the reply as UserDetailRiJiBean.
 * refreshData starts over at page 1 and delivers to the view's refreshData. loadMoreData bumps the
 * shared page counter before sending and delivers to the view's loadMoreData. A non-1 status or a
 * network failure is routed to the view's loadError, and a failed load-more restores the counter;
 * setID must be called first, because id is sent as uid.
 */
package com.talrovel.beautyhouse.ui.main.user.presenter;

import com.talrovel.beautyhouse.ui.main.user.bean.UserDetailRiJiBean;
import com.talrovel.beautyhouse.ui.main.user.contract.UserHomeRiJiContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class UserHomeRiJiPresenter extends BasePresenter<UserHomeRiJiContract.View> implements UserHomeRiJiContract.Presenter{
    private String TAG = UserHomeRiJiPresenter.class.getSimpleName();
    /**
     * Value posted as uid; remains 0 if setID is never called.
     */
    private long id;
    /**
     * Page of the latest request, counted from 1.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    public void setID(long id) {
        this.id = id;
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshData() {
        page = 1;
        RequestParams params = new RequestParams("https://api.example/api/Member/ownerDiary");
        // Only a logged-in user contributes a token; otherwise the parameter is left out.
        if (UserHelper.getUser()!=null){
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid",id);
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        XHttp.post(params, UserDetailRiJiBean.class, new RequestCallBack<UserDetailRiJiBean>() {
            @Override
            public void onSuccess(UserDetailRiJiBean result) {
                // A status of exactly 1 means success; any other code sends the server's info
                // message to loadError.
                if (result.status == 1){
                    // Guards against a view that detached while the request was running.
                    if (isViewAttached()){
                        getView().refreshData(result.getData());
                    }
                }else{
                    if (isViewAttached()){
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()){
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
        // Raised up front so the request carries the next page: page 4 plus _page 1 posts page 5.
        page += _page;
        RequestParams params = new RequestParams("https://api.example/api/Member/ownerDiary");
        if (UserHelper.getUser()!=null){
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("uid",id);
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        XHttp.post(params, UserDetailRiJiBean.class, new RequestCallBack<UserDetailRiJiBean>() {
            @Override
            public void onSuccess(UserDetailRiJiBean result) {
                if (result.status == 1){
                    if (isViewAttached()){
                        getView().loadMoreData(result.getData());
                    }
                }else{
                    // Restore the counter so the failed page is requested again on the next
                    // load-more; a failed page 5 brings it back to 4.
                    page -= _page;
                    if (isViewAttached()){
                        getView().loadError(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Network failures are logged and restore the counter in the same way.
                CL.e(TAG, "请求的错误：" + errorInfo);
                page -= _page;
                if (isViewAttached()){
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
