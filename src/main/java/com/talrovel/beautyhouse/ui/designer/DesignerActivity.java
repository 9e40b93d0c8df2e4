/*
 * Shows designers for one hot city at a time, with a tab per city above a pull-to-refresh list.
 * initData reads the hot cities from AddressManage and builds one custom tab per city, or asks
 * AddressManage to fetch addresses from the network when there are none. Selecting a tab hands the
 * city name to the presenter and starts an automatic refresh, whose listener calls
 * presenter.refreshData. The presenter answers through refreshData(Data), which replaces the
 * adapter contents, or through showError, which stops both spinners and shows a toast. The city
 * and page number live in the presenter, so this view keeps only the tab titles and the adapter.
 */
package com.talrovel.beautyhouse.ui.designer;

import android.content.Context;
import android.graphics.Color;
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
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.talrovel.beautyhouse.dbservices.address.bean.Hot_city;
import com.talrovel.beautyhouse.ui.designer.adapter.DesignerAdapter;
import com.talrovel.beautyhouse.ui.designer.bean.Data;
import com.talrovel.beautyhouse.ui.designer.bean.ListBean;
import com.talrovel.beautyhouse.ui.designer.contract.DesignerContract;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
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

public class DesignerActivity extends BaseActivity<DesignerPresenter> implements DesignerContract.View{
    /**
     * Log tag for the CL.e calls in this class.
     */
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
    /**
     * Region names of the hot cities, in tab order; cleared and rebuilt each time initData finds
     * cities.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Created in initView; refreshData replaces its whole contents on every refresh.
     */
    DesignerAdapter adapter;


    @Override
    public int getLayoutResId() {
        return R.layout.ac_designer;
    }

    @Override
    protected DesignerPresenter createPresenter() {
        return new DesignerPresenter();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)   //解决状态栏和布局重叠问题，任选其一
                .navigationBarColorInt(Color.WHITE)//导航栏颜色，不写默认黑色
                .statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true,0.2f)
                .init();//必须调用方可沉浸式
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        setSupportActionBar(designer_toolbar);
        // mTopBar is inherited from BaseActivity and hidden here, because this layout brings its
        // own Toolbar as the action bar.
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

        // Tab state is shown by toggling selected on the two custom child views, and tab selection
        // is the only path that changes the city.
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is not null here because addTab gives every tab the view built by
                // getTabView, whose title text is the city name.
                TextView titleTV = (TextView) tab.getCustomView().findViewById(R.id.item_title_tv);
                titleTV.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
                setCity(titleTV.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CL.e(TAG,"未选中变色了");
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
                // Passes a step of 1, so the presenter moves one page past its current one, for
                // example from page 1 to page 2.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });


        adapter = new DesignerAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //TODO 要注意跳转详情的参数，在这里做跳转
            }
        });

    }

    /**
     * 设置城市
     * @param city
     */
    private void setCity(String city) {
        // The city is set before autoRefresh because setCityStr also resets the page to 1, so the
        // refresh it triggers queries page 1 of the new city.
        presenter.setCityStr(city);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        //如果没有热门城市,就去获取热门城市
        List<Hot_city> list = AddressManage.getInstance().getHotCities();
        // With no hot cities no tabs are built; a network fetch is started and this screen keeps
        // whatever tabs it already had.
        if(RuleUtils.isEmptyList(list)){
            CL.e(TAG,"没有地址数据  重新获取");
            AddressManage.getInstance().getAddressFromNet();
        }else{
            titles.clear();
            // Old tabs and titles are removed first, so calling initData again does not duplicate
            // the cities.
            tablyout.removeAllTabs();
            for (Hot_city hot_city: list) {
                titles.add(hot_city.getRegion_name());
            }

            for (String s:titles  ) {
                addTab(s);
            }

            // getTabAt(0) exists because the list is non-empty and one tab was added per city;
            // this sets the first tab's views to their selected look directly.
            tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);
            tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
        }


    }
    /**
     * 向Tablayout中添加Tab
     */
    public  void addTab(String tab){
        // mContext is inherited from BaseActivity and used to inflate the tab view.
        View customView =  getTabView(mContext, tab);
        tablyout.addTab(tablyout.newTab().setCustomView(customView));
    }

    /**
     * 生成Tab的自定义View
     */
    public static View getTabView(Context context,String text ) {
        // Inflated with no parent; TabLayout adds the view to the tab when it is attached.
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView tabText = (TextView) view.findViewById(R.id.item_title_tv);
        tabText.setText(text);
        return view;
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void refreshData(Data data) {
        // The refresh spinner is closed before the result is checked, so it also stops when the
        // list comes back empty.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans =data.getList();
        if(RuleUtils.isEmptyList(listBeans)){
            // A new empty list clears the previous city's designers rather than leaving them on
            // screen.
            adapter.replaceData(new ArrayList<ListBean>());
            onEmpty("没有数据了");
        }else{
            CL.e(TAG,"到这里来了");
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void loadMoreData(Data data) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(this,msg);
    }


    @Override
    public void showError(String msg) {
        // Closes both the refresh and the load-more spinner, because the presenter sends errors
        // from both request paths here.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        showMessage(msg);
    }


}
