/*
 * Fetches the current user's tally list from the server and hands it to the attached view. getData
 * sends a GET carrying the user's token, and its callback branches on status: 1 passes the data to
 * showData, 8 posts a TimeOutEvent on EventBus, and any other value shows the server's info text.
 * Each branch first checks isViewAttached, so a response that arrives after the view detaches is
 * dropped, including the TimeOutEvent.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben;

import com.talrovel.beautyhouse.event.TimeOutEvent;
import com.talrovel.beautyhouse.ui.main.jizhangben.bean.JiZhangBenResponse;
import com.talrovel.beautyhouse.ui.main.jizhangben.contract.JiZhangBenContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class JiZhangBenPresenter extends BasePresenter<JiZhangBenContract.View> implements JiZhangBenContract.Presenter {

    @Override
    public void start() {
    }

    @Override
    public void getData() {
        RequestParams params = new RequestParams("https://shop.example/api/member/myTallyList");
        // The token is read from UserHelper.getUser() with no null check, so getData must only run
        // while a user object is present.
        params.addParameter("token", UserHelper.getUser().token);
        XHttp.get(params, JiZhangBenResponse.class, new RequestCallBack<JiZhangBenResponse>() {
            @Override
            public void onSuccess(JiZhangBenResponse result) {
                if (result.status == 1) {
                    if (isViewAttached()) {
                        getView().showData(result.getData());
                    }
                } else if (result.status == 8) {
                    if (isViewAttached()) {
                        EventBus.getDefault().post(new TimeOutEvent());
                    }
                } else {
                    if (isViewAttached()) {
                        // Prefixing "" turns a null info into the text "null" rather than passing
                        // null to showMessage.
                        getView().showMessage("" + result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isViewAttached()) {
                    getView().showMessage("" + errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://shop.example/api/member/myTallyList");
    }

    @Override
    public void onDestory() {

    }
}
