/*
 * Shows the renovation diary screen: a banner and a paged list of diary posts, three child pages
 * under tabs, a horizontal strip of city chips, and an all/city toggle with a city picker. Queries
 * go through ZhuangXiuRiJiPresenter. Listeners store a city or sort order on it, and city changes
 * then start a refresh. The presenter answers through refreshData, loadMoreData or onError, which
 * also stop the SmartRefreshLayout indicators. Those callbacks write into the adapter and banner
 * that initView creates, so initView has to run before any result arrives. A city picked in the
 * picker is saved under the preference key "city" and posted on EventBus as a CityEvent.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.dbservices.address.bean.Hot_city;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.event.CityEvent;
import com.talrovel.beautyhouse.event.RiJiALLOrCityEvent;
import com.talrovel.beautyhouse.ui.ShowAllCityActivity;
import com.talrovel.beautyhouse.ui.adapter.TopAdapter;
import com.talrovel.beautyhouse.ui.adapter.TopBean;
import com.talrovel.beautyhouse.ui.designer.designerdetails.DesignerDetailsActivity;
import com.talrovel.beautyhouse.ui.designer.designerdetails.adapter.ViewPageAdapter;
import com.talrovel.beautyhouse.ui.main.shangpinyanxuan.ShangPinYanXuanDetailsActivity;
import com.talrovel.beautyhouse.ui.main.user.UserDetailsActivity;
import com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.XianZhuangHouFuDetailsActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.ZhuangXiuRiJiPresenter;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.adapter.Adapter_RijiNew;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.Data;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.bean.ListBean;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.contract.ZhuangXiuRiJiContract;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment.ZhuangXiuRiJiAllFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment.ZhuangXiuRiJiJingFragment;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.fragment.ZhuangXiuRiJiNewFragment;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.talrovel.beautyhouse.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.privarex.library.base.bean.Event;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View side: the presenter built in createPresenter reports back through
 * refreshData, loadMoreData and onError, and this class never fetches data itself.
 */
public class ZhuangXiuRiJiFragment extends BaseMvpFragment<ZhuangXiuRiJiPresenter> implements ZhuangXiuRiJiContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.flybanner)
    XBanner flybanner;
    @BindView(R.id.tablyout)
    TabLayout tablyout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    private ViewPageAdapter viewPageAdapter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.iv_other_city)
    ImageView iv_other_city;
    @BindView(R.id.top_recycleview)
    RecyclerView top_recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.v_all)
    View v_all;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.v_city)
    View v_city;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;

    @BindView(R.id.qita_tv)
    TextView qita_tv;

    /**
     * Backs the city strip. Each TopBean carries a city name and an isClick flag, and setPostion
     * keeps that flag true on exactly one entry at a time.
     */
    TopAdapter topAdapter = new TopAdapter();

    /**
     * imgesUrl and bannerBeanList are rebuilt together in refreshData in the same order. A banner
     * click position therefore indexes bannerBeanList directly.
     */
    private List<SimpleBannerInfo> imgesUrl = new ArrayList<>();
    private List<Data.BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Titles and child fragments are added in matching order. Position 0, 1 or 2 also maps to the
     * orderby value "0", "1" or "2" in the tab listener.
     */
    private List<String> tab = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ZhuangXiuRiJiAllFragment zhuangXiuRiJiAllFragment;
    private ZhuangXiuRiJiNewFragment zhuangXiuRiJiNewFragment;
    private ZhuangXiuRiJiJingFragment zhuangXiuRiJiJingFragment;
    /**
     * Holds the diary ListBeans shown in the main list: replaced on refresh, appended to on
     * load-more, and read by position in the click handlers.
     */
    Adapter_RijiNew adapter;
    View noDataView;

    @Override
    protected ZhuangXiuRiJiPresenter createPresenter() {
        return new ZhuangXiuRiJiPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zhuangxiuriji02;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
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
        fragmentList.add(ZhuangXiuRiJiAllFragment.newInstance());
        fragmentList.add(ZhuangXiuRiJiNewFragment.newInstance());
        fragmentList.add(ZhuangXiuRiJiJingFragment.newInstance());
        tab.add("全部");
        tab.add("新帖");
        tab.add("精华帖");
        TabLayout.Tab conTab01 = tablyout.newTab().setText(tab.get(0));
        tablyout.addTab(conTab01);
        TabLayout.Tab conTab02 = tablyout.newTab().setText(tab.get(1));
        tablyout.addTab(conTab02);
        TabLayout.Tab conTab03 = tablyout.newTab().setText(tab.get(2));
        tablyout.addTab(conTab03);
        // Selecting a tab only stores the sort order on the presenter. No request is sent here, so
        // the new order takes effect on the next refresh or load-more.
        tablyout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        presenter.setOrderby("0");
                        break;
                    case 1:
                        presenter.setOrderby("1");
                        break;
                    case 2:
                        presenter.setOrderby("2");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList, tab);
        viewpage.setAdapter(viewPageAdapter);
        // setupWithViewPager links the tabs to the pager. Swiping to a page also selects its tab,
        // which fires the listener above.
        tablyout.setupWithViewPager(viewpage);
        // With three pages, a limit of 3 keeps every child fragment alive, so switching tabs never
        // recreates them.
        viewpage.setOffscreenPageLimit(3);

        top_recycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        top_recycleview.setAdapter(topAdapter);
        // Tapping a city chip marks it and reloads the list for that city through setPostion.
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setPostion(position);
            }
        });

        // Pull-to-refresh reloads from the first page; load-more asks the presenter for the next
        // page and its result arrives in loadMoreData. A refused or failed load arrives in onError.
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
        recycleview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 8, getResources().getColor(R.color.zhuangxiuriji_line)));
        recycleview.setAdapter(adapter);
        // Glide requests are paused while the list is dragged or flinging and resumed once it
        // settles, so images start loading only when scrolling stops. activityIsHave runs on every
        // state change before Glide is touched.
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
        // Opens the details of the tapped diary using the id of the ListBean at that position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LauncherUtils.toZhuangXiuRiJiDetails(getActivity(), adapter.getData().get(position).getId());

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (view.getId()) {
                    // The avatar and nickname cases route alike. The author's uid is parsed as an
                    // int, so it must be decimal text, and it goes into the bundle as "ID".
                    // group_id picks the screen: "1" user, "2" designer, "3" and "4" the two
                    // remaining detail activities. Any other value opens nothing.
                    case R.id.item_head_iv: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", Integer.parseInt(adapter.getData().get(position).getUid()));
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);

                        }
                    }
                    break;
                    // Same routing as the avatar case, so a change to one branch must be made to
                    // both.
                    case R.id.item_nickname_tv: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", Integer.parseInt(adapter.getData().get(position).getUid()));
                        if (adapter.getData().get(position).getGroup_id().equals("1")) {
                            Launcher.openActivity(getActivity(), UserDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("2")) {
                            Launcher.openActivity(getActivity(), DesignerDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("3")) {
                            Launcher.openActivity(getActivity(), XianZhuangHouFuDetailsActivity.class, bundle);
                        } else if (adapter.getData().get(position).getGroup_id().equals("4")) {
                            Launcher.openActivity(getActivity(), ShangPinYanXuanDetailsActivity.class, bundle);
                        }
                    }
                    break;

                }
            }
        });

        iv_other_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker with request code 8. Its answer comes back in
                // onActivityResult, which checks for that same code.
                Intent intent = new Intent(getContext(), ShowAllCityActivity.class);
                startActivityForResult(intent, 8);
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the "all" toggle, dims the city toggle and puts back the normal
                // filter icon. It then posts the change and reloads with the city value "全部", the
                // same value initData starts with.
                tv_all.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_all.setVisibility(View.VISIBLE);
                tv_city.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_city.setVisibility(View.INVISIBLE);
                iv_other_city.setBackgroundResource(R.mipmap.zhuangxiouriji_icon_sx);
                EventBus.getDefault().post(new RiJiALLOrCityEvent("全部"));
                presenter.setCityStr("全部");
                presenter.refreshData();
            }
        });
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Highlights the city toggle and queries with the city last saved under the "city"
                // preference, which onActivityResult writes. If nothing was saved yet, the empty
                // default is what is posted and sent to the presenter.
                tv_all.setTextColor(mContext.getResources().getColor(R.color.main_gz));
                v_all.setVisibility(View.INVISIBLE);
                tv_city.setTextColor(mContext.getResources().getColor(R.color.video_top_text_sele));
                v_city.setVisibility(View.VISIBLE);
                iv_other_city.setBackgroundResource(R.mipmap.zhuangxiouriji_icon_sx);
                EventBus.getDefault().post(new RiJiALLOrCityEvent(PreferenceHelper.getString("city", "")));
                presenter.setCityStr(PreferenceHelper.getString("city", ""));
                presenter.refreshData();
            }
        });

        noDataView = getActivity().getLayoutInflater().inflate(R.layout.base_nodata, (ViewGroup) recycleview.getParent(), false);

        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Banner positions line up with bannerBeanList because both lists are built in the
                // same loop. A type of "1" or "2" picks the details screen, and any other type
                // does nothing. foreign_id is parsed with Integer.valueOf, so it must be numeric
                // text.
                if (!RuleUtils.isEmptyList(bannerBeanList)) {
                    Data.BannerBean mainIndexSlideBean = bannerBeanList.get(position);
                    if (mainIndexSlideBean.getType().equals("1")) {//装修日记详情
                        LauncherUtils.toZhuangXiuRiJiDetails(getActivity(), Integer.valueOf(mainIndexSlideBean.getForeign_id()));
                    } else if (mainIndexSlideBean.getType().equals("2")) {//装修知识详情
                        LauncherUtils.toZhuangXiuZhiNanDetails(getActivity(), Integer.valueOf(mainIndexSlideBean.getForeign_id()));
                    }

                }
            }
        });

    }


    @Override
    protected void initData() {
        presenter.setCityStr("全部");
        presenter.setOrderby("0");
        presenter.refreshData();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event == null) {
            return;
        }
    }

    /**
     * 设置关注
     *
     * @param id
     * @param type
     */
    private void setWeiGuanState(int id, String type) {
        ListBean listBean;
        for (int i = 0; i < adapter.getData().size(); i++) {
            listBean = adapter.getData().get(i);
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
     * 设置收藏
     *
     * @param id
     */
    private void setShouCangState(int id, boolean shoucangOrQuXiao) {
        ListBean listBean;
        for (int i = 0; i < adapter.getData().size(); i++) {
            listBean = adapter.getData().get(i);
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
     * 设置赞
     *
     * @param id
     */
    private void setZanState(int id, boolean shoucangOrQuXiao) {
        ListBean listBean;
        for (int i = 0; i < adapter.getData().size(); i++) {
            listBean = adapter.getData().get(i);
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
     * 设置read
     *
     * @param id
     */
    private void setReadState(int id) {
        ListBean listBean;
        for (int i = 0; i < adapter.getData().size(); i++) {
            listBean = adapter.getData().get(i);
            if (listBean.getId() == id) {
                listBean.setRead_num(listBean.getRead_num() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void createTab(List<Hot_city> list) {
        List<TopBean> topBeans = new ArrayList<>();
        if (RuleUtils.isEmptyList(list)) {
            return;
        }
        TopBean bean;
        for (Hot_city hot_city : list) {
            bean = new TopBean();
            bean.isClick = false;
            bean.city = hot_city.getRegion_name();
            topBeans.add(bean);
        }
        topAdapter.replaceData(topBeans);
        setPostion(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Builds a tab view from designer_tab_item with the given title. It inflates with a null root,
     * so layout parameters declared on that layout's root element are not applied.
     */
    public static View getTabView(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.designer_tab_item, null);
        TextView tabText = (TextView) view.findViewById(R.id.item_title_tv);
        tabText.setText(title);
        return view;
    }

    /**
     * Used when a city chip is chosen. The sort order goes back to "0" before loading. autoRefresh
     * shows the header and triggers the onRefresh listener, which calls presenter.refreshData, so
     * the request is made there and not here.
     */
    private void setCity(String city) {
        presenter.setCityStr(city);
        presenter.setOrderby("0");
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshData(Data data) {
        // Stops the pull-down header as successful before the new page is applied.
        smartRefreshLayout.finishRefresh(true);
        // The diary list is replaced with the first page, then the banner is rebuilt. Both
        // banner lists are cleared first so that old entries never mix with the new ones.
        adapter.replaceData(data.getList());
        imgesUrl.clear();
        bannerBeanList.clear();
        bannerBeanList.addAll(data.getBanner());
        for (final Data.BannerBean mainIndexSlideBean : bannerBeanList) {
            // Each banner entry captures its own BannerBean, so getXBannerUrl returns that bean's
            // cover image address.
            SimpleBannerInfo simpleBannerInfo = new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return mainIndexSlideBean.getCover_img();
                }
            };
            imgesUrl.add(simpleBannerInfo);
        }
        flybanner.setBannerData(imgesUrl);
        // XBanner calls back once per page view. The model is the SimpleBannerInfo built above,
        // and its URL is loaded center-cropped into the page's ImageView.
        flybanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleBannerInfo simpleBannerInfo = (SimpleBannerInfo) model;
                ImageView imageView = ((ImageView) view);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideTools.loadImg(mContext, simpleBannerInfo.getXBannerUrl().toString(), imageView);
            }
        });
    }

    @Override
    public void loadMoreData(Data data) {
        // The footer is finished before the empty check, so it stops even when the next page is
        // empty. An empty page leaves the list unchanged, and a non-empty one is appended after
        // the existing items.
        smartRefreshLayout.finishLoadMore(true);
        List<ListBean> listBeans = data.getList();
        if (RuleUtils.isEmptyList(listBeans)) {
            return;
        }
        adapter.addData(listBeans);
    }

    @Override
    public void onError(Object requestType, String errorMessage) {
        // requestType is not examined, so both the header and the footer are stopped as failed
        // whichever request went wrong. The presenter's message is then shown as a toast.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        ToastUtil.showMessage(mContext, errorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Logs every result returned to this fragment, including results not meant for the city
        // picker.
        CL.e(TAG, "城市选择返回了requestCode:" + requestCode + ",resultCode:" + resultCode);

        // Only an OK result for request code 8, sent by the iv_other_city click, is handled. A
        // null intent or an empty "CITY" extra returns before any view or query changes.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            String city = data.getStringExtra("CITY");
            // ID falls back to 0 when the picker sends no "ID" extra, and that 0 is still posted
            // in the CityEvent.
            int ID = data.getIntExtra("ID", 0);
            CL.e(TAG, "城市选择返回了city:" + city + ",ID:" + ID);
            if (TextUtils.isEmpty(city))
                return;

            //修改首页和动态的数据

            tv_all.setTextColor(mContext.getResources().getColor(R.color.main_gz));
            // The picked city is neither "all" nor the saved city, so both underlines are hidden
            // and only the filter icon shows the selected state.
            v_all.setVisibility(View.INVISIBLE);
            tv_city.setTextColor(mContext.getResources().getColor(R.color.main_gz));
            v_city.setVisibility(View.INVISIBLE);
            iv_other_city.setBackgroundResource(R.mipmap.icon_sx_selected);
            presenter.setCityStr(city);
            // The query reloads directly with the picked city, and the current sort order is kept.
            presenter.refreshData();

            //修改首页的定位城市
            EventBus.getDefault().post(new CityEvent(city, ID));
            // Saving the pick means a later tap on the city toggle queries this city and not the
            // earlier one.
            PreferenceHelper.putString("city", city);
        }
    }


    private void setPostion(int postion) {
        // Clears every chip's isClick flag, marks the one at postion, redraws the whole strip,
        // scrolls it into view and loads that chip's city through setCity. For example, tapping
        // index 2 of five chips leaves only index 2 marked. postion must be a valid index into the
        // strip's data.
        for (TopBean t : topAdapter.getData()) {
            t.isClick = false;
        }
        topAdapter.getData().get(postion).isClick = true;
        topAdapter.notifyDataSetChanged();
        top_recycleview.scrollToPosition(postion);
        setCity(topAdapter.getData().get(postion).city);
    }


    private int isContinu(String s) {
        if (RuleUtils.isEmptyList(topAdapter.getData()) || TextUtils.isEmpty(s))
            return -1;
        for (int i = 0; i < topAdapter.getData().size(); i++) {
            if (topAdapter.getData().get(i).city.equals(s)) {
                return i;
            }
        }
        return -1;
    }
}
