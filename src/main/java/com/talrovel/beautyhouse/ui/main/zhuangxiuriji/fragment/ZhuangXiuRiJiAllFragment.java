/*
 * Shows a pull-to-refresh, pageable list of ListBean entries and keeps it current. Refresh and
 * load-more gestures and city changes go to the presenter. Its results return through refreshData,
 * which replaces the whole list or shows the empty view, and through loadMoreData, which appends.
 * Bus events either restart loading through setCity or patch the matching entry in the adapter's
 * list in place and redraw just that row. A row tap opens the entry's detail page, and an avatar
 * or nickname tap opens a profile page chosen by group_id. All handlers use the adapter and
 * noDataView that initView creates.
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
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.ZhuangXiuRiJiAllPresenter;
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
 * Describe:装修日记 全部
 */

public class ZhuangXiuRiJiAllFragment extends BaseMvpFragment<ZhuangXiuRiJiAllPresenter> implements ZhuangXiuRiJiContract.View {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * The adapter's data list is the one copy of the entries: the set*State methods search it by
     * id, edit the bean and then notify only that position.
     */
    Adapter_RijiNew adapter;
    /**
     * Shown by refreshData when a refresh brings no entries. It is inflated once in initView and
     * reused on every later empty result.
     */
    View noDataView;

    public static final ZhuangXiuRiJiAllFragment newInstance() {
        ZhuangXiuRiJiAllFragment fragment = new ZhuangXiuRiJiAllFragment();
        return fragment;
    }


    @Override
    protected ZhuangXiuRiJiAllPresenter createPresenter() {
        return new ZhuangXiuRiJiAllPresenter();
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

        // Both gestures go through the presenter. Its results come back through refreshData and
        // loadMoreData below, a refused or failed request through onError.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreData(1);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshData();
            }
        });


        //Recycleview
        adapter = new Adapter_RijiNew(mContext);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);
        // Glide's pauseRequests holds both in-progress and pending image loads while the list is
        // dragged or settling. resumeRequests restarts them once scrolling stops.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Images load only while the list is idle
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
            public void onItemClick(BaseQuickAdapter _adapter, View view, int position) {
                // Opens the detail page by the entry's id.
                LauncherUtils.toZhuangXiuRiJiDetails(getActivity(), adapter.getData().get(position).getId());
            }
        });
        // The avatar and the nickname run the same routing. For example, group_id "2" with uid
        // "57" opens DesignerDetailsActivity with the int extra ID=57.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter _adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_head_iv:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("ID", Integer.parseInt(adapter.getData().get(position).getUid()));
                        // getGroup_id() is dereferenced with equals, so each entry needs a
                        // non-null group_id before it can be tapped.
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {
                            //普通用户
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle1);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            //设计师
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle1);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            //现状后服
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle1);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            //商品严选
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle1);
                        }
                        break;

                    case R.id.item_nickname_tv:
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", Integer.parseInt(adapter.getData().get(position).getUid()));
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {
                            //普通用户
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            //设计师
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            //现状后服
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            //商品严选
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;

                }
            }

        });

        // The recycler's parent supplies layout params while attachToRoot is false, so the view
        // stays detached until the adapter shows it as its empty view.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

    }

    @Override
    protected void initData() {
        // The first load takes the same path as a city event: it sets the "全部" filter and ordering
        // "0" on the presenter, then autoRefresh fires onRefresh, which calls
        // presenter.refreshData.
        setCity("全部");
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (event == null)
            return;
        // The instanceof checks are separate ifs, not an else chain, so each matching branch runs
        // for a given event.
        if (event instanceof AddressEvent) {
            CL.e(TAG, "从地址获取接口中得到了数据");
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
        if (event instanceof ReadEvent) {
            setReadState(((ReadEvent) event).getMsg());
        }
        if (event instanceof ZhuangXiuRiJiGuanZhuEvent) {
            setWeiGuanState(((ZhuangXiuRiJiGuanZhuEvent) event).getId(), ((ZhuangXiuRiJiGuanZhuEvent) event).getMsg());
        }
        if (event instanceof CityEvent) {
            setCity(((CityEvent) event).getCityName());
        }
        if (event instanceof RiJiALLOrCityEvent) {
            // getMsg() is dereferenced, so the event must carry a non-null message.
            if (((RiJiALLOrCityEvent) event).getMsg().equals("全部")) {
                setCity("全部");
            } else {
                setCity(((RiJiALLOrCityEvent) event).getMsg());
            }

        }

    }

    /**
     * Only the first entry with this id changes, and an absent id changes nothing. For example,
     * type "1" on an entry with attention_num 5 gives is_attention "1" and 6. Any other type gives
     * "0" and 4.
     */
    private void setWeiGuanState(int id, String type) {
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
     * true marks the entry collected and adds one to collect_num, false unmarks it and subtracts
     * one. The row is redrawn after either branch, and the return stops at the first match.
     */
    private void setShouCangState(int id, boolean shoucangOrQuXiao) {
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
     * Mirrors setShouCangState for likes, using is_up and up_num instead of the collect fields.
     */
    private void setZanState(int id, boolean shoucangOrQuXiao) {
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
     * Each ReadEvent adds one read. The event's message is taken as the entry id, and no flag
     * changes.
     */
    private void setReadState(int id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                listBean.setRead_num(listBean.getRead_num() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void createTab(final List<Hot_city> list) {
        ArrayList<TopBean> mTitles = new ArrayList<>();
        if (RuleUtils.isEmptyList(list))
            return;
        for (Hot_city hot_city : list) {
            TopBean topBean = new TopBean();
            topBean.isClick = false;
            topBean.city = hot_city.getRegion_name();
            mTitles.add(topBean);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    /**
     * Inflates with a null root, so the item's own layout params are not resolved against a
     * parent. It needs only a Context, which is why it can be static.
     */
    public static View getTabView(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView tv = (TextView) view.findViewById(R.id.item_title_tv);
        tv.setText(title);
        return view;
    }

    /**
     * The city and ordering must be set before autoRefresh, because the refresh it triggers reads
     * them. Every city change also resets the ordering to "0".
     */
    private void setCity(String s) {
        presenter.setCityStr(s);
        presenter.setOrderby("0");
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(Data _topic) {
        hindLoadingDialog();
        // The refresh spinner stops as a success before the content is checked, so an empty result
        // still counts as a finished refresh.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = _topic.getList();
        // An empty result replaces the rows with a new empty list, so entries from the previous
        // city or filter disappear before noDataView is shown.
        if (RuleUtils.isEmptyList(listBeans)) {
            adapter.replaceData(new ArrayList<ListBean>());
            adapter.setEmptyView(noDataView);
            return;
        }
        // replaceData swaps the whole list, dropping any pages added earlier by loadMoreData.
        adapter.replaceData(listBeans);
    }

    @Override
    public void loadMoreData(Data _topic) {
        // An empty page only stops the load-more spinner and leaves the current rows untouched. A
        // non-empty page is appended after them.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = _topic.getList();
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        adapter.addData(listBeans);
    }

    /**
     * requestType is not examined, so both the refresh and the load-more indicators are finished
     * as failed before the message is shown as a toast.
     */
    @Override
    public void onError(Object requestType, String errorMessage) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(mContext, errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initImmersionBar() {

    }
}
