/*
 * Shows a gallery list in a two-column staggered grid whose refresh and paging are run by
 * MeiTuPresenter. The presenter answers through refreshData, loadMoreData and onError. A list of
 * filter groups is fetched straight from the galleryTypeAll endpoint into allList, which
 * MeiTuTypeAdapter shares. Picking a group's own all-option or one of its children rewrites the
 * check flags in allList and calls presenter.setSearchList. Collect events from the event bus
 * update the matching row's collect flag and count in place. Row, avatar and nickname taps open
 * detail screens, and the search bar opens SearchActivity.
 */
package com.talrovel.beautyhouse.ui.main.meituku;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.ListAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.adapter.MeiTuTypeAdapter;
import com.talrovel.beautyhouse.ui.main.meituku.bean.Data;
import com.talrovel.beautyhouse.ui.main.meituku.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.meituku.bean.MeiTuTypeData;
import com.talrovel.beautyhouse.ui.main.meituku.bean.SpacalTypeData;
import com.talrovel.beautyhouse.ui.main.meituku.bean.TypeData;
import com.talrovel.beautyhouse.ui.main.meituku.contract.MeiTuContract;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.utils.AppBarStateChangeListener;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MeiTuKuActivity extends BaseActivity<MeiTuPresenter> implements MeiTuContract.View, View.OnClickListener {

    /**
     * Read from the "ID" and "TITLE" extras; both go to presenter.setFrom, and the title is also
     * shown in the toolbar.
     */
    int id;
    String title;
    ListAdapter listAdapter;
    private MeiTuTypeAdapter meiTuTypeAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rl_sx)
    RelativeLayout rl_sx;
    @BindView(R.id.search_fl)
    RelativeLayout search_fl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.select_type_rv)
    RecyclerView select_type_rv;
    /**
     * Inflated against the grid's parent without attaching; refreshData installs it as the
     * adapter's empty view when a refresh brings no rows.
     */
    private View notDataView;
    private String TAG = MeiTuKuActivity.class.getSimpleName();
    /**
     * Filter groups from galleryTypeAll. Each group has its own check flag for its all-option plus
     * a child list with check flags. The same list object is handed to MeiTuTypeAdapter, so
     * changes here show after a notify call.
     */
    private List<MeiTuTypeData.DataBean> allList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.ac_meituku_test;
    }

    @Override
    protected MeiTuPresenter createPresenter() {
        return new MeiTuPresenter();
    }

    @Override
    protected void initImmersionBar() {
        // White navigation bar with dark status and navigation icons.
        ImmersionBar.with(this).navigationBarColor(R.color.colorPrimary).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true,0.2f).init();
    }

    @Override
    public void initVariable() {
        // Assumes the activity was started with extras. A missing "ID" falls back to 0.
        Bundle bundle = getIntent().getExtras();

        title = bundle.getString("TITLE");
        id = bundle.getInt("ID", 0);
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (event == null) {
            return;
        }

        // Only ShouCangEvent is handled; it carries the row id and whether the item was collected
        // (true) or uncollected (false).
        if (event instanceof ShouCangEvent){
            setState(((ShouCangEvent) event).id,((ShouCangEvent) event).shoucangOrQuXiaoShouCang);
        }
    }

    /**
     * Scans the adapter's rows in order and updates only the first row whose id matches; ids not
     * in the list change nothing. Collecting sets is_collect to "1" and adds one to the count (5
     * becomes 6); uncollecting sets "0" and subtracts one.
     */
    private void setState(int id,boolean shoucangOrQuXiao) {

        for (int i = 0; i < listAdapter.getData().size(); i++) {
            ListBean listBean = listAdapter.getData().get(i);
            if (listBean.getId() == id){
               if (shoucangOrQuXiao){
                   listBean.setIs_collect("1");
                   listBean.setCollect_num(listBean.getCollect_num()+1);
               }else{
                   listBean.setIs_collect("0");
                   listBean.setCollect_num(listBean.getCollect_num()-1);
               }
                // Rebinds only this row. Because the item animator is null, the change appears
                // without a fade.
                listAdapter.notifyItemChanged(i);
                return;
            }
        }



    }

    @Override
    public void initView() {

        toolbar.setTitle("" + title);
        setSupportActionBar(toolbar);
        // The base activity's own top bar is hidden, so the toolbar set as the action bar above is
        // the only title bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-down asks the presenter for a fresh first page, and pull-up asks for more with load
        // type 1. The refresh and load animations are ended by refreshData, loadMoreData or
        // onError when the presenter answers.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        listAdapter = new ListAdapter();
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        //设置交错显示，解决滑动闪烁问题
        recyclerViewLayoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recycleview.setLayoutManager(recyclerViewLayoutManager);
        // With no item animator, notifyItemChanged from setState rebinds a row without an
        // animation.
        recycleview.setItemAnimator(null);
        recycleview.setAdapter(listAdapter);

        // Glide requests are paused while the grid moves and resumed once it is idle. Both calls
        // are skipped while the activity is finishing.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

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

        // Avatar and nickname taps behave the same. The row's uid is parsed to an int and passed
        // as "ID", and group_id "1" to "4" picks the user, designer, XianZhuangHouFu or
        // ShangPinYanXuan details screen. Any other group_id opens nothing, and a non-numeric uid
        // makes Integer.parseInt throw NumberFormatException.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = null;
                switch (view.getId()){
                    case R.id.item_head_iv:{
                        bundle = new Bundle();
                        bundle.putInt("ID", Integer.parseInt(listAdapter.getData().get(position).getUid()));
                        if (listAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(MeiTuKuActivity.this, UserDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(MeiTuKuActivity.this, DesignerDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(MeiTuKuActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(MeiTuKuActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                        }


                        break;
                    }
                    case R.id.item_nickname_tv:{

                        bundle = new Bundle();
                        bundle.putInt("ID", Integer.parseInt(listAdapter.getData().get(position).getUid()));
                        if (listAdapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(MeiTuKuActivity.this, UserDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(MeiTuKuActivity.this, DesignerDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(MeiTuKuActivity.this, XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (listAdapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(MeiTuKuActivity.this, ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    }
                }
            }
        });



        // Gives the presenter the title and id read in initVariable.
        presenter.setFrom(title, id);

        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
        // A tap on the row body opens the gallery details for that row's id.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LauncherUtils.toMeiTuKuDetails(MeiTuKuActivity.this,listAdapter.getData().get(position).getId());
            }
        });

        LinearLayoutManager typelinearLayoutManager = new LinearLayoutManager(mContext);
        typelinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        select_type_rv.setLayoutManager(typelinearLayoutManager);
        // Built over allList itself, so the rows filled in by getData appear after
        // notifyDataSetChanged.
        meiTuTypeAdapter = new MeiTuTypeAdapter(mContext, R.layout.item_zhengwuanli_type, allList);
        select_type_rv.setAdapter(meiTuTypeAdapter);
        // p_pos is the group index and pos the child index within it. The group's all-option is
        // unchecked, only child pos is checked and the rest are cleared, then just that group row
        // is redrawn. For example, p_pos 1 and pos 2 leaves only group 1's third child checked. A
        // child named "全部" sends -1 instead of its id.
        meiTuTypeAdapter.setItemClicklistener(new MeiTuTypeAdapter.itemClickListenerInterface() {
            @Override
            public void doSele(int id, int tye, int pos, int p_pos, String name) {
                allList.get(p_pos).setCheck(false);
                for (int x = 0; x < allList.get(p_pos).getChild().size(); x++) {
                    if (x == pos) {
                        allList.get(p_pos).getChild().get(x).setCheck(true);
                    } else {
                        allList.get(p_pos).getChild().get(x).setCheck(false);
                    }
                }
                meiTuTypeAdapter.notifyItemChanged(p_pos);
                if (name.equals("全部")) {
                    presenter.setSearchList(tye, -1);
                } else {
                    presenter.setSearchList(tye, id);
                }

            }
        });
        // Tapping a group's all-option checks the group and clears all its children. Group 0 then
        // searches type 1 with -1, and group 1 searches type 2 with -1. Other groups get their
        // checks updated, but no search is requested.
        meiTuTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_all:
                        allList.get(position).setCheck(true);
                        for (int x = 0; x < allList.get(position).getChild().size(); x++) {
                            allList.get(position).getChild().get(x).setCheck(false);
                        }
                        meiTuTypeAdapter.notifyDataSetChanged();
                        if (position == 0) {
                            presenter.setSearchList(1, -1);
                        } else if (position == 1) {
                            presenter.setSearchList(2, -1);
                        }
                        break;

                }
            }
        });
        // The rl_sx shortcut is visible only while the app bar is collapsed, and is hidden when
        // the bar is expanded. Intermediate states leave its visibility as it was.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    rl_sx.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    rl_sx.setVisibility(View.VISIBLE);
                }
            }
        });
        rl_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding the app bar brings the filter list back into view, which in turn hides
                // rl_sx through the listener above.
                appbar.setExpanded(true);
            }
        });
        getData();
    }

    /**
     * Loads the filter groups once from initView. The request and the cache key passed last are
     * the same endpoint.
     */
    private void getData() {

        RequestParams params = new RequestParams("https://gallery-api.example/api/Member/galleryTypeAll");

        XHttp.get(params, MeiTuTypeData.class, new RequestCallBack<MeiTuTypeData>() {
            @Override
            public void onSuccess(MeiTuTypeData result) {
                // Only status 1 fills the list; any other status leaves allList unchanged without
                // a message.
                if (result.status == 1) {
                    // Groups are appended, so allList keeps whatever it held before this response.
                    allList.addAll(result.getData());
                    for (int x = 0; x < allList.size(); x++) {
                        for (int y = 0; y < allList.get(x).getChild().size(); y++) {
                            // Children named "全部" are dropped from every group, because each
                            // group's tv_all already stands for that choice.
                            if (allList.get(x).getChild().get(y).getDict_name().equals("全部")) {
                                allList.get(x).getChild().remove(y);
                            }
                        }
                    }
                    meiTuTypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // On failure the error is only logged, and the filter list stays as it was.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://gallery-api.example/api/Member/galleryTypeAll");
    }

    @Override
    public void initData() {
        // Starts the refresh animation, which fires onRefresh and thus the first
        // presenter.refreshData.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    /**
     * The tag is not checked, so both refresh and load-more are ended as failed before the message
     * is shown.
     */
    @Override
    public void onError(Object tag, String errorMsg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(this, errorMsg);
    }

    @Override
    public void refreshData(Data responseDataBean) {
        smartRefreshLayout.finishRefresh(true);

        List<ListBean> list_ = responseDataBean.getList();

        // A null list is treated as empty, so the rows are cleared and the empty view is shown.
        if (list_ == null) {
            list_ = new ArrayList<>();
        }

        // The empty view is installed only when the new page is empty.
        if (RuleUtils.isEmptyList(list_)) {
            listAdapter.replaceData(list_);
            listAdapter.setEmptyView(notDataView);
        } else {
            listAdapter.replaceData(list_);
        }

    }

    @Override
    public void loadMoreData(Data responseDataBean) {
        // Ends load-more as successful even for an empty page.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> list_ = responseDataBean.getList();
        if (list_ == null) {
            list_ = new ArrayList<>();
        }

        // Appends the page after the current rows; an empty or null page adds nothing.
        listAdapter.addData(list_);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }

    }

    @OnClick(R.id.search_fl)
    public void clcik(){
        Bundle bundle = new Bundle();
        // Opens search with "from" set to 5.
        bundle.putInt("from",5);
        Launcher.openActivity(this, SearchActivity.class,bundle);
    }

    @Override
    public void loadYingZhuangAndRuanZhuangData(String type, List<SpacalTypeData> data) {

    }

    @Override
    public void loadData(List<TypeData> data) {

    }
}
