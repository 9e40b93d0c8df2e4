/*
 * Loads video categories and filtered, paged video lists for one view, and chooses the endpoints
 * by whether firstType contains "作品" or "经验". setFirstType must run first: firstType starts null,
 * and every other method calls contains on it. setTopSearch only records filter ids in six int
 * fields, where -1 means unset. refreshData and loadMoreData turn those fields, the owner scope
 * and the page into a GET request. Successful results go to the matching view callback, but only
 * while the view is still attached.
 */
package com.talrovel.beautyhouse.ui.me.jingyanvideo;

import android.text.TextUtils;

import com.talrovel.beautyhouse.ui.me.jingyanvideo.contract.JingYanVideoContract;
import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.talrovel.beautyhouse.ui.shipin.bean.TypeDataResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import org.xutils.http.RequestParams;

public class JingYanVideoPresenter extends BasePresenter<JingYanVideoContract.View> implements JingYanVideoContract.Presenter {
    private String TAG = JingYanVideoPresenter.class.getSimpleName();

    /**
     * Stays null until setFirstType runs; each request method dereferences it without a check.
     */
    String firstType = null;   //一级目录
    String type_code = null;   //二级目录

    /**
     * loadTypeData and refreshData reset this to 1, but loadMoreData sends the page passed by its
     * caller, so paging beyond the first page is tracked outside this class.
     */
    int page = 1;
    int pagesize = 20;

    /**
     * All six filters use -1 for "no filter" and are left out of requests; room, style and
     * apartment apply to "作品" lists, and the three decoration ids apply to "经验" lists.
     */
    int room = -1;
    int style = -1;
    int apartment = -1;
    int before_decoration_id = -1;
    int decoration_id = -1;
    int after_decoration_id = -1;

    @Override
    public void start() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void setFirstType(String firstType) {
        this.firstType = firstType;

        // Passing null clears type_code, so the response is routed to loadFirstTypeData rather
        // than loadSecondTypeData.
        loadTypeData(null);
    }

    @Override
    public void loadTypeData(final String type_code) {
        this.type_code = type_code;

        page = 1;

        RequestParams params = null;
        // "作品" is tested first, so a firstType containing both keywords uses the first endpoint.
        if (firstType.contains("作品")) {
            params = new RequestParams("https://api.backend.example/api/Video/videoCategory");
        } else if (firstType.contains("经验")) {
            params = new RequestParams("https://api.backend.example/api/Video/videoExperienceCategory");
        }

        // If firstType contains neither keyword, no request is made and the view receives nothing.
        if (params == null) {return;}

        if (!TextUtils.isEmpty(type_code)) {
            params.addParameter("type_code", type_code);  //查询 按二级分类去查询
        }

        CL.e(TAG, "在这里获取类别数据" + params.toString());
        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse result) {
                // A status other than 1 is dropped without telling the view; the attachment check
                // covers responses that arrive after the view has detached.
                if (result.status == 1) {  //正常成功了
                    CL.e(TAG, "刷新成功");

                    if (isViewAttached()) {
                        // This reads the final parameter captured by the callback, not the field,
                        // so a later loadTypeData call cannot misroute this response.
                        if (TextUtils.isEmpty(type_code)) {
                            getView().loadFirstTypeData(result.getData());//加载一级数据
                        } else {
                            getView().loadSecondTypeData(type_code, result.getData());//加载二级数据
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Category failures are only logged; the view is not notified.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.backend.example/api/Video/videoCategory");
    }

    /**
     * Puts all six filters back to -1 and sets page to 0.
     */
    private void setHaiyuan() { //将所有的都设置为初始状态
        this.before_decoration_id = -1;
        this.decoration_id = -1;
        this.after_decoration_id = -1;
        this.room = -1;
        this.style = -1;
        this.apartment = -1;

        this.page = 0;

    }

    @Override
    public void setTopSearch(String father, int type, boolean isSelect) {
        // The father label picks which filter to change; deselecting stores -1, and unmatched
        // labels change nothing. No request is sent here, so refreshData must follow. For example,
        // ("风格", 3, true) sets style to 3, and the next refresh adds style=3.
        if (firstType.contains("作品")) {
            switch (father) {
                case "户型":
                    if (isSelect) {
                        apartment = type;
                    } else {
                        apartment = -1;
                    }
                    break;
                case "风格":
                    if (isSelect) {
                        style = type;
                    } else {
                        style = -1;
                    }
                    break;
                case "房间":
                    if (isSelect) {
                        room = type;
                    } else {
                        room = -1;
                    }
                    break;
            }
        } else if (firstType.contains("经验")) {

            // The same select/deselect rule applies to the three decoration-stage ids when the
            // type is "经验".
            switch (father) {
                case "装修前":
                    if (isSelect) {
                        before_decoration_id = type;
                    } else {
                        before_decoration_id = -1;
                    }
                    break;
                case "装修中":
                    if (isSelect) {
                        decoration_id = type;
                    } else {
                        decoration_id = -1;
                    }
                    break;
                case "装修后":
                    if (isSelect) {
                        after_decoration_id = type;
                    } else {
                        after_decoration_id = -1;
                    }
                    break;
            }
        }
    }

    @Override
    public void refreshData() {
        // A refresh always asks for the first page.
        page = 1;

        RequestParams params = null;
        if (firstType.contains("作品")) {
            params = new RequestParams("https://api.backend.example/api/Video/worksVideoList");
            // Only the filters that are set are sent; with every field at -1, the unfiltered list
            // is requested.
            if (room != -1) {
                params.addParameter("room", room);
            }
            if (style != -1) {
                params.addParameter("style", style);
            }
            if (apartment != -1) {
                params.addParameter("apartment", apartment);
            }

        } else if (firstType.contains("经验")) {
            params = new RequestParams("https://api.backend.example/api/Video/experienceVideoList");
            if (before_decoration_id != -1) {
                params.addParameter("before_decoration_id", before_decoration_id);
            }
            if (decoration_id != -1) {
                params.addParameter("decoration_id", decoration_id);
            }
            if (after_decoration_id != -1) {
                params.addParameter("after_decoration_id", after_decoration_id);
            }
        }
        if (params == null) {return;}

        // Owner scope comes from further substrings, and the first match wins: "收藏" asks for
        // collected videos, "他的" uses the id held by JingYanVideoActivity, and "我的" uses the
        // logged-in user's id.
        if (firstType.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (firstType.contains("他的")) {    //不需要登录了
            params.addParameter("designer_uid", JingYanVideoActivity.ID);
        } else if (firstType.contains("我的")) {     //需要登录了
            params.addParameter("designer_uid", UserHelper.getUser().userID);
        }

        // The token is attached whenever a user is present, whatever the scope.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        // With page 1 and pagesize 20 this requests items 1 to 20.
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);

        CL.e(TAG, "请求的链接：" + params.getUri());

        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                // Refresh failures, whether a non-1 status or a transport error, are only logged;
                // the view gets no error callback.
                if (result.status == 1) {  //正常成功了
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
        }, "https://api.backend.example/api/Video/AllVideoList");
    }

    @Override
    public void loadMoreData(int _page) {
        RequestParams params = null;
        if (firstType.contains("作品")) {
            params = new RequestParams("https://api.backend.example/api/Video/worksVideoList");
            if (room != -1) {
                params.addParameter("room", room);
            }
            if (style != -1) {
                params.addParameter("style", style);
            }
            if (apartment != -1) {
                params.addParameter("apartment", apartment);
            }

        } else if (firstType.contains("经验")) {
            params = new RequestParams("https://api.backend.example/api/Video/experienceVideoList");
            if (before_decoration_id != -1) {
                params.addParameter("before_decoration_id", before_decoration_id);
            }
            if (decoration_id != -1) {
                params.addParameter("decoration_id", decoration_id);
            }
            if (after_decoration_id != -1) {
                params.addParameter("after_decoration_id", after_decoration_id);
            }
        }
        if (params == null) {return;}

        if (firstType.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (firstType.contains("他的")) {    //不需要登录了
            params.addParameter("designer_uid", JingYanVideoActivity.ID);
        } else if (firstType.contains("我的")) {     //需要登录了
            params.addParameter("designer_uid", UserHelper.getUser().userID);
        }

        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }

        params.addParameter("page", _page);
        params.addParameter("pagesize", pagesize);

        CL.e(TAG, "请求的链接：" + params.getUri());

        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {  //正常成功了
                    CL.e(TAG, "加载更多成功");
                    if (isViewAttached()) {
                        getView().loadMoreData(result.getData());
                    }
                } else if (isViewAttached()) {
                    getView().onError(null, result.info);
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
                // Transport errors are logged and passed to the view unchanged, so it can stop its
                // load-more state.
                if (isViewAttached()) {
                    getView().onError(reason, errorInfo);
                }
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.backend.example/api/Video/AllVideoList");
    }
}
