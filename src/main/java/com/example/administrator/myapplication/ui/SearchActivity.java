/*
 * Lets the user search one of five server-side lists, chosen by the integer passed under the FROM
 * extra, and shows the results in a single RecyclerView. initVariable reads that integer. initView
 * builds only the matching adapter, layout manager, divider and item-click navigation. click()
 * sends the typed text to the matching request method. Each request shows a loader, then replaces
 * the adapter's rows with the returned list, or with an empty list plus the shared no-data view.
 * It toasts error messages and dismisses the loader when the request finishes. The same from value
 * must drive both setup and search, because every other adapter field stays null.
 */
package com.example.administrator.myapplication.ui;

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
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.decoration.StaggeredDividerItemDecoration;
import com.example.administrator.myapplication.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang.YuYueGongChangZhiZhuangActivity;
import com.example.administrator.myapplication.ui.main.meituku.adapter.ListAdapter;
import com.example.administrator.myapplication.ui.main.meituku.bean.MeiTuListResponse;
import com.example.administrator.myapplication.ui.main.tuangou.TuanGouDetailsActivity;
import com.example.administrator.myapplication.ui.main.tuangou.bean.TuanGouResponse;
import com.example.administrator.myapplication.ui.main.zhengwuanli.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ZhengWuAnLiResponse;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiResponse;
import com.example.administrator.myapplication.ui.shipin.bean.ShiPinResponse;
import com.example.administrator.myapplication.user.UserHelper;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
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

    private String TAG = SearchActivity.class.getSimpleName();

    /**
     * Values accepted in the FROM extra; each selects one adapter setup in initView and one
     * request method in click. Any other value leaves the RecyclerView without an adapter and
     * makes click do nothing. That includes the 0 that getInt returns when FROM is absent.
     */
    public static final int MAINORZHENGWUANLI = 1;
    public static final int ZHUANGXIUHUATI = 3;
    public static final int TUANGOU = 4;
    public static final int MEITUKU = 5;
    public static final int SHIPIN = 6;
    public static final String FROM = "from";
    private int from;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content_et)
    EditText content_et;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Only the field matching from is ever assigned; the other four adapters stay null. This is
     * why each request callback touches only its own adapter.
     */
    Adapter adapter;
    com.example.administrator.myapplication.ui.main.zhuangxiuhuati.adapter.Adapter huatiAdapter;
    com.example.administrator.myapplication.ui.main.tuangou.adapter.Adapter tuangouAdapter;
    ListAdapter listAdapter;
    com.example.administrator.myapplication.ui.shipin.adapter.Adapter shipinAdapter;
    /**
     * Shared no-data view, inflated once at the end of initView and attached to whichever adapter
     * receives an empty result.
     */
    View notDataView;
    View errorDataView;
    String shipinType;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls XHttp directly from its own request methods.
        return null;
    }

    @Override
    public void initVariable() {
        // getExtras is null when the intent carries no extras; from then keeps its default 0 and
        // no section is configured.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt(FROM);
            shipinType =bundle.getString("shipinType");
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_ll bar below the status bar and asks for dark status and navigation icons
        // on a white navigation bar, with 0.2 as the alpha the library falls back to where dark
        // icons are unavailable.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        // The title is blanked so the toolbar shows only the up arrow. The base class's mTopBar is
        // hidden because this layout supplies its own toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sets up the list for the chosen section. Each case pairs a layout manager and divider
        // with an adapter and a click listener that reads the id from that adapter's data at the
        // clicked position.
        switch (from) {
            case MAINORZHENGWUANLI://整屋案例
                recycleview.setLayoutManager(new LinearLayoutManager(this));
                adapter = new Adapter();
                recycleview.addItemDecoration(new RecycleViewDivider(
                        mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
                recycleview.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The callback parameter named adapter shadows the field, so the field is
                        // reached through SearchActivity.this; both refer to the same object here.
                        // The row is cast to the whole-house ListBean type the adapter holds.
                        LauncherUtils.toZhengWuDetails(SearchActivity.this, ((com.example.administrator.myapplication.ui.main.zhengwuanli.bean.ListBean) SearchActivity.this.adapter.getData().get(position)).getId());
                    }
                });
                break;
            case ZHUANGXIUHUATI://装修话题
                huatiAdapter = new com.example.administrator.myapplication.ui.main.zhuangxiuhuati.adapter.Adapter();
                recycleview.setLayoutManager(new LinearLayoutManager(this));
                recycleview.addItemDecoration(new RecycleViewDivider(
                        mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
                recycleview.setAdapter(huatiAdapter);
                huatiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LauncherUtils.toZhuangXiuHuaTiDetails(SearchActivity.this, ((com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ListBean) huatiAdapter.getData().get(position)).getId());
                    }
                });
                break;
            case TUANGOU://团购
                tuangouAdapter = new com.example.administrator.myapplication.ui.main.tuangou.adapter.Adapter();
                recycleview.setLayoutManager(new LinearLayoutManager(this));
                recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
                recycleview.setAdapter(tuangouAdapter);
                tuangouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("ID", ((com.example.administrator.myapplication.ui.main.tuangou.bean.ListBean) SearchActivity.this.tuangouAdapter.getData().get(position)).getId());
                        Launcher.openActivity(SearchActivity.this, TuanGouDetailsActivity.class, bundle1);
                    }
                });
                // A click on a child view inside a row opens the booking form instead of the
                // details page, passing the same ID plus a fixed TITLE extra.
                tuangouAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
                {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
                    {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("ID", ((com.example.administrator.myapplication.ui.main.tuangou.bean.ListBean) SearchActivity.this.tuangouAdapter.getData().get(position)).getId());
                        bundle1.putString("TITLE", "报名提交信息");

                        Launcher.openActivity(SearchActivity.this,
                                YuYueGongChangZhiZhuangActivity.class, bundle1);

                    }
                });

                break;
            case MEITUKU://美图库
                listAdapter = new ListAdapter();
                // Two-column vertical staggered grid; rows of differing height fill the shorter
                // column first.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recycleview.setLayoutManager(layoutManager);
                StaggeredDividerItemDecoration decoration = new StaggeredDividerItemDecoration(mContext, 5);
                recycleview.addItemDecoration(decoration);
                // Item animations are turned off, so a replaceData that swaps every item redraws
                // without change animations.
                recycleview.setItemAnimator(null);
                recycleview.setAdapter(listAdapter);
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LauncherUtils.toMeiTuKuDetails(SearchActivity.this,((com.example.administrator.myapplication.ui.main.meituku.bean.ListBean) listAdapter.getData().get(position)).getId());

                    }
                });
                break;
            case SHIPIN:
                shipinAdapter = new com.example.administrator.myapplication.ui.shipin.adapter.Adapter();
                    StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recycleview.setLayoutManager(layoutManager1);
                    StaggeredDividerItemDecoration decoration1 = new StaggeredDividerItemDecoration(mContext, 4);
                    recycleview.addItemDecoration(decoration1);
                    recycleview.setItemAnimator(null);
                recycleview.setAdapter(shipinAdapter);
                shipinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        LauncherUtils.toShiPinDetails(SearchActivity.this,((com.example.administrator.myapplication.ui.shipin.bean.Data) shipinAdapter.getData().get(position)).getId());
                    }
                });
                break;
        }
        // Inflated against the list's parent only to get layout params; false keeps it detached
        // until setEmptyView places it in an adapter.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_search;
    }

    @Override
    public void initData() {

    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }

    @OnClick(R.id.search_ll)
    public void click() {
        // TextUtils.isEmpty rejects only null or zero-length text. A search of "  " (two spaces)
        // passes this check and is sent as-is.
        String contentEl = content_et.getText().toString();
        if (TextUtils.isEmpty(contentEl)) {
            showMsg("请输入有效字符");
            return;
        }
        // Dispatch mirrors the switch in initView, so the request fills the adapter that was
        // actually created.
        switch (from) {
            case MAINORZHENGWUANLI://整屋案例
                getZhengWuList(contentEl);
                break;
            case ZHUANGXIUHUATI://装修话题
                getZhuangXiuHuaTiList(contentEl);
                break;
            case TUANGOU://团购
                getTuanGouList(contentEl);
                break;
            case MEITUKU://美图库
                getMeiTuKuList(contentEl);
                break;
            case SHIPIN://视频
                getShiPinList(contentEl);
                break;
        }
    }

    /**
     * 获取整屋案例列表
     */
    private void getZhengWuList(String contentEl) {
        // Paired with dismissLoading in onFinish, so the loader closes after both success and
        // error.
        showLoading();
        RequestParams params = new RequestParams("https://api.decor.example/api/Wholehouse/index");
        // The token is sent only for a logged-in user; anonymous searches go out without it.
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        // The search text is sent as the title parameter. No page or size parameter is sent, so
        // each search replaces the list with a single response.
        params.addParameter("title", contentEl);
        CL.e(TAG, "获取搜索的整屋案例:" + contentEl);
        // The response is parsed into ZhengWuAnLiResponse before onSuccess runs. The trailing
        // argument repeats the endpoint URL as the request tag.
        XHttp.get(params, ZhengWuAnLiResponse.class, new RequestCallBack<ZhengWuAnLiResponse>() {
            @Override
            public void onSuccess(ZhengWuAnLiResponse response) {
                // Only status 1 changes the list. Any other status leaves the previous results on
                // screen with no message.
                if (response.status == 1) {
                    CL.e(TAG, "刷新成功");
                    // The response can arrive after the user has closed the screen; the guard
                    // skips touching views of a finishing activity.
                    if (!isFinishing()) {
                        // An empty result first clears the old rows, then shows the no-data view.
                        // For example, a search with 3 hits followed by one with 0 hits leaves 0
                        // rows and the empty view, not the 3 stale rows.
                        if (RuleUtils.isEmptyList(response.getData().getList())) {//数据为空
                            adapter.replaceData(new ArrayList<>());
                            adapter.setEmptyView(notDataView);
                        } else {
                            // replaceData swaps the whole data set, so results never accumulate
                            // across searches.
                            adapter.replaceData(response.getData().getList());
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                // Failures are logged and, if the screen is still open, the server or library
                // message is toasted as-is.
                CL.e(TAG, "请求的错误：" + message);
                if (!isFinishing()) {
                    showMsg(message);
                }
            }

            @Override
            public void onFinish() {
                // The loader is dismissed here rather than in onSuccess or onError, so it closes
                // on either outcome.
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.decor.example/api/Wholehouse/index");
    }

    /**
     * 获取装修话题列表
     */
    private void getZhuangXiuHuaTiList(String contentEl) {
        // Same flow as getZhengWuList: optional token, the text as title, and status-1 results fed
        // into huatiAdapter.
        showLoading();
        RequestParams params = new RequestParams("https://api.decor.example/api/member/decorationTopicsAnswer");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("title", contentEl);
        CL.e(TAG, "获取搜索的装修话题:" + contentEl);
        XHttp.get(params, ZhuangXiuHuaTiResponse.class, new RequestCallBack<ZhuangXiuHuaTiResponse>() {
            @Override
            public void onSuccess(ZhuangXiuHuaTiResponse response) {
                if (response.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (!isFinishing()) {
                        if (RuleUtils.isEmptyList(response.getData().getList())) {//数据为空
                            huatiAdapter.replaceData(new ArrayList<com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ListBean>());
                            huatiAdapter.setEmptyView(notDataView);
                        } else {
                            huatiAdapter.replaceData(response.getData().getList());
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                CL.e(TAG, "请求的错误：" + message);
                if (!isFinishing()) {
                    showMsg(message);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.decor.example/api/member/decorationTopicsAnswer");
    }

    /**
     * 获取团购列表
     */
    private void getTuanGouList(String contentEl) {
        // Same flow against the group-purchase endpoint, filling tuangouAdapter, whose rows also
        // support the child-click booking path set up in initView.
        showLoading();
        RequestParams params = new RequestParams("https://api.decor.example/api/member/groupPurchase");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("title", contentEl);
        CL.e(TAG, "获取搜索的装修话题:" + contentEl);
        XHttp.get(params, TuanGouResponse.class, new RequestCallBack<TuanGouResponse>() {
            @Override
            public void onSuccess(TuanGouResponse response) {
                if (response.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (!isFinishing()) {
                        if (RuleUtils.isEmptyList(response.getData().getList())) {//数据为空
                            tuangouAdapter.replaceData(new ArrayList<com.example.administrator.myapplication.ui.main.tuangou.bean.ListBean>());
                            tuangouAdapter.setEmptyView(notDataView);
                        } else {
                            tuangouAdapter.replaceData(response.getData().getList());
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                CL.e(TAG, "请求的错误：" + message);
                if (!isFinishing()) {
                    showMsg(message);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.decor.example/api/member/groupPurchase");
    }

    /**
     * 获取美图库列表
     */
    private void getMeiTuKuList(String contentEl) {
        // Same flow for the staggered gallery grid, filling listAdapter.
        showLoading();
        RequestParams params = new RequestParams("https://api.decor.example/api/member/galleryList");
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("title", contentEl);
        CL.e(TAG, "获取搜索的美图:" + contentEl);
        XHttp.get(params, MeiTuListResponse.class, new RequestCallBack<MeiTuListResponse>() {
            @Override
            public void onSuccess(MeiTuListResponse response) {
                if (response.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (!isFinishing()) {
                        if (RuleUtils.isEmptyList(response.getData().getList())) {//数据为空
                            listAdapter.replaceData(new ArrayList<com.example.administrator.myapplication.ui.main.meituku.bean.ListBean>());
                            listAdapter.setEmptyView(notDataView);
                        } else {
                            listAdapter.replaceData(response.getData().getList());
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                CL.e(TAG, "请求的错误：" + message);
                if (!isFinishing()) {
                    showMsg(message);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.decor.example/api/member/galleryList");
    }
    /**
     * 获取视频列表
     */
    private void getShiPinList(String contentEl) {
        // Unlike the other four searches, this one sends the text as keywords, not title.
        RequestParams params = new RequestParams("https://api.decor.example/api/Video/videoSearch");
        if (params == null) return;
        showLoading();
        if (UserHelper.getUser() != null) {
            params.addParameter("token", UserHelper.getUser().token);
        }
        params.addParameter("keywords", contentEl);
        CL.e(TAG, "获取搜索视频：" + contentEl);
        XHttp.get(params, ShiPinResponse.class, new RequestCallBack<ShiPinResponse>() {
            @Override
            public void onSuccess(ShiPinResponse response) {
                if (response.status == 1) {
                    CL.e(TAG, "刷新成功");
                    if (!isFinishing()) {
                        // Here getData() is itself the list of video Data items, with no getList()
                        // level, and it goes straight into shipinAdapter.
                        if (RuleUtils.isEmptyList(response.getData())) {//数据为空
                            shipinAdapter.replaceData(new ArrayList<com.example.administrator.myapplication.ui.shipin.bean.Data>());
                            shipinAdapter.setEmptyView(notDataView);
                        } else {
                            shipinAdapter.replaceData(response.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                CL.e(TAG, "请求的错误：" + message);
                if (!isFinishing()) {
                    showMsg(message);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        }, "https://api.decor.example/api/Video/worksVideoList");
    }
}
