/*
 * Runs a keyword search against one of five backend list endpoints and shows the results in a
 * single RecyclerView, with the mode picked by the int "from" extra in the launching Intent.
 * initVariable reads that extra, initView builds the adapter, layout manager and item clicks for
 * that one mode, and the search button click sends the typed text to the matching request method.
 * Each request method shows a loading indicator, sends the user's token when someone is logged in,
 * and on a status-1 reply replaces the mode's adapter data, falling back to the shared no-data
 * view when the list is empty. The click relies on initView having already built the adapter for
 * the same mode, since the adapters for every other mode stay null.
 */
package com.talrovel.beautyhouse.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.decoration.StaggeredDividerItemDecoration;
import com.talrovel.beautyhouse.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuListResponse;
import com.talrovel.beautyhouse.ui.main.tuangou.TuanGouDetailsActivity;
import com.talrovel.beautyhouse.ui.main.tuangou.bean.TuanGouResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.talrovel.beautyhouse.ui.shipin.adapter.SearchShiPinAdapter;
import com.talrovel.beautyhouse.ui.shipin.bean.ShiPinResponse;
import com.talrovel.beautyhouse.user.UserHelper;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class SearchActivity extends BaseActivity {
    /**
     * Key of the int extra that selects the search mode; its value should be one of the mode
     * constants below, which drive both switches in this class.
     */
    public static final String FROM = "from";
    public static final int MAINORZHENGWUANLI = 1;//主页面，整屋案例搜索
    public static final int ZHUANGXIUHUATI = 3;//装修话题搜索
    public static final int TUANGOU = 4;//我要报名，团购搜索
    public static final int MEITUKU = 5;//美图库搜索
    public static final int SHIPIN = 6;//视频搜索
    /**
     * Stays 0 when the Intent has no extras, and 0 matches no case, so no adapter or layout
     * manager is set and the search button does nothing.
     */
    private int from;
    /**
     * Filled from the "shipinType" string extra; null when that extra is absent.
     */
    String shipinType;

    private String TAG = SearchActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Only the adapter for the current mode is created in initView; the other adapter fields
     * remain null for the life of the screen.
     */
    Adapter adapter;//整屋案例搜索
    com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.adapter.Adapter huatiAdapter;
    com.talrovel.beautyhouse.ui.main.tuangou.adapter.Adapter tuangouAdapter;
    ListAdapter listAdapter;
    /**
     * Shared empty-state view, inflated at the end of initView and handed to whichever adapter is
     * active when a search returns no rows.
     */
    View notDataView;
    View errorDataView;
    SearchShiPinAdapter shipinAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks top_ll as the title bar so ImmersionBar offsets it for the status bar, and paints
        // the navigation bar white.
        ImmersionBar.with(this).titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f) //原理：同上
                .init();
    }

    @Override
    public void initVariable() {
        // Bundle.getInt returns 0 for a missing key, which leaves the screen in the no-mode state
        // described for the from field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt(FROM);
            shipinType=bundle.getString("shipinType");
        }
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Hides the base class's top bar so only this layout's toolbar is visible as the action
        // bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow simply finishes this screen and returns to whichever screen
        // launched the search.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Configures the list for exactly one mode; each branch pairs a layout manager and
        // decoration with the adapter whose item type the matching request fills.
        switch (from) {
            case SHIPIN:
                shipinAdapter = new SearchShiPinAdapter();
                // Two-column vertical staggered grid for video results, with the item animator
                // removed so replaceData redraws without change animations.
                StaggeredGridLayoutManager _recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recycleview.setLayoutManager(_recyclerViewLayoutManager);
                recycleview.setItemAnimator(null);
                recycleview.setAdapter(shipinAdapter);
                shipinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the adapter's current data, which each new search
                        // swaps out through replaceData.
                        LauncherUtils.toShiPinDetails(SearchActivity.this, shipinAdapter.getData().get(position).getId());
                    }
                });
                break;
            case MAINORZHENGWUANLI:
                recycleview.setLayoutManager(new LinearLayoutManager(this));
                adapter = new Adapter();
                // The divider thickness is 15dp converted to pixels by dip2px, drawn in white.
                recycleview.addItemDecoration(new RecycleViewDivider(mContext, 0, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
                recycleview.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The listener's own parameter is named adapter and shadows the field, so
                        // the field is reached through SearchActivity.this.
                        LauncherUtils.toZhengWuDetails(SearchActivity.this, SearchActivity.this.adapter.getData().get(position).getId());
                    }
                });
                break;
            case ZHUANGXIUHUATI:
                huatiAdapter = new com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.adapter.Adapter();
                recycleview.setLayoutManager(new LinearLayoutManager(this));
                recycleview.addItemDecoration(new RecycleViewDivider(mContext, 0, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
                recycleview.setAdapter(huatiAdapter);
                huatiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LauncherUtils.toZhuangXiuHuaTiDetails(SearchActivity.this, huatiAdapter.getData().get(position).getId());
                    }
                });
                break;
            case TUANGOU:
                tuangouAdapter = new com.talrovel.beautyhouse.ui.main.tuangou.adapter.Adapter();
                recycleview.setLayoutManager(new LinearLayoutManager(this));
                // Here the divider thickness 8 is passed as given rather than through dip2px, in
                // the zhuangxiuriji_line color.
                recycleview.addItemDecoration(new RecycleViewDivider(mContext, 0, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
                recycleview.setAdapter(tuangouAdapter);
                tuangouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Tapping the whole row opens the group-buy details, passing the row's id
                        // under the "ID" key.
                        bundle.putInt("ID", tuangouAdapter.getData().get(position).getId());
                        Launcher.openActivity(SearchActivity.this, TuanGouDetailsActivity.class, bundle);
                    }
                });
                // A tap on a child view that the adapter registers for clicks opens the sign-up
                // form instead, with the same "ID" plus a fixed "TITLE".
                tuangouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", tuangouAdapter.getData().get(position).getId());
                        bundle.putString("TITLE", "报名提交信息");
                        Launcher.openActivity(SearchActivity.this, YuYueGongChangZhiZhuangActivity.class, bundle);
                    }
                });
                break;
            case MEITUKU:
                listAdapter = new ListAdapter();
                StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recycleview.setLayoutManager(recyclerViewLayoutManager);
                // Adds spacing between the two grid columns, built with the value 5.
                StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(mContext, 5);
                recycleview.addItemDecoration(decoration);
                recycleview.setItemAnimator(null);
                recycleview.setAdapter(listAdapter);
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LauncherUtils.toMeiTuKuDetails(SearchActivity.this, listAdapter.getData().get(position).getId());
                    }
                });
                break;
        }

        // Inflated with the RecyclerView's parent supplying layout params but not attached
        // (false), so an adapter can later own it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @OnClick(R.id.sousuo)
    public void click() {
        String searchStr = content_et.getText().toString();
        if (TextUtils.isEmpty(searchStr)) {
            showMsg("请输入有效字符");
            return;
        }

        // Must mirror the switch in initView so each request writes into the adapter that was
        // actually created.
        switch (from) {
            case MAINORZHENGWUANLI:
                getZhengWuList(searchStr);
                break;
            case ZHUANGXIUHUATI:
                getZhuangXiuHuaTiList(searchStr);
                break;
            case TUANGOU:
                getTuanGouList(searchStr);
                break;
            case MEITUKU:
                getMeiTuKuList(searchStr);
                break;
            case SHIPIN:
                getShiPinList(searchStr);
                break;
        }
    }

    /**
     * 查询的整屋案例
     */
    private void getZhengWuList(String str) {
        // Paired with dismissLoading in onFinish, which runs after either the success or the error
        // path.
        showLoading();
        RequestParams params = new RequestParams("https://backend.example/api/Wholehouse/index");

        // The token is added only for a logged-in user; anonymous searches send just the title.
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);

        // The keyword travels as the "title" query parameter.
        params.addParameter("title", str);

        CL.e(TAG, "获取搜索的整屋案例:" + str);
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse result) {
                // Only status 1 updates the list; any other status leaves the previous results on
                // screen and shows no message.
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    // The reply can arrive after the user has left the screen; views are not
                    // touched once the activity is finishing.
                    if (isFinishing()) {
                        return;
                    }

                    // The list is cleared with an empty list before the empty view is set, so rows
                    // from an earlier search do not remain under a search that found nothing.
                    if (RuleUtils.isEmptyList(result.getData().getList())) {
                        adapter.replaceData(new ArrayList<>());
                        adapter.setEmptyView(notDataView);
                    } else {
                        adapter.replaceData(result.getData().getList());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String str) {
                CL.e(TAG, "请求的错误：" + str);
                if (isFinishing()) {
                    return;
                }
                showMsg(str);
            }

            @Override
            public void onFinish() {
                // While finishing, the loading indicator is left as it is instead of being
                // dismissed.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        }, "https://backend.example/api/Wholehouse/index");
    }

    /**
     * 查询的装修话题
     */
    private void getZhuangXiuHuaTiList(String str) {
        // Same request flow as the whole-house search, against the decoration-topics endpoint and
        // filling huatiAdapter.
        showLoading();
        RequestParams params = new RequestParams("https://backend.example/api/member/decorationTopicsAnswer");
        if (UserHelper.getUser() != null)
            params.addParameter("token", UserHelper.getUser().token);

        params.addParameter("title", str);

        CL.e(TAG, "获取搜索的装修话题:" + str);
        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    // Results here are nested one level under getData().getList().
                    if (RuleUtils.isEmptyList(result.getData().getList())) {
                        huatiAdapter.replaceData(new ArrayList<>());
                        huatiAdapter.setEmptyView(notDataView);
                    } else {
                        huatiAdapter.replaceData(result.getData().getList());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String str) {
                CL.e(TAG, "请求的错误：" + str);
                if (isFinishing()) {
                    return;
                }
                showMsg(str);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        }, "https://backend.example/api/member/decorationTopicsAnswer");
    }

    /**
     * 查询的团购列表
     */
    private void getTuanGouList(String str) {
        // Same flow again, filling tuangouAdapter from the group-buying list endpoint.
        showLoading();
        RequestParams params = new RequestParams("https://backend.example/api/member/groupBuyingList");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("title", str);

        CL.e(TAG, "获取搜索的装修话题:" + str);
        XHttp.get(params, TuanGouResponse.class, new RequestCallBack<TuanGouResponse>() {
            @Override
            public void onSuccess(TuanGouResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }
                    // This response's getData() is already the list, with no getList() wrapper.
                    if (RuleUtils.isEmptyList(result.getData())) {
                        tuangouAdapter.replaceData(new ArrayList<>());
                        tuangouAdapter.setEmptyView(notDataView);
                    } else {
                        tuangouAdapter.replaceData(result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String str) {
                CL.e(TAG, "请求的错误：" + str);
                if (isFinishing()) {
                    return;
                }
                showMsg(str);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        }, "https://backend.example/api/member/groupBuyingList");
    }

    /**
     * 查询的美图
     */
    private void getMeiTuKuList(String str) {
        // The URL is kept in a local so the request and the final argument to XHttp.get use the
        // same string.
        String url = "https://backend.example/api/member/galleryList";
        showLoading();
        RequestParams params = new RequestParams(url);

        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // Gallery searches also send the keyword as "title".
        params.addParameter("title", str);

        CL.e(TAG, "获取搜索的美图:" + str);
        XHttp.get(params, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
            @Override
            public void onSuccess(MeiTuListResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }

                    // An empty gallery result clears the grid and shows the shared no-data view.
                    if (RuleUtils.isEmptyList(result.getData().getList())) {
                        listAdapter.replaceData(new ArrayList<>());
                        listAdapter.setEmptyView(notDataView);
                    } else {
                        listAdapter.replaceData(result.getData().getList());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String str) {
                CL.e(TAG, "请求的错误：" + str);
                if (isFinishing()) {
                    return;
                }
                showMsg(str);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        }, url);
    }

    /**
     * 查询的视频列表
     */
    private void getShiPinList(String searchStr) {
        //请求接口查询的视频列表
        String url = "https://backend.example/api/Video/videoSearch";

        // The parameters are built before showLoading, so the loading indicator appears only once
        // the request has been prepared.
        RequestParams params = new RequestParams(url);
        if (params == null)
            return;

        showLoading();
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // The video endpoint takes the keyword as "keywords" rather than "title".
        params.addParameter("keywords", searchStr);

        CL.e(TAG, "获取搜索视频：" + searchStr);
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse result) {
                if (result.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (isFinishing()) {
                        return;
                    }

                    // As with group buys, getData() is the video list itself.
                    if (RuleUtils.isEmptyList(result.getData())) {
                        shipinAdapter.replaceData(new ArrayList<>());
                        shipinAdapter.setEmptyView(notDataView);
                    } else {
                        shipinAdapter.replaceData(result.getData());
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String str) {
                CL.e(TAG, "请求的错误：" + str);
                if (isFinishing()) {
                    return;
                }
                showMsg(str);
            }

            @Override
            public void onFinish() {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
            }
        }, "https://backend.example/api/Video/worksVideoList");
    }
}
