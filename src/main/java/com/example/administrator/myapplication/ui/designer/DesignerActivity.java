/*
 * Shows a paged list of designers filtered by a city picked from tabs. initData builds one custom
 * tab per hot city from AddressManage, or asks it to fetch from the network when none are stored.
 * Picking a tab passes its title to the presenter and starts an automatic refresh, whose listener
 * calls presenter.refreshData. The presenter answers through refreshData, loadMoreData or
 * showError, which stop the SmartRefreshLayout indicators and fill the Adapter. Tapping a row
 * opens the details screen with that designer's id.
 */
package com.example.administrator.myapplication.ui.designer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.dbservices.address.AddressManage;
import com.example.administrator.myapplication.dbservices.address.bean.Hot_city;
import com.example.administrator.myapplication.ui.designer.adapter.Adapter;
import com.example.administrator.myapplication.ui.designer.bean.Data;
import com.example.administrator.myapplication.ui.designer.bean.ListBean;
import com.example.administrator.myapplication.ui.designer.contract.DesignerContract;
import com.example.administrator.myapplication.ui.designer.designerdetails.DesignerDetailsActivity;
import com.example.administrator.myapplication.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerActivity extends BaseActivity<DesignerPresenter> implements DesignerContract.View {
    private String TAG = DesignerActivity.class.getSimpleName();

    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.designer_toolbar)
    Toolbar designer_toolbar;
    @BindView(R.id.designer_yuyue)
    TextView designer_yuyue;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Adapter adapter;
    /**
     * Region names of the hot cities in the order their tabs are added; cleared and rebuilt on
     * each initData.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected DesignerPresenter createPresenter() {
        return new DesignerPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_designer;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(designer_toolbar);
        // The base class's top bar is hidden because designer_toolbar is set as the action bar
        // just above, with its up arrow closing the screen.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        designer_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        designer_yuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.openActivity(DesignerActivity.this, YuYueDesignerActivity.class);
            }
        });
        // Tabs use custom views, so the selected look is applied by flagging the title and
        // underline views; getCustomView must be non-null, which holds for tabs made by addTab.
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.item_title_tv);
                title.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);

                // Only a newly selected tab reloads; reselecting the current tab does nothing.
                setCity(title.getText().toString());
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
            public void onLoadMore(RefreshLayout refreshLayout) {//加载更多
                // The argument is a page step the presenter adds to its page number before
                // requesting, so after a refresh the next request is page 2.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                presenter.refreshData();
            }
        });
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read through the activity's adapter field, and its id is cast to int
                // for the bundle's "ID" key.
                ListBean listBean = (ListBean) DesignerActivity.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("ID", (int) listBean.getId());
                Launcher.openActivity(DesignerActivity.this, DesignerDetailsActivity.class, bundle);
            }
        });


    }

    private void setCity(String title) {
        presenter.setCityStr(title);
        // autoRefresh shows the refresh animation and fires onRefresh, which reloads page 1 for
        // the city just set.
        smartRefreshLayout.autoRefresh();//触发自动刷新
    }

    @Override
    public void initData() {
        List<Hot_city> hotCities = AddressManage.getInstance().getHotCities();
        // With no stored cities no tabs are built here, and this method does not read the result
        // of the network fetch.
        if (RuleUtils.isEmptyList(hotCities)) {//没有地址
            CL.e(TAG, "没有地址数据  重新获取");
            AddressManage.getInstance().getAddressFromNet();
        } else {
            titles.clear();
            tablyout.removeAllTabs();
            for (Hot_city hot_city : hotCities) {
                titles.add(hot_city.getRegion_name());
            }
            for (String title : titles) {
                addTab(title);
            }
            // The first tab's title and underline views are marked selected so it looks active
            // right after the tabs are built.
            tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);
            tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
        }
    }

    public void addTab(String title) {
        View tab = getTabView(mContext, title);
        TabLayout.Tab mTab = tablyout.newTab().setCustomView(tab);
        tablyout.addTab(mTab);
    }

    public static View getTabView(Context context, String title) {
        // Inflated without a parent; the view is attached later through setCustomView in addTab.
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView tv = (TextView) view.findViewById(R.id.item_title_tv);
        tv.setText(title);
        return view;
    }

    @Override
    public void refreshData(Data data) {
        // The refresh indicator stops before the list is checked. An empty result clears the
        // rows already shown and calls onEmpty.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> list = data.getList();
        if (RuleUtils.isEmptyList(list)) {
            adapter.replaceData(new ArrayList<ListBean>());
            onEmpty("没有数据了");
        } else {
            CL.e(TAG, "到这里来了");
            adapter.replaceData(list);
        }
    }

    @Override
    public void onEmpty(Object tag) {
    }

    @Override
    public void onError(Object tag, String message) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(this, message);
    }


    @Override
    public void showError(String message) {
        // Both indicators are stopped because this one error path serves refresh and load-more
        // requests alike, and whichever is running must not keep spinning.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        showMessage(message);
    }

    @Override
    public void loadMoreData(Data data) {
        List<ListBean> list = data.getList();
        // The indicator stops before the check so it also stops when no more rows came back; an
        // empty page leaves the list as it is.
        smartRefreshLayout.finishLoadMore(true);
        if (RuleUtils.isEmptyList(list)) {
            //缺省页 显示完了

        } else {
            adapter.addData(list);
        }
    }
}
