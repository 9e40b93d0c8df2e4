/*
 * Shows a paged list of designers for the city picked in a horizontal strip of city tabs. The tabs
 * come from AddressManage's hot cities, either straight away in initData or when an AddressEvent
 * arrives after a network fetch. Selecting a tab, whether by tap, when the strip is first built,
 * or after the city picker returns, marks that tab, passes its city to the presenter and starts a
 * refresh; the results come back through refreshData and loadMoreData. Tapping a row opens the
 * designer's details, and tapping a child view of a row follows or unfollows that designer. The
 * follow callbacks and GuanZhuSheJiShiEvent both update the matching row through setGuanZhuState.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.talrovel.beautyhouse.dbservices.address.bean.Hot_city;
import com.talrovel.beautyhouse.dbservices.address.event.AddressEvent;
import com.talrovel.beautyhouse.event.GuanZhuSheJiShiEvent;
import com.talrovel.beautyhouse.jiaohuServices.GuanZhuHelper;
import com.talrovel.beautyhouse.jiaohuServices.JiaoHuResultCallBack;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.adapter.TopAdapter;
import com.talrovel.beautyhouse.ui.adapter.TopBean;
import com.talrovel.beautyhouse.ui.designer.DesignerPresenter;
import com.talrovel.beautyhouse.ui.designer.adapter.DesignerAdapter;
import com.talrovel.beautyhouse.ui.designer.bean.Data;
import com.talrovel.beautyhouse.ui.designer.bean.ListBean;
import com.talrovel.beautyhouse.ui.designer.contract.DesignerContract;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.designer.yuyuedesigner.YuYueDesignerActivity;
import com.talrovel.beautyhouse.ui.loginandregister.LoginActivity;
import com.talrovel.beautyhouse.user.LoginUtils;
import com.talrovel.beautyhouse.user.UserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DesignerFragment extends BaseMvpFragment<DesignerPresenter> implements DesignerContract.View {

    @BindView(R.id.designer_yuyue)
    TextView designer_yuyue;
    @BindView(R.id.top_recycleview)
    RecyclerView top_recycleview;
    /**
     * Created with the field, so it exists before initData or an event calls createTab.
     */
    TopAdapter topAdapter = new TopAdapter();
    @BindView(R.id.qita_tv)
    TextView qita_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView; setGuanZhuState, refreshData and loadMoreData all use it, so initView
     * must run before any of them.
     */
    DesignerAdapter adapter;
    /**
     * The last refresh response; loadMoreData does not replace it.
     */
    Data data;
    List<String> titles = new ArrayList<>();
 private String is_attention;//是否已关注 0:未关注  1:已关注

    @Override
    protected DesignerPresenter createPresenter() {
        return new DesignerPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_designer;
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

    View noDataView;
    @Override
    public void initView() {
// Booking requires a signed-in user. Without one, the handler shows a message and starts login
// instead of opening the booking screen.
designer_yuyue.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        if (UserHelper.getUser() == null) {
            showMessage(getString(R.string.nologin));
            LoginUtils.login(getActivity());
            return;
        }
        Launcher.openActivity(getActivity(), YuYueDesignerActivity.class);
    }
});
        top_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        top_recycleview.setAdapter(topAdapter);

        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setPostion(position);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData(1);
            }
        });

        adapter = new DesignerAdapter();
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the fragment's adapter field, not from the callback
                // parameter. Its id is narrowed to int and sent under the "ID" key.
                ListBean bean = DesignerFragment.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("ID",(int)bean.getId());
                Launcher.openActivity(getActivity(),DesignerDetailsActivity.class,bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserHelper.getUser()==null){
                    ToastUtil.showMessage(getActivity(),R.string.nologin);
                    Launcher.openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // The row's follow flag is changed only in the success callbacks, through
                // setGuanZhuState. On failure, only the message is shown and the row keeps its old
                // state.
                is_attention = DesignerFragment.this.adapter.getData().get(position).getIs_attention();
                final int id = (int) DesignerFragment.this.adapter.getData().get(position).getId();
                // A missing flag or "0" takes the follow path; any other value goes to unfollow.
                if (TextUtils.isEmpty(is_attention) || is_attention.equals("0")){
                  GuanZhuHelper.guanZhuSheJiShi(getActivity(),id, new JiaoHuResultCallBack() {
                      @Override
                      public void jiaohuOK(String msg) {
                          showMessage(msg);
                        setGuanZhuState(id,true);
                      }

                      @Override
                      public void jiaohuFaild(String msg) {
                       showMessage(msg);
                      }
                  });
                }else {
                    // Unfollowing also passes the row's is_designer value to the helper.
                    GuanZhuHelper.quxiaoGuanZhuSheJiShi(getActivity(), id, DesignerFragment.this.adapter.getData().get(position).getIs_designer(), new JiaoHuResultCallBack() {
                        @Override
                        public void jiaohuOK(String msg) {
                            showMessage(msg);
                            setGuanZhuState(id,false);
                        }

                        @Override
                        public void jiaohuFaild(String msg) {
                            showMessage(msg);
                        }
                    });
                }
            }
        });

        qita_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShowAllCityActivity.class);
                // Request code 8 is the one onActivityResult checks for the picker's answer.
                startActivityForResult(intent,8);
            }
        });
        // Inflated with the list's parent for layout params but not attached, so refreshData can
        // later set it as the adapter's empty view.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

    }

    private void setCity(String city) {
        // The city is stored in the presenter before autoRefresh, so the refresh that autoRefresh
        // starts through onRefresh already uses the new city.
        presenter.setCityStr(city);

        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void initData() {
        List<Hot_city> hotCities = AddressManage.getInstance().getHotCities();
        // When no hot cities are cached, a network fetch is started and the tabs are built later,
        // when its AddressEvent reaches onEventBus.
        if (RuleUtils.isEmptyList(hotCities)) {
            CL.e(TAG, "没有地址数据  重新获取");
            AddressManage.getInstance().getAddressFromNet();
        } else {
            CL.e(TAG, "有地址数据  长度为：" + hotCities.size());

            createTab(hotCities);
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) return;
        if (event instanceof AddressEvent) {
            CL.e(TAG, "从地址获取接口中得到了数据");
            List<Hot_city> hotCities = AddressManage.getInstance().getHotCities();
            CL.e(TAG, "从地址获取接口中得到了数据==" + hotCities.size());

            // Rebuilding the tabs selects the first tab again and refreshes the list, even if
            // another city was chosen before.
            createTab(hotCities);
        }else if (event instanceof GuanZhuSheJiShiEvent){
            GuanZhuSheJiShiEvent guanzhuEvent = (GuanZhuSheJiShiEvent) event;
            int id = guanzhuEvent.getId();
            // The event's flag chooses the state: true marks the designer as followed ("1"), false
            // as not followed ("0").
            if (guanzhuEvent.isOkOrCancle()){
                setGuanZhuState(id,true);
            }else {
                setGuanZhuState(id,false);
            }
        }
    }

    /**
     * Scans the loaded rows for the first one whose id matches and redraws only that row. If the
     * designer is not in the loaded pages, nothing changes.
     */
    private void setGuanZhuState(int id,boolean okOrCancel) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = DesignerFragment.this.adapter.getData().get(i);
            if (listBean.getId() == id){
                CL.e(TAG,"改变状态");
                if (okOrCancel){
                    listBean.setIs_attention("1");
                }else {
                    listBean.setIs_attention("0");
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void createTab(List<Hot_city> hotCities) {
        List<TopBean> topBeans = new ArrayList<>();
        // An empty or missing list returns early and leaves the existing tabs as they are.
        if (RuleUtils.isEmptyList(hotCities)) return;
        for (Hot_city hotCity : hotCities) {
            TopBean topBean = new TopBean();
            topBean.isClick = false;
            topBean.city = hotCity.getRegion_name();
            topBeans.add(topBean);
        }
        // All tabs are replaced unselected; setPostion(0) then selects the first one and starts a
        // refresh. The hot-city tabs carry no id, unlike tabs added from the picker.
        topAdapter.replaceData(topBeans);
        setPostion(0);
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void refreshData(Data data1) {
        this.data = data1;
        // The refresh is reported as finished successfully even when the page is empty.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> list = data.getList();
        // An empty first page clears the old rows and shows noDataView.
        if (RuleUtils.isEmptyList(list)) {
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(noDataView);
            return;
        }
        adapter.replaceData(list);
    }

    @Override
    public void loadMoreData(Data data) {
        List<ListBean> list = data.getList();
        smartRefreshLayout.finishLoadMore(true);
        // An empty page only ends the load-more animation and leaves the rows as they are.
        if (RuleUtils.isEmptyList(list)) {
            return;
        }
        adapter.addData(list);
    }

    @Override
    public void showError(String message) {
        // Both indicators are stopped because the error may come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(getActivity(), message);
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the picker returns "CITY"="X" with "ID"=5. If X is not among the tabs, a tab
        // for X with id 5 is appended and selected. If X is already at index 2, setPostion(2) runs
        // instead. An empty city is ignored, and a missing ID defaults to 0.
        if (requestCode == 8){
            if (resultCode == Activity.RESULT_OK){
                if (data != null){
                    String city = data.getStringExtra("CITY");
                    int id = data.getIntExtra("ID", 0);
                    CL.e(TAG,"城市选择返回了city:"+city+",ID:"+id);
                    if (TextUtils.isEmpty(city)) return;
                    int continu = isContinu(city);
                    if (continu == -1){
                        TopBean topBean = new TopBean();
                        topBean.isClick = true;
                        topBean.city = city;
                        topBean.id = id;
                        // The tab is added straight to the adapter's data list; the full redraw in
                        // setPostion makes it appear.
                        topAdapter.getData().add(topBean);
                        setPostion(topAdapter.getData().size()-1);
                    }else {
                        setPostion(continu);
                    }

                }
            }
        }
    }

    /**
     * The position must be a valid index into the tabs, or get throws. Every tab is cleared first
     * so that exactly one stays marked. The strip is then redrawn and scrolled, and the chosen
     * city is passed to setCity, which starts a refresh.
     */
    private void setPostion(int position) {
       for(TopBean topBean:topAdapter.getData()){
           topBean.isClick = false;
       }
        TopBean topBean = topAdapter.getData().get(position);
        topBean.isClick = true;
        topAdapter.notifyDataSetChanged();
        top_recycleview.scrollToPosition(position);
        setCity(topAdapter.getData().get(position).city);
    }

    /**
     * Returns the index of the first tab whose city equals the given name exactly, for example 1
     * for "B" in [A, B, B]. It returns -1 when there is no match, no tabs or an empty name.
     */
    private int isContinu(String city) {
        if(RuleUtils.isEmptyList(topAdapter.getData())||TextUtils.isEmpty(city))return -1;
        for (int i = 0; i < topAdapter.getData().size(); i++) {
            TopBean topBean = topAdapter.getData().get(i);
            if (topBean.city.equals(city)){
                return i;
            }
        }
        return -1;
    }
}
