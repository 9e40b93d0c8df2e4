/*
 * Loads a decoration topic's details and follows or unfollows the topic through GET requests,
 * reporting back to the attached view. Each method builds RequestParams, shows loading if a view
 * is attached, sends through XHttp.get, and lets onFinish dismiss the loading. Every view call is
 * guarded by isViewAttached, so responses that arrive after the view detaches change nothing on
 * screen. getData adds a token only when a user is logged in, while the follow and unfollow
 * methods expect a logged-in user.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails;

import com.example.administrator.myapplication.event.TimeOutEvent;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.bean.HuaTiDetailsResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.contract.HuaTiDetailsContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class HuaTiDetailsPresenter extends BasePresenter<HuaTiDetailsContract.View> implements HuaTiDetailsContract.Presenter {

   /**
    * Tag for the CL log calls.
    */
   private String TAG = HuaTiDetailsPresenter.class.getSimpleName();

    @Override
    public void onDestory() {

    }
    @Override
    public void start() {

    }

    @Override
    public void getData(int id, String sort) {

        RequestParams requestParams =
                new RequestParams("https://api.example/api/member/decorationTopicsDetail");
        // sort is sent exactly as the caller gives it; id identifies the topic.
        requestParams.addParameter("sort",sort);
        requestParams.addParameter("id", id);

        if (isViewAttached()) {
            getView().showLoading();
        }
        // The token is optional here, so the details request is sent without it when no user is
        // logged in.
        if (UserHelper.getUser() != null) {
            requestParams.addParameter("token", UserHelper.getUser().token);
        }

        // Logs the full request URI, including the token parameter when one was added.
        CL.e(TAG, "获取装修话题详情:" + requestParams.getUri());
        XHttp.get(requestParams, HuaTiDetailsResponse.class, new RequestCallBack<HuaTiDetailsResponse>() {

            @Override
            public void onSuccess(HuaTiDetailsResponse result) {
                // A status other than 1 is dropped silently here: no message is shown, unlike in
                // the follow methods.
                if (result.status == 1 && isViewAttached()) {
                    getView().loadData(result.getData());
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (isViewAttached()) {
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // passing null to showMsg.
                    getView().showMsg("" + message);
                }
            }

            @Override
            public void onFinish() {
                // This dismisses the loading that was shown before the request.
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://api.example/api/member/decorationTopicsDetail");
    }

    @Override
    public void attentionTopics(int id) {
        RequestParams requestParams = new RequestParams("https://api.example/api/member/attentionTopics");
        // The user is read without a null check, so calling this with no logged-in user throws
        // NullPointerException before any request is sent.
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("id", id);

        if (isViewAttached()) {
            getView().showLoading();
        }
        // The reply is parsed as HuaTiDetailsResponse, but only its status and info fields are
        // used.
        XHttp.get(requestParams, HuaTiDetailsResponse.class, new RequestCallBack<HuaTiDetailsResponse>() {

            @Override
            public void onSuccess(HuaTiDetailsResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().attentionTopicsOK();
                    }
                } else if (result.status == 8) {
                    // Status 8 goes out as a TimeOutEvent on the default EventBus even when no
                    // view is attached, so subscribers elsewhere can react to it.
                    EventBus.getDefault().post(new TimeOutEvent());
                } else {
                    if (isViewAttached()) {
                        // Any status other than 1 or 8 shows the server's info text.
                        getView().showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (isViewAttached()) {
                    getView().showMsg("" + message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://api.example/api/member/attentionTopics");
    }

    @Override
    public void cancelAttenionTopic(int id) {
        // Same flow as attentionTopics, with a different endpoint and cancelAttentionTopicsOK as
        // the success callback.
        RequestParams requestParams = new RequestParams("https://api.example/api/member/cancelAttenionTopic");
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("id", id);

        if (isViewAttached()) {
            getView().showLoading();
        }
        XHttp.get(requestParams, HuaTiDetailsResponse.class, new RequestCallBack<HuaTiDetailsResponse>() {

            @Override
            public void onSuccess(HuaTiDetailsResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().cancelAttentionTopicsOK();
                    }
                } else if (result.status == 8) {
                    EventBus.getDefault().post(new TimeOutEvent());
                } else {
                    if (isViewAttached()) {
                        getView().showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                if (isViewAttached()) {
                    getView().showMsg("" + message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://api.example/api/member/cancelAttenionTopic");

    }
}
