/*
 * Fetches whole-house case details for an id over HTTP and passes the result to the attached view.
 * loadData shows a loading state, then issues a GET with the id, plus a token when a user is
 * logged in. The callback delivers the data when status is 1, and otherwise shows a message, as it
 * also does on error; onFinish dismisses the loading state. Each view call is guarded by
 * isViewAttached, because the view may detach before the response arrives.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails;

import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.bean.ZhengWuAnLiDetailsResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails.contract.ZhengWuAnLiDetailsContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhengWuAnLiDetailsPresenter extends BasePresenter<ZhengWuAnLiDetailsContract.View> implements ZhengWuAnLiDetailsContract.Presenter {
    private String TAG = ZhengWuAnLiDetailsPresenter.class.getSimpleName();

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void loadData(int id) {
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/wholeHouseDetail");
        // The token is sent only when a user is present, so an anonymous request carries just the
        // id.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", id);
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Logs the requested id before the request is sent.
        CL.e(TAG, "获取整屋详情:" + id);
        XHttp.get(params, ZhengWuAnLiDetailsResponse.class, new RequestCallBack<ZhengWuAnLiDetailsResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiDetailsResponse response) {
                if (isViewAttached()) {
                    // Only status 1 counts as success; any other value, such as 0, shows the
                    // response's info text instead of data.
                    if (response.status == 1) {
                        getView().loadData(response.getData());
                    } else {
                        getView().showMessage(response.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }

            @Override
            public void onFinish() {
                // Dismissing the loading state in onFinish means the success and error paths both
                // end it with one call.
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://api.example/api/Wholehouse/wholeHouseDetail");
    }
}
