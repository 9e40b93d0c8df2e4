/*
 * Shows a pull-to-refresh home page built from a MainIndexDataResponse: an image banner, a
 * horizontal center list and a vertical bottom list. It also has a two-page pager tied to a radio
 * group, and four shortcut rows that open other activities. initView sets up the adapters and
 * listeners. initData then sets the presenter's sort key, starts the presenter, builds the pager
 * and triggers an automatic refresh, so the adapters exist before refreshData can run. The pager
 * and radio group update each other in both directions, and onError ends both refresh and
 * load-more as failed.
 */
package com.example.administrator.myapplication.ui.main.main;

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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.decoration.RecycleViewDivider;
import com.example.administrator.myapplication.ui.designer.DesignerActivity;
import com.example.administrator.myapplication.ui.main.fragment.Menu_One_Fragment;
import com.example.administrator.myapplication.ui.main.fragment.Menu_Two_Fragment;
import com.example.administrator.myapplication.ui.main.main.adapter.BottomAdapter;
import com.example.administrator.myapplication.ui.main.main.adapter.CenterAdapter;
import com.example.administrator.myapplication.ui.main.main.bean.MainIndexDataResponse;
import com.example.administrator.myapplication.ui.main.main.bean.MainIndexSlideBean;
import com.example.administrator.myapplication.ui.main.main.bean.MainIndexSpecialBean;
import com.example.administrator.myapplication.ui.main.main.bean.MainIndexTopicBean;
import com.example.administrator.myapplication.ui.main.main.contract.MainContract;
import com.example.administrator.myapplication.ui.main.zhuangxiuriji.ZhuangXiuRiJiActivity;
import com.example.administrator.myapplication.ui.me.MyActivity;
import com.example.administrator.myapplication.ui.zuopinshipin.ZuoPinShiPinActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.banner.FlyBanner;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.utils.Launcher;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.flybanner)
    FlyBanner flybanner;
    @BindView(R.id.main_vp)
    ViewPager main_vp;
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

    /**
     * Rebuilt from scratch on each refreshData, so the banner always shows just the latest slide
     * URLs.
     */
    List<String> imgesUrl;
    CenterAdapter centerAdapter;
    BottomAdapter bottomAdapter;
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * Pager pages by index: 0 is Menu_One_Fragment and 1 is Menu_Two_Fragment. The radio-button
     * mapping in both listeners depends on this order.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_main;
    }

    @Override
    public void initVariable() {

    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter receives this activity as its MainContract.View.
        return new MainPresenter(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the top_view status-bar placeholder, makes the navigation bar white and requests
        // dark status and navigation icons. The config is stored under the tag PicAndColor.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .addTag("PicAndColor")
                .init();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the radio group in step with swipes. Checking a button triggers onCheckedChanged,
     * which only asks for the page already shown, so the two listeners don't bounce back and
     * forth. Positions beyond 1 are ignored because there are only two pages.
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
    public void initView() {
        // Hides the top bar provided by the base activity.
        mTopBar.setVisibility(View.GONE);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Always passes the fixed value 1 to the presenter.
                presenter.loadMoreData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshData();

            }
        });

        bottomAdapter = new BottomAdapter();
        bottom_rv.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        bottom_rv.setAdapter(bottomAdapter);

        // Maps the checked button to a page index: main_one_rb goes to 0 and main_two_rb goes to
        // 1. Any other id changes nothing.
        main_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.main_one_rb:
                        main_vp.setCurrentItem(0);
                        break;
                    case R.id.main_two_rb:
                        main_vp.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });

        main_center_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        main_center_rv.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 16, mContext.getResources().getColor(R.color.white)));
        centerAdapter = new CenterAdapter();
        main_center_rv.setAdapter(centerAdapter);

        // Each of the four shortcut rows launches one activity class through Launcher; none of
        // them passes data.
        my_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.openActivity(MainActivity.this, MyActivity.class);
            }
        });
        designer_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.openActivity(MainActivity.this, DesignerActivity.class);
            }
        });
        zhuangxiuriji_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.openActivity(MainActivity.this, ZhuangXiuRiJiActivity.class);
            }
        });
        shipin_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Launcher.openActivity(MainActivity.this, ZuoPinShiPinActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // Set before start() and before the autoRefresh below, so any request they trigger can
        // already use the "read" sort key.
        presenter.setSortStr("read");
        presenter.start();

        fragments = new ArrayList<>();
        Menu_One_Fragment menu_one_fragment = new Menu_One_Fragment();
        fragments.add(menu_one_fragment);
        Menu_Two_Fragment menu_two_fragment = new Menu_Two_Fragment();
        fragments.add(menu_two_fragment);
        // getItem returns the same prebuilt fragment instances by position instead of creating new
        // ones.
        main_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        main_vp.addOnPageChangeListener(this);
        // Checks the first button, which through onCheckedChanged also sets page 0.
        main_rg.check(R.id.main_one_rb);
        // autoRefresh shows the refresh header and calls the onRefresh listener set in initView,
        // which asks the presenter for data; initView must therefore have run first.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Ends the refresh as successful, then fills the three sections: slide URLs go to the banner,
     * special goes to the center list and topic goes to the bottom list. data and data.slide must
     * be non-null. With two slides, imgesUrl holds exactly their two url values, in order.
     */
    @Override
    public void refreshData(MainIndexDataResponse data) {
        smartRefreshLayout.finishRefresh(true);

        List<MainIndexSlideBean> slide = data.slide;
        imgesUrl = new ArrayList<>();
        for (MainIndexSlideBean slideBean : slide) {
            imgesUrl.add(slideBean.url);
        }
        flybanner.setImagesUrl(imgesUrl);

        List<MainIndexSpecialBean> special = data.special;
        centerAdapter.replaceData(special);

        List<MainIndexTopicBean> topic = data.topic;
        bottomAdapter.replaceData(topic);

    }

    @Override
    public void loadMoreData(MainIndexDataResponse data) {
        smartRefreshLayout.finishLoadMore(true);

    }

    @Override
    public void onEmpty(Object requestCode) {

    }

    /**
     * requestCode isn't checked, so both the refresh header and the load-more footer are ended as
     * failed, whichever one was running.
     */
    @Override
    public void onError(Object requestCode, String error) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }
}
