/*
 * Shows a scrolling list of renovation diary entries filtered by city, with pull-to-refresh and
 * load-more handled by the presenter. setCity stores the city and a reset order value on the
 * presenter, then starts an automatic refresh, so every filter change reloads the list from
 * scratch. Event-bus messages patch flags and counters on matching list items in place, so the
 * list matches actions taken on other screens without a reload. Tapping a row opens the diary
 * detail. Tapping the avatar or nickname opens a profile screen chosen by the item's group id.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.AddressManage;
import com.talrovel.beautyhouse.dbservices.address.bean.Hot_city;
import com.talrovel.beautyhouse.dbservices.address.event.AddressEvent;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.event.CityEvent;
import com.talrovel.beautyhouse.event.ReadEvent;
import com.talrovel.beautyhouse.event.RiJiALLOrCityEvent;
import com.talrovel.beautyhouse.event.ShouCangEvent;
import com.talrovel.beautyhouse.event.ZanEvent;
import com.talrovel.beautyhouse.event.ZhuangXiuRiJiGuanZhuEvent;
import com.talrovel.beautyhouse.ui.adapter.TopBean;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.ZhuangXiuRiJiJingPresenter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter.Adapter_RijiNew;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.contract.ZhuangXiuRiJiContract;
import com.talrovel.beautyhouse.utils.LauncherUtils;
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

/**
 * 装修日记列表Fragment
 */
public class ZhuangXiuRiJiJingFragment extends BaseMvpFragment<ZhuangXiuRiJiJingPresenter> implements ZhuangXiuRiJiContract.View {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the list items; every state update below reads and changes adapter.getData() directly
     * and then notifies the changed row.
     */
    Adapter_RijiNew adapter;
    /**
     * Inflated once in initView and handed to the adapter as its empty view whenever a refresh
     * returns no items.
     */
    View noDataView;

    /**
     * Takes no arguments. The city filter is set on the presenter later, by initData and by
     * events, not through the fragment's arguments.
     */
    public static final ZhuangXiuRiJiJingFragment newInstance() {
        ZhuangXiuRiJiJingFragment fragment = new ZhuangXiuRiJiJingFragment();
        return fragment;
    }

    @Override
    protected ZhuangXiuRiJiJingPresenter createPresenter() {
        return new ZhuangXiuRiJiJingPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhuangxiuriji_all;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {

        // Refresh results come back through refreshData and load-more results through
        // loadMoreData. Each one stops its own indicator; onError, for a refused or failed
        // request, stops both.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The same fixed argument is passed on every load-more; the fragment keeps no page
                // counter of its own.
                presenter.loadMoreData(1);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Takes no arguments and relies on the city and order already stored on the
                // presenter by setCity.
                presenter.refreshData();

            }
        });


        adapter = new Adapter_RijiNew(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);
        // Pauses Glide image requests while the list is dragged or flinging and resumes them once
        // scrolling is idle, so image loading does not compete with scrolling.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入装修日记详情
                LauncherUtils.toZhuangXiuRiJiDetails(getActivity(), ZhuangXiuRiJiJingFragment.this.adapter.getData().get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The avatar and nickname fall through to the same handling and open the same
                    // profile screen.
                    case R.id.item_head_iv://进入用户详情页
                    case R.id.item_nickname_tv://进入用户详情页
                        Bundle bundle = new Bundle();
                        // The uid string is converted with Integer.parseInt, so a non-numeric uid
                        // throws NumberFormatException before any screen opens.
                        bundle.putInt("ID", Integer.parseInt(ZhuangXiuRiJiJingFragment.this.adapter.getData().get(position).getUid()));
                        // Group id "1" opens UserDetailsActivity, "2" DesignerDetailsActivity, "3"
                        // XianZhuangHouFuDetailsActivity and "4" ShangPinYanXuanDetailsActivity,
                        // all with the same ID bundle; any other value opens nothing.
                        if (ZhuangXiuRiJiJingFragment.this.adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiJingFragment.this.adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiJingFragment.this.adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiJingFragment.this.adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    default:
                        break;
                }

            }
        });

        // The parent is passed only for layout parameters and attachToRoot is false, so the view
        // is not added to the layout here; the adapter shows it through setEmptyView.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }

    @Override
    protected void initData() {
        //首次进去是查的全部数据
        setCity( "全部");
    }


    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
        if (event instanceof AddressEvent) {
            CL.e(TAG, "从地址获取接口中得到了数据");
            // The city list is read from the AddressManage singleton, not from the event object,
            // which only signals that address data is available.
            List<Hot_city> list = AddressManage.getInstance().getHotCities();
            CL.e(TAG, "从地址获取接口中得到了数据==" + list.size());
            //创建顶部tablayout数据
            createTab(list);
        }
        //收藏
        if (event instanceof ShouCangEvent) {
            setShouCangState(((ShouCangEvent) event).id, ((ShouCangEvent) event).shoucangOrQuXiaoShouCang);
        }
        //点赞
        if (event instanceof ZanEvent) {
            setZanState(((ZanEvent) event).id, ((ZanEvent) event).zanOrCancle);
        }
        //浏览
        if (event instanceof ReadEvent) {
            setReadState(((ReadEvent) event).getMsg());
        }
        //关注
        if (event instanceof ZhuangXiuRiJiGuanZhuEvent) {
            setWeiGuanState(((ZhuangXiuRiJiGuanZhuEvent) event).getId(), ((ZhuangXiuRiJiGuanZhuEvent) event).getMsg());
        }
        //按城市筛选
        if (event instanceof CityEvent) {
            setCity( ((CityEvent) event).getCityName());
        }
        //“全部” “按地域”的点击筛选
        if (event instanceof RiJiALLOrCityEvent) {
            if (((RiJiALLOrCityEvent) event).getMsg().equals("全部")) {
                setCity( "全部");
            } else {
                setCity(((RiJiALLOrCityEvent) event).getMsg() );
            }
        }
    }

    /**
     * 关注的状态设置
     */
    private void setWeiGuanState(int id, String type) {
        // Scans linearly and updates only the first item whose id matches, then returns. If no
        // item matches, nothing changes. For example, type "1" with attention_num 5 sets
        // is_attention to "1" and the count to 6; any other type string sets "0" and 4. The count
        // is not clamped at zero.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                if (type.equals("1")) {
                    listBean.setIs_attention("1");
                    listBean.setAttention_num(listBean.getAttention_num() + 1);
                    adapter.notifyItemChanged(i);
                } else {
                    listBean.setIs_attention("0");
                    listBean.setAttention_num(listBean.getAttention_num() - 1);
                    adapter.notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * 收藏的状态设置
     */
    private void setShouCangState(int id, boolean shoucangOrQuXiao) {
        // Works the same way as the follow update: true with collect_num 3 gives is_collect "1"
        // and 4, false gives "0" and 2. Only the matching row is redrawn, through
        // notifyItemChanged.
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
     * 赞的状态设置
     */
    private void setZanState(int id, boolean shoucangOrQuXiao) {
        // Works the same way for likes: true with up_num 10 gives is_up "1" and 11, false gives
        // "0" and 9. The count is changed locally and not re-fetched.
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

    /**
     * 浏览的状态设置
     */
    private void setReadState(int id) {
        // There is no undo case for views; each ReadEvent for a listed id adds one to read_num, so
        // two events for the same id add two.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                listBean.setRead_num(listBean.getRead_num() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 从地址获取接口中得到了数据后，创建顶部tab数据
     */
    private void createTab(List<Hot_city> list) {
        ArrayList<TopBean> topBeans = new ArrayList<>();

        // When RuleUtils reports the city list empty, returns before any TopBean is built.
        // Otherwise, each hot city becomes one unselected entry labelled with its region name.
        if (RuleUtils.isEmptyList(list)) {
            return;
        } else {
            for (Hot_city hot_city : list) {
                TopBean topBean = new TopBean();
                topBean.isClick = false;
                topBean.city = hot_city.getRegion_name();
                topBeans.add(topBean);
            }

        }

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }


    /**
     * 带标题的Tab
     *
     * @param context 上下文
     * @param str     标题
     */
    public static View getTabView(Context context, String str) {
        // Static, so it can build a tab view without a fragment instance. With a null root, the
        // layout_ attributes on the XML root view are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView tab_item_title_tv = view.findViewById(R.id.item_title_tv);
        tab_item_title_tv.setText(str);
        return view;
    }

    /**
     * 赋值查询数据的地域，并刷新界面
     */
    private void setCity(String city) {
        // The order value is reset to "0" on every city change. autoRefresh then fires the
        // onRefresh listener set in initView, which calls presenter.refreshData with the new city.
        presenter.setCityStr(city);
        presenter.setOrderby("0");
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(Data data) {
        // Stops the refresh indicator as successful before looking at the data, so it ends even
        // when the result is empty.
        hindLoadingDialog();
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();
        //如果获取到的数据源为空
        if (RuleUtils.isEmptyList(listBeans)) {
            // Replacing with an empty list clears rows left from the previous city before the
            // no-data view is shown; without it, stale items would stay visible under the new
            // filter.
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(noDataView);
            return;
        } else {
            adapter.replaceData(listBeans);
        }
    }

    @Override
    public void loadMoreData(Data data) {
        // An empty page only stops the load-more indicator and keeps the rows already shown. A
        // non-empty page is appended after them with addData.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = data.getList();
        //如果获取到的数据源为空
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        } else {
            adapter.addData(listBeans);
        }
    }

    @Override
    public void onError(Object requestType, String errorMessage) {
        // Both indicators are stopped as failed because requestType is not examined, so the
        // fragment does not know whether a refresh or a load-more failed. The message is then
        // shown as a toast.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(mContext, errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no request code is handled in this fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initImmersionBar() {

    }
}
