/*
 * Shows the signed-in user's stores or products in a two-column staggered grid, loaded a page at a
 * time from a server, with an edit mode for deleting several entries at once. initVariable picks
 * the list endpoint, the delete endpoint and the title from the intent extras; initView wires the
 * refresh, load-more and click handlers; initData then starts the first load. Refresh and
 * load-more share the page counter: refresh resets it and replaces the list, and load-more
 * advances it and appends. Each entry keeps its own check flag, which is set by item taps and
 * select-all and read by delete.
 */
package com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.base.NoDataBaseResponse;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShangPinShopBean;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.bean.ShopGoodsBean;
import com.talrovel.beautyhouse.ui.me.fabuchanpin.FaBuChanPinActivity;
import com.talrovel.beautyhouse.ui.me.my.new_cailiaoshang.adapter.MyShopAdapter;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 我的店面  我的产品
 */
public class MyShopActivity extends BaseActivity {


    private List<ShangPinShopBean.DataBean> listBeans;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_my_shop;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    private String TAG = MyShopActivity.class.getSimpleName();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.bianji_ll)
    LinearLayout bianjiLl;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    MyShopAdapter myShopAdapter;

    /**
     * Static and public so other classes can read the current mode. It is reset to false in
     * initVariable, so each new screen opens outside edit mode even if an earlier one was left
     * editing.
     */
    public static boolean isEdit = false;
    /**
     * 屏幕布局管理器
     */
    private StaggeredGridLayoutManager recyclerViewLayoutManager;

    /**
     * 没有数据的界面
     */
    private View notDataView;
    /**
     * Shown in place of the list when a refresh fails. A tap on it, as on notDataView, triggers
     * autoRefresh.
     */
    private View errorView;
    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
    }

    //我的店面/我的产品
    private String from = "";
    private String type = "";
    private String url = "";
    private String deleUrl = "";
    /**
     * Reads "type" and "from" from the extras. Type "0" lists stores, and "from" then picks the
     * builder endpoint ("3") or the dealer endpoint ("4"). Type "1" lists products. If there are
     * no extras, or the values match none of these cases, url and deleUrl stay "" and the title is
     * left unchanged. This must run before the first refresh, because both request handlers build
     * their RequestParams from url.
     */
    @Override
    public void initVariable() {
        isEdit = false;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from");
            type = bundle.getString("type");
            if (type.equals("0")) {
                //删除店铺的地址
                deleUrl = "https://api.store.example/api/Member/deletePhysicalStore";
                if (from.equals("3")) {
                    url = "https://api.store.example/api/Member/constructorPhysicalStore";
                } else if (from.equals("4")) {
                    url = "https://api.store.example/api/Member/materialDealerStore";
                }
                toolbar.setTitle("我的店面");
            } else if (type.equals("1")) {
                //删除产品的地址
                deleUrl = "https://api.store.example/api/Member/deleteProduct";
                url = "https://api.store.example/api/Member/materialSupplierProducts";
                toolbar.setTitle("我的产品");
            }
        }
    }

    /**
     * Page numbers start at 1. onRefresh sets the page back to 1, and onLoadMore raises it before
     * sending its request; each request asks for pagesize entries.
     */
    private int page = 1;
    private int pagesize = 20;

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarRightTv.setVisibility(View.VISIBLE);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                page++;

                RequestParams params = new RequestParams(url);
                if (UserHelper.getUser() != null) {
                    params.addParameter("uid", UserHelper.getUser().userID);
                }
                params.addParameter("page", page);
                params.addParameter("pagesize", pagesize);

                CL.e("spms", params.toString());

                XHttp.post(params, ShopGoodsBean.class, new RequestCallBack<ShopGoodsBean>() {
                    @Override
                    public void onSuccess(ShopGoodsBean result) {
                        // Status 1 means success. Any other status is handled like a network
                        // error: the page goes back one step and the server's info text is shown.
                        if (result.status == 1) {

                            // The callback can arrive after the user has left the screen. Touching
                            // the views or showing a toast then is skipped.
                            if (!isFinishing()) {
                                smartRefreshLayout.finishLoadMore(true);

                                List<ShopGoodsBean.DataBean> dataList = new ArrayList<>();
                                // Entries may come back under either data or list. data wins
                                // whenever it is not null.
                                if (result.getData() == null) {
                                    dataList = result.getList();
                                } else {
                                    dataList = result.getData();
                                }

                                // An empty page adds nothing. The refresh layout still gets
                                // finishLoadMore(true), so the user can pull again later.
                                if (RuleUtils.isEmptyList(dataList)) {
                                    dataList = new ArrayList<>();
                                    myShopAdapter.addData(dataList);
                                } else {
                                    myShopAdapter.addData(dataList);
                                }

                            }

                        } else {
                            page--;
                            if (!isFinishing()) {
                                ToastUtil.showMessage(MyShopActivity.this, result.info);
                                smartRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        page--;
                        if (!isFinishing()) {
                            ToastUtil.showMessage(MyShopActivity.this, errorInfo);
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                page = 1;

                RequestParams params = new RequestParams(url);
                if (UserHelper.getUser() != null) {
                    params.addParameter("uid", UserHelper.getUser().userID);
                }
                params.addParameter("page", page);
                params.addParameter("pagesize", pagesize);

                CL.e("spms", params.toString());

                XHttp.post(params, ShopGoodsBean.class, new RequestCallBack<ShopGoodsBean>() {
                    @Override
                    public void onSuccess(ShopGoodsBean result) {
                        if (result.status == 1) {

                            if (!isFinishing()) {
                                smartRefreshLayout.finishRefresh(true);

                                List<ShopGoodsBean.DataBean> dataList = new ArrayList<>();
                                if (result.getData() == null) {
                                    dataList = result.getList();
                                } else {
                                    dataList = result.getData();
                                }

                                // An empty first page clears the grid and shows notDataView, so
                                // entries deleted on the server disappear from the screen.
                                if (RuleUtils.isEmptyList(dataList)) {
                                    dataList = new ArrayList<>();
                                    myShopAdapter.replaceData(dataList);
                                    myShopAdapter.setEmptyView(notDataView);
                                } else {
                                    myShopAdapter.replaceData(dataList);
                                }

                            }

                        } else {
                            // A failed refresh shows errorView and ends both the refresh and the
                            // load-more state as successful. The page counter needs no rollback
                            // here because it is already 1.
                            if (!isFinishing()) {

                                ToastUtil.showMessage(MyShopActivity.this, result.info);
                                myShopAdapter.setEmptyView(errorView);
                                smartRefreshLayout.finishRefresh(true);
                                smartRefreshLayout.finishLoadMore(true);

                            }
                        }
                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        CL.e(TAG, "请求的错误：" + errorInfo);
                        if (!isFinishing()) {

                            ToastUtil.showMessage(MyShopActivity.this, errorInfo);
                            myShopAdapter.setEmptyView(errorView);
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);

                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });

        myShopAdapter = new MyShopAdapter(this);
        // Two columns, filled vertically. GAP_HANDLING_NONE stops the layout manager from moving
        // items around on its own to close gaps; span assignments are recalculated on scroll
        // instead.
        recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setLayoutManager(recyclerViewLayoutManager);
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(myShopAdapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //瀑布流 流解决底部空白问题
                recyclerViewLayoutManager.invalidateSpanAssignments();
                // Image loading is paused while the list is moving and resumed once it settles,
                // which cuts down on decoding work during flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).resumeRequests();
                    }
                } else {
                    if (!isFinishing()) {
                        Glide.with(recycleview.getContext()).pauseRequests();
                    }
                }
            }
        });


        myShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the same publishing screen for both list types, passing the tapped entry's
                // ID. "from" is set to "1" for stores and "0" for products, the reverse of this
                // screen's own type codes.
                if (type.equals("0")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("from", "1");
                    bundle.putString("ID", myShopAdapter.getData().get(position).getId());
                    Launcher.openActivity(MyShopActivity.this, FaBuChanPinActivity.class, bundle);
                } else if (type.equals("1")) {

                    Bundle bundle = new Bundle();
                    bundle.putString("from", "0");
                    bundle.putString("ID", myShopAdapter.getData().get(position).getId());
                    Launcher.openActivity(MyShopActivity.this, FaBuChanPinActivity.class, bundle);
                }

            }
        });

        myShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view taps flip the check flag of that one entry and rebind only its
                // position. Delete and the empty-selection check later read these flags.
                if (myShopAdapter.getData().get(position).isCheck()) {
                    myShopAdapter.getData().get(position).setCheck(false);
                } else {
                    myShopAdapter.getData().get(position).setCheck(true);
                }
                myShopAdapter.notifyItemChanged(position);
            }
        });

        // Inflated against the list's parent so the layout parameters resolve, but not attached
        // (false). The adapter decides where it appears through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.base_networkerror, (ViewGroup) recycleview.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartRefreshLayout.autoRefresh();
            }
        });


        // Select-all: checking the box marks every loaded entry, and unchecking it clears them
        // all. Entries loaded later by load-more keep whatever flag the server data gave them.
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {

                CL.e(TAG, "buttonView===" + b);

                if (b) {
                    buttonView.setChecked(true);
                    setState(true);
                } else {
                    buttonView.setChecked(false);
                    setState(false);
                }

            }
        });
    }

    @Override
    public void initData() {
        // Starts the refresh animation, which fires onRefresh and loads page 1. After a delete
        // succeeds, this same call reloads the list.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @OnClick({R.id.toolbar_right_tv, R.id.delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                // isEdit is static, so the adapter can read it; each screen starts out of edit
                // mode (initVariable). notifyDataSetChanged rebinds every item after each
                // toggle.
                if (isEdit) {
                    toolbarRightTv.setText("编辑");
                    isEdit = false;
                    bianjiLl.setVisibility(View.GONE);
                    myShopAdapter.notifyDataSetChanged();
                } else {
                    toolbarRightTv.setText("完成");
                    isEdit = true;
                    bianjiLl.setVisibility(View.VISIBLE);
                    myShopAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.delete_tv:
                //删除店铺/产品
                if (!isSelect()) {
                    showMsg("还未选择");
                    return;
                }

                // Joins the checked ids with commas and removes the last one. For example, checked
                // ids 5 and 9 give "5,9," and then "5,9". Deletes go to deleUrl with the user's
                // token rather than uid, so a user object must be present.
                StringBuilder stringBuilder = new StringBuilder();
                for (ShopGoodsBean.DataBean listBean : myShopAdapter.getData()) {
                    if (listBean.isCheck()) {
                        stringBuilder.append(listBean.getId() + "");
                        stringBuilder.append(",");
                    }
                }
                String ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);

                RequestParams params = new RequestParams(deleUrl);
                params.addParameter("token", UserHelper.getUser().token);
                params.addParameter("id", ids);

                XHttp.post(params, NoDataBaseResponse.class, new RequestCallBack<NoDataBaseResponse>() {
                    @Override
                    public void onSuccess(NoDataBaseResponse result) {

                        // Status 1 reloads the list from page 1 and shows the server message.
                        // Status 8 is handled as an expired login. Other statuses pass without any
                        // feedback.
                        if (result.status == 1) {

                            initData();
                            showMsg(result.info);

                        } else if (result.status == 8) {
                            LoginUtils.loginTimeOut();
                        }

                    }

                    @Override
                    public void onError(FailedReason reason, String errorInfo) {
                        showMsg(errorInfo);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

                break;
        }
    }

    private void showMsg(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }


    /**
     * Sets the same check flag on every loaded entry and rebinds the whole grid. Called only from
     * the select-all checkbox.
     */
    private void setState(boolean trueorfalse) {
        for (ShopGoodsBean.DataBean listBean : myShopAdapter.getData()) {
            listBean.setCheck(trueorfalse);
        }
        myShopAdapter.notifyDataSetChanged();
    }

    /**
     * True as soon as any loaded entry is checked. It returns false for an empty list.
     */
    private boolean isSelect() {
        for (ShopGoodsBean.DataBean listBean : myShopAdapter.getData()) {
            if (listBean.isCheck()) {
                return true;
            }
        }
        return false;
    }
}
