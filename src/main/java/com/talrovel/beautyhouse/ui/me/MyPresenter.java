/*
 * Sends the personal page's requests through XHttp and hands successful results to the attached
 * MeContract.View. The member requests add the logged-in user's token from UserHelper, act only on
 * status 1, and leave errors unhandled. loadData also treats status 8 as an expired token: it
 * clears the stored user and calls loginTimeOut. modifyStateDate posts state_id to the same
 * decorationState endpoint that loadStateDate reads, and it refreshes through loadData.
 * modifyStateDate and getShareUrl wrap their request between showLoading and dismissLoading.
 */
package com.talrovel.beautyhouse.ui.me;

import com.talrovel.beautyhouse.ui.me.bean.DecorationStateResponse;
import com.talrovel.beautyhouse.ui.me.bean.MyResponse;
import com.talrovel.beautyhouse.ui.me.bean.ShareUrlResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class MyPresenter extends BasePresenter<MeContract.View> implements MeContract.Presenter {
    private String TAG = MyPresenter.class.getSimpleName();

    @Override
    public void loadData() {
        RequestParams requestParams = new RequestParams("https://app.example/api/member/mine");
        // With no logged-in user the request is never sent, and the view gets no callback at all.
        if (UserHelper.getUser() == null) {
            return;
        }
        requestParams.addParameter("token", UserHelper.getUser().token);
        CL.e(TAG, "获取我的:" + requestParams.getUri());
        XHttp.get(requestParams, MyResponse.class, new RequestCallBack<MyResponse>() {
            @Override
            public void onSuccess(MyResponse result) {
                // Only status 1 and status 8 are handled; any other status leaves the view
                // unchanged.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadData(result.getData());
                    }
                } else if (result.status == 8) {
                    // token expired
                    if (isViewAttached()) {
                        // The user is cleared only while a view is attached; if the view has gone,
                        // the expired user stays stored.
                        UserHelper.clearUser();
                        getView().loginTimeOut();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://app.example/api/member/mine");
    }

    @Override
    public void loadStateDate() {
        RequestParams requestParams = new RequestParams("https://app.example/api/member/decorationState");
        // Without a user the request is still sent, just without a token parameter.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        XHttp.get(requestParams, DecorationStateResponse.class, new RequestCallBack<DecorationStateResponse>() {

            @Override
            public void onSuccess(DecorationStateResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadStateDate(result.data);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {

            }
        }, "https://app.example/api/member/decorationState");
    }

    @Override
    public void modifyStateDate(int stateID) {
        RequestParams requestParams = new RequestParams("https://app.example/api/member/decorationState");
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("state_id", stateID);
        // getView() is called here and in onFinish without checking attachment, so this method
        // needs an attached view both when it is called and when the request finishes.
        getView().showLoading();
        XHttp.get(requestParams, DecorationStateResponse.class, new RequestCallBack<DecorationStateResponse>() {

            @Override
            public void onSuccess(DecorationStateResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        // A successful change reloads the profile data, not the state list, so the
                        // view is refreshed through its loadData callback.
                        loadData();
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {
                // Hides the loading indicator that was shown just before the request was sent.
                getView().dismissLoading();
            }
        }, "https://app.example/api/member/decorationState");
    }

    @Override
    public void getShareUrl() {
        // This request carries no token, so it works without a logged-in user.
        RequestParams requestParams = new RequestParams("https://app.example/api/common/share_url");
        getView().showLoading();
        XHttp.get(requestParams, ShareUrlResponse.class, new RequestCallBack<ShareUrlResponse>() {

            @Override
            public void onSuccess(ShareUrlResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().getShareUrlSuccess(result);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {

            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }
        }, "https://app.example/api/common/share_url");
    }

    /**
     * This override and onDestory do nothing; the presenter keeps no state to set up or release.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }
}
