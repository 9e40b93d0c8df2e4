/*
 * Screen with pull-to-refresh, an image banner, a horizontal list, a vertical topic list and a
 * two-page ViewPager kept in step with a radio group, plus rows that open other activities.
 * MainPresenter loads the index data. A refresh result fills the banner and replaces the topic
 * list, while any error closes both the refresh and the load-more indicators. Page changes flow
 * both ways: swiping checks the matching radio button, and checking a button moves the pager.
 */
package com.talrovel.beautyhouse.ui.main.main;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.decoration.RecycleViewDivider;
import com.talrovel.beautyhouse.ui.designer.DesignerActivity;
import com.talrovel.beautyhouse.ui.main.fragment.Menu_One_Fragment;
import com.talrovel.beautyhouse.ui.main.fragment.Menu_Two_Fragment;
import com.talrovel.beautyhouse.ui.main.main.adapter.BottomAdapter;
import com.talrovel.beautyhouse.ui.main.main.adapter.CenterAdapter;
import com.talrovel.beautyhouse.ui.main.main.bean.MainIndexResponse;
import com.talrovel.beautyhouse.ui.main.main.contract.MainContract;
import com.talrovel.beautyhouse.ui.main.zhuangxiuriji.ZhuangXiuRiJiActivity;
import com.talrovel.beautyhouse.ui.me.MyActivity;
import com.talrovel.beautyhouse.ui.zuopinshipin.ZuoPinShiPinActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.banner.FlyBanner;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.Launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * It registers itself as the ViewPager's OnPageChangeListener so that swipes can update the radio
 * group.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, ViewPager.OnPageChangeListener {
    private String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.flybanner)
    FlyBanner flybanner;
    @BindView(R.id.main_vp)
    ViewPager main_vp; // 下面的view
    @BindView(R.id.main_rg)
    RadioGroup main_rg;

    @BindView(R.id.main_center_rv)
    RecyclerView main_center_rv;
    @BindView(R.id.bottom_rv)
    RecyclerView bottom_rv;
    @BindView(R.id.shipin_ll)
    LinearLayout shipin_ll;
    @BindView(R.id.my_ll)
    LinearLayout my_ll;
    @BindView(R.id.designer_ll)
    LinearLayout designer_ll;
    @BindView(R.id.zhuangxiuriji_ll)
    LinearLayout zhuangxiuriji_ll;


    // 1.定义fragment集合
    private List<Fragment> fragments;

    CenterAdapter centerAdapter;
    BottomAdapter bottomAdapter;
    /**
     * Banner image URLs from the last refresh, rebuilt as a new list on each one.
     */
    List<String> imgesUrl;

    /**
     * The presenter gets this activity as its view, so request results come back here.
     */
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Pads top_view for the status bar, uses a white navigation bar, and darkens the status and
     * navigation icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .addTag("PicAndColor")
                .init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The check fires onCheckedChanged, which calls setCurrentItem with the page already shown, so
     * the round trip stops there. Pages other than 0 and 1 leave the group unchanged.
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

            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_main;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        mTopBar.setVisibility(View.GONE);
        // Pull-down restarts from the first page, and pull-up asks the presenter to move forward
        // by one page.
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
        bottomAdapter = new BottomAdapter();
        bottom_rv.setLayoutManager(new LinearLayoutManager(this));
        bottom_rv.setAdapter(bottomAdapter);
        main_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to its pager index. The default branch ignores other ids.
                switch (checkedId) {
                    default:
                        break;
                    case R.id.main_one_rb:
                        main_vp.setCurrentItem(0);
                        break;
                    case R.id.main_two_rb:
                        main_vp.setCurrentItem(1);
                        break;

                }
            }
        });
        // The centre list scrolls horizontally, with a white divider between items.
        main_center_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        main_center_rv.addItemDecoration(new RecycleViewDivider(mContext, 1, 16, mContext.getResources().getColor(R.color.white)));
        centerAdapter = new CenterAdapter();
        main_center_rv.setAdapter(centerAdapter);
        // Each shortcut row opens its activity through Launcher, passing only the class.
        my_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.openActivity(MainActivity.this, MyActivity.class);
            }
        });
        designer_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.openActivity(MainActivity.this, DesignerActivity.class);
            }
        });
        zhuangxiuriji_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.openActivity(MainActivity.this, ZhuangXiuRiJiActivity.class);
            }
        });
        shipin_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Launcher.openActivity(MainActivity.this, ZuoPinShiPinActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // The sort must be set before start(), because start() sends the first request with
        // searchStr as the sort parameter, and otherwise searchStr would still be null.
        presenter.setSortStr("read");
        presenter.start();
        // 2.初始化fragment集合
        fragments = new ArrayList<>();
        // There are exactly two pages, and onPageSelected and the radio listener handle only
        // indices 0 and 1.
        fragments.add(new Menu_One_Fragment());
        fragments.add(new Menu_Two_Fragment());

        // 3.设置vp适配器
        main_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            // 获取每个索引对应的fragment
            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
        });

        // 4.给viewPager滚动对象注册改变事件
        main_vp.addOnPageChangeListener(this);

        // 5.设置viewpager默认选中第一页
        main_rg.check(R.id.main_one_rb);
        // autoRefresh shows the refresh header and fires onRefresh, which calls
        // presenter.refreshData through the listener set in initView.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {
        // The presenter reports failures from both refresh and load-more through this one method,
        // and the tag is null when the server returns a status other than 1. So both indicators
        // are closed as failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshData(MainIndexResponse.DataBean data) {
        smartRefreshLayout.finishRefresh(true);

        // getSlide() must return a non-null list. An empty one passes an empty URL list to the
        // banner.
        List<MainIndexResponse.DataBean.SlideBean> mainIndexSlideBeanList = data.getSlide();
        imgesUrl = new ArrayList<>();
        for (MainIndexResponse.DataBean.SlideBean mainIndexSlideBean : mainIndexSlideBeanList) {
            imgesUrl.add(mainIndexSlideBean.getImage());
        }
        flybanner.setImagesUrl(imgesUrl);

        // replaceData swaps out the whole topic list, so a refresh drops any rows shown before it.
        List<MainIndexResponse.DataBean.TopicBean> mainIndexTopicBeanList = data.getTopic();
        bottomAdapter.replaceData(mainIndexTopicBeanList);
    }

    @Override
    public void loadMoreData(MainIndexResponse.DataBean data) {
        // Closes the load-more indicator as successful once a later page arrives.
        smartRefreshLayout.finishLoadMore(true);
    }
}
