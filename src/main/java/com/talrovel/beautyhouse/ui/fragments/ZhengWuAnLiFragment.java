/*
 * Shows a pull-to-refresh list of whole-house cases under a collapsing header with four filter
 * tabs, an option grid and a nested category list. initView wires the refresh listener, row
 * clicks, the category adapter over allList and the app-bar state, then gives title and id to the
 * presenter and requests the category tree. The presenter answers through the contract methods
 * refreshData, loadMoreData, loadData and onError, which update the case list, the cached tab
 * options and the grid. Choices in the category list call presenter.mySearch with a type number
 * and an option id, where -1 means the whole category.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.adapter.ZhengWuAnLiTypeAdapter;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.ZhengWuAnLiPresenter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.NewZhengWuAnLiAdapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.SelectAdapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.adapter.TypeAdapter;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.TypeData;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.bean.ZhengWuTypeDataResponse;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.contract.ZhengWuAnLiContract;
import com.talrovel.beautyhouse.utils.AppBarStateChangeListener;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Acts as the contract View; every presenter call here goes through the instance that
 * createPresenter returns.
 */
public class ZhengWuAnLiFragment extends BaseMvpFragment<ZhengWuAnLiPresenter> implements ZhengWuAnLiContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Each of the four tabs has a position, title and bottom view. setState clears all twelve of
     * these views, and onClick then selects the three views of the tapped tab.
     */
    @BindView(R.id.item_title_postion_tv_1)
    TextView itemTitlePostionTv1;
    @BindView(R.id.item_title_tv_1)
    TextView itemTitleTv1;
    @BindView(R.id.item_bottom_tv_1)
    TextView itemBottomTv1;
    @BindView(R.id.item_title_postion_tv_2)
    TextView itemTitlePostionTv2;
    @BindView(R.id.item_title_tv_2)
    TextView itemTitleTv2;
    @BindView(R.id.item_bottom_tv_2)
    TextView itemBottomTv2;
    @BindView(R.id.item_title_postion_tv_3)
    TextView itemTitlePostionTv3;
    @BindView(R.id.item_title_tv_3)
    TextView itemTitleTv3;
    @BindView(R.id.item_bottom_tv_3)
    TextView itemBottomTv3;
    @BindView(R.id.item_title_postion_tv_4)
    TextView itemTitlePostionTv4;
    @BindView(R.id.item_title_tv_4)
    TextView itemTitleTv4;
    @BindView(R.id.item_bottom_tv_4)
    TextView itemBottomTv4;
    /**
     * Its collapse state decides whether rl_sx shows, through the listener added in initView.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Lists the category tree in allList. addSelectList also shows or hides it.
     */
    @BindView(R.id.select_type_rv)
    RecyclerView select_type_rv;
    /**
     * Visible only while the app bar is collapsed. Tapping it expands the bar again.
     */
    @BindView(R.id.rl_sx)
    RelativeLayout rl_sx;

    /**
     * Feeds the three-column option grid show_type_rv.
     */
    TypeAdapter showTypeAdapter;
    SelectAdapter selectAdapter;

    private String TAG = ZhengWuAnLiFragment.class.getSimpleName();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.show_type_rv)
    RecyclerView show_type_rv;
    /**
     * Holds at most one entry per getType() value and is kept sorted by sortType. showPop checks
     * the grid options that match these entries.
     */
    ArrayList<TypeData> selectList = new ArrayList<>();
    /**
     * Caches the options for each tab. loadData fills these lists through addList, and showPop
     * reads them to decide whether a fetch is needed.
     */
    List<TypeData> fenggeList = new ArrayList<>();
    List<TypeData> huxingList = new ArrayList<>();
    List<TypeData> mianjiList = new ArrayList<>();
    List<TypeData> fabuzheList = new ArrayList<>();
    private ZhengWuAnLiTypeAdapter zhengWuAnLiTypeAdapter;
    @BindView(R.id.zhengwu_head_ll)
    LinearLayout zhengwu_head_ll;


    /**
     * The label of the tab last opened through showPop. onClick uses it to detect a second tap on
     * a tab whose grid is already open.
     */
    String selectType;
    /**
     * Passed unchanged, together with id, to presenter.setFrom at the end of initView.
     */
    String title = "";
    int id = 0;

    /**
     * The category tree, shared by reference with zhengWuAnLiTypeAdapter. It is therefore changed
     * in place and followed by a notify call, never reassigned.
     */
    List<ZhengWuTypeDataResponse.DataBean> allList = new ArrayList<>();

    /**
     * Backs the case list. refreshData replaces its rows and loadMoreData appends to them.
     */
    NewZhengWuAnLiAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_zhengwuanli02;
    }

    @Override
    protected ZhengWuAnLiPresenter createPresenter() {
        return new ZhengWuAnLiPresenter();
    }

    @Override
    public void initImmersionBar() {
        // Pads top_view under the status bar and uses a white navigation bar with dark icons and
        // dark status-bar text.
        ImmersionBar.with(this)
                .titleBar(R.id.top_view)  //解决状态栏和布局重叠问题，任选其一
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f) //导航栏图标深色不是加色
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        // Both gestures only ask the presenter. Their spinners are stopped later, either by
        // refreshData or loadMoreData on success or by onError on failure.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The argument 1 is passed to the presenter as it stands.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();
            }
        });

        adapter = new NewZhengWuAnLiAdapter();
        // The position indexes adapter.getData(), so the detail screen opens for the row as it is
        // currently loaded.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                LauncherUtils.toZhengWuDetails((Activity) mContext, adapter.getData().get(position).getId());
            }
        });
        // The avatar and the name route the same way. A group_id of "1" to "4" picks one of four
        // detail screens, publish_id goes along as "ID", and any other group_id opens nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_head_iv:
                        Bundle bundle1 = new Bundle();
                        // Integer.parseInt throws NumberFormatException if publish_id is null or
                        // not numeric, so both branches rely on the server sending digits.
                        bundle1.putInt("ID", Integer.parseInt(adapter.getData().get(position).getPublish_id()));
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle1);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle1);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle1);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle1);
                        }
                        break;
                    case R.id.item_name_tv:
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", Integer.parseInt(adapter.getData().get(position).getPublish_id()));
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        // Separates rows with a white divider 15dp thick, converted to pixels by
        // GlideTools.dip2px.
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, GlideTools.dip2px(15), getResources().getColor(R.color.white)));
        recycleview.setAdapter(adapter);
        // Pauses Glide image requests while the list moves and resumes them once it is idle, so
        // images are not loaded for rows that are only scrolling past.
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //处于闲置状态 重新加载图片
                    activityIsHave();
                    Glide.with(recycleview.getContext()).resumeRequests();
                } else {
                    activityIsHave();
                    Glide.with(recycleview.getContext()).pauseRequests();
                }
            }
        });

        // A three-column grid that stays hidden until showPop makes it visible.
        show_type_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        showTypeAdapter = new TypeAdapter();
        show_type_rv.setAdapter(showTypeAdapter);

        LinearLayoutManager typelinearLayoutManager = new LinearLayoutManager(mContext);
        typelinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        select_type_rv.setLayoutManager(typelinearLayoutManager);

        // Gets allList itself, so later changes to allList appear once the adapter is notified.
        zhengWuAnLiTypeAdapter = new ZhengWuAnLiTypeAdapter(mContext, R.layout.item_zhengwuanli_type, allList);
        select_type_rv.setAdapter(zhengWuAnLiTypeAdapter);
        // p_pos is the category row and pos is the child inside it. For p_pos=1 and pos=2, row 1
        // loses its "all" check, child 2 is checked and its siblings are unchecked. Then
        // mySearch(tye, id) runs, or mySearch(tye, -1) when the child's name is "全部".
        zhengWuAnLiTypeAdapter.setItemClicklistener(new ZhengWuAnLiTypeAdapter.itemClickListenerInterface() {
            @Override
            public void doSele(int id, int tye, int pos, int p_pos, String name) {
                allList.get(p_pos).setCheck(false);

                for (int x = 0; x < allList.get(p_pos).getChild().size(); x++) {
                    if (x == pos) {
                        allList.get(p_pos).getChild().get(x).setCheck(true);
                    } else {
                        allList.get(p_pos).getChild().get(x).setCheck(false);
                    }
                }
                // Only the touched category row is redrawn.
                zhengWuAnLiTypeAdapter.notifyItemChanged(p_pos);
                if (name.equals("全部")) {
                    presenter.mySearch(tye, -1);
                } else {
                    presenter.mySearch(tye, id);
                }
            }
        });
        // A tap on tv_all checks the row and clears every child in it. Rows 0 to 3 then search
        // types 1 to 4 with id -1. A higher row only updates the checks and sends no search.
        zhengWuAnLiTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_all) {
                    allList.get(position).setCheck(true);
                    for (int x = 0; x < allList.get(position).getChild().size(); x++) {
                        allList.get(position).getChild().get(x).setCheck(false);
                    }
                    zhengWuAnLiTypeAdapter.notifyDataSetChanged();
                    if (position == 0) {//风格
                        presenter.mySearch(1, -1);
                    } else if (position == 1) {//户型
                        presenter.mySearch(2, -1);
                    } else if (position == 2) {//面积
                        presenter.mySearch(3, -1);
                    } else if (position == 3) {//发布者
                        presenter.mySearch(4, -1);
                    }
                }
            }
        });


        // Only the fully expanded and fully collapsed states change rl_sx. Any other state leaves
        // its visibility as it was.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    rl_sx.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rl_sx.setVisibility(View.VISIBLE);
                }
            }
        });
        // The presenter receives title and id before the category request starts. The first case
        // list is requested by initData through autoRefresh.
        presenter.setFrom(title, id);
        getData();
    }

    /**
     * Requests the category tree and appends it to allList rather than replacing it, then
     * refreshes the category list.
     */
    private void getData() {
        RequestParams params = new RequestParams("https://backend.example/api/Wholehouse/wholeHouseType");
        XHttp.get(params, ZhengWuTypeDataResponse.class, new RequestCallBack<ZhengWuTypeDataResponse>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ZhengWuTypeDataResponse result) {

                // Only status 1 is applied. Any other status leaves allList unchanged, with no
                // message.
                if (result.status == 1) {
                    activityIsHave();
                    allList.addAll(result.getData());
                    for (int x = 0; x < allList.size(); x++) {
                        // Removes children named "全部" so each row holds only concrete options.
                        // Choosing the whole category goes through the row's tv_all control
                        // instead.
                        for (int y = 0; y < allList.get(x).getChild().size(); y++) {
                            if (allList.get(x).getChild().get(y).getDict_name().equals("全部")) {
                                allList.get(x).getChild().remove(y);
                            }
                        }
                    }
                    // A full refresh is used because every row may have changed.
                    zhengWuAnLiTypeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // A failure is only logged, and the category list keeps whatever it already held.
                CL.e(TAG, "请求的错误：" + errorInfo);
            }
        }, "https://backend.example/api/Wholehouse/wholeHouseType");
    }

    /**
     * Replaces any entry that has the same getType, sorts by sortType, and sends the result to
     * selectAdapter and the presenter. For example, adding B (type x, sort 2) over A (type x, sort
     * 2) leaves [B]. Adding C (type y, sort 1) then gives [C, B].
     */
    private void addSelectList(TypeData typeData) {
        int postion = continueObject(typeData);
        if (postion != -1) {
            selectList.remove(postion);
        }
        selectList.add(typeData);
        // Compares sortType in ascending order, returning 0 when the values are equal.
        // Collections.sort is stable, so entries with equal values keep their insertion order.
        Collections.sort(selectList, new Comparator<TypeData>() {
            @Override
            public int compare(TypeData o1, TypeData o2) {
                //按sortType升序
                if (o1.getSortType() > o2.getSortType()) {
                    return 1;
                } else if (o1.getSortType() == o2.getSortType()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        selectAdapter.replaceData(selectList);
        // Shows the category list whenever the selection is non-empty.
        if (RuleUtils.isEmptyList(selectList)) {
            select_type_rv.setVisibility(View.GONE);
        } else {
            select_type_rv.setVisibility(View.VISIBLE);
        }
        presenter.setSearchList(selectList);
    }

    /**
     * Returns the index of the first selected entry whose getType equals the given one, or -1 if
     * there is none. A null type on the argument throws NullPointerException.
     */
    private int continueObject(TypeData typeData) {
        for (int i = 0; i < selectList.size(); i++) {
            if (typeData.getType().equals(selectList.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Records the tab label first, so that onClick can recognise the open tab. An empty cache
     * hands the label to presenter.setTypeStr and returns without opening the grid.
     */
    private void showPop(String typeStr, List<TypeData> list) {
        selectType = typeStr;
        if (RuleUtils.isEmptyList(list)) {
            presenter.setTypeStr(typeStr);
            return;
        }
        showPop(list);
    }

    /**
     * First clears every check. Then it checks each option that matches a selected entry on both
     * dict_name and id, and the break stops the search after the first match for that entry.
     */
    private void showPop(List<TypeData> list) {

        for (TypeData typeData : list) {
            typeData.setCheck(false);
        }

        for (TypeData typeData : selectList) {
            for (TypeData listTypeData : list) {
                if (listTypeData.getDict_name().equals(typeData.getDict_name())) {
                    if (listTypeData.getId() == typeData.getId()) {
                        listTypeData.setCheck(true);
                        break;
                    }
                }
            }
        }

        // Makes the grid visible before loading the options into it.
        show_type_rv.setVisibility(View.VISIBLE);
        showTypeAdapter.replaceData(list);
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener set in initView, which starts
        // presenter.refreshData.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // The callback does not say which request failed, so both spinners are stopped with a
        // failed result. Only the running one is affected.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(getActivity(), errorMsg);
    }

    @Override
    public void loadData(String type, List<TypeData> list) {
        // The label picks the cache to overwrite. An unknown label caches nothing, but the options
        // are still shown.
        switch (type) {
            case "风格":
                addList(fenggeList, list);
                break;
            case "户型":
                addList(huxingList, list);
                break;
            case "面积":
                addList(mianjiList, list);
                break;
            case "发布者":
                addList(fabuzheList, list);
                break;
        }
        // The grid shows the received list itself, not the cache copy.
        showPop(list);
    }

    /**
     * Clears and refills the cache in place, so it stays the same list object that onClick passes
     * to showPop.
     */
    private void addList(List<TypeData> oldList, List<TypeData> newList) {
        oldList.clear();
        oldList.addAll(newList);
    }

    @Override
    public void refreshData(Data data) {
        // A null list is treated as empty, so a refresh that returns nothing clears the rows.
        smartRefreshLayout.finishRefresh(true);
        List<ListBean> listBeans = data.getList();
        if (listBeans == null) listBeans = new ArrayList<>();
        adapter.replaceData(listBeans);

    }

    @Override
    public void loadMoreData(Data data) {
        // A null page appends nothing, but the load-more spinner still stops with success.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = data.getList();
        if (listBeans == null) listBeans = new ArrayList<>();
        adapter.addData(listBeans);
    }

    /**
     * Every tab tap first deselects all tabs. A second tap on the tab whose grid is open hides the
     * grid and leaves every tab deselected. Otherwise the tapped tab is highlighted and its
     * options are shown, or they are fetched first if the cache is empty.
     */
    @OnClick({R.id.item_rl_1, R.id.item_rl_2, R.id.item_rl_3, R.id.item_rl_4,
            R.id.search_fl,
            R.id.rl_sx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_fl:
                Bundle bundle = new Bundle();
                // Tells SearchActivity that it was opened from here, with the value 1.
                bundle.putInt("from", 1);
                Launcher.openActivity((Activity) mContext, SearchActivity.class, bundle);
                break;
            case R.id.item_rl_1:
                setState();

                if (selectType != null && selectType.equals("风格") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                } else {
                    itemBottomTv1.setSelected(true);
                    itemTitleTv1.setSelected(true);
                    itemTitlePostionTv1.setSelected(true);

                    showPop("风格", fenggeList);
                }
                break;
            case R.id.item_rl_2:
                setState();
                if (selectType != null && selectType.equals("户型") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                } else {
                    itemBottomTv2.setSelected(true);
                    itemTitleTv2.setSelected(true);
                    itemTitlePostionTv2.setSelected(true);
                    showPop("户型", huxingList);
                }

                break;
            case R.id.item_rl_3:
                setState();
                if (selectType != null && selectType.equals("面积") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                } else {
                    itemBottomTv3.setSelected(true);
                    itemTitleTv3.setSelected(true);
                    itemTitlePostionTv3.setSelected(true);
                    showPop("面积", mianjiList);
                }
                break;
            case R.id.item_rl_4:
                setState();
                if (selectType != null && selectType.equals("发布者") && show_type_rv.getVisibility() == View.VISIBLE) {
                    show_type_rv.setVisibility(View.GONE);
                } else {
                    itemBottomTv4.setSelected(true);
                    itemTitleTv4.setSelected(true);
                    itemTitlePostionTv4.setSelected(true);

                    showPop("发布者", fabuzheList);
                }
                break;
            case R.id.rl_sx:
                //折叠状态
                appbar.setExpanded(true);
                break;
        }
    }

    /**
     * Deselects every view of all four tabs, so that at most one tab looks selected once onClick
     * has run.
     */
    private void setState() {
        itemBottomTv1.setSelected(false);
        itemTitleTv1.setSelected(false);
        itemTitlePostionTv1.setSelected(false);
        itemBottomTv2.setSelected(false);
        itemTitleTv2.setSelected(false);
        itemTitlePostionTv2.setSelected(false);
        itemBottomTv3.setSelected(false);
        itemTitleTv3.setSelected(false);
        itemTitlePostionTv3.setSelected(false);
        itemBottomTv4.setSelected(false);
        itemTitleTv4.setSelected(false);
        itemTitlePostionTv4.setSelected(false);
    }

}
