/*
 * Runs the whole-house case screen. It fetches filter categories for a tapped type, turns the
 * chosen filters into style, acreage and apartment ids, and requests pages of cases from the index
 * endpoint, passing the results to the view when one is still attached. refreshData and
 * loadMoreData share page, the three filter ids, FROM and id, and they build the same query.
 * refreshData resets page to 1; loadMoreData advances page and rolls the advance back if its
 * request fails. setFrom should come before any refresh so the source-specific parameters are
 * right.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli;

import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.TypeData;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.TypeDataResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.contract.ZhengWuAnLiContract;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import java.util.List;

import org.xutils.http.RequestParams;

public class ZhengWuAnLiPresenter extends BasePresenter<ZhengWuAnLiContract.View> implements ZhengWuAnLiContract.Presenter {

    /**
     * Log tag used by every CL.e call in this class.
     */
    private String TAG = ZhengWuAnLiPresenter.class.getSimpleName();

    /**
     * 当前加载的页数
     */
    int page = 1;

    /**
     * 每页加载的数量
     */
    int pagesize = 20;

    /**
     * 风格ID
     */
    int style = -1;

    /**
     * 面积ID
     */
    int acreage = -1;

    /**
     * 户型ID
     */
    int apartment = -1;

    /**
     * 当前的点击类型
     */
    String typeStr;

    /**
     * 从哪里启动的 0 是整屋案例
     * 1 是 我的整屋设计
     * 2 是我收藏的设计
     * 3 是设计师的整屋设计
     */
    int FROM = 0;

    /**
     * 设计师的ID，如果是第一个入口，就是沒用的
     */
    int id = 0;

    @Override
    public void start() {

    }

    /**
     * Any label other than the three listed gives FROM 3, in which case id is sent as
     * designer_uid. Switching on a null String throws, so str must not be null.
     */
    @Override
    public void setFrom(String str, int id) {
        this.id = id;
        switch (str) {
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
        // The field must be set first because loadTypeData sends it and its success callback
        // passes it back to the view.
        this.typeStr = typeStr;
        loadTypeData();
    }

    /**
     * 数据
     */
    @Override
    public void loadTypeData() {
        // Loading is shown before the request and hidden in onFinish. onError only logs, so a
        // failed fetch leaves the view's category data unchanged.
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/wholeHouseType");
        params.addParameter("type", typeStr);
        getView().showLoading();
        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {

            @Override
            public void onSuccess(TypeDataResponse response) {
                // A status other than 1 is ignored without telling the view.
                if (response.status == 1) {
                    if (isViewAttached()) {
                        getView().loadData(typeStr, response.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                CL.e(TAG, "请求的错误：" + msg);
            }

            @Override
            public void onFinish() {
                getView().dismissLoading();
            }
        }, "https://api.example/api/Wholehouse/wholeHouseType");
    }

    /**
     * 搜索
     *
     * @param list
     */
    @Override
    public void setSearchList(List<TypeData> list) {
        // All three ids are reset first, so a category missing from list is sent as no filter.
        // Types other than 1 to 3 are skipped, and for a repeated type the later entry wins.
        // Example: entries (sortType 1, id 5) and (sortType 3, id 8) give style 5, acreage -1 and
        // apartment 8.
        style = -1;
        acreage = -1;
        apartment = -1;
        for (TypeData data : list) {
            switch (data.getSortType()) {
                case 1:
                    style = data.getId();
                    break;
                case 2:
                    acreage = data.getId();
                    break;
                case 3:
                    apartment = data.getId();
                    break;
            }
        }
        // The new filters apply from the first page.
        refreshData();
    }

    @Override
    public void onDestory() {

    }



    /**
     * 刷新
     */
    @Override
    public void refreshData() {
        // Restarting at page 1 makes the view replace its list rather than append to it.
        page = 1;
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/index");
        // A value of -1 means no filter, so the parameter is left out entirely.
        if (style != -1) {
            params.addParameter("style", style);
        }
        if (acreage != -1) {
            params.addParameter("acreage", acreage);
        }
        if (apartment != -1) {
            params.addParameter("apartment", apartment);
        }

        // FROM 1 sends the logged-in user's id, 2 asks for collected cases and 3 sends the stored
        // designer id. FROM 0 adds nothing, so all cases are listed.
        switch (FROM) {
            case 1:
                params.addParameter("designer_uid", UserHelper.getUser().userID);
                break;
            case 2:
                params.addParameter("type", "collect");
                break;
            case 3:
                params.addParameter("designer_uid", id);
            default:
                break;
        }
        // The token is added whenever a user is logged in, whatever the source.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // params carry the token, so only the address and page are logged
        CL.e(TAG, "获取整屋案例列表:" + params.getUri() + " page=" + page);
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse response) {
                // A status other than 1 reaches neither refreshData nor onError on the view.
                if (response.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        getView().refreshData(response.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                CL.e(TAG, "请求的错误：" + msg);
                if (isViewAttached()) {
                    getView().onError(reason, msg);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Wholehouse/index");
    }

    /**
     * 加载更多
     *
     * @param step
     */
    @Override
    public void loadMoreData(int step) {
        // page is advanced before the request is sent; for example, at page 3 with step 1 this
        // asks for page 4.
        page += step;
        RequestParams params = new RequestParams("https://api.example/api/Wholehouse/index");
        if (style != -1) {
            params.addParameter("style", style);
        }
        if (acreage != -1) {
            params.addParameter("acreage", acreage);
        }
        if (apartment != -1) {
            params.addParameter("apartment", apartment);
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
            default:
                break;
        }
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        // params carry the token, so only the address and page are logged
        CL.e(TAG, "加载更多:" + params.getUri() + " page=" + page);
        // These are captured so the error handler can tell whether page has moved since this
        // request was sent.
        final int requestPage = page;
        final int requestStep = step;
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse response) {
                CL.e(TAG, "加载更多");
                if (response.status == 1) {
                    if (isViewAttached()) {
                        // The view receives only the new page's items, to append to what it
                        // already shows.
                        getView().loadMoreData(response.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String msg) {
                CL.e(TAG, "请求的错误：" + msg);
                // The advance is undone only if nothing else has moved page in the meantime. If
                // page 4 fails while page is still 4, it goes back to 3. If a refresh has reset it
                // to 1, it stays 1.
                if (page == requestPage) {
                    page -= requestStep;
                }
                if (isViewAttached()) {
                    getView().onError(reason, msg);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Wholehouse/index");
    }
}
