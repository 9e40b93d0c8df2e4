/*
 * Requests a paged list of top selections filtered by city and passes each page to the attached
 * view. Both requests send whatever city setCity last stored. refreshData starts again at page 1
 * and replaces the list. loadMoreData advances the page before sending and steps back when the
 * server rejects the request or it fails, so a retry asks for the same page.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.presenter;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinYanXuanBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShangPinYanXuanPresenter extends BasePresenter<ShangPinYanXuanContract.View> implements ShangPinYanXuanContract.Presenter {

    private String TAG = ShangPinYanXuanPresenter.class.getSimpleName();
    /**
     * Page number of the latest request, shared by refreshData and loadMoreData.
     */
    private int page = 1;
    /**
     * Rows per page, sent with each request.
     */
    private int pagesize = 20;
    /**
     * City filter sent with each request; it is null until setCity is called.
     */
    private String city;


    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void refreshData() {
        page = 1;
        RequestParams params = new RequestParams("https://api.example/api/Member/topGradeYanXuan");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);//一页20条
        params.addParameter("city", city);
        XHttp.post(params, ShangPinYanXuanBean.class, new RequestCallBack<ShangPinYanXuanBean>() {
            @Override
            public void onSuccess(ShangPinYanXuanBean result) {
                // Status 1 is success; any other status passes the server's info text to
                // loadError.
                if (result.status == 1) {
                    // The result is dropped if no view is attached when the response comes back.
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
                    }

                } else {
                    if (isViewAttached())
                        getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }


    @Override
    public void loadMoreData(final int _page) {
        // Advanced before the request so the new page is sent; for example, page 3 plus _page 1
        // requests page 4.
        page += _page;

        RequestParams params = new RequestParams("https://api.example/api/Member/topGradeYanXuan");
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);//一页20条
        params.addParameter("city", city);
        XHttp.post(params, ShangPinYanXuanBean.class, new RequestCallBack<ShangPinYanXuanBean>() {
            @Override
            public void onSuccess(ShangPinYanXuanBean result) {
                if (result.status == 1) {
                    if (isViewAttached())
                        getView().loadMoreData(result.getData());
                } else {
                    // A rejected page is undone, so page 4 failing leaves the counter at 3 and the
                    // next load asks for 4 again.
                    page -= _page;
                    if (isViewAttached())
                        getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Transport errors undo the page step the same way.
                page -= _page;
                if (isViewAttached()) {
                    getView().loadError(errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
