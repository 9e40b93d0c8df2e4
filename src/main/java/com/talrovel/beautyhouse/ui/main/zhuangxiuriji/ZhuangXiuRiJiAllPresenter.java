/*
 * Fetches paged decoration-diary lists from one HTTP endpoint and passes them to an attached view.
 * City and sort order are stored through setters and sent with every request, along with the
 * user's token when a user is logged in. refreshData resets to the first page and delivers results
 * through the view's refresh path. loadMoreData advances the shared page counter and rolls it back
 * when the request fails or the server reports a status other than 1. Every view call is guarded
 * by isViewAttached, so responses that arrive after the view detaches are not delivered.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ZhuangXiuRiJiResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.contract.ZhuangXiuRiJiContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuRiJiAllPresenter extends BasePresenter<ZhuangXiuRiJiContract.View> implements ZhuangXiuRiJiContract.Presenter {


    /**
     * Used only as the log tag.
     */
    private String TAG = ZhuangXiuRiJiAllPresenter.class.getSimpleName();

    String city;
    /**
     * Shared page counter: refreshData resets it to 1 and loadMoreData adds to it.
     */
    int page = 1;
    int pagesize = 20;


    @Override
    public void setCityStr(String city){
        this.city = city;
    }

    /**
     * Sent unchanged as the orderby query parameter; it stays "0" until setOrderby is called.
     */
    private String orderby = "0";

    @Override
    public void setOrderby(String orderby){
        this.orderby = orderby;
    }


    @Override
    public void refreshData() {
        // The reset happens before the parameters are built, so a refresh always asks for page 1,
        // whatever loadMoreData has added.
        page = 1;


        RequestParams params = new RequestParams("https://shop.example/api/Decorationdiary/index");
        params.addParameter("city",city);
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        // The token is added only when a user exists, so anonymous requests leave it out.
        if (UserHelper.getUser() != null ){
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("orderby",orderby);

        CL.e(TAG, "装修日记列表:city=" + city + ", page=" + page + ", pagesize=" + pagesize + ", orderby=" + orderby);

        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse result) {
                // Only status 1 counts as success; any other status reaches the view as an error
                // with the server's info text and a null reason.
                if (result.status == 1 ){
                    CL.e(TAG, "请求成功:" + isViewAttached());
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
                    }
                } else {
                    if (isViewAttached()) {
                        getView().onError(null, result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://shop.example/api/Decorationdiary/index");
    }

    @Override
    public void loadMoreData(final int page) {
        // The argument is an increment, not a page number: with page at 1, loadMoreData(1)
        // requests page 2.
        this.page += page;

        RequestParams params = new RequestParams("https://shop.example/api/Decorationdiary/index");
        params.addParameter("city",city);
        params.addParameter("page",this.page);
        params.addParameter("pagesize",pagesize);
        if (UserHelper.getUser() != null ){
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("orderby",orderby);

        CL.e(TAG, "获取更多的日记:city=" + city + ", page=" + this.page + ", pagesize=" + pagesize + ", orderby=" + orderby);

        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse result) {
                if (result.status == 1){
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else {
                    // Undoes the increment so that the next attempt asks for the same page again;
                    // for example, page 2 falls back to 1.
                    ZhuangXiuRiJiAllPresenter.this.page -= page;
                    if (isViewAttached()) {
                        getView().onError(null, result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Transport errors roll the counter back the same way as a rejected status.
                ZhuangXiuRiJiAllPresenter.this.page -= page;
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://shop.example/api/Decorationdiary/index");
    }

    @Override
    public void start() {
        // Starting the presenter loads the first page.
        refreshData();
    }

    @Override
    public void onDestory() {

    }
}
