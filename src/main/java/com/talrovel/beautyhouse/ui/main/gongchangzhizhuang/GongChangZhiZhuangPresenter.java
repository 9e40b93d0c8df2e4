/*
 * Loads one of the two detail pages for GongChangZhiZhuangActivity and hands the result to its
 * view. The title string picks the endpoint. Each callback first checks that the view is still
 * attached, so a response that arrives after detach touches nothing.
 */
package com.talrovel.beautyhouse.ui.main.gongchangzhizhuang;

import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.bean.GongChangZhiZhuangResponse;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.contract.GongChangZhiZhuangContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;

import org.xutils.http.RequestParams;

public class GongChangZhiZhuangPresenter extends BasePresenter<GongChangZhiZhuangContract.View>implements GongChangZhiZhuangContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void getData(String title) {
        // Only an exact match with this title uses the direct-loading endpoint; any other title,
        // including a different spelling, gets the design-advantages endpoint.
        RequestParams entity=null;
        if (title.equals("工长直装")){
            entity = new RequestParams("https://home.example/api/member/directLoading");
        }else {
            entity = new RequestParams("https://home.example/api/member/designAdvantages");
        }
        if (isViewAttached()){
            getView().showLoading();
        }
        XHttp.get(entity, GongChangZhiZhuangResponse.class, new RequestCallBack<GongChangZhiZhuangResponse>() {
            @Override
            public void onSuccess(GongChangZhiZhuangResponse result) {
                if (isViewAttached()){
                    // A status other than 1 sends nothing to the view; only dismissLoading in
                    // onFinish follows.
                    if (result.status== 1) {
                        getView().showData(result.getData());
                    }
                }

            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isViewAttached()){
                    // Passes a null tag; the activity's onError uses only the message.
                    getView().onError(null, errorInfo);
                }

            }

            @Override
            public void onFinish() {
                if (isViewAttached()){
                    // Runs after success or error, so the loading indicator shown above is always
                    // cleared while the view is attached.
                    getView().dismissLoading();
                }
            }
        }, "https://home.example/api/member/directLoading");
    }

}
