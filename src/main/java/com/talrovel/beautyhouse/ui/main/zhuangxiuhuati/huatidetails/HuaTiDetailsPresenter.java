/*
 * Fetches a decoration topic's details, and follows or unfollows it, through three GET requests
 * sent with XHttp. Results go to the attached HuaTiDetailsContract.View. Each request calls
 * showLoading before it is sent, and its onFinish callback calls dismissLoading. Every call to the
 * view is guarded by isViewAttached, so a response that arrives after the view detaches changes
 * nothing on screen. The follow and unfollow calls share one response-handling scheme in which
 * status 1 is success and status 8 posts a TimeOutEvent.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails;

import com.talrovel.beautyhouse.event.TimeOutEvent;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.bean.HuaTiDetailsResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.huatidetails.contract.HuaTiDetailsContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class HuaTiDetailsPresenter extends BasePresenter<HuaTiDetailsContract.View> implements HuaTiDetailsContract.Presenter {

    /**
     * Log tag used by the CL.e call in getData.
     */
    private String TAG = HuaTiDetailsPresenter.class.getSimpleName();

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    /**
     * Only status 1 reaches loadData with the parsed data; any other status makes no view call, so
     * the view only sees the loading indicator dismissed by onFinish.
     */
    @Override
    public void getData(int id,String sort) {
        RequestParams params = new RequestParams("https://server.example/api/member/decorationTopicsDetail");
        params.addParameter("sort",sort);
        params.addParameter("id",id);
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The token is added only when a user is stored, so a guest still gets the details request
        // without it.
        if ( UserHelper.getUser()!=null){
            params.addParameter("token",UserHelper.getUser().token);
        }
        CL.e(TAG, "获取装修话题详情:sort=" + sort + ", id=" + id);
        // The response body is parsed into HuaTiDetailsResponse before onSuccess runs; onFinish
        // runs after onSuccess or onError.
        XHttp.get(params, HuaTiDetailsResponse.class,new RequestCallBack<HuaTiDetailsResponse>() {
            @Override
            public void onSuccess(HuaTiDetailsResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().loadData(result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isViewAttached()) {
                    // Concatenating with "" turns a null errorInfo into the text "null" rather
                    // than passing null to showMsg.
                    getView().showMsg("" + errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://server.example/api/member/decorationTopicsDetail");
    }

    /**
     * Follows topic id; status 1 calls attentionTopicsOK, status 8 posts a TimeOutEvent, and any
     * other status shows the server's info text.
     */
    @Override
    public void attentionTopics(int id) {
        RequestParams params = new RequestParams("https://server.example/api/member/attentionTopics");
        // As in getData, the token is optional here.
        if ( UserHelper.getUser()!=null){
            params.addParameter("token",UserHelper.getUser().token);
        }
        params.addParameter("id",id);
        if (isViewAttached()) {
            getView().showLoading();
        }
        XHttp.get(params, HuaTiDetailsResponse.class,new RequestCallBack<HuaTiDetailsResponse>() {
            @Override
            public void onSuccess(HuaTiDetailsResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().attentionTopicsOK();
                    }
                }else if (result.status == 8) {
                    // Posted on the default EventBus so subscribers outside this presenter react;
                    // this branch shows no message on the view.
                    EventBus.getDefault().post(new TimeOutEvent());
                    return;
                } else {
                    if (isViewAttached()) {
                        getView().showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isViewAttached()) {
                    getView().showMsg("" + errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://server.example/api/member/attentionTopics");
    }

    /**
     * Same status handling as attentionTopics, but success calls cancelAttentionTopicsOK.
     */
    @Override
    public void cancelAttenionTopic(int id) {
        RequestParams params = new RequestParams("https://server.example/api/member/cancelAttenionTopic");
        // The stored user is read without a null check, so this call needs UserHelper.getUser() to
        // be non-null.
        params.addParameter("token",UserHelper.getUser().token);
        params.addParameter("id",id);
        if (isViewAttached()) {
            getView().showLoading();
        }
        XHttp.get(params, HuaTiDetailsResponse.class,new RequestCallBack<HuaTiDetailsResponse>() {
            @Override
            public void onSuccess(HuaTiDetailsResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().cancelAttentionTopicsOK();
                    }
                }else if (result.status == 8) {
                    EventBus.getDefault().post(new TimeOutEvent());
                    return;
                } else {
                    if (isViewAttached()) {
                        getView().showMsg(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isViewAttached()) {
                    getView().showMsg("" + errorInfo);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://server.example/api/member/cancelAttenionTopic");
    }
}
