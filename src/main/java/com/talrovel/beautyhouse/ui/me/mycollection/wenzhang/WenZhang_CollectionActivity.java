/*
 * Builds a list screen in which a toolbar replaces the base class's top bar, and a
 * SmartRefreshLayout wraps a vertical RecyclerView. The list is driven by the Adapter imported
 * from the zhuangxiuzhinan package. initView wires the toolbar, the refresh listener and the list,
 * and initImmersionBar styles the system bars. onCreate binds the annotated view fields with
 * ButterKnife. createPresenter returns null, so no presenter is attached.
 */
package com.talrovel.beautyhouse.ui.me.mycollection.wenzhang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.adapter.Adapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

public class WenZhang_CollectionActivity extends BaseActivity {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    Adapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_collection_wenzhang;
    }

    @Override
    public void initVariable() {

    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void initView() {
        // setSupportActionBar must come before getSupportActionBar two lines down, which returns
        // null until then and would make setDisplayHomeAsUpEnabled throw.
        setSupportActionBar(toolbar);
        // mTopBar comes from BaseActivity; hiding it leaves the toolbar as the only title bar.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow just finishes the activity, returning to the previous screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // The adapter is created here, so any code that touches it must run after initView.
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)//解决状态栏和布局重叠问题
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initData() {



    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; ButterKnife fails if any of the
        // three required ids is missing from it.
        ButterKnife.bind(this);
    }
}
