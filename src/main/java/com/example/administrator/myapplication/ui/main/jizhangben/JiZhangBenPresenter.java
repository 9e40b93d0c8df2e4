/*
 * Fetches the current user's ledger with their token and routes the response to the attached view
 * by status code. Status 1 passes the data to showData, status 8 posts a TimeOutEvent on the event
 * bus, and any other status or a network error shows a message. Every step is guarded by
 * isViewAttached, so responses that arrive after the view detaches are dropped.
 */
package com.example.administrator.myapplication.ui.main.jizhangben;

import com.example.administrator.myapplication.event.TimeOutEvent;
import com.example.administrator.myapplication.ui.main.jizhangben.bean.JiZhangBenResponse;
import com.example.administrator.myapplication.ui.main.jizhangben.contract.JiZhangBenContract;
import com.example.administrator.myapplication.user.UserHelper;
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
    public void onDestory() {

    }

    @Override
    public void getData() {

        String url = "https://app.example/api/member/myTallyList";
        RequestParams params = new RequestParams(url);
        // The token is read without a null check, so callers must make sure a user is signed in;
        // the activity checks UserHelper.getUser before calling.
        params.addParameter("token", UserHelper.getUser().token);
        XHttp.get(params, JiZhangBenResponse.class, new RequestCallBack<JiZhangBenResponse>() {
            @Override
            public void onSuccess(JiZhangBenResponse data) {
                if (data.status == 1) {
                    if (isViewAttached()) {
                        getView().showData(data.getData());
                    }
                } else if (data.status == 8) {
                    // Session expired
                    if (isViewAttached()) {
                        // The timeout event goes out only while a view is attached, even though
                        // posting it does not touch the view.
                        EventBus.getDefault().post(new TimeOutEvent());
                    }
                } else {
                    if (isViewAttached())
                        getView().showMessage("" + data.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                if (isViewAttached())
                    getView().showMessage("" + message);
            }

            @Override
            public void onFinish() {

            }


        }, url);

    }
}
