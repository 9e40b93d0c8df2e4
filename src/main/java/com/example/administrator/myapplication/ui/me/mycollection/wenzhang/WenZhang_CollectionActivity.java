/*
 * Shows a screen with a toolbar whose back arrow closes it, a SmartRefreshLayout, and a vertical
 * RecyclerView bound to the Adapter imported from the zhuangxiuzhinan package. onCreate binds the
 * annotated fields through WenZhang_CollectionActivity_ViewBinding. initView wires the toolbar,
 * the refresh listener and the list. createPresenter supplies no presenter.
 */
package com.example.administrator.myapplication.ui.me.mycollection.wenzhang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.adapter.Adapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

public class WenZhang_CollectionActivity extends BaseActivity {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Adapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Runs the base setup first, then marks top_ll as the title bar so it is kept clear of the
     * status bar, with a white navigation bar and dark status and navigation icons.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initView() {
        // setSupportActionBar must come first, because getSupportActionBar returns null until a
        // toolbar is installed; the base class's mTopBar is hidden so only this toolbar shows.
        setSupportActionBar(toolbar);
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WenZhang_CollectionActivity.this.finish();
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
        // A LinearLayoutManager built from only a context lays the rows out vertically.
        adapter = new Adapter();
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String message) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_collection_wenzhang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate; each required id must be found in the window's decor
        // view, or ButterKnife throws.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves this activity without a presenter.
        return null;
    }
}
