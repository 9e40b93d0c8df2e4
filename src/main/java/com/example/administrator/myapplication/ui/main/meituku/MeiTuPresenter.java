/*
 * Presenter that fetches gallery type lists and paged gallery results over HTTP and hands them to
 * the attached view. setFrom() picks the list source and setSearchList() turns the selected
 * TypeData items into filter ids. Both are kept in fields that refreshData() and loadMoreData()
 * read when building requests, so setFrom() must be called before a refresh for its source to
 * apply. refreshData() restarts paging at page 1, while loadMoreData() advances the page and rolls
 * it back if the request fails. The type requests show a loading indicator and hide it in
 * onFinish.
 */
package com.example.administrator.myapplication.ui.main.meituku;

import com.example.administrator.myapplication.ui.main.meituku.bean.MeiTuListResponse;
import com.example.administrator.myapplication.ui.main.meituku.bean.SpacalTypeDataResponse;
import com.example.administrator.myapplication.ui.main.meituku.bean.TypeData;
import com.example.administrator.myapplication.ui.main.meituku.bean.TypeDataResponse;
import com.example.administrator.myapplication.ui.main.meituku.contract.MeiTuContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import java.util.List;

import org.xutils.http.RequestParams;

public class MeiTuPresenter extends BasePresenter<MeiTuContract.View> implements MeiTuContract.Presenter {
    private String TAG = MeiTuPresenter.class.getSimpleName();
    /**
     * Type sent by loadTypeData(); null until setTypeStr() stores it, and echoed back to the view
     * together with the result.
     */
    String typeStr;
    /**
     * One-based page number for the list requests, reset to 1 by refreshData() and advanced by
     * loadMoreData().
     */
    int page = 1;
    int pagesize = 20;
    /**
     * Filter ids filled by setSearchList(); -1 means no filter, and the parameter is then left out
     * of the list request.
     */
    int room=-1;
    int style=-1;
    int apartment_layout=-1;
    int hard_loading=-1;
    int soft_wear=-1;
    /**
     * List source chosen by setFrom(): 0, 1 or 2 for the three listed strings, 3 for any other. It
     * decides which extra parameter the list requests add.
     */
    int FROM=0;
    /**
     * Designer id sent only when FROM is 3; set by setFrom() from sid.
     */
    int id=0;

    @Override
    public void start() {

    }

    @Override
    public void setFrom(String fromStr,int sid) {
        // A String switch compares with equals(), so a null fromStr throws NullPointerException.
        // Any unlisted string selects 3 and stores sid; the first three cases leave id as it was.
        switch (fromStr){
            case "美图库":
                FROM=0;
                break;
            case "我的图片":
                FROM=1;
                break;
            case "收藏的图片":
                FROM=2;
                break;
            default:
                FROM=3;
                id=sid;
                break;
        }
    }

    @Override
    public void setTypeStr(String typeStr) {
        // Stored before loading because loadTypeData() reads the field both for the request and
        // again in its success callback.
        this.typeStr=typeStr;
        loadTypeData();
    }

    @Override
    public void setYingZhuangAndRuanZhuangTypeStr(final String yingzhuangorruanzhuangstr) {
        // Same endpoint as loadTypeData(), but the type comes from the argument, and the original
        // string is returned with the data so the view can tell which request answered.
        RequestParams requestParams = new RequestParams("https://api.example/api/member/GalleryType");
        requestParams.addParameter("type",yingzhuangorruanzhuangstr);
        getView().showLoading();
        XHttp.get(requestParams, SpacalTypeDataResponse.class, new RequestCallBack<SpacalTypeDataResponse>() {
            @Override
            public void onSuccess(SpacalTypeDataResponse result) {
                // Only status 1 is treated as success; any other status produces no view call
                // apart from dismissing the loader, and transport errors are only logged.
                if(result.status==1){
                    // The response can arrive after the view has detached, so delivery is guarded
                    // by the attach check.
                    if(isViewAttached()){
                        getView().loadYingZhuangAndRuanZhuangData(yingzhuangorruanzhuangstr,result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                CL.e(TAG ,"请求的错误："+errorMsg);
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }
        },"https://api.example/api/member/GalleryType");
    }

    @Override
    public void loadTypeData() {
        RequestParams requestParams = new RequestParams("https://api.example/api/member/GalleryType");
        requestParams.addParameter("type",typeStr);
        getView().showLoading();
        XHttp.get(requestParams, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                if(result.status==1){
                    if(isViewAttached()){
                        // typeStr is read when the callback runs, not when the request was sent,
                        // so a setTypeStr() call during this request makes the view receive the
                        // newer string with this result.
                        getView().loadData(typeStr,result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                    CL.e(TAG ,"请求的错误："+errorMsg);
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }
        },"https://api.example/api/member/GalleryType");
    }

    @Override
    public void setSearchList(List<TypeData> searchdata) {
        // All filters are reset to -1 first, so a category missing from searchdata is dropped
        // rather than carried over from an earlier search.
        room=-1;
        style=-1;
        apartment_layout=-1;
        hard_loading=-1;
        soft_wear=-1;
        for (TypeData typeData : searchdata) {
            int  sortType        = typeData.getSortType();
            // sortType 1 to 5 each fill one filter and other values are ignored; when two items
            // share a sortType the later wins. Example: items (sortType 2, id 7) then (sortType 2,
            // id 9) leave style at 9.
            switch (sortType){
                case 1:
                    room=typeData.getId();
                    break;
                case 2:
                    style=typeData.getId();
                    break;
                case 3:
                    apartment_layout=typeData.getId();
                    break;
                case 4:
                    hard_loading=typeData.getId();
                    break;
                case 5:
                    soft_wear=typeData.getId();
                    break;
            }
        }
        // Applying new filters always reloads the list from page 1.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Reset before the request is built so the list restarts at the first page, and later
        // loadMoreData() calls count up from here.
        page=1;
        RequestParams requestParams = new RequestParams("https://api.example/api/member/galleryList");

        if(room!=-1){
            requestParams.addParameter("room",room);
        }
        if(style!=-1){
            requestParams.addParameter("style",style);
        }
        if(apartment_layout!=-1){
            requestParams.addParameter("apartment_layout",apartment_layout);
        }
        if(hard_loading!=-1){
            requestParams.addParameter("hard_loading",hard_loading);
        }
        if(soft_wear!=-1){
            requestParams.addParameter("soft_wear",soft_wear);
        }
        switch (FROM){
            case 0:
                break;
            case 1:
                // FROM 1 sends the current user's id as designer_uid, and FROM 3 sends the id
                // stored by setFrom().
                requestParams.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                requestParams.addParameter("type","collect");
                break;
            case 3:
                requestParams.addParameter("designer_uid",id);
                break;
        }
        // The token is added whenever a user is present, regardless of FROM.
        if(UserHelper.getUser()!=null){
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("page",page);
        requestParams.addParameter("pagesize",pagesize);
            XHttp.get(requestParams, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
                @Override
                public void onSuccess(MeiTuListResponse result) {
                    if(result.status==1){
                        if(isViewAttached()){
                            getView().refreshData(result.getData());
                        }
                    }else{
                        if(isViewAttached()){
                            getView().onError(null,result.info);
                        }
                    }
                }

                @Override
                public void onError(FailedReason reason, String errorMsg) {
                    CL.e(TAG ,"请求的错误："+errorMsg);
                    if(isViewAttached()){
                        getView().onError(null,errorMsg);
                    }
                }

                // List requests never call showLoading(), so there is no indicator to dismiss
                // here.
                @Override
                public void onFinish() {

                }
            },"https://api.example/api/member/galleryList");
    }

    @Override
    public void loadMoreData(int addPage) {
        // The page advances before the request is sent, and prevPage keeps the old value so a
        // failure can undo it. Example: page 3 with addPage 1 requests page 4, and on failure page
        // returns to 3.
        page=page+addPage;
        final int prevPage=page-addPage;
        RequestParams requestParams = new RequestParams("https://api.example/api/member/galleryList");
        if(room!=-1){
            requestParams.addParameter("room",room);
        }
        if(style!=-1){
            requestParams.addParameter("style",style);
        }
        if(apartment_layout!=-1){
            requestParams.addParameter("apartment_layout",apartment_layout);
        }
        if(hard_loading!=-1){
            requestParams.addParameter("hard_loading",hard_loading);
        }
        if(soft_wear!=-1){
            requestParams.addParameter("soft_wear",soft_wear);
        }
        switch (FROM){
            case 0:
                break;
            case 1:
                requestParams.addParameter("designer_uid", UserHelper.getUser().userID );
                break;
            case 2:
                    requestParams.addParameter("token",UserHelper.getUser().token);
                    requestParams.addParameter("type","collect");
                break;
            case 3:
                requestParams.addParameter("designer_uid",id);
                break;
        }
        if(UserHelper.getUser()!=null){
            requestParams.addParameter("token", UserHelper.getUser().token);
        }
        requestParams.addParameter("page",page);
        requestParams.addParameter("pagesize",pagesize);
        CL.e(TAG,"获取更多美图:"+requestParams.toString());
        XHttp.get(requestParams, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
            @Override
            public void onSuccess(MeiTuListResponse result) {
                if(result.status==1){
                    if(isViewAttached()){
                        // Delivered through loadMoreData rather than refreshData, so the view can
                        // tell a further page apart from a fresh list.
                        getView().loadMoreData(result.getData());
                    }
                }else{
                    // Rolling the page back makes the next loadMoreData() call request the same
                    // page again.
                    page=prevPage;
                    if(isViewAttached()){
                        getView().onError(null,result.info);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorMsg) {
                page=prevPage;
                CL.e(TAG ,"请求的错误："+errorMsg);
                if(isViewAttached()){
                    getView().onError(null,errorMsg);
                }
            }

            @Override
            public void onFinish() {

            }
        },"https://api.example/api/member/galleryList");
    }

    @Override
    public void onDestory() {

    }
}
