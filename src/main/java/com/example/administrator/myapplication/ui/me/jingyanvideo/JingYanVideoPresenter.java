/*
 * Fetches video categories and paged video lists over HTTP and hands them to the attached view.
 * setFirstType stores a mode string and at once loads the top-level categories. Substrings of that
 * mode pick the endpoints (作品 or 经验) and the owner filter (收藏, 他的, 我的). setSearchList turns the
 * user's chosen TypeData into filter ids held in fields, and refreshData and loadMoreData both
 * read those fields to build the same query. firstType must be set before any loading call, since
 * each one calls contains on it. The view gets results only on status 1 and only while it is
 * attached; errors are just logged.
 */
package com.example.administrator.myapplication.ui.me.jingyanvideo;

import android.text.TextUtils;

import com.example.administrator.myapplication.ui.me.jingyanvideo.contract.JingYanVideoContract;
import com.example.administrator.myapplication.ui.shipin.bean.ShiPinResponse;
import com.example.administrator.myapplication.ui.shipin.bean.TypeData;
import com.example.administrator.myapplication.ui.shipin.bean.TypeDataResponse;
import com.example.administrator.myapplication.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;

import java.util.List;

import org.xutils.http.RequestParams;

public class JingYanVideoPresenter extends BasePresenter<JingYanVideoContract.View> implements JingYanVideoContract.Presenter {
    private String TAG = JingYanVideoPresenter.class.getSimpleName();
/**
 * Mode string from setFirstType, null until then; substring tests on it choose both the endpoint
 * pair and the owner filter.
 */
String firstType=null;

    @Override
    public void start() {

    }

    @Override
    public void setFirstType(String firstType) {
        this.firstType = firstType;
        loadTypeData(null);

    }

    String type_code = null;

    @Override
    public void loadTypeData(final String type_code) {
        this.type_code = type_code;
        page=1;
        RequestParams params=null;
        if(firstType.contains("作品"))
        {
             params = new RequestParams("https://api.videoservice.example/api/Video/videoCategory");
        }else if(firstType.contains("经验"))
        {
             params = new RequestParams("https://api.videoservice.example/api/Video/videoExperienceCategory");
        }
        // A firstType containing neither 作品 nor 经验 leaves params null, so no request is made.
        if (params == null) return;
        if (!TextUtils.isEmpty(type_code)) {
            params.addParameter("type_code", type_code);
        }
        CL.e(TAG, "在这里获取类别数据" + params.toString());
        XHttp.get(params, TypeDataResponse.class, new RequestCallBack<TypeDataResponse>() {
            @Override
            public void onSuccess(TypeDataResponse typeDataResponse) {
                // Only status 1 counts as success; any other status is dropped without telling the
                // view, and the attach check keeps a late response from reaching a view that is
                // gone.
                if (typeDataResponse.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        // Branches on the captured final parameter rather than the field, so a
                        // later loadTypeData call cannot redirect this response to the wrong view
                        // method.
                        if (TextUtils.isEmpty(type_code)) {
                            getView().loadFirstTypeData(typeDataResponse.getData());
                        } else {
                            getView().loadSecondTypeData(type_code, typeDataResponse.getData());
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedReason, String e) {
                CL.e(TAG, "请求的错误：" + e);

            }
        }, "https://api.videoservice.example/api/Video/videoCategory");
    }

    @Override
    public void onDestory() {

    }

    /**
     * refreshData resets this to 1 and sends it; loadMoreData sends its own argument instead and
     * leaves this field alone.
     */
    int page = 1;
    int pagesize = 20;///一页显示多少条数据

    /**
     * Filter ids for 作品 lists; -1 means not selected, and the parameter is then left out of the
     * query.
     */
    int room = -1;
    int style = -1;
    int apartment = -1;


    /**
     * Filter ids for 经验 lists, with the same -1 rule for "not selected".
     */
    int before_decoration_id = -1;
    int decoration_id = -1;
    int after_decoration_id = -1;


    /////清空选项状态
    private void setHaiyuan() {
        before_decoration_id = -1;
        decoration_id = -1;
        after_decoration_id = -1;
        room = -1;
        style = -1;
        apartment = -1;
        page = 0;
    }


    @Override
    public void setSearchList(List<TypeData> selectList) {
        setHaiyuan();///清空后在设置 让全部未被选择
        if (firstType.contains("作品")) {
            for (TypeData typeData : selectList) {
                int sortType = typeData.getSortType();
                CL.e(TAG, "对应类别:" + typeData.getType() + ",对应名称：" + typeData.getDict_name() + ",对应排序：" + typeData.getSortType() + ",对应的ID：" + typeData.getId());

                switch (sortType) {
                    case 0:
                        room = typeData.getId();
                        break;
                    case 1:
                        style = typeData.getId();
                        break;
                    case 2:
                        apartment = typeData.getId();
                        break;
                    default:
                        break;
                }
            }
        } else  if(firstType.contains("经验"))
        {
            for (TypeData typeData : selectList) {
                int sortType = typeData.getSortType();
                CL.e(TAG, "对应类别:" + typeData.getType() + ",对应名称：" + typeData.getDict_name() + ",对应排序：" + typeData.getSortType() + ",对应的ID：" + typeData.getId());

                switch (sortType) {
                    case 0:
                        before_decoration_id = typeData.getId();
                        break;
                    case 1:
                        decoration_id = typeData.getId();
                        break;
                    case 2:
                        after_decoration_id = typeData.getId();
                        break;
                    default:
                        break;
                }
            }
        }
        // Reloads page 1 at once with the new filters.
        refreshData();
    }

    @Override
    public void refreshData() {
        page = 1;
        RequestParams params =null;
        if(firstType.contains("作品"))
        {
             params = new RequestParams("https://api.videoservice.example/api/Video/worksVideoList");///作品视频列表
            if (room != -1) {
                params.addParameter("room", room);
            }
            if (style != -1) {
                params.addParameter("style", style);
            }
            if (apartment != -1) {
                params.addParameter("apartment", apartment);
            }
        }
        else if(firstType.contains("经验"))
        {
             params = new RequestParams("https://api.videoservice.example/api/Video/experienceVideoList");///经验视频列表
            if (before_decoration_id != -1) {
                params.addParameter("before_decoration_id", before_decoration_id);///前期准备
            }
            if (decoration_id != -1) {
                params.addParameter("decoration_id", decoration_id);
            }
            if (after_decoration_id != -1) {
                params.addParameter("after_decoration_id", after_decoration_id);
            }
        }
        if (params == null) return;
        // The owner checks run in this order, so a firstType containing both 收藏 and 我的 gets only
        // type=collect. 他的 takes the designer id from JingYanVideoActivity.ID, and 我的 takes the
        // signed-in user's id.
        if (firstType.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (firstType.contains("他的")) {
            params.addParameter("designer_uid", JingYanVideoActivity.ID);///他的
        }else if (firstType.contains("我的")) {
            params.addParameter("designer_uid", UserHelper.getUser().userID);///我的
        }
        // The token is added only when a user is signed in; the list request still goes out
        // without it.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        CL.e(TAG, "请求的链接：" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse shiPinResponse) {
                if (shiPinResponse.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isViewAttached()) {
                        // Hands the first page to the view's refresh callback, as opposed to the
                        // load-more callback used for later pages.
                        getView().refreshData(shiPinResponse.getData());
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedReason, String e) {
                CL.e(TAG, "请求的错误：" + e);

            }
        }, "https://api.videoservice.example/api/Video/AllVideoList");///所有视频接口
    }

    @Override
    public void loadMoreData(int page) {////请求参数不改变
        RequestParams params =null;
        if(firstType.contains("作品"))
        {
            params = new RequestParams("https://api.videoservice.example/api/Video/worksVideoList");///作品视频列表
            if (room != -1) {
                params.addParameter("room", room);
            }
            if (style != -1) {
                params.addParameter("style", style);
            }
            if (apartment != -1) {
                params.addParameter("apartment", apartment);
            }
        }
        else if(firstType.contains("经验"))
        {
            params = new RequestParams("https://api.videoservice.example/api/Video/experienceVideoList");///经验视频列表
            if (before_decoration_id != -1) {
                params.addParameter("before_decoration_id", before_decoration_id);///前期准备
            }
            if (decoration_id != -1) {
                params.addParameter("decoration_id", decoration_id);
            }
            if (after_decoration_id != -1) {
                params.addParameter("after_decoration_id", after_decoration_id);
            }
        }
        if (params == null) return;
        if (firstType.contains("收藏")) {
            params.addParameter("type", "collect");
        } else if (firstType.contains("他的")) {
            params.addParameter("designer_uid", JingYanVideoActivity.ID);///他的
        }else if (firstType.contains("我的")) {
            params.addParameter("designer_uid", UserHelper.getUser().userID);///我的
        }
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("page", page);
        params.addParameter("pagesize", pagesize);
        CL.e(TAG, "请求的链接：" + params.toString());
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse shiPinResponse) {
                if (shiPinResponse.status == 1) {
                    CL.e(TAG, "加载更多成功");
                    if (isViewAttached()) {
                        getView().loadMoreData(shiPinResponse.getData());
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(FailedReason failedReason, String e) {
                CL.e(TAG, "请求的错误：" + e);
            }
        }, "https://api.videoservice.example/api/Video/AllVideoList");///所有视频接口
    }

}
