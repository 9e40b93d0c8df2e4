/*
 * Loads and updates the signed-in member's profile for the personal-center view. loadData sends a
 * GET to the member index endpoint and hands the response data to the view only when status is 1.
 * modifyData posts the edited fields to the same URL. On success it calls loadData, so the view is
 * refreshed from the server rather than from the submitted values. Every callback checks that a
 * view is still attached before using it.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin;

import android.text.TextUtils;

import com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean.MemberIndexResponse;
import com.talrovel.beautyhouse.ui.me.gerenzhongxin.contract.MemerIndexContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;

import org.xutils.http.RequestParams;

public class GeRenZhongXinPresenter extends BasePresenter<MemerIndexContract.View> implements MemerIndexContract.Presenter{
    @Override
    public void loadData() {

        RequestParams requestParams = new RequestParams("https://api.shop.example/api/member/index");
        // The token is added only when a user exists and its token is non-empty; otherwise the
        // request goes out without one.
        if (UserHelper.getUser() != null && !TextUtils.isEmpty(UserHelper.getUser().token)) {
            requestParams.addParameter("token", "" + UserHelper.getUser().token);
        }
        XHttp.get(requestParams, MemberIndexResponse.class, new RequestCallBack<MemberIndexResponse>() {
            @Override
            public void onSuccess(MemberIndexResponse httpResult) {
                // A status other than 1, and any transport error below, are silently dropped, so
                // the view gets no callback for a failed load.
                if (httpResult.status == 1) {
                    if (isViewAttached()) {
                        getView().loadData(httpResult.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String result) {
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.shop.example/api/member/index");
    }

    @Override
    public void modifyData(String user_nickname, String age, String sex, String mobile, String service_area, String avatar) {

        RequestParams requestParams = new RequestParams("https://api.shop.example/api/member/index");
        // Requires a signed-in user, because getUser() is dereferenced here without the null check
        // that loadData uses.
        requestParams.addParameter("token", UserHelper.getUser().token);
        requestParams.addParameter("user_nickname", user_nickname);
        requestParams.addParameter("age", age);
        requestParams.addParameter("sex", sex);
        requestParams.addParameter("mobile", mobile);
        requestParams.addParameter("service_area", service_area);
        requestParams.addParameter("avatar", avatar);
        XHttp.post(requestParams, MemberIndexResponse.class, new RequestCallBack<MemberIndexResponse>() {

            @Override
            public void onSuccess(MemberIndexResponse httpResult) {

                // Reload the profile after a successful update
                if (httpResult.status == 1) {
                    loadData();
                } else if (isViewAttached()) {
                    // A server-side rejection reuses the view's error path with a null
                    // FailedReason and the server's info text as the message.
                    getView().onError(null, httpResult.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String result) {
                if (isViewAttached()) {
                    // Transport failures pass the library's FailedReason and raw result string
                    // through unchanged.
                    getView().onError(reason, result);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }
}
