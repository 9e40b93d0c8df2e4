/*
 * Fetches and updates the member profile over HTTP with XHttp and passes the results to the
 * attached MemerIndexContract.View. loadData sends a GET with the user token and hands the
 * response's data to the view only when status is 1 and the view is still attached. Its failures
 * are not passed on. modifyData posts the edited fields, and on status 1 it calls loadData again
 * so the view shows the profile as the server stores it. Any other status, or a failed request,
 * reaches the view's onError.
 */
package com.example.administrator.myapplication.ui.me.gerenzhongxin;

import android.text.TextUtils;

import com.example.administrator.myapplication.ui.me.gerenzhongxin.bean.MemberIndexResponse;
import com.example.administrator.myapplication.ui.me.gerenzhongxin.contract.MemerIndexContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;

import org.xutils.http.RequestParams;

public class GeRenZhongXinPresenter extends BasePresenter<MemerIndexContract.View> implements MemerIndexContract.Presenter {

    @Override
    public void start() {

    }

    @Override
    public void loadData() {
        RequestParams requestParams = new RequestParams("https://api.example/api/member/index");
        // The token is added only when a user with a non-empty token exists; otherwise the request
        // is sent without one.
        if(UserHelper.getUser()!=null&&!TextUtils.isEmpty(UserHelper.getUser().token)){
            requestParams.addParameter("token",""+UserHelper.getUser().token);
        }
        XHttp.get(requestParams, MemberIndexResponse.class, new RequestCallBack<MemberIndexResponse>() {
            @Override
            public void onSuccess(MemberIndexResponse data) {
                // isViewAttached keeps a slow response from being delivered to an activity that
                // has already been destroyed.
                if(data.status==1&&isViewAttached()){
                    getView().loadData(data.getData());
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {

            }

            @Override
            public void onFinish() {

            }
        },"https://api.example/api/member/index");
    }

    @Override
    public void modifyData(String nickname, String age, String sex, String mobile, String serviceArea, String avatar) {
        RequestParams requestParams = new RequestParams("https://api.example/api/member/index");
        // A logged-in user is expected here, because getUser() is dereferenced without a check.
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("user_nickname", nickname);
        requestParams.addParameter("age", age);
        requestParams.addParameter("sex", sex);
        requestParams.addParameter("mobile", mobile);
        requestParams.addParameter("service_area", serviceArea);
        requestParams.addParameter("avatar", avatar);

        XHttp.post(requestParams, MemberIndexResponse.class, new RequestCallBack<MemberIndexResponse>() {
            @Override
            public void onSuccess(MemberIndexResponse data) {
                if(data.status==1){
                    // A success does not use the response body; it starts a fresh GET so the view
                    // is filled by the index request.
                    loadData();
                }else if(isViewAttached()){
                    // The tag is null here, so the view cannot tell where this error came from;
                    // the message is the server's info text.
                    getView().onError(null,data.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                if(isViewAttached()){
                    getView().onError(reason,message);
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
