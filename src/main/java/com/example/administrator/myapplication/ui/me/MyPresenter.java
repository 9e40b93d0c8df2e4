/*
 * Loads and updates the current member's profile for the personal screen and hands the results to
 * the attached view. Each method builds request params, adds the stored user's token where needed,
 * and sends a GET through XHttp. onSuccess acts only on status 1, and for the profile also on
 * status 8. Results reach the view only while it is attached. Changing the decoration state reuses
 * the state endpoint with an extra id and, on success, reloads the profile instead of the state
 * list.
 */
package com.example.administrator.myapplication.ui.me;

import com.example.administrator.myapplication.ui.me.bean.DecorationStateResponse;
import com.example.administrator.myapplication.ui.me.bean.MyResponse;
import com.example.administrator.myapplication.ui.me.bean.ShareUrlResponse;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class MyPresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter {

    private String TAG = MyPresenter.class.getSimpleName();

    @Override
    public void start() {

    }

    @Override
    public void loadData() {
        RequestParams requestParams = new RequestParams("https://api.decor.example/api/member/mine");
        // Without a stored user, no request is sent and the view gets no callback.
        if (UserHelper.getUser() == null) {


        } else {
            requestParams.addParameter("token", UserHelper.getUser().token);
            CL.e(TAG, "获取我的:" + requestParams.getUri());
            XHttp.get(requestParams, MyResponse.class, new RequestCallBack<MyResponse>() {
                @Override
                public void onSuccess(MyResponse success) {
                    // Status 1 passes the profile data to the view. Status 8 drops the stored user
                    // and tells the view that the login timed out. Any other status, and every
                    // network error, is ignored.
                    if (success.status == 1) {
                        if (isViewAttached()) {
                            getView().loadData(success.getData());
                        }
                    } else if (success.status == 8) {
                        if (isViewAttached()) {
                            // The user is cleared before the view is told, so a screen reacting to
                            // loginTimeOut finds no stored user.
                            UserHelper.clearUser();
                            getView().loginTimeOut();
                        }
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(FailedReason reason, String error) {

                }
            }, "https://api.decor.example/api/member/mine");
        }
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void loadStateDate() {
        // Reads the state list from the same endpoint that modifyStateDate writes to. The two
        // requests differ only by the state_id parameter.
        RequestParams requestParams = new RequestParams("https://api.decor.example/api/member/decorationState");
        requestParams.addParameter("token", UserHelper.getUser().token);
        XHttp.get(requestParams, DecorationStateResponse.class, new RequestCallBack<DecorationStateResponse>() {
            @Override
            public void onSuccess(DecorationStateResponse success) {
                if (success.status == 1) {
                    if (isViewAttached()) {
                        getView().loadStateDate(success.data);
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason reason, String error) {

            }
        },"https://api.decor.example/api/member/decorationState");
    }

    @Override
    public void modifyStateDate(int stateId) {
        RequestParams requestParams = new RequestParams("https://api.decor.example/api/member/decorationState");
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("state_id", stateId);
        // The loading indicator shown here is hidden again in this request's onFinish.
        getView().showLoading();
        XHttp.get(requestParams, DecorationStateResponse.class, new RequestCallBack<DecorationStateResponse>() {
            @Override
            public void onSuccess(DecorationStateResponse success) {
                if (success.status == 1) {
                    if (isViewAttached()) {
                        // A successful change reloads the profile through loadData, so the view
                        // learns of it through loadData rather than loadStateDate.
                        loadData();
                    }
                }
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }

            @Override
            public void onError(FailedReason reason, String error) {

            }
        },"https://api.decor.example/api/member/decorationState");
    }

    @Override
    public void getShareUrl() {
        // This request carries no token, unlike the other three.
        final RequestParams requestParams = new RequestParams("https://api.decor.example/api/common/share_url");
        getView().showLoading();
        XHttp.get(requestParams, ShareUrlResponse.class, new RequestCallBack<ShareUrlResponse>() {
            @Override
            public void onSuccess(ShareUrlResponse success) {
                if (success.status == 1) {
                    if (isViewAttached()) {
                        // The whole response goes to the view, not just its data.
                        getView().getShareUrlSuccess(success);
                    }
                }
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }

            @Override
            public void onError(FailedReason reason, String error) {

            }
        },"https://api.decor.example/api/common/share_url");
    }
}
