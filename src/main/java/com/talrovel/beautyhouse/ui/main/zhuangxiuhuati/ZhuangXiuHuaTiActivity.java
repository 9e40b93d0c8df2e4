/*
 * Shows a tabbed, paged list of decoration topics and passes user actions to
 * ZhuangXiuHuaTiPresenter, which calls back into the View methods here. initData asks the
 * presenter for the topic types, and loadTypeList turns them into tabs and keeps them in titles.
 * Selecting a tab maps its label back to a type id, hands that id to the presenter and starts a
 * pull-to-refresh, which requests the first page; pulling up requests the next page. Results
 * replace or extend the adapter's rows, and any failure closes both spinners and shows a toast.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuhuati;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeData;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.contract.ZhuangXiuHuaTiContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuHuaTiActivity extends BaseActivity<ZhuangXiuHuaTiPresenter> implements ZhuangXiuHuaTiContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.qita_tv)
    TextView qita_tv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.search_fl)
    FrameLayout search_fl;
    private String TAG = ZhuangXiuHuaTiActivity.class.getSimpleName();
    Adapter adapter;
    View nodataView;
    /**
     * Type records in the order their tabs were added. getType searches this list by label, so it
     * must be filled before a tab selection is handled.
     */
    List<ZhuangXiuHuaTiTypeData> titles = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuhuati;
    }

    @Override
    protected ZhuangXiuHuaTiPresenter createPresenter() {
        return new ZhuangXiuHuaTiPresenter();
    }
    /**
     * Lets top_ll pad itself below the status bar, with a white navigation bar and dark icons on
     * both bars.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE) // 导航栏颜色
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        // 将自定义的Toolbar设置给actionBar
        setSupportActionBar(toolbar);
        // 隐藏统一TopBar
        mTopBar.setVisibility(View.GONE);
        // 同时设置Home键监听
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qita_tv.setVisibility(View.GONE);
        // Selection is drawn by toggling the selected state of each tab's custom title and
        // underline views, so every tab must carry a designer_tab_item custom view; without one,
        // getCustomView() is null.
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView titleTV = tab.getCustomView().findViewById(R.id.item_title_tv);
                titleTV.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
                // The tab holds only its label, so the type id is recovered by matching the text
                // against titles.
                setType(getType(titleTV.getText().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CL.e(TAG, "未选中变色了");
                tab.getCustomView().findViewById(R.id.item_title_tv).setSelected(false);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both gestures end in presenter requests whose replies arrive in refreshData,
        // loadMoreData or onError, and those methods close the matching spinner.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for one page beyond the presenter's current page.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));

        recycleview.setAdapter(adapter);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滑动时恢复图片加载，滑动时暂停
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isFinishing()) {
                        return;
                    }
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    if (isFinishing()) {
                        return;
                    }
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's own adapter field because the callback parameter of the same
                // name is a raw BaseQuickAdapter. The tapped item's id is passed to the details
                // screen.
                LauncherUtils.toZhuangXiuHuaTiDetails(ZhuangXiuHuaTiActivity.this, ZhuangXiuHuaTiActivity.this.adapter.getData().get(position).getId());
            }
        });
        search_fl.setVisibility(View.GONE);
        // Inflated against the list's parent without attaching it, so it gets matching layout
        // params. refreshData later shows it as the adapter's empty view.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(),false);
    }

    /**
     * Order matters: the type must reach the presenter before autoRefresh leads to onRefresh,
     * which then requests page 1 for that type.
     */
    private void setType(int type) {
        presenter.setTypeStr(type);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Returns the id of the first type whose dict_name equals the label, or 0 when none matches.
     * The presenter leaves out type_id only when it is -1, so a miss still sends type_id=0.
     */
    private int getType(String name) {
        for (ZhuangXiuHuaTiTypeData typeData : titles) {
            if (typeData.getDict_name().equals(name)) {
                return typeData.getId();
            }
        }

        return 0;
    }

    @Override
    public void initData() {
        presenter.loadTypeList();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // A failure can come from either a refresh or a load-more request, so both spinners are
        // closed as failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(this, errorMsg);
    }

    @Override
    public void loadTypeList(List<ZhuangXiuHuaTiTypeData> list) {
        // A null or empty reply is treated as no types, which leaves the tab row empty.
        if (RuleUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }

        // Entries are appended, so a second call would add duplicate types and tabs.
        titles.addAll(list);
        for (ZhuangXiuHuaTiTypeData typeData : titles) {
            addTab(typeData.getDict_name());
        }
        // With no tabs there is nothing to highlight, and getTabAt(0) would be null.
        if (tablyout.getTabCount() == 0) {
            return;
        }
        // Marks the first tab's title and underline as selected so it is drawn as the current one.
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);

        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);

    }
    public void addTab(String tab) {
        View customView = getTabView(mContext, tab);
        tablyout.addTab(tablyout.newTab().setCustomView(customView));
    }
    /**
     * Inflated with no parent, so root layout attributes from designer_tab_item are not applied.
     * Only the title text is set.
     */
    public static View getTabView(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView tabText = view.findViewById(R.id.item_title_tv);
        tabText.setText(text);
        return view;
    }

    @Override
    public void refreshData(Data data) {
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();
        // An empty or missing list clears the old rows and shows nodataView, so items from the
        // previous type do not stay on screen.
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(nodataView);
            return;
        }

        CL.e(TAG,"到这里来了");
        adapter.replaceData(listBeans);
    }

    @Override
    public void loadMoreData(Data data) {

        // An empty page appends nothing but still closes the footer as a success, although the
        // presenter has already moved on to that page number.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = data.getList();
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        adapter.addData(listBeans);
    }

    /**
     * Opens SearchActivity with 3 under the "from" key.
     */
    @OnClick(R.id.search_fl)
    public void click() {
        Bundle bundle = new Bundle();
        bundle.putInt("from",3);
        Launcher.openActivity(this, SearchActivity.class ,bundle);
    }
}
