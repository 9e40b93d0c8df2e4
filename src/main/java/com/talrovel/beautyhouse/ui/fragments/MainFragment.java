/*
 * Drives a home screen whose content is loaded by a MainPresenter and shown in a banner, a
 * horizontal center list and a vertical bottom topic list. Pull-to-refresh or a sort-tab click
 * asks the presenter to reload, and the presenter's answer comes back through refreshData, which
 * replaces all three sections. Load-more asks for more and appends topics through loadMoreData,
 * and onError closes the indicators as failed. A two-page ViewPager and a RadioGroup are kept in
 * step with each other in both directions. initView must run before initData, because initData's
 * autoRefresh fires the listener and fills the adapters that initView creates.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.SearchActivity;
import com.talrovel.beautyhouse.ui.main.fragment.Menu_One_Fragment;
import com.talrovel.beautyhouse.ui.main.fragment.Menu_Two_Fragment;
import com.talrovel.beautyhouse.ui.main.gengduozhuti.MoreZhuTiActivity;
import com.talrovel.beautyhouse.ui.main.main.MainPresenter;
import com.talrovel.beautyhouse.ui.main.main.adapter.BottomAdapter;
import com.talrovel.beautyhouse.ui.main.main.adapter.CenterAdapter;
import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexResponse;
import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexSlideBean;
import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexSpecialBean;
import com.talrovel.beautyhouse.ui.main.main.bean.VideoBean;
import com.talrovel.beautyhouse.ui.main.main.contract.MainContract;
import com.talrovel.beautyhouse.ui.main.zhengtaozuopin.ZhengTaoZuoPinActivity;
import com.talrovel.beautyhouse.ui.main.zhengwuanli.ZhengWuAnLiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuhuati.ZhuangXiuHuaTiActivity;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanActivity;
import com.talrovel.beautyhouse.ui.shipin.bean.Data;
import com.talrovel.beautyhouse.utils.LauncherUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.privarex.library.base.mvp.BaseMvpFragment;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.GlideTools;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.RuleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import milarel.ui.PageActivity;

/**
 * Acts as the presenter's view and as the pager's page-change listener, so onPageSelected here is
 * called on every swipe.
 */
public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.flybanner)
    XBanner flybanner;

    @BindView(R.id.main_vp)
    ViewPager main_vp;

    @BindView(R.id.main_rg)
    RadioGroup main_rg;

    @BindView(R.id.more_zhuti_tv)
    TextView more_zhuti_tv;

    @BindView(R.id.main_center_rv)
    RecyclerView main_center_rv;

    @BindView(R.id.bottom_rv)
    RecyclerView bottom_rv;

    @BindView(R.id.pinglun_ll)
    LinearLayout pinglun_ll;
    @BindView(R.id.bofang_ll)
    LinearLayout bofang_ll;
    @BindView(R.id.dianzan_ll)
    LinearLayout dianzan_ll;

    /**
     * Holds the two child pages; their order must match the radio buttons, with main_one_rb at
     * index 0 and main_two_rb at index 1.
     */
    private List<Fragment> fragments;

    BottomAdapter bottomAdapter;
    CenterAdapter centerAdapter;

    /**
     * Used only as the log tag in the refresh listener.
     */
    private String TAG = MainFragment.class.getSimpleName();


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initImmersionBar() {
        // top_view is used as the status-bar spacer, and the navigation bar is set to white with
        // dark icons.
        ImmersionBar.with(this).
                statusBarView(R.id.top_view).
                navigationBarColorInt(Color.WHITE).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f). //底部导航栏，相当于statusBarDarkFont
                addTag("PicAndColor").//给以上设置的参数打标记
                init();  //必须调用方可应用以上配置

    }

    @Override
    public void initVariable() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Moves the radio selection to match a swiped page; any page other than 0 or 1 is ignored. The
     * check fires onCheckedChanged, which calls setCurrentItem with the page that is already
     * showing, so the two listeners don't keep calling each other.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                main_rg.check(R.id.main_one_rb);
                break;
            case 1:
                main_rg.check(R.id.main_two_rb);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void initView() {

        // position indexes mainIndexSlideBeanList, which refreshData fills in the same order as
        // the banner data. A click before the first refresh finds a null list and does nothing.
        // whole_id must be a decimal integer string, because Integer.parseInt is used on it.
        flybanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (!RuleUtils.isEmptyList(mainIndexSlideBeanList)) {
                    MainIndexSlideBean mainIndexSlideBean = mainIndexSlideBeanList.get(position);
                    if (mainIndexSlideBean == null || TextUtils.isEmpty(mainIndexSlideBean.whole_id)) {
                        return;
                    }
                    LauncherUtils.toZhengWuDetails(getActivity(),Integer.parseInt(mainIndexSlideBean.whole_id));
                }

            }
        });

        // The refresh or load-more indicator stays open until refreshData, loadMoreData or onError
        // finishes it.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                CL.e(TAG, "在这里加载更多");
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                CL.e(TAG, "在这里刷新了");
                presenter.refreshData();
            }
        });


        bottomAdapter = new BottomAdapter();
        bottom_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        bottom_rv.setAdapter(bottomAdapter);

        // Converts the tapped topic's videos into Data items with only cover, url and id copied.
        // The list is checked after conversion, so an empty datas list returns before the player
        // opens. position is the index of the tapped video in that list.
        bottomAdapter.setOnMyItemOnClickLister(new BottomAdapter.OnMyItemOnClickLister() {
            @Override
            public void onVideoClick(List<VideoBean> datas, int position) {


                List<Data> list = new ArrayList<>();
                for (VideoBean videoBean : datas) {
                    Data data = new Data();
                    data.setCover_img(videoBean.cover_img);
                    data.setUrl(videoBean.url);
                    data.setId(videoBean.id);
                    list.add(data);
                }
                if (RuleUtils.isEmptyList(list)) {
                    return;
                }


                /**
                 * position 是当前视频位置
                 */
                Bundle bundle = new Bundle();
                // The bundle keys "DATA" and "POSTION" are used exactly as written here, and
                // position is stored as a boxed Integer through putSerializable.
                bundle.putSerializable("DATA", (Serializable) list);
                bundle.putSerializable("POSTION", position);
                bundle.putInt(PageActivity.PLAYMODE, 4);
                Launcher.openActivity(getActivity(), PageActivity.class, bundle);
            }

            @Override
            public void onHuaTiClick(String topic_id) {
                // The topic id is passed under the "TITLE" key, not as a title string.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", topic_id);
                Launcher.openActivity(getActivity(), ZhengTaoZuoPinActivity.class, bundle);
            }
        });

        main_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The reverse direction of onPageSelected: a radio check switches the pager page,
                // so a tap and a swipe end in the same state.
                switch (checkedId) {
                    case R.id.main_one_rb:
                        main_vp.setCurrentItem(0);
                        break;
                    case R.id.main_two_rb:
                        main_vp.setCurrentItem(1);
                        break;
                }

            }
        });


        // Horizontal list whose items are separated by white dividers.
        main_center_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        main_center_rv.addItemDecoration(new RecycleViewDivider(mContext, 1, 16, mContext.getResources().getColor(R.color.white)));
        centerAdapter = new CenterAdapter();
        main_center_rv.setAdapter(centerAdapter);


        centerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A type other than 1, 2 or 3 is ignored.
                MainIndexSpecialBean bean = centerAdapter.getData().get(position);
                switch (bean.type) {
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE", "整屋案例");
                        Launcher.openActivity(getActivity(), ZhengWuAnLiActivity.class, bundle);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("TITLE", "装修话题");
                        Launcher.openActivity(getActivity(), ZhuangXiuHuaTiActivity.class, bundle2);
                        break;
                    case 3:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("TITLE", "装修指南");
                        Launcher.openActivity(getActivity(), ZhuangXiuZhiNanActivity.class, bundle3);
                        break;
                }

            }
        });


        // The two fragments are created once here; FragmentPagerAdapter asks getItem for a page
        // only when the child fragment manager doesn't hold it yet.
        fragments = new ArrayList<>();
        fragments.add(new Menu_One_Fragment());
        fragments.add(new Menu_Two_Fragment());
        main_vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // The listener is registered before the first check, and the radio group is put on page 0
        // to match the pager's starting page.
        main_vp.addOnPageChangeListener(this);
        main_rg.check(R.id.main_one_rb);
        // Runs the click path for the comment tab, so the initial sort is "comment" and its tab is
        // shown as selected. This also calls autoRefresh, so the click listeners must already be
        // bound when initView runs.
        pinglun_ll.performClick();
    }

    @Override
    public void initData() {
        // Shows the refresh header and fires onRefresh, which starts presenter.refreshData; the
        // result comes back through refreshData.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    /**
     * Slides from the latest refresh; the banner click listener reads from it by position, and it
     * stays null until the first refresh arrives.
     */
    List<MainIndexResponse.DataBean.SlideBean> mainIndexSlideBeanList ;

    @Override
    public void refreshData(MainIndexResponse.DataBean response) {
        // The refresh is marked successful before the content is rebuilt.
        smartRefreshLayout.finishRefresh(true);
        mainIndexSlideBeanList = response.slide;
        // A new list is built on every refresh, so the banner shows only the latest slides and
        // never the old ones plus the new ones. Each anonymous SimpleBannerInfo captures its own
        // loop variable and returns that slide's image.
        imgesUrl = new ArrayList<>();
        for (MainIndexSlideBean mainIndexSlideBean : mainIndexSlideBeanList) {
            SimpleBannerInfo bannerInfo = new SimpleBannerInfo() {
                @Override
                public Object getXBannerUrl() {
                    return mainIndexSlideBean.image;
                }
            };
            imgesUrl.add(bannerInfo);
        }

        flybanner.setBannerData(imgesUrl);
        // The model given to loadBanner is one of the SimpleBannerInfo objects above, so the cast
        // holds, and its URL is loaded into the banner's ImageView with Glide.
        flybanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleBannerInfo bannerInfo = (SimpleBannerInfo) model;
                GlideTools.loadImg(getActivity(), bannerInfo.getXBannerUrl().toString(), (ImageView) view);
            }
        });


        List<MainIndexSpecialBean> rvCenterList = response.special;
        // replaceData discards the previous items. This resets the bottom list to its first page
        // after a refresh or a sort change.
        centerAdapter.replaceData(rvCenterList);

        List<MainIndexResponse.DataBean.TopicBean> rvBottomList = response.topic;
        bottomAdapter.replaceData(rvBottomList);


    }

    @Override
    public void loadMoreData(MainIndexResponse.DataBean response) {
        // Only the bottom topics grow with load-more. Pages build up until the next refresh
        // replaces them, and the banner and center list are left as they are.
        smartRefreshLayout.finishLoadMore(true);
        List<MainIndexResponse.DataBean.TopicBean> rvBottomList = response.topic;
        bottomAdapter.addData(rvBottomList);
    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // The tag is not checked, so both indicators are closed as failed whichever request was
        // pending.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    /**
     * Banner entries built by refreshData; they are also passed to flybanner.setBannerData.
     */
    List<SimpleBannerInfo> imgesUrl;

    @OnClick({R.id.more_zhuti_tv, R.id.pinglun_ll, R.id.bofang_ll, R.id.dianzan_ll, R.id.ic_search_fl})
    public void onViewClicked(View view) {
        // The three sort tabs follow the same steps: highlight the tab, give the presenter a sort
        // key ("up", "read" or "comment"), then autoRefresh so the list reloads from the start
        // with that order.
        switch (view.getId()) {
            case R.id.more_zhuti_tv:
                //更多主题
                Launcher.openActivity(getActivity(), MoreZhuTiActivity.class);
                break;
            case R.id.dianzan_ll:
                //点赞
                setState(dianzan_ll);
                presenter.setSortStr("up");
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.bofang_ll:
                //播放
                setState(bofang_ll);
                presenter.setSortStr("read");
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.pinglun_ll:
                //评论
                setState(pinglun_ll);
                presenter.setSortStr("comment");
                smartRefreshLayout.autoRefresh();
                break;

            case R.id.ic_search_fl://搜索

                Bundle b1 = new Bundle();
                // Tells SearchActivity it was opened from this screen with the value 1 under the
                // "from" key.
                b1.putInt("from", 1);
                Launcher.openActivity(getActivity(), SearchActivity.class, b1);
                break;
        }
    }


    /**
     * Clears all three sort tabs before selecting the given one, so exactly one tab is selected
     * afterwards, even when the same tab is tapped again.
     */
    private void setState(LinearLayout linearLayout) {
        pinglun_ll.setSelected(false);
        bofang_ll.setSelected(false);
        dianzan_ll.setSelected(false);
        linearLayout.setSelected(true);
    }

}
