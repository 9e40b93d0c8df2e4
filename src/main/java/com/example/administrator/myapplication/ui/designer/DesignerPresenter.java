/*
 * Loads pages of the designer list for one city from the server and hands each result to the
 * attached view. page and city are shared by both requests: setCityStr and refreshData reset page
 * to 1, while loadMoreData moves it forward before posting. Results reach the view only when
 * status is 1 and the view is still attached.
 */
package com.example.administrator.myapplication.ui.designer;

import com.example.administrator.myapplication.ui.designer.bean.DesignerResponse;
import com.example.administrator.myapplication.ui.designer.contract.DesignerContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class DesignerPresenter extends BasePresenter<DesignerContract.View> implements DesignerContract.Presenter {

    public static String TAG = DesignerPresenter.class.getSimpleName();

    /**
     * Each request sends area=city, page and pagesize=20; city stays null until setCityStr runs.
     */
    int page = 1;
    int pagesize = 20;
    String city;

    @Override
    public void setCityStr(String str) {
        CL.e(TAG, "设置了城市");
        city = str;
        page = 1;//初始化页码
    }

    @Override
    public void refreshData() {
        CL.e(TAG, "在这里调接口");
        page = 1;//初始化页码
        RequestParams params = new RequestParams("https://shop.example/api/member/designerList");
        params.addParameter("area", city);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, DesignerResponse.class, new RequestCallBack<DesignerResponse>() {

            @Override
            public void onSuccess(DesignerResponse response) {
                // Any status other than 1 makes no view call at all, neither data nor error.
                if (response.status == 1) {
                    if (isViewAttached()) {
                        getView().refreshData(response.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                CL.e(TAG, "请求的错误：" + msg);
                if (isViewAttached()) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void loadMoreData(int index) {
        // With index 1, a refresh followed by two load-mores asks for pages 1, 2 and 3; a city
        // change goes back to page 1.
        page += index;
        RequestParams params = new RequestParams("https://shop.example/api/member/designerList");
        params.addParameter("area", city);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.post(params, DesignerResponse.class, new RequestCallBack<DesignerResponse>() {

            @Override
            public void onSuccess(DesignerResponse response) {
                if (response.status == 1) {
                    if (isViewAttached()) {
                        getView().loadMoreData(response.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                CL.e(TAG, "请求的错误：" + msg);
                if (isViewAttached()) {
                    getView().showError(msg);
                }

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void start() {

        CL.e(TAG, "start");
        // Reloads page 1 for whatever city is set at that moment.
        refreshData();
    }

    @Override
    public void onDestory() {
        // Passes the list endpoint's address, the same string both requests are built from, to
        // XHttp.cancelByTag.
        XHttp.cancelByTag("https://shop.example/api/member/designerList");
    }
}
