/*
 * Shows a toolbar and three RecyclerViews, with no presenter and nothing loaded. initView makes
 * the toolbar the action bar with an up arrow that closes the screen. initImmersionBar sets a
 * white navigation bar with dark status and navigation icons. The view fields are filled by the
 * matching ViewBinding class before initView can use them.
 */
package com.example.administrator.myapplication.ui.me.dingyueguanli;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.myapplication.R;
import com.gyf.immersionbar.ImmersionBar;
import com.privarex.library.base.mvp.BaseActivity;
import com.privarex.library.base.mvp.BasePresenter;

public class DingYueGuanLiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fangjian_rv)
    RecyclerView fangjianRv;
    @BindView(R.id.huxing_rv)
    RecyclerView huxingRv;
    @BindView(R.id.fengge_rv)
    RecyclerView fenggeRv;

    @Override
    public int getLayoutResId() {
        return R.layout.ac_dingyueguanli;
    }

    @Override
    public void initVariable() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onError(Object tag, String msg) {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(R.id.top_ll) keeps that layout clear of the status bar. The 0.2f values apply
        // when dark icons cannot be shown.
        ImmersionBar.with(this).
                titleBar(R.id.top_ll).
                navigationBarColorInt(Color.WHITE).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f).
                init();
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returning null means the base class gets no presenter for this screen.
        return null;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Hides the base class's own top bar so only this toolbar acts as the title bar.
        mTopBar.setVisibility(View.GONE);
        // setSupportActionBar has just run, so getSupportActionBar returns this toolbar's action
        // bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
