/*
 * Shows a paged list of ListBean rows for a city chosen from a row of tabs, with pull-to-refresh
 * and load-more. The tabs come from the hot cities in AddressManage. If none are cached, a network
 * fetch is started and the tabs are built when an AddressEvent arrives. Selecting a tab passes its
 * title to the presenter and triggers a refresh; results come back through refreshData or
 * loadMoreData, and failures through onError. ShouCangEvent and ZanEvent patch a matching row in
 * place, and child clicks inside a row need a logged-in user.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.address.AddressManage;
import com.example.administrator.myapplication.dbservices.address.bean.Hot_city;
import com.example.administrator.myapplication.dbservices.address.event.AddressEvent;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.event.ShouCangEvent;
import com.example.administrator.myapplication.event.ZanEvent;
import com.example.administrator.myapplication.ui.loginandregister.LoginActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.contract.ZhuangXiuRiJiContract;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.example.administrator.myapplication.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuRiJiActivity extends BaseActivity<ZhuangXiuRiJiPresenter> implements ZhuangXiuRiJiContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    private String TAG = ZhuangXiuRiJiActivity.class.getSimpleName();
    /**
     * Tab titles in tab order; createTab rebuilds this list from scratch.
     */
    List<String> titles = new ArrayList<>();

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Adapter adapter;
    /**
     * Empty-state view that refreshData shows when a refresh returns no rows; it is inflated once
     * in initView.
     */
    private View notDataView;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;

    @Override
    protected ZhuangXiuRiJiPresenter createPresenter() {
        return new ZhuangXiuRiJiPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuriji;
    }

    @Override
    public void initVariable() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // top_ll is registered as the title bar so the immersion setup pads it below the status
        // bar. Dark status and navigation icons suit the white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base activity's top bar is hidden because the toolbar set above takes its place; the
        // toolbar's navigation button closes the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null here because every tab is created by addTab with a
                // custom view. Both the title and the underline view show selection through their
                // selected state.
                TextView textView = tab.getCustomView().findViewById(R.id.item_title_tv);
                CL.e(TAG, "选中变色了" + textView.getText());
                textView.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
                // The tab's visible title is the city string handed to the presenter, so each tab
                // change starts a fresh load for that city.
                setCity(textView.getText().toString());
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

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes 1 to the presenter, and its results arrive in loadMoreData.
                presenter.loadMoreData(1);
            }
        });
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks require login. With no user, the login screen opens with request
                // code 8, which onActivityResult checks for.
                if (UserHelper.getUser() == null) {
                    ToastUtil.showMessage(mContext, "请先登录");
                    Launcher.openActivity(ZhuangXiuRiJiActivity.this, LoginActivity.class, null, 8);
                    return;
                }
                CL.e(TAG, "点击了===" + position + ",view=" + view.getTag());
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id is sent as the "ID" extra. The cast assumes every adapter
                // item is a ListBean, as refreshData and loadMoreData supply.
                bundle.putInt("ID", ((ListBean) ZhuangXiuRiJiActivity.this.adapter.getData().get(position)).getId());
                Launcher.openActivity(ZhuangXiuRiJiActivity.this, ZhuangXiuRiJiDetailsActivity.class, bundle);
            }
        });

        // Inflated against the list's parent to get layout params, but not attached; the adapter
        // attaches it once it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public void initData() {
        // With cached hot cities the tabs are built at once; otherwise a fetch starts here, and
        // createTab runs later from onEventBus.
        List<Hot_city> hot_cities = AddressManage.getInstance().getHotCities();
        if (RuleUtils.isEmptyList(hot_cities)) {
            CL.e(TAG, "没有地址数据  重新获取");
            AddressManage.getInstance().getAddressFromNet();
        } else {
            CL.e(TAG, "有地址数据  长度为：" + hot_cities.size());
            createTab(hot_cities);
        }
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
        // An AddressEvent means the fetch started in initData has finished, so the store is read
        // again and the tabs are rebuilt.
        if (event instanceof AddressEvent) {
            CL.e(TAG, "从地址获取接口中得到了数据");
            List<Hot_city> hot_cities = AddressManage.getInstance().getHotCities();
            CL.e(TAG, "从地址获取接口中得到了数据==" + hot_cities.size());
            createTab(hot_cities);
        }
        if (event instanceof ShouCangEvent) {
            ShouCangEvent shouCangEvent = (ShouCangEvent) event;
            setShouCangState(shouCangEvent.id, shouCangEvent.shoucangOrQuXiaoShouCang);
        }
        if (event instanceof ZanEvent) {
            ZanEvent shouCangEvent = (ZanEvent) event;
            setZanState(shouCangEvent.id, shouCangEvent.zanOrCancle);
        }
    }

    /**
     * Updates only the first row whose id matches. is_collect becomes "1" or "0" and collect_num
     * moves by one, so a count of 5 becomes 6 on true and 4 on false. An id that is not in the
     * list changes nothing.
     */
    private void setShouCangState(int id, boolean shoucangOrQuXiaoShouCang) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = (ListBean) adapter.getData().get(i);
            if (listBean.getId() == id) {
                if (shoucangOrQuXiaoShouCang) {
                    //收藏
                    listBean.setIs_collect("1");
                    listBean.setCollect_num(listBean.getCollect_num() + 1);
                } else {
                    //取消收藏
                    listBean.setIs_collect("0");
                    listBean.setCollect_num(listBean.getCollect_num() - 1);
                }
                // Only the changed row is redrawn, not the whole list.
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same pattern as setShouCangState, applied to is_up and up_num: a count of 3 becomes 4 on
     * true and 2 on false.
     */
    private void setZanState(int id, boolean zanOrCancle) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = (ListBean) adapter.getData().get(i);
            if (listBean.getId() == id) {
                if (zanOrCancle) {
                    //点赞
                    listBean.setIs_up("1");
                    listBean.setUp_num(listBean.getUp_num() + 1);
                } else {
                    //取消点赞
                    listBean.setIs_up("0");
                    listBean.setUp_num(listBean.getUp_num() - 1);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    //创建城市tab
    private void createTab(List<Hot_city> list) {
        // Titles and tabs are cleared first so that a rebuild after an AddressEvent does not
        // duplicate tabs.
        titles.clear();
        tablyout.removeAllTabs();
        for (Hot_city city : list) {
            titles.add(city.getRegion_name());
        }
        for (String str : titles) {
            CL.e(TAG, "地址:" + str);
            addTab(str);
        }
        // The first tab's views are marked selected directly so its highlight shows at once; this
        // needs the list to hold at least one city.
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
    }

    public void addTab(String str) {
        View tabView = getTabView(mContext, str);
        tablyout.addTab(tablyout.newTab().setCustomView(tabView));
    }

    public static View getTabView(Context mContext, String str) {
        // Inflated with no parent, so TabLayout supplies the layout params when the view becomes a
        // tab.
        View view = LayoutInflater.from(mContext).inflate(R.layout.designer_tab_item, null);
        TextView tv = view.findViewById(R.id.item_title_tv);
        tv.setText(str);
        return view;
    }

    private void setCity(String city) {
        presenter.setCityStr(city);
        // autoRefresh plays the refresh animation and fires onRefresh, which asks the presenter
        // for data for the city just set.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(Data data) {
        // The refresh indicator is stopped before the empty check, so it ends on both paths.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> list = data.getList();

        // On an empty or null list the adapter's data is cleared and the empty view is set.
        if (RuleUtils.isEmptyList(list)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(notDataView);
            return;
        }

        // A non-empty result replaces every row, which drops any pages loaded before.
        adapter.replaceData(list);
    }

    @Override
    public void loadMoreData(Data data) {
        // An empty page only stops the loader and keeps the rows already shown.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> list = data.getList();
        if (RuleUtils.isEmptyList(list)) {
            return;
        }
        adapter.addData(list);
    }

    @Override
    public void onEmpty(Object Tag) {
    }

    @Override
    public void onError(Object Tag, String errorMsg) {
        // Both indicators are stopped because the error may come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(this, errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8 matches the login launch in the row child-click handler; a successful
        // login is only logged.
        if ((requestCode == 8) && (resultCode == RESULT_OK)) {
            CL.e(TAG, "登录返回了");
        }
    }
}
