/*
 * Shows a horizontal strip of city tabs above a pull-to-refresh list of entries, and reloads the
 * list for whichever city is selected. A city gets selected in three ways: a tab click, the first
 * tab after the tabs are built, or a result from the city picker. Every path goes through
 * setPostion, which marks one tab in topAdapter, stores the city on the presenter and starts an
 * auto refresh. Results come back through refreshData and loadMoreData, which replace or append
 * rows. Event-bus messages either build the tabs once address data arrives or patch collect and
 * like counts in place.
 */
package com.example.administrator.myapplication.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.administrator.myapplication.ui.ShowAllCityActivity;
import com.example.administrator.myapplication.ui.adapter.TopAdapter;
import com.example.administrator.myapplication.ui.adapter.TopBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.ZhuangXiuRiJiPresenter;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.adapter.Adapter;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.Data;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.bean.ListBean;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.contract.ZhuangXiuRiJiContract;
import com.example.administrator.myapplication.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuRiJiFragment  extends BaseMvpFragment<ZhuangXiuRiJiPresenter> implements  ZhuangXiuRiJiContract.View{
    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;
    @BindView(R.id.top_recycleview)
    RecyclerView top_recycleview;
    @BindView(R.id.qita_tv)
    TextView qita_tv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    Adapter adapter;
    /**
     * Created at field initialisation, so the tab adapter exists before initView attaches it and
     * before any event or picker result adds tabs.
     */
    TopAdapter topAdapter = new TopAdapter();
    @Override
    protected ZhuangXiuRiJiPresenter createPresenter() {
        return new ZhuangXiuRiJiPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhuangxiuriji;
    }
    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }
    @Override
    public void initVariable() {

    }
    @Override
    protected boolean regEvent() {
        // Returning true subscribes the fragment to the event bus. initData relies on this when
        // hot cities must first be fetched, and collect and like updates also arrive this way.
        return true;
    }
    @Override
    public void showLoading() {

    }
    @Override
    public void dismissLoading() {

    }
    @Override
    public void initView() {
        // The tab strip scrolls horizontally, and setPostion scrolls it to the selected tab.
        top_recycleview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        top_recycleview.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setPostion(position);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
               // The refresh and load-more callbacks only ask the presenter for data; the results
               // arrive later in refreshData, loadMoreData or onError.
               presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click parameter named adapter hides the field, so the list adapter is
                // reached through the outer instance to read the clicked ListBean's id.
                LauncherUtils.toZhuangXiuRiJiDetails(getActivity(),((ListBean)ZhuangXiuRiJiFragment.this.adapter.getData().get(position)).getId());
            }
        });
        qita_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShowAllCityActivity.class);
                // Request code 8 must match the check in onActivityResult, or the picked city is
                // ignored.
                startActivityForResult(intent,8);
            }
        });
        // Inflated with the list's parent only for layout parameters and not attached
        // (attachToRoot false); refreshData later installs it as the empty view.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    protected void initData() {
        // When hot cities are already stored, tabs are built at once. Otherwise a network fetch
        // starts, and tabs are built when the resulting AddressEvent reaches onEventBus.
        List<Hot_city> list = AddressManage.getInstance().getHotCities();
        if(RuleUtils.isEmptyList(list)){
            CL.e(TAG,"没有地址数据  重新获取");
            AddressManage.getInstance().getAddressFromNet();
        }else {
            CL.e(TAG,"有地址数据  长度为："+list.size());
            createTab(list);
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if(event==null){
            return;
        }
        // The three type checks are separate ifs, so each matching branch runs on the same event.
        if(event instanceof AddressEvent){
            CL.e(TAG,"从地址获取接口中得到了数据");
            List<Hot_city> list = AddressManage.getInstance().getHotCities();
            CL.e(TAG,"从地址获取接口中得到了数据=="+list.size());
            createTab(list);
        }
        if(event instanceof ShouCangEvent){
            ShouCangEvent shouCangEvent = (ShouCangEvent)event;
            setShouCangState(shouCangEvent.id,shouCangEvent.shoucangOrQuXiaoShouCang);
        }
        if(event instanceof ZanEvent){
            ZanEvent zanEvent = (ZanEvent)event;
            setZanState(zanEvent.id,zanEvent.zanOrCancle);
        }

    }

    /**
     * Finds the first row with this id, sets the flag to "1" or "0", moves the count by one and
     * redraws only that row. For example, collect_num 5 with isShouCang true becomes "1" and 6. If
     * no row matches, nothing changes.
     */
    private void setShouCangState(int id,boolean isShouCang){
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean projectBean = adapter.getData().get(i);
            if(projectBean.getId()==id){
                if(isShouCang){
                    projectBean.setIs_collect("1");
                    projectBean.setCollect_num(projectBean.getCollect_num()+1);
                }else {
                    projectBean.setIs_collect("0");
                    projectBean.setCollect_num(projectBean.getCollect_num()-1);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Same in-place update as setShouCangState, applied to the like flag and up_num.
     */
    private void setZanState(int id,boolean isZan){
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean projectBean = adapter.getData().get(i);
            if(projectBean.getId()==id){
                if(isZan){
                    projectBean.setIs_up("1");
                    projectBean.setUp_num(projectBean.getUp_num()+1);
                }else {
                    projectBean.setIs_up("0");
                    projectBean.setUp_num(projectBean.getUp_num()-1);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Each city becomes an unselected TopBean, the tab list is replaced, and tab 0 is selected,
     * which triggers loading for that city.
     */
    private void createTab(List<Hot_city> list) {
        List<TopBean> topBeans = new ArrayList<>();
        // A null or empty list returns before touching the adapter, so existing tabs stay and
        // setPostion(0) never runs on an empty tab list.
        if(RuleUtils.isEmptyList(list)){
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Hot_city hot_city = list.get(i);
            TopBean topBean = new TopBean();
            topBean.isClick = false;
            topBean.city = hot_city.getRegion_name();
            topBeans.add(topBean);
        }
        topAdapter.replaceData(topBeans);
        setPostion(0);
    }
    /**
     * 创建tab所显示的内容
     */
    public static View getTabView(Context context, String tabName) {
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView item_title_tv = view.findViewById(R.id.item_title_tv);
        item_title_tv.setText(tabName);
        return view;
    }
    View noDataView;
    /**
     * The city is stored before autoRefresh, so the refresh callback's presenter.refreshData runs
     * with the new city.
     */
    private void setCity(String city){
        presenter.setCityStr(city);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(Data data) {
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();
        // An empty page clears the old rows and shows noDataView, so a previous city's entries
        // don't remain visible.
        if(RuleUtils.isEmptyList(listBeans)){
           adapter.replaceData(new ArrayList<>());
           adapter.setEmptyView(noDataView);
        }else {
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void loadMoreData(Data data) {
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = data.getList();
        // An empty page only stops the loading indicator and keeps the rows already shown.
        if(RuleUtils.isEmptyList(listBeans)){
            return;
        }
        adapter.addData(listBeans);
    }

    @Override
    public void onError(Object requestType, String errorMessage) {
        // requestType is not examined, so both the refresh and load-more indicators are stopped as
        // failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(mContext, errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CL.e(TAG,"城市选择返回了requestCode:"+requestCode+",resultCode:"+resultCode);
        // Only a successful result from the picker launched with code 8 is handled.
        if (requestCode==8&&resultCode==Activity.RESULT_OK) {
            if(intent!=null){
                String city = intent.getStringExtra("CITY");
                // ID falls back to 0 when the extra is absent; a missing or empty city name
                // returns without any change.
                int id = intent.getIntExtra("ID", 0);
                CL.e(TAG,"城市选择返回了city:"+city+",ID:"+id);
                if(TextUtils.isEmpty(city)){
                    return;
                }
                // A city already in the tabs is just selected. Otherwise it is appended and
                // selected at the last index: with 5 tabs, the new one is index 5.
                int postion = isContinu(city);
                if(postion!=-1){
                    setPostion(postion);
                }else {
                    TopBean topBean = new  TopBean();
                    topBean.isClick = true;
                    topBean.city = city;
                    topBean.id = id;
                    // The bean is added straight into the adapter's list; setPostion's
                    // notifyDataSetChanged then shows it.
                    topAdapter.getData().add(topBean);
                    int index = topAdapter.getData().size()-1;
                    setPostion(index);
                }
            }
        }
    }
    /**
     * Clearing every flag before setting one leaves exactly one tab selected. A full redraw is
     * used because the old selection can be anywhere. postion must be a valid index into the tab
     * list.
     */
    private void setPostion(int postion){
        for (TopBean topBean :topAdapter.getData()){
            topBean.isClick = false;
        }
        topAdapter.getData().get(postion).isClick = true;
        topAdapter.notifyDataSetChanged();
        top_recycleview.scrollToPosition(postion);
        setCity(topAdapter.getData().get(postion).city);
    }
    /**
     * Returns the index of the first tab whose name equals city (case-sensitive), or -1 when there
     * are no tabs, no city or no match.
     */
    private int isContinu(String city){
        if(!RuleUtils.isEmptyList(topAdapter.getData())&&!TextUtils.isEmpty(city)){
            for (int i = 0; i < topAdapter.getData().size(); i++) {
                if(topAdapter.getData().get(i).city.equals(city)){
                    return i;
                }
            }
            return -1;
        }else {
            return -1;
        }
    }
}
