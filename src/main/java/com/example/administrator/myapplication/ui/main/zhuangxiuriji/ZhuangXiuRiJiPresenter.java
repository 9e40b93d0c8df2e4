/*
 * Loads a city's paged list of renovation diaries from the server and hands each page to the
 * attached view. The fields city, page and pagesize are shared by both requests and become its
 * query parameters. refreshData always starts over at page 1, while loadMoreData moves page
 * forward by a step before sending and moves it back if the call fails. Results and errors reach
 * the view only while it is still attached. A login token is added when a user is present.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji;

import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ZhuangXiuRiJiResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.contract.ZhuangXiuRiJiContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ZhuangXiuRiJiPresenter extends BasePresenter<ZhuangXiuRiJiContract.View> implements ZhuangXiuRiJiContract.Presenter {
    private String TAG =ZhuangXiuRiJiPresenter.class.getSimpleName();
    String city;//城市
    /**
     * Shared page cursor: refreshData resets it to 1, loadMoreData advances it before sending and
     * restores it on failure, so it always holds the last page that loaded.
     */
    int page=1;//第几页数据
    int pagesize=20;//每页显示的条数
    @Override
    public void setCityStr(String city) {
        this.city=city;
    }

    @Override
    public void refreshData() {
        // Reset so paging restarts; for example, after a refresh, loadMoreData(1) asks for page 2.
        this.page=1;
        RequestParams params=new RequestParams("https://diary.example/api/Decorationdiary/index");
        params.addParameter("city",city);
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        // logged before the token is added so it never reaches the log
        CL.e(TAG,"装修日记列表:"+params.toString());
        // The token is only added when a user is logged in, so anonymous requests go out without
        // it.
        if (UserHelper.getUser()!=null){
            params.addParameter("token",UserHelper.getUser().token);
        }
        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse zhuangXiuRiJiResponse) {
                // Only status 1 counts as success; any other status sends the server's info text
                // to the view's onError with a null reason, the same path a transport failure
                // takes.
                if (zhuangXiuRiJiResponse.status==1){
                    CL.e(TAG,"请求成功:"+isViewAttached());
                    if (isViewAttached()) {
                        getView().refreshData(zhuangXiuRiJiResponse.getData());
                    }
                } else if (isViewAttached()) {
                    getView().onError(null, zhuangXiuRiJiResponse.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String error) {
                CL.e(TAG,"请求的错误："+error);
                if (isViewAttached()) {
                    getView().onError(reason, error);
                }
            }

            @Override
            public void onFinish() {

            }
        },"https://diary.example/api/Decorationdiary/index");
    }

    @Override
    public void loadMoreData(final int step) {
        // The cursor is advanced before the request so the page parameter carries the new value;
        // for example, page 3 with step 1 sends page=4.
        page+=step;
        RequestParams params=new RequestParams("https://diary.example/api/Decorationdiary/index");
        params.addParameter("city",city);
        params.addParameter("page",page);
        params.addParameter("pagesize",pagesize);
        // logged before the token is added so it never reaches the log
        CL.e(TAG,"获取更多的日记:"+params.toString());
        if (UserHelper.getUser()!=null){
            params.addParameter("token",UserHelper.getUser().token);
        }
        XHttp.get(params, ZhuangXiuRiJiResponse.class, new RequestCallBack<ZhuangXiuRiJiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuRiJiResponse zhuangXiuRiJiResponse) {
                if (zhuangXiuRiJiResponse.status==1){
                    if (isViewAttached()) {
                        getView().loadMoreData(zhuangXiuRiJiResponse.getData());
                    }
                } else {
                    // Undo the advance so a retry asks for the same page again; for example, page
                    // 4 is rejected, the cursor goes back to 3, and the next loadMoreData(1) sends
                    // 4 again.
                    page-=step;
                    if (isViewAttached()) {
                        getView().onError(null, zhuangXiuRiJiResponse.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String error) {
                CL.e(TAG,"请求的错误："+error);
                // A transport failure rolls back the cursor the same way a rejected status does.
                page-=step;
                if (isViewAttached()) {
                    getView().onError(reason, error);
                }
            }

            @Override
            public void onFinish() {

            }
        },"https://diary.example/api/Decorationdiary/index");
    }

    @Override
    public void start() {
        // Starting only triggers a refresh, so setCityStr should be called first or the city field
        // is still null when the first page is requested.
        refreshData();
    }

    @Override
    public void onDestory() {

    }
}
