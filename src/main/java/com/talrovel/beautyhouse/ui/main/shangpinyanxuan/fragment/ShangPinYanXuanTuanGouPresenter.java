/*
 * Fetches a paged list of group-buying entries for one uid and hands each page to the attached
 * view. setID has to be called before refreshData or loadMoreData, because both send the stored id
 * as uid. refreshData starts again at page 1 and replaces the view's list. loadMoreData moves the
 * shared page counter first and moves it back when the request fails or the server rejects it, so
 * the next attempt asks for the same page again.
 */
package com.talrovel.beautyhouse.ui.main.shangpinyanxuan.fragment;

import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinTuanGouBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.contract.ShangPinYanXuanTuanGouContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShangPinYanXuanTuanGouPresenter extends BasePresenter<ShangPinYanXuanTuanGouContract.View> implements ShangPinYanXuanTuanGouContract.Presenter {

    private String TAG = ShangPinYanXuanTuanGouPresenter.class.getSimpleName();
    /**
     * Page number of the latest request; refreshData sets it to 1 and loadMoreData moves it by the
     * step it is given.
     */
    private int page = 1;
    /**
     * Rows asked for per page, sent with every request.
     */
    private int pagesize = 20;

    ShangPinYanXuanTuanGouContract.View view;
    /**
     * Sent as uid; it is 0 until setID is called.
     */
    private long id;//传过来的ID

    public ShangPinYanXuanTuanGouPresenter(ShangPinYanXuanTuanGouContract.View view) {
        this.view = view;
    }

    //传过来的ID
    @Override
    public void setID(long id) {
        this.id = id;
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
        RequestParams params = new RequestParams("https://api.example/api/Member/materialDealerGroupBuying");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);//一页20条
        XHttp.post(params, ShangPinTuanGouBean.class, new RequestCallBack<ShangPinTuanGouBean>() {
            @Override
            public void onSuccess(ShangPinTuanGouBean result) {
                // Only status 1 counts as success; any other status passes the server's info text
                // to the view's error handler.
                if (result.status == 1) {
                    // The view may have been detached by the time the response arrives; in that
                    // case the result is dropped.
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
        // The counter moves before the request so the new number is sent; for example, page 1 with
        // _page 1 requests page 2.
        page += _page;
        RequestParams params = new RequestParams("https://api.example/api/Member/materialDealerGroupBuying");
        params.addParameter("uid", id);
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);//一页20条
        XHttp.post(params, ShangPinTuanGouBean.class, new RequestCallBack<ShangPinTuanGouBean>() {
            @Override
            public void onSuccess(ShangPinTuanGouBean result) {
                if (result.status == 1) {
                    if (isViewAttached())
                        getView().loadMoreData(result.getData());

                } else {
                    // Rolls the counter back, so after a rejected page 2 it is 1 again and the
                    // next load asks for page 2 once more.
                    page -= _page;
                    if (isViewAttached())
                        getView().loadError(result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // A transport error rolls the page back the same way a rejected status does.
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
