/*
 * Loads a filtered, paged list of whole-house cases and the filter options for each type over
 * HTTP, and passes the results to an attached view. The four filter ids, the page counter and the
 * source mode (FROM with id) are fields that every request method reads. setFrom should therefore
 * run before the first list request, because FROM decides which owner or collect parameter is
 * sent. setSearchList and mySearch change filters and then call refreshData, which restarts at
 * page 1. loadMoreData moves the page forward and moves it back when its request fails.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli;

import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.TypeData;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.TypeDataResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.contract.ZhengWuAnLiContract;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import java.util.List;

import org.xutils.http.RequestParams;

public class ZhengWuAnLiPresenter extends BasePresenter<ZhengWuAnLiContract.View> implements ZhengWuAnLiContract.Presenter {

    private String TAG = ZhengWuAnLiPresenter.class.getSimpleName();

    /**
     * page is 1-based and shared by refresh and load-more; every request asks for 20 items.
     */
    int page = 1, pagesize = 20;
    /**
     * A value of -1 means the filter is unset, and both list requests leave out any parameter
     * still at -1.
     */
    int style = -1, apartment = -1, acreage = -1, four = -1;
    String typeStr;
    /**
     * id is sent as designer_uid only in mode 3.
     */
    int FROM = 0,id=0;// 0 整屋案例  1 我的整屋  2 收藏的整屋  3 其他的设计师

    @Override
    public void setFrom(String name, int id) {
        this.id = id;
        // Any name other than the three listed becomes mode 3, so setFrom(otherName, 42) makes
        // later list requests send designer_uid=42; a null name throws NullPointerException in the
        // String switch.
        switch (name) {
            case "整屋案例":
                FROM = 0;
                break;
            case "我的整屋":
                FROM = 1;
                break;
            case "收藏的整屋":
                FROM = 2;
                break;
            default:
                FROM = 3;
                break;
        }
    }

    @Override
    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
        // Setting the type starts the fetch of its options at once.
        loadTypeData();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void loadTypeData() {
        RequestParams params = new RequestParams("https://sp.example/api/Wholehouse/wholeHouseType");
        params.addParameter("type", typeStr);

        // The loading indicator shown here is dismissed in onFinish.
        getView().showLoading();
        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                // Any status other than 1 is dropped without telling the view.
                if (result.status == 1) {
                    if (isViewAttached()) {
                        // The callback reads the typeStr field when the response arrives, so a
                        // later setTypeStr call made before then changes the value passed here.
                        getView().loadData(typeStr, result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Failures are only logged; unlike the list requests, the view gets no onError.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }
        }, "https://sp.example/api/Wholehouse/wholeHouseType");
    }

    @Override
    public void setSearchList(List<TypeData> mlist) {

        // All four are reset first, so a sort type missing from mlist ends up unset. For example,
        // [{sortType 1, id 5}, {sortType 3, id 9}] gives style=5 and acreage=9 and leaves
        // apartment and four at -1. A later entry with the same sort type overwrites an earlier
        // one, and unknown sort types are skipped.
        style = -1;
        acreage = -1;
        apartment = -1;
        four = -1;

        for (TypeData data : mlist) {
            switch (data.getSortType()) {
                case 1:
                    style = data.getId();
                    break;
                case 2:
                    apartment = data.getId();
                    break;
                case 3:
                    acreage = data.getId();
                    break;
                case 4:
                    four = data.getId();
                    break;
            }
        }

        refreshData();
    }

    /**
     * @param type 1风格 2户型 3面积 4 four
     */
    public void mySearch(int type, int id) {
        // Unlike setSearchList, this changes one filter and keeps the others; a type outside 1 to
        // 4 changes nothing but still triggers a refresh.
        switch (type) {
            case 1:
                style = id;
                break;
            case 2:
                apartment = id;
                break;
            case 3:
                acreage = id;
                break;
            case 4:
                four = id;
                break;
        }

        refreshData();
    }

    @Override
    public void refreshData() {
        // Resetting here makes later loadMoreData calls count from the first page.
        page = 1;
        RequestParams params = new RequestParams("https://sp.example/api/Wholehouse/index");

        if (style != -1) {
            params.addParameter("style", style);
        }
        if (acreage != -1) {
            params.addParameter("acreage", acreage);
        }
        if (apartment != -1) {
            params.addParameter("apartment", apartment);
        }
        if (four != -1) {
            params.addParameter("four", four);
        }
        // Mode 0 adds neither designer_uid nor the collect type.
        switch (FROM) {
            case 1:
                params.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                params.addParameter("type", "collect");
                break;
            case 3:
                params.addParameter("designer_uid", id);
                break;
        }

        // The token is added in every mode whenever a user is present.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        CL.e(TAG, "获取整屋案例列表:" + params.getUri());

        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {

            @Override
            public void onSuccess(ZhengWuAnLiResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        // The view gets the first page as a fresh list, unlike the loadMoreData
                        // path.
                        getView().refreshData(result.getData());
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
        }, "https://sp.example/api/Wholehouse/index");
    }

    @Override
    public void loadMoreData(int _page) {
        // The page is advanced before the request is sent; with page 1 and _page 1, page 2 is
        // requested.
        page = page + _page;

        RequestParams params = new RequestParams("https://sp.example/api/Wholehouse/index");

        if (style != -1) {
            params.addParameter("style", style);
        }
        if (acreage != -1) {
            params.addParameter("acreage", acreage);
        }
        if (apartment != -1) {
            params.addParameter("apartment", apartment);
        }
        if (four != -1) {
            params.addParameter("four", four);
        }

        switch (FROM) {
            case 1:
                params.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("type", "collect");
                break;
            case 3:
                params.addParameter("designer_uid", id);
                break;
        }
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }


        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        CL.e(TAG, "加载更多:" + params.getUri());
        // The requested page is captured so the error handler can tell whether another call has
        // moved page since.
        final int requestPage = page;
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse result) {
                CL.e(TAG, "加载更多");
                if (result.status == 1) {
                    if (isViewAttached()) {
                        // The view receives the next page to add to what it already shows.
                        getView().loadMoreData(result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // The page rolls back only if nothing changed it meanwhile. For example, if page 3
                // fails while page is still 3, page returns to 2. If refreshData has reset page to
                // 1 in the meantime, it stays 1.
                if (page == requestPage) {
                    page -= _page;
                }
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://sp.example/api/Wholehouse/index");
    }

}
