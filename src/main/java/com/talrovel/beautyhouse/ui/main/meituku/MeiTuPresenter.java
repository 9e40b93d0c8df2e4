/*
 * Keeps the filter, source and paging state for the image gallery list and turns it into
 * galleryList queries whose results go to the attached view. setFrom chooses which images are
 * listed. setSearchList changes a filter and then calls refreshData. refreshData starts again at
 * page 1, and loadMoreData moves forward from the current page; both build the same query from the
 * same fields. setTypeStr, loadTypeData and setYingZhuangAndRuanZhuangTypeStr fetch the type lists
 * that the view uses to offer filters. A result reaches the view only when its status is 1 and the
 * view is still attached.
 */
package com.talrovel.beautyhouse.ui.main.meituku;

import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuListResponse;
import com.talrovel.beautyhouse.ui.main.meituku.bean.SpacalTypeDataResponse;
import com.talrovel.beautyhouse.ui.main.meituku.bean.TypeDataResponse;
import com.talrovel.beautyhouse.ui.main.meituku.contract.MeiTuContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class MeiTuPresenter extends BasePresenter<MeiTuContract.View> implements MeiTuContract.Presenter{

    private String TAG = MeiTuPresenter.class.getSimpleName();

    /**
     * page is the 1-based page that was requested last. refreshData sets it back to 1 and
     * loadMoreData moves it forward, so both requests and the failure callbacks of loadMoreData
     * share it.
     */
    int page = 1;
    int pagesize = 20;

    /**
     * In each filter field below, -1 means no filter: both list queries send a parameter only when
     * its value is not -1.
     */
    int room = -1;
    int style = -1;
    int apartment_layout = -1;
    int hard_loading = -1;
    int soft_wear = -1;

    /**
     * setFrom assigns this value. The list queries switch on it to decide whether to send
     * designer_uid or type=collect; value 3 selects the images of the designer given by id.
     */
    int FROM = 0;//0 是美图库；1是我的图片；2是我收藏的图片;
    int id = 0;//FROM==3的时候传 设计师的id

    /**
     * The label must match exactly. Any label other than the three fixed ones sets FROM to 3 and
     * stores _id, while the fixed labels leave id unchanged.
     */
    @Override
    public void setFrom(String from, int _id) {
        switch (from){
            case "美图库":FROM = 0;break;
            case "我的图片":FROM = 1;break;
            case "收藏的图片":FROM = 2;break;
            default:FROM = 3;id = _id;break;
        }
    }

    String typeStr;
    @Override
    public void setTypeStr(String typeStr) {
        // Storing the string and reloading happen together, so every call sends a new
        // galleryTypeAll request.
        this.typeStr = typeStr;
        loadTypeData();
    }

    //获取影装和软装的类型
    @Override
    public void setYingZhuangAndRuanZhuangTypeStr(String yingzhuangorruanzhuangstr) {
        RequestParams requestParams = new RequestParams("https://api.gallery.example/api/member/GalleryType");
        // The type argument picks which group of types the server returns. The same string is
        // passed back to the view so it can tell which group arrived.
        requestParams.addParameter("type",yingzhuangorruanzhuangstr);
        // showLoading here is paired with dismissLoading in onFinish, so the view must be attached
        // when this is called.
        getView().showLoading();
        XHttp.get(requestParams, SpacalTypeDataResponse.class, new RequestCallBack<SpacalTypeDataResponse>() {
            @Override
            public void onSuccess(SpacalTypeDataResponse result) {
                // Only status 1 reaches the view. Other statuses are dropped, and request errors
                // are only logged.
                if(result.status == 1){
                    if(isViewAttached())
                        getView().loadYingZhuangAndRuanZhuangData(yingzhuangorruanzhuangstr,result.getData());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }
        },"https://api.gallery.example/api/member/GalleryType");
    }

    @Override
    public void loadTypeData() {
        RequestParams requestParams = new RequestParams("https://api.gallery.example/api/Member/galleryTypeAll");
        getView().showLoading();
        XHttp.get(requestParams, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                if(result.status == 1){
                    if(isViewAttached())
                        getView().loadData(result.getData());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }
        },"https://api.gallery.example/api/Member/galleryTypeAll");
    }

    @Override
    public void setSearchList(int sortType, int id) {
        // sortType 1 sets the room filter and 2 sets the style filter. Any other sortType changes
        // nothing but still triggers a refresh, and passing -1 as id clears that filter.
        switch (sortType){
            case 1:room = id;
                break;
            case 2:style = id;
                break;
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        // Setting page to 1 first makes every new filter or source start from the first page. It
        // also makes any loadMoreData still pending skip its rollback, because page no longer
        // equals its requestedPage.
        page = 1;
        RequestParams requestParams = new RequestParams("https://api.gallery.example/api/member/galleryList");

        if(room != -1)
            requestParams.addParameter("room",room);
        if(style != -1)
            requestParams.addParameter("style",style);
        if(apartment_layout != -1)
            requestParams.addParameter("apartment_layout",apartment_layout);
        if(hard_loading !=-1)
            requestParams.addParameter("hard_loading",hard_loading);
        if(soft_wear != -1)
            requestParams.addParameter("soft_wear",soft_wear);

        // If FROM is 1 and no user is logged in, no designer_uid is added, so the query matches
        // the one for FROM 0.
        switch (FROM){
            case 0:break;
            case 1:
                if(UserHelper.getUser()!=null)
                requestParams.addParameter("designer_uid",UserHelper.getUser().userID);
                break;
            case 2:
                requestParams.addParameter("type", "collect");
                break;
            case 3:
                requestParams.addParameter("designer_uid",id);
                break;
        }
        // The token is sent whenever a user is logged in, whatever the source.
        if(UserHelper.getUser()!=null)
        requestParams.addParameter("token",UserHelper.getUser().token);

        requestParams.addParameter("page",page);
        requestParams.addParameter("pagesize",pagesize);

        XHttp.get(requestParams, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
            @Override
            public void onSuccess(MeiTuListResponse result) {
                // A status other than 1 is passed to the view as an error carrying the server's
                // info message.
                if(result.status == 1){
                    if(isViewAttached())
                        getView().refreshData(result.getData());
                }else{
                    if(isViewAttached())
                        getView().onError(null,result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG,"请求的错误："+errorInfo);
                if(isViewAttached())
                    getView().onError(null,errorInfo);
            }

            @Override
            public void onFinish() {

            }
        },"https://api.gallery.example/api/member/galleryList");
    }

    @Override
    public void loadMoreData(final int _page) {
        // _page is a step, not an absolute page number. With page at 1, loadMoreData(1) requests
        // page 2.
        page +=_page;
        // Records the page this call asked for, so the failure paths below roll back only if no
        // later refresh or load has moved page in the meantime.
        final int requestedPage = page;
        RequestParams requestParams = new RequestParams("https://api.gallery.example/api/member/galleryList");

        if(room != -1)
            requestParams.addParameter("room",room);
        if(style != -1)
            requestParams.addParameter("style",style);
        if(apartment_layout != -1)
            requestParams.addParameter("apartment_layout",apartment_layout);
        if(hard_loading != -1)
            requestParams.addParameter("hard_loading",hard_loading);
        if(soft_wear != -1)
            requestParams.addParameter("soft_wear",soft_wear);

        switch (FROM){
            case 0:break;
            case 1:
                if(UserHelper.getUser()!=null)
                requestParams.addParameter("designer_uid",UserHelper.getUser().userID);
                break;
            case 2: if(UserHelper.getUser()!=null)
                requestParams.addParameter("token",UserHelper.getUser().token);
                requestParams.addParameter("type", "collect");break;
            case 3:
                requestParams.addParameter("designer_uid",id);
                break;
        }

        if(UserHelper.getUser()!=null)
            requestParams.addParameter("token",UserHelper.getUser().token);

        requestParams.addParameter("page",page);
        requestParams.addParameter("pagesize",pagesize);

        CL.e(TAG,"获取更多美图:page="+page);
        XHttp.get(requestParams, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
            @Override
            public void onSuccess(MeiTuListResponse result) {
                if(result.status == 1){
                    if(isViewAttached())
                        getView().loadMoreData(result.getData());
                }else{
                    // Example: page 2 is requested and fails while page is still 2, so page goes
                    // back to 1 and the next load asks for 2 again. If refreshData had set page to
                    // 1 in the meantime, this check fails and page stays at 1.
                    if(page == requestedPage)
                        page -=_page;
                    if(isViewAttached())
                        getView().onError(null,result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                if(page == requestedPage)
                    page -=_page;
                CL.e(TAG,"请求的错误："+errorInfo);
                if(isViewAttached())
                    getView().onError(null,errorInfo);
            }

            @Override
            public void onFinish() {

            }
        },"https://api.gallery.example/api/member/galleryList");
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }
}
