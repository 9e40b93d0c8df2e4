/*
 * Shows a paged list filtered by city in a RecyclerView, with pull-to-refresh, load-more and one
 * tab per hot city. initData builds the tabs from cached hot cities, or asks for a network fetch
 * whose AddressEvent later arrives in onEventBus and builds them then. Selecting a tab sends its
 * title to the presenter and triggers a refresh, whose result comes back through refreshData or
 * onError. Load-more results are appended through loadMoreData. Collect and like events patch the
 * matching row's flags and counts in place, item taps open a detail screen by id, and child-view
 * taps require a logged-in user.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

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
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.talrovel.beautyhouse.dbservices.address.bean.Hot_city;
import com.talrovel.beautyhouse.dbservices.address.event.AddressEvent;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.event.ZanEvent;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter.Adapter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.contract.ZhuangXiuRiJiContract;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.ZhuangXiuRiJiDetailsActivity;
import com.talrovel.beautyhouse.user.UserHelper;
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

    private String TAG = ZhuangXiuRiJiActivity.class.getSimpleName();

    @BindView(R.id.tablyout)
    TabLayout tablyout;

    /**
     * Tab titles in display order, rebuilt from scratch by createTab, so index i matches tab i.
     */
    List<String> titles = new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Adapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;


    /**
     * Placeholder shown when a refresh returns nothing. It is inflated once in initView and reused
     * afterwards.
     */
    private View notDataView;
    @Override
    protected ZhuangXiuRiJiPresenter createPresenter() {
        return new ZhuangXiuRiJiPresenter();
    }

    /**
     * Whether to register the event bus
     *
     * @return {@code true}: enable <br>
     * {@code false}: disable
     */
    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuriji;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)//解决状态栏和布局重叠问题
                .navigationBarColorInt(Color.WHITE)//导航栏颜色
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色
                .navigationBarDarkIcon(true, 0.2f)//导航栏图标是深色
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The base class's own top bar is hidden because the bound toolbar takes its place. Its
        // back arrow just finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs carry custom views, so selection is shown by toggling the selected flag on
                // their title and underline views.
                TextView titleTV = tab.getCustomView().findViewById(R.id.item_title_tv);
                CL.e(TAG, "选中变色了" + titleTV.getText());
                titleTV.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
                // The displayed region name is exactly what the presenter receives as the city.
                setCity(titleTV.getText().toString());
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both directions go through the presenter, which answers through loadMoreData,
                // refreshData or onError. Each of those ends the matching spinner.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        adapter = new Adapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap first checks for a logged-in user. Without one, it shows a
                // prompt and opens the login screen for a result, which onActivityResult receives.
                if (UserHelper.getUser() == null) {
                    ToastUtil.showMessage(mContext, "请先登录");
                    // request code 8: login
                    Launcher.openActivity(ZhuangXiuRiJiActivity.this, LoginActivity.class, null, 8);
                    return;
                }
                CL.e(TAG, "点击了===" + position + ",view=" + view.getTag());

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The row's id is the only value passed to the detail screen, under the key "ID".
                // It is read from the activity's adapter field, which is the same adapter the
                // callback receives.
                Bundle bundle = new Bundle();
                bundle.putInt("ID", adapter.getData().get(position).getId());
                Launcher.openActivity(ZhuangXiuRiJiActivity.this, ZhuangXiuRiJiDetailsActivity.class, bundle);
            }
        });

        // The parent is used only for layout params and the view is not attached, so the adapter
        // can later own it as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    public void initData() {
        // Cached hot cities build the tabs at once. An empty or missing list starts a network
        // fetch, and tab creation waits for the resulting AddressEvent.
        List<Hot_city> list = AddressManage.getInstance().getHotCities();
        if (RuleUtils.isEmptyList(list)) {
            CL.e(TAG, "没有地址数据  重新获取");
            AddressManage.getInstance().getAddressFromNet();
        } else {
            CL.e(TAG, "有地址数据  长度为：" + list.size());
            createTab(list);
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;
        if (event instanceof AddressEvent) {
            CL.e(TAG, "从地址获取接口中得到了数据");
            // The hot cities are read back from AddressManage, not from the event object.
            List<Hot_city> list = AddressManage.getInstance().getHotCities();
            CL.e(TAG, "从地址获取接口中得到了数据==" + list.size());
            createTab(list);
        }
        if (event instanceof ShouCangEvent) {
            setShouCangState(((ShouCangEvent) event).id, ((ShouCangEvent) event).shoucangOrQuXiaoShouCang);
        }

        if (event instanceof ZanEvent) {
            setZanState(((ZanEvent) event).id, ((ZanEvent) event).zanOrCancle);
        }

    }

    /**
     * 设置收藏状态
     */
    private void setShouCangState(int id, boolean shoucangOrQuXiao) {
        // Scans for the first row whose id matches. true marks it collected with "1" and adds one
        // to the count; false writes "0" and subtracts one. Example: a row with collect_num 5 and
        // a true event becomes "1" and 6, and only that row is redrawn. An id not in the loaded
        // list changes nothing.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                if (shoucangOrQuXiao) {
                    listBean.setIs_collect("1");
                    listBean.setCollect_num(listBean.getCollect_num() + 1);
                } else {
                    listBean.setIs_collect("0");
                    listBean.setCollect_num(listBean.getCollect_num() - 1);
                }
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 设置点赞状态
     */
    private void setZanState(int id, boolean shoucangOrQuXiao) {
        // Same scan as setShouCangState, but for likes: is_up becomes "1" with up_num plus one, or
        // "0" with up_num minus one. For example, up_num 3 with a false ZanEvent gives 2.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                if (shoucangOrQuXiao) {
                    listBean.setIs_up("1");
                    listBean.setUp_num(listBean.getUp_num() + 1);
                } else {
                    listBean.setIs_up("0");
                    listBean.setUp_num(listBean.getUp_num() - 1);
                }
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void createTab(List<Hot_city> list) {
        // Both the title list and the existing tabs are cleared first, so a later rebuild replaces
        // the tabs instead of appending to them.
        titles.clear();
        tablyout.removeAllTabs();
        for (Hot_city hot_city : list) {
            titles.add(hot_city.getRegion_name());
        }
        for (String str : titles) {
            CL.e(TAG, "地址:" + str);
            addTab(str);
        }

        // Highlights the first tab's title and underline directly. The list needs at least one
        // city for tab 0 to exist.
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
    }

    public void addTab(String tab) {
        // The inflated item layout becomes the tab's custom view, so the selection listener can
        // find item_title_tv and item_bottom_tv inside it.
        View customView = getTabView(mContext, tab);
        tablyout.addTab(tablyout.newTab().setCustomView(customView));
    }

    public static View getTabView(Context context, String text) {
        // Inflated with no parent because TabLayout attaches it later. The method is static since
        // it uses only the context it is given.
        View inflate = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView tabText = (TextView) inflate.findViewById(R.id.item_title_tv);
        tabText.setText(text);
        return inflate;
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // Ends both spinners as failed, because the error may answer either a refresh or a
        // load-more request.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(this, errorMsg);
    }

    private void setCity(String str) {
        // The city is stored on the presenter before autoRefresh. The refresh callback then calls
        // presenter.refreshData, which uses the new city.
        presenter.setCityStr(str);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(Data data) {
        // The spinner is ended as successful before the data is checked, so an empty result still
        // stops it.
        smartRefreshLayout.finishRefresh(true);

        List<ListBean> listBeans = data.getList();
        // An empty result clears the old entries, installs the shared placeholder and returns.
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(new ArrayList<ListBean>());
            adapter.setEmptyView(notDataView);
            return;
        }
        adapter.replaceData(listBeans);
    }

    @Override
    public void loadMoreData(Data data) {
        // An empty page ends the spinner and leaves the list unchanged. A non-empty page is
        // appended after the current rows.
        smartRefreshLayout.finishLoadMore(true);

        List<ListBean> listBeans = data.getList();
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        adapter.addData(listBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request with RESULT_OK is recognised. It is logged, and the list is not
        // reloaded.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            CL.e(TAG, "登录返回了");
        }
    }
}
