/*
 * Activity that shows the ac_dingyueguanli layout with a toolbar and three RecyclerViews bound by
 * ButterKnife. It creates no presenter, and its initView only turns the toolbar into the action
 * bar with a back arrow that closes the screen. Its data and error callbacks do nothing.
 */
package com.talrovel.beautyhouse.ui.me.dingyueguanli;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talrovel.beautyhouse.R;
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
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ac_dingyueguanli;
    }

    @Override
    public void initVariable() {
    }

    @Override
    public void initView() {
        // The toolbar is installed first so that the getSupportActionBar call below returns it.
        setSupportActionBar(toolbar);
        // Hides the base class top bar so that only this toolbar shows.
        mTopBar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmpty(Object tag) {

    }

    @Override
    public void onError(Object tag, String errorMsg) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied after super so these settings take effect: top_ll is padded below the status
        // bar, the navigation bar turns white and both bars use dark icons.
        ImmersionBar.with(this)
                .titleBar(R.id.top_ll)
                .navigationBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init();
    }



}
