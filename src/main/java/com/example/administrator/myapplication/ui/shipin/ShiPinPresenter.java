/*
 * Presenter for a paged video list that can be narrowed by list type and filter codes.
 * setSearchStr picks one of three list types and reloads. setTopSearch records filter codes, which
 * are kept separately for each type. refreshData and loadMoreData both send the current type,
 * every filter not at -1, page and pagesize to the same list endpoint, then pass the results to
 * the attached view. loadTypeData fetches the filter categories for the current type, and the
 * static page counter is reset to 1 by refreshData, setSearchStr and onDestory.
 */
package com.example.administrator.myapplication.ui.shipin;

import android.text.TextUtils;

import com.example.administrator.myapplication.ui.shipin.bean.ShiPinResponse;
import com.example.administrator.myapplication.ui.shipin.bean.TypeDataResponse;
import com.example.administrator.myapplication.ui.shipin.contract.ShiPinContract;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class ShiPinPresenter extends BasePresenter<ShiPinContract.View> implements ShiPinContract.Presenter {

    /**
     * Log tag passed to every CL.e call in this class.
     */
    private String TAG = ShiPinPresenter.class.getSimpleName();

    /**
     * Last label given to setSearchStr; type is derived from it there, and only type is sent in
     * requests.
     */
    String searchStr = "不限";
    String type = "all";

    /**
     * Static, so every instance shares it; it is the page sent in the next list request, reset to
     * 1 on refresh and moved forward by loadMoreData.
     */
    public static int page = 1;
    /**
     * Filter codes for the works type; -1 means no filter and keeps that parameter out of the
     * request.
     */
    private int room = -1;
    private int style = -1;
    private int apartment = -1;
    /**
     * The same three filters, kept separately for the all type, so a choice made under one type is
     * not sent under another.
     */
    private int allroom = -1;
    private int allstyle = -1;
    private int allapartment = -1;
    /**
     * Filters used only when type is experience.
     */
    private int before_decoration_id = -1;
    private int decoration_id = -1;
    private int after_decoration_id = -1;
    /**
     * Number of items asked for per page in both refresh and load-more requests.
     */
    int pagesize = 20;


    @Override
    public void setSearchStr(String str) {
        page = 1;
        this.searchStr = str;
        // Maps the label to the type value sent to the server. A label outside these three cases
        // leaves type unchanged, but the page is still reset and the list reloaded.
        switch (searchStr) {
            case "不限":
                type = "all";
                break;
            case "作品":
                type = "works";

                break;
            case "经验":
                type = "experience";
                break;
        }

        // Reloads at once with the filters already stored for the new type.
        refreshData();
    }

    @Override
    public void loadTypeData(String roomCode) {
        CL.e(TAG, "在这里获取类别数据type==" + type);
        RequestParams params = null;
        // The all and works types share one category endpoint, and experience has its own; for any
        // other type params stays null and nothing is requested.
        if (type.equals("works") || "all".equals(type)) {
            params = new RequestParams("https://video.example/api/Video/videoCategory");
        } else if (type.equals("experience")) {
            params = new RequestParams("https://video.example/api/Video/videoExperienceCategory");
        }

        if (params == null) return;

        // A null or empty roomCode sends no type_code parameter.
        if (!TextUtils.isEmpty(roomCode)) {
            params.addParameter("type_code", roomCode);
        }
        CL.e(TAG, "在这里获取类别数据" + params.toString());
        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse typeDataResponse) {
                // Only status 1 reaches the view, and only while it is attached; other statuses
                // are dropped and errors are only logged, so the view is not notified.
                if (typeDataResponse.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        getView().loadTypeData(typeDataResponse.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                CL.e(TAG, "请求的错误：" + message);
            }

            @Override
            public void onFinish() {

            }
        }, "https://video.example/api/Video/videoCategory");

    }

    // Stores the selected filter value for the current type; -1 clears it.
    @Override
    public void setTopSearch(String key, int type_code, boolean ft) {
        // The outer switch on the current type picks which set of fields changes, and keys not
        // listed for that type are ignored. For example, with type works, key 风格, code 3 and ft
        // true, style becomes 3 and the next refresh sends style=3. Calling again with ft false
        // sets it back to -1 whatever the code is. A null key throws NullPointerException from the
        // string switch.
        switch (type) {
            case "all":
                switch (key) {
                    case "房间":
                        if (ft) {
                            allroom = type_code;
                        } else {
                            allroom = -1;
                        }
                        break;
                    case "风格":
                        if (ft) {
                            allstyle = type_code;
                        } else {
                            allstyle = -1;
                        }
                        break;
                    case "户型":
                        if (ft) {
                            allapartment = type_code;
                        } else {
                            allapartment = -1;
                        }
                        break;
                }
                break;
            case "works":
                switch (key) {
                    case "房间":
                        if (ft) {
                            room = type_code;
                        } else {
                            room = -1;
                        }
                        break;
                    case "风格":
                        if (ft) {
                            style = type_code;
                        } else {
                            style = -1;
                        }
                        break;
                    case "户型":
                        if (ft) {
                            apartment = type_code;
                        } else {
                            apartment = -1;
                        }
                        break;
                }
                break;
            // Experience uses three stage keys in place of room, style and apartment.
            case "experience":
                switch (key) {
                    case "装修前":
                        if (ft) {

                            before_decoration_id = type_code;
                        } else {
                            before_decoration_id = -1;
                        }
                        break;
                    case "装修中":
                        if (ft) {

                            decoration_id = type_code;
                        } else {
                            decoration_id = -1;
                        }
                        break;
                    case "装修后":
                        if (ft) {

                            after_decoration_id = type_code;
                        } else {
                            after_decoration_id = -1;
                        }
                        break;

                }
                break;
        }
    }

    @Override
    public void refreshData() {
        // Resets the shared page so that a later loadMoreData counts up from 1.
        page = 1;
        RequestParams params = new RequestParams("https://video.example/api/Video/AllVideoList");
        params.addParameter("type", type);
        // Adds only the filters that belong to the current type and skips any still at -1, so
        // unset filters send no value.
        switch (type) {
            case "all":

                if (allroom != -1) {
                    params.addParameter("room", allroom);
                }
                if (allstyle != -1) {
                    params.addParameter("style", allstyle);
                }
                if (allapartment != -1) {
                    params.addParameter("apartment", allapartment);
                }

                break;
            case "works":
                if (room != -1) {
                    params.addParameter("room", room);
                }
                if (style != -1) {
                    params.addParameter("style", style);
                }
                if (apartment != -1) {
                    params.addParameter("apartment", apartment);
                }
                break;
            case "experience":
                if (before_decoration_id != -1) {
                    params.addParameter("before_decoration_id", before_decoration_id);
                }
                if (decoration_id != -1) {
                    params.addParameter("decoration_id", decoration_id);
                }
                if (after_decoration_id != -1) {
                    params.addParameter("after_decoration_id", after_decoration_id);
                }
                break;
        }
        // page is always 1 here, since it was just reset.
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        CL.e(TAG, "获取所有视频链接:" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse shiPinResponse) {
                // Only status 1 with an attached view updates the list; otherwise the response is
                // dropped, and no state needs restoring because page is already 1.
                if (shiPinResponse.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        getView().refreshData(shiPinResponse.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                CL.e(TAG, "请求的错误：" + message);
            }

            @Override
            public void onFinish() {

            }
        }, "https://video.example/api/Video/AllVideoList");
    }

    @Override
    public void loadMoreData(int nextPage) {
        // Advances the shared page before the request is sent, and steps it back if the request
        // fails. For example, page 1 with nextPage 1 requests page 2.
        final int previousPage = page;
        page = page + nextPage;
        final int requestedPage = page;

        RequestParams params = new RequestParams("https://video.example/api/Video/AllVideoList");
        params.addParameter("type", type);
        // Same filter selection as refreshData; the two must stay in step, or later pages would be
        // filtered differently from the first.
        switch (type) {
            case "all":
                if (allroom != -1) {
                    params.addParameter("room", allroom);
                }
                if (allstyle != -1) {
                    params.addParameter("style", allstyle);
                }
                if (allapartment != -1) {
                    params.addParameter("apartment", allapartment);
                }
                break;
            case "works":
                if (room != -1) {
                    params.addParameter("room", room);
                }
                if (style != -1) {
                    params.addParameter("style", style);
                }
                if (apartment != -1) {
                    params.addParameter("apartment", apartment);
                }
                break;
            case "experience":
                if (before_decoration_id != -1) {
                    params.addParameter("before_decoration_id", before_decoration_id);
                }
                if (decoration_id != -1) {
                    params.addParameter("decoration_id", decoration_id);
                }
                if (after_decoration_id != -1) {
                    params.addParameter("after_decoration_id", after_decoration_id);
                }
                break;
        }
        // Sends the advanced page; for example, after a refresh and two successful single-step
        // loads this is 3.
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse shiPinResponse) {
                if (shiPinResponse.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        getView().loadMoreData(shiPinResponse.getData());
                    }
                } else if (page == requestedPage) {
                    page = previousPage;
                }
            }

            @Override
            public void onError(FailedReason failedReason, String message) {
                CL.e(TAG, "请求的错误：" + message);
                // Same guarded rollback on a failed request, so the next load-more asks for the
                // same page again.
                if (page == requestedPage) {
                    page = previousPage;
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://video.example/api/Video/AllVideoList");
    }

    @Override
    public void onDestory() {
        // Resets only the static page; type and the filter codes are instance fields and are not
        // cleared here.
        page = 1;
    }

    @Override
    public void start() {

    }

}
