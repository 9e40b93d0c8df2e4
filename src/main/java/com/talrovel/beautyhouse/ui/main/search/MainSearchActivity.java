/*
 * Shows search results for one keyword across nine categories, each a fragment on a ViewPager that
 * a TabLayout pages through. initVariable reads the keyword ss_text and the starting tab pos from
 * the Intent extras; initView hands ss_text to every fragment's newInstance and then selects tab
 * pos. Focusing the search box swaps the pager for nine "search in …" rows that repeat the current
 * text, and tapping a row jumps to the tab at the same index. Tapping the box opens
 * MainSearchActivity01 and closes this screen. tabList, fragmentList and mainSearchBeanList must
 * keep the same category order, because one index is used across all three.
 */
package com.talrovel.beautyhouse.ui.main.search;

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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchAdapter;
import com.talrovel.beautyhouse.ui.main.search.adapter.SearchViewPageAdapter;
import com.talrovel.beautyhouse.ui.main.search.bean.MainSearchBean;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchErShouTaoFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchMeiTuKuFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchShangPinYanXuanFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchTuanGouFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchUserFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchVideoFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchXianZhuangHouFuFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchZhengWuAnLiFragment;
import com.talrovel.beautyhouse.ui.main.search.fragment.SearchZhuangXiuRiJiFragment;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;
import com.privarex.library.base.utils.Launcher;
import com.privarex.library.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainSearchActivity extends BaseActivity {


    private String TAG = MainSearchActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.ll_page)
    LinearLayout ll_page;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.vp_search)
    ViewPager vp_search;
    private SearchAdapter searchAdapter;
    private SearchUserFragment searchUserFragment;
    private SearchMeiTuKuFragment searchMeiTuKuFragment;
    private SearchVideoFragment searchVideoFragment;
    private SearchTuanGouFragment searchTuanGouFragment;
    private SearchErShouTaoFragment searchErShouTaoFragment;
    private SearchZhengWuAnLiFragment searchZhengWuAnLiFragment;
    private SearchZhuangXiuRiJiFragment searchZhuangXiuRiJiFragment;
    private SearchShangPinYanXuanFragment searchShangPinYanXuanFragment;
    private SearchXianZhuangHouFuFragment searchXianZhuangHouFuFragment;
    private SearchViewPageAdapter viewPageAdapter;

    /**
     * Index i of this list titles the page whose fragment sits at index i of fragmentList.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<MainSearchBean> mainSearchBeanList = new ArrayList<>();
    /**
     * Keyword passed to every search fragment; it stays empty unless the launching Intent carries
     * extras.
     */
    private String ss_text = "";
    /**
     * Index of the tab to open first, from 0 to 8; it stays 0 when no extras arrive.
     */
    private int pos = 0;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_main_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {

        Intent intent = getIntent();
        if (intent != null) {
            // MainSearchActivity01 puts the trimmed keyword under "ss_text" and a tab index under
            // "pos". If the bundle lacks a key, getString gives null and getInt gives 0.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                ss_text = bundle.getString("ss_text");
                pos = bundle.getInt("pos");
                // The box shows the same keyword that the fragments search for.
                et_search.setText(ss_text);
            }
        }

    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        // The inherited mTopBar is hidden and this layout's toolbar becomes the action bar; its up
        // arrow just finishes the activity.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                // Gaining focus shows the category rows in place of the tabs and pager and
                // refreshes them with the box's current text; losing focus brings the pager back.
                if (b) {
                    rv_search.setVisibility(View.VISIBLE);
                    ll_page.setVisibility(View.GONE);
                    setSearchDate(et_search.getText().toString());
                } else {
                    rv_search.setVisibility(View.GONE);
                    ll_page.setVisibility(View.VISIBLE);
                }

            }
        });
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tap on the box leaves for MainSearchActivity01 to type a new keyword; finish()
                // removes this screen, so the next search starts a new instance with new extras.
                Launcher.openActivity(MainSearchActivity.this, MainSearchActivity01.class);
                finish();

            }
        });


        tabList.add("用户");
        tabList.add("美图");
        tabList.add("视频");
        tabList.add("团购");
        tabList.add("二手淘");
        tabList.add("整屋案例");
        tabList.add("装修日记");
        tabList.add("上品严选");
        tabList.add("先装后付");

        tab_type.addTab(tab_type.newTab().setText(tabList.get(0)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(1)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(2)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(3)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(4)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(5)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(6)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(7)));
        tab_type.addTab(tab_type.newTab().setText(tabList.get(8)));

        // Each fragment is built with ss_text as it stands now, so ss_text must already hold the
        // extra at this point; reassigning ss_text later does not reach fragments already built.
        searchUserFragment = SearchUserFragment.newInstance(ss_text);
        fragmentList.add(searchUserFragment);

        searchMeiTuKuFragment = SearchMeiTuKuFragment.newInstance(ss_text);
        fragmentList.add(searchMeiTuKuFragment);

        searchVideoFragment = SearchVideoFragment.newInstance(ss_text);
        fragmentList.add(searchVideoFragment);

        searchTuanGouFragment = SearchTuanGouFragment.newInstance(ss_text);
        fragmentList.add(searchTuanGouFragment);

        searchErShouTaoFragment = SearchErShouTaoFragment.newInstance(ss_text);
        fragmentList.add(searchErShouTaoFragment);

        searchZhengWuAnLiFragment = SearchZhengWuAnLiFragment.newInstance(ss_text);
        fragmentList.add(searchZhengWuAnLiFragment);

        searchZhuangXiuRiJiFragment = SearchZhuangXiuRiJiFragment.newInstance(ss_text);
        fragmentList.add(searchZhuangXiuRiJiFragment);

        searchShangPinYanXuanFragment = SearchShangPinYanXuanFragment.newInstance(ss_text);
        fragmentList.add(searchShangPinYanXuanFragment);

        searchXianZhuangHouFuFragment = SearchXianZhuangHouFuFragment.newInstance(ss_text);
        fragmentList.add(searchXianZhuangHouFuFragment);

        // With nine pages, a limit of 9 keeps all nine fragments created and attached, so
        // switching tabs does not rebuild a page.
        vp_search.setOffscreenPageLimit(9);
        viewPageAdapter = new SearchViewPageAdapter(getSupportFragmentManager(), fragmentList , tabList);
        vp_search.setAdapter(viewPageAdapter);
        // From here tabs follow the pager: swiping moves the tab indicator, and selecting a tab
        // turns the pager.
        tab_type.setupWithViewPager(vp_search);




        // The adapter shares mainSearchBeanList, so rows added by intoSearchData and text set by
        // setSearchDate show up after notifyDataSetChanged.
        searchAdapter = new SearchAdapter(R.layout.item_main_search, mainSearchBeanList);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing focus fires the focus listener's else branch, which brings the pager
                // back; the tab at the row's index is then selected, so row 3, for example, opens
                // the fourth page.
                hideInput();
                et_search.clearFocus();
                tab_type.getTabAt(position).select();
            }
        });

        // pos must lie in 0..8, because getTabAt returns null outside that range and select()
        // would then throw.
        tab_type.getTabAt(pos).select();


    }

    /**
     * Sets the right-hand text of every category row to text and redraws the list; with no rows
     * yet, the loop does nothing and only the redraw happens.
     */
    private void setSearchDate(String text) {

        for (int x = 0; x < mainSearchBeanList.size(); x++) {
            mainSearchBeanList.get(x).setRight(text);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the soft keyboard through the decor view's window token; if peekDecorView returns
     * null because no decor view exists yet, nothing happens.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void initData() {

        intoSearchData();

    }

    /**
     * Adds the nine "search in …" rows in the same order as tabList, each with empty right-hand
     * text until setSearchDate fills it; a second call would add nine more rows.
     */
    private void intoSearchData() {

        mainSearchBeanList.add(new MainSearchBean("在「 用户 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 美图 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 视频 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 团购 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 二手淘 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 整屋案例 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 装修日记 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 上品严选 」中搜索", ""));
        mainSearchBeanList.add(new MainSearchBean("在「 先装后付 」中搜索", ""));

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }


    private void showMsg(String s) {
        ToastUtil.showMessage(mContext, s);
    }
}
