/*
 * Builds and sends the category and video list requests for a screen with three tabs, chosen by
 * the type field ("all", "works", "experience"). setSearchStr switches the tab, clears filters and
 * reloads. setTopSearch stores the filters picked on the top bar in per-tab fields, where -1 means
 * no filter. refreshData and loadMoreData then turn the current tab's set filters into query
 * parameters. The page counter is static, so every instance shares it until onDestory or a refresh
 * sets it back to 1. Results reach the view only while it is attached.
 */
package com.talrovel.beautyhouse.ui.shipin;

import android.text.TextUtils;

import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeDataResponse;
import com.talrovel.beautyhouse.ui.shipin.contract.ShiPinContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShiPinPresenter extends BasePresenter<ShiPinContract.View> implements ShiPinContract.Presenter {

    private String TAG = ShiPinPresenter.class.getSimpleName();

    /**
     * Static, so it is shared by every instance and outlives any single presenter. Pages count
     * from 1; refreshData resets it and loadMoreData advances it.
     */
    public static int page = 1;
    String searchStr = "不限";
    /**
     * This is the server value for the active tab. It starts at "all", matching the initial
     * searchStr "不限".
     */
    String type = "all";
    /**
     * -1 means the filter is not set and its parameter is left out of the request. These three
     * fields belong to the "works" tab.
     */
    private int room = -1;
    private int style = -1;
    private int apartment = -1;
    /**
     * These are the "all" tab's own copies, so a choice made on that tab does not overwrite the
     * "works" tab's values.
     */
    private int allroom = -1;
    private int allstyle = -1;
    private int allapartment = -1;
    /**
     * The three decoration ids are shared by the "all" and "experience" tabs, so a choice made on
     * one tab is sent by the other as well.
     */
    private int before_decoration_id = -1;
    private int decoration_id = -1;
    private int after_decoration_id = -1;

    /**
     * Number of items asked for in every list request.
     */
    int pagesize = 20;

    @Override
    public void start() {
    }

    @Override
    public void setSearchStr(String searchStr) {
        // The page is reset first so the reload starts from the first page of the new tab.
        page = 1;
        this.searchStr = searchStr;

        // Example: "作品" sets type to "works". A label outside the three cases leaves type
        // unchanged, but filters are still cleared and a refresh is still sent.
        switch (searchStr) {
            case "作品":
                type = "works";
                break;
            case "经验":
                type = "experience";
                break;
            case "不限":
                type = "all";
                break;
        }

        // initState runs before refreshData so the request carries no filters left from the
        // previous tab. The all* fields are not reset here.
        initState();
        refreshData();
    }

    @Override
    public void loadTypeData(String type_code) {


        CL.e(TAG, "在这里获取类别数据type==" + type);

        RequestParams requestParams = null;
        switch (type) {
            case "all":
            case "works":
                requestParams = new RequestParams("https://api.example/api/Video/videoCategory");
                break;
            case "experience":
                requestParams = new RequestParams("https://api.example/api/Video/videoExperienceCategory");
                break;
        }

        // requestParams stays null only when type matches none of the cases, and then nothing is
        // requested.
        if (requestParams == null) {
            return;
        }

        if (!TextUtils.isEmpty(type_code)) {
            requestParams.addParameter("type_code", type_code);
        }

        CL.e(TAG, "在这里获取类别数据" + requestParams.toString());

        XHttp.get(requestParams, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        getView().loadTypeData(result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.example/api/Video/videoCategory");
    }

    /**
     * Sets the "works" filters and the three decoration ids back to -1.
     */
    private void initState() {
        room = -1;
        style = -1;
        apartment = -1;
        before_decoration_id = -1;
        decoration_id = -1;
        after_decoration_id = -1;
    }

    @Override
    public void setTopSearch(String father, int typeid, int typeid02, boolean isSelect) {
        switch (type) {
            case "all":
                switch (father) {
                    case "房间":
                        if (isSelect) this.allroom = typeid;
                        else allroom = -1;
                        break;
                    case "风格":
                        if (isSelect) this.allstyle = typeid;
                        else allstyle = -1;
                        break;
                    case "户型":
                        if (isSelect) this.allapartment = typeid;
                        else allapartment = -1;
                        break;
                    case "装修前":
                        if (isSelect) this.before_decoration_id = typeid02;
                        else before_decoration_id = -1;
                        break;
                    case "装修中":
                        if (isSelect) this.decoration_id = typeid02;
                        else decoration_id = -1;
                        break;
                    case "装修后":
                        if (isSelect) this.after_decoration_id = typeid02;
                        else after_decoration_id = -1;
                        break;
                }
                break;
            case "works":
                switch (father) {
                    case "房间":
                        if (isSelect) this.room = typeid;
                        else room = -1;
                        break;
                    case "风格":
                        if (isSelect) this.style = typeid;
                        else style = -1;
                        break;
                    case "户型":
                        if (isSelect) this.apartment = typeid;
                        else apartment = -1;
                        break;
                }
                break;
            case "experience":
                switch (father) {
                    case "装修前":
                        if (isSelect) this.before_decoration_id = typeid02;
                        else before_decoration_id = -1;
                        break;
                    case "装修中":
                        if (isSelect) this.decoration_id = typeid02;
                        else decoration_id = -1;
                        break;
                    case "装修后":
                        if (isSelect) this.after_decoration_id = typeid02;
                        else after_decoration_id = -1;
                        break;
                }
                break;
        }
    }

    @Override
    public void refreshData() {
        // Every refresh asks for page 1, and a status-1 answer replaces the view's list through
        // getView().refreshData.
        page = 1;

        RequestParams requestParams = new RequestParams("https://api.example/api/Video/AllVideoList");
        requestParams.addParameter("type", type);

        // Only the current tab's filters are sent. On "all", the all* fields go out under the same
        // names room, style and apartment that the "works" fields use.
        switch (type) {
            case "all":
                if (allroom != -1)
                    requestParams.addParameter("room", allroom);
                if (allstyle != -1)
                    requestParams.addParameter("style", allstyle);
                if (allapartment != -1)
                    requestParams.addParameter("apartment", allapartment);
                if (before_decoration_id != -1)
                    requestParams.addParameter("before_decoration_id", before_decoration_id);
                if (decoration_id != -1)
                    requestParams.addParameter("decoration_id", decoration_id);
                if (after_decoration_id != -1)
                    requestParams.addParameter("after_decoration_id", after_decoration_id);
                break;
            case "works":
                if (room != -1)
                    requestParams.addParameter("room", room);
                if (style != -1)
                    requestParams.addParameter("style", style);
                if (apartment != -1)
                    requestParams.addParameter("apartment", apartment);
                break;
            case "experience":
                if (before_decoration_id != -1)
                    requestParams.addParameter("before_decoration_id", before_decoration_id);
                if (decoration_id != -1)
                    requestParams.addParameter("decoration_id", decoration_id);
                if (after_decoration_id != -1)
                    requestParams.addParameter("after_decoration_id", after_decoration_id);
                break;
        }

        // With defaults the request carries page=1 and pagesize=20.
        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        CL.e(TAG, "获取所有视频链接:" + requestParams.toString());
        XHttp.get(requestParams, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        getView().refreshData(result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.example/api/Video/AllVideoList");
    }

    @Override
    public void loadMoreData(int _page) {
        // _page is a step added to the counter, not an absolute page number. Example: with page 1
        // and _page 1, page 2 is requested. Both values are captured for rolling back on failure.
        final int previousPage = page;
        page += _page;
        final int requestedPage = page;

        RequestParams requestParams = new RequestParams("https://api.example/api/Video/AllVideoList");
        requestParams.addParameter("type", type);

        // This mirrors the filter building in refreshData, so a change to one block needs the same
        // change in the other.
        switch (type) {
            case "all":
                if (allroom != -1)
                    requestParams.addParameter("room", allroom);
                if (allstyle != -1)
                    requestParams.addParameter("style", allstyle);
                if (allapartment != -1)
                    requestParams.addParameter("apartment", allapartment);
                if (before_decoration_id != -1)
                    requestParams.addParameter("before_decoration_id", before_decoration_id);
                if (decoration_id != -1)
                    requestParams.addParameter("decoration_id", decoration_id);
                if (after_decoration_id != -1)
                    requestParams.addParameter("after_decoration_id", after_decoration_id);
                break;
            case "works":
                if (room != -1)
                    requestParams.addParameter("room", room);
                if (style != -1)
                    requestParams.addParameter("style", style);
                if (apartment != -1)
                    requestParams.addParameter("apartment", apartment);
                break;
            case "experience":
                if (before_decoration_id != -1)
                    requestParams.addParameter("before_decoration_id", before_decoration_id);
                if (decoration_id != -1)
                    requestParams.addParameter("decoration_id", decoration_id);
                if (after_decoration_id != -1)
                    requestParams.addParameter("after_decoration_id", after_decoration_id);
                break;
        }

        requestParams.addParameter("page", page);
        requestParams.addParameter("pagesize", pagesize);

        XHttp.get(requestParams, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else if (page == requestedPage) {
                    page = previousPage;
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // The same rollback runs on a network error, so the next load asks for the failed
                // page again instead of skipping it.
                if (page == requestedPage) {
                    page = previousPage;
                }
            }

            @Override
            public void onFinish() {
            }
        }, "https://api.example/api/Video/AllVideoList");
    }

    @Override
    public void onDestory() {
        // The counter is static and would outlive this presenter, so it is reset here for the next
        // screen to start at page 1.
        page = 1;
    }
}
