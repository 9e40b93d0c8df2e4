/*
 * Shows a pull-to-refresh, load-more list of ListBean entries whose loading is handled by
 * ZhuangXiuRiJiNewPresenter. Refresh and load-more gestures call into the presenter, which answers
 * through refreshData, loadMoreData or onError to replace, append to or close the adapter's list.
 * Event-bus events either patch one row in place (collect, like, read and follow counters) or
 * change the city filter, and a filter change resets the ordering and starts a new refresh.
 * Tapping a row opens its details, while tapping its avatar or nickname opens a profile screen
 * chosen by the row's group id.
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
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.ZhuangXiuRiJiNewPresenter;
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

public class ZhuangXiuRiJiNewFragment extends BaseMvpFragment<ZhuangXiuRiJiNewPresenter> implements ZhuangXiuRiJiContract.View {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView; its data list is the only copy of the rows, so the state setters below
     * edit items in it directly and then notify the changed position.
     */
    Adapter_RijiNew adapter;
    /**
     * Placeholder shown by the adapter when a refresh returns no rows; it is built once in
     * initView and reused.
     */
    View noDataView;

    public final static ZhuangXiuRiJiNewFragment newInstance() {
        ZhuangXiuRiJiNewFragment fragment = new ZhuangXiuRiJiNewFragment();
        return fragment;
    }

    @Override
    protected ZhuangXiuRiJiNewPresenter createPresenter() {
        return new ZhuangXiuRiJiNewPresenter();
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
        // The refresh gesture hands off to presenter.refreshData(), and the load-more gesture to
        // presenter.loadMoreData(1). The presenter's answer arrives later through the View
        // callbacks at the end of this class.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });
        adapter = new Adapter_RijiNew(mContext);

        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, 0, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);

        // Glide image requests are paused while the list is being dragged or flung and resumed
        // once scrolling goes idle, so images load only while the list is still.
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
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Uses the fragment's adapter field; the row's id is the only value passed to the
                // details screen.
                LauncherUtils.toZhuangXiuRiJiDetails(getActivity(), adapter.getData().get(position).getId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_head_iv:
                        Bundle bundle = new Bundle();
                        // The uid must be a decimal integer string, because Integer.parseInt
                        // throws NumberFormatException on anything else. The parsed value travels
                        // under the key "ID".
                        bundle.putInt("ID", Integer.parseInt(ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getUid()));
                        // Group id "1" to "4" each pick one profile activity. Any other value
                        // opens nothing, but the bundle has still been built.
                        if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("1")) {//1:用户;2:设计师;3:现状户型 4:商品严选
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                    // Does the same as the avatar case. The bundle variable declared in the first
                    // case stays in scope across the switch, so here it is only reassigned.
                    case R.id.item_nickname_tv:
                        bundle = new Bundle();
                        bundle.putInt("ID", Integer.parseInt(ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getUid()));
                        if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("1")) {//1:用户;2:设计师;3:现状户型 4:商品严选
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (ZhuangXiuRiJiNewFragment.this.adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }

            }
        });

        // Inflating against the RecyclerView's parent without attaching gives the view that
        // parent's layout params while leaving it unattached, ready for setEmptyView.
        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);
    }



    @Override
    protected void initData() {
        // The first load uses "全部", the same city string that RiJiALLOrCityEvent is compared
        // against below.
        setCity("全部");
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A null event is ignored. Each check after this is a separate if, so an event is handled
        // by every branch whose type it matches.
        if (event == null) {
            return;
        }
        if (event instanceof AddressEvent) {
            CL.e(TAG, "从地址获取接口中得到了数据");
            // Reads the hot-city list from the AddressManage singleton and logs how many entries
            // it has before passing it to createTab.
            List<Hot_city> hotCities = AddressManage.getInstance().getHotCities();
            CL.e(TAG, "从地址获取接口中得到了数据==" + hotCities.size());
            createTab(hotCities);
        }

        if (event instanceof ShouCangEvent) {
            ShouCangEvent shouCangEvent = (ShouCangEvent) event;
            setShouCangState(shouCangEvent.id, shouCangEvent.shoucangOrQuXiaoShouCang);
        }

        if (event instanceof ZanEvent) {
            ZanEvent zanEvent = (ZanEvent) event;
            setZanState(zanEvent.id, zanEvent.zanOrCancle);
        }

        if (event instanceof ReadEvent) {
            ReadEvent readEvent = (ReadEvent) event;
            setReadState(readEvent.getMsg());
        }

        if (event instanceof ZhuangXiuRiJiGuanZhuEvent) {
            ZhuangXiuRiJiGuanZhuEvent weiguanEvent = (ZhuangXiuRiJiGuanZhuEvent) event;
            setWeiGuanState(weiguanEvent.getId(), weiguanEvent.getMsg());
        }

        if (event instanceof CityEvent) {
            CityEvent weiguanEvent = (CityEvent) event;
            setCity(weiguanEvent.getCityName());
        }

        // Either branch ends in setCity with the event's message as the city string.
        if (event instanceof RiJiALLOrCityEvent) {
            if (((RiJiALLOrCityEvent) event).getMsg().equals("全部")) {
                setCity("全部");
            } else {
                setCity(((RiJiALLOrCityEvent) event).getMsg());
            }
        }
    }

    /**
     * A msg of "1" marks the entry as followed and adds one to attention_num, and any other string
     * unfollows and subtracts one. Only the first row with a matching id changes, because the loop
     * returns there, and an id not in the list changes nothing.
     */
    private void setWeiGuanState(int id, String msg) {
        for (int i = 0; i < adapter.getData().size(); i++) {//刷新单个子条目
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                if (msg.equals("1")) {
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
     * Example: a row with collect_num 5 becomes is_collect "1" with 6 when the flag is true, or
     * is_collect "0" with 4 when it is false. Only that position is redrawn.
     */
    private void setShouCangState(int id, boolean shoucangOrQuXiao) {
        for (int i = 0; i < adapter.getData().size(); i++) {//刷新单个子条目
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
     * Works the same way as setShouCangState but on is_up and up_num. The flag chooses like (+1)
     * or unlike (-1).
     */
    private void setZanState(int id, boolean shoucangOrQuXiao) {
        for (int i = 0; i < adapter.getData().size(); i++) {//刷新单个子条目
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
     * Only ever increments read_num, so each ReadEvent for an id on screen adds exactly one view.
     */
    private void setReadState(int id) {
        for (int i = 0; i < adapter.getData().size(); i++) {//刷新单个子条目
            ListBean listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                listBean.setRead_num(listBean.getRead_num() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }


    private void createTab(List<Hot_city> hotCities) {
        ArrayList<TopBean> tabList = new ArrayList<>();
        // An empty hot-city list returns before any TopBean is built.
        if (RuleUtils.isEmptyList(hotCities)) {
            return;
        }
        // Each hot city becomes one unselected TopBean whose city is the region name.
        for (Hot_city hs : hotCities) {
            TopBean topBean = new TopBean();
            topBean.isClick = false;
            topBean.city = hs.getRegion_name();
            tabList.add(topBean);
        }

    }


    @Override
    public void initImmersionBar() {

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    /**
     * Each call inflates a new tab view with no parent and sets its title text to mTitles.
     */
    public static View getTabView(Context context, String mTitles) {
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView txt_title = (TextView) view.findViewById(R.id.item_title_tv);
        txt_title.setText(mTitles);

        return view;
    }

    /**
     * The city and the order "0" must be set on the presenter before autoRefresh. autoRefresh
     * fires the onRefresh listener, so the reload that follows reads the new filter. The method
     * needs presenter and smartRefreshLayout to be non-null.
     */
    private void setCity(String trim) {
        presenter.setCityStr(trim);
        presenter.setOrderby("0");
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void refreshData(Data data) {
        // Closes the refresh header as successful before updating the rows, so the header closes
        // even when the list comes back empty.
        hindLoadingDialog();
        smartRefreshLayout.finishRefresh(true);

        List<ListBean> list = data.getList();
        // An empty or missing list clears the old rows and shows noDataView. A non-empty list
        // replaces the current rows completely.
        if (RuleUtils.isEmptyList(list)) {
            adapter.replaceData(new ArrayList<>());
            adapter.setEmptyView(noDataView);
        } else {
            adapter.replaceData(list);
        }


    }

    @Override
    public void loadMoreData(Data data) {
        // Finishes the load-more footer as successful first. An empty page then leaves the current
        // rows unchanged, and a non-empty page is appended after them.
        smartRefreshLayout.finishLoadMore(true);

        List<ListBean> list = data.getList();
        if (RuleUtils.isEmptyList(list)) {
            return;
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onError(Object requestType, String errorMessage) {
        // Both the refresh and the load-more indicators are finished as failed, because either
        // gesture may be the one waiting. The error text is then shown as a toast.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(mContext, errorMessage);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
