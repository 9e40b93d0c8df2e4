/*
 * Fetches one detail record by id from the wholeHouseDetail endpoint and hands it to the attached
 * view. loadData adds the user's token when someone is logged in, shows loading and issues a GET.
 * A status of 1 delivers the data; any other status or a request error shows a message, and
 * onFinish dismisses loading. start and onDestory do nothing.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails;

import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.bean.ZhengWuAnLiDetailsResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails.contract.ZhengWuAnLiDetailsContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhengWuAnLiDetailsPresenter extends BasePresenter<ZhengWuAnLiDetailsContract.View> implements ZhengWuAnLiDetailsContract.Presenter {


    private String TAG = ZhengWuAnLiDetailsPresenter.class.getSimpleName();

    @Override
    public void start() {

    }

    @Override
    public void loadData(int id) {
        RequestParams params = null;

        params = new RequestParams("https://server.example/api/Wholehouse/wholeHouseDetail");
        // A signed-out user sends no token parameter, so the request carries only the id.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("id", id);

        if (isViewAttached()) {
            getView().showLoading();
        }

        // log only the id, the params carry the user token
        CL.e(TAG,"获取整屋详情:"+id);

        XHttp.get(params, ZhengWuAnLiDetailsResponse.class, new RequestCallBack<ZhengWuAnLiDetailsResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiDetailsResponse result) {
                // Each callback checks isViewAttached because the view may detach while the
                // request is in flight, and a detached view gets no update.
                if (isViewAttached()) {
                    if (result.status == 1) {
                        getView().loadData(result.getData());
                    } else {
                        getView().showMessage(result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if (isViewAttached()) {
                    getView().showMessage(errorInfo);
                }
            }


            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().dismissLoading();
                }
            }
        }, "https://server.example/api/Wholehouse/wholeHouseDetail");
    }

    @Override
    public void onDestory() {

    }
}
