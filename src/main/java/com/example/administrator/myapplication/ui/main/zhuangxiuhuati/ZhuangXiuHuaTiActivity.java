/*
 * Shows a tabbed, paged list that the presenter fills. initData asks for the type list, and
 * loadTypeList turns each type into a custom tab. Selecting a tab maps its title back to a type
 * id, passes that id to the presenter and then starts a pull-to-refresh. Refresh and load-more
 * gestures call the presenter, whose results arrive in refreshData, which replaces the adapter
 * contents, or in loadMoreData, which appends to them. The titles list is shared by tab creation
 * and getType, so a tab title must equal a dict_name for the lookup to find an id. A failed
 * request of either kind ends both loading indicators as failed and shows the message in a toast.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.ui.SearchActivity;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.bean.ZhuangXiuHuaTiTypeData;
import com.example.administrator.myapplication.ui.main.zhuangxiuhuati.contract.ZhuangXiuHuaTiContract;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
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
    @BindView(R.id.search_fl)
    FrameLayout search_fl;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.qita_tv)
    TextView qita_tv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private String TAG = ZhuangXiuHuaTiActivity.class.getSimpleName();
    Adapter adapter;
    /**
     * Type records received from loadTypeList, in tab order; getType searches them by name to turn
     * a tab title into the id sent to the presenter.
     */
    List<ZhuangXiuHuaTiTypeData> titles = new ArrayList<>();
    /**
     * Empty-state view that refreshData shows when a refresh returns no items; it is inflated once
     * in initView.
     */
    View nodataView;
    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhuangxiuhuati;
    }

    @Override
    protected ZhuangXiuHuaTiPresenter createPresenter() {
        return new ZhuangXiuHuaTiPresenter();
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.top_ll).navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }


    @Override
    public void initView() {
        //把toolBar设置到Activity
        setSupportActionBar(toolbar);
        // Hidden because the Toolbar set just above acts as the header on this screen.
        mTopBar.setVisibility(View.GONE);
        //采用Toolbar的返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //返回键关闭页面
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        qita_tv.setVisibility(View.GONE);
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs come from getTabView, so each custom view holds item_title_tv and
                // item_bottom_tv. Both views get the selected state, and the title text is mapped
                // back to a type id for the new query.
                TextView title=  ((TextView) tab.getCustomView().findViewById(R.id.item_title_tv));
                title.setSelected(true);
                tab.getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);
                setType(getType(title.getText().toString()));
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Always asks for one more page; the presenter advances its page counter and rolls
                // it back if the request fails.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The presenter resets paging to the first page and reloads with the current type
                // filter.
                presenter.refreshData();
            }
        });
        adapter=new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Adds a RecycleViewDivider built from 15dp converted to pixels and the white color.
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, 0, GlideTools.dip2px(15.0F),getResources().getColor(R.color.white)));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's own data list, whose items are
                // ListBean, and that item's id opens the details screen.
                LauncherUtils.toZhuangXiuHuaTiDetails(ZhuangXiuHuaTiActivity.this,((ListBean)ZhuangXiuHuaTiActivity.this.adapter.getData().get(position)).getId());
            }
        });
        // The search box is hidden here, so its click handler runs only if the box is made visible
        // again.
        search_fl.setVisibility(View.GONE);
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it; the adapter attaches it later as the
        // empty view.
        nodataView = getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

    }

    /**
     * The type must be stored before autoRefresh, because the refresh listener then calls
     * presenter.refreshData, which reads type_id. refreshData also resets the page that setTypeStr
     * set to 0.
     */
    private void setType(int i) {
        presenter.setTypeStr(i);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Linear search over titles by exact dict_name match. It returns 0 when no title matches, and
     * the presenter then sends type_id 0, because only -1 is left out of the query.
     */
    private int getType(String name) {
        for(ZhuangXiuHuaTiTypeData data:titles)
        {
            if(data.getDict_name().equals(name))
                return data.getId();
        }
        return 0;
    }

    @Override
    public void initData() {
        // Only the type list is requested at start; topic queries come from tab selection or the
        // refresh and load-more gestures.
        presenter.loadTypeList();
    }

    @Override
    public void loadTypeList(List<ZhuangXiuHuaTiTypeData> typeList) {
        List<ZhuangXiuHuaTiTypeData> list;
        // When RuleUtils reports typeList as empty, an empty list is used instead, so no tabs are
        // added and the method returns at the getTabAt(0) check.
        if (RuleUtils.isEmptyList(typeList)) {
            list = new ArrayList<>();
        } else {
            list = typeList;
        }
        // The loop below walks the whole titles list, so each tab title is the dict_name that
        // getType later looks up.
        titles.addAll(list);
        for (ZhuangXiuHuaTiTypeData title : titles) {
            addTab(title.getDict_name());
        }
        // 没有分类时不存在第一个tab
        if (tablyout.getTabAt(0) == null) {
            return;
        }
        // Marks the first tab's views as selected so it is highlighted at start, the same state
        // onTabSelected sets for later selections.
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_title_tv).setSelected(true);
        tablyout.getTabAt(0).getCustomView().findViewById(R.id.item_bottom_tv).setSelected(true);

    }


    public void addTab(String title) {
        View tabView = getTabView(mContext,title);
        tablyout.addTab(tablyout.newTab().setCustomView(tabView));
    }

    /**
     * Inflated with no parent, so the layout's root params are not applied here. Only the title
     * text is set, and onTabSelected later reads it back.
     */
    public static View getTabView(Context context, String title) {
        // 获取自定义的tab的View
        View tabView = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        // 设置文字
       ((TextView) tabView.findViewById(R.id.item_title_tv)).setText(title);
        return tabView;
    }

    @Override
    public void refreshData(Data data) {
        // Ends the refresh animation as successful before the data is checked, so the indicator
        // also stops for an empty result.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> list=data.getList();
        if(RuleUtils.isEmptyList(list))
        {
            // An empty result clears the old rows and shows nodataView; without the replace, items
            // from the previously selected type would stay on screen.
            adapter.replaceData(new ArrayList<ListBean>());
            adapter.setEmptyView(nodataView);
            return;
        }
        CL.e(TAG,"到这里来了");
        adapter.replaceData(list);
    }

    @Override
    public void loadMoreData(Data data) {
        // An empty page still ends loading as successful and leaves the list unchanged; other
        // pages are appended after the current rows.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> list=data.getList();
        if(RuleUtils.isEmptyList(list))return;
        adapter.addData(list);
    }


    @OnClick(R.id.search_fl)
    public void click()
    {
        Bundle bundle=new Bundle();
        // SearchActivity receives the value 3 under the key "from".
        bundle.putInt("from", 3);
        Launcher.openActivity(this, SearchActivity.class,bundle);
    }

    @Override
    public void onEmpty(Object o) {

    }

    @Override
    public void onError(Object o, String s) {
        // Both indicators are finished as failed because refresh and load-more failures share this
        // callback. The message s may be the server's info text or the network error message.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(this, s);
    }
}
