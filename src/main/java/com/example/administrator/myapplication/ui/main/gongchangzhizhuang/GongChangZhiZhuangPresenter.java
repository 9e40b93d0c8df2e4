/*
 * Fetches the detail data for the view, choosing the endpoint from the title. It shows a loading
 * indicator before the request, and every callback delivers its result only while the view is
 * still attached.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang;

import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.bean.GongChangZhiZhuangResponse;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.contract.GongChangZhiZhuangContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;

import org.xutils.http.RequestParams;

public class GongChangZhiZhuangPresenter extends BasePresenter<GongChangZhiZhuangContract.View> implements GongChangZhiZhuangContract.Presenter {
    @Override
    public void onDestory() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getData(String title) {
        RequestParams params;
        // only the exact literal "工长直装" selects the directLoading endpoint, and any other title
        // selects designAdvantages.
        if (title.equals("工长直装")){
            params = new RequestParams("https://api.example/api/member/directLoading");
        }else{
            params = new RequestParams("https://api.example/api/member/designAdvantages");
        }
        if (isViewAttached()){
            getView().showLoading();
        }
        XHttp.get(params, GongChangZhiZhuangResponse.class, new RequestCallBack<GongChangZhiZhuangResponse>() {
            @Override
            public void onSuccess(final GongChangZhiZhuangResponse data) {
                // the callbacks may arrive after the view has detached, so each one checks
                // isViewAttached before calling getView.
                if (!isViewAttached()){
                    return;
                }
                // a response whose status is not 1 is dropped silently: no showData call and no
                // message.
                if (data.status==1){
                    getView().showData(data.getData());
                }
            }

            @Override
            public void onError(FailedReason failedReason, String s) {
                if (!isViewAttached()){
                    return;
                }
                // shows the failure text with showMessage. The view's onError is not called from
                // this callback.
                getView().showMessage(s);
            }

            @Override
            public void onFinish() {
                if (!isViewAttached()){
                    return;
                }
                getView().dismissLoading();
            }
        },"https://api.example/api/member/directLoading");
    }
}
